/*
 * Shows a two-mode carpool board: one mode lists drivers seeking passengers and the other lists
 * passengers seeking drivers, under a banner of module ads and a title bar that fades in as the
 * page scrolls. The mode field type decides the module id, the wfMode and the item layout, and
 * changeType rebuilds the list adapter whenever the mode flips. Start and end cities come back
 * from CityListActivity through EventBus, and a date range comes from a calendar popup. Both are
 * kept in inherited fields and passed on to CarpoolListActivity when the user confirms.
 * Pull-to-refresh and load-more ask for pages, and the results arrive in refreshNetDataList and
 * refreshNetDataMode.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.adapter.CarpoolCarAdapter;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.CarpoolCarEvent;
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
 * 拼车
 */
public class CarpoolActivity extends BaseHomeTwoActivity {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time_cancel)
    ImageView ivTimeCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_car_to_person)
    TextView tvCarToPerson;
    @BindView(R.id.tv_person_to_car)
    TextView tvPersonToCar;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;

    //type=0 车找人
    //type=1 人找车
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(rlTitle);
        // Registration is guarded because EventBus refuses to register the same subscriber twice;
        // onDestroy undoes it with a matching guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_carpool);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // changeType runs first because it sets modualsId, wfMode, apiList and adapterPage, which
        // the later steps and the two queries use.
        changeType();
        initTitleView();
        initUi();
        initSpring();
        initData();
        initScroll();
        initBanner();
        // The first page is requested as a fresh load (not load-more) with the loading dialog, so
        // startLoad skips the pull-to-refresh animation for it.
        queryDataList(false , true);
        queryDataMode();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        // The back arrow only finishes the screen, and the right-hand text action opens the
        // publish sheet from showBottomDialog.
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        rlTitle.setTvRight("发布", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog();
            }
        });
        rlTitle.setBackgroundResource(R.color.green_text);
    }

    private void initScroll() {
        // The title background starts fully transparent so the banner shows through at the top.
        // mutate() gives this view its own drawable state, so the alpha change does not leak into
        // other views that share the same color resource.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Alpha grows linearly with the vertical scroll offset i1 until 180dp. For
                // example, at density 2 top is 360px and a scroll of 90px gives 255*90/360 = 63
                // after integer division. Any offset beyond 360px makes the bar and the status bar
                // fully opaque.
                int top = AcDisplayUtil.dip2px(activity, 180);
                if (i1 > top) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    Drawable mDrawable = rlTitle.getBackgroundView().getBackground().mutate();
                    int alpha = (255 * i1) / top;
                    mDrawable.setAlpha(alpha);
                    setStatusBarAlpha(alpha);
                }

            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not scroll on its own and the whole page
        // scrolls inside mScrollview. This is what lets the title fade in initScroll follow the
        // list too.
        recyclerPage.setNestedScrollingEnabled(false);

        // Each mode has its own item layout, and the adapter is also told the mode and wfMode so
        // it can bind the two kinds of record differently.
        if (type == 0) {
            adapterPage = new CarpoolCarAdapter(R.layout.item_carpool_car, dataPage, wfMode, type);
        } else {
            adapterPage = new CarpoolCarAdapter(R.layout.item_carpool_persion, dataPage, wfMode, type);
        }
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row opens the detail screen that wfMode names for the current mode,
                // passing the record id and the module id. Because dataPage is read at click time,
                // the position must match the adapter's current data.
                Bundle bundle = new Bundle();
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    private void initBanner() {
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        // When there are no ads, a single local placeholder image is shown so the banner is never
        // empty. refreshNetDataMode depends on this when it clears data0 and calls this method
        // again.
        if (data0.size() == 0) {
            Home p = new Home();
            p.setImgId(R.mipmap.ic_default);
            data0.add(p);
        }
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(1000 * 6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The fast double-click check stops one tap from opening the target page
                        // twice. The banner rotates every 6 seconds.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(activity, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();
    }


    /**
     * 初始化下拉刷新View
     */
    private void initSpring() {
        mSpring.setHeader(refreshHeader);

        mSpring.setFooter(new DefaultFooter(this));

        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The footer is turned back on here because load-more turns it off once a page
                // comes back empty. The refresh then reloads the first page without a dialog and
                // fetches the banner data again.
                mSpring.setEnableFooter(true);
                queryDataList(false , false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page, and refreshNetDataList appends it instead of
                // replacing the list.
                queryDataList(true , false);
            }
        });
    }


    /**
     * 切换的type
     */
    private void changeType() {
        // The two branches mirror each other: the chosen tab gets a transparent background and
        // bold text, and the other tab gets a grey rounded shape on its outer top corner and
        // normal text.
        if (type == 0) {
            modualsId = "hitched_czren";
            wfMode = TypeConstant.getTypePosition(modualsId);
            apiList = wfMode.getApiList();
            tvCarToPerson.setBackgroundResource(R.color.halpha_0);
            tvPersonToCar.setBackgroundResource(R.drawable.shape_grey_fill_circle_angle_right_top);
            tvCarToPerson.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPersonToCar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            modualsId = "hitched_rzche";
            wfMode = TypeConstant.getTypePosition(modualsId);
            apiList = wfMode.getApiList();
            tvCarToPerson.setBackgroundResource(R.drawable.shape_grey_fill_circle_angle_left_top);
            tvPersonToCar.setBackgroundResource(R.color.halpha_0);
            tvCarToPerson.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvPersonToCar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The adapter is rebuilt on every switch because the item layout is fixed when the adapter
        // is constructed.
        initRecyclerPage();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean loadMore) {
        // Results that arrive after the screen starts finishing are dropped, so views that are
        // being torn down are not touched.
        if (isFinishing()) return;
        // On a fresh load, dataPage is replaced only when records are non-null. A null response
        // keeps the previous list, but the adapter, footer and empty view are still refreshed.
        if (!loadMore) {
            if (data != null && data.getRecords() != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // A null or empty page during load-more counts as the end of the data. A toast is
            // shown and the footer stays off until the next pull-to-refresh turns it back on.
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
        if (isFinishing()) return;
        // Any missing level in the ad response clears data0, and initBanner then puts the
        // placeholder image back. data0 is non-null here because initBanner already ran from
        // onInit.
        if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
            data0 = data.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();
    }

    @Override
    protected void startLoad(boolean loadMore , boolean isShowDialog) {
        // The pull-to-refresh spinner is started only for a fresh load that has no dialog, because
        // a dialog load already shows its own progress and load-more has its own footer.
        if (!isShowDialog && !loadMore && mSpring != null) {
            mSpring.callFresh();
        }
    }

    @Override
    protected void endLoad(boolean loadMore) {
        if (mSpring != null) {
            // This stops both the header and the footer animations, because it can run after a
            // fresh load or after load-more.
            mSpring.onFinishFreshAndLoad();
        }
    }


    @Override
    protected void initEmpty() {
        // A null list is treated the same as an empty one and shows the placeholder in place of
        // the list.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void selectCity(City c) {

    }

    @Override
    protected void selectTag(int type, TypeClassify typeClassify) {

    }

    @Override
    protected void typeError() {

    }


    @Override
    protected void popDismiss() {

    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_time, R.id.iv_time_cancel, R.id.tv_car_to_person, R.id.tv_person_to_car, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start: {//开始
                // The "from" code sent to the city picker comes back as the event code in
                // onRefrensh, and that is how the reply is routed to the start city or the end
                // city. Both pickers pass the same level value of 4.
                Intent intent = new Intent(activity, CityListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_list_carpool_start");
                bundle.putInt("level", 4);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }

            case R.id.tv_end: {//结束
                Intent intent = new Intent(activity, CityListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_list_carpool_end");
                bundle.putInt("level", 4);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.tv_time://时间选择
                // The calendar opens on today's date in yyyy-MM-dd form, which is the format the
                // callback later converts from.
                String time = DateUtil.getCurrentDate("yyyy-MM-dd");
                DatePopupWindow mPop = new DatePopupWindow(activity, time);
                mPop.setDefaultSelect();
                mPop.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dateList, int startGroup, int startChild, int endGroup, int endChild) {
                        // startGroup and startChild are indexes into dateList and its inner list
                        // for the start day. endGroup and endChild do the same for the end day. An
                        // endChild of -1 means no end day was picked, so the range collapses to
                        // the start day.
                        String startDate = CalendarUtil.FormatDate(dateList.get(startGroup).getList().get(startChild).getDate());
                        String endDate = startDate;
                        if (endChild != -1) {
                            endDate = CalendarUtil.FormatDate(dateList.get(endGroup).getList().get(endChild).getDate());
                        }
                        LogUtil.i("日历-->结果:" + startGroup + "--" + startChild + "--" + endGroup + "--" + endChild + "--" + startDate + "--" + endDate);

                        // Each chosen day is converted twice: yyyy/MM/dd goes into sectionTime for
                        // the query, and MM/dd goes on the label. Picking two different days gives
                        // the label "MM/dd - MM/dd" and sectionTime "start,end". Picking one day
                        // gives a single value. If the conversion of the start date comes back
                        // empty, the two-part form is used.
                        String startDate1 = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "yyyy/MM/dd");
                        String endDate1 = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "yyyy/MM/dd");
                        String startDate2 = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "MM/dd");
                        String endDate2 = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "MM/dd");
                        if (StringUtil.isEmpty(startDate1) || !startDate1.equals(endDate1)) {
                            tvTime.setText(startDate2 + " - " + endDate2);
                            sectionTime = startDate1 + "," + endDate1;
                        } else {
                            tvTime.setText(startDate2);
                            sectionTime = startDate1;
                        }
                        // The clear icon appears only after a date is chosen. Clicking it resets
                        // both the label and sectionTime to empty.
                        ivTimeCancel.setVisibility(View.VISIBLE);
                    }
                });
                mPop.create(view);
                break;
            case R.id.iv_time_cancel://时间取消
                tvTime.setText("");
                sectionTime = "";
                ivTimeCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_car_to_person://车找人
                // A tab click does something only when it changes the mode. The click then
                // rebuilds the adapter and reloads the first page with the dialog, while the
                // chosen cities and dates stay as they were.
                if (type == 1) {
                    type = 0;
                    changeType();
                    queryDataList(false , true);
                }
                break;
            case R.id.tv_person_to_car://人找车
                if (type == 0) {
                    type = 1;
                    changeType();
                    queryDataList(false , true);
                }
                break;
            case R.id.btn_ok: {
                // The search passes on whatever has been chosen so far: cities that were never
                // picked go in as null, and an empty or missing sectionTime means no date filter
                // was set. The module id of the current mode goes in under "id".
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectCityStart", selectCityStart);
                bundle.putSerializable("selectCityEnd", selectCityEnd);
                bundle.putString("sectionTime", sectionTime);
                bundle.putString("id", modualsId);
                startActivity(CarpoolListActivity.class, bundle);
                break;
            }
        }
    }


    private void showBottomDialog() {
        // The dialog is pinned to the bottom of the window at full width and wrap-content height,
        // with a slide animation. It closes when the user touches outside it.
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_carpool, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        LinearLayout ll_carpool_car = dialog.findViewById(R.id.ll_carpool_car);
        LinearLayout ll_carpool_person = dialog.findViewById(R.id.ll_carpool_person);
        LinearLayout ll_explain_1 = dialog.findViewById(R.id.ll_carpoll_explain_1);
        LinearLayout ll_explain_2 = dialog.findViewById(R.id.ll_carpoll_explain_2);

        ll_carpool_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two publish entries use the same module ids as changeType, so the new post
                // lands in the matching list. Each entry closes the sheet after it navigates away.
                WfUtil.toPagePublish(activity, "hitched_czren");
                dialog.dismiss();
            }
        });
        ll_carpool_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toPagePublish(activity, "hitched_rzche");
                dialog.dismiss();
            }
        });
        ll_explain_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two help links open web pages and leave the sheet open, so the user comes
                // back to it.
                WfUtil.toWeb(activity, ApiConstant.WEB_CARPOOL_1);
            }
        });
        ll_explain_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WfUtil.toWeb(activity, ApiConstant.WEB_CARPOOL_2);
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Events are delivered on the main thread, so the handler can set TextView text directly.
     * Codes other than the two city-picker codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CarpoolCarEvent event) {
        switch (event.getCode()) {
            case "from_list_carpool_end":
                selectCityEnd = event.getCity();
                tvEnd.setText(selectCityEnd.getStateCnName());
                break;
            case "from_list_carpool_start":
                selectCityStart = event.getCity();
                tvStart.setText(selectCityStart.getStateCnName());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so EventBus no longer keeps
        // a reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void initData() {

    }

    private void initUi() {

    }
}
