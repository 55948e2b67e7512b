/*
 * Shared base for detail-screen fragments. It reads the launching intent, resolves the module's
 * WfMode to find the detail endpoint, and offers helpers that subclasses call from their views:
 * menu popup, share, call and SMS, favorite, delete, take-down, pin and extend purchases, ban,
 * chat entry, unread badge and banner. The network helpers go through OkUtil and read or write the
 * shared details field, so queryData must have filled it before most of them run. Subclasses
 * supply refreshNetData and collect, which queryData and the favorite requests call to redraw.
 * EventBus links instances: DetailEvent codes drive reason text, reloads and closing, and message
 * notices refresh the chat badge.
 */
package com.pridalix.wfus.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.telberia.library.utils.AcAppUtil;
import com.telberia.library.utils.AcToOtherUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.TopSuccessActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.been.Ban;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.CommonListBean;
import com.pridalix.wfus.been.DetailBannerData;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.InShelfData;
import com.pridalix.wfus.been.MessageNotifyBean;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.been.RongyunUserStatus;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleDetailLayout;
import com.pridalix.wfus.view.dialog.BanNewDialog;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.CustomPhoneDialog;
import com.pridalix.wfus.view.dialog.CustomSmsDialog;
import com.pridalix.wfus.view.dialog.DelectDialog;
import com.pridalix.wfus.view.dialog.MenuPopupWindow;
import com.pridalix.wfus.view.dialog.TopNumDialog;
import com.pridalix.wfus.view.popupwindow.DelAndDownSetPopup;
import com.pridalix.wfus.view.popupwindow.NewTipPopup;
import com.pridalix.wfus.view.popupwindow.TopPointsCallingPopup;
import com.pridalix.wfus.view.popupwindow.TopPointsPopup;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 详情页基类
 */
public abstract class BaseDetailFragment extends BaseTabFragment {


    /**
     * Parsed detail of the shown item. queryData sets it, and the menu, favorite, delete, pin, ban
     * and chat helpers read it, mostly without a null check, so they assume a successful load came
     * first.
     */
    protected Details details;
    /**
     * Next page number for the other-listings list. A fresh query resets it to 1, and it only
     * advances when a page returned records.
     */
    private int page = 1;
    /**
     * Menu popup from the latest showPopupWindow call. It is kept so that the favorite, pin and
     * ban callbacks can update or dismiss it.
     */
    MenuPopupWindow popupWindow;
    /**
     * Logged-in user captured once in onCreate. The favorite display checks this snapshot, while
     * the menu rechecks AppGlobal.getUser() every time it opens.
     */
    protected User user;
    /**
     * Intent extra "from". refreshMyPublish only posts its event when this is non-null.
     */
    protected String from;

    /**
     * Module descriptor resolved from modualsId in onCreate. It supplies the detail API prefix and
     * the publish screen class used by publishUpdateflag.
     */
    protected WfMode wfMode;


    /**
     * Markers passed as the "from" value when a detail or publish screen is opened from the user's
     * own listings.
     */
    public static final String FROM_MY_PUBLISH = "from_my_publish";
    public static final String FROM_MY_DOWN_PUBLISH = "from_my_down_publish";

    /**
     * Item id and module code. onCreate reads both and uses modualsId to pick the WfMode, so they
     * need their values before super.onCreate runs.
     */
    protected String id;
    protected String modualsId;
    /**
     * Detail endpoint prefix; queryData appends id to it to form the request URL.
     */
    protected String apiDetail;
    protected String activity_tag;

    /**
     * Backing list of the other-listings adapter. Each loaded page is appended to it, and the
     * adapter is then notified.
     */
    private List<CommonList01> dataPage;

    /**
     * Pin package and publish-days choice from the last setTop or setTopExtend pick. integralTop
     * and refreshCallingModules read them later, and refreshCallingModules clears both after a
     * success.
     */
    protected String topId;
    protected String publishDaysId;
    /**
     * Both dialogs are built on first use and then reused, so a later reason list is not applied
     * to an existing dialog.
     */
    protected BanNewDialog banDialog;
    protected DelectDialog delectDialog;

    private HomeCommonPage01Adapter adapterPage;
    /**
     * Set while a chat status request is in flight so repeated taps don't start parallel requests.
     * The finishing paths of isChatStatus clear it again.
     */
    private boolean isGetUserInfo = false;
    /**
     * Chat icon that carries the unread badge. It is captured from the first non-null argument
     * passed to setBadgeView.
     */
    protected ImageView imageChatView;

    /**
     * Registers with EventBus only if not already registered, which onDestroy undoes, and then
     * reads the intent extras. getTypePosition uses modualsId as it stands at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity_tag = getActivity().getIntent().getStringExtra("activity_tag");
        from = getActivity().getIntent().getStringExtra("from");
        LogUtil.i("BaseDetailActivity-->id-->" + id + "--" + modualsId);
        user = AppGlobal.getUser();
        wfMode = TypeConstant.getTypePosition(modualsId);
        apiDetail = wfMode.getApiDetail();
    }


    /**
     * 初始化其他经纪人发布列表
     */
    protected void initBbokerFragment(RecyclerView recyclerPage, SpringView mSpring, LinearLayout llEmpty, String modualsId, String brokerId) {
        // Resolves the module from the parameter rather than the field, so the listed items open
        // with the detail class of that module.
        final WfMode wfMode = TypeConstant.getTypePosition(modualsId);
        final String apiList = wfMode.getApiList();
        final String apiMode = ApiConstant.HOME_MODUL;
        dataPage = new ArrayList<>();
        // Footer-only loading: onRefresh is empty, so pulling down does nothing and only load-more
        // fetches further pages.
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                queryDataList(recyclerPage, llEmpty, mSpring, apiMode, apiList, true, false, brokerId);
            }
        });

        recyclerPage.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerPage.setNestedScrollingEnabled(false);
        // Adapter and click handler share dataPage, so a position maps straight to the record
        // shown in that row.
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped listing's detail with the same extras keys this class expects,
                // id and modualsId.
                Bundle bundle = new Bundle();
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
        // First load runs with isMore false, which resets page to 1.
        queryDataList(recyclerPage, llEmpty, mSpring, apiMode, apiList, false, false, brokerId);
    }

    /**
     * 获取信息列表
     *
     * @param apiList
     * @param isMore
     * @param isRefresh
     */
    protected void queryDataList(RecyclerView recyclerPage, LinearLayout llEmpty, SpringView mSpring, String apiMode, String apiList, boolean isMore, boolean isRefresh, String userId) {
        // A query that is not load-more restarts at page 1. The list itself is not cleared here,
        // so rows already present stay and new records are appended after them.
        if (!isMore) {
            page = 1;
        }
        // Body is sent as JSON with a fixed page size of 20 and city filters of "0". modulesCode
        // comes from the field, not from the module passed to initBbokerFragment.
        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("modulesCode", modualsId);
        map.put("size", "20");
        map.put("citiesId", "0");
        map.put("citiesIds", "0");
        map.put("userId", userId);
        OkUtil.postRequestResult(apiList, this, null, new Gson().toJson(map), ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("OkGoUtil---------method post-------------------获取经纪人发布列表");
                        CommonListBean bean = GsonUtil.getGsonInstance().fromJson(s, CommonListBean.class);

                        // Drops the current item from the results so the detail does not list
                        // itself; at most one match is removed. This calls details.getId() for
                        // each record, so details must be loaded.
                        if (bean.getData().getRecords() != null) {
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                if (bean.getData().getRecords().get(i).getId().equals(details.getId())) {
                                    bean.getData().getRecords().remove(i);
                                    break;
                                }
                            }
                        }


                        // A page that is empty after filtering counts as the end. For example, a
                        // page whose only record was this item gives zero rows, so on a load-more
                        // the footer is disabled and page stays where it is.
                        if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                            if (isMore) {
                                ToastUtil.showShort(getActivity(), "到底了");
                                mSpring.setEnableFooter(false);
                            }
                        } else {
                            dataPage.addAll(bean.getData().getRecords());
                            // page only moves forward when rows were added. A failed load reaches
                            // the empty onError and leaves page unchanged, so the next load-more
                            // asks for the same page again.
                            BaseDetailFragment.this.page++;
                        }
                        adapterPage.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error, String message) {
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error. It ends the spring animation and
                        // swaps between the empty view and the list based on the size of dataPage.
                        if (mSpring != null) {
                            mSpring.onFinishFreshAndLoad();
                            if (dataPage == null || dataPage.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                recyclerPage.setVisibility(View.GONE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                recyclerPage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Badge bound lazily to imageChatView when the first unread count arrives, and reused
     * afterwards.
     */
    private Badge badge;

    /**
     * Asks the IM client for the unread count of private conversations and shows it on the badge.
     * Passing null keeps the earlier target; the first non-null argument wins.
     */
    protected void setBadgeView(ImageView labelVisibleRight) {
        // 消息提醒
        if (imageChatView == null && labelVisibleRight != null) {
            imageChatView = labelVisibleRight;
        }
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // Created only on the first callback, after the asynchronous count arrives, so the
                // gravity, colour, offset and size styling is applied once.
                if (badge == null) {
                    badge = new QBadgeView(getActivity()).bindTarget(imageChatView);
                    badge.setBadgeGravity(Gravity.END | Gravity.TOP);
                    badge.setBadgeBackgroundColor(getActivity().getColor(R.color.module_message_num_bg));
                    badge.setGravityOffset(6, 3, true);
                    badge.setBadgeTextSize(12, true);
                    badge.setBadgePadding(3, true);
                }
                badge.setBadgeNumber(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Refreshes the badge only when a chat icon was bound and the notice equals MESSAGE_UPDATE;
     * other notices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefrensh(MessageNotifyBean notifyBean) {
        if (imageChatView != null) {
            if (notifyBean.getNOTICE().equals(MessageNotifyBean.MESSAGE_UPDATE)) {
                setBadgeView(null);
            }
        }
    }

    /**
     * Re-reads the unread count each time the screen returns, once a chat icon has been bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (imageChatView != null) {
            setBadgeView(null);
        }
    }

    /**
     * 菜单弹窗
     *
     * @param view
     */
    protected void showPopupWindow(View view) {
        // isDelect is granted to the item's publisher and to admins, while isAdmin is granted to
        // admins only. isCollect also needs the user snapshot from onCreate, so a login after
        // onCreate shows the item as not collected.
        boolean isDelect = false, isAdmin = false, isCollect = false;
        if (AppGlobal.getUser() != null) {
            if (AppGlobal.getUser().getId().equals(details.getUserId())) {
                isDelect = true;
            }
        }
        if (AppGlobal.getUser() != null) {
            if (AppGlobal.isAdminAndInfoAdmin()) {
                isAdmin = true;
                isDelect = true;
            }
        }
        if (user != null && "true".equals(details.getIsCollect())) {
            isCollect = true;
        }

        popupWindow = new MenuPopupWindow(getActivity(), isAdmin, isCollect, isDelect, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // Dims the window to alpha 0.2 while the menu shows. The dismiss listener restores it to
        // 1, so every close path undims the screen.
        popupWindow.showAsDropDown(view, -100, 6);
        darkenBackground(0.2f);
        popupWindow.setOnListener(new MenuPopupWindow.OnListener() {
            @Override
            public void onItemClick(View v, int id) {
                // Item ids map in order to share, favorite toggle, complaint page, pin by days,
                // ban, reopen as own publish, and delete.
                switch (id) {//点击的是哪个item
                    case R.id.ll_1:
                        toShare();
                        break;
                    case R.id.ll_2:
                        //收藏
                        if ("true".equals(details.getIsCollect())) {
                            queryDataCollectCancel();
                        } else {
                            queryDataCollect();
                        }
                        popupWindow.dismiss();
                        break;
                    case R.id.ll_3:
                        if (AppGlobal.isLogin()) {
                            // Opens the complaint page with the module, user and item ids as query
                            // parameters; guests are sent to login instead.
                            WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN + "?modualsID=" + details.getModualsId() + "&dimfield=0&userId=" + AppGlobal.getUser().getId() + "&detail=" + BaseDetailFragment.this.details.getId() + "&moduals=4");
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.ll_4:
                        topDay();
                        break;
                    case R.id.ll_5:
                        queryDataBanType();
                        break;
                    case R.id.ll_6:
                        // Reopens this item's detail marked as coming from the user's own
                        // listings.
                        WfUtil.toPageDetail(getActivity(), BaseDetailFragment.this.details.getModualsId(), BaseDetailFragment.this.details.getId(), FROM_MY_PUBLISH);
                        popupWindow.dismiss();
                        break;
                    case R.id.ll_7:
                        // The publisher deletes directly with a fixed reason code. Anyone else
                        // first fetches the "remove-the-reason" list, whose dialog then calls
                        // queryDataDel with the picked reason.
                        if (user != null && user.getId().equals(BaseDetailFragment.this.details.getUserId())) {
                            queryDataDel(null,"自己删除");
                        } else {
                            queryDataType("remove-the-reason");
                        }
                        break;
                    default:
                        //do nothing
                        break;
                }
            }
        });
    }

    /**
     * 分享
     */
    protected void toShare() {
        // Uses the first entry of the comma-separated picture list; for example, "a.jpg,b.jpg"
        // gives "a.jpg". The value stays null when there are no pictures.
        String picUrls = details.getPictureUrls();
        String picUrl = null;
        if (!StringUtil.isEmpty(picUrls)) {
            String[] pics = picUrls.split(",");
            picUrl = pics[0];
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        String title = details.getTitle();
        String dec = details.getDescription();
        LogUtil.i("share-->title:" + title + "--" + dec + "--" + details.getStartingPlace());

        // Items with no title but a starting place get a "start -> target" title built from both
        // places.
        if (StringUtil.isEmpty(title) && !StringUtil.isEmpty(details.getStartingPlace())) {
            title = details.getStartingPlace() + " -> " + details.getTargetPlace();
        }


        // Share link uses the id field for both the id and detail parameters; the item and module
        // ids are also passed separately.
        WfUtil.toShare(getActivity(), ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId + "&detail=" + id, picUrl, title, dec, details.getId(), details.getModualsId());
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    protected void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window: 0.2 dims it behind the menu and 1
        // restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Called with the reason tree from queryDataType. A picked reason and code go to the
     * two-argument queryDataDel, which closes the activity on success.
     */
    protected void showDelete(List<TypeClassify> list11) {
        if (delectDialog == null) {
            delectDialog = new DelectDialog(getActivity(), list11);
            delectDialog.setCanceledOnTouchOutside(true);
            delectDialog.setOnListener(new DelectDialog.OnListener() {
                @Override
                public void onClick(TypeClassify reason,String code) {
                    queryDataDel(reason,code);
                }
            });
        }
        delectDialog.show();
    }

    /**
     * 置顶
     */
    protected void topDay() {
        // Asks for a day count and closes the keyboard before queryDataTop sends it; an empty
        // entry is ignored there.
        TopNumDialog topNumDialog = new TopNumDialog(getActivity());
        topNumDialog.setOnListener(new TopNumDialog.OnListener() {
            @Override
            public void onClick(String content) {
                AcAppUtil.closeKeybord(getActivity());
                queryDataTop(content);
            }
        });
        topNumDialog.show();
    }

    /**
     * 打电话
     */
    protected void showPhone() {

        // Modules whose code contains "recruit" or "candidate" need a login before contact details
        // are used; other modules let guests call.
        if (modualsId != null && (modualsId.contains("recruit") || modualsId.contains("candidate"))) {
            if (!AppGlobal.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
        }


        // Shows "没有电话" when details is missing or has no tel value, so the dialog never opens
        // empty from a blank field.
        if (details != null && !StringUtil.isEmpty(details.getTel())) {
            List<String> list = new ArrayList<>();
            String[] phones = details.getTel().split(",");
            for (int i = 0; i < phones.length; i++) {
                if (TextUtils.isEmpty(phones[i].trim())) {
                    continue;
                }

                // Keeps only split positions 0 to 2, and a blank entry still uses up its position.
                // For example, "a,,b,c" yields [a, b], because c sits at position 3.
                if (i <= 2) {
                    list.add(phones[i]);
                }
            }
            CustomPhoneDialog phoneDialog = new CustomPhoneDialog(getActivity(), list);
            phoneDialog.setListener(new CustomPhoneDialog.OnClickListener() {
                @Override
                public void onClick(int index, String content) {
                    // On a pick, the dial is counted on the server and the detail is reloaded
                    // before the call permission is requested.
                    phoneDialog.dismiss();
                    queryDataTel();
                    queryData();
                    getCallPhonePermission(getActivity(), content);
                }
            });
            phoneDialog.show();
        } else {
            ToastUtil.showShort(getActivity(), "没有电话");
        }
    }


    /**
     * 动态获取拨打电话权限
     */
    private void getCallPhonePermission(final Context context, final String phoneNum) {
        // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE at runtime, so
        // callPhone only runs from permissionGranted. The context argument is used only for the
        // denial toast.
        PermissionsUtil.getInstance().requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                callPhone(getActivity(), phoneNum);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtil.showShort(context, "权限被拒绝");
            }
        }, false, new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * Builds a tel: URI from the chosen entry as given and starts the call through the passed
     * context.
     */
    public void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 短信
     */
    protected void showPhoneSms() {
        // Same login gate as showPhone, but every non-blank number is listed, with no three-entry
        // cap, and nothing is reported to the server.
        if (modualsId != null && (modualsId.contains("recruit") || modualsId.contains("candidate"))) {
            if (!AppGlobal.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
        }


        if (details != null && !StringUtil.isEmpty(details.getTel())) {
            List<String> list = new ArrayList<>();
            String[] phones = details.getTel().split(",");
            for (int i = 0; i < phones.length; i++) {
                if (TextUtils.isEmpty(phones[i].trim())) {
                    continue;
                }
                list.add(phones[i]);
            }
            CustomSmsDialog phoneDialog = new CustomSmsDialog(getActivity(), list);
            phoneDialog.setListener(new CustomSmsDialog.OnClickListener() {
                @Override
                public void onClick(int index, String content) {
                    phoneDialog.dismiss();
                    AcToOtherUtil.sendSMS(getActivity(), "", content);
                }
            });
            phoneDialog.show();
        } else {
            ToastUtil.showShort(getActivity(), "没有电话");
        }
    }

    /**
     * 获取信息详情
     */
    protected void queryData() {
        // Loads the detail by appending id to apiDetail. A null parse result or a request error
        // closes the activity, so subclasses only get refreshNetData with a non-null details.
        showDialog();
        OkUtil.getRequets(apiDetail + id, getActivity(), null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String s = response.body().data;
                dismissDialog();
                details = ParseUtil.parseNet(s, new TypeToken<ResponseBean<Details>>() {
                });
                // Skips UI work when the fragment is detached or the activity is finishing, since
                // the response can arrive after the user has left.
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        if (details == null) {
                            getActivity().finish();
                        } else {
                            refreshNetData();
                            // 设置收藏按钮
                            if ("true".equals(details.getIsCollect())) {
                                collect(true);
                            } else {
                                collect(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });
    }

    /**
     * 收藏
     */
    protected void queryDataCollect() {
        // Builds the favorite record from the loaded detail and returns quietly when nothing has
        // been loaded.
        if (details == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Address falls back to the description, cut to 30 characters; for example, a 45-character
        // description sends only its first 30.
        if (!StringUtil.isEmpty(details.getAddress())) {
            map.put("address", details.getAddress());
        } else {
            if (details.getDescription() != null && details.getDescription().length() > 30) {
                map.put("address", details.getDescription().substring(0, 30));
            } else {
                map.put("address", details.getDescription());
            }
        }
        map.put("belongId", details.getId());
        // Icon is the picture list when present, otherwise the publisher's head image. The title
        // falls back to the shop name.
        if (details.getPictureUrls() == null) {
            map.put("icon", details.getHead());
        } else {
            map.put("icon", details.getPictureUrls());
        }
        map.put("ifTop", details.getIfTop());
        map.put("publishUserId", details.getUserId());
        map.put("modulesCode", details.getModualsId());
        map.put("money", details.getMoney());
        if (!StringUtil.isEmpty(details.getTitle())) {
            map.put("title", details.getTitle());
        } else {
            map.put("title", details.getShopName());
        }
        map.put("citiesId", details.getCitiesId());
        map.put("type", "1");
        String json = new Gson().toJson(map);


        // On success, the local flag, the menu popup and the subclass's collect view all switch to
        // collected without reloading the detail. A request error closes the activity.
        OkUtil.postRequest(ApiConstant.MY_COLLECT_ADD, "收藏", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "收藏成功");
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            details.setIsCollect("true");
                            if (popupWindow != null) {
                                popupWindow.setCollect(true);
                            }
                            collect(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });
    }

    /**
     * 取消收藏
     */
    protected void queryDataCollectCancel() {

        // Removing a favorite needs only the item id, type and module code. The success path
        // mirrors queryDataCollect, with the flag set to false.
        if (details == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("belongId", details.getId());
        map.put("type", "1");
        map.put("modulesCode", details.getModualsId());
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.MY_COLLECT_CANCEl, "取消收藏", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "取消收藏");
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            details.setIsCollect("false");
                            if (popupWindow != null) {
                                popupWindow.setCollect(false);
                            }
                            collect(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });
    }

    /**
     * 获取分类
     */
    protected void queryDataType(String typeCode) {
        // Fetches the reason tree for typeCode under the fixed "home" module and opens the delete
        // dialog with it. A null parse result leaves nothing shown.
        LogUtil.i("发布-->queryDataType-->type:" + typeCode);
        Map<String, String> map = new HashMap<>();
        map.put("openAll", "false");
        map.put("modulesCode", "home");
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + typeCode, "获取模块分类对象列表", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                List<TypeClassify> data = ParseUtil.parseNet(s, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (data == null) {
                    return;
                }
                showDelete(data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 安全删除
     */
    protected void queryDataDel(TypeClassify reason,String code) {
        // Deletes by the id field; the publisher id is sent only when a reason object is given.
        // Success closes this activity directly, unlike the one-argument overload, which posts
        // detail_finish.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("belongId", id);
        if (reason != null){
            map.put("deleteTheReason",reason.getId());
            map.put("publishUserId", details.getUserId());
        }
        map.put("modulesCode", details.getModualsId());
        map.put("deleteTheReason",code);
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, "删除", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "删除成功");
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });

    }

    /**
     * 置顶
     */
    protected void queryDataTop(String content) {
        // Empty day counts are dropped before any request. Success only dismisses the menu and
        // does not reload the detail.
        if (StringUtil.isEmpty(content)) {
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("belongId", id);
        map.put("days", content);
        map.put("modulesCode", details.getModualsId());
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.DETAIL_TOP, "置顶", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "置顶成功");
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });

    }

    /**
     * 获取封号分类
     */
    protected void queryDataBanType() {
        // Fetches ban durations of dictType "seal" for this module, then opens showBan with them.
        Map<String, String> map = new HashMap<>();
        map.put("modulesCode", details.getModualsId());
        map.put("dictType", "seal");
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.TYPE_TREE_BAN, "获取模块分类对象列表", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                List<Ban> data = ParseUtil.parseNet(s, new TypeToken<ResponseBean<List<Ban>>>() {
                });
                if (data == null) {
                    return;
                }
                showBan(data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 封号
     */
    protected void showBan(List<Ban> list) {
        // Builds the dialog once from the first list. Each show also asks it to load the
        // publisher's past ban records when details is loaded.
        if (banDialog == null) {
            banDialog = new BanNewDialog(getActivity(), list);
            banDialog.setCanceledOnTouchOutside(true);
            banDialog.setOnListener(new BanNewDialog.OnListener() {
                @Override
                public void onClick(Ban banTime, String text) {
                    banDialog.dismiss();
                    queryDataBan(banTime, text);
                }
            });
        }

        banDialog.show();
        if (details != null) {
            banDialog.queryDataBanRecord(details.getUserId());
        }
    }

    /**
     * 封号
     */
    protected void queryDataBan(Ban banTime, String text) {
        // Sends the chosen duration's dict value as days, together with the typed remark. Success
        // dismisses the menu without reloading.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("remark", text);
        map.put("userId", details.getUserId());
        map.put("belongId", id);
        map.put("modulesCode", details.getModualsId());
        map.put("days", banTime.getDictValue());
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.DETAIL_BAN, "封号", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "封号成功");
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                getActivity().finish();
            }
        });

    }

    /**
     * 拨打电话统计
     */
    protected void queryDataTel() {
        // Fire-and-forget count of a dial action; both callbacks ignore the result.
        Map<String, String> map = new HashMap<>();
        map.put("modulesCode", details.getModualsId());
        map.put("belongId", id);
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.TEL_INFO, "拨号统计", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 刷新 意外窗口的原因列表
     *
     * @param refrensh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent refrensh) {
        // remark_ban and remark_delect pass text to the open reason dialog, refresh reloads the
        // detail, and detail_finish closes the activity; unknown codes are ignored. Every
        // registered detail fragment receives each post.
        switch (refrensh.getCode()) {
            case "remark_ban":
                if (banDialog != null) {
                    banDialog.setRemark(refrensh.getMsg());
                }
                break;
            case "remark_delect":
                if (delectDialog != null) {
                    delectDialog.setRemark(refrensh.getMsg());
                }
                break;
            case "refresh":
                queryData();
                break;
            case "detail_finish":
                getActivity().finish();
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * 刷新页面数据
     */
    protected abstract void refreshNetData();

    /**
     * 设置收藏状态
     */
    protected abstract void collect(boolean isCollect);

    /**
     * 设置置顶文字样式
     *
     * @param productName
     */
    protected void setTextStyleTop(String productName, TextView textview) {
        // Appends three spaces to the name and draws a rounded badge over the middle one; an empty
        // name leaves the view untouched.
        if (StringUtil.isEmpty(productName)) {
            return;
        }
        // Badge size scales with the screen. On 1080x2340 pixels, the width is 1080/19 = 56, the
        // height 2340/33 = 70, and the font 70 x 0.70 = 49 px.
        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        int heightScreen = getResources().getDisplayMetrics().heightPixels / 33;
        int widthOne = widthScreen / 19;
        int widh = heightScreen;

        Drawable d = TextDrawable.builder()
                .beginConfig()
                .width(widthOne * 1)
                .height(widh)
                .textColor(Color.parseColor("#ffffff"))
                .fontSize((int) (widh * 0.70)) /* size in px */
                .endConfig()
                .buildRoundRect("顶", Color.parseColor("#8AD322"), 10);

        // Bounds start at -3,-3, so the drawable reaches 3 px further up and left than its minimum
        // size.
        d.setBounds(-3, -3, d.getMinimumWidth(), d.getMinimumHeight());

        String space = "   ";

        SpannableString ss = new SpannableString(productName + space);
        if (d != null) {
            // For "Shop" (length 4) the text becomes "Shop   " and the span covers index 5, the
            // middle space, leaving one space on each side of the badge.
            ss.setSpan(new ImageSpan(d), productName.length() + 1, productName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textview.setText(ss);
    }

    @Override
    public void onDestroy() {
        // Cancels OkGo requests tagged with this fragment and unregisters from EventBus, matching
        // the registration in onCreate.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 在线状态过滤
     *
     * @param type
     */
    protected void gotoChat(String targetId, String type) {
        // 第一次微聊需要提示弹框
        if (Hawk.contains("isFirstChat")) {
            // First use is tracked by whether the "isFirstChat" key exists in Hawk, not by its
            // stored value. The rules popup therefore appears once, and its confirm continues to
            // isChatStatus.
            isChatStatus(type);
        } else {
            Hawk.put("isFirstChat", false);
            // 权限提示弹框
            NewTipPopup popup = new NewTipPopup(ActivityStackManager.getInstance().getCurrentActivity(), "微聊规则", NewTipPopup.CHAT_TIP_NEW);
            popup.setOnPopupItemClickListener(new NewTipPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    isChatStatus(type);
                }
            });
            new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true).asCustom(popup).show();
        }
    }

    /**
     * 拨打电话权限过滤
     *
     * @param phones
     */
    protected void gotoPhone(String phones) {
        // Lists every split entry as given, blanks included, and skips the server count and detail
        // reload that showPhone performs. A blank string shows nothing.
        if (StringUtils.isNotBlank(phones)) {
            List<String> list = new ArrayList<>();
            String[] phoneList = phones.split(",");
            for (int i = 0; i < phoneList.length; i++) {
                list.add(phoneList[i]);
            }
            CustomPhoneDialog phoneDialog = new CustomPhoneDialog(getActivity(), list);
            phoneDialog.setListener(new CustomPhoneDialog.OnClickListener() {
                @Override
                public void onClick(int index, String content) {
                    phoneDialog.dismiss();
                    getCallPhonePermission(getActivity(), content);
                }
            });
            phoneDialog.show();
        }
    }

    /**
     * 查询微聊次数
     *
     * @param type
     */
    private void isChatStatus(final String type) {
        // Two-step chain. The status call checks whether chatting with the publisher is allowed;
        // then a user-info call caches the publisher's name and portrait and opens a private
        // conversation. Code 9000 instead shows a prompt that leads to JobBreachListActivity.
        if (isGetUserInfo) {
            return;
        }
        showDialog();
        isGetUserInfo = true;
        Map<String, String> map = new HashMap<>();
        map.put("targetUserId", details.getUserId());
        map.put("modulesCode", modualsId);
        OkUtil.postRequestResult(ApiConstant.RONGYUN_GETSTATUS, this, map, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        RongyunUserStatus rongyunUserStatus = GsonUtil.getGsonInstance().fromJson(s, RongyunUserStatus.class);
                        if (rongyunUserStatus.getCode() == 9000) {
                            CustomDialog customDialog = new CustomDialog(getActivity(), 0x000);
                            customDialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                    startActivity(JobBreachListActivity.class);
                                }
                            });
                            customDialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOkText("去处理");
                            customDialog.setTvTitle("温馨提示");
                            customDialog.setTile(rongyunUserStatus.getMsg());
                            customDialog.show();
                            isGetUserInfo = false;
                        } else {
                            // A false status shows the "微聊次数已用尽" toast and clears the guard, so no
                            // conversation opens.
                            if (rongyunUserStatus.getData().isStatus()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("userId", details.getUserId());
                                OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        LogUtil.d("OkGoUtil---------method post-------------------");
                                        RongYunUserInfo info = GsonUtil.getGsonInstance().fromJson(s, RongYunUserInfo.class);

                                        // Caches the name and portrait under the publisher's id in
                                        // the IM user cache, with a null URI when no portrait is
                                        // given.
                                        UserInfo userInfo = new UserInfo(details.getUserId(), info.getData().getUserName(), info.getData().getUserPortrait() == null ? null : Uri.parse(info.getData().getUserPortrait()));
                                        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                                        String targetId = details.getUserId();
                                        String titleName = info.getData().getUserName();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", type);
                                        bundle.putString("modualsId", modualsId);
                                        bundle.putString("targetId", targetId);
                                        bundle.putString("title", titleName);
                                        // details is stamped with this fragment's module code
                                        // before being put into the bundle, which also changes the
                                        // shared field.
                                        details.setModualsId(modualsId);
                                        bundle.putSerializable("details", details);
                                        RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
                                    }

                                    @Override
                                    public void onError(String error, String message) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // Clears the guard here rather than in the outer onFinish,
                                        // because the outer call finishes before this nested
                                        // request returns.
                                        isGetUserInfo = false;
                                    }
                                });
                            } else {
                                ToastUtil.showShort(getActivity(), "微聊次数已用尽");
                                isGetUserInfo = false;
                            }
                        }
                    }

                    @Override
                    public void onError(String error, String message) {
                        isGetUserInfo = false;
                    }

                    @Override
                    public void onFinish() {
                        // Hides the progress dialog when the status call ends, whichever branch
                        // ran.
                        dismissDialog();
                    }
                });
    }

    /**
     * 用户列表页进入聊天
     *
     * @param targetId
     */
    protected void gotoChatList(String targetId) {
        // Opens a private chat with any user id, without the status check or first-use popup of
        // gotoChat; only targetId and title go into the bundle.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", targetId);
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, BaseDetailFragment.this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                RongYunUserInfo info = GsonUtil.getGsonInstance().fromJson(s, RongYunUserInfo.class);
                String targetIds = targetId;
                String title = info.getData().getUserName();
                Uri uri = info.getData().getUserPortrait() == null ? null : Uri.parse(info.getData().getUserPortrait());
                UserInfo userInfo = new UserInfo(targetId, title, uri);
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                Bundle bundle = new Bundle();
                bundle.putString("targetId", targetIds);
                bundle.putString("title", title);
                RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetIds, bundle);
            }

            @Override
            public void onError(String error, String message) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 通知刷新我的发布
     */
    protected void refreshMyPublish() {
        if (from != null) {
            EventBus.getDefault().post(new MyPublishRefreshEvent("refresh"));
        }
    }

    /**
     * 下架操作
     */
    protected void setOffTheShelf() {
        // When isMyPyblishDetail(details) is false, a popup collects a "down-the-reason" reason.
        // Otherwise a confirmation dialog takes the item down with an empty reason. Both paths
        // call publishUpdateflag with "2".
        if (!AppGlobal.isMyPyblishDetail(details)) {
            DelAndDownSetPopup delSetPopup = new DelAndDownSetPopup(getActivity(), "down-the-reason");
            new XPopup.Builder(getActivity()).autoOpenSoftInput(false).autoFocusEditText(true).enableDrag(true).asCustom(delSetPopup).show();
            delSetPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    delSetPopup.dismiss();
                    publishUpdateflag("2", delSetPopup.getReasonDetail());
                }
            });
        } else {
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setOkText("确认");
            dialog.setTile("下架后用户无法搜索/查看您的信息，请确认操作");
            dialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    publishUpdateflag("2", "");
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
    }

    /**
     * 他人非自己发布的进行删除，自己可以删除自己
     */
    protected void setDelPublish() {

        // Same split as setOffTheShelf, ending in the one-argument queryDataDel with either the
        // picked reason or an empty one.
        if (!AppGlobal.isMyPyblishDetail(details)) {
            DelAndDownSetPopup delSetPopup = new DelAndDownSetPopup(getActivity(), "remove-the-reason");
            new XPopup.Builder(getActivity()).autoOpenSoftInput(false).autoFocusEditText(true).enableDrag(true).asCustom(delSetPopup).show();
            delSetPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    delSetPopup.dismiss();
                    queryDataDel(delSetPopup.getReasonDetail());
                }
            });
        } else {
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setOkText("确认");
            dialog.setTile("删除信息后用户和您本人都无法查询此信息，请确认操作");
            dialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    queryDataDel("");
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
    }

    /**
     * 上架、下架
     *
     * @param updateType 1上架，2下架
     */
    protected void publishUpdateflag(final String updateType, String remarks) {
        // Remarks are sent as "category", and "" + remarks turns a null into the text "null".
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("belongId", details.getId());
        map.put("flag", updateType);
        map.put("category", "" + remarks);
        map.put("modulesCode", details.getModualsId());
        OkUtil.postRequestResult(ApiConstant.PUBLISH_UPDATEFLAG, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------上架和下架");
                InShelfData data = GsonUtil.getGsonInstance().fromJson(s, InShelfData.class);
                // For "1", a full response sends the user to the publish editor with isFull and
                // returns before any refresh event; otherwise the detail reloads. For "2",
                // detail_finish is posted. In both non-returning cases a refresh event follows.
                if (updateType.equals("1")) {
                    if (data.getData() != null) {
                        if (data.getData().isFull()) {
                            ToastUtil.showShort(getActivity(), "招聘人数不能小于等于已招到的人数");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("details", details);
                            bundle.putSerializable("from", FROM_MY_PUBLISH);
                            bundle.putString("setting_type", "edit_publish");
                            bundle.putBoolean("isFull", true);
                            startActivity(wfMode.getClassPublish(), bundle);
                            return;
                        }
                    }
                    ToastUtil.showShort(getActivity(), "上架成功");
                    queryData();
                } else {
                    ToastUtil.showShort(getActivity(), "下架成功");
                    EventBus.getDefault().post(new DetailEvent("detail_finish"));
                }
                EventBus.getDefault().post(new DetailEvent("refresh"));
            }

            @Override
            public void onError(String error, String message) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 安全删除
     */
    protected void queryDataDel(String code) {
        // "" + code sends "null" for a null code. Success posts detail_finish, so each registered
        // detail fragment closes its activity through onRefrensh; errors only hide the progress
        // dialog.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("belongId", details.getId());
        map.put("modulesCode", details.getModualsId());
        map.put("deleteTheReason", "" + code);
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, "删除", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String s = response.body().data;
                ResponseBean<Object> bean = ParseUtil.parseNet2(s, new TypeToken<ResponseBean<Object>>() {
                });
                if (bean != null) {
                    ToastUtil.showShort(getActivity(), "删除成功");
                    EventBus.getDefault().post(new DetailEvent("detail_finish"));
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 置顶
     */
    public void setTop() {
        // Modules whose code contains "calling" use the combined pin-and-extend popup, which sends
        // moduleDiscount "3" when a pin package was chosen and "1" otherwise. Other modules use
        // the plain pin popup with "2". Both store the choice in topId and publishDaysId and then
        // open ScorePayActivity.
        if (modualsId.contains("calling")) {
            TopPointsCallingPopup topCallingPopup = new TopPointsCallingPopup(getActivity(), true, details.getModualsId());
            topCallingPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View view, String topId, int topScore, String publishDaysId, int extendTimeScore) {
                    BaseDetailFragment.this.topId = topId;
                    BaseDetailFragment.this.publishDaysId = publishDaysId + "";
                    Bundle bundle = new Bundle();
                    bundle.putInt("topScoreInt", topScore);
                    bundle.putInt("extendTimeScoreInt", extendTimeScore);
                    bundle.putString("payType", "detail_activity_calling_extend_time");
                    bundle.putString("modulesName", details.getModulesName());
                    bundle.putString("modulesCode", details.getModualsId());
                    if (StringUtils.isNotBlank(BaseDetailFragment.this.topId)) {
                        bundle.putString("moduleDiscount", "3");
                    } else {
                        bundle.putString("moduleDiscount", "1");
                    }
                    startActivity(ScorePayActivity.class, bundle);
                }
            });
            new XPopup.Builder(getActivity()).autoOpenSoftInput(false).autoFocusEditText(true).enableDrag(true).asCustom(topCallingPopup).show();
        } else {
            TopPointsPopup topPopup = new TopPointsPopup(getActivity(), modualsId);
            topPopup.setOnPopupItemClickListener(new TopPointsPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View view, String topId, int topScore) {
                    BaseDetailFragment.this.topId = topId;
                    BaseDetailFragment.this.publishDaysId = topScore + "";
                    Bundle bundle = new Bundle();
                    bundle.putInt("topScoreInt", topScore);
                    bundle.putString("payType", "detail_activity_top");
                    bundle.putString("modulesName", details.getModulesName());
                    bundle.putString("modulesCode", details.getModualsId());
                    bundle.putString("moduleDiscount", "2");
                    startActivity(ScorePayActivity.class, bundle);
                }
            });
            new XPopup.Builder(getActivity()).autoOpenSoftInput(false).autoFocusEditText(true).enableDrag(true).asCustom(topPopup).show();
        }
    }

    /**
     * 延长
     */
    public void setTopExtend() {
        // Extension only: the popup gets false as its second argument, and only the extend score
        // goes to payment, with discount type "1".
        TopPointsCallingPopup topCallingPopup = new TopPointsCallingPopup(getActivity(), false, modualsId);
        topCallingPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, String topId, int topScore, String publishDaysId, int extendTimeScore) {
                BaseDetailFragment.this.topId = topId;
                BaseDetailFragment.this.publishDaysId = publishDaysId + "";
                Bundle bundle = new Bundle();
                bundle.putInt("extendTimeScoreInt", extendTimeScore);
                bundle.putString("payType", "detail_activity_extend");
                bundle.putString("modulesName", details.getModulesName());
                bundle.putString("modulesCode", details.getModualsId());
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);
            }
        });
        new XPopup.Builder(getActivity()).autoOpenSoftInput(false).autoFocusEditText(true).enableDrag(true).asCustom(topCallingPopup).show();
    }

    /**
     * 置顶
     *
     * @param couponId     优惠卷ID
     * @param moduleOption 优惠类型
     */
    protected void integralTop(String couponId, String moduleOption) {
        // Relies on topId from an earlier setTop pick. Coupon fields are sent only when couponId
        // is non-blank. Success reloads the detail and shows TopSuccessActivity with the pin end
        // time.
        Map<String, String> map = new HashMap<>();
        map.put("belongId", details.getId());
        map.put("modulesCode", details.getModualsId());
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount", moduleOption);
        }
        map.put("topId", topId);
        showDialog();
        OkUtil.postRequestResult(ApiConstant.DETAIL_INTEGRALTOP, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------用户积分置顶");
                queryData();
                BaseResultJson resultJson = GsonUtil.getGsonInstance().fromJson(s, BaseResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "top");
                bundle.putString("time", resultJson.getData().getTopEndTimeText());
                startActivity(TopSuccessActivity.class, bundle);

            }

            @Override
            public void onError(String error, String message) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 刷新延长时间
     *
     * @param couponId
     * @param moduleOption
     */
    protected void refreshCallingModules(String couponId, String moduleOption) {
        // Sends publishDaysId and topId only when they are set. A non-blank topId makes the
        // success screen show the pin end time, otherwise the publish end time. Both fields are
        // cleared afterwards so the next purchase starts empty.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("modulesCode", details.getModualsId());
        map.put("belongId", details.getId());
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount", moduleOption);
        }

        if (StringUtils.isNotBlank(publishDaysId)) {
            map.put("publishDaysId", publishDaysId);
        }
        if (StringUtils.isNotBlank(topId)) {
            map.put("topId", topId);
        }
        OkUtil.postRequestResult(ApiConstant.DETAIL_EXTENDEDPUBLISH, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------电召车模块");
                queryData();
                BaseResultJson resultJson = GsonUtil.getGsonInstance().fromJson(s, BaseResultJson.class);
                Bundle bundle = new Bundle();
                if (StringUtils.isNotBlank(topId)) {
                    bundle.putString("type", "top");
                    bundle.putString("time", resultJson.getData().getTopEndTimeText());
                } else {
                    bundle.putString("type", "calling");
                    bundle.putString("time", resultJson.getData().getPublishEndTimeText());
                }
                startActivity(TopSuccessActivity.class, bundle);
                publishDaysId = null;
                topId = null;
            }

            @Override
            public void onError(String error, String message) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 设置状态栏收藏图标
     *
     * @param customTitleDetailLayout
     */
    protected void setTabImage(CustomTitleDetailLayout customTitleDetailLayout) {
        // Shows the collected icon only when a user was captured in onCreate and the detail says
        // "true"; this needs details loaded.
        if (user == null || !"true".equals(details.getIsCollect())) {
            customTitleDetailLayout.setIvStartRightBg(R.mipmap.ic_shoucang2);
        } else {
            customTitleDetailLayout.setIvStartRightBg(R.mipmap.shoucang_pass);
        }
    }

    /**
     * 顶部图片
     *
     * @param imgAdv
     * @param reAdv
     */
    protected void initAdv(ImageView imgAdv, RelativeLayout reAdv) {
        // Requests a banner for the item's city and module. It is shown only when data comes back
        // and the module code contains one of the listed words; otherwise the container is hidden.
        Map<String, String> map = new HashMap<>();
        map.put("citiesId", details.getCitiesId() + "");
        map.put("modulesCode", details.getModualsId());
        OkUtil.postRequestResult(ApiConstant.DETAIL_BANNER, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(final String s) {
                DetailBannerData home = GsonUtil.getGsonInstance().fromJson(s, DetailBannerData.class);
                if (null == home.getData()) {
                    reAdv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(modualsId) && (modualsId.contains("recruit") || modualsId.contains("candidate")
                            || modualsId.contains("house") || modualsId.contains("used") || modualsId.contains("resell"))) {
                        reAdv.setVisibility(View.VISIBLE);
                        imgAdv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fast double taps are ignored, so the banner's web page opens
                                // once per tap burst.
                                if (!ClickUtil.isFastDoubleClick()) {
                                    WfUtil.toWeb(getActivity(), home.getData().getSkipUrl(), home.getData());
                                }
                            }
                        });
                        GlideUtil.showImageDefault(home.getData().getIcon(), imgAdv, R.mipmap.ic_xqy_banner);
                    } else {
                        reAdv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String error, String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
