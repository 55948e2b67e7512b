/*
 * Shows the detail screen for a single posting and the owner's controls for managing it.
 * refreshNetData fills the views from the inherited details object whenever data arrives. The
 * inherited from field selects the mode. When it is null, the bottom contact bar is shown. When it
 * is set, the refresh container, the share icon and the status tips are shown instead. Taps either
 * open the publish screen with details in a Bundle or call inherited actions such as
 * publishUpdateflag, setTop and setDelPublish. PayPublishEvent messages from elsewhere trigger
 * follow-up top or extend calls.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view field below is injected by the ButterKnife.bind call in onCreate.
 */
public class DetailActivity1_2 extends BaseDetailActivity {

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    /**
     * Its selected state is copied from details.getIsSmallTalk() and later decides whether tapping
     * a chat entry opens a chat or shows a toast.
     */
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Its label also acts as state: onViewMenuClicked compares the text against the republish
     * label to choose which action to run.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_morejob)
    LinearLayout llMoreJob;
    @BindView(R.id.recycler_more)
    RecyclerView rvMoreJob;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    //置顶提示
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    //延时提示
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.tv_line)
    TextView tv_line;
    /**
     * This row is shown only when details.isShowTaxText() is true, and is removed with GONE
     * otherwise.
     */
    @BindView(R.id.linearTax)
    LinearLayout linearTax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout must already hold every bound id by this point,
        // or the required bindings fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail1_2);
    }

    @Override
    protected void refreshNetData() {
        // Data may not have loaded yet, and every later step reads details.
        if (details == null) {
            return;
        }
        //标题
        if ("true".equals(details.getIfTop())) {
            // A pinned posting gets its title through the inherited setTextStyleTop helper instead
            // of plain text.
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }
        //其他字段
        tvPrice.setText(details.getMoney());
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        cb_chat.setSelected(details.getIsSmallTalk());
        //栏目
        tvValue1.setText(details.getPositionIdText());
        tvValue2.setText(details.getWorkWayText());
        tvValue3.setText(details.getCitiesIdChineseText());
        // GONE rather than INVISIBLE, so the tax row takes up no space when hidden.
        if(details.isShowTaxText()){
            tvValue4.setText(details.getIfTaxText());
            linearTax.setVisibility(View.VISIBLE);
        }else{
            linearTax.setVisibility(View.GONE);
        }
        //描述
        tvContent.setText(details.getDescription());
        //按钮状态
        setBtnsStatus();
        // Also called from onInit before data arrives, so the bottom area already matches from on
        // first display.
        initUi();
        //初始化顶部提示
        initTopTip();
        //初始化广告
        initAdv(imgAdv, reAdv);
        //更多推荐
        initMoreJobView(llMoreJob, rvMoreJob);
    }

    @Override
    protected void collect(boolean collect) {
        if (collect) {
            Drawable drawableUp = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        } else {
            Drawable drawableUp = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        // Title setup and initUi depend only on from, so they run before queryData fetches the
        // data that later fills the rest of the screen.
        super.onInit();
        //标题加载
        initTitleView();
        initUi();
        //查询数据
        queryData();
    }

    /**
     * 界面ui
     */
    private void initUi() {
        // Any non-null from, even an empty string, counts as the owner's view here, while
        // onRefrensh and initTopTip treat blank values as absent.
        if (from != null) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部按钮状态处理
     */
    private void setBtnsStatus() {
        // Flags 2 and 3 show delete and send. Any other flag, including null, shows delete, edit
        // and take-down instead.
        if (StringUtils.equals("2", details.getFlag()) || StringUtils.equals("3", details.getFlag())) {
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
        //判断是否为审核下架
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the home screen via WfUtil using activity_tag before closing this
                // activity.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        /**
         * 区分是自己发布的信息跳转  还是别人
         */
        if (from != null) {
            // For the owner's view, the second right icon shares the posting, and no message icon
            // is added.
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Attaches a badge to the message icon that was just set on the right.
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_refresh, R.id.iv_refresh_close, R.id.ll_phone, R.id.ll_sms, R.id.ll_chat, R.id.ll_chat02})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_refresh:
                bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                // Opens the publish screen supplied by wfMode, passing the current details and the
                // owner marker, so the posting can be edited and resubmitted.
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.iv_refresh_close:
                // Stores false under refresh_hint so the hint can be skipped later. INVISIBLE
                // keeps the hint's layout space, unlike GONE.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_phone:
                showPhone();
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_chat:
            case R.id.ll_chat02:
                // Reads the state set from getIsSmallTalk in refreshNetData. Opens a chat with the
                // poster only when that state is on.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "1");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
        }
    }

    /**
     * 菜单按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_del, R.id.tv_edit, R.id.tv_send, R.id.tv_down, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_edit:
                bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                // The edit_publish setting type tells the publish screen this is an edit. The
                // republish branch below sends up_publish.
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.tv_send:
                //上架与重新发布
                if (tvSend.getText().toString().equals("重新发布")) {
                    //重新发布
                    bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");

                    startActivity(wfMode.getClassPublish(), bundle);
                } else {
                    //上架
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before the update call. The flag value 1 is
                            // passed with an empty second argument.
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
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_to_top:
                setTop();
                break;
            case R.id.tv_to_extend:
                setTopExtend();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Blank covers null, empty and whitespace-only values, so events are ignored unless from
        // has content.
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Posting to a view's queue runs the call on the main thread after the current event
            // delivery returns, using the coupon id and discount carried by the event.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());
                }
            });


        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) {
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        } else if ("detail_activity_extend".equals(event.getCode())) {
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
                }
            });
        }
    }

    /**
     * 初始化顶部提示
     */
    private void initTopTip() {
        //自己的发布信息
        if ("from_my_publish".equals(from)) {
            // The top row appears only when the module id contains none of food, hotel or service.
            // For example, an id containing calling shows both the top row and the extend row
            // below, while one containing hotel shows only the extend row.
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel")
                    && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                // If getIfTop is neither true nor false, the rows are made visible but their texts
                // stay as they were.
                if ("true".equals(details.getIfTop())) {
                    //已经置顶
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {
                    // A blank end time means the post has never been pinned, so a prompt is shown.
                    // Otherwise the past end time is shown as expired.
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }

            }
            // The conditions overlap with the one above, so calling shows both rows, while hotel
            // and service show only this one.
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                    || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            //判断是否为审核下架
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }

            //判断是否为审核下架
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
            // The tv_fbdq label is shown for flag 3 and hidden for flag 2.
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }

            // Only the tip text is shown in this mode, because the extend action button is hidden.
            tvToExtend.setVisibility(View.GONE);
            // Both sub-branches make llExtend visible. They differ only in which time text is
            // shown.
            if (details.getModualsId().contains("package_rrbg") || details.getModualsId().contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                        || details.getModualsId().contains("service")) {
                    // Modules containing calling, hotel or service also show the publish end time
                    // as a range.
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }
            /**
             * 置顶信息处理
             */
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String topLog = "";
                // Each entry becomes its own prefixed line. For example, entries A and B give
                // 置顶时间：A, a newline, then 置顶时间：B.
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        topLog = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        topLog = topLog + "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(topLog);
            }
        }
    }
}
