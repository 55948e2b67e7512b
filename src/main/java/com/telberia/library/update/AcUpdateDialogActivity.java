/*
 * Dialog-style activity that shows the version and message of an AcUpdateApp received from
 * AcDialogServer. The update button starts the download and install flow in AcDownloadAppUtils.
 * The force value decides whether the user can cancel and whether the dialog closes after the
 * download starts.
 */
package com.telberia.library.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telberia.library.R;
import com.telberia.library.mode.AcUpdateApp;

public class AcUpdateDialogActivity extends Activity implements View.OnClickListener {

    private TextView tvVersion,tvContent;
    private Button btnUpdate,btnCancel;
    private LinearLayout llContainer;
    public long downloadUpdateApkId = -1;//app下载 id
    public String downloadUpdateApkFilePath = null;//app下载文件路径

    private AcUpdateApp updateApp;//更新数据data

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_update);
        // Reads the extra that AcDialogServer stores under "updateApp". It is null when the
        // activity is started without it.
        updateApp = (AcUpdateApp) getIntent().getSerializableExtra("updateApp");
        Intent intent = new Intent(this, AcDialogServer.class);
        // Stops AcDialogServer in case it is still running.
        stopService(intent);
        initView();
        initData();
    }

    private void initData() {
        // Without update data the activity closes at once.
        if (updateApp == null){
            finish();
        }else{
            if (updateApp.getForce() == 2){//强制更新 不能取消
                btnCancel.setVisibility(View.GONE);
            }
            tvVersion.setText("升级到"+updateApp.getVersion()+"版本");
            tvContent.setText(updateApp.getMsg());
        }
    }

    private void initView() {
        btnUpdate = findViewById(R.id.btn_update);
        btnCancel = findViewById(R.id.btn_cancel);
        llContainer = findViewById(R.id.ll_container);
        tvVersion = findViewById(R.id.tv_version);
        tvContent = findViewById(R.id.tv_content);
        btnUpdate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_update){
            // Example: for version "1.2" the file is "sampleapp_v1.2.apk" and the notification
            // title is "示例应用1.2".
            AcDownloadAppUtils.downloadForAutoInstall2(this,updateApp.getUrl(),"sampleapp_v"+updateApp.getVersion()+".apk","示例应用"+updateApp.getVersion());
            // Any force value other than 1, such as 2, keeps the dialog open after the download
            // starts.
            if (updateApp.getForce() == 1){//非强制更新时关闭弹窗
                finish();
            }
        }else if (id == R.id.btn_cancel){
            finish();
        }
    }




}
