/*
 * Shows a merchant's authentication record and lets the user act on it. onInit takes an Approve
 * from the intent extra "approve". When none is passed, queryDataApprove fetches one for the
 * logged-in user. Either way, refreshApproveData then sets panel visibility from the status code
 * and fills the text fields and the picture grid. The approve field is the shared state: network
 * callbacks replace it, the render reads it, and the renew request and the buttons pass it on.
 * EventBus events drive later reloads, so the activity registers in onInit and unregisters in
 * onDestroy.
 */
package com.pridalix.wfus.activity.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.ImageAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproveAlreadyActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.ll_phone1)
    LinearLayout llPhone1;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_expire)
    LinearLayout ll_expire;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_approve_cancel)
    TextView tvApproveCancel;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_adopt)
    TextView tv_adopt;
    @BindView(R.id.tv_renew)
    TextView tv_renew;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_equity_introduction)
    TextView tv_equity_introduction;
    @BindView(R.id.tv_guide)
    TextView tv_guide;
    @BindView(R.id.ll_phone2)
    LinearLayout llPhone2;
    @BindView(R.id.ll_adopt)
    LinearLayout ll_adopt;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    /**
     * Backs the picture grid. The adapter is built over this same list, refreshApproveData clears
     * and refills it, and the item click handler passes it whole to the image browser.
     */
    private List<Image> dataImgList = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * Record currently on screen. It is set from the intent in onInit or replaced by a successful
     * status query, and is read by the render, the renew request and the button handlers.
     */
    Approve approve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife wires the @BindView fields and the @OnClick handler to this activity through
        // ApproveAlreadyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_already);

    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A record passed in by the caller is shown directly; a missing one falls back to a
        // network query.
        approve = (Approve) getIntent().getSerializableExtra("approve");
        // Title and grid are set up before either branch below, because refreshApproveData feeds
        // the adapter that initRecycler creates.
        initTitleView();
        initRecycler();
        if (approve == null) {
            queryDataApprove();
        } else {
            refreshApproveData();
        }

    }

    private void initTitleView() {
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initRecycler() {
        // Three columns, so for example five pictures fill one full row and two cells of a second.
        recycler.setLayoutManager(
                new GridLayoutManager(activity, 3));
        // Nested scrolling is off so the grid moves with the enclosing page instead of scrolling
        // on its own.
        recycler.setNestedScrollingEnabled(false);
        adapter = new ImageAdapter(R.layout.item_img2, dataImgList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the whole list goes into the bundle along with the
                // tapped index. The transition name links the tapped cell to the browser's
                // shared-element animation.
                bundle.putSerializable("images", (Serializable) dataImgList);
                bundle.putInt("position", position);
                bundle.putInt("img_path_type", 0);
                startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
            }
        });
    }

    /**
     * 查询认证进度
     */
    private void queryDataApprove() {
        // The user id is appended to the status URL, so a user with a non-empty id is required;
        // otherwise this screen is replaced by the login page.
        User user = AppGlobal.getUser();
        if (user != null && !StringUtil.isEmpty(user.getId())) {
            Map<String, String> map = new HashMap<>();
            showDialog();
            // No query parameters are sent; the id in the path selects the record. The progress
            // dialog opened above is closed in both callbacks.
            OkUtil.getRequets(ApiConstant.APPROVE_STATE + "" + user.getId(), activity, map, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    dismissDialog();
                    String resultData = response.body().data;
                    // The parsed record replaces the current one. If parsing yields null,
                    // refreshApproveData returns early and the view keeps what it showed before.
                    approve = ParseUtil.parseNet(resultData, new TypeToken<ResponseBean<Approve>>() {
                    });
                    refreshApproveData();
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                    dismissDialog();
                }
            });
        } else {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * 刷新界面
     */
    private void refreshApproveData() {
        // Rendering is skipped when the activity is closing or there is no authentication info,
        // since every field below reads from that info.
        if (activity.isFinishing() || approve == null || approve.getAuthenticationInfo() == null) {
            return;
        }
        //获取认证状态
        switch (approve.getAuthenticationStatus()) {
            // Status codes 1 to 6 pick the panels. 1 shows the validity panel with its date range,
            // 3 shows the expiry panel, 4 shows the failure panel with the rejection remark, and
            // 2, 5 and 6 hide both the expiry and validity panels. Any other code matches no case
            // and leaves visibility as it was.
            case "1":
                ll_expire.setVisibility(View.GONE);
                ll_adopt.setVisibility(View.VISIBLE);
                ll_adopt.setBackground(getDrawable(R.mipmap.ic_approve_success));
                // The label sits above the range, which joins the creation time and the expiry
                // text with 至; for example creation T1 and expiry T2 show T1至T2 on the second
                // line.
                tv_adopt.setText("认证有效期\n" + approve.getAuthenticationInfo().getCreateTime() + "至" + approve.getAuthenticationInfo().getExpireTimeText());
                break;
            case "2":
                ll_expire.setVisibility(View.GONE);
                ll_adopt.setVisibility(View.GONE);
                break;
            case "3":
                ll_expire.setVisibility(View.VISIBLE);
                ll_adopt.setVisibility(View.GONE);
                break;
            case "4":
                ll_expire.setVisibility(View.GONE);
                ll_adopt.setVisibility(View.GONE);
                ll_fail.setVisibility(View.VISIBLE);
                // The reviewer's remark follows the fixed rejection message on its own line.
                tv_fail.setText("核对不通过，请修改资料重新提交\n未通过原因：" + approve.getAuthenticationInfo().getRemark());
                // No other case touches the cancel button, so for those codes it keeps its layout
                // visibility.
                tvApproveCancel.setVisibility(View.GONE);
                break;
            case "5":
            case "6":
                ll_expire.setVisibility(View.GONE);
                ll_adopt.setVisibility(View.GONE);
                break;
        }
        tvName.setText(approve.getAuthenticationInfo().getRestaurantName());
        // tvContent is hidden for a blank introduction and shown otherwise. Its text is still set either way.
        if (StringUtils.isBlank(approve.getAuthenticationInfo().getRestaurantIntroduce())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        tvContent.setText(approve.getAuthenticationInfo().getRestaurantIntroduce());
        tvPhone1.setText(approve.getAuthenticationInfo().getTel());
        tvPhone2.setText(approve.getAuthenticationInfo().getRestaurantTel());
        tvEmail.setText(approve.getAuthenticationInfo().getEmail());
        tvAddress.setText(approve.getAuthenticationInfo().getRestaurantAddress());
        tvWeixin.setText(approve.getAuthenticationInfo().getWechat());
        // The check time shown is the record's creation time, the same value used as the start of
        // the validity range.
        tvCheckTime.setText("审核时间：" + approve.getAuthenticationInfo().getCreateTime());

        // Picture URLs arrive as one comma-separated string. For example "a.jpg,b.jpg" yields two
        // Image entries with those covers, and because String.split drops trailing empty pieces,
        // "a.jpg," yields one. The list is cleared first so repeated refreshes do not add
        // duplicates; when the string is null the old pictures stay.
        if (approve.getAuthenticationInfo().getPictureUrls() != null) {
            dataImgList.clear();
            String[] mStrings = approve.getAuthenticationInfo().getPictureUrls().split(",");
            if (mStrings != null) {
                for (int i = 0; i < mStrings.length; i++) {
                    Image img = new Image();
                    img.setCover(mStrings[i]);
                    dataImgList.add(img);
                }
                // The adapter receives the same list object it was built on.
                adapter.setDataList(dataImgList);
            }
        }
    }


    /**
     * All five buttons reach this handler through the binding class. Each case that opens another
     * approval screen hands it the current record.
     */
    @OnClick({R.id.tv_approve_cancel, R.id.tv_renew, R.id.tv_modify, R.id.tv_equity_introduction, R.id.tv_guide})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_approve_cancel://解除认证
                ApproveUtil.showApproveCancelDialog((BaseActivity) activity);
                break;
            case R.id.tv_renew://续费
                // Renewal opens the payment screen but leaves this one open, so it stays
                // registered for the events handled below.
                bundle.putSerializable("approve", approve);
                startActivity(ApprovePayInfoActivity.class, bundle);
                break;
            case R.id.tv_modify://重新提交
                bundle.putSerializable("approve", approve);
                startActivity(ApproveActivity.class, bundle);
                // Resubmission closes this page, since the edit screen takes over with the record.
                finish();
                break;
            case R.id.tv_equity_introduction://入会权益
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_EQUITY_INTRODUCTION, false, "");
                break;
            case R.id.tv_guide://商家指引
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_CATERINGDETAILS, false, "");
                break;
        }
    }


    /**
     * Runs on the main thread and acts only on code "1000". queryData is posted to tv_adopt's
     * queue, so it runs after the current event dispatch finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        String code = event.getCode();
        if ("1000".equals(code)) {
            tv_adopt.post(new Runnable() {
                @Override
                public void run() {
                    queryData();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ApproveEvent event) {
        String code = event.getCode();
        switch (code) {
            case "approve_refrensh":
                queryDataApprove();
                break;
            default:
                break;
        }
    }

    //续费
    private void queryData() {
        // Builds the renewal request body from the record on screen. authenticationType is fixed
        // at "1" and id at "0", every other field is copied from the current authentication info,
        // and the map is serialised to JSON with Gson.
        Map<String, Object> map = new HashMap<>();
        map.put("pictureUrls", approve.getAuthenticationInfo().getPictureUrls());
        map.put("authenticationType", "1");
        map.put("id", "0");
        map.put("restaurantAddress", approve.getAuthenticationInfo().getRestaurantAddress());
        map.put("restaurantIntroduce", approve.getAuthenticationInfo().getRestaurantIntroduce());
        map.put("restaurantName", approve.getAuthenticationInfo().getRestaurantName());
        map.put("restaurantTel", approve.getAuthenticationInfo().getRestaurantTel());
        map.put("lockCode", approve.getAuthenticationInfo().getLockCode());
        map.put("tel", approve.getAuthenticationInfo().getTel());
        map.put("type", approve.getAuthenticationInfo().getType());
        map.put("wechat", approve.getAuthenticationInfo().getWechat());
        map.put("email", approve.getAuthenticationInfo().getEmail());
        map.put("citiesId", approve.getAuthenticationInfo().getCitiesId());
        String jsonStr = new Gson().toJson(map);
        showDialog();
        // There is no query map; the JSON string is the body. A non-null parse result counts as
        // success: it shows a toast and reloads the status so the new validity period is
        // displayed.
        OkUtil.postRequest(ApiConstant.APPROVE_START, getActivity(), null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String resultData = response.body().data;
                Object result2 = ParseUtil.parseNet2(resultData, new TypeToken<ResponseBean<Object>>() {
                });
                if (result2 != null) {
                    ToastUtil.showShort(activity, "续费成功");
                    queryDataApprove();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onInit, so the bus keeps no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
