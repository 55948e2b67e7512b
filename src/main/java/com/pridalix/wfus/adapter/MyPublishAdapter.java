/*
 * Binds each Publish record to one row of the user's list of published listings. It picks which
 * action buttons, expiry timers, exposure bar, image, price and tags to show from two inputs: the
 * adapter-wide isDownPublish flag and substrings of the record's module id. Delete, take-down and
 * put-back-up buttons open a confirmation dialog and then post to the server. Edit and republish
 * first fetch the listing's details and then open that module's publishing screen. Top, refresh
 * and extend clicks go to a listener that the owner supplies through setMyPublishScoreListener.
 * After a successful delete or flag change, the item is found again in the data with indexOf and
 * removed. Flag changes also post a refresh event.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.MyPublishScoreListener;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.InShelfData;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Items are Publish records shown through BaseViewHolder rows. The whole row layout variant
 * follows the isDownPublish value given to the constructor, which no method changes afterwards.
 */
public class MyPublishAdapter extends BaseQuickAdapter<Publish, BaseViewHolder> {
    private int type = 0;
    private int imageWidth = -1;
    /**
     * Stays null until setMyPublishScoreListener is called. The extend, top and refresh click
     * handlers dereference it without a check, so it must be set before any of those buttons can
     * be clicked.
     */
    private MyPublishScoreListener myPublishScoreListener;
    //是否为已下架列表
    private boolean isDownPublish = false;

    private List<String> selectId = new ArrayList<>();

    /**
     * isDownPublish true makes every row render as a taken-down listing (delete plus republish or
     * put-on-shelf). False renders live listings with edit, take-down and delete.
     */
    public MyPublishAdapter(int layoutResId, List<Publish> data, boolean isDownPublish) {
        super(layoutResId, data);
        this.isDownPublish  = isDownPublish;
    }

    /**
     * Rows are recycled, so every bind reattaches listeners that capture this item. Each handler
     * reads helper.getLayoutPosition() at click time rather than at bind time, so it sees the
     * row's current position.
     */
    @Override
    protected void convert(final BaseViewHolder helper, Publish item) {
        helper.getView(R.id.ll_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //跳转到详情页
                if (isDownPublish){

                    // Only the source tag differs between the two lists. It lets the detail page
                    // tell a taken-down listing from a live one.
                    WfUtil.toPageDetail((Activity)mContext, item.getModualsId(),item.getBelongId() , "from_my_down_publish");

                } else {


                    WfUtil.toPageDetail((Activity)mContext, item.getModualsId(),item.getBelongId() , "from_my_publish");
                }



            }
        });


        if (isDownPublish) {

            helper.getView(R.id.linearStatus).setVisibility(View.GONE);

            helper.getView(R.id.linearTop).setVisibility(View.GONE);

            helper.getView(R.id.linearRefresh).setVisibility(View.GONE);

            helper.getView(R.id.linearLeftTime).setVisibility(View.GONE);

            helper.getView(R.id.tv_edit).setVisibility(View.GONE);

            helper.getView(R.id.tv_down).setVisibility(View.GONE);

            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_send).setVisibility(View.VISIBLE);
            // A flag of "3" labels the button as republish; any other flag labels it as
            // put-on-shelf. The tv_send click handler branches on this label text, so the label
            // chosen here decides which action a click runs.
            if (StringUtils.equals("3",item.getFlag())) {

                helper.setText(R.id.tv_send,"重新发布");
            } else {

                helper.setText(R.id.tv_send,"上架");
            }


        } else {

            helper.getView(R.id.linearStatus).setVisibility(View.VISIBLE);


            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_down).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_send).setVisibility(View.GONE);


            // These are substring checks, not exact matches, so any module id containing "food",
            // "hotel" or "service" takes this branch and loses the exposure, top and refresh rows.
            if (item.getModualsId().contains("food") || item.getModualsId().contains("hotel") || item.getModualsId().contains("service")) {

                helper.getView(R.id.linearExpose) .setVisibility(View.GONE);

                helper.getView(R.id.linearTop).setVisibility(View.GONE);

                helper.getView(R.id.linearRefresh).setVisibility(View.GONE);

                // Hotel and service listings show remaining days and an extend button. Food
                // listings hide the timer entirely.
                if (item.getModualsId().contains("hotel") || item.getModualsId().contains("service")) {

                    helper.getView(R.id.linearLeftTime).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_left_time, "剩余时间：" + item.getPublishEndDays() + "天");
                    helper.setText(R.id.tv_time_info, "发布到期时间：" + item.getPublishEndTimeText());
                    helper.setText(R.id.tv_add_time, "延长");

                    helper.getView(R.id.tv_add_time).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The listener receives the clicked view, and the same listener serves
                            // the top and refresh buttons, so the view is what tells these actions
                            // apart.
                            myPublishScoreListener.onResult(v, helper.getLayoutPosition(), item);
                        }
                    });

                } else {

                    helper.getView(R.id.linearLeftTime).setVisibility(View.GONE);
                }

            } else {

                // Every other live module shows the exposure bar, top and refresh rows. The
                // remaining-time row stays hidden unless the calling/resell branch below shows it
                // again.
                helper.getView(R.id.linearExpose).setVisibility(View.VISIBLE);

                helper.getView(R.id.linearTop).setVisibility(View.VISIBLE);

                helper.getView(R.id.linearRefresh).setVisibility(View.VISIBLE);

                helper.getView(R.id.linearLeftTime).setVisibility(View.GONE);

                //根据曝光率计算箭头位置
                setExposure(item.getVisibility(),(ImageView)helper.getView(R.id.imgArrow));


                // Calling and resell listings show their publish expiry and an extend button
                // instead of the refresh row.
                if (item.getModualsId().contains("calling") || item.getModualsId().contains("resell")) {

                    //显示发布到期时间
                    
                    helper.getView(R.id.linearLeftTime).setVisibility(View.VISIBLE);

                    // This overrides the visibility set just above. For example, a free resell
                    // listing with flag "1" hides both the top and timer rows, while the same
                    // listing with flag "3" shows both.
                    if (item.getModualsId().contains("resell") && item.isFree() && !("3".equals(item.getFlag()))){
                        helper.getView(R.id.linearTop).setVisibility(View.GONE);
                        helper.getView(R.id.linearLeftTime).setVisibility(View.GONE);
                    }else{
                        helper.getView(R.id.linearLeftTime).setVisibility(View.VISIBLE);
                        helper.getView(R.id.linearTop).setVisibility(View.VISIBLE);
                    }
                    // Refresh was made visible earlier for non-food/hotel/service modules. Calling
                    // and resell hide it again here.
                    helper.getView(R.id.linearRefresh).setVisibility(View.GONE);


                    helper.setText(R.id.tv_left_time, "剩余时间：" + item.getPublishEndDays() + "天");
                    helper.setText(R.id.tv_time_info, "发布到期时间：" + item.getPublishEndTimeText());
                    helper.setText(R.id.tv_add_time, "延长");


                    helper.getView(R.id.tv_add_time).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            myPublishScoreListener.onResult(v, helper.getLayoutPosition(), item);
                        }
                    });
                }

            }


        }

        // Edit fetches the details and opens the editor in edit mode with the full-roster flag
        // off.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                editPublish(item, helper.getLayoutPosition(), true, false);




            }
        });

        helper.getView(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action depends on the button's current text, not on the item's flag. "上架"
                // confirms and sends flag "1"; any other text (the republish label) opens the
                // republish editor.
                if (((TextView) helper.getView(R.id.tv_send)).getText().toString().equals("上架")) {


                    final CustomDialog dialog = new CustomDialog(mContext);

                    dialog.setOkText("确认");

                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            // The dialog is dismissed first, and the position is read only when OK
                            // is pressed, after the dialog closes.
                            publishUpdateflag(helper.getLayoutPosition(), item, "1");


                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {





                    //免费版，如果不是经纪人，则不允许重新发布
                    if (item.getModualsId().contains("resell") && item.isFree() && !item.isBroker()){

                        ToastUtil.showLong(mContext,"您还不是经纪人或者您的经纪人权益已过期");
                    }else{


                        // isEdit false sends the editor into "up_publish" mode, which carries no
                        // position or full-roster flag.
                        editPublish(item, helper.getLayoutPosition(), false, false);
                    }


                }

            }
        });

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomDialog dialog = new CustomDialog(mContext);

                dialog.setOkText("确认");

                dialog.setTile("删除信息后用户和您本人都无法查询此信息，请确认操作");
                dialog.setOnOkListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                        // Delete runs only after the user confirms in the dialog.
                        queryDataDel(helper.getLayoutPosition(), item);
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        helper.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomDialog dialog = new CustomDialog(mContext);

                dialog.setOkText("确认");

                dialog.setTile("下架后用户无法搜索/查看您的信息，请确认操作");
                dialog.setOnOkListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                        // Flag "2" takes the listing down. On success it is removed from this
                        // list.
                        publishUpdateflag(helper.getLayoutPosition(), item, "2");
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        helper.getView(R.id.tv_top_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top and refresh share the extend listener, and the clicked view identifies which
                // action was requested.
                myPublishScoreListener.onResult(v, helper.getLayoutPosition(), item);
            }
        });

        helper.getView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPublishScoreListener.onResult(v, helper.getLayoutPosition(), item);
            }
        });

          /*
          查看 昨日曝光
         */


        helper.setText(R.id.tv_look, "" + item.getViewsNum());

        // Only a positive count shows the up arrow and yesterday's number. Zero or a negative
        // count hides both.
        if (item.getYesterdayViewsNum() > 0) {

            helper.setVisible(R.id.imgUp, true);
            helper.setVisible(R.id.tv_yesterday_num, true);
            helper.setText(R.id.tv_yesterday_num, "" + item.getYesterdayViewsNum());

        } else {

            helper.setVisible(R.id.imgUp, false);
            helper.setVisible(R.id.tv_yesterday_num, false);

        }

        // The time text is hidden by default for every row. Only the hitched_rzche and
        // hitched_czren cases show it again with the section time.
        helper.getView(R.id.tv_time).setVisibility(View.GONE);
        // Unlike the contains() checks above, this switch matches the module id exactly.
        switch (item.getModualsId()) {

            // Person-centred modules show a circular avatar in iv_head and hide the rectangular
            // picture.
            case "candidate_cyqz": {
                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                //人的头像
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
            }
            break;

            case "candidate_qtqz": {
                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);

                //人的头像
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));

            }

            break;

            case "ask_fwqz": {

                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                //人的头像
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
            }
            break;

            case "hitched_rzche": {


                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                //人的头像
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_time, item.getSectionTimeText());
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);


            }
            break;

            case "package_rrbg": {
                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);

                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));

            }
            break;


            // hitched_czren shows a rectangular picture plus the section time instead of an
            // avatar.
            case "hitched_czren": {

                helper.setText(R.id.tv_time, item.getSectionTimeText());
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_head).setVisibility(View.GONE);

                GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
                helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);


            }
            break;


            default: {


                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.GONE);


                // Other modules show a picture only when an icon URL is present. Otherwise no
                // image area appears.
                if (StringUtil.isEmpty(item.getIcon())) {

                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);

                } else {

                    GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));

                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);

                }


            }
            break;
        }


        helper.setText(R.id.tv_name, item.getPublishTitle());


        // With no money value the price is hidden, and the address line uses the first that
        // applies: the halfway text, then the address, then the section time for package_rrbg. If
        // none applies the line is hidden.
        if (item.getMoney() == null) {

            helper.getView(R.id.tv_price).setVisibility(View.GONE);


            // The null check allows layouts that do not contain tv_address.
            if (helper.getView(R.id.tv_address) != null) {

                if ( ! StringUtil.isEmpty(item.getHalfwayChineseText()) ) {

                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getHalfwayChineseText());

                } else if ( ! StringUtil.isEmpty(item.getAddress())) {

                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getAddress());

                } else if ("package_rrbg".equals(item.getModualsId())) {
                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getSectionTimeText());


                } else {

                    helper.getView(R.id.tv_address).setVisibility(View.GONE);
                }


            }


        } else {

            // Service listings never show a price, even when a money value exists.
            if(!TextUtils.isEmpty( item.getModualsId() ) && item.getModualsId().contains("service") ){
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
            } else{
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            }



            if (helper.getView(R.id.tv_address) != null) {
                helper.getView(R.id.tv_address).setVisibility(View.GONE);
            }


            // A leading "$" is rendered smaller through HTML. For example, "$120" becomes
            // "<font><small>$</small></font>120". replace() removes every "$" in the string, not
            // only the first.
            if (item.getMoney().startsWith("$")) {


                String info = "<font><small>$</small></font>" + item.getMoney().replace("$", "");


                ((TextView)helper.getView(R.id.tv_price)).setText(Html.fromHtml(info));

            } else {


                helper.setText(R.id.tv_price, (item.getMoney()));
            }


        }


        // Only the exact string "true" counts as pinned. Any other value, including null, shows
        // the offer-to-pin text.
        if ("true".equals(item.getIfTop())) {


            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);


            helper.setText(R.id.tv_top_sub, "已置顶");
            helper.setText(R.id.tv_top_info, "延长");

            helper.setText(R.id.tv_top_content, "置顶到期时间：" + item.getTopEndTimeText());

            //置顶 延长 展示规则
        } else {


            helper.getView(R.id.tv_top).setVisibility(View.GONE);

            helper.setText(R.id.tv_top_sub, "置顶信息");
            helper.setText(R.id.tv_top_info, "置顶");

            helper.setText(R.id.tv_top_content, "置顶信息优先展示，曝光率提至100%");

            //置顶 延长 展示规则
        }


        // Calling and resell rows have the refresh row hidden, so its text is left unchanged.
        if (item.getModualsId().contains("calling") || item.getModualsId().contains("resell")) {

            //不设置刷新文字

        } else {


            //刷新规则
            if ("true".equals(item.getIsRefresh())) {

                // "true" means a refresh is still available today. Any other value shows the
                // already-refreshed text.
                helper.setText(R.id.tv_refresh, "刷新");

            } else {

                helper.setText(R.id.tv_refresh, "今日已刷新");
            }

        }


        // The verified badge appears only for the exact string "true".
        if ( "true".equals(item.getIfAuthentication())) {

            helper.getView(R.id.tv_yan).setVisibility(View.VISIBLE);

        } else {


            helper.getView(R.id.tv_yan).setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
        }

        // tv_tag2 may be absent from the layout. The work-way tag is hidden only when the text is
        // null, not when it is empty.
        if (helper.getView(R.id.tv_tag2) != null) {
            if (item.getWorkWayText() == null) {
                helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag2, item.getWorkWayText() );
            }
        }


    }

    /**
     * Assigns the caller's list itself as the backing data, so later changes the caller makes to
     * that list appear on the next notify.
     */
    public void setDataList(List<Publish> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    /**
     * Stores the value and redraws every row.
     */
    public void setType(int t) {
        type = t;
        notifyDataSetChanged();
    }


    /**
     * Replaces the stored list reference and redraws every row.
     */
    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }



/*
    曝光率是0-100之间 ，则这个箭头准确定位的区间是，距离左边56dp到295dp之间
    假设箭头的宽度，56-80之间 ，则有被遮挡的可能性，固定在距左边80的位置


*/

    private void setExposure(int visibility, ImageView imageView) {

        // The cast requires the arrow's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        if (visibility > 0) {

            // Multiplying before dividing keeps integer precision. For example, at a density of 2,
            // visibility 50 gives 50*478/100 + 112 = 351 px.
            params.leftMargin = (visibility * DensityUtil.dipToPix(imageView.getContext(), 239) / 100) + DensityUtil.dipToPix(imageView.getContext(), 56);

        } else {

            // Zero or a negative exposure pins the arrow at 80 dp so that it is not hidden, as the
            // block comment above explains.
            params.leftMargin = DensityUtil.dipToPix(imageView.getContext(), 80);
        }

        imageView.setLayoutParams(params);
    }

    /**
     * Looks up the module's mode from the module id and GETs its detail endpoint with belongId
     * appended. It then opens that module's publishing screen with the parsed Details. mContext
     * must be a BaseActivity for the startActivity cast.
     */
    private void editPublish(final Publish item, final int position, final boolean isEdit,final boolean ifUp) {

        final WfMode wfMode_1 = TypeConstant.getTypePosition(item.getModualsId());

        OkUtil.getRequets(wfMode_1.getApiDetail()+ item.getBelongId(), mContext, null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                final Details details = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Details>>() {
                });

                // If the response cannot be parsed into Details, nothing happens and the user gets
                // no feedback.
                if (details == null) {
                    return;
                }
                // In edit mode the editor also receives the full-roster flag and the row position.
                // Republish mode sends only the details and "up_publish".
                if( isEdit ){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from","from_my_publish" );
                    bundle.putString("setting_type", "edit_publish");
                    // ifUp is true only when a put-back-up request was refused because the listing
                    // is full.
                    bundle.putBoolean("isFull", ifUp); //是否满员
                    bundle.putInt("inShelfPosition", position);
                    ((BaseActivity) mContext).startActivity(wfMode_1.getClassPublish(), bundle);

                } else{

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");

                    ((BaseActivity) mContext).startActivity(wfMode_1.getClassPublish(), bundle);

                }


            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);


            }
        });


    }

    /**
     * Sends a JSON body with the listing id, the module code and an empty delete reason.
     */
    private void queryDataDel(final int position, final Publish item) {


        Map<String, String> stringMap = new HashMap();
        stringMap.put("belongId", item.getBelongId());
        stringMap.put("modulesCode", item.getModualsId());

        stringMap.put("deleteTheReason", "");

        // 创建Gson对象
        Gson gson = new Gson();

        //调用Gson对象的toJson()方法
        String jsonStr = gson.toJson(stringMap);


        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, mContext, null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The delete counts as successful only when parseNet2 returns a non-null object.
                Object object = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });

                if (object != null) {
                    ToastUtil.showShort(mContext, "删除成功");
                    // The item is looked up again rather than using the bound position, so the
                    // right row is removed even if the list changed while the request ran.
                    int index = getData().indexOf(item);
                    if (index != -1) remove(index);
                    notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);

            }
        });
    }

    //flag 1 上架 2 下架
    private void publishUpdateflag(final int position, final Publish item, final String flag) {

        // Unlike delete, this sends a string map with the POST_TYPE_BODY mode instead of a
        // pre-serialised JSON string.
        Map<String, String> stringMap = new HashMap();
        stringMap.put("belongId", item.getBelongId());
        stringMap.put("flag", flag);
        stringMap.put("category", "");
        stringMap.put("modulesCode", item.getModualsId());

        OkUtil.postRequestResult(ApiConstant.PUBLISH_UPDATEFLAG, mContext, stringMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String callMethod) {
                LogUtil.d("OkGoUtil---------method post-------------------上架和下架");


                // The raw response is parsed into InShelfData so the full-roster result can be
                // read.
                InShelfData beanData = GsonUtil.getGsonInstance().fromJson(callMethod,
                        InShelfData.class);

                if (flag.equals("1")) {
                    // If a put-back-up is refused because the listing is full, the item stays in
                    // the list and no event is posted. The editor opens in edit mode with the
                    // full-roster flag set so the recruit count can be changed.
                    if (beanData.getData() != null && beanData.getData().isFull()) {
                        ToastUtil.showShort(mContext, "招聘人数不能小于等于已招到的人数" );

                        editPublish( item , position , true , true );
                        return;


                    } else {
                        ToastUtil.showShort(mContext, "上架成功");
                    }


                } else {

                    ToastUtil.showShort(mContext, "下架成功");
                }

                // After a successful take-down or put-back-up the listing moves to the other list,
                // so it is removed here. The event asks other lists to reload.
                int index = getData().indexOf(item);
                if (index != -1) remove(index);
                notifyDataSetChanged();

                //通知列表刷新
                EventBus.getDefault().post(new MyPublishRefreshEvent("refresh"));



            }

            @Override
            public void onError(String errorType, String errorJson) {
            }

            @Override
            public void onFinish() {
            }
        });


    }

    /**
     * Lets an outside caller retry putting a listing back up by position. -1 and positions past
     * the end are ignored.
     */
    public void doInShelf(int targetPosition) {

        if (targetPosition == -1 || targetPosition >= getData().size()) {

            return;
        }
        Publish downInfo = getData().get(targetPosition);

        publishUpdateflag(targetPosition, downInfo, "1");

    }


    /**
     * Must be called before the extend, top or refresh buttons can be clicked.
     */
    public void setMyPublishScoreListener(MyPublishScoreListener myPublishScoreListener) {
        this.myPublishScoreListener = myPublishScoreListener;
    }
}
