/*
 * Shows MyPublishTabsBean.DataBean entries as a four-column grid in a partial-shadow popup with a
 * close icon. The adapter and the click handler share one list: the one given to the constructor,
 * or later to notifyDataSetChanged. Selection flags are therefore written straight onto the
 * caller's bean objects. A tap makes that item the only selected one and, when a select listener
 * is set, reports its position and dismisses. Each call to dismiss also notifies the dismiss
 * listener, if one is set.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.decoration.GridItemDecoration;
import com.pridalix.wfus.adapter.Imp.PopupTabsSelectListener;
import com.pridalix.wfus.adapter.MyPublishTabsNewAdapter;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.utils.DensityUtil;

import java.util.List;

/**
* Description 分类图标弹框
*
**/
public class MyPublishTabsNewPopup extends PartShadowPopupView {

    private PopupTabsSelectListener popupTabsSelectListener;
    private List<MyPublishTabsBean.DataBean> mData;
    private MyPublishTabsNewAdapter popupCouponAdapter;
    private MyPublishPopupDismissListener myPublishPopupDismissListener;

    public MyPublishTabsNewPopup(Context context, List<MyPublishTabsBean.DataBean> mData) {
        super(context);
        this.mData = mData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        ImageView imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPublishTabsNewPopup.this.dismiss();
            }
        });

        popupCouponAdapter = new MyPublishTabsNewAdapter(R.layout.item_popup_tabs_new, mData);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Both spacing values are 8 dp, converted to pixels with the close icon's context.
        recyclerView.addItemDecoration(new GridItemDecoration(4, DensityUtil.dipToPix(imgClose.getContext(), 8), DensityUtil.dipToPix(imgClose.getContext(), 8), false));
        recyclerView.setAdapter(popupCouponAdapter);
        popupCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clearing every flag first keeps at most one item selected. For example, with
                // three items and a tap on position 2, the flags end as false, false, true.
                for (int i1 = 0; i1 < mData.size(); i1++) {
                    mData.get(i1).setSelect(false);
                }
                mData.get(i).setSelect(true);
                // Without a select listener the flags still change, but the popup stays open.
                if (popupTabsSelectListener != null) {
                    popupTabsSelectListener.onItemClick(i);
                    MyPublishTabsNewPopup.this.dismiss();
                }
            }
        });

    }

    public void setPopupTabsSelectListener(PopupTabsSelectListener popupTabsSelectListener) {
        this.popupTabsSelectListener = popupTabsSelectListener;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mypublish_tabs_new;
    }

    public void setMyPublishPopupDismissListener(MyPublishPopupDismissListener myPublishPopupDismissListener) {
        this.myPublishPopupDismissListener = myPublishPopupDismissListener;
    }

    /**
     * Depends on onCreate having created the adapter first. The click handler then indexes the
     * list passed in here.
     */
    public void notifyDataSetChanged(List<MyPublishTabsBean.DataBean> data) {
        this.mData = data;
        popupCouponAdapter.setNewData(data);
        popupCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the dismiss listener is called once the popup has begun
        // closing. This holds whether the close icon, an item tap or outside code triggered it.
        super.dismiss();
        if (myPublishPopupDismissListener != null) {
            myPublishPopupDismissListener.OnDismiss();
        }
    }

    public interface MyPublishPopupDismissListener {
        void OnDismiss();
    }
}
