/*
 * Shows a paged list of job lock bindings with summary counts, and lets the user act on each item
 * through popups that post status changes to the server. Each successful change, pull-to-refresh
 * and refresh event from other screens goes back through queryData, which rebuilds page 1 or
 * appends the next page via refreshNetData. The fragment shares its data list with the adapter and
 * keeps the current page in a field. It also reads isBoss and bindingOrderId, which the host sets
 * through setters; isBoss is copied into the adapter when the views are built, so it must be set
 * first. EventBus registration at view creation is paired with unregistering, and with cancelling
 * tagged requests, in onDestroy.
 */
package com.pridalix.wfus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.BreachListActivity;
import com.pridalix.wfus.activity.Lockjob.CompensateActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.EditWorkCodeActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.SetSuccessActivity;
import com.pridalix.wfus.adapter.LockJobListAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.EditLockCodeBean;
import com.pridalix.wfus.been.LockJobJson;
import com.pridalix.wfus.been.Work;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.ProgressDialog;
import com.pridalix.wfus.view.popupwindow.BoundBreachPopup;
import com.pridalix.wfus.view.popupwindow.BoundConfirmPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockJobListFragment extends LazyFragment {

    RelativeLayout rl_breach;

    RecyclerView recycler;

    private TextView tv_breach_num;
    private TextView tv_agree_num;
    private TextView tv_lock_num;
    private TextView tv_pending;
    private TextView tv_code;
    TextView tv_edit;
    private LinearLayout llEmpty;
    SpringView mSpring;
    /**
     * Backing list for the adapter. refreshNetData replaces it with each page-1 result and appends
     * later pages to it, so item click handlers index into whichever list is current.
     */
    List<Work> data = new ArrayList<>();

    private LockJobListAdapter adapter;
    private boolean isBoss = false;
    /**
     * Sent as the id parameter only with page-1 queries; load-more requests leave it out.
     */
    private String bindingOrderId;
    /**
     * 1-based page number. queryData moves it before each request, and onError rolls back a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Created lazily by showDialog and reused for every later request.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_lockjob_list);
        // Guarded because EventBus rejects registering the same subscriber twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        rl_breach = (RelativeLayout) findViewById(R.id.rl_breach);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        tv_breach_num = (TextView) findViewById(R.id.tv_breach_num);
        tv_agree_num = (TextView) findViewById(R.id.tv_agree_num);
        tv_lock_num = (TextView) findViewById(R.id.tv_lock_num);
        tv_pending = (TextView) findViewById(R.id.tv_pending);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mSpring = (SpringView) findViewById(R.id.m_spring);
        // isBoss is a primitive passed by value, so setBoss must be called before this runs for
        // the adapter to see it.
        adapter = new LockJobListAdapter(R.layout.item_lock_job, data, isBoss);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EditWorkCodeActivity.class);
                // Boss mode maps to visableType 1, otherwise 0; the code passed is whatever
                // tv_code shows at click time.
                intent.putExtra("visableType", isBoss ? 1 : 0);
                intent.putExtra("lockCode", tv_code.getText().toString());
                getActivity().startActivity(intent);
            }
        });
        rl_breach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BreachListActivity.class);
                intent.putExtra("isBoss", isBoss);
                getActivity().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action buttons map to status codes: tv_relieve 1, tv_not 2, tv_receive 3,
                // tv_refuse 4. tv_compensate and tv_showextend open their own dialogs instead.
                switch (view.getId()) {
                    case R.id.tv_compensate:
                        BoundBreachPopup popup = new BoundBreachPopup(getActivity());
                        popup.setOnPopupItemClickListener(new BoundBreachPopup.OnPopupItemClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                // tv_ok in the popup pays by score through queryScoreData; any
                                // other clicked view opens CompensateActivity for the same binding
                                // order.
                                if (view.getId() == R.id.tv_ok) {
                                    String id = data.get(position).getId();
                                    queryScoreData(id);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), CompensateActivity.class);
                                    intent.putExtra("bindingOrderId", data.get(position).getId());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                        new XPopup.Builder(getActivity())
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(true)
                                .enableDrag(true)
                                .asCustom(popup)
                                .show();
                        break;
                    case R.id.tv_relieve:
                        setBoundConfirm(data.get(position).getId(), "1");
                        break;
                    case R.id.tv_not:
                        setBoundConfirm(data.get(position).getId(), "2");
                        break;
                    case R.id.tv_receive:
                        setBoundConfirm(data.get(position).getId(), "3");
                        break;
                    case R.id.tv_refuse:
                        setBoundConfirm(data.get(position).getId(), "4");
                        break;
                    case R.id.tv_showextend:
                        final CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                        customDialog.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the extension request and closes the dialog without
                                // waiting for the reply; the request shows its own progress
                                // dialog.
                                extendAutoConfirmTime(data.get(position).getId());
                                customDialog.dismiss();
                            }
                        });
                        customDialog.setOkText("确定");
                        // Hides the cancel button, leaving OK as the only button.
                        customDialog.setCancelVisibility(false);
                        customDialog.setTile("操作时间只能延长1次");
                        customDialog.setTvTitle("温馨提示");
                        customDialog.show();
                        break;
                }
            }
        });
        initSpring();
        queryData(false);
    }
    /**
     * Posts the binding id to extend its auto-confirm time. onFinish dismisses the progress dialog
     * after both success and error, and success reloads page 1 so the item shows its new state.
     */
    private void extendAutoConfirmTime(String id) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkUtil.postRequestResult(ApiConstant.MINE_LOCKJOB_EXTENDAUTOCONFIRMTIME, getActivity(), params, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShort(getActivity(), "提交成功");
                        queryData(false);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }
    /**
     * Uses the host BaseActivity's dialog instead of this fragment's, so the host must be a
     * BaseActivity. The id is appended directly to the SCORE_PAID path. A non-null parse of the
     * reply counts as success, which reloads page 1 and opens SetSuccessActivity with visableType
     * 1.
     */
    private void queryScoreData(String id) {
        ((BaseActivity) getActivity()).showDialog();
        OkUtil.getRequets(ApiConstant.SCORE_PAID + id, "积分赔付",
                null, new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        ((BaseActivity) getActivity()).dismissDialog();
                        String string = response.body().data;
                        ResponseBean<Object> net2 = ParseUtil.parseNet2(string, new TypeToken<ResponseBean<Object>>() {
                        });
                        if (net2 != null) {
                            ToastUtil.showShort(getActivity(), "提交成功");
                            queryData(false);
                            Intent intent = new Intent();
                            intent.putExtra("visableType", 1);
                            intent.setClass(getActivity(), SetSuccessActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        ((BaseActivity) getActivity()).dismissDialog();
                    }
                });
    }

    /**
     * Shows a confirm popup for the given status. The status travels as a string to the popup and
     * is parsed back to an int for queryBoundData; for example, "4" from tv_refuse becomes status
     * "4" in the request body.
     */
    private void setBoundConfirm(String id, String status) {
        BoundConfirmPopup popup = new BoundConfirmPopup(getActivity(), status);
        popup.setOnPopupItemClickListener(new BoundConfirmPopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view) {
                queryBoundData(id, Integer.parseInt(status));
            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(false)
                .autoFocusEditText(true)
                .enableDrag(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initSpring() {
        // Custom header for pull-down and the library's default footer for pull-up loading.
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));

        mSpring.setType(SpringView.Type.FOLLOW);

        // Pull-down reloads page 1; pull-up requests the next page.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryData(false);
            }

            @Override
            public void onLoadmore() {
                queryData(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 请求数据
     *
     * @param isMore
     */
    private void queryData(boolean isMore) {
        // The raw map is serialized into a JSON body by Gson. Example: with page at 2 and isMore
        // true, current becomes "3"; with isMore false it resets to "1".
        Map map = new HashMap();
        if (isMore) page++;
        else page = 1;
        map.put("current", page + "");
        map.put("keyword", "");
        // The key is used as written; the value is "true" or "false" taken from isBoss on every
        // call.
        map.put("isBoos", isBoss + "");
        map.put("size", "20");
        if (bindingOrderId != null && !isMore) {
            map.put("id", bindingOrderId);
        }
        map.put("userId", AppGlobal.getUser().getId());
        Gson gson = new Gson();
        String s = gson.toJson(map);
        OkUtil.postRequest(ApiConstant.JOB_BOUND_LIST, getActivity(), null,
                s, new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // Ends the refresh or load-more animation before parsing, so it stops even
                        // when the body does not parse into a DataBean.
                        if (mSpring != null) {
                            mSpring.onFinishFreshAndLoad();
                        }
                        String string = response.body().data;
                        LockJobJson.DataBean dataBean = ParseUtil.parseNet(string, new TypeToken<ResponseBean<LockJobJson.DataBean>>() {
                        });
                        if (dataBean != null) {
                            refreshNetData(dataBean.getPaging().getRecords(), isMore);
                            tv_lock_num.setText(dataBean.getLockNumber() + "");
                            tv_breach_num.setText(dataBean.getRenegeNumber() + "");
                            tv_agree_num.setText(dataBean.getCreditNumber() + "");
                            // A blank lock code leaves the current text in place, such as a code
                            // set earlier by the EditLockCodeBean event.
                            if (StringUtils.isNotBlank(dataBean.getLockCode())) {
                                tv_code.setText(dataBean.getLockCode() + "");
                            }
                            // The pending label shows only when the renege count is above zero: 0
                            // hides it and 1 shows it.
                            if (dataBean.getRenegeNumber() > 0) {
                                tv_pending.setVisibility(View.VISIBLE);
                            } else {
                                tv_pending.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        // Undoes the increment so the next pull-up asks for the same page again; a
                        // failed page-1 query leaves page at 1.
                        if (isMore) page--;
                        if (mSpring != null) {
                            mSpring.onFinishFreshAndLoad();
                        }
                        super.onError(response);
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refreshNetData(List<Work> data, boolean flag) {
        // Skips all list and view updates once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        if (!flag) {
            // On a fresh load, the first item gets the more-view flag, the list is replaced and
            // the footer is re-enabled after any earlier end of list. The empty view is then
            // updated from the new list.
            if (data.size() > 0) data.get(0).setMoreView(true);
            this.data = data;
            adapter.setNewData(data);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            if (data != null && data.size() > 0) {
                this.data.addAll(data);
                adapter.setNewData(this.data);
            } else {
                // A null or empty next page marks the end. The footer stays disabled until the
                // next page-1 load enables it, and page keeps its incremented value until that
                // reload resets it to 1.
                ToastUtil.showShort(getActivity(), "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    /**
     * Switches between the empty layout and the list based on the current data field, so it must
     * run after data is replaced.
     */
    protected void initEmpty() {
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the views are created to reach the adapter; later calls still change
     * the flag that queryData sends.
     */
    public void setBoss(boolean boss) {
        isBoss = boss;
    }

    /**
     * 绑定合同同意拒绝
     */
    private void queryBoundData(String id, int type) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("status", type + "");
        Gson gson = new Gson();
        String s = gson.toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.BOUND_CHANGE, getActivity(), null,
                s, new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        if (mSpring != null) {
                            mSpring.onFinishFreshAndLoad();
                        }
                        dismissDialog();
                        String string = response.body().data;
                        Object object = ParseUtil.parseNet2(string, new TypeToken<ResponseBean<Object>>() {
                        });
                        if (object != null) {
                            ToastUtil.showShort(getActivity(), "提交成功");
                            queryData(false);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        if (mSpring != null) {
                            mSpring.onFinishFreshAndLoad();
                        }
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }

    /**
     * Updates the displayed lock code from an edit event without reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(EditLockCodeBean event) {
        tv_code.setText(event.getData().getNewLockCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobLockEvent event) {
        // Only this event code triggers a reload. The post defers queryData to a later pass of the
        // main thread through tv_edit's message queue.
        if ("is_compensate_refresh".equals(event.getCode())) {
            tv_edit.post(new Runnable() {
                @Override
                public void run() {
                    queryData(false);
                }
            });
        }
    }

    /**
     * Read on every page-1 query, so setting it before the next refresh is enough.
     */
    public void setBindingOrderId(String bindingOrderId) {
        this.bindingOrderId = bindingOrderId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this fragment, then unregisters from EventBus
        // if registered.
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);    //反注册EventBus
    }

    public void showDialog() {
        showDialog("加载中");
    }

    /**
     * The dialog is built once with the first text and reused afterwards, so a different cont has
     * no effect after the first call.
     */
    protected void showDialog(String cont) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), cont);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog exists or it is not showing, so it can be called without a
        // matching showDialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
