/*
 * Lists at most the first three strings it is given, using the same layout and adapter as the
 * phone dialog. It passes the tapped row's position and text to a listener set with setListener.
 * Views are inflated and bound in the constructor, right after the list is copied, so they are
 * ready before show(). Tapping the cancel view dismisses the dialog.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.adapter.DetailPhoneAdapter;
import com.pridalix.wfus.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomSmsDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Context mContext;
    private List<String> phonelist;
    DetailPhoneAdapter adapter;//代表列表 及点击事件
    /**
     * Checked on each tap, so it can be set after construction; taps do nothing while it is null.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 通用Dialog
     */
    public CustomSmsDialog(@NonNull Context context, List<String> phonelist) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // The adapter gets this copy, so it never holds more than three items.
        this.phonelist = new ArrayList<>();
        if (phonelist != null && phonelist.size() > 0) {
            for (int i = 0; i < phonelist.size(); i++) {
                // Indices 0 to 2 are kept, so a list of four drops its last entry; null or empty
                // input gives an empty list.
                if (i <= 2) {//最多只取前三个号码
                    this.phonelist.add(phonelist.get(i));
                }
            }
        }
        initView();
    }


    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_detail_phone, null);
        // Binding must come before the RecyclerView setup below, which reads recycle.
        ButterKnife.bind(this, view);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DetailPhoneAdapter(R.layout.item_detail_phone, phonelist);
        // Converts 10 dp of spacing to pixels for the current screen.
        recycle.addItemDecoration(new SpaceDecoration(0, DensityUtil.dipToPix(mContext, 10), false));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position comes from the adapter built on this same list, so get(position)
                    // stays in range.
                    listener.onClick(position, phonelist.get(position));
                }
            }
        });
        super.setContentView(view);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick(int position, String str);
    }


}
