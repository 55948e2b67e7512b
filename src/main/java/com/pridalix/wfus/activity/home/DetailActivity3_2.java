/*
 * Shows one published post and lets the user either contact its author or manage the post,
 * depending on the inherited `from` value. `onInit` builds the title bar and chooses which bottom
 * area to show, then calls `queryData`. `refreshNetData` fills every view from the inherited
 * `details` object and does nothing while `details` is null. Its helpers `setBtnsStatus`, `initUi`
 * and `initTopTip` read that same object. Clicks go through two ButterKnife handlers, one for
 * contact actions and one for management actions. Payment results arrive as `PayPublishEvent`s on
 * the main thread.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity3_2 extends BaseDetailActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;//发布到期
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_line)
    TextView tv_line;//分割线
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;//聊天
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;//短信
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_to_top)
    TextView tvToTop;//置顶
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;//左边菜单其它按钮
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;//延长
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;//底部广告容器
    @BindView(R.id.imgAdv)
    ImageView imgAdv;//广告图片
    private List<Home> data0 = new ArrayList<>();

    private String topId;
    private String publishDaysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The `@BindView` fields stay null until this call, so nothing may touch them before it.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail3_2);
    }

    /**
     * Builds one centered HTML paragraph holding an img tag per comma-separated picture entry. For
     * "a.jpg,b.jpg" the result is two tags, each prefixed with `ApiConstant.IMG`. A null picture
     * string yields an empty paragraph.
     */
    @Override
    protected void refreshNetData() {
        if (details == null) {
            return;
        }
        // details的图片数组
        String html = "<p style=\"text-align: center;\">";
        String tempUrl = details.getPictureUrls();
        if (tempUrl != null) {
            String[] ss = tempUrl.split(",");
            String url;
            for (int i = 0; i < ss.length; i++) {
                url = ss[i];
                // The check is "contains" rather than "starts with", so any entry with "http"
                // anywhere in it is used unprefixed.
                if (!url.contains("http")) {
                    url = ApiConstant.IMG + ss[i];
                }
                html = html + "<img src=\"" + url + "\" align=\"absmiddle\">";
            }
        }
        html = html + "</p>";
        LogUtil.i("详情页-->html:" + html);
        tvImg.setText(HtmlUtils.getHtml(getApplicationContext(), tvImg, html));

        // `getIfTop` is a string, so only the exact text "true" counts as pinned; any other value
        // takes the plain title path.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }
        // Must run after `details` is set, because it branches on `getFlag()`.
        setBtnsStatus();
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        //当前点击模块的小信才能聊天
        cb_chat.setSelected(details.getIsSmallTalk());
        tvPrice.setText(details.getMoney());
        tvContent.setText(details.getDescription());
        // `initUi` runs again here as well as in `onInit`, so the bottom area is correct even if
        // `from` changes between the two calls. `initTopTip` dereferences `getModualsId()`, which
        // makes a non-null `details` a precondition.
        initUi();
        initTopTip();
        initAdv(imgAdv, reAdv);
    }

    /**
     * Flag "2" (offline) or "3" (expired) shows delete and send. Every other flag shows delete,
     * edit and take-down. The send label is "重新发布" only for flag 3. `onViewMenuClicked` chooses
     * its action by comparing this label text, so the label wording and that branch must stay in
     * step.
     */
    private void setBtnsStatus() {
        if (StringUtils.equals("2", details.getFlag()) || StringUtils.equals("3", details.getFlag())) {//下架 已到期状态-》删除，上架/重新发布
            tvDel.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
        } else {//获取详情的其他情况状态-》删除，编辑，下架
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

    /**
     * Picks the filled or outlined collect icon by the flag and sizes its bounds to the drawable's
     * minimum width and height.
     */
    @Override
    protected void collect(boolean collect) {
        if (collect) {
            Drawable mipmap = getResources().getDrawable(R.mipmap.shoucang_pass, null);
            mipmap.setBounds(0, 0, mipmap.getMinimumWidth(), mipmap.getMinimumHeight());
        } else {
            Drawable mipmap = getResources().getDrawable(R.mipmap.ic_shoucang2, null);
            mipmap.setBounds(0, 0, mipmap.getMinimumWidth(), mipmap.getMinimumHeight());
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        initTitleView();
        initUi();
        queryData();
    }

    /**
     * A non-null `from` means management mode: the contact bar is hidden and the refresh container
     * is shown. Null means the plain viewer layout. An empty string counts as management mode
     * here, while `onRefrensh` and `initTopTip` test with `isBlank` and treat it as a plain page.
     */
    private void initUi() {
        if (from != null) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back always returns to the home screen via `WfUtil.toHome` with `activity_tag` before
     * finishing. Management mode gets only a share icon. Viewer mode gets a popup menu icon and a
     * message icon that opens the conversation list, with a badge attached to that icon.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        if (from != null) {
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
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    @OnClick({
        R.id.btn_refresh, R.id.iv_refresh_close, R.id.ll_chat, R.id.ll_chat02, R.id.ll_sms, R.id.ll_phone
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                //刷新
                Bundle b = new Bundle();
                // The publish screen receives the whole `details` object and the "from_my_publish"
                // marker; `from` is stored with `putSerializable` here, but with `putString` in
                // the menu handler.
                b.putSerializable("details", details);
                b.putSerializable("from", "from_my_publish");
                startActivity(wfMode.getClassPublish(), b);
                break;
            case R.id.iv_refresh_close:
                // Persists the dismissal under "refresh_hint". INVISIBLE keeps the hint's space in
                // the layout, unlike GONE.
                SPUtils.putBoolean(activity, "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_chat02:
            case R.id.ll_chat:
                // If the post has no icon, the first picture entry becomes its icon, e.g.
                // "a.jpg,b.jpg" gives "a.jpg". Unlike `refreshNetData`, no `ApiConstant.IMG`
                // prefix is added. With no pictures the icon is set to an empty string, so it is
                // never left null.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] ss = details.getPictureUrls().split(",");
                        details.setIcon(ss[0]);
                    } else {
                        details.setIcon("");
                    }
                }
                // Chat opens only when `refreshNetData` marked `cb_chat` selected from
                // `getIsSmallTalk()`; otherwise a toast explains why it cannot.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "6");
                } else {
                    ToastUtil.showShort(getActivity(), getString(R.string.detail_btm_msg_chat));
                }
                break;
            case R.id.ll_sms:
                showPhoneSms();
                break;
            case R.id.ll_phone:
                showPhone();
                break;
        }
    }

    /**
     * Dispatches the owner's menu actions: delete, edit, take down, put back or republish, pin,
     * and extend.
     */
    @OnClick({ R.id.tv_del, R.id.tv_edit, R.id.tv_down, R.id.tv_send, R.id.tv_to_top, R.id.tv_to_extend })
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:               //删除
                setDelPublish();
                break;
            case R.id.tv_send:              //上架  //重新发布
                // An expired post (label "重新发布") goes back through the publish screen in
                // "up_publish" mode. An offline post is simply switched back on after
                // confirmation.
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle b = new Bundle();
                    b.putSerializable("details", details);
                    b.putString("from", "from_my_publish");
                    b.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), b);
                } else {
                    final CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed before the request starts, so a second tap on
                            // OK cannot fire it again. Flag "1" is the on-shelf state listed in
                            // the comment further down.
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
            case R.id.tv_edit:              //修改
                Bundle b = new Bundle();
                b.putSerializable("details", details);
                b.putSerializable("from", "from_my_publish");
                // Same destination as republish; only `setting_type` ("edit_publish") tells the
                // publish screen which flow to run.
                b.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), b);
                break;
            case R.id.tv_down:              //下架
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

    /**
     * Ignored on a plain detail page (blank `from`). Both extend codes lead to
     * `refreshCallingModules` with the event's coupon id and discount. Each call is posted through
     * a view, so it runs on a later main-loop pass rather than inside event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if (StringUtils.isBlank(from)) {//普通详情页
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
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
     * Two cases are handled. The owner's own post ("from_my_publish") gets the pin and extend
     * prompts. Any other non-blank `from` whose flag is "2" or "3" gets read-only history.
     */
    private void initTopTip() {
        if ("from_my_publish".equals(from)) {
            // Module ids containing "food", "hotel" or "service" get no pin row. "hotel" and
            // "service" still get the extend row below, together with "calling".
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel")
                    && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                //置顶
                if ("true".equals(details.getIfTop())) {
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                    || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            //驳回情况
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText(
                        "尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
        } else if (StringUtils.isNotBlank(from) && ("3".equals(details.getFlag()) || "2".equals(details.getFlag()))) {
            //驳回情况
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText(
                        "尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
            //已到期
            if ("3".equals(details.getFlag())) {//状态：1-上架,2-下线,3-已到期
                // The expiry marker shows only for flag 3; flag 2 hides it.
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {//状态：1-上架,2-下线,3-已到期
                tv_fbdq.setVisibility(View.GONE);
            }
            // In this read-only case the extend button is hidden, but the extend row itself is
            // always shown with the publish time.
            tvToExtend.setVisibility(View.GONE);
            // For "package_rrbg" or "hitched_sfc" modules the row shows the section time text.
            // "calling", "hotel" and "service" modules show creation time through publish end.
            // Other modules show creation time alone.
            if (details.getModualsId().contains("package_rrbg") || details.getModualsId()
                    .contains("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel")
                        || details.getModualsId().contains("service")) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }
            //置顶日志
            if (details.getTopLogList() == null || details.getTopLogList().size() == 0) {
                return;
            }
            llTipInfo.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.VISIBLE);
            // The pin row becomes a read-only log, so its action button is hidden.
            tvToTop.setVisibility(View.GONE);

            String label = "";
            // Joins one line per log entry; entries A and B give "置顶时间：A", a newline, then
            // "置顶时间：B".
            for (int i = 0; i < details.getTopLogList().size(); i++) {

                if (i == 0) {
                    label = "置顶时间：" + details.getTopLogList().get(i);
                } else {
                    label += "\n置顶时间：" + details.getTopLogList().get(i);
                }
            }

            tvTipTop.setText(label);
        }
    }
}
