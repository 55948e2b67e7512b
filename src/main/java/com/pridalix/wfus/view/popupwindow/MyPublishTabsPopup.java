/*
 * Shows MyPublishTabsBean.DataBean entries as a four-column grid in a partial-shadow popup that
 * has no close control of its own. The adapter and the click handler share the constructor's list,
 * which notifyDataSetChanged can replace, so selection flags land on the caller's beans. A tap
 * makes that item the only selected one and, if a select listener is set, reports the position and
 * dismisses. The dismiss override then calls the dismiss listener.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.PopupTabsSelectListener;
import com.pridalix.wfus.adapter.MyPublishTabsAdapter;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.view.SpaceItemDecoration;

import java.util.List;

/**
* Description 分类图标弹框
*
**/
public class MyPublishTabsPopup extends PartShadowPopupView {

    private PopupTabsSelectListener popupTabsSelectListener;
    private List<MyPublishTabsBean.DataBean> mData;
    private MyPublishTabsAdapter popupCouponAdapter;
    private MyPublishPopupDismissListener myPublishPopupDismissListener;

    public MyPublishTabsPopup(Context context, List<MyPublishTabsBean.DataBean> mData) {
        super(context);
        this.mData = mData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler);

        popupCouponAdapter = new MyPublishTabsAdapter(R.layout.item_popup_tabs, mData);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15, 20));
        recyclerView.setAdapter(popupCouponAdapter);
        popupCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int i1 = 0; i1 < mData.size(); i1++) {
                    mData.get(i1).setSelect(false);
                }
                // The position i comes from the adapter and indexes mData directly, so mData has
                // to be the same list the adapter holds.
                mData.get(i).setSelect(true);
                if (popupTabsSelectListener != null) {
                    popupTabsSelectListener.onItemClick(i);
                    // This call goes to the popup's own dismiss, because the anonymous listener
                    // has none, so the dismiss listener fires too.
                    dismiss();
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
        return R.layout.popup_mypublish_tabs;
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
        // The dismiss listener runs only after super.dismiss, and only when one is set.
        super.dismiss();
        if (myPublishPopupDismissListener != null) {
            myPublishPopupDismissListener.OnDismiss();
        }
    }

    public interface MyPublishPopupDismissListener {
        public void OnDismiss();
    }
}
