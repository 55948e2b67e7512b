/*
 * Lists coupons and routes each coupon's button to a publish-category picker or a web page.
 * convert fills in the name, validity, amount and unit, and wires the button by skipType. For
 * skipType "1", showBottomDialog rebuilds the shared dataDialog list from AppConstant and shows it
 * as a four-column grid in a bottom dialog. Picking a category either opens a page directly or
 * builds a sub-list for showPopupWindow, which shows the sub-types under the tapped cell and turns
 * the chosen pair into a key for WfUtil.toPagePublish. Navigation casts the adapter's context to
 * Activity, so the adapter needs an Activity context.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.localservices.LocalServicesActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.PopupCouponBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.PublishPopupWindow;
import com.pridalix.wfus.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PopupCouponAdapter extends BaseQuickAdapter<PopupCouponBean, BaseViewHolder> {

    /**
     * Holds the most recently shown sub-type popup. Each showPopupWindow call replaces it, and the
     * popup's item listener dismisses whatever this field refers to at click time.
     */
    PublishPopupWindow popupWindow;

    /**
     * Holds the top-level category list that is handed to the dialog's grid adapter.
     * initDialogData clears and refills it each time the dialog opens.
     */
    private List<Home> dataDialog = new ArrayList<>();

    public PopupCouponAdapter(int layoutResId, List<PopupCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupCouponBean item) {
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getCouponName());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getUsefulTime() + "");
        // The null check guards the contains call. Text containing "过期" gets
        // score_pay_coupon_time_text_color, and anything else gets coupon_item_btn_unselect_color.
        if (item.getUsefulTime() != null && item.getUsefulTime().contains("过期")) {
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.score_pay_coupon_time_text_color));
        } else {
            ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getColor(R.color.coupon_item_btn_unselect_color));
        }
        ((TextView) helper.getView(R.id.tv_score)).setText(item.getDiscountQuota());
        // discountType must be a numeric string, because parseInt throws otherwise. Type 1 is
        // labeled "积分" and any other number "折".
        if (Integer.parseInt(item.getDiscountType()) == 1) {
            ((TextView) helper.getView(R.id.tv_score_type)).setText("积分");
        } else {
            ((TextView) helper.getView(R.id.tv_score_type)).setText("折");
        }
        ((TextView) helper.getView(R.id.tv_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                1弹窗  2跳转网页
                if ("1".equals(item.getSkipType())) {
                    // skipType "1" opens the category dialog and "2" opens skipUrl in the in-app
                    // web page. Any other value, including null, does nothing.
                    showBottomDialog();
                } else if ("2".equals(item.getSkipType())) {
                    WfUtil.toMyWeb((Activity) mContext, item.getSkipUrl());
                }
            }
        });
    }

    /**
     * Pairs ALL_NAME with ALL_IDS by index, so ALL_IDS must be at least as long as ALL_NAME.
     * Clearing first keeps repeated openings from adding duplicate entries.
     */
    private void initDialogData() {
        dataDialog.clear();
        for (int i = 0; i < AppConstant.ALL_NAME.length; i++) {
            Home home = new Home();
            home.setImgId(AppConstant.ALL_IDS[i]);
            home.setName(AppConstant.ALL_NAME[i]);
            dataDialog.add(home);
        }
    }

    /**
     * Builds a new bottom dialog on each call and refills dataDialog first, so the grid always
     * starts from the AppConstant arrays.
     */
    public void showBottomDialog() {
        initDialogData();
        Dialog dialog = new Dialog(mContext, R.style.Mydialog);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_home, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框

        ImageView iv_cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.recycler);
        //广告说明
        TextView tv_ad = (TextView) dialog.findViewById(R.id.tv_title);
        tv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toWeb((Activity) mContext, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //网格布局管理器
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The grid gets a SpaceItemDecoration and the item_tag_publish layout, and it has nested
        // scrolling turned off.
        recycler.setNestedScrollingEnabled(false);
        HomeCommonAdapter homeCommonAdapter = new HomeCommonAdapter(R.layout.item_tag_publish, dataDialog);
        recycler.addItemDecoration(new SpaceItemDecoration(0, 25));
        recycler.setAdapter(homeCommonAdapter);
        //recyclerView点击事件
        homeCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                int index = i;
                // Grid positions 4, 5 and 7 close the dialog and navigate directly. Position 6
                // reads sub-type row 4 of ALL_NAME_ARRAY but keeps 6 as the type passed on, so its
                // choices produce the keys "6-0" and "6-1". Positions 0 to 3 read their own rows.
                if (index == 4) {
                    dialog.dismiss();
                    WfUtil.toPagePublish((Activity) mContext, "calling");
                    return;
                }
                if (index == 5) {
                    dialog.dismiss();
                    WfUtil.toPagePublish((Activity) mContext, "package_rrbg");
                    return;
                }
                if (index == 7) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(mContext, LocalServicesActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (index == 6) {
                    index = 4;
                }
                // Builds the sub-type list from the parallel ALL_NAME_ARRAY and ALL_IDS_ARRAY rows
                // at index, so each ALL_IDS_ARRAY row must be at least as long as the matching
                // name row.
                List<Home> ds = new ArrayList<>();
                for (int i1 = 0; i1 < AppConstant.ALL_NAME_ARRAY[index].length; i1++) {
                    Home home = new Home();
                    home.setName(AppConstant.ALL_NAME_ARRAY[index][i1]);
                    home.setImgId(AppConstant.ALL_IDS_ARRAY[index][i1]);
                    ds.add(home);
                }
                // Passes the original position i, not the remapped index, and uses the tapped cell
                // as the popup's anchor.
                showPopupWindow(view, ds, i);
            }
        });
    }

    /**
     * type is the top-level grid position. Each call creates a new PublishPopupWindow shown below
     * anchorView. The dataDialog parameter here is the sub-type list, not the field of the same
     * name.
     */
    public void showPopupWindow(View anchorView, List<Home> dataDialog, int type) {
        popupWindow = new PublishPopupWindow(mContext, dataDialog);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.setOnListener(new PublishPopupWindow.OnListener() {
            @Override
            public void onItemClick1(BaseQuickAdapter adapter, View view, int i) {
                // The key joins the grid position and the sub-item position; for example, type 1
                // and i 3 give "1-3". Any pair without a case leaves typeValue null.
                String index = type + "-" + i;
                String typeValue = null;
                switch (index) {
                    case "0-0":
                        typeValue = "recruit_cyzp";
                        break;
                    case "0-1":
                        typeValue = "recruit_mjzp";
                        break;
                    case "0-2":
                        typeValue = "recruit_wzzp";
                        break;
                    case "0-3":
                        typeValue = "recruit_ammr";
                        break;
                    case "0-4":
                        typeValue = "recruit_xyzp";
                        break;
                    case "0-5":
                        typeValue = "recruit_qtzp";
                        break;
                    case "0-6":
                        typeValue = "candidate_cyqz";
                        break;
                    case "0-7":
                        typeValue = "candidate_qtqz";
                        break;
                    case "1-0":
                        typeValue = "lease_fwcz";
                        break;
                    case "1-1":
                        typeValue = "ask_fwqz";
                        break;
                    case "1-2":
                        typeValue = "lease_spcz";
                        break;
                    case "1-3":
                        typeValue = "sell_fccs";
                        break;
                    case "2-0":
                        typeValue = "used_car";
                        break;
                    case "2-1":
                        typeValue = "used_product";
                        break;
                    case "2-2":
                        typeValue = "used_restaurant";
                        break;
                    case "2-3":
                        typeValue = "used_wsqu";
                        break;
                    case "3-0":
                        typeValue = "resell_cgzr";
                        break;
                    case "3-1":
                        typeValue = "resell_jdzr";
                        break;
                    case "3-2":
                        typeValue = "resell_amzr";
                        break;
                    case "3-3":
                        typeValue = "resell_qtzr";
                        break;
                    case "6-0":
                        typeValue = "hitched_czren";
                        break;
                    case "6-1":
                        typeValue = "hitched_rzche";
                        break;
                }
                // Navigation happens before the popup is dismissed, and the bottom dialog is not
                // closed on this path.
                WfUtil.toPagePublish((Activity) mContext, typeValue);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchorView);
    }

}
