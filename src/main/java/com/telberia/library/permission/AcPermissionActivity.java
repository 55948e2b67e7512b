/*
 * Dialog-themed activity that requests a set of runtime permissions and reports the outcome to a
 * listener looked up by key. The caller passes the permissions, key, showTip flag and an optional
 * tip through intent extras; without the permission extra the activity finishes at once. onResume
 * checks or requests the permissions, and onRequestPermissionsResult decides between granted and
 * denied. On denial with showTip set, a hidden panel is revealed offering cancel or a jump to
 * settings. The granted and denied paths fetch the listener, notify it if present and finish.
 */
package com.telberia.library.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.telberia.library.R;

import java.io.Serializable;

public class AcPermissionActivity extends Activity {
    /**
     * Results carrying any other request code fall into the denial branch.
     */
    private final int PERMISSION_REQUEST_CODE = 64;
    /**
     * 是否是询问过权限的
     */
    private boolean isRequireCheck;
    private LinearLayout llPermission;
    /**
     * 取消
     */
    private TextView tvCancel;
    /**
     * 设置
     */
    private TextView tvSetting, tvContent, tvTitle;
    /**
     * These fallback texts build the tip only when the intent carries no tip extra.
     */
    private final String defaultTitle = "权限";
    private final String defaultContent = "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。";
    private final String defaultCancel = "取消";
    private final String defaultEnsure = "设置";
    private String[] permission;
    private PermissionsUtil.TipInfo tipInfo;
    private boolean showTip;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AcDialogActivity);
        if (getIntent() != null && getIntent().hasExtra("permission")) {
            isRequireCheck = true;
            permission = getIntent().getStringArrayExtra("permission");
            key = getIntent().getStringExtra("key");
            // showTip defaults to true, so a denial shows the panel unless the caller opts out.
            showTip = getIntent().getBooleanExtra("showTip", true);
            Serializable serializableTip = getIntent().getSerializableExtra("tip");
            // The layout must be set before initView, because initView looks up the views in it.
            setContentView(R.layout.ac_dialog_permissions);
            initView();
            if (serializableTip == null) {
                tipInfo = new PermissionsUtil.TipInfo(defaultTitle, defaultContent, defaultCancel, defaultEnsure);
            } else {
                tipInfo = (PermissionsUtil.TipInfo) serializableTip;
            }
        } else {
            finish();
        }
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSetting = findViewById(R.id.tv_setting);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        llPermission = findViewById(R.id.ll_permission);
        // The panel starts hidden and becomes visible only through showUi after a denial.
        llPermission.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag alternates: a resume that requests permissions clears it, and the next resume,
        // such as after the system dialog closes, only sets it again, so the request is not
        // reissued on that resume.
        if (isRequireCheck) {
            // When everything is already held, the listener is notified and the activity finishes
            // without asking.
            if (PermissionsUtil.getInstance().hasPermission(this, permission)) {
                //有权限，全部允许
                permissionsGranted();
            } else {
                requestPermissions(permission);
                isRequireCheck = false;
            }
        } else {
            isRequireCheck = true;
        }
    }

    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 监听权限动态申请后返回的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限集合
     * @param grantResults 申请结果集合
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All three must hold: the matching request code, isGranted accepting grantResults, and
        // hasPermission confirming the returned permissions; otherwise it is a denial.
        if (requestCode == PERMISSION_REQUEST_CODE
                && PermissionsUtil.getInstance().isGranted(grantResults)
                && PermissionsUtil.getInstance().hasPermission(this, permissions)) {
            permissionsGranted();
        } else {
            if (showTip) {
                showUi();
            } else {
                permissionsDenied();
            }
        }
    }

    private void showUi() {
        llPermission.setVisibility(View.VISIBLE);
        tvCancel.setText(tipInfo.cancel);
        tvSetting.setText(tipInfo.ensure);
        tvTitle.setText(tipInfo.title);
        tvContent.setText(tipInfo.content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionsDenied();
            }
        });
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes right after opening settings, so the listener is not
                // notified on this path.
                PermissionsUtil.getInstance().gotoSetting();
                finish();
            }
        });
    }

    /**
     * 全部拒绝的时候,不要弹出界面
     */
    private void permissionsDenied() {
        // key selects the listener; when none is found, nobody is notified but the activity still
        // finishes.
        PermissionListener permissionListener = PermissionsUtil.getInstance().fetchListener(key);
        if (permissionListener != null) {
            // The whole array from the intent is reported, not the array handed to the result
            // callback.
            permissionListener.permissionDenied(permission);
        }
        finish();
    }

    private void permissionsGranted() {
        PermissionListener permissionListener = PermissionsUtil.getInstance().fetchListener(key);
        if (permissionListener != null) {
            permissionListener.permissionGranted(permission);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionsUtil.getInstance().fetchListener(key);
        if (tipInfo != null) {
            tipInfo = null;
        }
    }
}
