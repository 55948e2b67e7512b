/*
 * Displays the detail page of one posted listing with car-style fields. onInit sets up the title
 * bar, bottom bars, a placeholder banner and scroll-driven title fading, then calls queryData.
 * refreshNetData then fills the banner and text views from the inherited `details`, sets the
 * action buttons from its flag and the `from` value, and shows the top-up and extension tip
 * panels. Click handlers route to contact, republish, edit, off-shelf, top and extend actions.
 * Payment events from EventBus trigger the top or extension refresh, but only when a `from` value
 * is present.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.utils.RouteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity3_1 extends BaseDetailActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;

    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_value8)
    TextView tvValue8;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_name8)
    TextView tvName8;
    @BindView(R.id.tv_line)
    TextView tv_line;

    /**
     * Banner items for the picture carousel; refreshNetData rebuilds it from the comma-separated
     * picture URLs, and initBanner adds a single default image whenever it is empty.
     */
    private List<Home> data0 = new ArrayList<>();

    private String topId;
    private String publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the annotated views up in the current content view, so the layout from
        // initContentView must already be set when this line runs; every @BindView field is null
        // before it.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail3_1);
    }

    @Override
    protected void refreshNetData() {
        // Nothing can be filled without `details`, so the page keeps the placeholder banner and
        // the state set in onInit.
        if (details == null) {
            return;
        }
        // Cleared first so a repeated refresh does not append the same pictures twice.
        data0.clear();
        String userCarImg = details.getPictureUrls();
        if (userCarImg != null) {
            // For example "a.jpg,b.jpg" gives two banner items; an empty string still gives one
            // item whose icon is empty, so the default image is only used when the URL field is
            // null.
            String[] umgs = userCarImg.split(",");
            for (int i = 0; i < umgs.length; i++) {
                Home homeAc = new Home();
                String umg = umgs[i];
                homeAc.setIcon(umg);
                data0.add(homeAc);
            }
        }
        initBanner();
        String istop = details.getIfTop();
        // Only the exact string "true" gets the top-styled title; "false", null or any other value
        // shows the plain title.
        if ("true".equals(istop)) {
            //设置置顶样式
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }
        // setBtnsStatus runs before initUi, so when `from` is set initUi overwrites the four
        // button visibilities chosen here, and only the tvSend label set here survives.
        setBtnsStatus();
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        tvValue1.setText(details.getCitiesIdChineseText());
        tvValue2.setText(details.getCarsTypeText());
        tvValue3.setText(details.getCarsYear());
        tvValue4.setText(details.getBrand());
        tvValue5.setText(details.getColorText());
        tvValue6.setText(details.getMoney());
        tvValue7.setText(details.getMileage());
        tvValue8.setText(details.getCarModel());
        tvContent.setText(details.getDescription());
        // The selected state stored here is what the chat click handler later checks before it
        // opens a conversation.
        cb_chat.setSelected(details.getIsSmallTalk());
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    /**
     * Flag "2" or "3" shows delete and tvSend only; any other flag, null included, shows delete,
     * edit and off-shelf. The tvSend label reads "重新发布" (republish) only for flag "3", and
     * onViewMenuClicked branches on that exact text.
     */
    private void setBtnsStatus() {
        if (StringUtils.equals("2", details.getFlag()) || StringUtils.equals("3", details.getFlag())) {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
        } else {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }


    @Override
    protected void collect(boolean isStateImg) {
        // Both branches load a drawable and set its bounds to its minimum width and height; the
        // state flag only picks which one.
        if (isStateImg) {
            Drawable dra = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        } else {
            Drawable dra = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The order matters: initTitleView sets the title background that initScroll then makes
        // fully transparent, and initBanner runs before any data arrives so the default image
        // shows while queryData is pending.
        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }

    /**
     * 初始化UI
     */

    private void initUi() {
        // A non-null `from` marks the owner's own view: the contact bar is hidden and the
        // management bar is shown. A `from` of "from_my_down_publish" offers delete and tvSend;
        // every other non-null value offers delete, edit and off-shelf.
        if (null != from) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
            if (from.equals("from_my_down_publish")) {
                tvDel.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvDown.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.VISIBLE);
            }
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

    }

    private void initScroll() {
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views that use the same background resource.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title and status bar opacity grow linearly with scroll up to 180dp converted to
                // pixels. For example, if that is 360px, scrollY 180 gives 180*255/360 = 127, and
                // anything past 360 stays at 255. Integer division rounds down.
                int scrolly = AcDisplayUtil.dip2px(activity, 180.0F);
                if (scrollY > scrolly) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    Drawable mDrawable = rlTitle.getBackgroundView().getBackground().mutate();
                    mDrawable.setAlpha(scrollY * 255 / scrolly);
                    setStatusBarAlpha(scrollY * 255 / scrolly);
                }
            }
        });
    }


    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through WfUtil.toHome with this page's activity_tag before finishing,
                // instead of only popping this activity.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // In the owner's view only a share icon is shown. Otherwise the right side offers a popup
        // menu and a message icon that opens the conversation list and carries a badge.
        if (from != null) {
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShare();
                }
            });

        } else {
            rlTitle.setIvRight2(R.mipmap.ic_index_a_aat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(v);
                }
            });
            rlTitle.setIvRight(R.mipmap.ic_message_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.routeToConversationListActivity(getActivity(), "会话列表");
                }
            });
            setBadgeView(rlTitle.getIvRight());

        }

        rlTitle.setBackgroundResource(R.color.green_text);
    }

    /**
     * 初始化广告栏
     */
    private void initBanner() {
        // When data0 is empty, a single resource-based default image is added, so the banner
        // always has at least one item to show.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home homeAc = new Home();
            homeAc.setImgId(R.mipmap.ic_default);
            data0.add(homeAc);
        }

        // Slides advance every 6000 ms with a centered circle indicator; the listener is replaced
        // each time this method runs.
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader(1)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A tap opens the full-screen image browser at the tapped index, with a
                        // scale-up animation that starts from the banner view.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images",
                                (Serializable) WfUtil.getImageList(data0));
                        bundle.putInt("position", position);
                        bundle.putInt("img_path_type", 0);
                        startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
                    }
                })
                .start();
    }

    @OnClick({R.id.ll_sms, R.id.ll_phone, R.id.ll_chat, R.id.ll_chat02, R.id.btn_refresh, R.id.iv_refresh_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // A chat needs an avatar, so a blank icon is filled from the first picture URL, or
                // set to an empty string when there are no pictures.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] imgs = details.getPictureUrls().split(",");
                        details.setIcon(imgs[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                // Chat opens only when the listing enabled it (the selected state set in
                // refreshNetData); otherwise a toast explains that it is off.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "6");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }

                break;
            case R.id.btn_refresh:
                // Opens the publish screen chosen by wfMode, with the current listing and the
                // "from_my_publish" marker.
                Bundle entity = new Bundle();
                entity.putSerializable("details", details);
                entity.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), entity);
                break;
            case R.id.iv_refresh_close:
                // Stores false under "refresh_hint" in preferences. INVISIBLE hides the hint but
                // keeps its space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_send, R.id.tv_del, R.id.tv_down, R.id.tv_to_extend, R.id.tv_to_top})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_edit:
                Bundle entity = new Bundle();
                entity.putSerializable("details", details);
                entity.putSerializable("from", "from_my_publish");
                entity.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), entity);
                break;
            case R.id.tv_send:
                // The branch depends on the label set in setBtnsStatus: republish (flag "3") goes
                // back to the publish screen with setting_type "up_publish", and any other label
                // asks for confirmation first.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
                } else {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed before the status update is sent with "1"
                            // and an empty second argument.
                            publishUpdateflag("1", "");
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Events are ignored on pages opened without a `from` value, which is the public view of a
        // listing.
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Posting to the view's queue runs the refresh on a later main-thread pass, after the
            // event dispatch has returned.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());

                }
            });
        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) {
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_extend".equals(event.getCode())) {
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        }
    }

    /**
     * 初始化顶部推荐
     */
    private void initTopTip() {
        // The owner's active listing: the top panel is shown unless the module id contains "food",
        // "hotel" or "service". The extension panel is shown when it contains "calling", "hotel"
        // or "service", so "calling" can show both panels.
        if ("from_my_publish".equals(from)) {
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // An active top shows its end time with an extend button. An inactive one shows
                // either a prompt or the expired end time. Any other ifTop value leaves the panel
                // text as it was in the layout.
                if ("true".equals(details.getIfTop())) {
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }

            // An admin removal reason, when present, is shown inside a fixed notice that asks the
            // user to edit and relist.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag())
                || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
            // tv_fbdq is shown only for flag "3".
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);
            // "package_rrbg" and "hitched_sfc" modules show their section time. The others show
            // the creation time, plus the publish end time for calling, hotel and service.
            if (details.getModualsId().contains("package_rrbg") || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }

            // The top button is hidden and every top-log entry is listed on its own line. For
            // example, two entries A and B give "置顶时间：A\n置顶时间：B".
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);

                String topTimes = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        topTimes = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        topTimes = topTimes + "\n" + "置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(topTimes);
            }
        }
    }
}
