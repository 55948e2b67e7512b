package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.been.Home;

import java.util.List;

/**
 * Drop-down grid of the sub-categories (icon + name) under one publish category. A tap is passed
 * to the OnListener with its position; the caller dismisses the window.
 */
public class PublishPopupWindow extends PopupWindow {

    public interface OnListener {
        void onItemClick1(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int SPAN_COUNT = 4;

    private OnListener onListener;

    public PublishPopupWindow(Context context, List<Home> items) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 25));
        HomeCommonAdapter adapter = new HomeCommonAdapter(R.layout.item_tag_publish, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onListener != null) {
                    onListener.onItemClick1(adapter, view, position);
                }
            }
        });

        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
