/*
 * Shows one posting's detail screen and, for the poster, the menu for managing it. refreshNetData
 * copies the inherited details object into the banner, title, counters, contact rows and tip
 * panels, and onInit prepares the title bar, the banner and the scroll-driven title fade. The
 * inherited from value picks the mode: when non-null the page shows a share button and a bottom
 * menu (edit, delete, take down, re-list), otherwise a contact bar, a popup menu and a message
 * shortcut. Button handlers hand off to inherited helpers, and payment results come back through
 * onRefrensh.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.pridalix.wfus.utils.StringUtil;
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

public class DetailActivity5_1 extends BaseDetailActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so setStateImg and every later
     * handler can rely on them being set.
     */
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
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.linearPhone)
    LinearLayout linearPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.tv_line)
    TextView tv_line;

    private String publishDaysId;
    private String topId;

    /**
     * Banner pages, one Home per picture URL. It is rebuilt on each refresh, and initBanner adds a
     * placeholder page when it is empty, so the banner never gets an empty list.
     */
    private List<Home> data0 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setStateImg, which receives the bound title layout.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail5_1);
    }

    /**
     * 我的发布详情界面处理
     */
    private void initUi() {
        // Any non-null from counts as the poster's view here, while initTopTip only treats the
        // exact value from_my_publish as the poster's own list.
        if (from != null)//我的发布详情
        {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshNetData() {
        if (details == null)
            return;
        // Clearing first stops a second refresh from appending the same pictures again.
        data0.clear();
        String pictureUrls = details.getPictureUrls();
        // When pictureUrls is null the banner falls back to the placeholder. An empty string still
        // splits into one entry with an empty icon.
        if (pictureUrls != null) {
            // For example "a.jpg,b.jpg" gives two Home entries, a.jpg and b.jpg, in that order.
            String[] str = pictureUrls.split(",");
            for (int i = 0; i < str.length; i++) {
                Home home = new Home();
                home.setIcon(str[i]);
                data0.add(home);
            }
        }
        // Called again so the real pictures replace the placeholder page added during onInit.
        initBanner();
        // Only the exact string true gets the pinned title style; any other value, null included,
        // shows the plain title.
        if ("true".equals(details.getIfTop()))
            setTextStyleTop(details.getTitle(), tvTitle);
        else
            tvTitle.setText(details.getTitle());
        setBtnsStatus();
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        tvValue1.setText(details.getCitiesIdChineseText());
        // The phone row is hidden when the posting has no number.
        if (!StringUtil.isEmpty(details.getTel())) {
            linearPhone.setVisibility(View.VISIBLE);
            tvValue3.setText(details.getTel());
        } else {
            linearPhone.setVisibility(View.GONE);
        }
        tvValue3.setText(details.getTel());
        // The selected state stores whether chat is allowed, and onViewClicked reads it back
        // before opening a conversation.
        cb_chat.setSelected(details.getIsSmallTalk());
        tvContent.setText(details.getDescription());
        // The mode and tip panels are set last, once every field they depend on has been written.
        initUi();
        initTopTip();
    }

    /**
     * Flags 2 and 3 show delete plus the send button; every other flag shows delete, edit and take
     * down instead.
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

        // Flag 3 labels the send button as re-publish and any other flag as list again.
        // onViewMenuClicked branches on this exact text, so both strings must change together.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        initTitleView();
        initUi();
        // data0 is normally still empty at this point, so the banner first shows the placeholder
        // page.
        queryData();
        initBanner();
        initScroll();
    }

    private void initScroll() {
        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource. The title starts fully transparent.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        //滑动渐变效果
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade distance is 180dp. At a density of 2 that is 360px, so scrollY 180 gives
                // alpha 180*255/360 = 127, and anything past 360px stays fully opaque.
                int dip2px = AcDisplayUtil.dip2px(activity, 180);
                if (scrollY > dip2px) {//颜色固定
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {// 渐变
                    final Drawable drawable = rlTitle.getBackgroundView().getBackground().mutate();
                    // Multiplying before dividing keeps integer precision, and because scrollY is
                    // at most dip2px in this branch the result stays within 0..255.
                    int i = (scrollY * 255) / dip2px;
                    drawable.setAlpha(i);
                    setStatusBarAlpha(i);
                }
            }
        });
    }


    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes home with the inherited activity_tag and then closes this screen.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // The poster's view gets only a share button. Visitors get the popup menu and a
        // conversation-list shortcut with an unread badge.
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

    private void initBanner() {
        // The placeholder guarantees the banner always has at least one page to show.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        // banner style 1, indicator gravity 6
        banner.setImages(data0).setImageLoader(new GlideImageLoader(1)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER).setDelayTime(6000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // Opens the image browser on the whole picture list at the tapped position,
                // scaling up from the banner.
                bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                bundle.putInt("position", position);
                bundle.putInt("img_path_type", 0);
                startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
            }
        }).start();
    }

    @OnClick({R.id.ll_sms, R.id.ll_chat, R.id.ll_phone, R.id.ll_chat02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sms://短信
                showPhoneSms();
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat://聊天
                // Before chatting, a missing avatar falls back to the first picture URL, for
                // example a.jpg from "a.jpg,b.jpg", or to an empty string when there are no
                // pictures.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] icons = details.getPictureUrls().split(",");
                        details.setIcon(icons[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                // An unselected chat flag means chat is turned off for this posting, so the user
                // only sees a toast.
                if (!cb_chat.isSelected()) {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                } else {
                    gotoChat(details.getUserId(), "8");
                }
                break;
            case R.id.ll_phone:
                showPhone();
                break;
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_edit, R.id.tv_del, R.id.tv_down, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                // Opens the publish screen chosen by wfMode, passing the posting with setting_type
                // edit_publish.
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.tv_del://删除
                setDelPublish();
                break;
            case R.id.tv_down://下架
                setOffTheShelf();
                break;
            case R.id.tv_send://重新发布或上架
                // Branches on the label written by setBtnsStatus: re-publish opens the publish
                // screen with up_publish, while the other label asks for confirmation and then
                // changes the flag in place.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("details", details);
                    bundle2.putString("from", "from_my_publish");
                    bundle2.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle2);
                } else {
                    final CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed before the update call, so it cannot be
                            // confirmed twice.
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

            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
        }
    }

    /**
     * 支付成功刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        // Ignored when from is blank, and events with any other code do nothing. Each handled
        // event posts its work onto the extend button's queue so it runs after the current
        // dispatch has finished.
        if (StringUtils.isBlank(from)) return;
        if ("detail_activity_top".equals(event.getCode())) {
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
        }else if("detail_activity_extend".equals(event.getCode())){
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        }
    }

    /**
     * Collecting has no effect on this screen.
     */
    @Override
    protected void collect(boolean isCollect) {

    }

    private void initTopTip() {
        // Module ids are matched by substring. Ids without food, hotel or service show the pin
        // row, and ids containing calling, hotel or service show the expiry row, so a calling
        // posting shows both rows and a hotel posting only the expiry row.
        if ("from_my_publish".equals(from))//我的发布详情
        {
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // true shows the pin end time with an extend label. false with no end time shows
                // an invitation to pin, and false with an end time marks it as ended. Any other
                // value leaves the row's layout defaults.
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

            // A non-blank reason shows the administrator's takedown notice above the tips.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else {
            // Another non-blank from whose posting has flag 2 or 3: the expiry label appears only
            // for flag 3, and the extend button is always hidden.
            if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {//过期或者下架
                if (StringUtils.isNotBlank(details.getReason())) {
                    llTip.setVisibility(View.VISIBLE);
                    tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
                }
                llTipInfo.setVisibility(View.VISIBLE);
                if ("3".equals(details.getFlag())) {
                    tv_fbdq.setVisibility(View.VISIBLE);
                } else {
                    tv_fbdq.setVisibility(View.GONE);
                }
                tvToExtend.setVisibility(View.GONE);
                // The two special module ids show a single section time. Calling, hotel and
                // service show a range from creation to expiry, and the rest show only the
                // creation time.
                if (details.getModualsId().contains("package_rrbg") || details.getModualsId().contains("hitched_sfc")) {
                    llExtend.setVisibility(View.VISIBLE);
                    tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
                } else {
                    llExtend.setVisibility(View.VISIBLE);
                    if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service"))
                        tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                    else
                        tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }

                //置顶时间
                if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                    llTipInfo.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);
                    tvToTop.setVisibility(View.GONE);
                    String textBean = "";
                    for (int i = 0; i < details.getTopLogList().size(); i++) {
                        if (i == 0)
                            textBean = "置顶时间：" + details.getTopLogList().get(i);
                        else
                            textBean = textBean + "\n" + "置顶时间：" + details.getTopLogList().get(i);
                    }
                    tvTipTop.setText(textBean);
                }
            }
        }
    }
}
