/*
 * Builds a listing home screen: an ad banner on top, a search form with a keyword box and a
 * date-range picker, and a paged list with pull-to-refresh and load-more, all under a title bar
 * that fades in as the page scrolls. onInit wires the views and starts two base-class queries, and
 * the overridden refreshNetDataList and refreshNetDataMode take their results into dataPage and
 * data0, which the list adapter and the banner read. The search form only collects sectionTime and
 * the keyword and hands them, with modualsId, to ExpressListActivity. Pull-to-refresh reruns both
 * queries, while load-more appends pages until an empty one turns the footer off.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ExpressAdapter;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.event.ExpressEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.calender.CalendarUtil;
import com.pridalix.wfus.view.calender.DateInfo;
import com.pridalix.wfus.view.calender.DatePopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：快递服务首页
 */
public class ExpressActivity extends BaseHomeTwoActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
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
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    @BindView(R.id.iv_time_cancel)
    ImageView ivTimeCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, so every later step that touches a view needs it
        // done.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
        // The isRegistered check keeps a second register call from failing; EventBus also needs at
        // least one @Subscribe method on this class, which onRefrensh provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_express);
    }

    @Override
    protected void onInit() {
        super.onInit();
        isCarpoolSearch = true;
        // Order matters: initScroll makes the title background transparent after initTitleView
        // colors it, and initBanner makes data0 non-null before queryDataMode can replace or clear
        // it.
        initTitleView();
        initUi();
        initSpring();
        initRecyclerPage();
        initData();
        initScroll();
        initBanner();
        // The list is requested first, then the banner data; their results come back through
        // refreshNetDataList and refreshNetDataMode.
        queryDataList(false, true);
        queryDataMode();
    }

    private void initData() {

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text, so clearing by code or by
                // hand hides it.
                if (StringUtil.isEmpty(s.toString())) {
                    ivSearchCancel.setVisibility(View.GONE);
                } else {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        rlTitle.setTvRight("发布", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到发布界面
                WfUtil.toPagePublish(activity, wfMode);
            }
        });
        rlTitle.setBackgroundResource(R.color.green_text);
    }

    private void initUi() {

    }

    private void initScroll() {
        // The title background starts fully transparent over the banner; mutate() gives this view
        // its own drawable state, so the alpha change does not reach other users of the same
        // resource.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is 180dp converted to pixels, so the fade covers the same
                // visual distance on every screen density.
                int max = AcDisplayUtil.dip2px(activity, 180);//最大渐变时的滑动值
                if (scrollY > max) {
                    //渐变alpha值为最大
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    // Multiplying before dividing keeps integer precision: with max 540 px (180dp
                    // at density 3) and scrollY 270, p is 255*270/540 = 127, a half-opaque bar;
                    // past max the alpha is pinned at 255.
                    int p = 255 * scrollY / max;
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(p);
                    setStatusBarAlpha(p);
                }
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the enclosing NestedScrollView does all the scrolling and
        // drives the title fade.
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter starts on the same dataPage list, and refreshNetDataList keeps the two in
        // step by passing each new dataPage to setNewData.
        adapterPage = new ExpressAdapter(R.layout.item_express, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情页面
                Bundle bundle = new Bundle();
                // Reads the clicked record from dataPage, which relies on dataPage being the list
                // the adapter shows.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    private void initBanner() {
        // data0 is made non-null here, and refreshNetDataMode relies on that when it clears the
        // list.
        if (data0 == null) {
            data0 = new ArrayList<Home>();
        }
        // An empty list gets one placeholder item with a local default image, so the banner always
        // has something to show and click.
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        banner.setImages(data0).
                setImageLoader(new GlideImageLoader()).
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR).
                setIndicatorGravity(BannerConfig.CENTER).
                setDelayTime(6000).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Drops rapid repeat taps so that one tap opens one web page.
                        if (ClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        WfUtil.toWeb(activity, data0.get(position).getSkipUrl(), data0.get(position));
                    }
                }).
                start();
    }


    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-enables the footer that load-more turns off after an empty page,
                // then reloads the first page and the banner.
                mSpring.setEnableFooter(true);
                queryDataList(false, false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);
            }
        });

    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        // Results can arrive after the screen has begun closing, and they are dropped then.
        if (isFinishing()) {
            return;
        }
        if (!isLoadMore) {
            // A null or record-less reply keeps the previous dataPage and still refreshes the
            // adapter and the empty view.
            if (data != null && data.getRecords() != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // An empty or missing page means no more data: a toast says so and the footer stays
            // disabled until the next refresh.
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
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {
        if (isFinishing()) {
            return;
        } else {
            // A missing ad list empties data0, and initBanner then puts the placeholder back in.
            if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
                data0 = data.getModulesAd().getList();
            } else {
                data0.clear();
            }
            initBanner();
        }
    }

    @Override
    protected void popDismiss() {

    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isSilent) {
        // Only a visible first-page load shows the refresh header; load-more and silent loads
        // leave it alone.
        if (!isSilent && !isLoadMore) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null) {
            // Ends both the refresh and the load-more animation, whichever one is running.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void initEmpty() {
        // Null or empty data shows the empty layout in place of the list.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_time, R.id.btn_ok, R.id.iv_search_cancel, R.id.iv_time_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker opens on today's date in the same yyyy-MM-dd form that the selected
                // dates are parsed from below.
                String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                DatePopupWindow datePopupWindow = new DatePopupWindow(activity, currentDate);
                datePopupWindow.setMaxDate(3);
                datePopupWindow.setDefaultSelect();
                datePopupWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dates, int start_group, int start_date, int end_group, int end_date) {
                        // start_group and start_date pick a group in dates and a day inside it; an
                        // end_date of -1 means only one day was picked, so the range ends on the
                        // start day.
                        String startTime = CalendarUtil.FormatDate(dates.get(start_group).getList().get(start_date).getDate());
                        String endTime = "";
                        if (end_date != -1) {
                            endTime = CalendarUtil.FormatDate(dates.get(end_group).getList().get(end_date).getDate());
                        } else {
                            endTime = startTime;
                        }
                        LogUtil.i("日历-->结果:" + start_group + "--" + start_date + "--" + end_group + "--" + end_date + "--" + startTime + "--" + endTime);
                        String startDate = DateUtil.getStringToString(startTime, "yyyy-MM-dd", "yyyy/MM/dd");//2021/02/02
                        String endDate = DateUtil.getStringToString(endTime, "yyyy-MM-dd", "yyyy/MM/dd");
                        String startTimeShow = DateUtil.getStringToString(startTime, "yyyy-MM-dd", "MM/dd");//02/02
                        String endTimeShow = DateUtil.getStringToString(endTime, "yyyy-MM-dd", "MM/dd");
                        // Different start and end days give a range, so the label reads MM/dd -
                        // MM/dd and sectionTime becomes two yyyy/MM/dd dates joined by a comma; an
                        // empty startDate from a failed conversion also takes this branch.
                        if (StringUtil.isEmpty(startDate) || !startDate.equals(endDate)) {
                            tvTime.setText(startTimeShow + " - " + endTimeShow);
                            sectionTime = startDate + "," + endDate;
                        } else {
                            //相同为一天
                            tvTime.setText(startTimeShow);
                            // A one-day pick stores a single yyyy/MM/dd date with no comma.
                            sectionTime = startDate;
                        }
                        ivTimeCancel.setVisibility(View.VISIBLE);
                    }
                });
                datePopupWindow.create(view);
                break;
            case R.id.btn_ok:
                // The keyword is read straight from the box at tap time, not from the keyword
                // field; sectionTime is sent as the picker set it or as the time clear icon
                // emptied it.
                String keyWord = etKey.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("sectionTime", sectionTime);
                bundle.putString("keyword", keyWord);
                bundle.putString("id", modualsId);
                startActivity(ExpressListActivity.class, bundle);
                break;
            case R.id.iv_search_cancel:
                // Setting the text to empty also fires afterTextChanged, which hides this icon
                // too.
                etKey.setText("");
                keyword = "";
                ivSearchCancel.setVisibility(View.GONE);
                break;
            case R.id.iv_time_cancel:
                // Clears both the label and the sectionTime that the search button sends.
                tvTime.setText("");
                sectionTime = "";
                ivTimeCancel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void selectCity(City city) {

    }

    @Override
    protected void selectTag(int pos, TypeClassify typeClassify) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, to match the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ExpressEvent expressEvent) {

    }

    @Override
    protected void typeError() {

    }
}
