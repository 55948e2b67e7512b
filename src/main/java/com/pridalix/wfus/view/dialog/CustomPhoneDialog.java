/*
 * Shows up to three strings from the given list in a vertical RecyclerView and reports a tapped
 * row through the dialog's own OnClickListener. The constructor copies the input and then inflates
 * and binds the views, so the list and adapter exist before show(). The listener is read only when
 * a row is tapped, so setListener may be called at any time. Tapping the cancel view just
 * dismisses the dialog.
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

public class CustomPhoneDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Context mContext;
    private List<String> phonelist;
    DetailPhoneAdapter adapter;//代表列表 及点击事件
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 通用Dialog
     */
    public CustomPhoneDialog(@NonNull Context context, List<String> phonelist) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // The adapter is built on this copy, not on the caller's list.
        this.phonelist = new ArrayList<>();
        if (phonelist != null && phonelist.size() > 0) {
            for (int i = 0; i < phonelist.size(); i++) {
                // For example, five numbers keep indices 0, 1 and 2; null or empty input leaves
                // the list empty.
                if (i <= 2) {//最多只取前三个号码
                    this.phonelist.add(phonelist.get(i));
                }
            }
        }
        initView();
    }


    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_detail_phone, null);
        // Fills tvCancel and recycle and hooks tv_cancel to onViewClicked; this must come before
        // recycle is used below.
        ButterKnife.bind(this, view);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DetailPhoneAdapter(R.layout.item_detail_phone, phonelist);
        recycle.addItemDecoration(new SpaceDecoration(0, DensityUtil.dipToPix(mContext, 10), false));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position indexes the same list the adapter was built on, so the string
                    // matches the tapped row.
                    listener.onClick(position, phonelist.get(position));
                }
            }
        });

        super.setContentView(view);
    }
    


    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Because it is declared inside the dialog, this name hides the inherited
     * DialogInterface.OnClickListener within this class.
     */
    public interface OnClickListener {
        void onClick(int position, String str);
    }


}
