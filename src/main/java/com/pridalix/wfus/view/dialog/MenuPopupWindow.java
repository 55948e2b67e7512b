/*
 * Builds a wrap-content popup menu of seven clickable rows and a favourite icon, configured once
 * at construction by three flags. init inflates the layout and binds its views through
 * ButterKnife. It then hides rows 4 to 7 unless isMain, and shows row 6 again when isEditAndDel.
 * It picks the favourite icon from isCollect. A tap on any row passes through the binding to
 * onViewClicked, which hands the row's view and id to the OnListener the caller set.
 */
package com.pridalix.wfus.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;

public class MenuPopupWindow extends PopupWindow {

   @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_pop_collect)
    ImageView ivPopCollect;
    private boolean isCollect;
    private boolean isMain;
    private boolean isEditAndDel;
    private Context context;
    private boolean isNewDetailMenu;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    private OnListener listener;


    /**
     * Every flag must be stored before init runs, because init reads these flags to decide which
     * rows and which icon to show.
     */
    public MenuPopupWindow(Context context, boolean isMain, boolean isCollect, boolean isEditAndDel) {
        this.context = context;
        this.isMain = isMain;
        this.isCollect = isCollect;
        this.isEditAndDel = isEditAndDel;
        init();
    }

    public MenuPopupWindow(Context context, boolean isMain, boolean isCollect, boolean isEditAndDel, boolean showMoreFunc) {
        this(context, isMain, isCollect, isEditAndDel);
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    private void init() {
        final View inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_menu2, null);
        // Binding fills ll1 to ll7 and ivPopCollect, so it must come before the visibility and
        // icon code below, which uses those fields directly.
        ButterKnife.bind(this, inflate);
        this.setOutsideTouchable(true);

        this.setContentView(inflate);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // ColorDrawable takes an ARGB int; the low alpha here gives a nearly transparent dark tint
        // behind the menu.
        ColorDrawable dw = new ColorDrawable(0x10000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.ac_pop_animation);

        if (!isMain) {  //不是首页时隐藏后四项
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            ll6.setVisibility(View.GONE);
            ll7.setVisibility(View.GONE);
        }

        if (isCollect) {//是否已收藏
            ivPopCollect.setImageResource(R.mipmap.shoucang_pass);
        } else {
            ivPopCollect.setImageResource(R.mipmap.ic_shoucang2);
        }

        // This runs after the non-main hiding, so it brings row 6 back: isMain=false with
        // isEditAndDel=true leaves rows 1, 2, 3 and 6 visible.
        if(isEditAndDel){
            ll6.setVisibility(View.VISIBLE);
        }
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The id passed is view.getId(), one of R.id.ll_1 to R.id.ll_7, so a listener tells rows apart
     * by resource id. With no listener set, the tap is ignored.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7})
    public void onViewClicked(View view) {
        if (listener != null) {

            listener.onItemClick(view, view.getId());
        }
    }

    public interface OnListener {
        void onItemClick(View view, int id);
    }
}
