/*
 * Shows a paged, pull-to-refresh list of the logged-in user's records, fetched from the page-list
 * endpoint with isBoss set to false and an optional status filter. getPageList fills mData, the
 * list the adapter reads, and its onFinish then stops the spring animation and switches between
 * the list and the empty layout. Row buttons lead to a server operation that reloads the list, a
 * chat that first loads the other user's profile, a phone call behind a runtime permission, or a
 * fine payment. For the fine, the tapped row's id is kept in jobWantedId until a PayPublishEvent
 * with the matching code triggers setBreachHandle. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.pridalix.wfus.fragment.jobwanted;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedListActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.JobWantedAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.JobWantedJson;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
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

/**
 * Host screens can set status, call refreshData, and read the shared mData only through the
 * adapter. The breach icon shows only inside JobBreachListActivity.
 */
public class JobWantedFragment extends BaseTabFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_breach)
    ImageView ivBreach;

    /**
     * Next page number to request. It starts at 1, is reset on refresh, and is raised only after a
     * page arrives with records. For example, after a refresh loads page 1, page becomes 2, so the
     * next load-more sends current=2.
     */
    private int page = 1;
    private JobWantedAdapter jobWantedAdapter;
    /**
     * Sent as the status filter on every page request. The empty default is sent as is, and
     * changing it through setStatus does not reload by itself.
     */
    private String status = "";
    /**
     * Id of the row whose fine is being paid. It is set only by the fine button and cleared at the
     * start of every row click and in setBreachHandle's onFinish. While it is blank, payment
     * events are ignored.
     */
    private String jobWantedId;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced. Row clicks index into it by adapter position.
     */
    List<JobWantedJson.DataBean.RecordsBean> mData = new ArrayList<>();

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_job_wanted_list;
    }

    @Override
    protected void initView(View view) {
        // The check prevents the exception EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initSpring();
        if (getActivity() instanceof JobBreachListActivity) {
            ivBreach.setVisibility(View.VISIBLE);
        }

        jobWantedAdapter = new JobWantedAdapter(R.layout.item_job_wanted, mData);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(jobWantedAdapter);
        recycler.setNestedScrollingEnabled(false);

        jobWantedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears any fine still pending, so a payment finishing later cannot act on a row
                // tapped earlier; only the fine case sets it again.
                jobWantedId = null;
                switch (view.getId()) {
                    case R.id.btn_not_go://不去上班
                        // The popup reports a type string through its listener, and
                        // operateJobWanted sends that string, not the constructor argument, as the
                        // operation type.
                        JobWantedOperationPopup notGoPopup = new JobWantedOperationPopup(getActivity(), false, "5");
                        notGoPopup.setOnClickListenter(new JobWantedOperationPopup.OnClickListenter() {
                            @Override
                            public void onClick(String type) {
                                operateJobWanted(mData.get(position).getId(), type);
                            }
                        });
                        new XPopup.Builder(getActivity())
                                .isDestroyOnDismiss(true)
                                .asCustom(notGoPopup)
                                .show();
                        break;
                    case R.id.btn_cancel://取消报名
                        JobWantedOperationPopup cancelPopup = new JobWantedOperationPopup(getActivity(), false, "9");
                        cancelPopup.setOnClickListenter(new JobWantedOperationPopup.OnClickListenter() {
                            @Override
                            public void onClick(String type) {
                                operateJobWanted(mData.get(position).getId(), type);
                            }
                        });
                        new XPopup.Builder(getActivity())
                                .isDestroyOnDismiss(true)
                                .asCustom(cancelPopup)
                                .show();
                        break;
                    case R.id.btn_chat://联系老板
                        gotoChat(mData.get(position).getBossId());
                        break;
                    case R.id.btn_phone://电话
                        gotoPhone(mData.get(position).getTel());
                        break;
                    case R.id.btn_detail://查看详情
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), JobWantedActivity.class);
                        intent.putExtra("id", mData.get(position).getId());
                        // "0" marks the viewer as not the boss, matching the isBoss value used in
                        // the list query.
                        intent.putExtra("isBoss", "0");
                        startActivity(intent);
                        break;
                    case R.id.tv_complaint://我要投诉
                        Map<String, String> complain = new HashMap<>();
                        // The row id fills both dimField and belongId. The map is turned into JSON
                        // by Gson and appended as the detail query parameter of the complaint web
                        // page.
                        complain.put("dimField", mData.get(position).getId());
                        complain.put("userId", AppGlobal.getUser().getId());
                        complain.put("belongId", mData.get(position).getId());
                        WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN_BANDING
                                + "?detail=" + GsonUtil.getGsonInstance().toJson(complain));
                        break;
                    case R.id.btn_fine:
                        //罚款
                        Intent intentFine = new Intent();
                        // Remembers the row before leaving for payment. The result comes back as a
                        // PayPublishEvent that onRefrensh checks against this id.
                        jobWantedId = mData.get(position).getId();
                        intentFine.setClass(getActivity(), ScorePayActivity.class);
                        intentFine.putExtra("breachScoreInt", 200);
                        // This payType must equal the code onRefrensh compares against, or the
                        // breach is never handled after payment.
                        intentFine.putExtra("payType", "breach_list_handle");
                        startActivity(intentFine);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread because setBreachHandle shows a dialog and touches views. Events
     * from other payment flows, or events arriving with no pending id, do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("breach_list_handle".equals(event.getCode()) && StringUtils.isNotBlank(jobWantedId)) {
            setBreachHandle();
        }
    }

    private void setBreachHandle() {
        ((BaseActivity) getActivity()).showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + jobWantedId);

        OkUtil.postRequestResult(ApiConstant.WORKBINDING_RENEGEDISPOSE,
                this.getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------违约处理");
                        // After the server accepts the breach handling, the list reloads from page
                        // 1 and the host's violation count is refreshed. JobWantedListActivity is
                        // called directly, while JobBreachListActivity is told through a
                        // JobWantedEvent.
                        getPageList(true);
                        recycler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() instanceof JobWantedListActivity) {
                                    ((JobWantedListActivity) getActivity()).getViolationNum();
                                } else if (getActivity() instanceof JobBreachListActivity) {
                                    EventBus.getDefault().post(new JobWantedEvent("job_wanted_refresh","求职处理刷新"));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                        // Cleared whether the request succeeded or failed, so a repeated payment
                        // event cannot resend the same id.
                        jobWantedId = null;
                        ((BaseActivity) getActivity()).dismissDialog();
                    }
                });
    }

    /**
     * 跳转聊天
     *
     * @param userId
     */
    private void gotoChat(String userId) {
        // Loads the other user's name and portrait from the server first, so the chat screen opens
        // with them already in the RongCloud cache.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO,
                this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        RongYunUserInfo rongYunUserInfo = GsonUtil.getGsonInstance().fromJson(json, RongYunUserInfo.class);
                        UserInfo rySingleUser = new UserInfo(
                                userId, rongYunUserInfo.getData().getUserName(),
                                rongYunUserInfo.getData().getUserPortrait() == null ? null
                                        : Uri.parse(rongYunUserInfo.getData().getUserPortrait()));
                        RongUserInfoManager.getInstance().refreshUserInfoCache(rySingleUser);
                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                        String targetId = userId;
                        String title = rongYunUserInfo.getData().getUserName();//聊天的页面左上角的Title
                        Bundle bundle = new Bundle();
                        bundle.putString("targetId", targetId);
                        bundle.putString("title", title);
                        RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 跳转电话
     *
     * @param phones
     */
    private void gotoPhone(String phones) {
        // A blank phone field does nothing. A comma-separated value gives one dialog entry per
        // part, for example "111,222" gives two entries.
        if (StringUtils.isNotBlank(phones)) {
            List<String> phoneData = new ArrayList<>();
            String str[] = phones.split(",");
            for (int i = 0; i < str.length; i++) {
                phoneData.add(str[i]);
            }
            CustomPhoneDialog dialog = new CustomPhoneDialog(getContext(), phoneData);
            dialog.setListener(new CustomPhoneDialog.OnClickListener() {
                @Override
                public void onClick(int position, String str) {
                    // The chosen number is only dialed after the CALL_PHONE permission request is
                    // granted.
                    dialog.dismiss();
                    getCallPhonePermission(getContext(), str);
                }
            });
            dialog.show();
        }
    }

    private void getCallPhonePermission(final Context context, String phoneNum) {
        // The context parameter is used only for the denial toast; the grant path reads
        // getContext() again when the callback fires.
        PermissionsUtil.getInstance().requestPermission(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                callPhone(getContext(), phoneNum);
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.showShort(context, "权限被拒绝");
            }
        }, false, new String[]{Manifest.permission.CALL_PHONE});
    }

    public void callPhone(Context context, String phoneNum) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getPageList(true);
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);//设置跟随样式
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getPageList(true);
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses the current page value without resetting it, so it requests the
                // page after the last one that returned records.
                getPageList(false);
            }
        });
    }

    /**
     * 操作我的的分享求职  放鸽子  终止  不去上班
     *
     * @param id
     */
    private void operateJobWanted(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppGlobal.getUser().getId());
        params.put("isBoss", "0");
        params.put("type", type);
        params.put("id", id);
        // On success the list reloads from page 1 so the row shows its new state. Errors are not
        // reported to the user.
        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_OPERATE,
                this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------员工放鸽子");
                        getPageList(true);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取数据
     */
    private void getPageList(boolean isRefresh) {
        // A refresh also turns the footer back on, in case an earlier empty load-more had disabled
        // it.
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("current", page + "");
        params.put("isBoss", "false");
        params.put("status", status);
        params.put("userId", AppGlobal.getUser().getId());
        // Pages hold 20 records.
        params.put("size", "20");

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_GETPAGELIST,
                this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------获取求职列表");
                        JobWantedJson jobWantedJson = GsonUtil.getGsonInstance().fromJson(json, JobWantedJson.class);
                        // A refresh replaces the list and moves page to 2. A load-more that
                        // returns no records shows a toast, disables the footer and leaves page
                        // unchanged. Any other load-more appends the records and advances page.
                        if (isRefresh) {
                            mData.clear();
                            mData.addAll(jobWantedJson.getData().getRecords());
                            page++;
                        } else if (jobWantedJson.getData().getRecords().size() == 0) {
                            ToastUtil.showShort(getActivity(), "到底了");
                            mSpring.setEnableFooter(false);
                        } else {
                            mData.addAll(jobWantedJson.getData().getRecords());
                            page++;
                        }
                        jobWantedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                        // The views can already be null here, because unbinding sets them to null
                        // if the fragment's views are gone before the response arrives.
                        if (null != mSpring) {
                            mSpring.onFinishFreshAndLoad();
                        }
                        if (null != llEmpty) {
                            initEmpty();
                        }
                    }
                });
    }

    /**
     * 显示空布局
     */
    protected void initEmpty() {
        // The empty layout and the list are shown in turn, so exactly one of them is visible after
        // each load.
        if (mData == null || mData.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData() {
        // Public entry for the host to reload from the first page, for example after calling
        // setStatus.
        getPageList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    public void setStatus(String status){
        // Only stores the filter; the next getPageList call sends it.
        this.status = status;
    }
}
