/*
 * Runs a three-step self-check: network availability, runtime permissions and a version request to
 * the server. The user can then copy a text report of the results. The rows are built once, in a
 * fixed order, and each step sets its row's status field and notifies the adapter. startTest runs
 * all three steps. The first two finish at once; the request finishes in its callback, which also
 * shows the result panel. Row buttons retry the permission request or the server request, and the
 * copy button builds the report from row statuses, live permission state and the last request
 * result.
 */
package com.pridalix.wfus.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.telberia.library.utils.AcNetStateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ProblemTestAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ProblemTestBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.update.UpdateAppUtil;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.OtherAppUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题自助测试
 */
public class ProblemTestActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * By construction, index 0 is the network row, 1 the permission row and 2 the data request
     * row. The copy report reads indexes 0 and 2 directly, so this order must be kept.
     */
    private List<ProblemTestBean> data = new ArrayList<>();
    private ProblemTestAdapter adapter;
    private Animation rotateAnimation;
    /**
     * startTest checks the whole array, and the permission row's button requests it. The report
     * reads entries 1 to 3 one by one.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Rebuilt on each copy from the live permission state, not from the permission row's status.
     */
    private String permissionStatus;
    /**
     * Holds the latest request outcome: the response text on success, the error message on
     * failure, or the no-network note. It stays unset until a request has finished.
     */
    private String requestResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_problem_test);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initRecyclerView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("设置", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initRecyclerView() {
        // Each row starts with status 0, which is none of the LOADING, SELECTED_FAIL or SELECTED
        // constants.
        data.add(new ProblemTestBean(R.mipmap.me_szwtzd_icon_wangluo_default, R.mipmap.me_szwtzd_icon_wangluo_selected, "网络诊断", "网络环境异常请检查手机网络/WiFi是否能正常联网", "网络环境正常", 0, ""));
        data.add(new ProblemTestBean(R.mipmap.me_szwtzd_icon_quanxian_default, R.mipmap.me_szwtzd_icon_quanxian_selected, "权限诊断", "系统权限未启用", "系统权限已启用", 0, "重新获取"));
        data.add(new ProblemTestBean(R.mipmap.me_szwtzd_icon_shuju_default, R.mipmap.me_szwtzd_icon_shuju_selected, "数据请求", "数据请求结果异常", "请求结果正常", 0, "重新请求"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        // The same animation instance is passed to the adapter for use across the rows.
        adapter = new ProblemTestAdapter(R.layout.item_problem_test, data, rotateAnimation);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are matched by their title text. Renaming a title in initRecyclerView means
                // changing these comparisons and the ones in startTest too.
                if (data.get(position).getTitle().equals("权限诊断"))
                    PermissionsUtil.getInstance().requestPermission(getActivity(), new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permission) {
                            // The permission callbacks set the final status directly. Unlike the
                            // request row, this row shows no loading state first.
                            data.get(position).setStatus(SELECTED);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void permissionDenied(String[] permission) {
                            data.get(position).setStatus(SELECTED_FAIL);
                            adapter.notifyDataSetChanged();
                            ToastUtil.showShort(getActivity(), "权限被拒绝");
                        }
                    }, false, permissions);
                else if (data.get(position).getTitle().equals("数据请求")) {
                    // The request row shows the loading state; getAPPServerVersion then settles it
                    // and updates requestResult.
                    data.get(position).setStatus(LOADING);
                    adapter.notifyDataSetChanged();
                    getAPPServerVersion(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_success, R.id.btn_refresh, R.id.btn_start})
    public void onClick(View view) {
        String logInPhone;
        String networkStatus;
        String isFailStatus;
        switch (view.getId()) {
            case R.id.btn_refresh:
            // Both buttons rerun the whole diagnosis from the first row.
            case R.id.btn_start:
                startTest();
                break;

            case R.id.btn_success:
                if (AppGlobal.isLogin())
                    logInPhone = AppGlobal.getUser().getPhone();
                else
                    logInPhone = "未登录";
                // Only a SELECTED status counts as healthy. Any other status, including the
                // initial 0 or a pending LOADING, reports the failure text.
                if (data.get(0).getStatus() == SELECTED)
                    networkStatus = data.get(0).getContent_success();
                else
                    networkStatus = data.get(0).getContent();

                // The first assignment resets permissionStatus, and the next two checks append to
                // it, so repeated copies do not pile up text.
                if (PermissionsUtil.getInstance().hasPermission(getActivity(), permissions[1]))
                    permissionStatus = "存储权限已启用";
                else
                    permissionStatus = "存储权限未启用";

                if (PermissionsUtil.getInstance().hasPermission(getActivity(), permissions[2]))
                    permissionStatus += ",相机权限已启用";
                else
                    permissionStatus += ",相机权限未启用";

                if (PermissionsUtil.getInstance().hasPermission(getActivity(), permissions[3]))
                    permissionStatus += ",位置权限已启用";
                else
                    permissionStatus += ",位置权限未启用";

                if (data.get(2).getStatus() == SELECTED)
                    isFailStatus = data.get(2).getContent_success();
                else
                    isFailStatus = data.get(2).getContent();
                // The report lines are joined with newlines and copied to the clipboard. The data
                // request line is the stored requestResult.
                OtherAppUtil.copyContentToClipboard("登录账号：" + logInPhone + "\n"
                        + "手机型号：" + OtherAppUtil.getSystemModel() + "\n"
                        + "手机系统：" + OtherAppUtil.getSystemVersion() + "\n"
                        + "网络诊断：" + networkStatus + "\n"
                        + "权限诊断：" + permissionStatus + "\n"
                        + "数据请求：" + requestResult, getActivity());
                break;
        }
    }


    /**
     * Row status values. Rows are built with 0, which matches none of them.
     */
    private static final int LOADING = 1;
    /**
     * 错误
     */
    private static final int SELECTED_FAIL = 2;
    /**
     * 选中
     */
    private static final int SELECTED = 3;

    /**
     * 开始测试
     */
    private void startTest() {
        // Hides the tip and the result panel and turns the start button into an in-progress label.
        // getAPPServerVersion switches them back when the request settles.
        tvTip.setVisibility(View.GONE);
        btnStart.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
        btnStart.setText("诊断中");
        btnStart.setBackgroundResource(R.drawable.shape_grey_fill_circle);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTitle().equals("网络诊断")) {
                // LOADING is set and replaced within the same pass, so the network and permission
                // rows reach their final status before the adapter redraws.
                data.get(i).setStatus(LOADING);
                boolean isNetworkAvailable = AppUtil.isNetworkAvailable(getActivity());
                if (isNetworkAvailable)
                    data.get(i).setStatus(SELECTED);
                else
                    data.get(i).setStatus(SELECTED_FAIL);
                adapter.notifyDataSetChanged();
            } else if (data.get(i).getTitle().equals("权限诊断")) {
                data.get(i).setStatus(LOADING);
                // Checks the whole permissions array in a single call, not each entry separately.
                boolean checkPermission = PermissionsUtil.getInstance().hasPermission(getActivity(), permissions);
                if (checkPermission)
                    data.get(i).setStatus(SELECTED);
                else
                    data.get(i).setStatus(SELECTED_FAIL);
                adapter.notifyDataSetChanged();
            } else if (data.get(i).getTitle().equals("数据请求")) {
                data.get(i).setStatus(LOADING);
                adapter.notifyDataSetChanged();
                // Only this step is asynchronous. The result panel appears when it settles.
                getAPPServerVersion(i);
            }
        }
    }

    /**
     * 获取App后台最新版本号
     */
    public void getAPPServerVersion(final int position) {
        // Without a connection, the row fails at once, requestResult records the reason and the
        // result panel is shown, with no request sent.
        boolean haveConnectNet = AcNetStateUtil.haveNet(MyApplication.getContext());
        if (!haveConnectNet) {
            data.get(position).setStatus(SELECTED_FAIL);
            adapter.notifyDataSetChanged();
            requestResult = "当前暂无网络连接";
            btnStart.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.VISIBLE);
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Sends the local version name as a string, with api_source set to 1.
        params.put("version", UpdateAppUtil.getAPPLocalVersionName(getActivity()) + "");
        params.put("api_source", "1");
        OkUtil.getRequestResult(ApiConstant.VERSION_INFO, this, params, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The success and error handlers only record the outcome. The list redraw and the
                // switch from the start button to the tip and result panel are done in onFinish.
                requestResult = response;
                data.get(position).setStatus(SELECTED);
            }

            @Override
            public void onError(String msg, String code) {
                requestResult = msg;
                data.get(position).setStatus(SELECTED_FAIL);
            }

            @Override
            public void onFinish() {
                adapter.notifyDataSetChanged();
                btnStart.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.VISIBLE);
            }
        });
    }
}
