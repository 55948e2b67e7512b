/*
 * Shows a bottom sheet where the user picks one TypeClassify from a wheel, may add a remark, and
 * then confirms. The wheel shows the names from the given list, and its selection updates select.
 * The remark arrives only through setRemark, after the remark view has launched RemarkActivity. On
 * OK the dialog closes and the listener gets the current selection and remark; the remark is null
 * if setRemark was never called.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.RemarkActivity;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DelectDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.wheel)
    WheelView wheel;
    @BindView(R.id.tv_ban_remark)
    TextView tvBanRemark;
    /**
     * Needed to start RemarkActivity from the remark view.
     */
    private Activity activity;
    private OnListener listener;
    private String remark;//用户输入的备注
    private List<TypeClassify> typeClassifyList;
    /**
     * Starts as the first list entry and changes only when the wheel reports a selection.
     */
    private TypeClassify select;

    @OnClick({R.id.tv_ban_remark, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ban_remark:
                Intent intent = new Intent(activity, RemarkActivity.class);
                // The "from" extra carries "remark_delect" to RemarkActivity; this dialog stays
                // open and receives nothing back directly.
                intent.putExtra("from", "remark_delect");
                activity.startActivity(intent);
                break;
            case R.id.tv_ok:
                // Not reached for tv_ok once initView has replaced that view's listener.
                dismiss();
                break;
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    private static final String[] PLANETS = new String[]{"发布不实信息|联系方式/信息等", "曝光信息|涉及商家/泄露他人信息", "违规刷屏|重复多条相同信息", "违法信息|禁品/毒品等", "分类不当"};

    public DelectDialog(Activity activity, List<TypeClassify> typeClassifyList) {
        super(activity, R.style.Mydialog);
        this.activity = activity;

        this.typeClassifyList = typeClassifyList;
        // The list must be non-null and non-empty, or this line throws before any view exists.
        select = typeClassifyList.get(0);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_delect_detial, null); //获取弹出层布局控件实例对象
        setContentView(contentView);
        // Binding comes after setContentView with the same view, and before the listener below
        // that has to replace the one bound here.
        ButterKnife.bind(this, contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ac_anim_popup_dir);
        // Full screen width and content height, pinned to the bottom of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        // Replaces the click listener set by binding, so OK dismisses and then notifies the
        // listener instead of going through onViewClicked.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(select, remark);
                }
            }
        });

        wheel.setOffset(1);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < typeClassifyList.size(); i++) {
            list.add(typeClassifyList.get(i).getName());
        }
        wheel.setItems(list);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracts 1 from the reported index before the lookup, so index 1 maps to
                // typeClassifyList.get(0).
                select = typeClassifyList.get(selectedIndex - 1);
            }
        });
    }


    public interface OnListener {
        void onClick(TypeClassify item, String content);
    }


    public TypeClassify getSelect() {
        return select;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        // The remark is stored either way, but when StringUtil reports it empty the placeholder
        // label is shown instead.
        if (StringUtil.isEmpty(remark)) {
            tvBanRemark.setText("备注");
        } else {
            tvBanRemark.setText(remark);
        }
    }
}
