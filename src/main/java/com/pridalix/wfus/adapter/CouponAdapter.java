/*
 * Renders coupon records in one of three modes fixed by the constructor's couponType. Mode 0 shows
 * a status-driven action button, mode 1 a select marker that follows each record's select flag,
 * and mode 2 a greyed row with a disabled marker. Tapping the action button acts only while it
 * reads 立即使用 ("use now"): skip type "1" opens a bottom dialog of publish categories, and "2"
 * passes the record's skip URL to WfUtil.toMyWeb. In that dialog, grid items 4, 5 and 7 act at
 * once, while the others open a popup whose choice becomes a publish type string. mContext must be
 * an Activity, or the navigation casts throw ClassCastException.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.localservices.LocalServicesActivity;
import com.pridalix.wfus.been.CouponBean;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CouponTextview;
import com.pridalix.wfus.view.PublishPopupWindow;
import com.pridalix.wfus.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Top-level categories for the bottom dialog. initDialogData rebuilds this list each time the
     * dialog opens, and the dialog's grid adapter is given the same list.
     */
    private List<Home> dataDialog = new ArrayList<>();
    /**
     * Holds the most recent popup so its item listener can dismiss it. Each showPopupWindow call
     * replaces it.
     */
    PublishPopupWindow popupWindow;

    /**
     * Display mode 0, 1 or 2. Any other value skips all mode-specific setup in convert, leaving
     * only the shared text fields and the click listener.
     */
    private int type = 0;

    /**
     * couponType is stored once and applies to every row this adapter binds.
     */
    public CouponAdapter(int layoutResId, @Nullable List<CouponBean.DataBean.RecordsBean> data, int couponType) {
        super(layoutResId, data);

        this.type = couponType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponBean.DataBean.RecordsBean item) {

        ((TextView) helper.getView(R.id.tv_content)).setText(item.getDiscountCouponName());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getIndateTimeText());

        // Date text containing 过期 ("expired") gets one colour. Every other text, including null,
        // gets the unselected-button colour. This runs in every mode before the mode-specific
        // colouring.
        if (item.getIndateTimeText() != null && item.getIndateTimeText().contains("过期")) {
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.score_pay_coupon_time_text_color));
        } else {
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.coupon_item_btn_unselect_color));
        }
        ((CouponTextview) helper.getView(R.id.tv_rule)).setText(item.getDiscountRule());
//        discountType优惠券类型 1积分 2折扣券
        int discountType = Integer.parseInt(item.getDiscountType());
        // Both codes are parsed as integers. A null or non-numeric type or status throws
        // NumberFormatException and aborts the bind.
        int discountStatus = Integer.parseInt(item.getStatus());
        ((TextView) helper.getView(R.id.tv_score)).setText(item.getDiscountQuota());
        // discountType 1 labels the quota 积分 (points). Any other value, not only 2, labels it 折
        // (discount).
        if (discountType == 1) {
            ((TextView) helper.getView(R.id.tv_score_type)).setText("积分");
        } else {
            ((TextView) helper.getView(R.id.tv_score_type)).setText("折");
        }

        // In mode 0 the action button is shown and the select marker hidden. The restore calls run
        // before the switch, so each bind starts from the colours captured on the first bind, and
        // statuses 1 and 3 then grey over them.
        if (this.type == 0) {
            ((TextView) helper.getView(R.id.tv_btn)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_select)).setVisibility(View.GONE);
            // Statuses 1 and 3 grey all text and show an image button with no text. Status 2 shows
            // either a green action button or 未生效, depending on isEffective. Other statuses set
            // nothing beyond the restored text colours, so a recycled view keeps the button an
            // earlier bind set.
            restoreTextColor((TextView) helper.getView(R.id.tv_content));
            // tv_time is not restored here because its colour was already set by the 过期 check
            // above, on every bind.
            restoreTextColor((CouponTextview) helper.getView(R.id.tv_rule));
            restoreTextColor((TextView) helper.getView(R.id.tv_score));
            restoreTextColor((TextView) helper.getView(R.id.tv_score_type));
            switch (discountStatus) {
                case 1:
                    ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((CouponTextview) helper.getView(R.id.tv_rule)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_score_type)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));

                    ((TextView) helper.getView(R.id.tv_btn)).setBackground(mContext.getDrawable(R.mipmap.ic_yhkq_ysyyz));
                    ((TextView) helper.getView(R.id.tv_btn)).setText("");
                    break;
                // The button text set in this case is what the click handler checks. As a result,
                // only a mode-0, status-2 coupon whose isEffective is true responds to taps.
                case 2: {
                    if (item.isEffective()) {
                        ((TextView) helper.getView(R.id.tv_btn)).setBackground(mContext.getDrawable(R.drawable.shape_green_fill_circle_angels));
                        ((TextView) helper.getView(R.id.tv_btn)).setTextColor(mContext.getColor(R.color.white));
                        ((TextView) helper.getView(R.id.tv_btn)).setText("立即使用");
                    } else {

                        ((TextView) helper.getView(R.id.tv_btn)).setBackground(mContext.getDrawable(R.drawable.shape_grey_fill_circle_angle));
                        ((TextView) helper.getView(R.id.tv_btn)).setTextColor(mContext.getColor(R.color.coupon_item_btn_unselect_color));
                        ((TextView) helper.getView(R.id.tv_btn)).setText("未生效");

                    }
                }
                break;
                case 3:
                    ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((CouponTextview) helper.getView(R.id.tv_rule)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
                    ((TextView) helper.getView(R.id.tv_score_type)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));


                    ((TextView) helper.getView(R.id.tv_btn)).setBackground(mContext.getDrawable(R.mipmap.ic_yhkq_ygqyz));
                    ((TextView) helper.getView(R.id.tv_btn)).setText("");
                    break;
            }
        } else if (this.type == 1) {
            ((TextView) helper.getView(R.id.tv_btn)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_tip)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_select)).setVisibility(View.VISIBLE);
            // Mode 1 keeps the button and tip hidden and swaps only the marker background by the
            // record's select flag. Text colours are left as they are.
            if (item.isSelect()) {
                ((TextView) helper.getView(R.id.tv_select)).setBackground(mContext.getDrawable(R.mipmap.icon_btn_yhkq_selected));
            } else {
                ((TextView) helper.getView(R.id.tv_select)).setBackground(mContext.getDrawable(R.mipmap.icon_btn_yhkq_default));
            }
        } else if (this.type == 2) {
            ((TextView) helper.getView(R.id.tv_content)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
            ((CouponTextview) helper.getView(R.id.tv_rule)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
            ((TextView) helper.getView(R.id.tv_score)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));
            ((TextView) helper.getView(R.id.tv_score_type)).setTextColor(mContext.getColor(R.color.coupon_item_text_gq_color));

            ((TextView) helper.getView(R.id.tv_btn)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_tip)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_select)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_select)).setBackground(mContext.getDrawable(R.mipmap.ic_btn_yhkq_disabled));
        }


        ((TextView) helper.getView(R.id.tv_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the text back ties the action to the state chosen above. The image
                // buttons of statuses 1 and 3 have empty text, and the 未生效 ("not yet effective")
                // button fails the match, so both ignore taps.
                if ("立即使用".equals(((TextView) helper.getView(R.id.tv_btn)).getText().toString())) {
                    // skipType "1" opens the publish-category dialog, "2" hands the skip URL to
                    // WfUtil.toMyWeb, and any other value does nothing.
                    if ("1".equals(item.getSkipType())) {
                        showBottomDialog();

                    } else if ("2".equals(item.getSkipType())) {
                        WfUtil.toMyWeb((Activity) mContext, item.getSkipUrl());
                    }


                }
            }
        });

    }

    /**
     * Keeps the layout's own text colours on first bind and puts them back on later binds.
     */
    private void restoreTextColor(TextView tv) {
        // Every view uses the key R.id.tv_content, but each view has its own tag storage, so the
        // key does not clash. On the first call the view's current colours are stored, and mode 0
        // calls this before any recolouring, so what is stored is the layout's own colour.
        Object original = tv.getTag(R.id.tv_content);
        if (original == null) {
            tv.setTag(R.id.tv_content, tv.getTextColors());
        } else {
            tv.setTextColor((ColorStateList) original);
        }
    }

    private void initDialogData() {
        // Clearing first keeps repeated openings from appending duplicates. ALL_IDS is read at the
        // same index as ALL_NAME, so it needs at least as many entries.
        dataDialog.clear();
        for (int i = 0; i < AppConstant.ALL_NAME.length; i++) {
            Home home = new Home();
            home.setImgId(AppConstant.ALL_IDS[i]);
            home.setName(AppConstant.ALL_NAME[i]);
            dataDialog.add(home);
        }
    }

    /**
     * Builds a fresh full-width dialog pinned to the bottom each time it is called, so listeners
     * and adapter are new for each opening. Tapping outside, or the cancel icon, closes it.
     */
    public void showBottomDialog() {
        initDialogData();
        final Dialog dialog = new Dialog(mContext, R.style.Mydialog);
        View view1 = View.inflate(mContext, R.layout.dialog_custom_home, null);
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);//可以取消，点击外面可让dialog消失
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//弹窗位置
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高
        dialog.show();
        // The views are found on the dialog after show(), from the content view set above.
        ImageView v_cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dialog title goes to WfUtil.toWeb with the fixed
                // business-cooperation web constant, and the dialog stays open.
                WfUtil.toWeb((Activity) mContext, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });

        v_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Four-column grid over dataDialog, with nested scrolling off so it does not scroll with
        // an enclosing scroller.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
        final HomeCommonAdapter adapter = new HomeCommonAdapter(R.layout.item_tag_publish, dataDialog);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 25));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 4 and 5 pass fixed types to WfUtil.toPagePublish, and 7 starts
                // LocalServicesActivity; each of these first closes the dialog. Every other
                // position keeps the dialog open and shows a sub-item popup anchored to the tapped
                // cell.
                if (position == 4) {
                    dialog.dismiss();
                    WfUtil.toPagePublish((Activity) mContext, "calling");
                } else if (position == 5) {
                    dialog.dismiss();
                    WfUtil.toPagePublish((Activity) mContext, "package_rrbg");
                } else if (position == 7) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(mContext, LocalServicesActivity.class);
                    mContext.startActivity(intent);
                } else {
                    int index = position;
                    // position 6 reads its sub-items from array slot 4
                    if (position == 6) {
                        index = 4;
                    }
                    // Sub-items are built from the matching rows of ALL_NAME_ARRAY and
                    // ALL_IDS_ARRAY. The popup receives the grid position, not the array slot, so
                    // position 6 still keys its codes with "6". For example, tapping cell 6 lists
                    // slot 4's items, and picking the second one gives code "6-1", which maps to
                    // "hitched_rzche".
                    List<Home> data = new ArrayList<>();
                    for (int i = 0; i < AppConstant.ALL_NAME_ARRAY[index].length; i++) {
                        Home home = new Home();
                        home.setName(AppConstant.ALL_NAME_ARRAY[index][i]);
                        home.setImgId(AppConstant.ALL_IDS_ARRAY[index][i]);
                        data.add(home);
                    }
                    showPopupWindow(view, data, position);
                }
            }
        });
    }

    /**
     * A new popup is built on every call, so the listener below always captures the current index.
     * The field is replaced, and earlier popups are no longer referenced here.
     */
    public void showPopupWindow(View anchor, List<Home> allName, final int index) {

        popupWindow = new PublishPopupWindow(mContext, allName);
        popupWindow.setTouchable(true);

        // The dismiss listener does nothing; closing the popup triggers no extra work.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


        popupWindow.setOnListener(new PublishPopupWindow.OnListener() {

            @Override
            public void onItemClick1(BaseQuickAdapter adapter, View view, int position) {
                String strType = null;
                // The code joins the grid position passed in as index with the popup row. For
                // example, grid 1, row 2 gives "1-2" and the type "lease_spcz". Pairs not listed
                // leave strType null, and it is passed on as is.
                String code = index + "-" + position;
                switch (code) {
                    case "0-0":
                        strType = "recruit_cyzp";
                        break;
                    case "0-1":
                        strType = "recruit_mjzp";
                        break;
                    case "0-2":
                        strType = "recruit_wzzp";
                        break;
                    case "0-3":
                        strType = "recruit_ammr";
                        break;
                    case "0-4":
                        strType = "recruit_xyzp";
                        break;
                    case "0-5":
                        strType = "recruit_qtzp";
                        break;
                    case "0-6":
                        strType = "candidate_cyqz";
                        break;
                    case "0-7":
                        strType = "candidate_qtqz";
                        break;
                    case "1-0":
                        strType = "lease_fwcz";
                        break;
                    case "1-1":
                        strType = "ask_fwqz";
                        break;
                    case "1-2":
                        strType = "lease_spcz";
                        break;
                    case "1-3":
                        strType = "sell_fccs";
                        break;
                    case "2-0":
                        strType = "used_car";
                        break;
                    case "2-1":
                        strType = "used_product";
                        break;
                    case "2-2":
                        strType = "used_restaurant";
                        break;
                    case "2-3":
                        strType = "used_wsqu";
                        break;
                    case "3-0":
                        strType = "resell_cgzr";
                        break;
                    case "3-1":
                        strType = "resell_jdzr";
                        break;
                    case "3-2":
                        strType = "resell_amzr";
                        break;
                    case "3-3":
                        strType = "resell_qtzr";
                        break;
                    case "6-0":
                        strType = "hitched_czren";
                        break;
                    case "6-1":
                        strType = "hitched_rzche";
                        break;
                }

                // The publish call runs before the popup is dismissed. The dismiss goes through
                // the field, which holds the most recently created popup.
                WfUtil.toPagePublish((Activity) mContext, strType);
                popupWindow.dismiss();
            }
        });


        //showAsDropDown(anchor) :相对某个控件的位置（正左下方），无偏移
        popupWindow.showAsDropDown(anchor);

    }


}
