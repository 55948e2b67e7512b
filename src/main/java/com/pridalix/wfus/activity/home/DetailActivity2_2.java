/*
 * Shows one posted listing: the poster's avatar and name, view and dial counts, listing fields and
 * description, plus contact actions. When opened with a non-null `from`, it shows the owner's
 * management controls instead. `onInit` sets up the title bar and chooses which bottom bar is
 * visible, then calls `queryData`; `refreshNetData` fills the views from the shared `details`
 * object and builds the top and extend tip panels. Click handlers read and change the same
 * `details`, either to open chat, phone or SMS, or to pass it in a Bundle to the publish screen
 * class from `wfMode`. A main-thread EventBus subscriber reacts to payment events by posting top
 * or extend follow-up calls.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity2_2 extends BaseDetailActivity {


    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;

    @BindView(R.id.tv_value1)
    TextView tvValue1;

    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value4)
    TextView tvValue4;

    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;


    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;

    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;

    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;

    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_down)
    TextView tvDown;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;

    private String topId;
    private String publishDaysId;

    /**
     * ButterKnife.bind runs after super.onCreate and needs the content view holding these ids to
     * be set by then, since a missing required view makes binding throw. setStateImg receives the
     * already-bound title layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail2_2);
    }

    // Resolves the img src as a drawable resource id
    private Html.ImageGetter getImageGetter() {

        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The source is the img src text that refreshNetData builds from a mipmap id, so
                // parsing it as a decimal integer gets the resource id back. Any non-numeric
                // source would throw NumberFormatException.
                int id = Integer.parseInt(source);
                Drawable d = getResources().getDrawable(id);
                // Html image spans draw inside the drawable's bounds, so without this the badge
                // would have zero size and not show.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        };

        return imageGetter;
    }

    @Override
    protected void refreshNetData() {
        // No view is touched until details has loaded, which also protects setBtnsStatus and
        // initTopTip, both of which dereference details without checking.
        if (null==details){
            return;
        }
        if (!StringUtil.isEmpty(details.getHead())) {
            GlideUtil.showCirImage(details.getHead(), ivPic);
        }

        // Only the exact string "true" adds the badge image before the nickname; "false", null or
        // any other value shows the plain name.
        if ("true".equals(details.getIfTop())) {
            String html = "<img src='" + R.mipmap.ic_nickname_badge + "'/>" + "  " + details.getNickName();
            tvName.setText(Html.fromHtml(html, getImageGetter(), null));
        } else {
            tvName.setText(details.getNickName());
        }
        setBtnsStatus();

        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());

        tvValue3.setText(details.getCitiesIdChineseText());
        tvValue4.setText(details.getHouseTypeText());
        tvValue1.setText(details.getMoney());
        tvContent.setText(details.getDescription());
        // This selected state is what the chat click later checks to decide between opening chat
        // and showing a toast.
        cb_chat.setSelected(details.getIsSmallTalk());

        // Repeats the bar choice made in onInit, then builds the tip panels, which need the loaded
        // module id, flag and times.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    @Override
    protected void collect(boolean isCollection) {
        if (isCollection) {
            Drawable shouchang = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            shouchang.setBounds(0, 0, shouchang.getMinimumWidth(), shouchang.getMinimumHeight());
        } else {
            Drawable shouchang = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            shouchang.setBounds(0, 0, shouchang.getMinimumWidth(), shouchang.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        // The title bar and bottom bars are configured before queryData, so the screen has its
        // final layout before any data arrives.
        super.onInit();
        initTitleView();
        initUi();
        queryData();
    }

    private void initUi() {
        // Any non-null from counts here, but initTopTip shows the full management panels only for
        // the exact value "from_my_publish".
        if (from != null) {//我的发布
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

    }

    private void setBtnsStatus() {
        // Flags "2" and "3" show delete and send and hide edit and take-down. Every other flag,
        // null included, shows delete, edit and take-down and hides send.
        if ("2".equals(details.getFlag()) || "3".equals(details.getFlag())) {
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

        // For flag "3" the send button reads "重新发布", and for flag "2" it reads "上架".
        // onViewMenuClicked later compares this label to pick the send path.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns home through WfUtil with this activity's tag and then finishes this
                // screen.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });

        // The owner view gets only a share icon, while other views get a popup menu and a
        // message-list icon with an unread badge.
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
                    RouteUtils.routeToConversationListActivity(getActivity(),
                            "会话列表");
                }
            });
            setBadgeView(rlTitle.getIvRight());
        }

        rlTitle.setBackgroundResource(R.color.halpha_0);
    }


    @OnClick({
            R.id.iv_refresh_close,
            R.id.btn_refresh,

            R.id.ll_phone, R.id.ll_sms, R.id.ll_chat, R.id.ll_chat02})
    public void onViewClicked(View view) {
        // The bundle is built on every click, but only the btn_refresh branch passes it on.
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", details);
        switch (view.getId()) {
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // The conversation type ("1" for module "ask_fwqz", otherwise "0") and the icon
                // fallback to the avatar are written into the shared details before chatting.
                if (modualsId.equals("ask_fwqz")) {
                    details.setType("1");
                } else {
                    details.setType("0");
                }
                if (StringUtils.isBlank(details.getIcon())) {
                    details.setIcon(details.getHead());
                }
                // Chat opens only when the poster allows it, as shown by cb_chat's selected state
                // from getIsSmallTalk. Otherwise a toast explains why it does not.
                if (cb_chat.isSelected() == true) {
                    gotoChat(details.getUserId(), "5");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;

            case R.id.iv_refresh_close:
                // The dismissal is saved under the key "refresh_hint". INVISIBLE rather than GONE
                // keeps the hint's space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_refresh:
                bundle.putSerializable("details", details);
                // The publish screen is opened with from set to "from_my_publish" and the current
                // details.
                bundle.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
        }
    }


    @OnClick({R.id.tv_del, R.id.tv_send, R.id.tv_down, R.id.tv_edit, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit: {
                //编辑程序
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                // setting_type "edit_publish" is what separates an edit from the "up_publish"
                // republish path below, which sends the same details.
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
            }
            break;
            case R.id.tv_down: {
                //下架
                setOffTheShelf();
            }
            break;
            case R.id.tv_del: {
                //删除
                setDelPublish();
            }
            break;
            case R.id.tv_send: {
                //发送程序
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
                        public void onClick(View view) {
                            // The dialog closes before the status request, so it is not left open
                            // while the update runs.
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
            }
            break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
            case R.id.tv_to_top:
                setTop();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //支付成功后刷新
    public void onRefrensh(PayPublishEvent event) {
        // Payment events are ignored unless the screen was opened with a non-blank from.
        if(StringUtils.isBlank(from)){
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Each follow-up call is posted to the view's queue, so it runs after the current
            // main-thread work instead of inside event delivery.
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

        if ("from_my_publish".equals(from)) {//我的发布管理入口
            // Top promotion is offered only when the module id contains none of "food", "hotel"
            // and "service". For example, "calling_x" gets both the top and the extend panels,
            // while "hotel_x" gets only the extend panel.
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

            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                    || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            // A non-blank reason means an administrator took the listing down, so the notice is
            // shown whatever the flag.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");

            }
        } else {
            // Only with a non-blank from do flags "3" and "2" enter.
            if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
                if (StringUtils.isNotBlank(details.getReason())) {
                    llTip.setVisibility(View.VISIBLE);
                    tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
                }
                if ("3".equals(details.getFlag())) {
                    // The tv_fbdq label appears only for flag "3". tvToExtend is hidden because
                    // this path shows the publish period without offering an extension.
                    tv_fbdq.setVisibility(View.VISIBLE);
                } else {
                    tv_fbdq.setVisibility(View.GONE);
                }
                tvToExtend.setVisibility(View.GONE);
                // Modules "package_rrbg" and "hitched_sfc" show a section time text. Other modules
                // show the creation time, followed by the end time for calling, hotel and service.
                if (!details.getModualsId().contains("package_rrbg") && !details.getModualsId().contains("hitched_sfc")) {
                    llExtend.setVisibility(View.VISIBLE);
                    if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                            || details.getModualsId().contains("service")) {
                        tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());

                    } else {
                        tvTipExtend.setText("发布时间：" + details.getCreateTime());
                    }
                } else {
                    llExtend.setVisibility(View.VISIBLE);

                    tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
                }

                // With no top log, the method returns early and the top panel stays hidden.
                if (details.getTopLogList() == null || details.getTopLogList().size() == 0) {
                    return;
                }
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String tvTip = "";
                // The entries are joined one per line. For example, two logs A and B give
                // "置顶时间：A", a newline, then "置顶时间：B".
                for (int i = 0; i < details.getTopLogList().size(); i++) {

                    if (i == 0) {
                        tvTip += "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        tvTip += "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(tvTip);
            }

        }

    }


}
