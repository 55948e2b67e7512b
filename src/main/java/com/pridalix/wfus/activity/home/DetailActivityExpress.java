/*
 * Shows the detail page for a single post in this module and lets its owner manage it. onInit sets
 * up the title bar and the bottom area, then calls queryData. refreshNetData fills the views from
 * the inherited details object and does nothing while that object is null. Two values decide which
 * controls appear: the status flag on details ("2", "3" or anything else) and the inherited from
 * extra, which is null when the page is not opened from the user's own posts. Clicks and
 * PayPublishEvent messages lead on to publishing, chat, phone, SMS and top-placement actions.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.utils.html.HtmlUtils;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivityExpress extends BaseDetailActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    LinearLayout ll_chat;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    private String topId, publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves each @BindView id and @OnClick id against the activity's current
        // content view, so the layout from initContentView must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_express);
    }

    @Override
    protected void refreshNetData() {
        // initTopTip and setBtnsStatus read details without a null check of their own, so this
        // early return also protects them.
        if(null==details){
            return;
        }
        // The badge and the title style are keyed on the exact string "true"; any other ifTop
        // value, null included, gives a hidden badge and plain title text.
        if ("true".equals(details.getIfTop())) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }
        tvTime.setText("更新:" + details.getCreateTimeText());
        tvBrowse.setText("浏览:" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        cb_chat.setSelected(details.getIsSmallTalk());
        tvContent.setText(details.getDescription());
        /** 设置图片 */
        String pictureUrlStr = details.getPictureUrls();
        // Builds one centred paragraph with an img tag per picture. For example, "a.jpg,x/b.jpg"
        // with no "http" in either entry gets ApiConstant.IMG put in front of both. An entry that
        // already contains "http" is used as it is. A null list leaves only the empty paragraph.
        String htmlContent = "<p style=\"text-align: center;\">";
        if (pictureUrlStr != null) {
            String[] imgs = pictureUrlStr.split(",");
            for (int i = 0; i < imgs.length; i++) {
                // 相对路径补全图片服务器地址
                if (!imgs[i].contains("http")) {
                    imgs[i] = ApiConstant.IMG + imgs[i];
                }
                htmlContent += "<img src=\"" + imgs[i] + "\" align=\"absmiddle\">";
            }
        }
        htmlContent += "</p>";
        LogUtil.i("详情页-->html:" + htmlContent);
        // HtmlUtils receives the TextView itself as well as the HTML.
        tvImg.setText(HtmlUtils.getHtml(getApplicationContext(), tvImg, htmlContent));
        tvDate.setText("时间：" + details.getSectionTimeText());

        // Flag "3" gives the send button the re-publish label, which onViewMenuClicked later reads
        // to choose between opening the publish page and showing the confirm dialog.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
        // The order matters: setBtnsStatus sets the buttons from the flag, and then initUi
        // overwrites them from the from value whenever from is non-null. When from is null, initUi
        // changes only the containers, so the flag-based states stay.
        setBtnsStatus();
        initUi();
        initTopTip();
    }

    /**
     * 设置发布中按钮的状态
     */
    private void setBtnsStatus() {
        // Flags "2" and "3" show delete and send. Every other flag shows delete, edit and
        // take-down.
        if (StringUtils.equals("2", details.getFlag()) || StringUtils.equals("3", details.getFlag())) {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
        }else {
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }

    }

    @Override
    protected void collect(boolean collected) {
        if (collected) {
            Drawable dr = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        } else {
            Drawable dr = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());

        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        initTitleView();
        initUi();
        queryData();//查询详情

    }

    /**
     * Runs once from onInit before any data arrives and again from refreshNetData. A non-null from
     * swaps the bottom contact bar for the owner's container, and the button set then depends only
     * on whether from is "from_my_down_publish".
     */
    private void initUi() {
        if (null != from) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
            if (from.equals("from_my_down_publish")) {
                tvDel.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvDown.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.VISIBLE);
            }
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes home through WfUtil with the inherited activity_tag before
                // closing this page, rather than only finishing.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // Owner entry (non-null from) gets only a share icon. Other visitors get the popup menu,
        // the conversation-list shortcut and a badge on the right icon.
        if (null != from) {
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toShare();
                }
            });
        } else {
            rlTitle.setIvRight2(R.mipmap.ic_index_a_aat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(v);
                }
            });
            rlTitle.setIvRight(R.mipmap.ic_message_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.routeToConversationListActivity(getActivity(), "会话列表");
                }
            });
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    @OnClick({R.id.btn_refresh, R.id.iv_refresh_close, R.id.ll_chat, R.id.ll_phone, R.id.ll_sms, R.id.ll_chat02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                Bundle bundle = new Bundle();
                // String values are Serializable, so putSerializable works for "from" too; the
                // receiving page reads the same keys that tv_edit uses.
                bundle.putSerializable("details", details);// 序列化对象
                bundle.putSerializable("from", "from_my_publish");// 序列化对象
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.iv_refresh_close:
                // Saves the dismissal under "refresh_hint". INVISIBLE keeps the hint's layout
                // space, unlike GONE.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // Type and icon are written into details before gotoChat, so the chat call sees
                // the module id and the poster's head image.
                details.setType(modualsId);
                details.setIcon(details.getHead());
                // The selected state mirrors details.getIsSmallTalk() as set in refreshNetData.
                // When it is off, a toast is shown and no chat opens.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "4");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
        }
    }


    @OnClick({R.id.tv_del, R.id.tv_send, R.id.tv_edit, R.id.tv_down, R.id.tv_to_extend, R.id.tv_to_top})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del://删除信息
                setDelPublish();
                break;
            case R.id.tv_send://重新上架
                // The choice depends on the button's current label, not on details. With flag "3"
                // the user goes to the publish page with setting_type "up_publish". Otherwise a
                // confirm dialog calls publishUpdateflag("1", "") only on OK.
                if (tvSend.getText().toString().equals("重新发布")) {//文本为“重新发布”时跳转到发布页
                    Bundle bundleReCreate = new Bundle();
                    bundleReCreate.putSerializable("details", details);// 序列化对象
                    bundleReCreate.putString("from", "from_my_publish");// 从我的发布中跳转
                    bundleReCreate.putString("setting_type", "up_publish");// 设置类型
                    startActivity(wfMode.getClassPublish(), bundleReCreate);
                } else {
                    final CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            publishUpdateflag("1", "");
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
                break;
            case R.id.tv_edit:
                Bundle bundleEdit = new Bundle();
                bundleEdit.putSerializable("details", details);// 序列化对象
                bundleEdit.putSerializable("from", "from_my_publish");// 序列化对象
                // Same keys as the re-publish bundle, but with setting_type "edit_publish" so the
                // publish page knows it is editing.
                bundleEdit.putString("setting_type", "edit_publish");// 设置类型
                startActivity(wfMode.getClassPublish(), bundleEdit);
                break;
            case R.id.tv_down:
                setOffTheShelf();//下架
                break;
            case R.id.tv_to_extend://延长发布时间
                setTopExtend();
                break;
            case R.id.tv_to_top://置顶
                setTop();
                break;

        }
    }


    /**
     * Runs on the main thread. Events are ignored when from is blank, and so are any codes other
     * than the three checked here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {//如果是我的发布中跳转过来的才有下面的操作
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {//置顶
            // Posting to tvToExtend's queue runs the call after the current main-thread work
            // finishes instead of inside the event dispatch.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());
                }
            });

        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) {//商家延展发布时间
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });

        } else if ("detail_activity_extend".equals(event.getCode())) {//非商家延展发布时间
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });

        }
    }


    /**
     * 我的发布页面显示的置顶和延长发布时间的文字提示
     */
    private void initTopTip() {

        // Needs a non-null modualsId. The owner view shows the top-placement row unless the module
        // id contains food, hotel or service.
        if ("from_my_publish".equals(from)) {
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // ifTop "true" shows the end time with an extend label. "false" shows either a
                // prompt (blank end time) or the expired end time. Any other value leaves both
                // texts as they were.
                if ("true".equals(details.getIfTop())) {//已置顶 则显示置顶的相关信息
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {//未置顶
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {//置顶过期时间为空
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            /**商家、酒店、服务*/
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            // The take-down reason banner appears only when the server sent a non-blank reason.
            if (StringUtils.isNotBlank(details.getReason())) {

                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {//没有下架原因的时候这个字段不显示

                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }

            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);
            // package_rrbg and hitched_sfc show the section time. Calling, hotel and service show
            // a creation-to-expiry range. All other modules show only the creation time.
            if (details.getModualsId().contains("package_rrbg") || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());

                }
            }

            // Joins the top-placement history one entry per line. For two entries A and B the text
            // is "置顶时间：A\n置顶时间：B". The top button stays hidden, so the row is read-only.
            if (null != details.getTopLogList() && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String list = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        list = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        list += "\n" + "置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(list);
            }

        }
    }


}
