/*
 * Builds a centred confirmation dialog for one action on a job application, choosing title,
 * explanation and confirm label from a type code passed at construction. onCreate sets the texts
 * from the type, then lets the isBoss flag override the no-show case and pick the icon. Confirming
 * reports a type code to the registered OnClickListenter and dismisses; the block toggle, when
 * selected, changes the reported code to the combined not-suitable-and-block code.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;

/**
 * 求职意向列表 操作提示Popup
 */
public class JobWantedOperationPopup extends CenterPopupView {
    private TextView btn_ok;
    private TextView btn_block;
    private TextView btn_think;
    private TextView tv_title;
    private TextView tv_info;
    /**
     * Type codes passed in and reported back; codes 2 and 7 have no text branch of their own, so a
     * dialog opened with them keeps the layout's default texts.
     */
    public static final String JOB_WANTED_BUHESHI = "1";
    public static final String JOB_WANTED_BUHESHI_AND_BLACK = "2";
    public static final String JOB_WANTED_AGREE_JOB = "3";
    public static final String JOB_WANTED_RECEIVE = "4";
    public static final String JOB_WANTED_NOT = "5";
    public static final String JOB_WANTED_NOT_BOSS = "6";
    public static final String JOB_WANTED_SHOWEXTEND = "7";
    public static final String JOB_WANTED_CANNEL="9";



    private ImageView iv_icon;
    private String type = "";
    private boolean isBoss;

    /**
     * type must not be null, since onCreate calls equals on it.
     */
    public JobWantedOperationPopup(Context context,boolean isBoss, String type) {
        super(context);
        this.type = type;
        this.isBoss = isBoss;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_job_wanted;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_info = findViewById(R.id.tv_info);
        btn_ok = findViewById(R.id.btn_ok);
        btn_think = findViewById(R.id.btn_think);
        btn_block = findViewById(R.id.btn_block);
        // Branches are tried in order and the first match wins; only the type 1 branch makes the
        // block toggle visible.
        if (type.equals(JOB_WANTED_BUHESHI)) {
            tv_title.setText("请确认是否标记员工为不合适?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_info));
            btn_block.setVisibility(VISIBLE);
            btn_ok.setText("不合适");
        } else if (type.equals(JOB_WANTED_AGREE_JOB)) {
            tv_title.setText("请确认是否同意员工入职?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_info_agree));
            btn_ok.setText("同意入职");
        } else if (type.equals(JOB_WANTED_RECEIVE)) {
            tv_title.setText("请确认是否要接到员工?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_receive));
            btn_ok.setText("接到员工");
        } else if (type.equals(JOB_WANTED_NOT)) {
            tv_title.setText("请确认员工是否放鸽子?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_not));
            btn_ok.setText("员工放鸽子");
        } else if (type.equals(JOB_WANTED_NOT_BOSS)) {
            tv_title.setText("请确认是否要放员工鸽子?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_not_boss));
            btn_ok.setText("放员工鸽子");
        }else if (type.equals((JOB_WANTED_NOT_BOSS))){
            tv_title.setText("请确认是否要放员工鸽子?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_not_boss));
            btn_ok.setText("放员工鸽子");

        }else if (type.equals(JOB_WANTED_CANNEL)) {
            tv_title.setText("请确认是否要取消申请?");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_not_boss));
            btn_ok.setText("确认取消申请");

        }
        // Runs after the branches, so for a non-boss with type 5 the texts set above are replaced:
        // the title asks about standing up the boss and the button reads 确认不去.
        if (!isBoss&&type.equals(JOB_WANTED_NOT)){
            tv_title.setText("请确认是否要放老板鸽子？");
            tv_info.setText(getContext().getString(R.string.job_wanted_inappropriate_boss_not_boss));
            btn_ok.setText("确认不去");
        }
        // Boss and non-boss users get different icons regardless of type.
        if (!isBoss) {
            iv_icon.setBackground(getResources().getDrawable(R.mipmap.img_qzjd_gz));
        } else {
            iv_icon.setBackground(getResources().getDrawable(R.mipmap.img_rzgl_qr));
        }
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap only dismisses. Example: opened with type 1
                // and the block toggle selected, the listener receives 2 instead of 1.
                if (null != onClickListenter) {
                    if (btn_block.isSelected()) {
                        onClickListenter.onClick(JOB_WANTED_BUHESHI_AND_BLACK);
                    } else {
                        onClickListenter.onClick(type);
                    }
                }
                dialog.dismiss();
            }
        });

        // Backing out dismisses without calling the listener.
        btn_think.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each tap flips the selected state, which is read only when ok is tapped.
        btn_block.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_block.setSelected(!btn_block.isSelected());
            }
        });

    }
    /**
     * Optional; when unset, confirming only closes the dialog.
     */
    private OnClickListenter onClickListenter;
    public void setOnClickListenter(OnClickListenter onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    public interface OnClickListenter {
        void onClick(String type);
    }


    @Override
    protected void onShow() {
        super.onShow();

    }




}
