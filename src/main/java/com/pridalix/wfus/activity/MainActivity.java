package com.pridalix.wfus.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.home.localservices.LocalServicesActivity;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.LatLngBean;
import com.pridalix.wfus.been.MapAddressJson;
import com.pridalix.wfus.been.MessageNotifyBean;
import com.pridalix.wfus.been.MessageReadBean;
import com.pridalix.wfus.been.RongYunTokenJson;
import com.pridalix.wfus.chat.IMManager;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.event.HomeLocationEvent;
import com.pridalix.wfus.event.MainActivityEven;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.fragment.HomeFragment;
import com.pridalix.wfus.fragment.MessageFragment;
import com.pridalix.wfus.fragment.MyFragment;
import com.pridalix.wfus.fragment.community.CommunityFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonNewCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.update.UpdateAppUtil;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.PublishPopupWindow;
import com.pridalix.wfus.view.SpaceItemDecoration;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    @BindView(R.id.img_home_top)
    ImageView img_home_top;

    @BindView(R.id.tab_page)
    TextView mTabPage;
    @BindView(R.id.tab_information)
    TextView tabInformation;
    @BindView(R.id.tab_more_iv)
    ImageView tabMoreIv;

    @BindView(R.id.tab_messages)
    TextView mTabMessages;
    @BindView(R.id.tab_services)
    TextView mTabServices;
    @BindView(R.id.view_community)
    View view_community;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_messages)
    LinearLayout llMessages;
    @BindView(R.id.ll_services)
    LinearLayout llServices;
    @BindView(R.id.ll_page)
    LinearLayout llPage;

    @BindView(R.id.btn_page)
    Button btnPage;
    @BindView(R.id.btn_information)
    Button btnInformation;
    @BindView(R.id.btn_messages)
    Button btnMessages;
    @BindView(R.id.btn_services)
    Button btnServices;

    private FragmentManager fManager;
    private Fragment homePageFrg;
    private Fragment messageFrg;
    private Fragment myFrg;
    private Fragment informationFrg;
    private int pagePosition;
    PublishPopupWindow popupWindow;

    private boolean visibleTopImg = false;

    private List<Home> dataDialog = new ArrayList<>();

    private boolean isFirstOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is assigned before super.onCreate, so anything in the base onCreate that reads it
        // already sees false.
        isSettingState = false;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init(savedInstanceState);
        // 连接融云服务器
        if (AppGlobal.isLogin()) {
            if (StringUtils.isBlank(AppGlobal.getTokenRyun())) {
                getRongYun();
            } else {
                IMManager.getInstance().initRyToken();
            }
        }
        // Posted so the permission request starts after onCreate has finished and the view is
        // attached, rather than during creation.
        tabInformation.post(new Runnable() {
            @Override
            public void run() {
                gotoLocationPermission();
            }
        });
    }

    private void init(Bundle savedInstanceState) {
        fManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // The keys A to D must match the ones written in onSaveInstanceState.
            homePageFrg = fManager.getFragment(savedInstanceState, "A");
            messageFrg = fManager.getFragment(savedInstanceState, "B");
            myFrg = fManager.getFragment(savedInstanceState, "C");
            informationFrg = fManager.getFragment(savedInstanceState, "D");
            // onSaveInstanceState writes all four fragments or none, so checking homePageFrg alone
            // tells whether the restore worked.
            if (homePageFrg == null) {
                initFragment();
            }
        } else {
            initFragment();
        }
        isMessage = getIntent().getBooleanExtra("isMessage", false);
        if (isMessage) {
            // Posted so the initial tab is chosen through onClick after binding and after the
            // fragments have been added.
            llMessages.post(new Runnable() {
                @Override
                public void run() {
                    llMessages.performClick();
                }
            });
        } else {
            rlPage.post(new Runnable() {
                @Override
                public void run() {
                    rlPage.performClick();
                }
            });

        }
    }


    private boolean isMessage;

    @OnClick({R.id.btn_page, R.id.btn_information, R.id.btn_messages, R.id.btn_services, R.id.rl_page,
            R.id.rl_information, R.id.ll_messages, R.id.ll_services})
    void onClick(View v) {
        // The click that finds no fragments only creates them and is otherwise dropped. A later
        // click shows a tab.
        if (homePageFrg == null) {
            initFragment();
            return;
        }

        // Hiding all four and showing one in a single transaction keeps exactly one tab fragment
        // visible.
        FragmentTransaction ft = fManager.beginTransaction();
        switch (v.getId()) {
            case R.id.rl_page:
            case R.id.btn_page:
                hideAllFragment(ft);        // 隐藏所有Fragment
                setUnSelected();
                // This restores the top button to the last state the home fragment set, since
                // other tabs force it to GONE.
                switchStateTopImg();
                ft.show(homePageFrg);
                btnPage.setSelected(true);
                mTabPage.setSelected(true);
                break;
            case R.id.rl_information:
            case R.id.btn_information:
                hideAllFragment(ft);
                setUnSelected();
                img_home_top.setVisibility(View.GONE);
                // Entering the community tab clears its unread dot.
                view_community.setVisibility(View.INVISIBLE);
                ft.show(informationFrg);
                tabInformation.setSelected(true);
                btnInformation.setSelected(true);
                break;
            case R.id.ll_messages:
            case R.id.btn_messages:
                hideAllFragment(ft);
                setUnSelected();
                img_home_top.setVisibility(View.GONE);
                ft.show(messageFrg);
                mTabMessages.setSelected(true);
                btnMessages.setSelected(true);
                break;
            case R.id.ll_services:
            case R.id.btn_services:
                hideAllFragment(ft);
                setUnSelected();
                img_home_top.setVisibility(View.GONE);
                ft.show(myFrg);
                mTabServices.setSelected(true);
                btnServices.setSelected(true);
                break;

            default:
                break;
        }
        ft.commit();
    }


    // 初始化Fragment
    private void initFragment() {
        FragmentTransaction ft = fManager.beginTransaction();
        if (homePageFrg == null) {
            homePageFrg = new HomeFragment();
            ft.add(R.id.main_container, homePageFrg);
            messageFrg = new MessageFragment();
            ft.add(R.id.main_container, messageFrg);
            informationFrg = new CommunityFragment();
            ft.add(R.id.main_container, informationFrg);
            myFrg = new MyFragment();
            ft.add(R.id.main_container, myFrg);
            // All four fragments are added hidden in one transaction, and a tab click then shows
            // one.
            hideAllFragment(ft);
            ft.commit();
        }
    }

    private void setUnSelected() {
        mTabPage.setSelected(false);
        btnPage.setSelected(false);
        mTabMessages.setSelected(false);
        btnMessages.setSelected(false);
        mTabServices.setSelected(false);
        btnServices.setSelected(false);
        tabInformation.setSelected(false);
        btnInformation.setSelected(false);
    }

    private void hideAllFragment(FragmentTransaction ft) {
        if (homePageFrg != null) {
            ft.hide(homePageFrg);
        }
        if (messageFrg != null) {
            ft.hide(messageFrg);
        }
        if (myFrg != null) {
            ft.hide(myFrg);
        }
        if (informationFrg != null) {
            ft.hide(informationFrg);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pagePosition = intent.getIntExtra("pagePosition", 0);
    }

    @Override
    protected void onInit() {
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pagePosition = getIntent().getIntExtra("pagePosition", 0);
        initDialogData();
        UpdateAppUtil.updateApp(this, 0, true);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            LogUtil.i("google-->getInstanceId failed" + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        LogUtil.i("google-->token received");

                        // The token is stored before the query, so the global already holds it
                        // when the query runs.
                        AppGlobal.setTokenGoogle(token);

                        queryDataGoogleToken();

                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MainActivityEven even) {
        // Code "1" shows the message. "outDate" logs the user out. Other codes are ignored.
        if ("1".equals(even.getCode())) {
            ToastUtil.showShort(this, even.getMsg());
        } else if ("outDate".equals(even.getCode())) {
            WfUtil.outUser(this);
        }
    }

    /**
     * This is set only by a HomeLocationEvent of type 0, and every success or failure path clears
     * it after one use. It gates the Hawk write, the HomeLocationEvent reply and the failure
     * toasts.
     */
    boolean flagRelocation;//真时添加缓存到hawk

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLocationEvent(HomeLocationEvent homeLocationEvent) {
        if (homeLocationEvent.getType() == 0) {
            flagRelocation = true;
            gotoLocationPermission();
        }
    }

    @OnClick({R.id.img_home_top, R.id.tab_more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_home_top:
                ((HomeFragment) homePageFrg).toHomeTop();
                break;
            case R.id.tab_more_iv:
                showBottomDialog();
                break;
        }
    }

    private void initDialogData() {
        // ALL_NAME and ALL_IDS are read in step, and ALL_IDS must be at least as long. Each call
        // appends to dataDialog, and its positions are the indexes tested in showBottomDialog.
        for (int i = 0; i < AppConstant.ALL_NAME.length; i++) {
            Home home = new Home();
            home.setImgId(AppConstant.ALL_IDS[i]);
            home.setName(AppConstant.ALL_NAME[i]);
            dataDialog.add(home);
        }
    }

    /**
     * This applies the stored visibility without changing it. setVisibleToTopImg both stores and
     * applies it.
     */
    public void switchStateTopImg() {
        if (visibleTopImg) {
            img_home_top.setVisibility(View.VISIBLE);
        } else {
            img_home_top.setVisibility(View.GONE);
        }
    }

    public void setVisibleToTopImg(boolean visibleTopImg) {
        this.visibleTopImg = visibleTopImg;
        if (visibleTopImg) {
            img_home_top.setVisibility(View.VISIBLE);
        } else {
            img_home_top.setVisibility(View.GONE);
        }
    }

    public void showBottomDialog() {
        // A new dialog, adapter and decoration are built on every call, so decorations do not pile
        // up on one RecyclerView.
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_custom_home, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.ac_anim_popup_dir); //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView cancel_iv = dialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);

        //业务合作
        dialog.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION,false);
            }
        });

        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        HomeCommonAdapter homeCommonAdapter = new HomeCommonAdapter(R.layout.item_tag_publish, dataDialog);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 25);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(homeCommonAdapter);
        // The dialog grid holds four columns, so indexes 0-3 are the first row and 4-7 the second.
        // Items 4, 5 and 7 open a page directly. Item 6 borrows row 4 of the name and id arrays.
        // Items 0-3 use their own row.
        homeCommonAdapter.setOnItemClickListener((BaseQuickAdapter quickAdapter, View itemView, int index) -> {
            if (index == 4) {
                dialog.dismiss();
                WfUtil.toPagePublish(activity, "calling");
                return;
            }

            if (index == 5) {
                dialog.dismiss();
                WfUtil.toPagePublish(activity, "package_rrbg");
                return;
            }

            if (index == 7) {
                dialog.dismiss();
                startActivity(LocalServicesActivity.class);
                return;
            }

            List<Home> data = new ArrayList<>();
            // 第6项使用第4组的数据
            int arrayIndex = index;
            if (index == 6) {
                arrayIndex = 4;
            }
            // ALL_NAME_ARRAY and ALL_IDS_ARRAY are read with the same indexes, so each id row must
            // be at least as long as its name row.
            for (int i = 0; i < AppConstant.ALL_NAME_ARRAY[arrayIndex].length; i++) {
                Home home = new Home();
                home.setName(AppConstant.ALL_NAME_ARRAY[arrayIndex][i]);
                home.setImgId(AppConstant.ALL_IDS_ARRAY[arrayIndex][i]);
                data.add(home);
            }
            showPopupWindow(itemView, data, index);
        });
    }


    public void showPopupWindow(View anchor, List<Home> datas, final int index) {
        popupWindow = new PublishPopupWindow(this, datas);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setOnListener(new PublishPopupWindow.OnListener() {
            @Override
            public void onItemClick1(BaseQuickAdapter adapter, View view, int position) {
                String action = null;
                // The key joins the dialog item index and the popup position, e.g. item 2,
                // position 3 gives "2-3" (used_wsqu). Item 6 keeps its own index here even though
                // its list comes from group 4, so "6-0" and "6-1" are its keys.
                switch (index + "-" + position) {
                    case "0-0":
                        action = "recruit_cyzp";
                        break;
                    case "0-1":
                        action = "recruit_mjzp";
                        break;
                    case "0-2":
                        action = "recruit_wzzp";
                        break;
                    case "0-3":
                        action = "recruit_ammr";
                        break;
                    case "0-4":
                        action = "recruit_xyzp";
                        break;
                    case "0-5":
                        action = "recruit_qtzp";
                        break;
                    case "0-6":
                        action = "candidate_cyqz";
                        break;
                    case "0-7":
                        action = "candidate_qtqz";
                        break;


                    case "1-0":
                        action = "lease_fwcz";
                        break;
                    case "1-1":
                        action = "ask_fwqz";
                        break;
                    case "1-2":
                        action = "lease_spcz";
                        break;
                    case "1-3":
                        action = "sell_fccs";
                        break;

                    case "2-0":
                        action = "used_car";
                        break;
                    case "2-1":
                        action = "used_product";
                        break;
                    case "2-2":
                        action = "used_restaurant";
                        break;
                    case "2-3":
                        action = "used_wsqu";
                        break;


                    case "3-0":
                        action = "resell_cgzr";
                        break;
                    case "3-1":
                        action = "resell_jdzr";
                        break;
                    case "3-2":
                        action = "resell_amzr";
                        break;
                    case "3-3":
                        action = "resell_qtzr";
                        break;


                    case "6-0":
                        action = "hitched_czren";
                        break;
                    case "6-1":
                        action = "hitched_rzche";
                        break;
                }

                // The exact match on recruit_cyzp must stay ahead of the contains("recruit") test,
                // or that action would fall into queryRecruitData. These approval branches return
                // without dismissing the popup; only the publish path below closes it.
                if (action.equals("recruit_cyzp")) {
                    ApproveUtil.queryApproveStatus(getActivity());
                    return;
                }

                if (action.contains("recruit")) {
                    ApproveUtil.queryRecruitData(getActivity(), action);
                    return;
                }

                if (action.equals("candidate_cyqz")) {
                    ApproveUtil.getWorkStatus(getActivity());
                    return;
                }

                WfUtil.toPagePublish(activity, action);
                popupWindow.dismiss();

            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    private Badge badge;

    /**
     * 显示未读消息数量
     *
     * @param nb
     */
    public void setBadgeView(int nb) {
        if (badge == null) {
            // The badge is created once on the first call and bound to the messages tab. Later
            // calls only change the number. The true flags make the offsets, text size and padding
            // dp values.
            badge = new QBadgeView(getActivity()).bindTarget(llMessages);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            badge.setGravityOffset(13, 1, true);
            badge.setBadgeTextSize(12, true);
            badge.setBadgePadding(3, true);
        }
        badge.setBadgeNumber(nb);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyFragmentEvent myFragmentEvent) {
        // initRyToken runs at once. When no token was stored, getRongYun also calls it after
        // saving the fetched token.
        if ("login".equals(myFragmentEvent.getCode())) {
            if (StringUtils.isBlank(AppGlobal.getTokenRyun())) {
                getRongYun();
            }
            IMManager.getInstance().initRyToken();
        } else if ("out".equals(myFragmentEvent.getCode())) {
            RongIMClient.getInstance().logout();
        }
    }


    public void getRongYun() {
        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.RONGYUN_TOKEN, this, map, new JsonResultCallback() {
            @Override
            public void onError(String response, String code) {
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                Gson gson = GsonUtil.getGsonInstance();
                // The token is saved before initRyToken is called, so the init uses the new value.
                // Errors are ignored and there is no retry.
                RongYunTokenJson rongYunTokenJson = gson.fromJson(response, RongYunTokenJson.class);
                AppGlobal.setTokenRyun(rongYunTokenJson.getData());
                IMManager.getInstance().initRyToken();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefrensh(MessageNotifyBean messageNotifyBean) {
        // The community dot is shown only while another tab is active, because opening that tab
        // hides it.
        if (messageNotifyBean.getNOTICE().equals(MessageNotifyBean.COMMUNITY)) {
            if (btnInformation != null) {
                if (!btnInformation.isSelected()) {
                    view_community.setVisibility(View.VISIBLE);
                }
            }
        } else if (messageNotifyBean.getNOTICE().equals(MessageNotifyBean.MESSAGE_UPDATE) ||
                messageNotifyBean.getNOTICE().equals(MessageNotifyBean.MESSAGE)) {
            setNotReadCount();
        }
    }

    /**
     * 获取未读消息数
     * */
    private void setNotReadCount() {
        // On the messages tab the fragment refreshes its own count. Otherwise the total unread
        // count from RongIMClient goes to the tab badge.
        if (mTabMessages.isSelected()) {
            ((MessageFragment) messageFrg).setNotReadCount();
        } else {
            RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    setBadgeView(integer);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    private void getCommunityMessageStatus() {
        HashMap<String, String> map = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_SELECTCOMMUNITYISREAD, "社区是否有已读", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String response, String code) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------社区是否有已读");
                Gson gson = GsonUtil.getGsonInstance();

                MessageReadBean bean = gson.fromJson(response, MessageReadBean.class);

                // true from the server means the community has been read, so the dot is hidden.
                if (bean.isData()) {
                    view_community.setVisibility(View.GONE);
                } else {
                    view_community.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Either all four fragments are saved or none, which init relies on. They are written
        // before super so the state is in the bundle when it is saved.
        if (homePageFrg != null && messageFrg != null && myFrg != null && informationFrg != null) {
            fManager.putFragment(outState, "A", homePageFrg);
            fManager.putFragment(outState, "B", messageFrg);
            fManager.putFragment(outState, "C", myFrg);
            fManager.putFragment(outState, "D", informationFrg);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次启动app时手动请求一次社区消息状态
        setNotReadCount();
        if (isFirstOpen && AppGlobal.isLogin()) {
            getCommunityMessageStatus();
            isFirstOpen = false;
        }
    }


    /**
     * 用于存放上一次点击“返回键”的时刻
     */
    private double exitTime = 0;

    /**
     * 监听用户的按键点击事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default back handling is replaced by the two-press
        // exit.
        if (keyCode == event.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // For example, presses at 0 ms and 1500 ms exit, while a second press at 2500 ms only
        // shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {  //  如果两次按键时间间隔大于2秒，则不退出
            ToastUtil.showShort(getApplicationContext(), "再按一次退出程序");     // 将系统当前的时刻赋值给exitTime
            exitTime = System.currentTimeMillis();
        } else {
            finish();   // 否则：两次按键时间差小于2秒时，退出应用程序
            AppUtil.exitApp(getApplicationContext());
        }
    }

    /**
     * 获取定位信息
     */
    public void getGpsInfo(Context context) {
        // 初始化定位服务
        location();
    }

    /**
     * 获取定位权限
     */
    private void gotoLocationPermission() {
        // If permission is denied, only a toast is shown, and no city list opens.
        PermissionsUtil.getInstance().requestPermission(MainActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                getGpsInfo(getActivity());
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.showShort(getActivity(), "位置权限被拒绝");
            }
        }, false, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private List<Address> result;

    private void location() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //b:获取LocationProvider
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置定位的功耗低
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Only enabled providers are listed. network is preferred and gps is the fallback. With
        // neither enabled, the lookup stops, and the toast appears only for a user-requested
        // relocation.
        List<String> providers = locationManager.getProviders(true);
        String bestProvider = "network";
        if (!providers.contains("network")) {
            if (!providers.contains("gps")) {
                //未开启定位服务
                if (flagRelocation) {
                    ToastUtil.showShort(this, "获取失败，请手动选择");
                    flagRelocation = false;
                }
                return;
            } else {
                bestProvider = "gps";
            }
        }
        // Either fine or coarse permission is accepted here. getLastKnownLocation below needs one
        // of them granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            startCityList();
            ToastUtil.showShort(getActivity(), "权限未授权，请先授权位置权限");
            return;
        }
        // This uses the last cached fix only, with no fresh request. A null fix leads to the city
        // list.
        Location location = locationManager.getLastKnownLocation(bestProvider);

        if (location != null) {//如果不为空,根据经纬度获取地址
            // This forms "lat,lng", e.g. latitude 40.7 and longitude -74.0 give "40.7,-74.0".
            // getMapJson2 splits this string on the comma.
            String lat = location.getLatitude() + "";
            double lng = location.getLongitude();
            getMapJson2(lat + "," + lng);
        } else {
            startCityList();
        }
    }


    /**
     * 通过Google地图解析地址
     *
     * @param latlng
     */
    private void getMapJson2(String latlng) {
        // GET_MAP_ADDRESS is followed directly by the key value, then the latlng parameter is
        // appended.
        String url = ApiConstant.GET_MAP_ADDRESS + getString(R.string.google_api_key) + "&latlng=" + latlng;
        OkUtil.getRequets(url, "获取地址详情", null, new JsonNewCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = GsonUtil.getGsonInstance();
                MapAddressJson json = gson.fromJson(body, MapAddressJson.class);
                List<City> cityList = AppGlobal.getCityList();
                // An empty result ends the lookup silently, with no city list and no toast.
                if (json == null || json.getResults().size() == 0) {
                    return;
                }
                MapAddressJson.ResultsBean data = null;
                for (int i = 0; i < json.getResults().size(); i++) {
                    // Only the first result whose first type is "route" is used. If there is none
                    // the method returns without any fallback.
                    if (json.getResults().get(i).getTypes().get(0).equals("route")) {
                        data = json.getResults().get(i);
                        break;
                    }
                }
                if (data == null) {
                    return;
                }
                City hasCity = null;
                List<City> maptudesCityList = AppGlobal.getMaptudesCityList();
                // Every city with a stored polygon is tested, and a later match overwrites an
                // earlier one, so the last containing polygon in the list wins. Cities with null
                // maptudes are skipped.
                for (int j = 0; j < maptudesCityList.size(); j++) {
                    if (maptudesCityList.get(j).getMaptudes() == null) {
                        continue;
                    }
                    // maptudes is a JSON array of LatLngBean. The raw List is cast element by
                    // element below.
                    List list = gson.fromJson(maptudesCityList.get(j).getMaptudes()
                            , new TypeToken<List<LatLngBean>>() {
                            }.getType());
                    List<LatLng> latLngs = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        latLngs.add(new LatLng(((LatLngBean) list.get(i)).getLat(),
                                ((LatLngBean) list.get(i)).getLng()));
                    }
                    //判断坐标是否在多边形区域内
                    boolean contains = PolyUtil.containsLocation(new LatLng(Double.parseDouble(latlng.split(",")[0]),
                            Double.parseDouble(latlng.split(",")[1])), latLngs, true);
                    if (contains) {//说明属于当前坐标所在区域
                        hasCity = maptudesCityList.get(j);
                    }
                }
                // The levels form a parent chain: a level-3 entry's parent's parent, and a level-2
                // entry's parent, is the state record that carries getStateCnName. For the two
                // named states the pick goes down to city level. For any other state the state
                // itself is used. Any other level opens the city list instead.
                if (hasCity != null) {
                    if (hasCity.getLevels().equals("3")){
                        City city = new CityDao(getActivity()).queryById(hasCity.getPid());
                        City state = new CityDao(getActivity()).queryById(city.getPid());
                        if ("加利福尼亚州".equals(state.getStateCnName())){
                            if (flagRelocation) {
                                // Every branch follows the same order. When a relocation was
                                // requested, it records the first-location flag, posts
                                // HomeLocationEvent type 1 and clears the request so only one
                                // result answers it. The HomeFragmentEvent is posted whether or
                                // not a relocation was requested.
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, city));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",city,"isLocation"));
                        }else if ("纽约州".equals(state.getStateCnName())){
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, city));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",city,"isLocation"));
                        }else {
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, state));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",state,"isLocation"));
                        }
                    }else if (hasCity.getLevels().equals("2")){
                        City state = new CityDao(getActivity()).queryById(hasCity.getPid());
                        if ("加利福尼亚州".equals(state.getStateCnName())){
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, hasCity));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",hasCity,"isLocation"));
                        }else if ("纽约州".equals(state.getStateCnName())){
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, hasCity));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",hasCity,"isLocation"));
                        }else {
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, state));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",state,"isLocation"));
                        }
                    }else if (hasCity.getLevels().equals("1")){
                        if ("加利福尼亚州".equals(hasCity.getStateCnName())||"纽约州".equals(hasCity.getStateCnName())){
                            List<City> pidList = new CityDao(getActivity()).getPidList(hasCity.getId());
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                // The last entry of getPidList is taken, so a state with no child
                                // entries would throw here.
                                EventBus.getDefault().post(new HomeLocationEvent(1, pidList.get(pidList.size()-1)));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",pidList.get(pidList.size()-1),"isLocation"));
                        }else {
                            if (flagRelocation) {
                                Hawk.put("isFirstSetLocation", true);
                                EventBus.getDefault().post(new HomeLocationEvent(1, hasCity));
                                flagRelocation = false;
                            }
                            EventBus.getDefault().post(new HomeFragmentEvent("city",hasCity,"isLocation"));
                        }
                    }else {
                        startCityList();
                    }
                    // A polygon hit ends the lookup here, so the name matching below runs only
                    // when no polygon contains the point.
                    return;
                }


                // This is the fallback: address components are compared in order against local
                // area names, and the first match decides the result.
                for (int i = 0; i < data.getAddress_components().size(); i++) {
                    for (int j = 0; j < cityList.size(); j++) {
                        if (data.getAddress_components().get(i).getLong_name().equals(cityList.get(j).getAreasName())) {//获取到行政区的名字与本地存的区对比
                            if (cityList.get(j).getLevels().equals("3")) {
                                City city = new CityDao(MainActivity.this.getActivity()).queryById(cityList.get(j).getPid());
                                City state = new CityDao(MainActivity.this.getActivity()).queryById(city.getPid());
                                if ("加利福尼亚州".equals(state.getStateCnName())){
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, city));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",city,"isLocation"));
                                }else if ("纽约州".equals(state.getStateCnName())){
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, city));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",city,"isLocation"));
                                }else {
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, state));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",state,"isLocation"));
                                }
                            } else if (cityList.get(j).getLevels().equals("2")){
                                City state = new CityDao(MainActivity.this.getActivity()).queryById(cityList.get(j).getPid());
                                if ("加利福尼亚州".equals(state.getStateCnName())){
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, cityList.get(j)));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",cityList.get(j),"isLocation"));
                                }else if ("纽约州".equals(state.getStateCnName())){
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, cityList.get(j)));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",cityList.get(j),"isLocation"));
                                }else {
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, state));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",state,"isLocation"));
                                }
                            } else if (cityList.get(j).getLevels().equals("1")){
                                if ("加利福尼亚州".equals(cityList.get(j).getStateCnName())||"纽约州".equals(cityList.get(j).getStateCnName())){
                                    List<City> pidList = new CityDao(MainActivity.this.getActivity()).getPidList(cityList.get(j).getId());
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, pidList.get(pidList.size()-1)));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",pidList.get(pidList.size()-1),"isLocation"));
                                }else {
                                    if (flagRelocation) {
                                        Hawk.put("isFirstSetLocation", true);
                                        EventBus.getDefault().post(new HomeLocationEvent(1, cityList.get(j)));
                                        flagRelocation = false;
                                    }
                                    EventBus.getDefault().post(new HomeFragmentEvent("city",cityList.get(j),"isLocation"));
                                }
                            }
                            return;
                        }
                        // This is reached after the last city fails to match the current
                        // component.
                        if ((cityList.size() - 1) == j) {
                            startCityList();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed address request shows a toast only when the user asked for relocation.
                // Automatic lookups fail silently.
                if (flagRelocation){
                    ToastUtil.showShort(MainActivity.this,"获取失败，请手动选择");
                    flagRelocation = false;
                }
            }
        });
    }

    private void startCityList() {
        // The city picker opens only after some earlier relocation has set isFirstSetLocation.
        // Until then every failure path that calls this does nothing visible.
        boolean isFirstSetLocation = Hawk.get("isFirstSetLocation", false);
        if (isFirstSetLocation) {
            Bundle bundle = new Bundle();
            // The picker opens at level 2 with the from_home source.
            bundle.putString("from", "from_home");
            bundle.putInt("level", 2);
            bundle.putString("title", "请选择您所在的地区");
            startActivity(CityListActivity.class, bundle);
        }
    }
}
