/*
 * Shows one job application's details to either the employer or the applicant, chosen by the
 * "isBoss" intent extra, and runs the actions each side can take on it. onInit registers for
 * EventBus events and calls getDetail, whose success callback fills the views, builds both lists
 * and then calls setBtnVisavle to pick the visible buttons from the role and status. Most button
 * clicks go through visablePopup to operateJobWanted, which posts an operation type and, unless an
 * employer gets a restriction code back, reloads the detail. Every click case reads
 * jobWantedDetailBean, so they depend on a detail load having succeeded first. jobWantedId carries
 * a pending breach payment from the btn_fine click to the PayPublishEvent handler.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.JobWantedItemInfoAdapter;
import com.pridalix.wfus.adapter.JobWantedProgressAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ApplyJobStatusBean;
import com.pridalix.wfus.been.JobWantedDetailBean;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.event.JobWantedUserInfoEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.CustomPhoneDialog;
import com.pridalix.wfus.view.popupwindow.JobWantedOperationPopup;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobWantedActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_login_head)
    ImageView ivLoginHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_status)
    RecyclerView recyclerStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * This button and the ones through btnFine, plus btn_cancel and btn_not_go, are all set to
     * GONE at the start of each setBtnVisavle call, so their visibility in the layout XML does not
     * survive a detail load.
     */
    @BindView(R.id.btn_inappropriate)
    TextView btnInappropriate;
    @BindView(R.id.btn_appropriate)
    TextView btnAppropriate;
    @BindView(R.id.btn_receive)
    TextView btnReceive;
    @BindView(R.id.btn_not)
    TextView btnNot;
    @BindView(R.id.btn_not_boss)
    TextView btnNotBoss;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.btn_fine)
    TextView btnFine;
    @BindView(R.id.tv_tip_showextend)
    TextView tv_tip_showextend;
    @BindView(R.id.tv_showextend)
    TextView tv_showextend;

    /**
     * Holds the auto-confirm countdown and the extend link. setBtnVisavle hides it on every call
     * and shows it only for an employer viewing status "2".
     */
    @BindView(R.id.ll_showextend)
    LinearLayout ll_showextend;
    @BindView(R.id.ll_complaint)
    LinearLayout ll_complaint;//投诉布局


    //职位详情
    private JobWantedDetailBean jobWantedDetailBean;
    /**
     * Application id taken from the "id" intent extra. getDetail sends it as "id"; the action
     * calls use the id from the loaded bean instead.
     */
    private String id;

    /**
     * Raw "isBoss" extra. Only the exact string "1" selects the employer layout, request branches
     * and buttons; any other value, including a missing extra, takes the applicant path.
     */
    private String isBoss;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_workway)
    TextView tvWorkway;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Shown only to the applicant at status "2". It opens the same type "5" popup as btnNot.
     */
    @BindView(R.id.btn_not_go)
    TextView btn_not_go;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    /**
     * Set by the btn_fine click before the payment screen opens and cleared in setBreachHandle's
     * onFinish. A PayPublishEvent therefore starts a breach request only while a payment begun
     * from this screen is pending.
     */
    private String jobWantedId;//进行违约支付操作的求职id

    /**
     * isBoss is read here, before onInit, so the layout choice and every later role check use the
     * same value: "1" loads the employer layout and anything else loads the applicant layout.
     */
    @Override
    protected void initContentView() {
        isBoss = getIntent().getStringExtra("isBoss");
        if ("1".equals(isBoss)) {
            setContentView(R.layout.activity_job_wanted_detail_boss);
        } else {
            setContentView(R.layout.activity_job_wanted_detail);
        }

    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice; it
     * pairs with the unregister in onDestroy. The id extra must be read before getDetail, because
     * the request sends it.
     */
    @Override
    protected void onInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();

        id = getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * Visible title bar with a black back arrow that finishes the activity, on a white background.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("详情", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    //获取职位详情
    private void getDetail() {
        // The loading dialog shown here is paired with dismissDialog in onFinish.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isBoss", isBoss);
        map.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_DETAIL, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------求职详情");
                // Replaces the previously loaded bean. Click handlers and setBtnVisavle always
                // read this latest copy.
                jobWantedDetailBean = GsonUtil.getGsonInstance().fromJson(json, JobWantedDetailBean.class);

                GlideUtil.showCirImage(jobWantedDetailBean.getData().getHeadImg(), ivLoginHead);
                tvName.setText(jobWantedDetailBean.getData().getUserName());
                // tvName's selected state switches its look by sex: "男" (male) leaves it
                // unselected and any other non-null value selects it. With no sex value, all of
                // its compound drawables are cleared.
                if (jobWantedDetailBean.getData().getSex() !=null){
                    if ("男".equals(jobWantedDetailBean.getData().getSex())){
                        tvName.setSelected(false);
                    }else {
                        tvName.setSelected(true);
                    }
                }else {
                    Drawable drawableLeft =null;
                    tvName.setCompoundDrawables(drawableLeft, null, null, null);
                }
                tvPhone.setText(jobWantedDetailBean.getData().getUserPhone());
                tvPrice.setText(jobWantedDetailBean.getData().getMoney());
                tvRemark.setText(jobWantedDetailBean.getData().getRemark());
                tvAddress.setText(jobWantedDetailBean.getData().getCity());

                tvJobTitle.setText(jobWantedDetailBean.getData().getJobTitle());

                tvWorkway.setText(jobWantedDetailBean.getData().getWorkWay());

                // information is a "|"-separated string, and the regex needs the escaped "\\|"
                // because a bare "|" would split between every character. Pieces equal to "男" or
                // "女", or starting with "http", are dropped and the rest become horizontal tags;
                // for example "a|女|httpfoo|b" yields ["a", "b"].
                if (StringUtils.isNotBlank(jobWantedDetailBean.getData().getInformation())) {
                    List<String> strings = new ArrayList<>();
                    String[] str = jobWantedDetailBean.getData().getInformation().split("\\|");
                    for (int i = 0; i < str.length; i++) {
                        if (!str[i].equals("男") && !str[i].equals("女") && !str[i].startsWith("http")) {
                            strings.add(str[i]);
                        }
                    }
                    JobWantedItemInfoAdapter jobWantedItemInfoAdapter = new JobWantedItemInfoAdapter(R.layout.item_job_wanted_iteminfo, strings);
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recycler.setAdapter(jobWantedItemInfoAdapter);
                }


                // The progress list gets both the schedule entries and the raw status string, so
                // the adapter can render each step relative to the current status.
                JobWantedProgressAdapter jobWantedProgressAdapter = new JobWantedProgressAdapter(R.layout.item_job_wanted_progress, jobWantedDetailBean.getData().getFrontScheduleVOList(), jobWantedDetailBean.getData().getStatus());
                recyclerStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerStatus.setAdapter(jobWantedProgressAdapter);

                // This must run after jobWantedDetailBean is assigned above, because every branch
                // reads its status and flags.
                setBtnVisavle();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Resets every action button to GONE and then shows a subset by role and status string. The
     * final isRenegeDispose check overrides btnFine for both roles, so a btnFine made visible in a
     * status branch stays visible only when renegeDispose is true.
     */
    private void setBtnVisavle() {
        btnInappropriate.setVisibility(View.GONE);
        btnAppropriate.setVisibility(View.GONE);
        btnReceive.setVisibility(View.GONE);
        btnNot.setVisibility(View.GONE);
        btnNotBoss.setVisibility(View.GONE);
        btnPhone.setVisibility(View.GONE);
        btnChat.setVisibility(View.GONE);
        btnFine.setVisibility(View.GONE);
        btnNotBoss.setVisibility(View.GONE);
        btn_cancel.setVisibility(View.GONE);
        btn_not_go.setVisibility(View.GONE);
        ll_showextend.setVisibility(View.GONE);
        if ("1".equals(isBoss)) {
            // Employer view: status "1" shows the inappropriate and appropriate buttons, and
            // status "2" shows receive, both reject buttons and the countdown row. Statuses "0"
            // and "3" through "6", and any other value, leave all actions hidden.
            if (jobWantedDetailBean.getData().getStatus().equals("0")) {
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("1")) {
                btnFine.setVisibility(View.GONE);
                btnInappropriate.setVisibility(View.VISIBLE);
                btnAppropriate.setVisibility(View.VISIBLE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("2")) {
                btnFine.setVisibility(View.GONE);
                btnReceive.setVisibility(View.VISIBLE);
                btnNot.setVisibility(View.VISIBLE);
                btnNotBoss.setVisibility(View.VISIBLE);
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                ll_showextend.setVisibility(View.VISIBLE);
                // restDay is concatenated into the tip as it is. The extend link appears only
                // while affirmCount is exactly "0", which matches the dialog text saying the time
                // can be extended only once.
                tv_tip_showextend.setText("剩" + jobWantedDetailBean.getData().getRestDay() + "自动确认接到员工");
                if ("0".equals(jobWantedDetailBean.getData().getAffirmCount())) {
                    tv_showextend.setVisibility(View.VISIBLE);
                } else {
                    tv_showextend.setVisibility(View.GONE);
                }

            } else if (jobWantedDetailBean.getData().getStatus().equals("3")) {
                btnFine.setVisibility(View.GONE);
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);

            } else if (jobWantedDetailBean.getData().getStatus().equals("4")) {
                btnFine.setVisibility(View.GONE);
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("5")) {
                btnFine.setVisibility(View.GONE);
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("6")) {
                btnFine.setVisibility(View.GONE);
                btnInappropriate.setVisibility(View.GONE);
                btnAppropriate.setVisibility(View.GONE);
                btnReceive.setVisibility(View.GONE);
                btnNot.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            }
        } else {
            // Applicant view: status "1" shows phone and chat only when isIsPhone and
            // isIsSmallTalk allow them, plus the cancel button. Status "2" shows btn_not_go, and
            // status "4" shows btnFine, subject to the override below; every other status shows
            // nothing.
            if (jobWantedDetailBean.getData().getStatus().equals("0")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("1")) {
                if (jobWantedDetailBean.getData().isIsPhone()) {
                    btnPhone.setVisibility(View.VISIBLE);
                }
                if (jobWantedDetailBean.getData().isIsSmallTalk()) {
                    btnChat.setVisibility(View.VISIBLE);
                }
                btnFine.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.VISIBLE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("2")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
                btn_not_go.setVisibility(View.VISIBLE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("3")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("4")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnFine.setVisibility(View.VISIBLE);
                btnNotBoss.setVisibility(View.GONE);
                btn_not_go.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("5")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            } else if (jobWantedDetailBean.getData().getStatus().equals("6")) {
                btnPhone.setVisibility(View.GONE);
                btnChat.setVisibility(View.GONE);
                btnFine.setVisibility(View.GONE);
                btnNotBoss.setVisibility(View.GONE);
            }

            //招聘投诉
            if (jobWantedDetailBean.getData().isComplaint()) {
                ll_complaint.setVisibility(View.VISIBLE);
            } else {
                ll_complaint.setVisibility(View.GONE);
            }
        }
        //是否显示违约处理按钮
        if (jobWantedDetailBean.getData().isRenegeDispose()) {
            btnFine.setVisibility(View.VISIBLE);
        } else {
            btnFine.setVisibility(View.GONE);
        }
    }


    //操作求职 id是 求职id
    private void operateJobWanted(final String id, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());
        map.put("isBoss", isBoss);
        map.put("type", type);
        map.put("id", id);
        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_OPERATE, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                //判断是否限制操作
                ApplyJobStatusBean applyJobStatusBean = GsonUtil.getGsonInstance().fromJson(json, ApplyJobStatusBean.class);
                // Restriction codes are checked only for the employer. "9000" shows the server
                // message as a long toast, and "9001" offers a dialog that leads to
                // JobBreachAdminListActivity; neither path reloads the detail. Any other response,
                // and every applicant response, broadcasts job_wanted_refresh and reloads.
                if ("1".equals(isBoss) && applyJobStatusBean.getData() != null && applyJobStatusBean.getData().getCode().equals("9000")) {
                    ToastUtil.showLong(getActivity(), applyJobStatusBean.getData().getMsg());
                } else if ("1".equals(isBoss) && applyJobStatusBean.getData() != null && applyJobStatusBean.getData().getCode().equals("9001")) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            startActivity(JobBreachAdminListActivity.class, null);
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
                    EventBus.getDefault().post(new JobWantedEvent("job_wanted_refresh", "求职处理刷新"));
                    getDetail();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Every case reads jobWantedDetailBean. Popup-based actions pass these type codes: cancel "9",
     * both applicant reject buttons "5", receive "4", employer reject "6", appropriate "3",
     * inappropriate "1".
     */
    @OnClick({R.id.btn_inappropriate, R.id.btn_fine, R.id.btn_appropriate, R.id.btn_receive, R.id.btn_not_boss, R.id.btn_not, R.id.btn_chat, R.id.btn_phone, R.id.tv_edit, R.id.ll_detail, R.id.tv_complaint, R.id.btn_not_go, R.id.btn_cancel, R.id.tv_showextend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fine:
                //违约金
                jobWantedId = jobWantedDetailBean.getData().getId();//记录待违约处理的求职id
                // The breach score passed to ScorePayActivity depends only on role: 600 for the
                // employer and 200 otherwise. The PayPublishEvent handler below reacts to the same
                // "breach_list_handle" code, using the jobWantedId recorded just above.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ScorePayActivity.class);
                if ("1".equals(isBoss)) {
                    intent.putExtra("breachScoreInt", 600);
                } else {
                    intent.putExtra("breachScoreInt", 200);
                }
                intent.putExtra("payType", "breach_list_handle");//表示来自违约列表处理的付款
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                //取消接单
                visablePopup(jobWantedDetailBean.getData().getId(), "9");

                break;
            case R.id.tv_edit:

                // Hands SubmitJobActivity the boss, job and application ids with the fixed module
                // code "recruit_cyzp" and the current remark, so the form opens prefilled for this
                // application.
                Bundle bundle1 = new Bundle();
                bundle1.putString("bossId", jobWantedDetailBean.getData().getBossId());
                bundle1.putString("jobId", jobWantedDetailBean.getData().getJobId());
                bundle1.putString("id", jobWantedDetailBean.getData().getId());
                bundle1.putString("modulesCode", "recruit_cyzp");
                bundle1.putString("remark", jobWantedDetailBean.getData().getRemark());
                startActivity(SubmitJobActivity.class, bundle1);

                break;
            case R.id.ll_detail:
                // Opens the job's own detail page using the same fixed module code as the edit
                // screen.
                WfUtil.toPageDetail(getActivity(), "recruit_cyzp", jobWantedDetailBean.getData().getJobId());
                break;
            case R.id.btn_not:
                //拒绝
                visablePopup(jobWantedDetailBean.getData().getId(), "5");
                break;
            case R.id.btn_not_go:
                visablePopup(jobWantedDetailBean.getData().getId(), "5");
                break;
            case R.id.btn_receive:
                //接单
                visablePopup(jobWantedDetailBean.getData().getId(), "4");
                break;
            case R.id.btn_not_boss:
                //拒绝
                visablePopup(jobWantedDetailBean.getData().getId(), "6");
                break;

            case R.id.btn_chat:
                //聊天
                gotoChat(jobWantedDetailBean.getData().getBossId());
                break;
            case R.id.btn_phone:
                //电话
                gotoPhone(jobWantedDetailBean.getData().getTel());
                break;
            case R.id.btn_appropriate:
                //合适
                visablePopup(jobWantedDetailBean.getData().getId(), "3");
                break;
            case R.id.btn_inappropriate:
                //不合适
                visablePopup(jobWantedDetailBean.getData().getId(), "1");
                break;
            case R.id.tv_complaint:
                //求职投诉
                Map<String, String> map = new HashMap<>();
                map.put("dimField", jobWantedDetailBean.getData().getId());
                map.put("userId", AppGlobal.getUser().getId());
                map.put("belongId", jobWantedDetailBean.getData().getId());
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN_BANDING + "?detail=" + GsonUtil.getGsonInstance().toJson(map));
                break;
            case R.id.tv_showextend:
                //延长操作时间
                CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                customDialog.setOnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operateJobWanted(jobWantedDetailBean.getData().getId(), "7");
                        customDialog.dismiss();

                    }
                });
                customDialog.setOkText("确定");
                customDialog.setTile("操作时间只能延长1次");
                customDialog.setTvTitle("温馨提示");
                customDialog.setCancelText("取消");
                customDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    //弹出操作列表
    private void visablePopup(final String id, final String type) {
        //判断是否是老板 或者员工
        boolean isBosss = false;
        // The popup takes a boolean role, so the "1" string check is repeated here. The type
        // chosen in the popup, not the button's type, is what gets sent, and it is always sent
        // with the id captured from the click.
        if ("1".equals(isBoss)) {
            isBosss = true;
        }
        JobWantedOperationPopup jobWantedOperationPopup = new JobWantedOperationPopup(getActivity(), isBosss, type);
        jobWantedOperationPopup.setOnClickListenter(new JobWantedOperationPopup.OnClickListenter() {
            @Override
            public void onClick(String typename) {
                operateJobWanted(id, typename);
            }
        });
        // isDestroyOnDismiss makes each click build and fully tear down its own popup instead of
        // reusing one.
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .asCustom(jobWantedOperationPopup)
                .show();
    }


    /**
     * Fetches the other user's profile first, so the IM user cache holds their name and portrait
     * before the private conversation opens. The same boss id serves as both the cache user id and
     * the conversation target.
     */
    private void gotoChat(final String userId) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, getActivity(), map, null,
                ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------");

                        RongYunUserInfo bean = GsonUtil.getGsonInstance().fromJson(json, RongYunUserInfo.class);

                        String id = userId;
                        String name = bean.getData().getUserName();
                        // A missing portrait becomes a null Uri rather than being passed to
                        // Uri.parse.
                        Uri url = bean.getData().getUserPortrait() == null ? null : Uri.parse(bean.getData().getUserPortrait());
                        UserInfo userInfo = new UserInfo(id, name, url);
                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);//刷新融云用户信息缓存
                        Conversation.ConversationType privateType = Conversation.ConversationType.PRIVATE;
                        String targetId = userId;

                        Bundle bundle = new Bundle();
                        bundle.putString("targetId", targetId);
                        bundle.putString("title", bean.getData().getUserName());
                        RouteUtils.routeToConversationActivity(getActivity(), privateType, targetId, bundle);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    //电话
    private void gotoPhone(String bossPhone) {
        // A blank string shows nothing. Otherwise the comma-separated numbers each become one
        // dialog entry, so "123,456" gives two choices, and the chosen entry goes to the
        // permission request.
        if (StringUtils.isNotBlank(bossPhone)) {
            List<String> data = new ArrayList<String>();
            String[] arr = bossPhone.split(",");
            for (int i = 0; i < arr.length; i++) {
                data.add(arr[i]);
            }
            CustomPhoneDialog dialog = new CustomPhoneDialog(getActivity(), data);
            dialog.setListener(new CustomPhoneDialog.OnClickListener() {
                @Override
                public void onClick(int position, String str) {
                    dialog.dismiss();
                    getCallPhonePermission(getActivity(), str);
                }
            });
            dialog.show();
        }
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE runtime permission, so the call is
     * placed only from the granted callback; a denial shows a short toast instead.
     */
    private void getCallPhonePermission(final Context context, final String phoneNum) {

        PermissionsUtil.getInstance().requestPermission(getActivity(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        callPhone(getActivity(), phoneNum);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.showShort(context, "权限被拒绝");
                    }
                }, false, new String[]{Manifest.permission.CALL_PHONE});

    }

    /**
     * Builds a tel: URI from the number as it is, and starts the call from the context passed in.
     */
    public void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        String CALL_NUM = phoneNum;
        Uri data = Uri.parse("tel:" + CALL_NUM);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Reacts only to "breach_list_handle" payments. The check is deferred with recycler.post to a
     * later main-thread turn, and a breach request is sent only while jobWantedId is non-blank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("breach_list_handle".equals(event.getCode())) {
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isNotBlank(jobWantedId)) {
                        setBreachHandle();
                    }
                }
            });
        }

    }

    /**
     * Only these two codes reload the detail. The job_wanted_refresh event this class posts itself
     * is ignored here, so its own broadcasts do not trigger a second getDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedEvent jobWantedEvent) {
        if ("JobWantedDetail_refresh".equals(jobWantedEvent.getCode())) {
            getDetail();
        } else if ("JobWantedDetailComplaint".equals(jobWantedEvent.getCode())) {//投诉消息
            getDetail();//刷新
        }
    }

    /**
     * Any JobWantedUserInfoEvent reloads the detail, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedUserInfoEvent jobWantedEvent) {
        getDetail();
    }

    //处理违约责任
    private void setBreachHandle() {
        ((BaseActivity) getActivity()).showDialog();
        // Sends the pending jobWantedId to the breach-handling endpoint. On success it broadcasts
        // job_wanted_refresh and reloads, so btnFine is re-evaluated from the server's new
        // isRenegeDispose.
        Map<String, String> map = new HashMap();
        map.put("id", "" + jobWantedId);
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_RENEGEDISPOSE, getActivity(), map, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------违约处理");
                        EventBus.getDefault().post(new JobWantedEvent("job_wanted_refresh", "求职处理刷新"));
                        getDetail();
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the id here means a later PayPublishEvent cannot repeat the
                        // breach request until btn_fine records a new one.
                        jobWantedId = null;
                        ((BaseActivity) getActivity()).dismissDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the guarded register in onInit, so the bus stops delivering
        // events to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
