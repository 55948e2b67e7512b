/*
 * Shows a menu attached to an anchor view with four rows (ll_share, ll_start, ll_complaint,
 * ll_del). Constructor flags decide whether the share row is shown and which collect icon is
 * drawn, and the delete row is shown only when AppGlobal reports an administrator. Every row tap
 * passes the tapped view to the optional listener, which can tell rows apart by view id, then
 * dismisses the menu.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;

public class MenuPopup extends AttachPopupView {
    private LinearLayout ll_share;
    private LinearLayout ll_start;
    private LinearLayout ll_complaint;
    private LinearLayout ll_del;
    private TextView tv_del;
    /**
     * The share row is shown and the uncollected icon is drawn unless a constructor says
     * otherwise.
     */
    private boolean isShare = true;
    private boolean isCollect = false;
    private OnPopupItemClickListener onPopupItemClickListener;
    private ImageView ivPopCollect;

    public MenuPopup(Context context) {
        super(context);
    }
    /**
     * Marks the item as already collected while keeping the share row visible.
     */
    public MenuPopup(Context context,boolean isCollect) {
        super(context);
        this.isCollect = isCollect;
    }
    /**
     * Lets the caller both mark the item as collected and hide the share row.
     */
    public MenuPopup(Context context,boolean isCollect,boolean isShare) {
        super(context);
        this.isCollect = isCollect;
        this.isShare = isShare;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_news_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_share = findViewById(R.id.ll_share);
        ll_start = findViewById(R.id.ll_start);
        ll_complaint = findViewById(R.id.ll_complaint);
        ll_del = findViewById(R.id.ll_del);
        tv_del = findViewById(R.id.tv_del);
        ivPopCollect = findViewById(R.id.iv_pop_collect);
        // isCollect only changes which collect icon is drawn; no tap behaviour depends on it.
        if(isCollect){
            ivPopCollect.setImageResource(R.mipmap.shoucang_pass);
        }else{
            ivPopCollect.setImageResource(R.mipmap.ic_shoucang2);
        }
        if(isShare){
            ll_share.setVisibility(VISIBLE);
        }else{
            ll_share.setVisibility(GONE);
        }

        // All four rows follow one pattern: notify the listener if one is set, then call dismiss.
        findViewById(R.id.ll_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPopupItemClickListener!=null){
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        findViewById(R.id.ll_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPopupItemClickListener!=null){
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        findViewById(R.id.ll_complaint).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPopupItemClickListener!=null){
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        findViewById(R.id.ll_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPopupItemClickListener!=null){
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        // Runs last so the delete row's visibility follows the admin check, whatever the layout
        // declares.
        setEmployee();
    }
    // 仅管理员显示删除入口
    public void setEmployee() {
        if (AppGlobal.isAdminAndInfoAdmin()) {
            tv_del.setVisibility(VISIBLE);
            ll_del.setVisibility(VISIBLE);

        } else {
            tv_del.setVisibility(GONE);
            ll_del.setVisibility(GONE);

        }

    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener){
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener{
        void onPopupItemClick(View view);
    }
}
