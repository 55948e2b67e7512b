/*
 * Shows one listing's details and lets the viewer either contact the poster or, when opened with a
 * from value, manage the listing. onInit sets up the title bar and bottom bar, then calls
 * queryData. The overridden refreshNetData fills the views from the inherited details object and
 * sets the owner buttons and tip rows. Chat, phone and SMS taps all go through queryDataApprove.
 * For most modules it first fetches the current user's approval state and may block contact with a
 * dialog. PayPublishEvent messages from EventBus trigger top and extend follow-ups, but only while
 * from is non-blank.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state such as details, from, modualsId, user, wfMode and the publish-management helpers
 * is inherited from BaseDetailActivity and used here.
 */
public class DetailActivity1_3 extends BaseDetailActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    /**
     * The top and extend rows start hidden as far as this class goes; only initTopTip makes them
     * visible, and only in its from-based branches.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    /**
     * tvValue1 to tvValue7 are filled in refreshNetData in this order: gender, work way, position,
     * money, age, work years and cities text.
     */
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
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.ll_morejob)
    LinearLayout llMoreJob;
    @BindView(R.id.recycler_more)
    RecyclerView rvMoreJob;

    /**
     * llBottom (contact actions) and llRefreshContainer (owner actions) are never both visible;
     * initUi switches between them based on from.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_phone)
    TextView tvPhone;//电话
    @BindView(R.id.tv_sms)
    TextView tvSms;//短信
    /**
     * The text of tvSend also serves as state: onViewMenuClicked compares it with the republish
     * label that setBtnsStatus writes.
     */
    @BindView(R.id.tv_send)
    TextView tvSend; //上架 / 重新发布
    @BindView(R.id.tv_del)
    TextView tvDel; //删除
    @BindView(R.id.tv_edit)
    TextView tvEdit; //编辑
    @BindView(R.id.tv_down)
    TextView tvDown; //下架

    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;

    private String publishDaysId;
    private String topId;

    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * llRefreshHint sits inside this container and is hidden once the user closes it with
     * iv_refresh_close.
     */
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;

    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;

    @BindView(R.id.tv_line)
    TextView tv_line;

    /**
     * Made visible only for flag "3" in the non-owner from branch of initTopTip, and hidden for
     * flag "2".
     */
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;

    /*未通过原因*/
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    /**
     * A TextView used as a toggle through its selected state. It mirrors details.getIsSmallTalk()
     * and decides whether a chat tap opens a conversation or only shows a toast.
     */
    @BindView(R.id.cb_chat)
    TextView cb_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires both @OnClick methods, so view access before this
        // point would find null fields.
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail1_3);
    }

    @Override
    protected void refreshNetData() {
        // With no details loaded, the method returns at once and every view keeps its layout
        // default.
        if (details == null) {
            return;
        }
        if (!StringUtil.isEmpty(details.getHead())) {
            GlideUtil.showCirImage(details.getHead(), ivHead);
        }
        // ifTop is compared as the string "true"; null or any other value shows the plain title
        // without the top style.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }

        setBtnsStatus();
        // The counters are shown as label plus raw value; a null getter result would appear as the
        // text "null".
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        tvValue1.setText(details.getGenderText());
        tvValue2.setText(details.getWorkWayText());
        tvValue3.setText(details.getPositionIdText());
        tvValue4.setText(details.getMoney());
        tvValue5.setText(details.getTimeOfLife());
        tvValue6.setText(details.getWorkYear());
        tvValue7.setText(details.getCitiesIdChineseText());
        tvContent.setText(details.getDescription());
        // Only this selected state is read later by queryDataApprove, not details, so the two must
        // stay in step.
        cb_chat.setSelected(details.getIsSmallTalk());
        // initUi also runs in onInit; it depends only on from, so calling it again after data
        // loads gives the same layout.
        initUi();
        // initTopTip must run after details is set, because it reads module id, flag and reason
        // without null checks on details.
        initTopTip();
        initAdv(imgAdv, reAdv);
        initMoreJobView(llMoreJob, rvMoreJob);
    }

    @Override
    protected void collect(boolean isCollect) {
        Drawable drawable;
        if (isCollect) {
            drawable = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        // Title and bottom bar are set before queryData, so the frame is correct while the request
        // is still pending.
        super.onInit();
        initTitleView();
        initUi();
        queryData();
    }

    /**
     * Any non-null from, even an empty string, shows the owner refresh container; only a null from
     * shows the contact bar.
     */
    private void initUi() {
        if (from != null) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setBtnsStatus() {
        // StringUtils.equals is null-safe, so a null flag takes the else branch. Flag "2" or "3"
        // shows delete and send; any other flag shows delete, edit and take-down.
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
        // Example: flag "3" labels tvSend as the republish text, which later opens the publish
        // screen; flag "2" labels it as shelve, which asks for confirmation instead.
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
                // The back arrow routes home through WfUtil with activity_tag and then finishes
                // this screen, rather than simply popping it.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // With a from value, the right slot is a share action. Otherwise it holds a popup menu and
        // a message icon.
        if (from != null) {
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toShare();
                                        }
                                    }

            );
        } else {
            rlTitle.setIvRight2(R.mipmap.ic_index_a_aat, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPopupWindow(v);
                                        }
                                    }

            );
            rlTitle.setIvRight(R.mipmap.ic_message_black, new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // Opens the IM kit's conversation list with the given title
                                       // string.
                                       RouteUtils.routeToConversationListActivity(getActivity(), "会话列表");
                                   }
                               }
            );
            // The badge is attached to the message icon view, so it must be called after
            // setIvRight has created that icon.
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.btn_refresh, R.id.iv_refresh_close,
            R.id.ll_sms, R.id.ll_chat, R.id.ll_chat02, R.id.ll_phone
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                Bundle bundle = new Bundle();
                // The publish screen gets the current details and a fixed from_my_publish marker
                // so it can start prefilled.
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.iv_refresh_close:
                // Persists refresh_hint as false in shared preferences as well as hiding the hint.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_chat02:
                // The second chat entry reuses the ll_chat id, so both chat buttons share one
                // dispatch path in queryDataApprove.
                queryDataApprove(R.id.ll_chat);
                break;
            case R.id.ll_chat:
            case R.id.ll_phone:
            case R.id.ll_sms:
                queryDataApprove(view.getId());
                break;
        }
    }

    private void queryDataApprove(int id) {
        // Logged-out users are sent to login and no contact action runs; the tap is not resumed
        // after login.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        } else {
            // The candidate_qtqz module skips the approval request and acts at once; every other
            // module waits for the server's answer. modualsId must be non-null here.
            if (modualsId.equals("candidate_qtqz")) {
                switch (id) {
                    case R.id.ll_chat:
                        // A blank icon is filled from the head image before gotoChat, presumably
                        // so the chat has an avatar for the poster.
                        if (StringUtils.isBlank(details.getIcon())) {
                            details.setIcon(details.getHead());
                        }
                        if (cb_chat.isSelected()) {
                            gotoChat(details.getUserId(), "2");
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
                }
            } else {
                // The request sends an empty parameter map; the current user's id is appended to
                // the approval path instead.
                HashMap params = new HashMap<>();
                showDialog();
                OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), getActivity(), params, new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        dismissDialog();
                        // The body's data string is parsed again into an Approve; approve may come
                        // back null, which the check below treats as not blocked.
                        Approve approve = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Approve>>() {
                        });
                        // The response can arrive after the screen closed; showing a dialog or
                        // toast on a finishing activity is avoided by returning here.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Breach records block contact until they are handled
                        if (approve != null
                                && approve.getAuthenticationInfo() != null && "2".equals(approve.getAuthenticationStatus())) {
                            // The OK button leads to the breach record list, and Cancel only
                            // closes the dialog; the contact action is not performed in either
                            // case.
                            CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                            customDialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                    startActivity(JobBreachAdminListActivity.class);
                                }
                            });
                            customDialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOkText("去处理");
                            customDialog.setCancelText("关闭");
                            customDialog.setTile("操作被限制，你在招聘过程中存在违约行为，请先处理违约记录");
                            customDialog.show();
                        } else {
                            // This dispatch duplicates the candidate_qtqz branch above, so any
                            // change to a contact action must be made in both places.
                            switch (id) {
                                case R.id.ll_chat:
                                    if (StringUtils.isBlank(details.getIcon())) {
                                        details.setIcon(details.getHead());
                                    }
                                    if (cb_chat.isSelected()) {
                                        gotoChat(details.getUserId(), "2");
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
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // The loading dialog opened by showDialog is closed on failure too, so it
                        // does not stay on screen.
                        super.onError(response);
                        dismissDialog();
                    }
                });
            }
        }

    }

    @OnClick({R.id.tv_to_top, R.id.tv_send, R.id.tv_del, R.id.tv_to_extend, R.id.tv_edit, R.id.tv_down
    })
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_send:
                // Relies on the exact label that setBtnsStatus writes for flag "3"; changing the
                // string in only one place would send every tap to the confirmation dialog.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    // The setting_type value tells the publish screen which mode to use:
                    // up_publish here and edit_publish for the edit button.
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
                            // Passes flag "1"; once details carry that flag, setBtnsStatus takes
                            // its else branch and shows edit and take-down again.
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
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;

            case R.id.tv_down:// 下架
                setOffTheShelf();

                break;

        }
    }

    /**
     * Delivered on the main thread. Events are ignored unless the page was opened with a non-blank
     * from, which is the owner path set up by initUi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {
            return;
        }

        if ("detail_activity_top".equals(event.getCode())) { // 置顶支付
            // Each handler is posted to tvToExtend, so it runs on a later main-thread message
            // rather than inside EventBus delivery. Both extend codes end in the same
            // refreshCallingModules call.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) { // 延长付款 延长时间
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_extend".equals(event.getCode())) { // 延长付款
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        }
    }

    /**
     * Shows the top / extend tips, the publish period and the takedown reason,
     * depending on where the detail page was opened from.
     */
    private void initTopTip() {
        // Owner view. Example: module id calling_x gets both the top row and the extend row, while
        // hotel_x gets only the extend row, because food, hotel and service modules are kept out
        // of the top row.
        if ("from_my_publish".equals(from)) { // 我的发布
            if ((!details.getModualsId().contains("food")) && (!details.getModualsId().contains("hotel")) && (!details.getModualsId().contains("service"))) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // A null ifTop matches neither string and leaves the top texts as they were.
                if ("true".equals(details.getIfTop())) {//置顶
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {//未置顶
                    // A blank top end time means the listing was never topped; a non-blank one
                    // together with ifTop false is shown as expired.
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            if ((
                    details.getModualsId().contains("calling") ||
                            details.getModualsId().contains("hotel") ||
                            details.getModualsId().contains("service"))

            ) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            // The takedown reason is shown only when non-blank; it is inserted into the fixed
            // notice text as given.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }

        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            // Non-owner from with flag "2" or "3" is read-only. The extend button is hidden, but
            // the extend row still shows publish times.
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
            // For package_rrbg and hitched_sfc modules, the row shows the section time text; other
            // modules show the create time, with an end time added for calling, hotel and service.
            if (details.getModualsId().contains("package_rrbg") || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() +

                            " 至 " + details.getPublishEndTimeText());

                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }
            // One line per top log entry, each with its own prefix. Example: entries A and B give
            // "置顶时间：A" and "置顶时间：B" on separate lines. An empty list leaves the top row hidden.
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) { // 传有置顶记录集合时
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);  // 置顶
                tvToTop.setVisibility(View.GONE); // 按钮消失
                String date = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        date = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        date = date + "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(date);
            }
        }
    }

}
