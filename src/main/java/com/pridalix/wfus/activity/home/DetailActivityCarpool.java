/*
 * Shows the detail screen of a carpool listing, using the details, modualsId and from fields that
 * this class reads but does not declare. onInit sets up the title bar and bottom area and then
 * calls queryData. refreshNetData fills the views from details and stops early while details is
 * null. Whether from is null selects the mode: non-null shows the refresh and owner area, null
 * shows the visitor bottom bar and the message icons. Two @OnClick dispatchers route the visitor
 * actions and the owner's menu actions. A main-thread PayPublishEvent subscriber hands payment
 * results on to the top and extend calls.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.utils.html.HtmlUtils;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//顺风车
public class DetailActivityCarpool extends BaseDetailActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_img)
    TextView tvImg;


    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_complain)
    TextView tvComplain;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    //    顶部tip
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    //    顶部tip
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;


    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;

    private List<Home> data0 = new ArrayList<>();
    private String topId;
    private String publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods to the layout that initContentView sets,
        // so any use of these fields before this line would find them null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_carpool);
    }

    @Override
    protected void refreshNetData() {
        // Nothing is drawn until details exists; the views keep whatever state they already had.
        if (details == null)
            return;

        // ifTop is a string, so null or any text other than "true" counts as not topped.
        if ("true".equals(details.getIfTop())) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }

        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }
        tvTime.setText(details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        cb_chat.setSelected(details.getIsSmallTalk());
        tvContent.setText(details.getDescription());
        // A flag of "3" labels the send button as republish and any other flag labels it as
        // putting the listing back on the shelf; setBtnsStatus sets the same label again.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
//        搭车人或行人
        if ("hitched_czren".equals(modualsId)) {
            tvWay.setVisibility(View.VISIBLE);
            tvWay.setText("途径：" + details.getHalfwayChineseText());


            String str = "<p style=\"text-align: center;\">";
            String pictureUrls = details.getPictureUrls();
            if (pictureUrls != null) {
                // Each comma-separated entry becomes an img tag, and an entry without "http" in it
                // gets ApiConstant.IMG in front; for "a.jpg,b.jpg" the paragraph holds two tags,
                // IMG+"a.jpg" and IMG+"b.jpg". A null pictureUrls gives an empty centered
                // paragraph.
                String[] split = pictureUrls.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].contains("http")) {
                        split[i] = ApiConstant.IMG + split[i];
                    }
                    str += "<img src=\"" + split[i] + "\" align=\"absmiddle\">";
                }
            }
            str += "</p>";
            LogUtil.i("详情页-->html:" + str);
            tvImg.setText(HtmlUtils.getHtml(getApplicationContext(), tvImg, str));

        } else if ("hitched_rzche".equals(modualsId)) {
            tvWay.setVisibility(View.GONE);
            tvImg.setVisibility(View.GONE);
        }

        tvDate.setText("时间：" + details.getSectionTimeText());

        setBtnsStatus();

        // 起点与终点之间插入箭头图标（src 为资源 id）
        String str1 = TextUtils.htmlEncode(String.valueOf(details.getStartingPlace())) + "<img src='" + R.mipmap.ic_carpool_arrow + "'> " + TextUtils.htmlEncode(String.valueOf(details.getTargetPlace()));


        // The route text replaces the title that was set above. The ImageGetter turns each img src
        // back into a drawable resource.
        tvTitle.setText(Html.fromHtml(str1, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                // The src is the arrow's integer resource id written as text, so parseInt recovers
                // it; a src that is not a number would throw NumberFormatException.
                int id = Integer.parseInt(s);
                Drawable d = activity.getResources().getDrawable(id, null);
                // Html needs the drawable's bounds set, and without them the arrow would be drawn
                // with zero size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

                return d;
            }
        }, null));


        // initTopTip reads details, so it only runs here after the null check; initUi runs again
        // so the bottom area matches from.
        initUi();
        initTopTip();
    }

    /**
     * Flag "2" or "3" shows delete and send; any other flag shows delete, edit and take-down.
     * Delete is visible in both cases.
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

    /**
     * Builds and sizes the collected or not-collected icon depending on isCollect.
     */
    @Override
    protected void collect(boolean isCollect) {
        if (isCollect) {
            Drawable isCollectNow = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            isCollectNow.setBounds(0, 0, isCollectNow.getMinimumWidth(), isCollectNow.getMinimumHeight());
        } else {
            Drawable noCollect = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            noCollect.setBounds(0, 0, noCollect.getMinimumWidth(), noCollect.getMinimumHeight());
        }
    }


    @Override
    protected void onInit() {
        // The base setup runs first, then the title bar and bottom area, which depend only on
        // from, and then the data query.
        super.onInit();

        initTitleView();
        initUi();

        queryData();
    }

    private void initUi() {
//        是否显示刷新按钮
        if (null != from) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigates through WfUtil.toHome with activity_tag and then closes this
                // screen.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });

        // With from set, the only right-hand action is share; otherwise the bar offers the popup
        // menu and the conversation list, with a badge on the message icon.
        if (null != from) {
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

        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    @OnClick({R.id.btn_refresh, R.id.ll_chat, R.id.ll_chat02, R.id.ll_phone, R.id.ll_sms, R.id.tv_complain, R.id.iv_refresh_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Opens the publish screen with the current details and from_my_publish but no
                // setting_type, unlike the edit and republish paths.
                Bundle bundlePublish = new Bundle();
                bundlePublish.putSerializable("details", details);
                bundlePublish.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundlePublish);
                break;
            case R.id.iv_refresh_close:
                // Saves the hint as dismissed in SPUtils under "refresh_hint"; INVISIBLE keeps the
                // hint's space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                //        发起聊天
                details.setType(modualsId);
                // If the icon is blank, the first picture becomes the chat icon, and the poster's
                // head is used only when there are no pictures.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] split = details.getPictureUrls().split(",");
                        if (split.length != 0) {
                            details.setIcon(split[0]);
                        }
                    } else {
                        details.setIcon(details.getHead());
                    }
                }
                // cb_chat's selected state comes from getIsSmallTalk in refreshNetData, so chat
                // opens only when the poster allows it; otherwise a toast explains this and the
                // method returns.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "3");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                    return;
                }

                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.tv_complain:
                // A complaint needs a logged-in user because the URL carries
                // AppGlobal.getUser().getId(), together with the module id, dimfield=0, the
                // listing id and moduals=4; a guest is sent to LoginActivity instead.
                if (AppGlobal.isLogin()) {
                    WfUtil.toMyWeb(activity, ApiConstant.WEB_COMPLAIN + "?modualsID=" + details.getModualsId() + "&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + details.getId() + "&moduals=" + 4);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;


        }
    }

    /**
     * Handles the owner's actions: top, extend, edit, take down, delete, and put back or
     * republish.
     */
    @OnClick({R.id.tv_to_top, R.id.tv_to_extend, R.id.tv_edit, R.id.tv_down, R.id.tv_del, R.id.tv_send})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
//            置顶管理
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_to_extend:
//                延期管理
                setTopExtend();
                break;
            case R.id.tv_edit:
                Bundle bundleEdit = new Bundle();
                bundleEdit.putSerializable("details", details);
                bundleEdit.putSerializable("from", "from_my_publish");
                // setting_type edit_publish tells the publish screen to edit this listing rather
                // than create one.
                bundleEdit.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundleEdit);
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_send:

                // The branch depends on the button's label, which setBtnsStatus sets from flag
                // "3". Republish reopens the publish screen with up_publish, and otherwise a
                // confirmation dialog puts the listing back with publishUpdateflag("1", "").
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
                    return;
                }
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.setOkText("确认");
                dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                dialog.setOnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the update call, so it is gone whatever
                        // the call does.
                        dialog.dismiss();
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
                break;

        }
    }

    /**
     * Runs on the main thread and ignores events while from is blank. A top code leads to
     * integralTop, and both extend codes lead to refreshCallingModules; each passes on the event's
     * coupon id and module discount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Posting to tvToExtend queues the call to run after the work currently on the main
            // thread.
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
     * Builds the tip area above the listing, and only when from is non-blank. from_my_publish
     * shows the owner's top and extend prompts, while any other from with flag "2" or "3" shows a
     * read-only history.
     */
    private void initTopTip() {
        if ("from_my_publish".equals(from)) {//我的发布过来的
            // Modules containing food, hotel or service get no top section. An ifTop value other
            // than "true" or "false" leaves the top texts untouched.
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                if ("true".equals(details.getIfTop())) {
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {
                    // A blank end time means the listing was never topped, so the prompt invites
                    // topping; an end time with ifTop false is shown as expired.
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            // Only calling, hotel and service modules show the publish expiry with an extend
            // button.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }

            // A non-blank reason shows the notice that an administrator took the listing down.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }

            if ("3".equals(details.getFlag())) {
                // tv_fbdq appears only for flag "3".
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }

            // The extend button is hidden in this branch, so the extend row is information only.
            tvToExtend.setVisibility(View.GONE);

            // Both branches make the extend row visible, and only the text differs by module.
            // calling, hotel and service show a start-to-end range, and the others show only the
            // create time.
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
            // Lists each top period on its own line with the same prefix and hides the top button.
            // For two log entries A and B the text is "置顶时间：A\n置顶时间：B".
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String str = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        str = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        str = str + "\n" + "置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(str);
            }
        }
    }


}
