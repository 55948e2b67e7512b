/*
 * Shows one listing's detail screen: a picture banner, title, seven value rows, description, an
 * optional broker card, and either a contact bar or the owner's management menu. refreshNetData
 * reads the inherited details object and rebuilds the banner list from its comma-separated picture
 * URLs. It then fills the views and calls setBtnsStatus, initUi and initTopTip, which pick the
 * visible buttons and tip rows from from, the listing's flag and its module id. onInit sets up the
 * title bar and layout mode, calls queryData, shows a default-image banner while data0 is empty,
 * and binds the scroll-driven title fade. Click handlers open chat, the broker page, phone/SMS or
 * the publish form, and EventBus events start top or extend follow-ups on the main thread.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.OvalImageView;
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

public class DetailActivity2_3 extends BaseDetailActivity {
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.container_broker)
    LinearLayout container;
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.image_jinjiren)
    ImageView imageJinjiren;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;

    /**
     * Handles the contact bar, broker card and refresh hint. Before chatting, a blank icon is
     * filled with the first picture URL, so "a.jpg,b.jpg" gives "a.jpg". The chat opens only when
     * cb_chat is selected; refreshNetData sets that from getIsSmallTalk, and otherwise a toast is
     * shown.
     */
    @OnClick({R.id.iv_refresh_close, R.id.btn_refresh, R.id.ll_broker, R.id.ll_sms, R.id.ll_phone, R.id.ll_chat02, R.id.ll_chat})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_chat02:
            case R.id.ll_chat:
                if (StringUtils.isBlank(details.getIcon())) {
                    String Icon = details.getPictureUrls();
                    if (Icon != null) {
                        String icons[] = Icon.split(",");
                        details.setIcon(icons[0]);
                    }
                }

                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "5");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                    return;
                }
                break;
            case R.id.ll_broker:
                bundle = new Bundle();
                // Passes only the broker's user id, under the key "brokerId", to the broker page.
                bundle.putString("brokerId", details.getBrokerInfo().getUser_id());
                startActivity(BrokerDetailsActivity.class, bundle);
                break;
            case R.id.btn_refresh:
                bundle = new Bundle();
                // Opens the publish class chosen by wfMode with the whole details object and the
                // "from_my_publish" marker. Unlike tv_edit, no setting_type is added.
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.iv_refresh_close:
                // Stores refresh_hint as false so the hint can stay hidden later. INVISIBLE keeps
                // the hint's space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Handles the owner's menu: top, extend, delete, take down, edit, and send. Only the buttons
     * that initUi or setBtnsStatus left visible can fire.
     */
    @OnClick({R.id.tv_to_top, R.id.tv_to_extend, R.id.tv_del, R.id.tv_down, R.id.tv_edit, R.id.tv_send})
    public void onViewMenuClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_send:
                // Branches on the label setBtnsStatus wrote. Flag "3" shows "重新发布", which reopens
                // the publish form with setting_type "up_publish". Any other flag shows "上架",
                // which asks for confirmation and then calls publishUpdateflag with "1".
                if (tvSend.getText().toString().equals("重新发布")) {
                    bundle = new Bundle();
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
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The dialog is dismissed before the update call, so it is gone
                            // whether or not that call succeeds.
                            publishUpdateflag("1", "");
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_edit:
                // Edit passes setting_type "edit_publish" with the same details and from marker as
                // republish, so the publish screen can tell the two apart.
                bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
        }
    }

    private String topId;
    private String publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStateImg receives rlTitle, which is only non-null after ButterKnife.bind has run, so
        // binding must come first.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail2_3);
    }

    /**
     * Banner items, one Home per picture URL. refreshNetData clears and refills it, and initBanner
     * adds a single default-image entry when it is empty.
     */
    private List<Home> data0 = new ArrayList<>();

    /**
     * Does nothing until details exists. Every later step reads details, and initTopTip also
     * dereferences its module id.
     */
    @Override
    protected void refreshNetData() {
        if (details == null) {
            return;
        }
        data0.clear();
        String Icon = details.getPictureUrls();
        if (Icon != null) {
            // Each comma-separated URL becomes its own banner item, so "a.jpg,b.jpg" yields two
            // entries in that order.
            String icons[] = Icon.split(",");
            for (int i = 0; i < icons.length; i++) {
                Home h = new Home();
                h.setIcon(icons[i]);
                data0.add(h);
            }
        }
        initBanner();
        // ifTop is a string, so only the exact value "true" sends the title through
        // setTextStyleTop. Any other value gets plain text.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }

        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());

        // initUi runs later in this method and replaces these button visibilities whenever from is
        // non-null. The tvSend label set here is kept either way.
        setBtnsStatus();

        tvValue1.setText(details.getMoney());
        tvValue2.setText(details.getAreas());
        tvValue3.setText(details.getCitiesIdChineseText());
        tvValue4.setText(details.getHouseTypeText());
        tvValue5.setText(details.getOperatingStateText());
        tvValue6.setText(details.getHistory());
        tvValue7.setText(details.getAddress());
        tvContent.setText(details.getDescription());
        // This selected state is the only gate the chat handler checks before opening a
        // conversation.
        cb_chat.setSelected(details.getIsSmallTalk());

        if (details.getBrokerInfo() != null) {
            imageJinjiren.setVisibility(View.VISIBLE);
            llBroker.setVisibility(View.VISIBLE);
            tvCompany.setText(details.getBrokerInfo().getCompany_chinese_name());
            tvBrokerName.setText(details.getBrokerInfo().getChinese_name());
            GlideUtil.showImage(details.getBrokerInfo().getIcon(), ivHead);
            // With from set to "from_my_publish", the broker card and list container are hidden
            // and the SpringView footer is turned off. Any other value loads the broker's list
            // into recyclerPage through initBbokerFragment.
            if ("from_my_publish".equals(from)) {
                llBroker.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                mSpring.setEnableFooter(false);
            } else {
                initBbokerFragment(recyclerPage, mSpring, llEmpty, modualsId, details.getBrokerInfo().getUser_id());
                llBroker.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            }
        } else {
            llBroker.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
        // initUi runs again because onInit called it before details arrived. initTopTip and
        // initAdv run only here, after details is known to be non-null.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    @Override
    protected void collect(boolean is) {
        if (is) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }

    /**
     * 初始化信息.
     */
    @Override
    protected void onInit() {
        // Order matters: the title bar and layout mode are set before queryData. initBanner then
        // shows the default image until refreshNetData refills data0.
        super.onInit();
        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }

    /**
     * Any non-null from switches to the management layout: the contact bar is hidden and the menu
     * row is shown. "from_my_down_publish" offers delete and send, and every other value offers
     * delete, edit and take down.
     */
    private void initUi() {
        if (from != null) {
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

    /**
     * Chooses the owner buttons from the listing flag. Flags "2" and "3" give delete and send, and
     * any other flag or null gives delete, edit and take down.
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
        // Only flag "3" gets the label that the tv_send handler compares against to reopen the
        // publish form.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    /**
     * Fades the title background and status bar from transparent to opaque over the first 180 dp
     * of scroll. For example, with distance at 540 px, scrollY 270 gives 270*255/540 = 127 under
     * integer division, and anything past 540 is fixed at 255.
     */
    private void initScroll() {
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // users of the same background drawable.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int distance = AcDisplayUtil.dip2px(activity, 180);
                if (scrollY > distance) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(scrollY * 255 / distance);
                    setStatusBarAlpha(scrollY * 255 / distance);
                }

            }
        });
    }

    /**
     * The back button calls WfUtil.toHome with activity_tag before finishing. A non-null from
     * shows only a share button. Otherwise the bar shows a popup-menu button and a message button
     * that opens the conversation list and carries a badge.
     */
    private void initTitleView() {

        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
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
     * Keeps the banner from being empty by adding one default image when data0 has no items. It
     * shows a circle indicator centred, changes pages every 6000 ms, and starts auto-play.
     */
    private void initBanner() {
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        banner.setImages(data0).setImageLoader(new GlideImageLoader(1)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER).setDelayTime(6000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click reads data0 as it is at that moment. It opens the image browser at the
                // tapped position with img_path_type 0, using a scale-up animation from the
                // banner.
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                bundle.putInt("position", position);
                bundle.putInt("img_path_type", 0);
                startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
            }
        }).start();
    }

    /**
     * 发布广播.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent payPublishEvent) {
        // Events are ignored when from is blank, so only the owner's management view reacts to
        // payment results.
        if (StringUtils.isBlank(from)) {
            return;
        }
        // "detail_activity_top" leads to integralTop. Both extend codes lead to
        // refreshCallingModules with the same coupon id and discount. Each call is posted to
        // tvToExtend, so it runs in a later message-queue pass rather than inside the event
        // delivery.
        if ("detail_activity_top".equals(payPublishEvent.getCode())) {
            //表示现在是置顶
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(payPublishEvent.getCouponId(), payPublishEvent.getModuleDiscount());
                }
            });
        } else if ("detail_activity_calling_extend_time".equals(payPublishEvent.getCode())) {
            //表示现在是延时
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(payPublishEvent.getCouponId(), payPublishEvent.getModuleDiscount());
                }
            });
        } else if ("detail_activity_extend".equals(payPublishEvent.getCode())) {
            //表示现在是延时
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(payPublishEvent.getCouponId(), payPublishEvent.getModuleDiscount());
                }
            });
        }
    }

    /**
     * Fills the top and extend tip rows. In the "from_my_publish" view, the module id is tested by
     * substring, so "calling" shows both rows, "hotel" or "service" shows only the extend row, and
     * "food" shows neither. An admin reason adds the take-down notice.
     */
    private void initTopTip() {
        if ("from_my_publish".equals(from)) {

            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // If ifTop is neither "true" nor "false", the top row is shown but its text and
                // button label keep their earlier values.
                if ("true".equals(details.getIfTop())) {
                    //处于置顶状态
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {
                    // A blank end time means the listing was never topped and gets the invitation
                    // text. Otherwise the past end time is shown with its ended note.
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
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else {
            // Flags "3" and "2" enter this branch only with a non-blank from.
            if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
                if (StringUtils.isNotBlank(details.getReason())) {
                    llTip.setVisibility(View.VISIBLE);
                    tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
                }
                if ("3".equals(details.getFlag())) {
                    tv_fbdq.setVisibility(View.VISIBLE);
                } else {
                    tv_fbdq.setVisibility(View.GONE);
                }
                // In this read-only branch the extend button is hidden, so llExtend shows only
                // dates.
                tvToExtend.setVisibility(View.GONE);
                // "package_rrbg" and "hitched_sfc" modules show the section time. The others show
                // the creation time, and "calling", "hotel" and "service" also show the publish
                // end time.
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
                // Each top-log entry goes on its own line with the same prefix, so two entries A
                // and B give "置顶时间：A\n置顶时间：B". The top button is hidden because nothing can be
                // changed here.
                if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                    llTipInfo.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);
                    tvToTop.setVisibility(View.GONE);
                    String str = "";
                    for (int i = 0; i < details.getTopLogList().size(); i++) {
                        if (i == 0) {
                            str = "置顶时间：" + details.getTopLogList().get(i);
                        } else {
                            str = str + "\n置顶时间：" + details.getTopLogList().get(i);
                        }
                    }
                    tvTipTop.setText(str);
                }
            }
        }
    }
}
