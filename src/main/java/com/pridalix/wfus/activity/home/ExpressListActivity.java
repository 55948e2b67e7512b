/*
 * Shows a searchable express listing that pages through results from the base class's
 * queryDataList and shows them in a RecyclerView inside a SpringView. Two filters feed the query:
 * keyword, set when the keyboard search action fires, and sectionTime, a "start" or "start,end"
 * string in yyyy/MM/dd form that comes from the launching intent or the calendar popup. The base
 * class reports back through startLoad, refreshNetDataList and endLoad, where the list is replaced
 * or appended and the empty view is toggled. The activity stays registered on the default EventBus
 * from onCreate to onDestroy so onRefrensh can receive city choices.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ExpressAdapter;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.event.CarpoolCarEvent;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.calender.CalendarUtil;
import com.pridalix.wfus.view.calender.DateInfo;
import com.pridalix.wfus.view.calender.DatePopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快递 搜索
 */
public class ExpressListActivity extends BaseHomeTwoActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_time)
    TextView tvSearchTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;

    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    private String sectionTimeDialog;
    private City selectCityStartDialog;
    private City selectCityEndDialog;
    private CustomMenuLayout cmlTime;
    private CustomMenuLayout cmlStart;
    private CustomMenuLayout cmlEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields through the generated
        // ExpressListActivity_ViewBinding, which throws if a required id is absent from the
        // layout.
        ButterKnife.bind(this);
        // The isRegistered check keeps the activity from being registered twice, because EventBus
        // throws when the same subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_express_list);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // sectionTime is read before initData runs so the time label can show the range passed by
        // the caller; a missing extra leaves it null, which initData treats as no range.
        sectionTime = getIntent().getStringExtra("sectionTime");
        isCarpoolSearch = true;
        // Only a non-empty keyword is written into the search box, so the box stays blank when the
        // screen opens without one.
        if(!StringUtil.isEmpty(keyword)) {
            etSearch.setText(keyword);
        }
        initTitleView();
        initView();
        initUi();
        initSpring();
        initRecyclerPage();
        initData();
        // The first query runs with isFirst true, so startLoad does not force the refresh header
        // open for the initial load.
        queryDataList(false, true);
    }


    @Override
    protected void selectCity(City city) {

    }

    @Override
    protected void selectTag(int position, TypeClassify classify) {

    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the soft keyboard's search action or a hardware Enter key-down;
                // the null check is needed because event can be null when the action comes from
                // the soft keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //隐藏软键盘
                    AppUtil.hideInput(activity);
                    String search = etSearch.getText().toString();
                    // An empty box leaves keyword and the list untouched, but true is still
                    // returned so the key action is consumed.
                    if (!StringUtil.isEmpty(search)) {
                        LogUtil.i("search-->" + search);
                        keyword = search;
                        queryDataList(false, true);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        String search_time = "";
        if (!StringUtil.isEmpty(sectionTime)) {
            // A value "A,B", with both parts in yyyy/MM/dd, gives two MM/dd lines separated by a
            // newline, and a single value gives one line; an empty or null sectionTime leaves the
            // label blank.
            String[] times = sectionTime.split(",");
            search_time = DateUtil.getStringToString(times[0], "yyyy/MM/dd", "MM/dd");
            if (times.length > 1) {
                search_time = search_time + "\n" + DateUtil.getStringToString(times[1], "yyyy/MM/dd", "MM/dd");
            }
        }
        tvSearchTime.setText(search_time);
    }

    private void initUi() {
    }


    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the surrounding NestedScrollView, not the
        // RecyclerView, scrolls the page.
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter starts with dataPage as it is now; refreshNetDataList later hands it lists
        // through setNewData.
        adapterPage = new ExpressAdapter(R.layout.item_express, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataPage, which stays in step with the adapter because every
                // update in refreshNetDataList passes dataPage to setNewData.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh turns the footer back on, since refreshNetDataList turns it
                // off once paging runs out.
                mSpring.setEnableFooter(true);
                queryDataList(false, false);
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);
            }
        });
    }


    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {

    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean showEndTip) {
        // Responses that arrive after the activity has started finishing are dropped, so no views
        // are touched during teardown.
        if (isFinishing()) {
            return;
        }
        // showEndTip false means a fresh result: the list is replaced, or kept as it was if the
        // response had no records, and the empty view is re-evaluated.
        if (!showEndTip) {
            if (null != data && data.getRecords() != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();

        } else {
            // In append mode an empty or missing page shows an end toast and disables the footer,
            // so load-more stays off until onRefresh enables it again; initEmpty is not called in
            // this branch.
            if (null != data && data.getRecords() != null && data.getRecords().size() > 0) {
                dataPage.addAll(data.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }

        }
    }

    @Override
    protected void startLoad(boolean isLodeMore, boolean isFirst) {

        // Only a call with both flags false opens the refresh header through callFresh; first
        // loads and load-more leave the header alone.
        if (!isFirst && !isLodeMore) {
            if (null != mSpring) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLodeMore) {
        // Closes the refresh header and the load-more footer, whichever is showing.
        if (null != mSpring) {
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void popDismiss() {

    }

    @Override
    protected void typeError() {

    }


    @Override
    protected void initEmpty() {
        // A null list and an empty list are handled the same way, showing the empty layout in
        // place of the list.
        if (null == dataPage || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_clear:
                // Clear resets both filters and their labels but starts no query, so the current
                // results stay on screen until the next search or date pick.
                etSearch.setText("");
                keyword = "";
                tvSearchTime.setText("");
                sectionTime = "";
                break;
            case R.id.tv_search_time:
                //展开日历选择
                showDatePop(view);
                break;
        }
    }

    private void showDatePop(View v) {
        String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        DatePopupWindow datePopup = new DatePopupWindow(activity, currentDate);
        datePopup.setMaxDate(3);
        datePopup.setDefaultSelect();
        datePopup.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
            @Override
            public void getDate(List<DateInfo> listData, int startGroup, int startChild, int endGroup, int endChild) {
                // startGroup/startChild locate the start day in the month list. endGroup/endChild
                // locate the end day.
                String startD = CalendarUtil.FormatDate(listData.get(startGroup).getList().get(startChild).getDate());
                String endD = startD;
                // endChild == -1 means only one day was picked, so the range ends on the start day.
                if(endChild != -1) {
                    endD = CalendarUtil.FormatDate(listData.get(endGroup).getList().get(endChild).getDate());
                }

                LogUtil.i("日历-->结果:" + startGroup + "--" + startChild + "--" + endGroup + "--" + endChild + "--" + startD + "--" + endD);
                String timeStart = DateUtil.getStringToString(startD, "yyyy-MM-dd", "yyyy/MM/dd");
                String timeEnd = DateUtil.getStringToString(endD, "yyyy-MM-dd", "yyyy/MM/dd");

                String startDStr = DateUtil.getStringToString(startD, "yyyy-MM-dd", "MM/dd");
                String endDStr = DateUtil.getStringToString(endD, "yyyy-MM-dd", "MM/dd");
                // Equal formatted start and end dates mean a one-day pick, stored as a single
                // date; otherwise sectionTime becomes "start,end", the same shape initData splits
                // on the comma.
                if (!StringUtil.isEmpty(timeStart) && timeStart.equals(timeEnd)) {
                    tvSearchTime.setText(startDStr);
                    sectionTime = timeStart;
                } else {
                    tvSearchTime.setText(startDStr + "\n" + endDStr);
                    sectionTime = timeStart + "," + timeEnd;
                }
                // Picking dates reruns the search at once as a first load with the new range.
                queryDataList(false, true);
            }
        });
        datePopup.create(v);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so the handler can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CarpoolCarEvent messages) {
        //在这里处理接受到的消息，页面的刷新操作放这里
        switch (messages.getCode()) {
            // Events with any other code are ignored; the chosen city is stored even when the
            // matching menu layout is null, and only the label update is skipped.
            case "from_list_carpool_start_search":
                selectCityStartDialog = messages.getCity();
                if (null != cmlStart) {
                    cmlStart.setRemark(selectCityStartDialog.getStateCnName(), R.color.black_txt);
                }
                break;
            case "from_list_carpool_end_search":
                selectCityEndDialog = messages.getCity();
                if (null != cmlEnd) {
                    cmlEnd.setRemark(selectCityEndDialog.getStateCnName(), R.color.black_txt);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the register in onCreate, so the default bus holds
        // no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initTitleView() {
    }
}
