/*
 * Shows the employer's paged list of job applications, lets the user act on each row, and reloads
 * the list after most actions. getPageList posts the page request and either replaces mData on
 * refresh or appends to it on load-more, then tells the adapter to redraw. The SpringView pull
 * gestures, initData, refreshData and every reloading result route through getPageList. Item
 * clicks open another screen, open the complaint web page, or send an operation code through
 * operateJobWanted after a confirm dialog or popup. The compensation button stores its row id in
 * jobWantedId and opens the payment screen; a later matching PayPublishEvent makes setBreachHandle
 * post that id and then clear it.
 */
package com.pridalix.wfus.fragment.jobwanted;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.JobWantedAdminAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.ApplyJobStatusBean;
import com.pridalix.wfus.been.JobWantedJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.JobWantedOperationPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职招聘fragment    (对应adapter  JobWantedAdminAdapter)
 */
public class JobWantedAdminFragment extends BaseTabFragment {
    /*状态*/
    private String status="";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Next page number to request: a refresh resets it to 1, and each successful refresh or
     * non-empty load-more adds one, so after the first refresh the next load-more asks for
     * current=2.
     */
    private int page = 1;                                           //默认页
    private JobWantedAdminAdapter jobWantedAdapter;
    /**
     * Id of the row whose compensation is pending. Only the compensation button sets it; every
     * item click and the end of the compensation request clear it, and onRefrensh checks it before
     * acting.
     */
    private String jobWantedId;
    /**
     * The same list instance is given to the adapter, and the code changes it in place, then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<JobWantedJson.DataBean.RecordsBean> mData = new ArrayList<>();
    JobWantedJson.DataBean.RecordsBean data = null;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_job_wanted_list;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {
        // Guarded so a repeated initView call does not register twice; unregistering happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSpring();

        jobWantedAdapter = new JobWantedAdminAdapter(R.layout.item_job_wanted_admin, mData);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(jobWantedAdapter);
        recycler.setNestedScrollingEnabled(false);

        jobWantedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared on every click, so only a compensation click leaves an id for the
                // payment event, and pressing any other button drops a pending one.
                jobWantedId = null;
                if (view.getId() == R.id.btn_fine) {                //赔偿别人
                    jobWantedId = mData.get(position).getId();

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScorePayActivity.class);
                    // Passes a fixed 600 as breachScoreInt; payType is the same code onRefrensh
                    // later matches before starting the compensation request.
                    intent.putExtra("breachScoreInt", 600);
                    intent.putExtra("payType", "breach_list_handle");
                    startActivity(intent);
                } else if (view.getId() == R.id.btn_detail) {               //看详情
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JobWantedActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    // Sends isBoss "1", the same value operateJobWanted uses for its own requests.
                    intent.putExtra("isBoss", "1");
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_showextend) {             //延长操作时间     7
                    // Extending needs confirmation: only the OK button sends code "7", and cancel
                    // just closes the dialog.
                    CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            operateJobWanted(mData.get(position).getId(), "7");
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
                } else if (view.getId()==R.id.tv_complaint){              //投诉
                    // The complaint page receives the row id twice, as dimField and belongId, plus
                    // the current user id, serialized to JSON and appended as the detail query
                    // parameter.
                    Map<String, Object> params = new HashMap<>();
                    params.put("dimField", mData.get(position).getId());
                    params.put("userId", AppGlobal.getUser().getId());
                    params.put("belongId",  mData.get(position).getId());

                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN_BANDING + "?detail=" + GsonUtil.getGsonInstance().toJson(params));
                } else {
                    JobWantedOperationPopup operationPopup = null;
                    // The remaining buttons map to codes 3, 1, 4, 5 or 6; any other id leaves type
                    // empty, and the popup still opens with it.
                    String type="";

                    switch (view.getId()) {
                        case R.id.btn_appropriate:
                            type = "3";
                            break;
                        case R.id.btn_inappropriate:
                            type = "1";
                            break;
                        case R.id.btn_receive:
                            type = "4";
                            break;
                        case R.id.btn_not:
                            type = "5";
                            break;
                        case R.id.btn_not_boss:
                            type = "6";
                            break;
                    }
                    // The popup is built with the chosen code, but the type actually sent is the
                    // one its callback supplies, which shadows the local variable.
                    operationPopup = new JobWantedOperationPopup(getActivity() //弹窗选择
                            , true, type);

                    operationPopup.setOnClickListenter(new JobWantedOperationPopup.OnClickListenter() {
                        @Override
                        public void onClick(String type) {
                            operateJobWanted(mData.get(position).getId(), type);
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asCustom(operationPopup)
                            .show();
                }

            }
        });
    }

    /**
     * 操作求职列表
     *
     * @param id
     * @param type
     */
    private void operateJobWanted(String id, String type) {
        // The id and type come from the clicked row and button; isBoss goes as "1" here, while the
        // list request sends "true".
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());
        map.put("isBoss", "1");
        map.put("type", type);
        map.put("id", id);

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_OPERATE, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------列表");
                ApplyJobStatusBean applyJobStatusBean = GsonUtil.getGsonInstance().fromJson(response, ApplyJobStatusBean.class);

                // Each branch tests getData() for null first, so a missing data object falls
                // through to the reload branch; code 9000 only shows the server message as a long
                // toast and does not reload.
                if (applyJobStatusBean.getData() != null && applyJobStatusBean.getData().getCode().equals("9000")) {   //报名提示
                    ToastUtil.showLong(getActivity(), applyJobStatusBean.getData().getMsg());
                } else if (applyJobStatusBean.getData() != null && applyJobStatusBean.getData().getCode().equals("9001")) {  //有违约行为，操作被限制

                    // Code 9001 leaves the list as it is and offers a dialog whose OK button opens
                    // the breach list screen.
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

                    // Any other outcome, including a null data object, reloads from page 1 so the
                    // row shows its new state.
                    getPageList(true);

                }
            }

            // A failed operation changes nothing on screen.
            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void initData() {

        // First load; it sends whatever status has been set by this point.
        getPageList(true);
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from page 1; pull-up appends the next page.
                getPageList(true);
            }

            /**
             * 上拉加载
             */
            @Override
            public void onLoadmore() {
                getPageList(false);
            }
        });
    }

    /**
     * 获取对应的列表集合
     *
     * @param refresh
     */
    private void getPageList(boolean refresh) {
        // A refresh restarts at page 1 and re-enables the footer that an earlier empty load-more
        // may have turned off.
        if (refresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> params = new HashMap<>();
        // Asks for 20 records per page, with current counting from 1.
        params.put("current", "" + page);
        params.put("isBoss", "true");
        params.put("status", status);
        params.put("userId", AppGlobal.getUser().getId());
        params.put("size", "20");

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_GETPAGELIST, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------获取求职列表");
                JobWantedJson jobWantedJson = GsonUtil.getGsonInstance().fromJson(response, JobWantedJson.class);

                // A refresh replaces the whole list and moves page to 2, even when it comes back
                // empty.
                if (refresh) {
                    mData.clear();//刷新
                    mData.addAll(jobWantedJson.getData().getRecords());
                    page++;//页数加一
                } else {
                    // An empty load-more turns the footer off and leaves page unchanged. For
                    // example, with 45 rows, loads of 20, 20 and 5 bring page to 4, and the
                    // request for page 4 returns nothing, so paging stops until the next refresh.
                    if (jobWantedJson.getData().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);//关闭上拉加载
                    } else {
                        mData.addAll(jobWantedJson.getData().getRecords());
                        page++;
                    }
                }
                jobWantedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            // onFinish runs after both success and error. It stops the spring animation and
            // re-evaluates the empty layout either way, while the views are bound. mSpring can
            // be null once the view is unbound.
            @Override
            public void onFinish() {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                    initEmpty();
                }
            }
        });

    }

    /**
     * Shows the empty layout instead of the list when mData has no rows. It touches the views
     * directly, so its caller in onFinish runs it only after checking that mSpring is still bound.
     */
    protected void initEmpty() {        //设置无数据时布局
        if (mData == null || mData.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the filter used by later list requests. It triggers no reload by itself, so a
     * caller that changes it after the first load also needs refreshData.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Acts only on the breach_list_handle code, the payType the compensation button sent, and
        // only while a row id is pending; any other event is dropped.
        if ("breach_list_handle".equals(event.getCode()) && StringUtils.isNotBlank(jobWantedId)) {
            // Posting to the list's message queue starts the request after the current event
            // dispatch returns.
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    setBreachHandle();
                }
            });
        }
    }

    /**
     * 赔偿
     */
    private void setBreachHandle() {
        ((BaseActivity) getActivity()).showDialog();

        // The host must be a BaseActivity because of the cast above; the request carries only the
        // pending id.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + jobWantedId);

        // Tagged with the activity, unlike the other requests here, which pass the fragment.
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_RENEGEDISPOSE, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------违约处理");
                // On success the list reloads from page 1 so the handled row shows its new state.
                getPageList(true);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onFinish() {
                // Cleared on success or failure, so a later payment event finds no pending id and
                // is ignored until the compensation button is pressed again.
                jobWantedId = null;
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
    }



    /**
     * 刷新数据
     */
    public void refreshData() {
        // Public entry for reloading from page 1, for example after setStatus.
        getPageList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
