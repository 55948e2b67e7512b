/*
 * Shows the detail page for one housing listing held in `details`, filling a picture banner, seven
 * value rows, the title, the description and a broker panel from it. The inherited `from` value
 * picks the mode. When it is null, the page shows a viewer bar with chat, SMS and phone actions,
 * and a title bar with a menu and messages. When it is set, the page shows an owner toolbar with
 * delete, re-list, edit and take-down actions, plus tip panels for top and publish times. onInit
 * builds the title bar, sets the mode views, requests data and shows a placeholder banner.
 * refreshNetData later repopulates every view from `details` and rebuilds the banner list data0
 * before calling initBanner, and pay events act only in owner mode.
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
import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.MapUtils;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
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

public class DetailActivity2_4 extends BaseDetailActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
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
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.image_jinjiren)
    ImageView imageJinjiren;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.container_broker)
    LinearLayout container;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_to_map)
    TextView tv_to_map;

    /**
     * Banner items, where each Home holds either one picture URL (setIcon) or the placeholder
     * image id. The list is rebuilt on each refresh, and the banner click handler also reads it to
     * build the image list for the browser.
     */
    private List<Home> data0 = new ArrayList<>();

    private String topId;
    private String publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handlers, so the bound views can be
        // used from here on. setStateImg then gets the bound title layout.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail2_4);
    }

    @Override
    protected void refreshNetData() {
        // With no listing loaded, nothing is touched and the views keep their current state.
        if (details == null) {
            return;
        }

        // Clearing first stops a repeated refresh from appending the same pictures again. It also
        // leaves the list empty when there are no URLs, so initBanner can add the placeholder.
        data0.clear();
        if (StringUtil.isEmpty(details.getLocations())) {
            // The map link is offered only when location data exists, because both map choices in
            // onViewClicked pass getLocations().
            tv_to_map.setVisibility(View.GONE);
        } else {
            tv_to_map.setVisibility(View.VISIBLE);
        }
        String urls = details.getPictureUrls();
        // Picture URLs arrive as one comma-separated string, with one banner item per entry. When
        // the string is null the banner falls back to the placeholder.
        if (urls != null) {
            // For "a.jpg,b.jpg" this gives two banner items. An empty string still splits into one
            // empty entry, so the placeholder is not used in that case.
            String[] pics = urls.split(",");
            for (int i = 0; i < pics.length; i++) {
                Home home = new Home();
                home.setIcon(pics[i]);
                data0.add(home);
            }
        }
        initBanner();

        // Only the exact string "true" gets the top style. Null or any other value falls back to
        // the plain title.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }

        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());

        // The seven rows take money, areas, city, house type, year, renovation and address in that
        // order. Only the values are set here; the row labels are left as the layout defines them.
        tvValue1.setText(details.getMoney());
        tvValue2.setText(details.getAreas());
        tvValue3.setText(details.getCitiesIdChineseText());
        tvValue4.setText(details.getHouseTypeText());
        tvValue5.setText(details.getHouseYear());
        tvValue6.setText(details.getRenovationText());
        tvValue7.setText(details.getAddress());

        tvContent.setText(details.getDescription());
        // The selected state records whether the poster allows chat. The chat click handler reads
        // it later to choose between opening a chat and showing a toast.
        if (details.getIsSmallTalk()) {
            cb_chat.setSelected(true);
        } else {
            cb_chat.setSelected(false);
        }
        // Sets the four owner buttons from the listing flag. In owner mode, initUi runs further
        // down and overwrites the same four visibilities based on `from`.
        setBtnsStatus();

        if (details.getBrokerInfo() != null) {
            // The broker panel appears only when broker info exists. That keeps the ll_broker
            // click, which reads getBrokerInfo() without a check, from being reachable otherwise.
            imageJinjiren.setVisibility(View.VISIBLE);
            llBroker.setVisibility(View.VISIBLE);

            tvCompany.setText(details.getBrokerInfo().getCompany_chinese_name());

            tvBrokerName.setText(details.getBrokerInfo().getChinese_name());
            GlideUtil.showImage(details.getBrokerInfo().getIcon(), ivHead);

            if ("from_my_publish".equals(from)) {
                // A listing opened from the owner's own publish list hides the broker sections. It
                // also turns off the spring footer, so no more items are pulled up.
                llBroker.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                mSpring.setEnableFooter(false);
            } else {
                // Loads the broker's list into recyclerPage, using the spring view and the empty
                // view, keyed by the module id and the broker's user id.
                initBbokerFragment(recyclerPage, mSpring, llEmpty, modualsId, details.getBrokerInfo().getUser_id());
                llBroker.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            }
        } else {
            llBroker.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
        // These must run after the broker block. initUi hides the broker panels again whenever
        // `from` is set, and the tip panels read fields of the loaded listing.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    @Override
    protected void collect(boolean isCollected) {
        // Picks the collected or uncollected icon and sizes its bounds to its own minimum width
        // and height.
        Drawable img_off = null;
        if (isCollected) {
            img_off = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        } else {
            img_off = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        }
    }

    private void setBtnsStatus() {
        // Flag "2" or "3" shows delete and send and hides edit and take-down; any other flag, null
        // included, gets delete, edit and take-down. StringUtils.equals is null-safe, so a missing
        // flag takes the second branch.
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

        // The send label also chooses the action. For flag "3" the re-publish label makes
        // onViewMenuClicked open the publish screen. For flag "2" the other label leads to a
        // confirm dialog and then publishUpdateflag("1", "").
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    @Override
    protected void onInit() {
        // Order matters. The title bar and mode views are set first, then data is requested.
        // initBanner runs here while data0 is still empty, so the page starts with the placeholder
        // image until refreshNetData rebuilds the list.
        super.onInit();

        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }

    private void initUi() {
        // A non-null `from` means owner mode: the viewer bar is swapped for the owner toolbar, and
        // the broker sections are hidden.
        if (from != null) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
            // Only the taken-down list gets delete and send. Every other non-null origin gets
            // delete, edit and take-down.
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
        // The title background starts fully transparent. mutate() gives this view its own drawable
        // state, so changing its alpha does not change other views that share the same drawable
        // resource.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int heightDp = 180;
                // The fade runs over the first 180dp of scrolling. At a density of 3 that is
                // 540px: scrollY 270 gives 255*270/540 = 127 by integer division, and anything
                // past 540 gives a fully opaque 255.
                int height = AcDisplayUtil.dip2px(activity, heightDp);
                if (scrollY > height) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    Drawable drawable = rlTitle.getBackgroundView().getBackground().mutate();//获取drawable
                    // Because scrollY is at most height in this branch, the product stays within
                    // 0..255*height. The status bar gets the same alpha as the title background,
                    // so the two fade together.
                    int alpha = (255 * scrollY) / height;
                    drawable.setAlpha(alpha);
                    setStatusBarAlpha(alpha);
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the home screen for this activity's tag and then closes this page.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // Owner mode gets only a share action on the right. Viewer mode gets a popup menu and a
        // conversation-list shortcut, with a badge on the messages icon.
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
        // The null guard and the placeholder mean the banner never receives an empty list. With no
        // pictures it shows a single default image.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home0 = new Home();
            home0.setImgId(R.mipmap.ic_default);
            data0.add(home0);
        }

        // Pages change every 6000 ms, with a centered circle indicator and images loaded through
        // GlideImageLoader(1).
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader(1))
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Bundle bundle = new Bundle();
                        // The browser gets the image list derived from data0 and the tapped index,
                        // so tapping the second of two pictures opens it at position 1.
                        bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                        bundle.putInt("position", position);
                        bundle.putInt("img_path_type", 0);
                        startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
                    }
                }).start();
    }

    @OnClick({R.id.ll_chat, R.id.ll_chat02, R.id.ll_sms, R.id.ll_phone, R.id.ll_broker, R.id.btn_refresh, R.id.iv_refresh_close, R.id.tv_to_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_map:
                // The sheet can be closed neither by back nor by touching outside, so the user
                // must pick one of the two maps. Each choice passes the address and the raw
                // location string.
                new AcActionSheetDialog(DetailActivity2_4.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("谷歌地图", AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        MapUtils.goToGoogleMap(getActivity(), details.getAddress(), details.getLocations());
                                    }
                                })
                        .addSheetItem("百度地图", AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        MapUtils.goToBaiduMap(getActivity(), details.getAddress(), details.getLocations());
                                    }
                                }).show();
                break;
            case R.id.btn_refresh:
                // Opens the publish screen with the current listing and the owner origin, but
                // without a setting_type, unlike the edit and re-publish paths.
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.iv_refresh_close:
                // Saves the dismissal under "refresh_hint" so the choice persists. INVISIBLE hides
                // the hint but keeps its space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_broker:
                Bundle bundle1 = new Bundle();
                // Reachable only while the broker panel is visible, which refreshNetData allows
                // only when broker info is present.
                bundle1.putString("brokerId", details.getBrokerInfo().getUser_id());
                startActivity(BrokerDetailsActivity.class, bundle1);
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // A listing without an icon takes its first picture as the icon before chatting.
                // For "a.jpg,b.jpg" the icon becomes "a.jpg".
                if (StringUtils.isBlank(details.getIcon()) && details.getPictureUrls() != null) {
                    String[] pics = details.getPictureUrls().split(",");
                    details.setIcon(pics[0]);
                }
                // The selected state set in refreshNetData from isSmallTalk decides here: chat
                // opens with type "5", and otherwise a toast explains that chat is off.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "5");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_to_extend, R.id.tv_to_top, R.id.tv_send, R.id.tv_edit, R.id.tv_del, R.id.tv_down})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_extend:
                setTopExtend();
                break;
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_send:
                // The button's label, set in setBtnsStatus, chooses the path. The re-list label
                // asks for confirmation before publishUpdateflag("1", ""). The re-publish label
                // sends the listing to the publish screen with setting_type "up_publish".
                if (!tvSend.getText().toString().equals("重新发布")) {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");

                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before the update call, so it does not stay on
                            // screen while the request runs.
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
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
                }
                break;
            case R.id.tv_edit:
                // Editing reuses the publish screen and marks the request with setting_type
                // "edit_publish", together with the current listing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Viewer mode, where `from` is blank, ignores every pay event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Each follow-up is posted to tvToExtend's message queue, so it runs after event
            // delivery has returned. Both extend codes lead to the same refreshCallingModules
            // call, while the top code leads to integralTop. Each call carries the event's coupon
            // id and discount.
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

    private void initTopTip() {
        // On the owner's own listing the panels depend on substring matches against the module id.
        // An id containing "calling" gets both the top panel and the extend panel. One containing
        // "hotel" or "service" gets only the extend panel, and one containing "food" gets neither.
        if ("from_my_publish".equals(from)) {

            if (!details.getModualsId().contains("food")
                    && !details.getModualsId().contains("hotel")
                    && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // "true" shows the top end time with an extend label. "false" invites topping when
                // no end time exists, or shows the past end time as expired. Any other value
                // leaves the panel visible with the layout's default text.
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

            if (details.getModualsId().contains("calling")
                    || details.getModualsId().contains("hotel")
                    || details.getModualsId().contains("service")) {

                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }

            // Any non-blank reason shows the take-down notice, with the reason placed inside the
            // message.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason()
                        + "被管理员下架，请遵循示例平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);

                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason()
                        + "被管理员下架，请遵循示例平台的发帖规则，修改后重新上架");
            }
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);

            // The publish time line has three forms. Modules matching package_rrbg or hitched_sfc
            // use the section time. Ones matching calling, hotel or service show the creation time
            // up to the end time. Everything else shows only the creation time.
            if (details.getModualsId().contains("package_rrbg")
                    || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling")
                        || details.getModualsId().contains("hotel")
                        || details.getModualsId().contains("service")) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }


            // The top history lists one entry per line, and the top button is hidden so nothing
            // can be topped from here. With two log entries the text becomes two lines, each
            // starting with the top-time label.
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String topTime = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    // The first entry has no leading newline, so the text never starts with a
                    // blank line.
                    if (i == 0) {
                        topTime = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        topTime += "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(topTime);
            }
        }
    }
}
