/*
 * Shows the detail page of one posting held in the inherited `details` object and, when the page
 * is opened with a `from` value, lets the owner manage that posting. refreshNetData copies
 * `details` into the title, meta, address and content views and rebuilds the image banner. It then
 * sets the owner menu buttons, the bottom area and the status tips. onInit builds the title bar,
 * requests data and starts the banner with a placeholder image. It also fades the title bar in as
 * the page scrolls. Click handlers and an EventBus subscriber either open other screens or call
 * the inherited publish, top and extend actions.
 */
package com.pridalix.wfus.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.utils.RouteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity8 extends BaseDetailActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Banner items rebuilt from the comma-separated picture URLs on each refresh; initBanner adds
     * a default-image item when it is empty, so the banner is never empty.
     */
    private List<Home> data0 = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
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
    @BindView(R.id.tv_address_value2)
    TextView tvAddressValue2;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.tv_address_value3)
    TextView tvAddressValue3;
    @BindView(R.id.ll_address3)
    LinearLayout llAddress3;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.tv_line)
    TextView tv_line;
    /**
     * Neither publishDaysId nor topId is read or written in the code shown here.
     */
    private String publishDaysId;//发布期限
    private String topId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which is where the layout from initContentView has
        // to be set. Otherwise the @BindView lookups find no views.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail8);
    }

    @Override
    protected void refreshNetData() {
        // ifTop is a string flag, so only the exact text "true" gets the top-styled title. Null,
        // "false" or any other value shows the plain title.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);

        } else {
            tvTitle.setText(details.getTitle());
        }
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());

        tvTelNum.setText("拨号：" + details.getDialNum());
        tvValue1.setText(details.getCitiesIdChineseText());
        // The category row is hidden only when the text is null. An empty string keeps the row
        // visible, and the text is set in either case.
        if(details.getCategoryIdText() == null){
            ll_name2.setVisibility(View.GONE);
        }
        tvValue2.setText(details.getCategoryIdText());
        if (!StringUtil.isEmpty(details.getAddress())) {
            // The address field packs up to three addresses joined by this delimiter. For example,
            // "A@Wf168@B" fills the main row with A and shows the second row with B, while the
            // third row keeps its layout default. Rows are only ever made visible here, never
            // hidden again.
            String[] address = details.getAddress().split("@Wf168@");
            if (address.length > 0) {
                tvValue3.setText(address[0]);
            }
            if (address.length > 1) {
                tvAddressValue2.setText(address[1]);
                llAddress2.setVisibility(View.VISIBLE);
            }
            if (address.length > 2) {
                tvAddressValue3.setText(address[2]);
                llAddress3.setVisibility(View.VISIBLE);
            }

        }

        tvContent.setText(details.getDescription());
        // The selected state of cb_chat is the flag that onViewClicked later checks before it
        // allows a chat.
        this.cb_chat.setSelected(details.getIsSmallTalk());
        setBtnsStatus();
        // Clearing first keeps repeated refreshes from adding the same images to the banner again.
        data0.clear();
        //这个是正文内容的图片
        String url = details.getPictureUrls();
        if (url != null) {
            // For example, "a.jpg,b.jpg" becomes two Home items whose icons are a.jpg and b.jpg,
            // in that order. A null URL string leaves the list empty, and initBanner then adds the
            // placeholder.
            String[] list = url.split(",");
            for (int i = 0; i < list.length; i++) {
                Home home = new Home();
                home.setIcon(list[i]);
                data0.add(home);
            }
        }
        // The banner is set up again here because data0 has just been replaced. Order matters:
        // setBtnsStatus runs first because onViewMenuClicked reads the label it sets on tvSend.
        initBanner();
        initUi();
        initTopTip();
    }

    private void initUi() {
        // Any non-null `from` counts as the owner view: the bottom contact bar is swapped for the
        // refresh container. A null `from` shows the contact bar instead.
        if (from != null) {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        } else {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setBtnsStatus() {
        // Flags "2" and "3" both show Delete and Send and hide Edit and Down. Every other flag,
        // null included, shows Delete, Edit and Down.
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

        // The label chosen here is also the switch in onViewMenuClicked. "重新发布" for flag "3" opens
        // the publish screen, while "上架" asks for confirmation before relisting. Changing either
        // string changes which path a click takes.
        if (StringUtils.equals("3", details.getFlag())) {
            this.tvSend.setText("重新发布");
        } else {
            this.tvSend.setText("上架");

        }
    }

    @Override
    protected void onInit() {
        // queryData runs before initBanner, and initBanner runs with data0 still empty, so the
        // banner first shows the default image until refreshNetData rebuilds it.
        super.onInit();


        initTitleView();
        initUi();
        queryData();
        initBanner();
        initScroll();
    }


    private void initScroll() {
        //设置alpha的值初始alpha透明为0
        rlTitle.getBackgroundView().getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                //dp计算监听的高度范围
                int value = AcDisplayUtil.dip2px(activity, 180.0F);
                //监听滑动 大于设置的value渐变完成
                if (i1 > value) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);
                    //设置状态栏透明度255不透明
                    setStatusBarAlpha(255);
                } else {
                    //处理透明变化
                    Drawable background = rlTitle.getBackgroundView().getBackground().mutate();
                    // The alpha is the scroll offset scaled linearly over 180dp. For example, at
                    // 3x density the range is 540px, so a scroll of 270px gives 270*255/540 = 127.
                    // Past 540px the alpha stays at 255. The status bar is given the same alpha so
                    // the two fade together.
                    int a = i1 * 255 / value;
                    background.setAlpha(a);
                    setStatusBarAlpha(a);
                }
            }
        });

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigates home with activity_tag and then closes this screen, instead of
                // only popping it.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        // The owner view gets only a share icon. Other views get the popup menu, plus a message
        // icon that opens the conversation list and carries an unread badge.
        if (from != null) {
            rlTitle.setIvRight2(R.mipmap.ic_fenxiang, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toShare();
                }
            });
        } else {
            rlTitle.setIvRight2(R.mipmap.ic_index_a_aat, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupWindow(view);
                }
            });
            rlTitle.setIvRight(R.mipmap.ic_message_black, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteUtils.routeToConversationListActivity(getActivity(), "会话列表");
                }
            });
            setBadgeView(rlTitle.getIvRight());
        }
        rlTitle.setBackgroundResource(R.color.green_text);


    }

    private void initBanner() {
        // The null check guards against data0 being reassigned. The empty check supplies one
        // placeholder item so the banner always has something to show.
        if (this.data0 == null) {
            this.data0 = new ArrayList<>();
        }
        if (this.data0.size() == 0) {
            Home h0 = new Home();
            h0.setImgId(R.mipmap.ic_default);
            this.data0.add(h0);
        }


        //设置图片加载器
        banner.setImages(this.data0)
                .setImageLoader(new GlideImageLoader(1))
                //设置banner样式
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置指示器位置
                .setIndicatorGravity(BannerConfig.CENTER)

                //设置轮播时间
                .setDelayTime(6000)

                //设置事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Bundle bundle = new Bundle();
                        // The full image list and the tapped index are passed on, so the image
                        // browser can open on the same picture the user touched.
                        bundle.putSerializable("images", (Serializable) WfUtil.getImageList(data0));
                        bundle.putInt("position", position);
                        bundle.putInt("img_path_type", 0);
                        startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, banner);


                    }
                })
                //开始调用的方法，启动图片轮播
                .start();

    }

    @Override
    protected void collect(boolean isCollect) {
    }

    @OnClick({R.id.ll_sms, R.id.ll_phone, R.id.ll_chat02, R.id.ll_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chat02:
            case R.id.ll_chat://私信
                // A chat needs an icon for the posting. If none is set, the first picture URL is
                // used, and if there are no pictures either, an empty string is stored. This
                // changes `details` for later use as well.
                if (StringUtils.isBlank(details.getIcon())) {
                    if (StringUtils.isNotBlank(details.getPictureUrls())) {
                        String[] pictures = details.getPictureUrls().split(",");
                        details.setIcon(pictures[0]);
                    } else {
                        details.setIcon("");
                    }
                }

                // Chat is allowed only when the posting enabled small talk, which is the state
                // copied into cb_chat during refresh; otherwise a toast explains why.
                if (cb_chat.isSelected()) {
                    gotoChat(details.getUserId(), "9");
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
        }}

    @OnClick({R.id.tv_del, R.id.tv_down, R.id.tv_send, R.id.tv_edit, R.id.tv_to_top, R.id.tv_to_extend})
    public void onViewMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", details);
                // Both edit and republish hand the whole `details` object to the publish screen.
                // The setting_type value tells it whether to edit ("edit_publish") or relist
                // ("up_publish").
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
            case R.id.tv_send:
                if (tvSend.getText().toString().equals("重新发布")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("details", details);
                    bundle1.putString("from", "from_my_publish");
                    bundle1.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle1);
                } else {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("信息重新上架后，用户可以查询/搜索到您的消息。");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Only confirming relists the posting, by setting its flag to "1".
                            // Cancelling just closes the dialog.
                            publishUpdateflag("1", "");
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_down:
                setOffTheShelf();
                break;
            case R.id.tv_del:
                setDelPublish();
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
    public void onRefrensh(final PayPublishEvent event) {
        // Events are ignored on non-owner views, where `from` is blank, because the top and extend
        // actions below only apply to the owner's own posting.
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // post() defers the action to a later turn of the main thread's message queue, after
            // the current event dispatch has finished. The two extend event codes both end up in
            // refreshCallingModules with the event's coupon and discount.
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

    private void initTopTip() {
//只有我的发布才显示
        if ("from_my_publish".equals(from) ) {
            //美食、酒店和服务类不显示置顶
            if (!details.getModualsId().contains("food") && !details.getModualsId().contains("hotel") && !details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);

                // If ifTop is neither "true" nor "false", the top row is made visible but its text
                // is left unchanged.
                if ("true".equals(details.getIfTop())) {//置顶中
                    tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText());
                    tvToTop.setText("延长");
                } else if ("false".equals(details.getIfTop())) {//置顶截止
                    if (StringUtils.isBlank(details.getTopEndTimeText())) {
                        tvTipTop.setText("想让更多人看到您的信息？试试置顶功能->");
                        tvToTop.setText("置顶");
                    } else {
                        tvTipTop.setText("置顶截止时间：" + details.getTopEndTimeText() + " 已截止");
                        tvToTop.setText("置顶");
                    }
                }
            }
            //拨号和服务互助和订场地类
            if (details.getModualsId().contains("calling") || details.getModualsId().contains("hotel") || details.getModualsId().contains("service")) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);

                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }
            //下架原因不为空时显示提示信息
            if (StringUtils.isNotBlank(details.getReason())) {

                    llTip.setVisibility(View.VISIBLE);
                    tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循示例社区平台的发帖规则，修改后重新上架");

               }


        }  else if(StringUtils.isNotBlank(from)&& ("3".equals(details.getFlag())||"2".equals(details.getFlag()))){
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循示例社区平台的发帖规则，修改后重新上架");
            }
            llTipInfo.setVisibility(View.VISIBLE);

            //下架到达期限
            if("3".equals(details.getFlag())){
                tv_fbdq.setVisibility(View.VISIBLE);
            }else{
                tv_fbdq.setVisibility(View.GONE);
            }


            tvToExtend.setVisibility(View.GONE);

            // Read-only view of a delisted posting. These two module types show the section time.
            // Calling, hotel and service types show a start-to-end range, and all others show the
            // creation time only.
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

            if(details.getTopLogList() !=null && details.getTopLogList().size() !=0){
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                String time = "";

                tvToTop.setVisibility(View.GONE);
                // The top log entries are joined with newlines, one "置顶时间：" line per entry. For
                // example, two entries x and y become "置顶时间：x\n置顶时间：y". The extend button is
                // hidden because this branch is read-only.
                for(int i=0;i< details.getTopLogList().size();i++){
                    if(i==0){
                        time = "置顶时间：" + details.getTopLogList().get(i);
                    }else{
                        time = time+"\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(time);
            }
        }
    }
}
