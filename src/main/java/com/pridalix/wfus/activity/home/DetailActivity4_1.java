/*
 * Shows the details of one published listing and, when `from` is set, the owner's controls to
 * manage it. onInit builds the title bar, sets the initial visibility, calls queryData, shows a
 * placeholder banner and wires the scroll-linked title fade. refreshNetData reads the shared
 * `details` object and does most of the work: it fills the image banner, the seven name/value
 * rows, the description, the broker or related-listings section, and then the tip panels. Click
 * handlers and EventBus events read the same `details` and `from` fields, either to open other
 * screens or to trigger follow-up calls after a payment. Whether `from` is null or holds a value
 * selects between the public view and the owner-management view.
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

public class DetailActivity4_1 extends BaseDetailActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Its selected state is copied from details.getIsSmallTalk() in refreshNetData, and the chat
     * click handler reads it to decide between opening a conversation and showing a toast.
     */
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    /**
     * The text of this view also works as state: refreshNetData sets it from the flag, and
     * onViewMenuClicked branches on that text.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    /**
     * The seven value views are filled in order by refreshNetData with city, category, transfer
     * money, money, operating state, areas and sales number.
     */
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
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.image_jinjiren)
    ImageView imageJinjiren;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.container_broker)
    LinearLayout container;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.recycler_more)
    RecyclerView rvMore;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;


    /**
     * Holds the banner entries, one Home per image URL. It is rebuilt on each refreshNetData, and
     * initBanner adds a single placeholder entry when it is empty.
     */
    private List<Home> data0 = new ArrayList<>();
    private String publishDaysId;
    private String topId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail4_1);
    }

    /**
     * Does nothing until `details` is available. The view fields are filled first and the tip
     * panels last, because initUi and initTopTip override some of the visibilities set earlier in
     * this method.
     */
    @Override
    protected void refreshNetData() {
        if (details == null) {
            return;
        }

        // Clearing the list first keeps a second refresh from appending duplicate banner images.
        data0.clear();

        String iconlist = details.getPictureUrls();
        // Each comma-separated URL becomes one banner entry, so "a.jpg,b.jpg" yields two entries.
        // An empty string still splits into one empty entry, so initBanner's placeholder is used
        // only when the URL string is null.
        if (iconlist != null) {
            String[] ss = iconlist.split(",");
            for (int i = 0; i < ss.length; i++) {
                Home h = new Home();
                h.setIcon(ss[i]);
                data0.add(h);
            }
        }
        initBanner();

        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }

        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        // Flags "2" and "3" show delete plus the send action. Any other flag shows delete, edit
        // and take-down. When `from` is non-null, initUi later replaces these visibilities based
        // on `from` alone.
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
        // Flag "3" labels the send action with the re-publish text, which onViewMenuClicked
        // matches to open the publish screen. Any other flag shows the relist text, which leads to
        // the confirm dialog instead.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
        tvValue1.setText(details.getCitiesIdChineseText());
        tvValue2.setText(details.getCategoryIdText());
        tvValue3.setText(details.getTransferMoney());
        tvValue4.setText(details.getMoney());
        tvValue5.setText(details.getOperatingStateText());
        tvValue6.setText(details.getAreas());
        tvValue7.setText(details.getSalesNum());
        tvContent.setText(details.getDescription());
        cb_chat.setSelected(details.getIsSmallTalk());
        // With broker info, the broker card is shown and the related-listings section is hidden.
        // In the owner's own view, the broker card and the broker's listings list are hidden again
        // and the footer load-more is disabled. Without broker info, related listings are loaded
        // into ll_more and rvMore.
        if (details.getBrokerInfo() != null) {
            imageJinjiren.setVisibility(View.VISIBLE);
            llBroker.setVisibility(View.VISIBLE);
            ll_more.setVisibility(View.GONE);
            tvCompany.setText(details.getBrokerInfo().getCompany_chinese_name());
            tvBrokerName.setText(details.getBrokerInfo().getChinese_name());
            GlideUtil.showImage(details.getBrokerInfo().getIcon(), ivHead);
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
            initMoreTransferInfo(ll_more, rvMore);
        }
        // Runs after the broker branch so that, when `from` is set, its hiding of the broker card
        // and container wins.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    @Override
    protected void collect(boolean bool) {
        if (bool) {
            Drawable drawableTop = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        } else {
            Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        }
    }

    /**
     * queryData starts loading. initBanner then runs while data0 is still empty, so the banner
     * shows the default image until refreshNetData supplies real URLs.
     */
    @Override
    protected void onInit() {
        super.onInit();
        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }

    /**
     * A non-null `from` means the owner is viewing: the contact bar is replaced by the management
     * bar. "from_my_down_publish" gets delete and send, and any other value gets delete, edit and
     * take-down. A null `from` shows only the contact bar.
     */
    private void initUi() {
        if (from != null) {
            llBroker.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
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
     * Starts the title background fully transparent so that it fades in as the content scrolls.
     */
    private void initScroll() {
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        // The fade completes after 180 dp. For example, at a density of 3 that is 540 px, and
        // scrollY 270 gives 255*270/540 = 127. Multiplying before dividing keeps this integer
        // maths from collapsing to 0. Past the threshold, the alpha is pinned at 255.
        mScrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int h = AcDisplayUtil.dip2px(activity, 180.0F);
            if (scrollY > h) {
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // affect other users of the same background resource.
                rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                setStatusBarAlpha(255);
            } else {
                Drawable bgView = rlTitle.getBackgroundView().getBackground().mutate();
                bgView.setAlpha(255 * scrollY / h);

                setStatusBarAlpha(255 * scrollY / h);

            }
        });
    }

    /**
     * The back button goes through WfUtil.toHome with this screen's activity_tag before finishing.
     * The owner view gets a share button. The public view gets a popup menu button and a
     * message-list button with an unread badge.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, v -> {
            WfUtil.toHome(getActivity(), activity_tag);
            finish();
        });
        if (from != null) {
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, v -> toShare());
        } else {
            rlTitle.setIvRight2(R.mipmap.ic_index_a_aat, v -> showPopupWindow(v));
            //消息
            rlTitle.setIvRight(R.mipmap.ic_message_black, v -> RouteUtils.routeToConversationListActivity(getActivity(), "会话列表"));
            setBadgeView(rlTitle.getIvRight());
        }

        rlTitle.setBackgroundResource(R.color.green_text);
    }


    /**
     * An empty list is given one default-image entry so that the banner always has something to
     * show. The list is handed to the banner by reference, so later clicks read the same data0.
     */
    private void initBanner() {
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home h = new Home();
            h.setImgId(R.mipmap.ic_default);
            data0.add(h);
        }

        banner.setImages(data0).setImageLoader(new GlideImageLoader(1)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER).setDelayTime(6000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks on the placeholder entry are ignored. Any other click opens the image
                // browser at the clicked position with the full image list.
                if (data0.size() != 0 && (data0.get(position).getImgId() != R.mipmap.ic_default)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 0);

                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
                }
            }
        }).start();
    }


    /**
     * Handles the public contact bar, the owner's refresh hint and the broker card.
     */
    @OnClick({R.id.btn_refresh, R.id.ll_phone, R.id.ll_sms, R.id.ll_chat, R.id.ll_chat02, R.id.iv_refresh_close, R.id.ll_broker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the publish screen of the current module with the current details, marked as
            // coming from the owner's own listing.
            case R.id.btn_refresh:
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.iv_refresh_close:
                // Stores false under the refresh_hint key and hides the hint for the current
                // screen.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_broker:
                // This reads getBrokerInfo() without a null check, so it relies on the broker card
                // being clickable only when refreshNetData has made it visible.
                bundle = new Bundle();
                bundle.putString("brokerId", details.getBrokerInfo().getUser_id());
                startActivity(BrokerDetailsActivity.class, bundle);
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // If the listing has no icon, the first picture URL is used as the icon, or an
                // empty string if there are none. Splitting a non-blank string always gives at
                // least one element, so s[0] exists. Chat opens only when the owner has enabled
                // it, as mirrored by cb_chat's selected state.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String s[] = details.getPictureUrls().split(",");
                        details.setIcon(s[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "7");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }

                break;
        }
    }

    /**
     * Handles the owner-management bar. Delete, take-down, top and extend are delegated to
     * helpers, while send and edit open screens or dialogs here.
     */
    @OnClick({R.id.tv_del, R.id.tv_send, R.id.tv_edit, R.id.tv_down, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_send:
                //上架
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
            case R.id.tv_edit:
                // Edit reuses the publish screen with setting_type edit_publish, passing the whole
                // details object.
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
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

    /**
     * EventBus接受消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Only the owner view reacts to payment results. The public view, where `from` is blank,
        // ignores every event. Each call is posted to the view's message queue so that it runs
        // after the current event dispatch finishes. Both the calling-extend and extend codes lead
        // to the same refreshCallingModules call.
        if (StringUtils.isBlank(from)) {
            return;
        }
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
     * 初始化置顶和延长提示
     */
    private void initTopTip() {
        // The owner view shows a top-placement tip unless the module id contains food, hotel or
        // service. An active top shows its end time with an extend action. An inactive top shows
        // either a prompt or the expired end time.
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
            // Modules whose id contains calling, hotel, resell or service also show the publish
            // expiry with an extend action. This is independent of the top tip above, so both rows
            // can appear.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("resell") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            // A non-blank reason means the listing was taken down by an administrator, so a notice
            // containing that reason is shown.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else {
            // Any other non-blank `from` with flag "2" or "3" gets a read-only history view. The
            // extend action is hidden, and only flag "3" shows tv_fbdq.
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
                tvToExtend.setVisibility(View.GONE);

                // Module ids containing package_rrbg or hitched_sfc show the section time.
                // Calling, hotel and service show a create-to-expiry range, and any other module
                // shows only the create time.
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
                // The top-placement history is shown one entry per line. For example, two log
                // entries give the label followed by the first entry, a newline, then the label
                // followed by the second. The top action stays hidden because this view is
                // read-only.
                if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                    llTipInfo.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);
                    tvToTop.setVisibility(View.GONE);
                    String topLogEnd = "";
                    for (int j = 0; j < details.getTopLogList().size(); j++) {
                        if (j == 0) {
                            topLogEnd = "置顶时间：" + details.getTopLogList().get(j);
                        } else {
                            topLogEnd = topLogEnd + "\n置顶时间：" + details.getTopLogList().get(j);

                        }
                    }
                    tvTipTop.setText(topLogEnd);
                }
            }
        }
        // Runs last, so for the owner's free resell listings with a flag other than "3" it hides
        // the whole tip panel, overriding any rows made visible above.
        if ("from_my_publish".equals(from) && details.getModualsId().contains("resell") && details.isFree() && !"3".equals(details.getFlag())) {
            llTipInfo.setVisibility(View.GONE);
        }
    }
}
