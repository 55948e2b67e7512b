/*
 * Shows the detail page of one restaurant job posting held in the inherited `details` object, and
 * lets viewers contact or apply while letting the poster manage it. initData starts queryData;
 * when refreshNetData runs with `details` set, it fills the views and picks which contact buttons,
 * owner menu items and tip panels show from `from`, the posting flag and the module id. It also
 * starts the requests for similar postings and for the poster's chat online status. Contact
 * actions first ask the server whether the logged-in user has an open breach, and applying first
 * asks whether the job may be applied to. EventBus events reload the page or run paid top and
 * extend actions, and id and modualsId survive recreation through the saved-instance bundle.
 */
package com.pridalix.wfus.fragment.detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.ApplyJobActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseDetailFragment;
import com.pridalix.wfus.been.ApplyJobStatusBean;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.DetailMoreListJson;
import com.pridalix.wfus.been.RongyunUserOnline;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleDetailLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on fields and helpers it does not declare (details, from, id, modualsId, wfMode,
 * activity_tag, queryData, showDialog, dismissDialog and others), so they come from
 * BaseDetailFragment.
 */
public class RestaurantFragment extends BaseDetailFragment {

    /**
     * The annotated view fields are injected by ButterKnife from the layout given by
     * getContentViewId, so they stay null until that binding has run.
     */
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.imgStatus)
    ImageView imgStatus;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_tel_num)
    TextView tvTelNum;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.rl_title)
    CustomTitleDetailLayout rlTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tvStatusInfo)
    TextView tvStatusInfo;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.linearIm)
    LinearLayout linearIm;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.btn_locking)
    ImageView btn_locking;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.recycler_more)
    RecyclerView recyclerMore;
    @BindView(R.id.ll_morejob)
    LinearLayout ll_morejob;
    @BindView(R.id.cb_chat)
    TextView cb_chat;
    @BindView(R.id.ll_chat02)
    LinearLayout ll_chat02;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refresh_hint)
    LinearLayout llRefreshHint;
    @BindView(R.id.ll_refresh_container)
    LinearLayout llRefreshContainer;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_to_extend)
    TextView tvToExtend;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_to_top)
    TextView tvToTop;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_left_menu)
    LinearLayout ll_left_menu;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.rl_guide)
    RelativeLayout rl_guide;
    @BindView(R.id.animation_close)
    LottieAnimationView animation_close;
    @BindView(R.id.ll_tip_info)
    LinearLayout llTipInfo;
    @BindView(R.id.iv_refresh_close)
    ImageView ivRefreshClose;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;
    @BindView(R.id.tv_tip_extend)
    TextView tvTipExtend;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.tv_top_hint)
    TextView tv_top_hint;
    @BindView(R.id.tv_chat02)
    TextView tv_chat02;
    @BindView(R.id.tv_fbdq)
    TextView tv_fbdq;
    @BindView(R.id.imgAdv)
    ImageView imgAdv;
    @BindView(R.id.reAdv)
    RelativeLayout reAdv;
    @BindView(R.id.iv_zhaoman)
    ImageView ivZhaoman;
    @BindView(R.id.tv_yan)
    TextView tv_yan;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.linearDistance)
    LinearLayout linearDistance;
    @BindView(R.id.imgTaxDot)
    ImageView imgTaxDot;
    /**
     * Replaced by a new adapter on every initRecyclerPage call, never reused between loads.
     */
    private HomeCommonPage01Adapter adapterPage;
    /**
     * Backing list for the similar-postings RecyclerView. Click positions index into it, and the
     * whole list is sent as JSON when an item is opened, so it must stay in step with the adapter.
     */
    protected List<CommonList01> dataPage = new ArrayList<>();

    /**
     * Stores the posting id and module id in the inherited fields that the base class's loading
     * reads.
     */
    public RestaurantFragment(String id, String modualsId) {
        this.id = id;
        this.modualsId = modualsId;

    }

    /**
     * Empty constructor for re-creation by the framework; id and modualsId are then restored from
     * the saved bundle in onCreate.
     */
    public RestaurantFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores before super.onCreate so the base class already sees the ids. The current value
        // is the default, so a bundle missing a key leaves the field as it was.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("restaurant_id", id);
            modualsId = savedInstanceState.getString("restaurant_modualsId", modualsId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("restaurant_id", id);
        outState.putString("restaurant_modualsId", modualsId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_detail_restaurant;
    }

    @Override
    protected void initView(View view) {
        // The title bar is set up before initUi, and both use only `from`, not `details`, so they
        // can run before any data arrives.
        initTitleView();
        initUi();
    }

    @Override
    protected void initData() {
        queryData();
    }

    @Override
    protected void initEvent() {
        showGuide();
    }

    private void initUi() {
        // A null `from` or the share-publish source shows the visitor's bottom contact bar; any
        // other source, such as the poster's own list, shows the refresh container instead.
        if (from == null || from.equals("from_restaurant_share_publish")) {
            llRefreshContainer.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
            llRefreshContainer.setVisibility(View.VISIBLE);
        }

        // The img src is the drawable's resource id written as a decimal number, and the
        // ImageGetter below turns it back into a drawable. Tapping the text opens the complaint
        // page.
        tv_top_hint.setText(Html.fromHtml("<img src='" + R.mipmap.ic_complain_warning + "'> 168提醒:如果信息中存在任何欺诈，色情违规行为，请向平台投诉。<font color=\"#999999\">点击投诉></font>", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The source string is exactly the resource id concatenated above, so parseInt
                // recovers it. setBounds to the intrinsic size is needed because Html draws a
                // drawable with no bounds at zero size.
                int id = Integer.parseInt(source);
                Drawable drawable = getActivity().getResources().getDrawable(id, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        tv_top_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complaint URL carries the module id, the current user's id and the posting
                // id, so it needs a logged-in user and loaded details; otherwise the login screen
                // opens.
                if (AppGlobal.isLogin() && details != null) {
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN + "?modualsID=" + details.getModualsId() + "&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + details.getId() + "&moduals=4");
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Sets up the animated apply guide in one of two modes: one for the share-publish source and
     * one for a plain visit that has never dismissed the guide. Both apply only to postings whose
     * ifAuthentication is "true".
     */
    private void applyJobGuide() {
        // Used only for the two-thirds threshold. Integer division runs first: a height of 1920
        // gives 1920 / 3 * 2 = 1280 pixels.
        int height = DensityUtil.getScreenheight(getActivity());
        // Share-publish mode shows the guide overlay at once, bounces it in, and reveals the close
        // animation once the apply button's top edge lies below two thirds of the screen.
        if (from != null && from.equals("from_restaurant_share_publish") && "true".equals(details.getIfAuthentication())) {
            rl_guide.setVisibility(View.VISIBLE);

            AnimatorSet set = new AnimatorSet();
            // Keyframes 150, -50, 0, -50 over 1000 ms, so the overlay comes to rest 50 pixels
            // above its laid-out position.
            set.playTogether(ObjectAnimator.ofFloat(rl_guide, "translationY", 150, -50, 0, -50));
            set.setDuration(1000).start();
            animation_close.setAnimation(R.raw.guide_apply_er_animat);

            nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int[] location = new int[2];
                    btn_locking.getLocationOnScreen(location);
                    if (location[1] > (height / 3 * 2)) {
                        animation_close.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Returns so the plain-visit listener below does not replace the one just set.
            return;
        }
        // Plain-visit mode needs no `from`, an authenticated posting, and no saved dismissal key.
        // That key is written when the close animation is tapped in onViewClicked.
        if (from != null || !"true".equals(details.getIfAuthentication()) || Hawk.contains("restaurant_animation_close")) {
            return;
        }

        animation_close.setAnimation(R.raw.guide_apply_ee_animat);
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Checked again on every scroll because the user can dismiss the guide after this
                // listener has been installed.
                if (!Hawk.contains("restaurant_animation_close")) {
                    int[] location = new int[2];
                    btn_locking.getLocationOnScreen(location);
                    if (location[1] > (height / 3 * 2)) {
                        animation_close.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * The online panel matters only when the posting allows in-app chat; otherwise it is hidden
     * and no request is made.
     */
    private void getUserOnlineStatus() {
        if (details == null || !details.getIsSmallTalk()) {
            linearIm.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The poster's user id is appended to the URL path, and the map sends no parameters.
        OkUtil.getRequestResult(ApiConstant.RYUN_GET_USER_ONLINE_STATUS + details.getUserId(), this, map, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A null parse, a false flag and a request error all lead to showImOffLine, so the
                // panel becomes visible whenever the request ends, online or not.
                RongyunUserOnline online = GsonUtil.getGsonInstance().fromJson(result, RongyunUserOnline.class);
                if (online != null) {
                    if (online.isData()) {
                        linearIm.setVisibility(View.VISIBLE);
                        imgStatus.setImageResource(R.mipmap.icon_zpxq_zx);
                        tvStatus.setText("在线中");
                        tvStatusInfo.setText("赶快和老板沟通吧~");
                        tvHint.setText("聊一聊");
                    } else {
                        showImOffLine();
                    }
                } else {
                    showImOffLine();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String code, String msg) {
                showImOffLine();
            }
        });
    }

    /**
     * Offline state keeps the panel visible and invites a message instead of a live chat.
     */
    private void showImOffLine() {
        linearIm.setVisibility(View.VISIBLE);
        imgStatus.setImageResource(R.mipmap.ic_zpxq_lx);
        tvStatus.setText("离线中");
        tvStatusInfo.setText("离开一会，先给我留言吧~");
        tvHint.setText("去留言");
    }

    /**
     * Asks for postings similar to this one, matched by work way, position and city, with this
     * posting's id and module code in the request.
     */
    private void getMoreData() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns each value into a string, so a null getter result is sent as
        // the text "null".
        map.put("workWay", details.getWorkWay() + "");
        map.put("positionId", details.getPositionId() + "");
        map.put("citiesId", details.getCitiesId() + "");
        map.put("jobId", details.getId() + "");
        map.put("modulesCode", details.getModualsId());
        OkUtil.postRequestResult(ApiConstant.DETAIL_MOREJOBS, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取更多工作");
                DetailMoreListJson moreJson = GsonUtil.getGsonInstance().fromJson(result, DetailMoreListJson.class);
                // dataPage is replaced with the results, and the adapter is rebuilt over the whole list
                // each time.
                dataPage.clear();
                dataPage.addAll(moreJson.getData());
                initRecyclerPage();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String code, String msg) {

            }

        });
    }

    /**
     * Hides the whole "more" section when the list is empty, but still attaches a fresh layout
     * manager and adapter over dataPage.
     */
    private void initRecyclerPage() {
        if (dataPage.size() == 0) {
            ll_morejob.setVisibility(View.GONE);
        } else {
            ll_morejob.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerMore.setLayoutManager(linearLayoutManager);
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list_new, dataPage, wfMode);
        recyclerMore.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose id is "-1" opens a fixed web page instead of another posting
                // detail.
                if ("-1".equals(dataPage.get(position).getId())) {
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_CATERINGDETAILS);
                } else {
                    // The detail screen gets the tapped id, this fragment's module id, the
                    // position, and the full list serialized as JSON.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataPage.get(position).getId());
                    bundle.putString("modualsId", modualsId);
                    bundle.putInt("position", position);
                    bundle.putString("list", GsonUtil.getGsonInstance().toJson(dataPage));
                    startActivity(wfMode.getClassDetail(), bundle);
                }
            }
        });
        adapterPage.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's child button calls the poster when a non-blank phone number is
                // present, and otherwise opens chat with the poster's user id.
                if (StringUtils.isNotBlank(dataPage.get(position).getTel())) {
                    gotoPhone(dataPage.get(position).getTel());
                } else {
                    gotoChatList(dataPage.get(position).getUserId());
                }
            }
        });
    }

    /**
     * Binds the loaded details into the page. Nothing runs until details is set, so this method
     * can be called before the load finishes.
     */
    @Override
    protected void refreshNetData() {
        if (details == null) {
            return;
        }
        //加载更多
        if (TextUtils.isEmpty(from) || !from.equals("from_my_down_publish")) {
            getMoreData();
        } else {
            ll_morejob.setVisibility(View.GONE);
        }
        setTabImage(rlTitle);

        // Three contact layouts: phone and chat show phone, SMS, chat and a divider; phone only
        // shows phone and SMS; chat only shows the single chat button and hides the left menu.
        // With neither, these views keep their layout defaults.
        if (details.isPhone() && details.getIsSmallTalk()) {
            ll_phone.setVisibility(View.VISIBLE);
            ll_chat.setVisibility(View.VISIBLE);
            ll_sms.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            ll_chat02.setVisibility(View.GONE);
        } else if (details.isPhone() && !details.getIsSmallTalk()) {
            ll_phone.setVisibility(View.VISIBLE);
            ll_chat.setVisibility(View.GONE);
            ll_chat02.setVisibility(View.GONE);
            ll_sms.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
        } else if (!details.isPhone() && details.getIsSmallTalk()) {
            ll_chat02.setVisibility(View.VISIBLE);
            ll_left_menu.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
        }
        // The online panel is shown here for chat-enabled postings before the online status
        // request fills its texts.
        linearIm.setVisibility(details.getIsSmallTalk() ? View.VISIBLE : View.GONE);

        // A topped posting's title is styled by setTextStyleTop; any other value, including null,
        // gets the plain title.
        if ("true".equals(details.getIfTop())) {
            setTextStyleTop(details.getTitle(), tvTitle);
        } else {
            tvTitle.setText(details.getTitle());
        }

        setBtnsStatus();
        // The apply button appears only for authenticated postings, and the label beside it is
        // hidden along with it.
        if ("true".equals(details.getIfAuthentication())) {
            btn_locking.setVisibility(View.VISIBLE);
        } else {
            tv_yan.setVisibility(View.GONE);
            btn_locking.setVisibility(View.GONE);
        }
        tvPrice.setText(details.getMoney());
        tvTime.setText("更新：" + details.getCreateTimeText());
        tvBrowse.setText("浏览：" + details.getViewsNum());
        tvTelNum.setText("拨号：" + details.getDialNum());
        tvValue1.setText(details.getPositionIdText());
        tvValue2.setText(details.getWorkWayText());
        tvValue3.setText(details.getCitiesIdChineseText());
        // The tax text and its dot are shown or hidden together.
        if (details.isShowTaxText()) {
            tvValue5.setText(details.getIfTaxText());
            imgTaxDot.setVisibility(View.VISIBLE);
            tvValue5.setVisibility(View.VISIBLE);
        } else {
            imgTaxDot.setVisibility(View.GONE);
            tvValue5.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(details.getRangeOfDriving())) {
            linearDistance.setVisibility(View.VISIBLE);
            tvValue7.setText(details.getRangeOfDriving());
        } else {
            linearDistance.setVisibility(View.GONE);
        }
        tvContent.setText(details.getDescription());

        cb_chat.setSelected(details.getIsSmallTalk());
        // The badge needs both people and binding numbers to be numeric and people not above the
        // binding number. For example, people 3 and binding 5 shows it; people 6 and binding 5
        // hides it; an empty or "0" people count hides it.
        if (StringUtil.isEmpty(details.getNumberOfPeople()) || "0".equals(details.getNumberOfPeople())) {
            ivZhaoman.setVisibility(View.GONE);
        } else {
            // Both strings are checked as numeric before the parseInt calls below.
            if (StringUtil.isEmpty(details.getIsBindingNumber()) || !AcStringUtil.isNumeric(details.getIsBindingNumber()) || !AcStringUtil.isNumeric(details.getNumberOfPeople())) {
                ivZhaoman.setVisibility(View.GONE);
            } else {
                int bindingNum = Integer.parseInt(details.getIsBindingNumber());
                int people = Integer.parseInt(details.getNumberOfPeople());
                if (people <= bindingNum) {
                    ivZhaoman.setVisibility(View.VISIBLE);
                } else {
                    ivZhaoman.setVisibility(View.GONE);
                }
            }
        }
        // Runs initUi again, then the owner tips, online status, apply guide and advert, which all
        // read the details just bound.
        initUi();
        initTopTip();
        getUserOnlineStatus();
        applyJobGuide();
        initAdv(imgAdv, reAdv);

    }

    /**
     * Flag "2" or "3" gives the owner delete and send buttons only; any other flag gives delete,
     * edit and take-down.
     */
    private void setBtnsStatus() {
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

        // onViewMenuClicked branches on this label text, so flag "3" makes send open the publish
        // screen while other flags make it re-shelve the posting directly.
        if (StringUtils.equals("3", details.getFlag())) {
            tvSend.setText("重新发布");
        } else {
            tvSend.setText("上架");
        }
    }


    /**
     * Called after a collect or un-collect so the title icons reflect the new state.
     */
    @Override
    protected void collect(boolean ifCollect) {
        setTabImage(rlTitle);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the home screen with activity_tag and then finishes the hosting
                // activity.
                WfUtil.toHome(getActivity(), activity_tag);
                getActivity().finish();
            }
        });

        // With any `from`, the title shows only a share button; a plain visit gets the more menu,
        // collect, share and conversation-list buttons plus the unread badge.
        if (from != null) {
            //分享
            rlTitle.setIvRight2(R.mipmap.btn_zpxq_fx, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShare();
                }
            });
        } else {
            //更多
            rlTitle.setIvRight2(R.mipmap.btn_zpxq_gd, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(v);
                }
            });

            //收藏
            rlTitle.setIvStart(R.mipmap.ic_shoucang2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (details == null) {
                        return;
                    }
                    // The star toggles: a posting already collected ("true") is un-collected,
                    // anything else is collected.
                    if ("true".equals(details.getIsCollect())) {
                        queryDataCollectCancel();
                    } else {
                        queryDataCollect();
                    }
                }
            });

            //分享
            rlTitle.setIvShare(R.mipmap.btn_zpxq_fx, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toShare();
                }
            });

            //通讯
            rlTitle.setIvRight(R.mipmap.btn_zpxq_lt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtils.routeToConversationListActivity(getActivity(), "会话列表");
                }
            });
            //设置消息提醒
            setBadgeView(rlTitle.getIvRight());
        }

        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.ll_sms, R.id.rl_guide, R.id.btn_locking, R.id.ll_phone, R.id.ll_chat, R.id.ll_chat02, R.id.linearIm, R.id.iv_refresh_close, R.id.animation_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three chat views share one path through the breach check.
            case R.id.ll_chat:
            case R.id.linearIm:
            case R.id.ll_chat02:
                getWorkStatus("chat");
                break;
            case R.id.ll_phone:
                getWorkStatus("phone");
                break;
            case R.id.ll_sms:
                getWorkStatus("sms");
                break;
            // The apply button goes through the job validity check rather than opening the apply
            // screen directly.
            case R.id.btn_locking:
                getCheckWorkValid();
                break;
            case R.id.rl_guide:
                // Tapping the guide scrolls 200 dp down and swaps in the other guide animation.
                nestedScrollview.setScrollY(DensityUtil.dp2px(getActivity(), 200));
                animation_close.setAnimation(R.raw.guide_apply_er_animat);
                break;
            case R.id.animation_close:
                // Saving this key stops applyJobGuide from installing the plain-visit guide on
                // later visits and stops an installed listener from showing it again.
                Hawk.put("restaurant_animation_close", "1");
                animation_close.cancelAnimation();
                animation_close.setVisibility(View.GONE);
                break;
            case R.id.iv_refresh_close:
                // Stores that the refresh hint was dismissed. INVISIBLE keeps the hint's space in
                // the layout, unlike GONE.
                SPUtils.putBoolean(getActivity(), "refresh_hint", false);
                llRefreshHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Requires login, then asks whether the user has an open breach. A data value of "true" shows
     * a dialog linking to the breach list; any other answer runs the action named by s: "sms",
     * "chat", or phone for anything else.
     */
    private void getWorkStatus(String s) {
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取是否违约");
                DataBaseJson data01 = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);
                if (data01.getData() != null && data01.getData().equals("true")) {
                    CustomDialog dialog = new CustomDialog(getActivity(), 0);
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            startActivity(JobBreachListActivity.class, null);
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOkText("去处理");
                    dialog.setCancelText("关闭");
                    dialog.setTile("您在招聘求职中违约，请先处理违约信息");
                    dialog.show();
                } else {
                    if (s.equals("sms")) {
                        showPhoneSms();
                    } else if (s.equals("chat")) {
                        gotoChat(details.getUserId(), "1");
                    } else {
                        showPhone();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, closing any progress dialog the base class shows.
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }

        });
    }


    /**
     * Checks login, loaded details and that the user is not the poster before asking the server
     * whether this job can be applied to.
     */
    private void getCheckWorkValid() {
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (details == null || details.getUserId() == null) {
            return;
        }
        if (AppGlobal.getUser().getId().equals(details.getUserId())) {
            ToastUtil.showLong(getActivity(), "亲，不可以申请自己发布的职位哦");
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("bossId", details.getUserId());
        map.put("jobId", details.getId());
        map.put("modulesCode", modualsId);
        map.put("userId", AppGlobal.getUser().getId());

        // Parameters go as a JSON body, so the map argument of the request is null.
        String body = GsonUtil.getGsonInstance().toJson(map);

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_CHECKWORKVALID, getActivity(), null, body, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------检查工作是否有效");
                ApplyJobStatusBean baseBean = GsonUtil.getGsonInstance().fromJson(result, ApplyJobStatusBean.class);
                // Response codes: "200" opens the apply screen; "9000" opens the job-wanted screen
                // at once with the returned id; "9001" to "9003" show the message with a "view
                // details" button that opens it; "9004" opens it from the main button. Anything
                // else toasts the message, or a fallback when there is none.
                if ("200".equals(baseBean.getData().getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bossId", details.getUserId());
                    bundle.putString("jobId", details.getId());
                    bundle.putString("modulesCode", modualsId);
                    startActivity(ApplyJobActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(baseBean.getData().getCode()) && baseBean.getData().getCode().equals("9000")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), JobWantedActivity.class);
                        intent.putExtra("id", baseBean.getData().getData());
                        intent.putExtra("isBoss", "0");
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(baseBean.getData().getCode()) && (baseBean.getData().getCode().equals("9001") || baseBean.getData().getCode().equals("9002") || baseBean.getData().getCode().equals("9003"))) {
                        CustomDialog dialog = new CustomDialog(getActivity(), 0);
                        dialog.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), JobWantedActivity.class);
                                intent.putExtra("id", baseBean.getData().getData());
                                intent.putExtra("isBoss", "0");
                                startActivity(intent);
                            }
                        });
                        dialog.setOkText("确定");
                        dialog.setCancelText("查看详情");
                        dialog.setTile(baseBean.getData().getMsg());
                        dialog.show();
                    } else if (!TextUtils.isEmpty(baseBean.getData().getCode()) && baseBean.getData().getCode().equals("9004")) {
                        CustomDialog dialog = new CustomDialog(getActivity(), 0);
                        dialog.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), JobWantedActivity.class);
                                intent.putExtra("id", baseBean.getData().getData());
                                intent.putExtra("isBoss", "0");
                                startActivity(intent);
                            }
                        });
                        dialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOkText("去处理");
                        dialog.setCancelText("关闭");
                        dialog.setTile(baseBean.getData().getMsg());
                        dialog.show();
                    } else if (!TextUtils.isEmpty(baseBean.getData().getMsg())) {
                        ToastUtil.showShort(getActivity(), baseBean.getData().getMsg());
                    } else {
                        ToastUtil.showShort(getActivity(), "申请异常，请咨询商家！");
                    }
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog shown before the request, on both success and error.
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }

        });
    }

    /**
     * 申请工作成功后重新加载详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobLockEvent event) {
        // Reloads the whole detail after a successful application so the page reflects it.
        if ("joblock_success".equals(event.getCode())) {
            queryData();
        }
    }

    @OnClick({R.id.tv_down, R.id.tv_send, R.id.tv_to_extend, R.id.tv_to_top, R.id.tv_del, R.id.tv_edit})
    public void onViewMenuClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_down://下架
                setOffTheShelf();
                break;
            case R.id.tv_send:
                // The label set in setBtnsStatus decides the action: republishing opens the
                // publish screen with the details, while re-shelving asks for confirmation and
                // then sets flag "1".
                if (tvSend.getText().toString().equals("重新发布")) {
                    bundle = new Bundle();
                    bundle.putSerializable("details", details);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(wfMode.getClassPublish(), bundle);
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
            case R.id.tv_to_extend://延长
                setTopExtend();
                break;
            case R.id.tv_to_top://置顶
                setTop();
                break;
            case R.id.tv_del:
                setDelPublish();
                break;
            case R.id.tv_edit:
                // Edit opens the same publish screen with the current details but the edit setting
                // type.
                bundle = new Bundle();
                bundle.putSerializable("details", details);
                bundle.putSerializable("from", "from_my_publish");
                bundle.putString("setting_type", "edit_publish");
                startActivity(wfMode.getClassPublish(), bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Paid top and extend results apply only when the page was opened from a source, never to
        // a plain visit.
        if (StringUtils.isBlank(from)) {
            return;
        }
        if ("detail_activity_top".equals(event.getCode())) {
            // Posting to the view's message queue runs the action on the main thread after the
            // current event has been delivered.
            tvToExtend.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(event.getCouponId(), event.getModuleDiscount());
                }
            });

        } else if ("detail_activity_calling_extend_time".equals(event.getCode())) {
            // Both extend event codes lead to the same refreshCallingModules call with the coupon
            // and discount from the event.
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

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        // Re-shelves the posting with flag "1" and tells the poster's publish list to refresh.
        if ("inShelfDetail".equals(event.getCode())) {
            //上架
            publishUpdateflag("1", "");
            EventBus.getDefault().post(new MyPublishRefreshEvent("refresh"));
        }
    }

    /**
     * Fills the owner tip panels, and does nothing for a plain visit with no `from`.
     */
    private void initTopTip() {
        if (from == null) {
            return;
        }

        if ("from_my_publish".equals(from)) {
            // From the poster's own list, the top panel appears for modules whose id contains none
            // of food, hotel or service. Its text shows the top end time, an expired end time, or
            // an invitation when no end time exists.
            if (!details.getModualsId().contains("food")
                    && !details.getModualsId().contains("hotel")
                    && !details.getModualsId().contains("service")
            ) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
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

            // The extend panel with the publish end time appears for modules containing calling,
            // hotel or service, so a calling module gets both panels.
            if (details.getModualsId().contains("calling")
                    || details.getModualsId().contains("hotel")
                    || details.getModualsId().contains("service")
            ) {
                llTipInfo.setVisibility(View.VISIBLE);
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布到期时间：" + details.getPublishEndTimeText());
                tvToExtend.setText("延长");
            }

            // A non-blank reason means an administrator took the posting down, and the notice
            // quotes that reason.
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }

        } else if (from != null && !"from_restaurant_share_publish".equals(from) && ("3".equals(details.getFlag())
                || "2".equals(details.getFlag()))) {
            // For other sources except share-publish, a posting with flag "2" or "3" loses the
            // apply button and shows publish times instead of owner actions.
            btn_locking.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(details.getReason())) {
                llTip.setVisibility(View.VISIBLE);
                tv_reason.setText("尊敬的用户您好，您的信息因：" + details.getReason() + "被管理员下架，请遵循华人168平台的发帖规则，修改后重新上架");
            }
            if ("3".equals(details.getFlag())) {
                tv_fbdq.setVisibility(View.VISIBLE);
            } else {
                tv_fbdq.setVisibility(View.GONE);
            }
            tvToExtend.setVisibility(View.GONE);
            // These two module ids show their own section time; other modules show the creation
            // time, plus the end time for calling, hotel or service modules.
            if (details.getModualsId().equals("package_rrbg") || details.getModualsId().equals("hitched_sfc")) {
                llExtend.setVisibility(View.VISIBLE);
                tvTipExtend.setText("发布时间：" + details.getSectionTimeText());
            } else {
                llExtend.setVisibility(View.VISIBLE);
                if (details.getModualsId().contains("calling")
                        || details.getModualsId().contains("hotel")
                        || details.getModualsId().contains("service")
                ) {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime() + " 至 " + details.getPublishEndTimeText());
                } else {
                    tvTipExtend.setText("发布时间：" + details.getCreateTime());
                }
            }

            // Lists every top period, one line each: two log entries give two "置顶时间" lines joined
            // by a newline.
            if (details.getTopLogList() != null && details.getTopLogList().size() != 0) {
                llTipInfo.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                tvToTop.setVisibility(View.GONE);
                String text = "";
                for (int i = 0; i < details.getTopLogList().size(); i++) {
                    if (i == 0) {
                        text = "置顶时间：" + details.getTopLogList().get(i);
                    } else {
                        text = text + "\n置顶时间：" + details.getTopLogList().get(i);
                    }
                }
                tvTipTop.setText(text);
            }
        }
    }

    private void showGuide() {
    }
}
