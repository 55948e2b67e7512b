/*
 * Shows a broker's approved profile, taken from the "broker" intent extra, and lets the user edit
 * it or renew the broker privilege. onInit registers with EventBus, sets up the title and a
 * three-column image grid, then fills every view through refreshApproveData. Tapping the top
 * banner loads the "broker-auth" type tree and lists it in a popup. Choosing an item stores it in
 * typeClassify and opens ScorePayActivity with payType "3000". A PayPublishEvent with code "3000"
 * then posts the restart request for that item's id and reloads the broker state, which runs
 * refreshApproveData again with the new broker object.
 */
package com.pridalix.wfus.activity.broker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.ImageAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.BrokerEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.ListPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 经纪人
 */

public class BrokerAlreadyActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_lengthen)
    TextView tvLengthen;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_region01)
    TextView tv_region01;
    @BindView(R.id.tv_region02)
    TextView tv_region02;
    @BindView(R.id.tv_region03)
    TextView tv_region03;

    /**
     * Starts as the intent extra and is replaced by each queryDataBroker response, so it can be
     * null; while it is null, refreshApproveData and the ll_top click do nothing.
     */
    Broker broker;
    private ImageAdapter adapter;
    /**
     * The same list instance is held by the adapter and handed to ImgBrowseActivity, so it is
     * cleared and refilled in place rather than swapped for a new list.
     */
    private List<Image> dataImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields and wires the iv_edit and ll_top clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_broker_already);
    }

    @Override
    protected void onInit() {
        // EventBus rejects registering the same subscriber twice, so registration is guarded in
        // case onInit runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without this extra, broker stays null and the screen keeps its layout defaults until a
        // BrokerEvent "refresh" loads data.
        broker = (Broker) getIntent().getSerializableExtra("broker");

        initTitleView();
        initRecycler();
        refreshApproveData();
    }

    private void initTitleView() {
        rlTitle.setTitle("", R.color.black);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setNestedScrollingEnabled(false);
        adapter = new ImageAdapter(R.layout.item_img2, dataImgList);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole list and the tapped index go to the browser; the cast works because
                // dataImgList is an ArrayList, which is Serializable.
                bundle.putSerializable("images", (Serializable) dataImgList);
                bundle.putInt("position", position);
                bundle.putInt("img_path_type", 0);
                startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
            }
        });
    }

    private void refreshApproveData() {
        // This method also runs from network callbacks, so it skips view updates once the activity
        // is finishing.
        if (!activity.isFinishing()) {
            if (broker != null) {
                if (broker.getAuthenticationInfo() != null) {

                    tvName.setText(broker.getAuthenticationInfo().getChineseName());
                    tvPhone1.setText(broker.getAuthenticationInfo().getPhone());
                    tvWeixin.setText(broker.getAuthenticationInfo().getWechat());
                    tvEmail.setText(broker.getAuthenticationInfo().getEmail());
                    GlideUtil.showImage(broker.getAuthenticationInfo().getIcon(), ivHead);
                    tvCompany.setText(broker.getAuthenticationInfo().getCompanyChineseName());
                    tvAddress.setText(broker.getAuthenticationInfo().getCompanyAddress());
                    tvContent.setText(broker.getAuthenticationInfo().getDescription());
                    // Only the first three comma-separated regions are shown: "A,B,C,D" fills
                    // region01 to region03 and drops D. Region views past the number of entries
                    // keep whatever visibility they had before.
                    if (StringUtils.isNotBlank(broker.getAuthenticationInfo().getCitiesIdsChineseText())) {
                        String[] split = broker.getAuthenticationInfo().getCitiesIdsChineseText().split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (i == 0) {
                                tv_region01.setText(split[i]);
                                tv_region01.setVisibility(View.VISIBLE);
                            }
                            if (i == 1) {
                                tv_region02.setText(split[i]);
                                tv_region02.setVisibility(View.VISIBLE);
                            }
                            if (i == 2) {
                                tv_region03.setText(split[i]);
                                tv_region03.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    tvExpire.setText(broker.getAuthenticationInfo().getExpireTimeText());
                    tvCheckTime.setText("审核时间：" + broker.getAuthenticationInfo().getAuthTimeText());

                    String pictureUrls = broker.getAuthenticationInfo().getPictureUrls();
                    // A null URL string gives an empty array, so the grid is cleared. An empty
                    // string still splits into one empty entry and yields one Image with an empty
                    // cover.
                    String[] split = pictureUrls != null ? pictureUrls.split(",") : new String[0];
                    dataImgList.clear();
                    if (split != null) {
                        for (int i = 0; i < split.length; i++) {
                            Image image = new Image();
                            image.setCover(split[i]);
                            dataImgList.add(image);
                        }
                        // Passes the same list back so the adapter redraws with the refilled
                        // contents.
                        adapter.setDataList(dataImgList);
                    }

                    // Status "1" shows the privilege end time and hides the renew label. Status
                    // "3" shows the expired banner and the "reopen" label, and blanks the expiry
                    // text with spaces. Any other status only hides the renew label.
                    if ("1".equals(broker.getAuthenticationStatus())) {
                        tvLengthen.setVisibility(View.GONE);
                        tvExpire.setVisibility(View.VISIBLE);
                        tv_text.setText("特权截止时间：");
                        ll_top.setBackground(getDrawable(R.mipmap.ic_tequanhuiyuan));
                    } else if("3".equals(broker.getAuthenticationStatus())){
                        tvLengthen.setVisibility(View.VISIBLE);
                        tvExpire.setVisibility(View.VISIBLE);
                        tvExpire.setText("       ");
                        ll_top.setBackground(getDrawable(R.mipmap.ic_approve_daoqi));
                        tv_text.setText("特权已到期！请及时开启");
                        tvLengthen.setText("重新开启");
                    }else {
                        tvLengthen.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Reached through the binding's debouncing listener. Edit opens BrokerPublicActivity with the
     * current broker, which may be null. The banner goes straight to the renewal choices for
     * status "1", asks for confirmation first for status "3", and ignores other statuses.
     */
    @OnClick({R.id.iv_edit, R.id.ll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("broker", broker);
                startActivity(BrokerPublicActivity.class,bundle);
                break;
            case R.id.ll_top:
                if (broker == null) break;
                if("1".equals(broker.getAuthenticationStatus())){
                    queryDataType("broker-auth", false);
                }else if("3".equals(broker.getAuthenticationStatus())){
                    showOkDialog();
                }
                break;
        }
    }

    /**
     * Confirmation shown for an expired privilege; its OK button starts the same type query as an
     * active-status tap, and both buttons close the dialog.
     */
    private void showOkDialog() {
        final CustomDialog customDialog = new CustomDialog(activity, 0);
        customDialog.setOkText("重新开启");
        customDialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //续费
                queryDataType("broker-auth", false);
                customDialog.dismiss();
                customDialog.cancel();
            }
        });
        customDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog.cancel();
            }
        });
        customDialog.setTile("经纪人特权已到期");
        customDialog.show();
    }

    /**
     * GETs TYPE_TREE plus the type, with openAll=false and modulesCode=home. The loading dialog is
     * dismissed in both callbacks. If parsing yields null, no popup is shown and no message is
     * given.
     */
    protected void queryDataType(String type, boolean isMultipleChoice) {
        LogUtil.i("发布-->queryDataType-->type:" + type);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("openAll", "false");
        stringStringMap.put("modulesCode", "home");
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + type, "获取模块分类对象列表", stringStringMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                List<TypeClassify> list = ParseUtil.parseNet(data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (list == null) return;
                // The popup is anchored to llContainer at the bottom centre of the screen.
                showPopupWindow(llContainer, list, type, isMultipleChoice);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Dims the window to alpha 0.2 while the popup is open. The dismiss listener is attached
     * before the popup is shown, so any way of closing it restores alpha 1.
     */
    protected void showPopupWindow(View view, List<TypeClassify> list, String type, boolean isMultipleChoice) {
        ListPopupWindow popupWindow = new ListPopupWindow(this, list, null, R.style.ac_anim_popup_dir);
        popupWindow.setTouchable(true);
        popupWindow.setMultipleChoice(isMultipleChoice);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        darkenBackground(0.2f);
        popupWindow.setDefaultSelect(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnListener(new ListPopupWindow.OnListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position, TypeClassify classify, String type) {
                // Stored so the later payment event knows which id to restart. multipleValues must
                // hold at least two comma-separated parts with an integer second part: "x,30"
                // gives dayNumInt 30. A single part throws ArrayIndexOutOfBoundsException, and a
                // non-number throws NumberFormatException.
                typeClassify = classify;
                String[] split = classify.getMultipleValues().split(",");
                //跳转支付
                Bundle bundle = new Bundle();
                // This payType matches the code that onRefrensh(PayPublishEvent) waits for.
                bundle.putString("payType", "3000");
                bundle.putInt("dayNumInt", Integer.parseInt(split[1]));
                startActivity(ScorePayActivity.class, bundle);
            }

            @Override
            public void onItemClick(List<TypeClassify> list) {

            }
        });
    }

    /**
     * Null until a popup item is chosen in this activity instance, and dereferenced when the
     * "3000" payment event arrives.
     */
    private TypeClassify typeClassify;

    /**
     * 支付返回刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Only code "3000" is handled. Posting to tvAddress defers the request until the current
        // main-thread work finishes; it needs typeClassify to have been set by a popup choice.
        String code = event.getCode();
        if ("3000".equals(code)) {
            tvAddress.post(new Runnable() {
                @Override
                public void run() {
                    queryDataRestart(typeClassify.getId());
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole window. FLAG_DIM_BEHIND is added on every call and is never
     * cleared here.
     */
    protected void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * POSTs BROKER_RESTART plus the chosen id with no parameters. On a parsed response it toasts
     * the server's msg and, if the activity is still alive, reloads the broker state.
     */
    protected void queryDataRestart(String id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        showDialog();
        OkUtil.postRequest(ApiConstant.BROKER_RESTART + id, "续费/重启特权", stringStringHashMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                ResponseBean responseBean = ParseUtil.parseNet2(data, new TypeToken<ResponseBean<Object>>() {
                });
                if (responseBean != null) {
                    ToastUtil.showShort(activity, responseBean.msg);
                    if (activity != null && !activity.isFinishing()) {
                        queryDataBroker();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void queryDataBroker() {
        // Returns without a request when no user is stored or the user's id is empty.
        User user = AppGlobal.getUser();
        if (user == null || StringUtil.isEmpty(user.getId())) return;
        HashMap<String, String> hashMap = new HashMap<>();
        OkUtil.getRequets(ApiConstant.BROKER_STATE, getActivity(), hashMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // A null parse result leaves broker null, so refreshApproveData leaves the current
                // views unchanged.
                broker = ParseUtil.parseNet(data, new TypeToken<ResponseBean<Broker>>() {
                });
                refreshApproveData();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(BrokerEvent event) {
        String code = event.getCode();
        switch (code) {
            case "refresh":
                queryDataBroker();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this activity or delivering events to it after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
