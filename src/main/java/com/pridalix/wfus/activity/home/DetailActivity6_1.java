/*
 * Shows one published listing in detail and, depending on how the screen was opened, either a
 * contact bar for visitors or owner controls for managing the listing. The details object is
 * filled in elsewhere. refreshNetData then rebuilds the picture banner, text, service tags and
 * buttons from it, calling setBtnsStatus, initUi and initTopTip in that order, so the later calls
 * can override the visibility set by earlier ones. The `from` value chooses the mode throughout:
 * null means a visitor view, and any other value means an owner view. Payment results arrive as
 * PayPublishEvent and are handled only in the owner modes.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.FlowLayout2;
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

public class DetailActivity6_1 extends BaseDetailActivity {

    @BindView(R.id.ll_tip_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.fl_top_tag)
    FlowLayout2 flTopTag;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    private String publishDaysId;
    private String topId;

    /**
     * Banner items for the picture banner, one per picture URL; when it is empty, initBanner adds
     * a single default image so the banner never starts with nothing.
     */
    private List<Home> data0 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the current content view, so it must follow the layout set in
        // initContentView; setStateImg uses rlTitle, so it must come after binding or it would get
        // null.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail6_1);
    }

    @Override
    protected void refreshNetData() {
        // Without loaded details there is nothing to show, so the current views are left
        // unchanged.
        if (details == null) {
            return;
        }
        // Cleared first so that a repeated refresh replaces the banner items instead of appending
        // duplicates.
        data0.clear();
        String pictureUrls = details.getPictureUrls();
        // The banner is rebuilt from the picture string when one exists; otherwise it falls back to
        // the placeholder.
        if (pictureUrls != null) {
            // Comma-separated URLs become one banner item each; for example "a.jpg,b.jpg" gives
            // two items with icons "a.jpg" and "b.jpg".
            String[] splits = pictureUrls.split(",");
            for (int i = 0; i < splits.length; i++) {
                Home h = new Home();
                h.setIcon(splits[i]);
                data0.add(h);
            }
        }
        initBanner();

        // The top flag is a string, and only the exact value "true" gets the highlighted title
        // style.
        if ("true".equals(details.getIfTop()))
            setTextStyleTop(details.getTitle(), tvTitle);
        else
            tvTitle.setText(details.getTitle());
        tvAddress.setText(details.getAddress());
        setBtnsStatus();
        tvContent.setText(details.getDescription());

        // The selected state of cb_chat carries whether the poster accepts chat; onViewClicked
        // reads it back to allow or refuse starting a conversation.
        cb_chat.setSelected(details.getIsSmallTalk());

        String[] txts = null;
        String[] icons = null;
        if (!StringUtil.isEmpty(details.getServicesText()))
            txts = details.getServicesText().split(",");
        if (!StringUtil.isEmpty(details.getServicesIcon()))
            icons = details.getServicesIcon().split(",");

        // Old tags are removed so that refreshing does not stack a second set of service tags.
        flTopTag.removeAllViews();
        if (txts != null)
            for (int i = 0; i < txts.length; i++) {
                String icon = "";
                if (icons != null) {
                    // Texts and icons are paired by index, and missing icons become an empty URL;
                    // for example texts "A,B,C" with icons "x,y" give tags A/x, B/y and C with no
                    // icon.
                    if (icons.length >= i + 1) {
                        icon = icons[i];
                    }
                }
                addTopTag(txts[i], icon);
            }
        flTopTag.invalidate();

        // Runs after setBtnsStatus so that, in owner modes, the button visibility chosen by `from`
        // replaces the visibility chosen by the listing flag.
        initUi();
        initTopTip();
    }


    private void initUi() {
        // A null `from` is the visitor view: the contact bar is shown and the owner menu is
        // hidden.
        if (from == null) {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);

            // Listings opened from the taken-down list offer only delete and relist; other owner
            // entries offer delete, edit and take down.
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
        }
    }

    private void setBtnsStatus() {
        // Flags "2" and "3" get delete plus the send button; any other flag, including null, gets
        // delete, edit and take down.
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

        // The label doubles as state: onViewMenuClicked compares it against "重新发布" (republish) to
        // decide between opening the publish screen and the relist ("上架") confirmation.
        if (StringUtils.equals("3", details.getFlag()))
            tvSend.setText("重新发布");
        else
            tvSend.setText("上架");
    }

    @Override
    protected void onInit() {
        super.onInit();
        initTitleView();

        // Sets the button layout from `from` before any details exist, since setBtnsStatus and
        // initTopTip need details and run only in refreshNetData.
        initUi();

        queryData();
        // At this point data0 is whatever it currently holds; when it is empty, the banner shows
        // the default image until refreshNetData rebuilds it.
        initBanner();

        initScroll();
    }

    // The title bar starts fully transparent
    private void initScroll() {
        // mutate gives this view its own drawable state, so zeroing the alpha does not change
        // other views that share the same background resource; it acts on the green background set
        // in initTitleView, which runs first.
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigates to the home screen using activity_tag and then closes this
                // screen.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // Owner views get only a share button; the visitor view gets a menu popup, a conversation
        // list shortcut and an unread badge on the right icon.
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
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader(1))
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Bundle bundle = new Bundle();
                        // The viewer receives the image list built from data0, so the default
                        // placeholder is passed along when there are no pictures.
                        bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                        bundle.putInt("position", position);
                        bundle.putInt("img_path_type", 0);

                        startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);
                    }
                })
                .start();
    }


    @OnClick({R.id.ll_sms, R.id.ll_phone, R.id.ll_chat02, R.id.ll_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // Before chatting, a blank icon is filled with the first picture; for example
                // "a.jpg,b.jpg" sets the icon to "a.jpg", and no pictures set it to an empty
                // string.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] pics = details.getPictureUrls().split(",");
                        details.setIcon(pics[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                // Chat is opened only when the poster allows it, which is stored in cb_chat's
                // selected state in refreshNetData; otherwise a short toast explains why.
                if (!cb_chat.isSelected()) {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                } else {
                    gotoChat(details.getUserId(), "8");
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

    private void addTopTag(String txt, String url) {
        LogUtil.i("txt-->" + txt + "--" + url);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 10, 20, 10);

        // Inflated with the flow layout as parent but not attached, so the layout params fit the
        // flow layout and addView attaches the tag once.
        View view = LayoutInflater.from(this).inflate(R.layout.item_service_tag, flTopTag, false);
        TextView tv = view.findViewById(R.id.tv_name);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        tv.setText(txt);
        GlideUtil.showAndSaveImage(url, ivPic);

        flTopTag.addView(view);
    }


    @Override
    protected void collect(boolean isCollect) {
    }


    @OnClick({R.id.tv_edit, R.id.tv_send, R.id.tv_down, R.id.tv_del, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_send:
                // Flag "3" listings, labelled for republishing, go to the publish screen with the
                // current details instead of relisting directly.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
                    return;
                }
                // Relisting asks for confirmation first; only OK sends flag "1" through
                // publishUpdateflag, and cancel just closes the dialog.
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
                break;
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_edit:
                // Editing opens the publish screen prefilled with these details in "edit_publish"
                // mode, which differs from the "up_publish" mode used for republishing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");

                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Payment events matter only on owner screens; the visitor view ignores them.
        if (StringUtils.isBlank(from)) {
            return;
        }

        if ("detail_activity_top".equals(event.getCode())) {
            // Posting queues the work on the UI thread's message queue, so it runs after this
            // event delivery returns; the top code applies the top-up with the coupon id and
            // discount, and both extend codes refresh the module with the same values.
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
        // The owner's own listing gets top and extend prompts, while other owner entries with flag
        // "2" or "3" get a read-only history; visitor views and other flags show no tip rows.
        if ("from_my_publish".equals(from)) {
            // Module ids are matched by substring, and food, hotel and service modules get no top
            // row in this branch.
            if (details.getModualsId().contains("food") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
            } else {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);

                // A topped listing shows its top end time with an extend action; an untopped one
                // shows either an invitation to top or its expired end time, and both offer the
                // top action.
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


            // Calling, hotel and service modules have an expiring publication period, so their end
            // time is shown with an extend action.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }

            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                // Shown only when the listing carries a removal reason, which is inserted into the
                // fixed notice text.
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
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
            // This branch is read-only: the extend action is hidden, and the expiry label appears
            // only for flag "3".
            tvToExtend.setVisibility(View.GONE);

            // These two modules show a single section time; all others show the creation time,
            // plus the end time for the calling, hotel and service modules.
            if (details.getModualsId().contains("package_rrbg")
                    || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service"))
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                else
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
            }


            // Without any top history, the top row keeps the visibility it already had.
            if (details.getTopLogList() == null || details.getTopLogList().size() == 0) {
            } else {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);

                tvToTop.setVisibility(View.GONE);

                String topText = "";
                // One line per history entry; for example entries "t1" and "t2" produce "置顶时间：t1"
                // and "置顶时间：t2" on two lines.
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        topText = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        topText += "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }

                tvTipTop.setText(topText);
            }
        }
    }
}
