/*
 * Shows one listing's detail screen by filling views from the inherited `details` object: a
 * picture banner, text fields, a broker section and an owner menu. `onInit` sets up the title bar
 * and the first visibility state, calls `queryData`, shows a placeholder banner and links title
 * transparency to scrolling. `refreshNetData` then fills every view from `details`. The `from`
 * value switches between visitor mode, with a bottom contact bar, and owner mode, with edit,
 * take-down, delete and resend actions plus tip panels. Click handlers open the publish, chat,
 * phone and broker screens, and `PayPublishEvent` messages start top-placement or extension
 * follow-ups.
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

/**
 * 正常房源信息
 */
public class DetailActivity2_1 extends BaseDetailActivity {

    /**
     * The view fields below are filled by `ButterKnife.bind` in `onCreate` and are null before
     * that call.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.container_broker)
    LinearLayout container;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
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
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_content)
    TextView tvContent;
    //图片
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.image_jinjiren)
    ImageView imageJinjiren;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;

    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    private String topId, publishDaysId;

    /**
     * Banner items. Each `Home` holds either one picture URL from `getPictureUrls` or the default
     * placeholder resource id. The list is cleared and rebuilt on every `refreshNetData`.
     */
    private List<Home> data0 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `ButterKnife` looks up the bound views in the activity's content view, so binding must
        // come after the layout from `initContentView` is in place. `setStateImg` and every later
        // method use these fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail2_1);
    }

    @Override
    protected void refreshNetData() {
        // Nothing is rendered until `details` exists, so every later `details` access in this
        // method can assume it is non-null.
        if (details == null) {
            return;
        }
        data0.clear();
        // Splitting on commas gives one banner item per URL. For example, "a.jpg,b.jpg" becomes
        // two items. An empty string still gives one item with an empty icon, because `split`
        // returns a one-element array, and trailing commas are dropped.
        String iconUrls0 = details.getPictureUrls();
        if (iconUrls0 != null) {
            String[] images0 = iconUrls0.split(",");
            for (int i = 0; i < images0.length; i++) {
                Home home = new Home();
                home.setIcon(images0[i]);
                data0.add(home);
            }
        }
        // Rebuilds the banner with the new list; `initBanner` adds the placeholder if no URL was
        // found.
        initBanner();
        // The title text is the same either way; only an `ifTop` value of exactly "true" reveals
        // the top badge.
        if ("true".equals(details.getIfTop())) {
            tvTop.setVisibility(View.VISIBLE);
            tvTitle.setText(details.getTitle());
        } else {
            tvTitle.setText(details.getTitle());
        }
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        // Chooses the owner menu buttons from the listing flag. When `from` is set, `initUi` below
        // overrides these same four buttons.
        setBtnsStatus();
        tvValue1.setText(details.getHouseTypeText());
        tvValue2.setText(details.getCitiesIdChineseText());
        tvValue3.setText(details.getMoney());
        tvValue4.setText(details.getAddress());
        tvContent.setText(details.getDescription());
        // The selected state records whether chat is allowed, and the chat click handler reads it
        // back to choose between opening a conversation and showing a toast.
        cb_chat.setSelected(details.getIsSmallTalk());
        if (details.getBrokerInfo() != null) {
            imageJinjiren.setVisibility(View.VISIBLE);
            llBroker.setVisibility(View.VISIBLE);
            tvCompany.setText(details.getBrokerInfo().getCompany_chinese_name());
            tvBrokerName.setText(details.getBrokerInfo().getChinese_name());
            GlideUtil.showImage(details.getBrokerInfo().getIcon(), ivHead);
            // On the owner's own listing, the broker card and the broker's other listings are
            // hidden, and the spring view's footer is turned off.
            if ("from_my_publish".equals(from)) {
                llBroker.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                mSpring.setEnableFooter(false);
            } else {
                // Otherwise the broker's other listings are loaded into `recyclerPage`, using the
                // module id and the broker's user id.
                initBbokerFragment(recyclerPage, mSpring, llEmpty, modualsId, details.getBrokerInfo().getUser_id());
                llBroker.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            }
        } else {
            llBroker.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
        // Runs after the broker block, so when `from` is non-null it hides `llBroker` and
        // `container` again even if they were just made visible.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    /**
     * Flag "2" or "3" shows only delete and send; any other flag, including null
     * (`StringUtils.equals` allows null), shows edit, take-down and delete. The send label is
     * "重新发布" only for flag "3", and the `tv_send` click handler branches on that exact text.
     */
    private void setBtnsStatus() {
        if (!StringUtils.equals("2", details.getFlag()) && !StringUtils.equals("3", details.getFlag())) {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
        }
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    @Override
    protected void collect(boolean isCollect) {
        if (isCollect) {
            Drawable top = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        // Order matters: the title bar and initial visibility are set first, and `initBanner` then
        // shows the placeholder because `data0` is still empty. `refreshNetData` later rebuilds
        // the banner.
        super.onInit();
        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }

    private void initUi() {
        // A non-null `from` means owner mode: the contact bar is hidden and the owner action row
        // is shown. `from_my_down_publish` shows delete and resend; any other value shows edit,
        // take-down and delete.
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
            llBroker.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initScroll() {
        // The title background starts fully transparent and becomes opaque as the content scrolls.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades in over the first 180 dp of scrolling. On a screen of density 3 that is
                // 540 px, so `scrollY` 270 gives alpha 255*270/540 = 127. Multiplying before
                // dividing keeps the integer result from dropping to 0.
                int height = AcDisplayUtil.dip2px(activity, 180);
                if (scrollY > height) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255 * scrollY / height);
                    setStatusBarAlpha(255 * scrollY / height);
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes to the home screen through `WfUtil.toHome` with
                // `activity_tag` before finishing, instead of just popping this activity.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });

        // Owner mode shows only a share icon. Visitor mode shows a popup-menu icon and a message
        // icon with an unread badge that opens the conversation list.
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
        // An empty list gets one placeholder item, so the banner always has at least one page.
        if(data0==null){
            data0=new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        // Pages rotate every 6000 ms with centered circle indicators.
        banner.setImages(data0).setImageLoader(new GlideImageLoader(1))
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER).setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (data0.size() != 0) {
                            Home home = data0.get(position);
                            // The placeholder page is not clickable. Real pictures open the image
                            // browser at the tapped position with all banner images, using path
                            // type 0.
                            if (home.getImgId() != R.mipmap.ic_default) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                                bundle.putInt("position", position);
                                bundle.putInt("img_path_type", 0);
                                startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
                            }
                        }
                    }
                }).start();
    }

    /**
     * Handles the visitor contact bar, the refresh hint and the broker card.
     */
    @OnClick({R.id.btn_refresh, R.id.iv_refresh_close, R.id.ll_sms, R.id.ll_chat, R.id.ll_phone, R.id.ll_broker, R.id.ll_chat02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // The refresh button opens the publish screen for this listing in
                // `from_my_publish` mode.
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("details", details);
                bundle5.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle5);
                break;
            case R.id.iv_refresh_close:
                // Stores false under `refresh_hint` in preferences and hides the hint; `INVISIBLE`
                // keeps its layout space.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // Before chatting, a blank listing icon is replaced by the first picture URL. For
                // example, "a.jpg,b.jpg" gives "a.jpg"; with no pictures it becomes an empty
                // string.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] strings = details.getPictureUrls().split(",");
                        details.setIcon(strings[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                // Chat opens only when the listing allows it (set from `getIsSmallTalk` in
                // `refreshNetData`); otherwise a toast explains why.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "5");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_broker: {
                Bundle bundle = new Bundle();
                // Uses the broker's user id. `refreshNetData` makes `llBroker` visible only inside
                // its non-null `brokerInfo` branch.
                bundle.putString("brokerId", details.getBrokerInfo().getUser_id());
                startActivity(BrokerDetailsActivity.class, bundle);
            }
            break;
        }
    }

    /**
     * Handles the owner action row and the top-placement and extension tip buttons.
     */
    @OnClick({R.id.tv_to_top, R.id.tv_to_extend, R.id.tv_edit, R.id.tv_send, R.id.tv_down, R.id.tv_del})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit opens the publish screen with `setting_type` `edit_publish`; resend uses
                // `up_publish` below.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("details", details);
                bundle1.putSerializable("from", "from_my_publish");
                bundle1.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle1);
                break;
            case R.id.tv_send:
                // The label set by `setBtnsStatus` picks the path: "重新发布" (flag "3") reopens the
                // publish screen, and any other label asks for confirmation and then calls
                // `publishUpdateflag("1", "")`.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
                } else {
                    final CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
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
            case R.id.tv_del:
                setDelPublish();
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
     * Runs on the main thread. Events are ignored in visitor mode (blank `from`), because only
     * owners can pay for top placement or an extension.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {//置顶
            // Posting to the view's queue delays the follow-up call until the current UI work on
            // the main thread has finished.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) {//延长发布日期
            // The calling-extension and plain-extension codes trigger the same
            // `refreshCallingModules` call.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_extend".equals(event.getCode())) {//延长发布日期
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        }
    }

    private void initTopTip() {
        // On the owner's own listing, modules whose id contains none of food, hotel or service get
        // the top panel. `ifTop` "true" shows the end time with an extend button; "false" shows a
        // prompt when there is no end time, or the expired end time otherwise.
        if ("from_my_publish".equals(from)) {
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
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
            // The extension panel appears for calling, hotel or service modules. A module id
            // containing "calling" therefore gets both the top and the extension panels.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            // A non-blank reason means an administrator took the listing down, so the notice is
            // shown with the reason included.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循示例平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循示例平台的发帖规则，修改后重新上架");
            }
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);
            // Module ids containing "package_rrbg" or "hitched_sfc" show a section time. The
            // others show the creation time, with an end time added for calling, hotel or service
            // modules.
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
            // Joins the top-placement log into lines, one per entry. For example, entries [a, b]
            // give "置顶时间：a", a newline, then "置顶时间：b". The top button is hidden because the panel
            // is read-only here.
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String text = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        text = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        text = text + "\n" + "置顶时间：" + details.getTopLogList().get(i);
                    }
                }

                tvTipTop.setText(text);
            }
        }
    }
}
