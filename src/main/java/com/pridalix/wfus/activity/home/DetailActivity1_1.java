/*
 * Shows the detail screen of one listing held in the inherited details object and runs the actions
 * a viewer or its publisher can take on it. refreshNetData copies details into the bound views.
 * setBtnsStatus, initUi and initTopTip then choose which buttons, bars and tip rows are visible,
 * based on details' flag, its module id and the inherited from value. Viewer actions (call, SMS,
 * chat, job lock) first require a login and then ask the server whether the user may go on.
 * Publisher actions (relist, republish, edit, delete, pin, extend) open other screens or call
 * inherited request methods. Two EventBus subscriber methods run on the main thread: one reloads
 * the data after a job lock, the other starts a pin or extension step after payment events.
 */
package com.pridalix.wfus.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.BreachListActivity;
import com.pridalix.wfus.activity.Lockjob.JobBoundActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.BaseBean;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on state inherited from BaseDetailActivity: details, from, modualsId, wfMode, activity
 * and activity_tag. Every method here that reads details assumes it is already set. refreshNetData
 * is the only shown method that checks it for null.
 */
public class DetailActivity1_1 extends BaseDetailActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_zhaoman)
    ImageView ivZhaoman;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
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
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_sub_01)
    TextView tvSub01;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_yan)
    TextView tv_yan;
    @BindView(R.id.cb_chat)
    TextView cb_chat;

    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_yan)
    LinearLayout ll_yan;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_locking)
    TextView tv_locking;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * Cleared to empty at the start of each refreshNetData. It is set to a fixed message only when
     * the bound count has reached the wanted head count.
     */
    private String boundStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the two @OnClick handlers to this activity's
        // inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        // Supplies the layout that the @BindView ids refer to; ButterKnife throws if a required id
        // is absent from it.
        setContentView(R.layout.activity_detail1_1);
    }


    @Override
    protected void onInit() {
        // The title bar goes first because its icons depend on from. initUi sets the bar
        // visibility before any data arrives. queryData is the inherited load that
        // onRefrensh(JobLockEvent) also calls to reload.
        super.onInit();
        initTitleView();
        initUi();
        queryData();
        showGuide();
    }

    /**
     * Empty override: collecting has no effect on this screen.
     */
    @Override
    protected void collect(boolean isCollect) {

    }

    private void initUi() {
        // A non-null from means the screen was opened with an origin tag. In that case the bottom
        // bar is hidden and the refresh container is shown; with no from, the reverse applies.
        if (null != from) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);

        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void refreshNetData() {
        // Returns without touching any view when no data has been loaded yet.
        if (null == details) {
            return;
        }
        // Pinned listings get a styled title
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());

        }

        // Runs after the title so the button set always matches the current flag.
        setBtnsStatus();

        // Verification badge
        if ("true".equals(details.getIfAuthentication())) {
            tv_yan.setVisibility(View.VISIBLE);
            ll_yan.setVisibility(View.VISIBLE);
        } else {
            tv_yan.setVisibility(View.GONE);
            ll_yan.setVisibility(View.GONE);
        }

        // Money is shown as the server sends it, with no formatting.
        tvPrice.setText(details.getMoney());
        // Each counter line puts a fixed label literal in front of the server value; null values
        // are appended as text by string concatenation.
        tvTime.setText("\u66f4\u65b0\uff1a" + details.getCreateTimeText());
        tvBrowse.setText("\u6d4f\u89c8\uff1a" + details.getViewsNum());
        tvTelNum.setText("\u62e8\u53f7\uff1a" + details.getDialNum());

        tvValue1.setText(details.getPositionIdText());

        tvValue2.setText(details.getWorkWayText());

        tvValue3.setText(details.getCitiesIdChineseText());

        tvValue4.setText(details.getPayrollWayText());

        tvValue5.setText(details.getIfTaxText());

        tvValue7.setText(details.getRangeOfDriving());

        tvContent.setText(details.getDescription());
        // The selected state set here is what onViewClicked later reads to decide between opening
        // a chat and showing a toast.
        cb_chat.setSelected(details.getIsSmallTalk());


        // Reset before the head-count check so that a previous refresh cannot leave a stale
        // message.
        boundStr = "";

        // Hides the full badge when no head count is given or it is "0". For example,
        // numberOfPeople "" or "0" means no badge.
        if (StringUtil.isEmpty(details.getNumberOfPeople())
                || "0".equals(details.getNumberOfPeople())) {
            ivZhaoman.setVisibility(View.GONE);
        } else if (StringUtil.isEmpty(details.getIsBindingNumber())
                || !AcStringUtil.isNumeric(details.getIsBindingNumber())
                || !AcStringUtil.isNumeric(details.getNumberOfPeople())) {

            // Either value being empty or failing the numeric check also hides the badge, so
            // parseInt below only sees text that passed that check.
            ivZhaoman.setVisibility(View.GONE);

        } else {
            int isBindingNumber = Integer.parseInt(details.getIsBindingNumber());
            int numberOfPeople = Integer.parseInt(details.getNumberOfPeople());
            // With numberOfPeople 5 and isBindingNumber 5, 5 <= 5, so the badge shows and boundStr
            // is set. With 5 and 3, the badge stays hidden.
            if (numberOfPeople <= isBindingNumber) {
                ivZhaoman.setVisibility(View.VISIBLE);
                boundStr = "\u8be5\u62db\u8058\u5df2\u7ecf\u62db\u6ee1";
            } else {
                ivZhaoman.setVisibility(View.GONE);
            }
        }
        // Reapplies the from-based bars after each refresh, then builds the tip rows, which depend
        // on both from and the loaded details.
        initUi();
        initTopTip();

    }

    private void setBtnsStatus() {

        // Flags "2" and "3" show delete and send and hide edit and take-down. Any other flag,
        // including null (StringUtils.equals is null-safe), shows delete, edit and take-down.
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

        // Flag 3 offers republishing instead of relisting
        if (StringUtils.equals("3", details.getFlag())) {
            // This exact literal is compared in onViewMenuClicked to choose republishing over
            // relisting, so the two strings must stay identical.
            tvSend.setText("\u91cd\u65b0\u53d1\u5e03");
        } else {
            tvSend.setText("\u4e0a\u67b6");
        }
    }

    /**
     * Empty hook called last by onInit.
     */
    private void showGuide() {
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        // Back returns to the home screen through WfUtil with the inherited activity_tag, then
        // finishes this activity.
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });

        // With a from value, only a share icon is added. Otherwise a popup-menu icon and a message
        // icon are added, and the message icon opens the conversation list.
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
                    RouteUtils.routeToConversationListActivity(getActivity(), "\u4f1a\u8bdd\u5217\u8868");
                }
            });
            // Attaches the unread badge to the message icon; this runs only in the branch that
            // created that icon.
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.cb_chat, R.id.iv_refresh_close, R.id.tv_phone, R.id.tv_sms,R.id.tv_locking})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cb_chat:
                // cb_chat is a TextView used as a toggle. Its selected state comes from
                // getIsSmallTalk, and the chat uses the listing owner's user id with type "1".
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "1");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
            case R.id.tv_locking:
                getCheckWorkValid();
                break;
            case R.id.iv_refresh_close:
                // Stores false under "refresh_hint" so the hint can be suppressed later. INVISIBLE
                // hides the hint but keeps its space in the layout.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_phone:
                // The string argument only selects the final step after the server check: "sms"
                // means SMS, and anything else means a phone call.
                getWorkStatus("phone");
                break;
            case R.id.tv_sms:
                getWorkStatus("sms");
                break;
        }

    }

    private void getWorkStatus(String phone) {

        // A guest is sent to the login screen and no request is made.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);

            return;
        }
        // The request body is empty; the user is identified only by the id appended to the URL.
        Map<String, String> params = new HashMap();
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS + AppGlobal.getUser().getId(), this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String object) {
                LogUtil.d("OkGoUtil---------method post-------------------\u83b7\u53d6\u8bda\u4fe1\u6c42\u804c\u72b6\u6001");
                UserWorkCodeJson userWorkCodeJson = GsonUtil.getGsonInstance().fromJson(object, UserWorkCodeJson.class);
                // A user flagged for breaking an agreement gets a two-button dialog. Its OK button
                // opens the breach list, and contacting is blocked until then.
                if (userWorkCodeJson.getData().getHonestyInfo().isRenege()) {
                    final CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            startActivity(JobBreachListActivity.class, null);
                        }
                    });
                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("\u53bb\u5904\u7406");
                    customDialog.setCancelText("\u5173\u95ed");
                    customDialog.setTile("\u60a8\u5728\u62db\u8058\u6c42\u804c\u4e2d\u8fdd\u7ea6\uff0c\u8bf7\u5148\u5904\u7406\u8fdd\u7ea6\u4fe1\u606f");
                    customDialog.show();
                } else {

                    // The contact action runs only when the server reports no breach.
                    if (phone.equals("sms")) {
                        // Send SMS
                        showPhoneSms();
                    } else {
                        // Phone call
                        showPhone();
                    }


                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String error, String errormsg) {

            }
        });


    }

    private void getCheckWorkValid() {

        // Same login gate as getWorkStatus; the progress dialog is shown only after it passes.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        showDialog();

        Map<String, String> params = new HashMap<>();
        // The check covers category "1", the inherited module code modualsId, and this listing's
        // id. The bundle for the next screen uses details.getModualsId() instead.
        params.put("bindingCategory", "1");
        params.put("modulesCode", modualsId);
        params.put("belongId", details.getId());

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_CHECKWORKVALID, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String object) {
                LogUtil.d("OkGoUtil---------method post-------------------\u68c0\u67e5\u5de5\u4f5c\u662f\u5426\u6709\u6548");
                BaseBean baseBean = GsonUtil.getGsonInstance().fromJson(object, BaseBean.class);
                // Code "200" means the lock may go ahead, so the bound screen opens with
                // jobBoundType 0 and the listing's module and id.
                if (baseBean.code.equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jobBoundType", 0);
                    bundle.putString("modualsId", details.getModualsId());
                    bundle.putString("belongId", details.getId());
                    startActivity(JobBoundActivity.class, bundle);
                } else if (baseBean.code.equals("9000")) {
                    final CustomDialog customDialog = new CustomDialog(activity, 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("\u786e\u5b9a");
                    customDialog.setCancelVisibility(false);
                    customDialog.setTile(baseBean.msg);
                    customDialog.show();
                } else if (baseBean.code.equals("9001")) {
                    // Open the integrity job web page
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_INTEGRITYJOB + "?userId=" + AppGlobal.getUser().getId() + "&isFromCateringDetails=true");
                } else if (baseBean.code.equals("9003")) {

                    // Code "9003" shows the server's msg with a title, and its OK button opens the
                    // breach list with isBoss set to false.
                    final CustomDialog customDialog = new CustomDialog(activity, 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), BreachListActivity.class);
                            intent.putExtra("isBoss", false);
                            getActivity().startActivity(intent);
                        }
                    });
                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("\u53bb\u5904\u7406");
                    customDialog.setTvTitle("\u6e29\u99a8\u63d0\u793a");
                    customDialog.setTile(baseBean.msg);
                    customDialog.show();

                } else if (baseBean.code.equals("9002")) {
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_INTEGRITYJOB + "?userId=" + AppGlobal.getUser().getId() + "&isFromCateringDetails=true");
                } else if (baseBean.code.equals("9004")) {
                    final CustomDialog customDialog = new CustomDialog(activity, 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("\u786e\u5b9a");
                    customDialog.setCancelVisibility(false);
                    customDialog.setTile(baseBean.msg);
                    customDialog.show();

                }
            }

            // Any other response code changes nothing; this handler still closes the progress
            // dialog opened before the request.
            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String error, String errormsg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobLockEvent event) {
        // Only the "joblock_success" code reloads the listing, so the bound state and badge
        // reflect the new lock.
        if ("joblock_success".equals(event.getCode())) {
            queryData();
        }

    }


    @OnClick({R.id.tv_down, R.id.tv_send, R.id.tv_edit, R.id.tv_del, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_send:
                // The button's current label decides the action. The republish literal from
                // setBtnsStatus (flag "3") opens the publish screen; any other label asks for
                // confirmation and relists.
                String string = tvSend.getText().toString();
                if (string.equals("\u91cd\u65b0\u53d1\u5e03")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    // wfMode supplies the publish screen class; the "up_publish" setting type
                    // tells it to republish an existing listing.
                    startActivity(wfMode.getClassPublish(), bundle);

                } else {
                    final CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("\u786e\u8ba4");
                    dialog.setTile("\u4fe1\u606f\u91cd\u65b0\u4e0a\u67b6\u540e\uff0c\u7528\u6237\u53ef\u4ee5\u67e5\u8be2/\u641c\u7d22\u5230\u60a8\u7684\u6d88\u606f\u3002");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Relisting sends flag "1" with an empty second argument, and only
                            // after the user confirms.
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
                // Editing uses the same publish screen with setting type "edit_publish" and the
                // full details object.
                Bundle b = new Bundle();
                b.putSerializable("details", details);
                b.putSerializable("from", "from_my_publish");
                b.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), b);
                break;
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_to_top:
                // tv_to_top serves both pinning and extending a pin, because initTopTip only
                // changes its label.
                setTop();

                break;

            case R.id.tv_to_extend:
                setTopExtend();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Payment results are ignored on screens opened without a from value, which are the
        // screens that do not show the pin or extend rows.
        if (StringUtils.isBlank(from)) return;
        if ("detail_activity_top".equals(event.getCode())) {

            // Posting to the view's queue runs the step on the main thread after the current event
            // dispatch has finished. The two extend codes both call refreshCallingModules.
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
        // Publisher view: builds the pin row, the expiry row and the take-down reason.
        if ("from_my_publish".equals(from)) {
            // Pin info for modules other than food, hotel and service
            if (!(details.getModualsId().contains("food") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service"))) {
                // Only modules whose id contains none of "food", "hotel" or "service" get the pin
                // row; for example, "calling_x" gets it and "hotel_x" does not.
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // A pinned listing shows its pin end time and offers to extend. An unpinned one
                // with a past end time shows that time marked as ended; with no end time it shows
                // a prompt. Both unpinned cases offer to pin.
                if ("true".equals(details.getIfTop())) {

                    tvTipTop.setText("\u7f6e\u9876\u622a\u6b62\u65f6\u95f4\uff1a" + details.getTopEndTimeText());

                    tvToTop.setText("\u5ef6\u957f");

                } else if ("false".equals(details.getIfTop())) {

                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("\u60f3\u8ba9\u66f4\u591a\u4eba\u770b\u5230\u60a8\u7684\u4fe1\u606f\uff1f\u8bd5\u8bd5\u7f6e\u9876\u529f\u80fd->");
                        tvToTop.setText("\u7f6e\u9876");

                    } else {
                        tvTipTop.setText("\u7f6e\u9876\u622a\u6b62\u65f6\u95f4\uff1a" + details.getTopEndTimeText() + " \u5df2\u622a\u6b62");
                        tvToTop.setText("\u7f6e\u9876");

                    }
                }
            }
            // Module ids containing "calling", "hotel" or "service" show the publish expiry and an
            // extend button. A "calling" module therefore shows both rows, a "hotel" module only
            // this one, and a "food" module neither.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("\u53d1\u5e03\u5230\u671f\u65f6\u95f4\uff1a" + details.getPublishEndTimeText());
                tvToExtend.setText("\u5ef6\u957f");
            }

            // A non-blank reason means an administrator took the listing down, and the fixed
            // notice embeds that reason.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("\u5c0a\u656c\u7684\u7528\u6237\u60a8\u597d\uff0c\u60a8\u7684\u4fe1\u606f\u56e0\uff1a" + details.getReason() + "\u88ab\u7ba1\u7406\u5458\u4e0b\u67b6\uff0c\u8bf7\u9075\u5faa\u534e\u4eba168\u5e73\u53f0\u7684\u53d1\u5e16\u89c4\u5219\uff0c\u4fee\u6539\u540e\u91cd\u65b0\u4e0a\u67b6");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            // Branch for any other non-blank from when the flag is "2" or "3": a read-only summary
            // with the verification row hidden and no extend button.
            ll_yan.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("\u5c0a\u656c\u7684\u7528\u6237\u60a8\u597d\uff0c\u60a8\u7684\u4fe1\u606f\u56e0\uff1a" + details.getReason() + "\u88ab\u7ba1\u7406\u5458\u4e0b\u67b6\uff0c\u8bf7\u9075\u5faa\u534e\u4eba168\u5e73\u53f0\u7684\u53d1\u5e16\u89c4\u5219\uff0c\u4fee\u6539\u540e\u91cd\u65b0\u4e0a\u67b6");
            }
            // The extra expiry marker appears only for flag "3".
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);
            // The two exact module ids show only the section time. All other modules show the
            // creation time, followed by the publish end time when the id contains "calling",
            // "hotel" or "service".
            if (details.getModualsId().equals("package_rrbg") || details.getModualsId().equals("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("\u53d1\u5e03\u65f6\u95f4\uff1a" + details.getSectionTimeText());

            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling")
                        || details.getModualsId().contains("hotel")
                        || details.getModualsId().contains("service")
                ) {
                    tvTipExtend.setText("\u53d1\u5e03\u65f6\u95f4\uff1a" + details.getCreateTime() + " \u81f3 "
                            + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("\u53d1\u5e03\u65f6\u95f4\uff1a" + details.getCreateTime()
                    );
                }
            }


            // A null or empty pin history leaves the pin row as it was.
            if (details.getTopLogList() == null || details.getTopLogList().size() == 0) {

            } else {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String ss = "";
                // Joins each history entry under the same label, one per line. For example, two
                // entries give two lines separated by one newline, with no trailing newline.
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        ss = "\u7f6e\u9876\u65f6\u95f4\uff1a" + details.getTopLogList().get(i);
                    } else {
                        ss += ("\n" + "\u7f6e\u9876\u65f6\u95f4\uff1a" + details.getTopLogList().get(i));
                    }
                }
                tvTipTop.setText(ss);

            }

        }

    }

}
