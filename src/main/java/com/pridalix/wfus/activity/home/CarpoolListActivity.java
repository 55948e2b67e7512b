/*
 * Shows a filtered carpool list driven by a start city, an end city and a date or date range
 * passed in the launching Intent, with pull-to-refresh and load-more paging. onInit copies the
 * extras into the inherited criteria fields, sets up the views and runs the first query. Results
 * come back through refreshNetDataList, which replaces or appends to the shared dataPage list.
 * Tapping the criteria opens a bottom dialog that edits private copies of them: city picks arrive
 * as EventBus events and date picks come from a DatePopupWindow. Only the dialog's OK button
 * copies the edits into the live criteria and queries again.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.adapter.CarpoolCarAdapter;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.event.CarpoolCarEvent;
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
 * dataPage, adapterPage, modualsId, wfMode, the live criteria and queryDataList are inherited
 * rather than declared here. This class supplies the layout, the list adapter, the spring view
 * hooks and the search dialog.
 */
public class CarpoolListActivity extends BaseHomeTwoActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_time)
    TextView tvSearchTime;
    @BindView(R.id.tv_city_start)
    TextView tvCityStart;
    @BindView(R.id.tv_city_end)
    TextView tvCityEnd;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Rows of the most recently opened search dialog. They are reassigned each time the dialog
     * opens and are null until it first opens; onRefrensh writes city picks into them.
     */
    private CustomMenuLayout cmlStart;
    private CustomMenuLayout cmlEnd;
    private CustomMenuLayout cmlTime;
    /**
     * Dialog-only copies of sectionTime, selectCityStart and selectCityEnd. Picks change only
     * these copies, and only OK copies them into the live criteria.
     */
    private String sectionTimeDialog;
    private City selectCityStartDialog;
    private City selectCityEndDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second register call for an already-registered subscriber, which
        // EventBus rejects with an exception.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_carpool_list);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Extras are read before any view setup because initData and the first query use them. A
        // missing extra leaves that criterion null.
        selectCityStart = (City) getIntent().getSerializableExtra("selectCityStart");
        selectCityEnd = (City) getIntent().getSerializableExtra("selectCityEnd");
        sectionTime = getIntent().getStringExtra("sectionTime");
        isCarpoolSearch = true;

        initTitleView();
        initUi();
        initSpring();
        initRecyclerPage();
        initData();
        // Queries page one only after the views and the adapter exist, since the result handler
        // writes into adapterPage and the empty-state views.
        queryDataList(false, true);
    }

    private void initData() {
        if (selectCityStart != null) {
            tvCityStart.setText(selectCityStart.getStateCnName());
        }
        if (selectCityEnd != null) {
            tvCityEnd.setText(selectCityEnd.getStateCnName());
        }
        // sectionTime holds one yyyy/MM/dd date or two joined by a comma. Each part is shown as
        // MM/dd and the second goes on a new line, so a two-part value becomes two MM/dd lines. An
        // empty value leaves the label blank.
        String showTime = "";
        if (!StringUtil.isEmpty(sectionTime)) {
            String[] times = sectionTime.split(",");
            showTime = DateUtil.getStringToString(times[0], "yyyy/MM/dd", "MM/dd");
            if (times.length > 1) {
                showTime = showTime + "\n" + DateUtil.getStringToString(times[1], "yyyy/MM/dd", "MM/dd");
            }
        }
        tvSearchTime.setText(showTime);
    }

    private void initUi() {

    }

    private void initTitleView() {

    }

    /**
     * modualsId picks the layout and the adapter's last argument: hitched_czren uses
     * item_carpool_car with 0, and hitched_rzche uses item_carpool_persion with 1. Any other id
     * returns before an adapter or an item click listener is set.
     */
    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        if ("hitched_czren".equals(modualsId)) {
            adapterPage = new CarpoolCarAdapter(R.layout.item_carpool_car, dataPage, wfMode, 0);
        } else if ("hitched_rzche".equals(modualsId)) {
            adapterPage = new CarpoolCarAdapter(R.layout.item_carpool_persion, dataPage, wfMode, 1);
        } else {
            return;
        }
        recyclerPage.setAdapter(adapterPage);

        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped record's id plus modualsId, and its class
                // comes from wfMode, so one list can open different detail screens.
                Bundle bundle = new Bundle();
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
                // A pull-down refresh first re-enables the footer, which load-more disables at the
                // end of the data, and then fetches page one again.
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
    protected void selectTag(int row, TypeClassify item) {

    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {

    }

    @Override
    protected void selectCity(City city) {

    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean loadMore) {
        // Results that arrive after the activity has started finishing are dropped, so a closing
        // screen's views are not updated.
        if (isFinishing()) {
            return;
        }
        // A fresh query replaces dataPage only when records are non-null; otherwise the previous
        // list stays shown. Either way the footer is re-enabled and the empty view is
        // re-evaluated.
        if (!loadMore) {
            if (data != null && data.getRecords() != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // Load-more appends a non-empty page. An empty or missing page shows a short toast and
            // disables the footer, so further pulls stop querying.
            if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                dataPage.addAll(data.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    @Override
    protected void typeError() {

    }

    @Override
    protected void startLoad(boolean more, boolean loading) {
        //触发刷新
        if (!loading && !more) {
            // Only a call with both more and loading false starts the spring view's refresh
            // animation; load-more calls and calls flagged as loading leave it alone.
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean more) {
        //结束刷新和加载
        if (mSpring != null) {
            // Finishes both the header and the footer animation, whichever kind of load just
            // ended.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void initEmpty() {
        // A null or empty list swaps the list for the empty-state view. The two visibilities
        // always flip together.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search_time, R.id.tv_city_start, R.id.tv_city_end, R.id.iv_clear})
    public void onViewClicked(View view) {
        // All three criteria labels open the same dialog, which edits every criterion at once.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_time:
                showBottomDialog();
                break;
            case R.id.tv_city_start:
                showBottomDialog();
                break;
            case R.id.tv_city_end:
                showBottomDialog();
                break;
            case R.id.iv_clear:
                // Clearing resets both the labels and the live criteria but does not query again.
                // The current results stay until the next OK or refresh.
                tvSearchTime.setText("");
                sectionTime = "";
                tvCityStart.setText("");
                selectCityStart = null;
                tvCityEnd.setText("");
                selectCityEnd = null;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CarpoolCarEvent event) {
        City city;
        // Each code matches the from extra that the dialog sends to CityListActivity, and any
        // other code is ignored. A pick goes into the dialog copy and its row, not into the live
        // criteria, until OK is pressed.
        switch (event.getCode()) {
            case "from_list_carpool_start_search":
                city = event.getCity();
                selectCityStartDialog = city;
                cmlStart.setRemark(city.getStateCnName(), R.color.black_txt);
                break;
            case "from_list_carpool_end_search":
                city = event.getCity();
                selectCityEndDialog = city;
                cmlEnd.setRemark(city.getStateCnName(), R.color.black_txt);
                break;
            default:
                break;
        }
    }

    @Override
    protected void popDismiss() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the bus stops delivering
        // city events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showBottomDialog() {
        // A new dialog is built on every call and anchored to the bottom at full width and content
        // height. A tap outside dismisses it and discards the uncommitted picks.
        final Dialog bDialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_carpool_choice, null);
        bDialog.setContentView(view);
        bDialog.setCanceledOnTouchOutside(true);
        final Window window = bDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bDialog.show();

        ImageView cancel = bDialog.findViewById(R.id.iv_cancel);
        // These assignments replace the fields used by onRefrensh, so later city events update
        // this dialog's rows.
        cmlStart = bDialog.findViewById(R.id.cml_start);
        cmlEnd = bDialog.findViewById(R.id.cml_end);
        cmlTime = bDialog.findViewById(R.id.cml_time);
        Button btnOk = bDialog.findViewById(R.id.btn_ok);

        cmlStart.init(0, "出发地    ", "", 0, "请选择", Gravity.LEFT, 0);
        cmlEnd.init(0, "目的地    ", "", 0, "请选择", Gravity.LEFT, 0);
        cmlTime.init(0, "出发时间 ", "", 0, "请选择", Gravity.LEFT, 0);
        cmlStart.showLine();
        cmlEnd.showLine();
        cmlTime.showLine();
        // The dialog copies start from the live criteria, so cities that were cleared stay cleared.
        selectCityStartDialog = selectCityStart;
        selectCityEndDialog = selectCityEnd;
        if (selectCityStart != null) {
            cmlStart.setRemark(selectCityStart.getStateCnName(), R.color.black_txt);
        }
        if (selectCityEnd != null) {
            cmlEnd.setRemark(selectCityEnd.getStateCnName(), R.color.black_txt);
        }
        // The dialog shows the stored yyyy/MM/dd values as 'first - second', unlike the MM/dd
        // lines in the header.
        sectionTimeDialog = sectionTime;
        String showTime = "";
        if (!StringUtil.isEmpty(sectionTime)) {
            String[] times = sectionTime.split(",");
            showTime = times[0];
            if (times.length > 1) {
                showTime = showTime + " - " + times[1];
            }
        }
        cmlTime.setRemark(showTime, R.color.black_txt);

        //出发地
        cmlStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到城市选择页面
                Intent intent = new Intent(activity, CityListActivity.class);
                // The from code sent here is the same string onRefrensh switches on, which is what
                // ties a returned city to the start or end row.
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_list_carpool_start_search");
                bundle.putInt("level", 4);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        //目的地
        cmlEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到城市选择页面
                Intent intent = new Intent(activity, CityListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_list_carpool_end_search");
                bundle.putInt("level", 4);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        //时间弹窗
        cmlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar always opens on today's date in yyyy-MM-dd form with its default
                // selection, not on the range the dialog currently holds.
                String date = DateUtil.getCurrentDate("yyyy-MM-dd");
                DatePopupWindow dpw = new DatePopupWindow(activity, date);
                dpw.setDefaultSelect();

                dpw.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> listdatas, int startGroup, int startChild, int endGroup, int endChild) {
                        String date1 = CalendarUtil.FormatDate(listdatas.get(startGroup).getList().get(startChild).getDate());
                        String date2;
                        // An endChild of -1 marks a single-day pick, so the end date is set equal
                        // to the start date.
                        if (endChild != -1) {
                            date2 = CalendarUtil.FormatDate(listdatas.get(endGroup).getList().get(endChild).getDate());
                        } else {
                            date2 = date1;
                        }

                        LogUtil.i("日历-->结果:" + startGroup + "--" + startChild + "--" + endGroup + "--" + endChild + "--" + date1 + "--" + date2);

                        String showTime = DateUtil.getStringToString(date1, "yyyy-MM-dd", "yyyy/MM/dd");
                        String showTime2 = DateUtil.getStringToString(date2, "yyyy-MM-dd", "yyyy/MM/dd");
                        String showTimeM = DateUtil.getStringToString(date1, "yyyy-MM-dd", "MM/dd");
                        String showTime2M = DateUtil.getStringToString(date2, "yyyy-MM-dd", "MM/dd");
                        // Equal start and end dates store one yyyy/MM/dd value; otherwise the two
                        // are stored comma-joined, the format that initData and the OK handler
                        // split on. The remark shows MM/dd either way.
                        if (!StringUtil.isEmpty(showTime) && showTime.equals(showTime2)) {
                            cmlTime.setRemark(showTimeM, R.color.black_txt);
                            sectionTimeDialog = showTime;
                        } else {
                            cmlTime.setRemark(showTimeM + " - " + showTime2M, R.color.black_txt);
                            sectionTimeDialog = showTime + "," + showTime2;
                        }
                    }
                });
                dpw.create(view);
            }
        });

        //确定
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the dialog copies to the live criteria, refreshes the header labels and
                // queries page one before dismissing. A null city leaves its header label
                // unchanged.
                sectionTime = sectionTimeDialog;
                selectCityStart = selectCityStartDialog;
                selectCityEnd = selectCityEndDialog;
                selectCityStartDialog = selectCityStart;
                if (selectCityStart != null) {
                    tvCityStart.setText(selectCityStart.getStateCnName());
                }
                if (selectCityEnd != null) {
                    tvCityEnd.setText(selectCityEnd.getStateCnName());
                }
                String showTime = "";
                if (!StringUtil.isEmpty(sectionTime)) {
                    String[] times = sectionTime.split(",");
                    showTime = times[0];
                    if (times.length > 1) {
                        showTime = showTime + "\n" + times[1];
                    }
                }
                tvSearchTime.setText(showTime);

                queryDataList(false, true);
                bDialog.dismiss();
            }
        });

        // Cancel only dismisses; the dialog copies are overwritten from the live criteria the next
        // time the dialog opens.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bDialog.dismiss();
            }
        });
    }
}
