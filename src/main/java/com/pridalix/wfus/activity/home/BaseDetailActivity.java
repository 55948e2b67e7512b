/*
 * Base screen for viewing one published listing. onInit reads the listing id and module code from
 * the Intent and resolves a WfMode from the module code; that WfMode supplies the detail and list
 * endpoints and the detail screen class. queryData loads the listing into `details`, then hands
 * rendering to subclasses through refreshNetData and collect. Nearly every action reads `details`,
 * so these actions depend on a successful load: share, collect, delete, top, ban, report, take
 * down, call, SMS and chat. EventBus links open screens: DetailEvent codes reload, close or fill
 * dialog remarks, and MessageNotifyBean refreshes the unread-chat badge. The top and extend popups
 * store topId and publishDaysId here, for integralTop and refreshCallingModules to send later.
 */
package com.pridalix.wfus.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.BreachListActivity;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.TopSuccessActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Ban;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.CommonListBean;
import com.pridalix.wfus.been.DetailBannerData;
import com.pridalix.wfus.been.DetailMoreListJson;
import com.pridalix.wfus.been.Details;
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
 * Subclasses provide the layout and implement refreshNetData and collect. They call the protected
 * helpers once `details` has been loaded.
 */
public abstract class BaseDetailActivity extends BaseActivity {
	/**
	 * Passed as the "from" value when the menu reopens the listing through WfUtil.toPageDetail.
	 */
	public static final String FROM_MY_PUBLISH = "from_my_publish";
	public static final String FROM_MY_DOWN_PUBLISH = "from_my_down_publish";
	/**
	 * Listing id taken from the Intent extra "id". It is appended to apiDetail and sent as
	 * belongId by several requests.
	 */
	protected String id;
    /**
     * Set by the top and extend popups. Sent by integralTop and refreshCallingModules, and cleared
     * only after refreshCallingModules succeeds.
     */
    protected String topId;
    /**
     * Set together with topId by the popups. Sent by refreshCallingModules only when it is not
     * blank.
     */
    protected String publishDaysId;
	/**
	 * Forwarded to WfUtil.toHome when the user presses back.
	 */
	protected String activity_tag;
	/**
	 * refreshMyPublish posts its event only when this Intent extra is non-null.
	 */
	protected String from;
	/**
	 * Module code from the Intent. It selects the WfMode, and many branches test it with
	 * contains(), for example for "recruit", "candidate", "calling" and "resell".
	 */
	protected String modualsId;
	protected WfMode wfMode;
	/**
	 * Endpoint prefix; queryData appends the listing id to it to build the GET URL.
	 */
	protected String apiDetail;
	/**
	 * Null until queryData parses a response. Most request builders call its getters without a
	 * null check.
	 */
	protected Details details;
	/**
	 * Snapshot of the logged-in user taken in onInit. Some checks read AppGlobal.getUser() fresh
	 * instead.
	 */
	protected User user;
	protected DelectDialog delectDialog;
	protected BanNewDialog banDialog;
	/**
	 * Recreated on each showPopupWindow call. The collect callbacks update its collect state, and
	 * the top and ban callbacks dismiss it.
	 */
	MenuPopupWindow popupWindow;
	/**
	 * Backing list for the broker list adapter. It is created in initBbokerFragment and only ever
	 * appended to by queryDataList.
	 */
	private List<CommonList01> dataPage;
	/**
	 * Shared field: initBbokerFragment assigns it, and initMoreJobData reassigns it. queryDataList
	 * then notifies whichever adapter was assigned last.
	 */
	private HomeCommonPage01Adapter adapterPage;
	/**
	 * Next page number to request. It starts at 1 and goes up by one after each non-empty page.
	 */
	private int page=1;
	/**
	 * Created lazily on the first unread-count result and bound to imageChatView.
	 */
	private Badge badge;
	/**
	 * The first non-null view passed to setBadgeView is kept here. While it is null, onResume and
	 * message events skip badge refreshes.
	 */
	protected ImageView imageChatView;
	/**
	 * Set while a chat permission check is running, so repeated taps don't start overlapping
	 * requests.
	 */
	private boolean isGetUserInfo=false;

	@Override
	protected void onInit() {
		// EventBus throws if the same subscriber is registered twice, so registration is checked
		// first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);//订阅消息
		}
		id = getIntent().getStringExtra("id");
		modualsId = getIntent().getStringExtra("modualsId");
		activity_tag = getIntent().getStringExtra("activity_tag");
		from = getIntent().getStringExtra("from");
		LogUtil.i("BaseDetailActivity-->id-->"+id+"--"+modualsId);
		// Missing extras only trigger a toast; initialisation continues with the null values.
		if(StringUtil.isEmpty(modualsId)||StringUtil.isEmpty(id)){
			ToastUtil.showShort(activity,"数据传递异常");
		}
		user = AppGlobal.getUser();
		// The WfMode comes from the module code. Its detail endpoint and detail screen class are
		// used for the rest of the screen's life.
		wfMode= TypeConstant.getTypePosition(modualsId);
		apiDetail=wfMode.getApiDetail();
	}

	/**
	 * Sets up a paged list of listings filtered by brokerId. Only load-more is wired up, because
	 * onRefresh is empty. The local wfMode comes from the modualsId argument and shadows the
	 * field.
	 */
	protected void initBbokerFragment(final RecyclerView recyclerPage, final SpringView mSpring, final LinearLayout llEmpty,
			final String modualsId, final String brokerId) {
		WfMode wfMode= TypeConstant.getTypePosition(modualsId);
		String apiList= wfMode.getApiList();
		String apiMode= ApiConstant.HOME_MODUL;
		// A fresh list is created here, and the new adapter below holds this same list, so
		// queryDataList's appends show up in the adapter.
		dataPage=new ArrayList<>();
		mSpring.setFooter(new DefaultFooter(getActivity()));
		mSpring.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
			}
			@Override
			public void onLoadmore() {
				// Load-more passes isMore=true, so the current page counter is kept and
				// incremented.
				queryDataList(recyclerPage,llEmpty,mSpring,apiMode,apiList,true,false,brokerId);
			}
		});
		recyclerPage.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerPage.setNestedScrollingEnabled(false);
		recyclerPage.setAdapter(adapterPage=new HomeCommonPage01Adapter(R.layout.item_common_list,dataPage,wfMode));
		adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", dataPage.get(position).getId());
				bundle.putString("modualsId", modualsId);
				// Opens the detail screen class of the argument's module, with the tapped item's
				// id and that module code.
				startActivity(wfMode.getClassDetail(),bundle);
			}
		});
		mSpring.setType(SpringView.Type.FOLLOW);
		// First load: isMore=false resets page to 1.
		queryDataList(recyclerPage, llEmpty, mSpring, apiMode, apiList, false, false, brokerId);
	}

	/**
	 * Requests one page of 20 items and appends it to dataPage. Example: the first call sends
	 * current=1; a 20-record reply makes page 2. The next load-more sends current=2; if that reply
	 * is empty, it shows "到底了" and disables the footer. The modulesCode sent is the field
	 * modualsId, not the argument given to initBbokerFragment.
	 */
	protected void queryDataList(final RecyclerView recyclerPage, final LinearLayout llEmpty, final SpringView mSpring, String apiMode, String apiList, final boolean isMore, final boolean isRefresh, String userId) {
		if (!isMore){
			page=1;
		}
		Map map = new HashMap();
		map.put("current",""+page);
		map.put("modulesCode", modualsId);
		map.put("size","20");
		map.put("citiesId", "0");
		map.put("citiesIds", "0");
		map.put("userId", userId);
		// currentBelongId is added only after the listing itself has loaded.
		if (details != null) {
			map.put("currentBelongId", details.getId());
		}
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequestResult(apiList, this,null,jsonMap, ApiConstant.POST_TYPE_BODY,new JsonResultCallback(){
			@Override
			public void onSuccess(String res) {
				LogUtil.d("OkGoUtil---------method post-------------------获取经纪人发布列表");
				CommonListBean commonBean = GsonUtil.getGsonInstance().fromJson(res, CommonListBean.class);
				// An empty page on the first load changes nothing here. The empty view is handled
				// in onFinish.
				if(commonBean.getData().getRecords()==null||commonBean.getData().getRecords().size()==0){
					if(isMore){
						ToastUtil.showShort(getActivity(),"到底了");
						mSpring.setEnableFooter(false);
					}
				}else {
					dataPage.addAll(commonBean.getData().getRecords());
					// page moves forward only when records arrive, so an empty reply does not skip
					// a page.
					page++;
				}
				adapterPage.notifyDataSetChanged();
			}
			@Override
			public void onFinish() {
				// Stops the spring animation, then shows the empty layout or the list depending on
				// whether dataPage has any items.
				if (mSpring!=null){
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
			@Override
			public void onError(final String code, final String msg) {
			}
		});
	}

	/**
	 * Called after queryData has stored a non-null `details`, for the subclass to redraw its
	 * views.
	 */
	protected abstract void refreshNetData();


	/**
	 * Refreshes the badge with the unread count of private conversations. Passing null reuses the
	 * stored view. Only the first non-null view is ever stored, so later views passed in are
	 * ignored.
	 */
	protected void setBadgeView(ImageView imageChatView) {
		if (this.imageChatView==null){
			if (imageChatView!=null){
				this.imageChatView=imageChatView;
			}
		}
		RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
			@Override
			public void onSuccess(Integer integer) {
				// The badge is bound once. Later results only change the number on the existing
				// badge.
				if(badge == null) {
					badge = new QBadgeView(getActivity())
							.bindTarget(BaseDetailActivity.this.imageChatView);
					badge.setBadgeGravity(Gravity.END | Gravity.TOP);
					badge.setBadgeBackgroundColor(getColor(R.color.module_message_num_bg));
					// Offsets, text size and padding are given in dp because the last argument is
					// true.
					badge.setGravityOffset(6,3, true);
					badge.setBadgeTextSize(12, true);
					badge.setBadgePadding(3, true);
				}
				badge.setBadgeNumber(integer);
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {

			}
		}, Conversation.ConversationType.PRIVATE);
	}
	/**
	 * Refreshes the badge when a MESSAGE_UPDATE notice arrives, but only on screens that
	 * registered a chat icon.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageRefrensh(MessageNotifyBean bus) {
		if(this.imageChatView!=null){
			if (bus.getNOTICE().equals(MessageNotifyBean.MESSAGE_UPDATE)){
				setBadgeView(null);
			}
		}
	}

    @Override
	protected void onResume() {
		super.onResume();
		// Recounts unread messages on return to the screen, because chats may have been read
		// elsewhere.
		if(this.imageChatView!=null){
			setBadgeView(null);
		}
	}

	/**
	 * Called with the collect state after a detail load and after each successful collect or
	 * uncollect, for the subclass to update its icon.
	 */
	protected abstract void collect(boolean b);


	/**
	 * Builds the overflow menu from three flags. isme is set when the current user owns the
	 * listing, or when the user is an admin (which also sets ishas). iscollect needs a user from
	 * onInit and isCollect "true". Example: a non-owner admin gets ishas=true and isme=true.
	 */
	protected void showPopupWindow(View view){
		boolean isme = false;
		boolean ishas = false;
		boolean iscollect = false;
		// Reads `details` without a null check, so the menu must only open after the listing has
		// loaded.
		if (AppGlobal.getUser() != null && AppGlobal.getUser().getId().equals(details.getUserId())) {
			isme = true;
		}
		if (AppGlobal.getUser() != null && AppGlobal.isAdminAndInfoAdmin()) {
			ishas = true;
			isme = true;
		}
		if (user != null) {
			if ("true".equals(details.getIsCollect())) {
				iscollect = true;
			}
		}
		popupWindow = new MenuPopupWindow(this, ishas, iscollect,isme);
		popupWindow.setTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				darkenBackground(1f);
			}
		});
		// Shown 100 px left of and 6 px below the anchor. The window is dimmed to 0.2 alpha, and
		// the dismiss listener above restores it to 1.
		popupWindow.showAsDropDown(view, -100, 6);
		darkenBackground(0.2f);
		// Inside this lambda, `id` is the clicked menu row id; it shadows the listing id field.
		popupWindow.setOnListener((v, id) -> {
			switch (id) {
				case R.id.ll_1:
					toShare();
					break;
				case R.id.ll_2:
					// Toggles based on the current state; the collect callbacks then flip
					// details.isCollect and the menu.
					if ("true".equals(details.getIsCollect())) {
						queryDataCollectCancel();
					} else {
						queryDataCollect();
					}
					popupWindow.dismiss();
					break;
				case R.id.ll_3:
					if(AppGlobal.isLogin()){
						// Opens the complaint web page with module, listing and user ids as query
						// parameters. Logged-out users are sent to login instead.
						WfUtil.toMyWeb(activity, ApiConstant.WEB_COMPLAIN
								+ "?modualsID=" + details.getModualsId()
								+ "&dimfield=0&userId="
								+ AppGlobal.getUser().getId() + "&detail=" + details.getId() + "&moduals=" + 4);
					}else {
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
					WfUtil.toPageDetail(getActivity(),details.getModualsId(),details.getId(),FROM_MY_PUBLISH);
					popupWindow.dismiss();
					break;
				case R.id.ll_7:
					// Owners delete at once with a fixed reason. Anyone else first fetches the
					// reason list, whose picker leads to the same two-argument queryDataDel.
					if (user!=null&&user.getId().equals(details.getUserId())){
						queryDataDel(null,"自己删除");
					}else{
						queryDataType("remove-the-reason");
					}
					break;
					default:
			}
		});
	}

	protected void toShare() {
		// The share link carries the listing id twice, as id and as detail.
		String url = ApiConstant.WEB_SHARE_DETAIL + "?id=" + id+"&modulesCode=" + modualsId+"&detail="+id;
		String img = null;
		String urls = details.getPictureUrls();
		if (!StringUtil.isEmpty(urls)) {
			// Only the first of the comma-separated picture URLs is used as the share image.
			img = urls.split(",")[0];
		}
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		String summary = details.getTitle();
		String target = details.getDescription();
		LogUtil.i("share-->title:"+summary+"--"+target+"--"+details.getStartingPlace());
		// Falls back to a route title when there is no title. Example: start "A" and target "B"
		// give "A -> B".
		if (StringUtil.isEmpty(summary)
				&& !StringUtil.isEmpty(details.getStartingPlace())) {
			summary = details.getStartingPlace() + " -> "
					+ details.getTargetPlace();
		}
		WfUtil.toShare(activity, url, img, summary, target,details.getId(),details.getModualsId());
	}

	/**
	 * Dims the whole window by setting its alpha: 0.2f darkens it, and 1f restores it.
	 * FLAG_DIM_BEHIND stays added after restoring.
	 */
	protected void darkenBackground(Float bgcolor) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgcolor;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
	}

	protected void showDelete(List<TypeClassify> data) {
		// The dialog is built once with the first reason list. Later calls reshow it and ignore
		// the new data.
		if (delectDialog == null) {
			delectDialog = new DelectDialog(activity,data);
			delectDialog.setCanceledOnTouchOutside(true);
			delectDialog.setOnListener((id, remark) -> {
				queryDataDel(id,remark);
			});
		}
		delectDialog.show();
	}

	protected void topDay() {
		TopNumDialog dialog = new TopNumDialog(this);
		dialog.setOnListener(new TopNumDialog.OnListener() {
			@Override
			public void onClick(String days) {
				// Hides the keyboard left open by the day-entry field before sending; queryDataTop
				// ignores an empty value.
				AcAppUtil.closeKeybord(activity);
				queryDataTop(days);
			}
		});
		dialog.show();
	}

	protected void showPhone() {
		// Recruit and candidate listings need a login before numbers are shown.
		if (modualsId != null && modualsId.contains("recruit")
				|| modualsId.contains("candidate")) {
			if (!AppGlobal.isLogin()) {
				startActivity(LoginActivity.class);
				return;
			}
		}
		if (details != null && !StringUtil.isEmpty(details.getTel())) {
			List<String> list=new ArrayList<>();
			// Splits the comma-separated numbers and drops entries that are blank after trimming.
			// Example: "111,,222" becomes ["111","222"]. Kept entries are not trimmed.
			String[] phones=details.getTel().split(",");
			for (int i = 0; i < phones.length; i++) {
				if(!TextUtils.isEmpty(phones[i].trim())){
					list.add(phones[i]);
				}
			}
			CustomPhoneDialog dialog = new CustomPhoneDialog(this, list);
			dialog.setListener(new CustomPhoneDialog.OnClickListener() {
				@Override
				public void onClick(int position, String content) {
					dialog.dismiss();
					// Order on choosing a number: log the call request, reload the listing, then
					// ask for CALL_PHONE and dial.
					queryDataTel();
					queryData();
					getCallPhonePermission(activity,content);
				}
			});
			dialog.show();
		} else {
			ToastUtil.showShort(activity, "没有电话");
		}
	}

	/**
	 * Dials only after CALL_PHONE is granted; on denial it shows a toast.
	 */
	private void getCallPhonePermission(Context context,String content) {
		PermissionsUtil.getInstance().requestPermission(this, new PermissionListener() {

			@Override
			public void permissionGranted(String[] permission) {
				callPhone(activity,content);
			}

			@Override
			public void permissionDenied(String[] permission) {
				ToastUtil.showShort(context,"权限被拒绝");
			}
		}, false, new String[]{Manifest.permission.CALL_PHONE});
	}

	public void callPhone(Context context, String pnumber) {
		// ACTION_CALL starts the call directly instead of opening the dialer, so the CALL_PHONE
		// permission must already be granted.
		Intent localIntent = new Intent(Intent.ACTION_CALL);
		localIntent.setData(Uri.parse("tel:" + pnumber));
		context.startActivity(localIntent);
	}

	protected void showPhoneSms() {
		// Same login rule and number filtering as showPhone. The chosen number is passed to
		// AcToOtherUtil.sendSMS.
		if (modualsId != null && modualsId.contains("recruit")
				|| modualsId.contains("candidate")) {
			if (!AppGlobal.isLogin()) {
				startActivity(LoginActivity.class);
				return;
			}
		}
		if (details != null && !StringUtil.isEmpty(details.getTel())) {
			List<String> list = new ArrayList<>();
			String[] phones = details.getTel().split(",");
			for (int i = 0; i < phones.length; i++) {
				if (!TextUtils.isEmpty(phones[i].trim())) {
					list.add(phones[i]);
				}
			}
			CustomSmsDialog dialog = new CustomSmsDialog(this, list);
			dialog.setListener(new CustomSmsDialog.OnClickListener() {
				@Override
				public void onClick(int position, String content) {
					dialog.dismiss();
					AcToOtherUtil.sendSMS(activity, "", content);
				}
			});
			dialog.show();
		} else {
			ToastUtil.showShort(activity, "没有电话");
		}
	}

	// 查询详情
	protected void queryData() {
		// Loads the listing with GET apiDetail + id. A null parse result, or any request error,
		// closes the screen. On success refreshNetData runs first, then collect with the parsed
		// state.
		showDialog();
		OkUtil.getRequets(apiDetail + id,getActivity(),null, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				details = ParseUtil.parseNet(ss, new TypeToken<ResponseBean<Details>>() {
				});
				// `details` has already been replaced at this point; only the UI callbacks are
				// skipped once the screen is finishing.
				if (activity == null || isFinishing()) {
					return;
				}
				if (details == null) {
					finish();//需要关闭页面
					return;
				} else {
					refreshNetData();
				}
				if ("true".equals(details.getIsCollect())) {
					collect(true);
				} else {
					collect(false);
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				finish();
			}
		});
	}

	// 收藏
	protected void queryDataCollect() {
		// Collecting is a no-op until the listing has loaded.
		if (details == null) {
			return;
		}
		Map map = new HashMap();
		// Address falls back to the description, cut to its first 30 characters. Example: a
		// 45-character description sends characters 0 to 29.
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
		// The icon is the picture URL list, or the poster's head image when there are no pictures.
		// Likewise the title falls back to the shop name.
		if (details.getPictureUrls() == null) {
			map.put("icon", details.getHead());
		} else {
			map.put("icon", details.getPictureUrls());
		}
		map.put("ifTop", details.getIfTop());
		map.put("publishUserId", details.getUserId());
		map.put("modulesCode", details.getModualsId());// 收藏模块代码
		map.put("money", details.getMoney());
		if (!StringUtil.isEmpty(details.getTitle())) {
			map.put("title", details.getTitle());
		} else {
			map.put("title", details.getShopName());
		}
		map.put("citiesId", details.getCitiesId());// 市id
		map.put("type", "1");
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.MY_COLLECT_ADD, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				// A null parse result means failure; no state changes in that case.
				if (object != null) {
					ToastUtil.showShort(activity, "收藏成功");
					if (activity == null || isFinishing()) {
						return;
					}
					// The local state, the open menu and the subclass icon are updated together so
					// they stay in step without a reload.
					details.setIsCollect("true");
					if(popupWindow!=null){
						popupWindow.setCollect(true);
					}
					collect(true);
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				// Any request error closes the whole detail screen.
				finish();
			}
		});
	}

	// 取消收藏
	protected void queryDataCollectCancel() {
		// Uncollect needs only the listing id, type and module code.
		if (details == null) {
			return;
		}
		Map map = new HashMap();
		map.put("belongId", details.getId());// 收藏模块id
		map.put("type", "1");
		map.put("modulesCode", details.getModualsId());// 收藏模块代码
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.MY_COLLECT_CANCEl, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				if (object != null) {
					ToastUtil.showShort(getActivity(), "取消收藏");
					if (activity == null || isFinishing()) {
						return;
					}
					// Mirrors queryDataCollect's success path with false.
					details.setIsCollect("false");
					if(popupWindow!=null){
						popupWindow.setCollect(false);
					}
					collect(false);
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				finish();
			}
		});
	}

	// 删除原因
	protected void queryDataType(String type) {
		// Fetches the reason tree for the given type through a GET with fixed params openAll=false
		// and modulesCode=home. A null list ends silently; otherwise the delete dialog opens.
		LogUtil.i("发布-->queryDataType-->type:"+type);
		Map<String, String> params=new HashMap<>();
		params.put("openAll","false");
		params.put("modulesCode","home");
		showDialog();
		OkUtil.getRequets(ApiConstant.TYPE_TREE+type,getActivity(),params, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				List<TypeClassify> dataList = ParseUtil.parseNet(ss, new TypeToken<ResponseBean<List<TypeClassify>>>() {
				});
				if(dataList==null){
					return;
				}
				showDelete(dataList);
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
			}
		});
	}

	// 删除
	protected void queryDataDel(TypeClassify item,String content) {
		// Deletes the listing by the field id, using the reason text from the dialog or "自己删除".
		// The screen closes on success and also on any error.
		showDialog();
		Map map = new HashMap();
		map.put("belongId", id);
        // The reason item's id and the owner's user id are added only when a reason was picked.
        if(item!=null){
            map.put("deleteTheReason", item.getId());
			map.put("publishUserId", details.getUserId());
        }
		map.put("modulesCode", details.getModualsId());// 模块代码
		map.put("deleteTheReason", content);// 删除原因
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.DETAIL_DELETE, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				if (object != null) {
					ToastUtil.showShort(activity, "删除成功");
					if (activity == null || isFinishing()) {
						return;
					}
					finish();
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				finish();
			}
		});
	}

	// 置顶
	protected void queryDataTop(String topTime) {
		// An empty day count sends nothing.
		if (StringUtil.isEmpty(topTime)) {
			return;
		}
		showDialog();
		Map map = new HashMap();
		map.put("belongId", id);
		map.put("days", topTime);
		// Reads `details`, so topping needs the listing to be loaded.
		map.put("modulesCode", details.getModualsId());// 模块代码
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.DETAIL_TOP, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				if (object != null) {
					ToastUtil.showShort(activity, "置顶成功");
					if (activity == null || isFinishing()) {
						return;
					}
					// On success only the menu is closed; the listing is not reloaded here.
					if(popupWindow!=null){
						popupWindow.dismiss();
					}
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				finish();
			}
		});
	}

	// 封号类型
	protected void queryDataBanType() {
		// Asks for the "seal" dictionary of ban options for this module, then opens the ban
		// dialog.
		Map<String, String> map=new HashMap<>();
		map.put("modulesCode",details.getModualsId());
		map.put("dictType","seal");
		String jsonMap = new Gson().toJson(map);
		showDialog();
		OkUtil.postRequest(ApiConstant.TYPE_TREE_BAN,getActivity(),null,jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				List<Ban> banData = ParseUtil.parseNet(ss, new TypeToken<ResponseBean<List<Ban>>>() {
				});
				if(banData==null){
					return;
				}
				showBan(banData);
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
			}
		});
	}

	protected void showBan(List<Ban> data) {
		// Like the delete dialog, this one is built once and reused, so the option list from the
		// first call stays.
		if (banDialog == null) {
			banDialog = new BanNewDialog(activity,data);
			banDialog.setCanceledOnTouchOutside(true);
			banDialog.setOnListener((ban, remark) -> {
				// The dialog closes before the ban request, and the request shows its own progress
				// dialog.
				banDialog.dismiss();
				queryDataBan(ban,remark);
			});
		}
		banDialog.show();
		if(details!=null){
			// The poster's past ban records are requested on every show, not only when the dialog
			// is first built.
			banDialog.queryDataBanRecord(details.getUserId());
		}
	}

	// 封号
	protected void queryDataBan(Ban ban, String remark) {
		showDialog();
		Map map=new HashMap();
		map.put("remark", remark);
		map.put("userId", details.getUserId());
		map.put("belongId", id);
		map.put("modulesCode", details.getModualsId());
		// Ban length comes from the chosen option's dictionary value.
		map.put("days", ban.getDictValue());
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.DETAIL_BAN, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				if (object != null) {
					ToastUtil.showShort(activity, "封号成功");
					if (activity == null || isFinishing()) {
						return;
					}
					if(popupWindow!=null){
						popupWindow.dismiss();
					}
				}
			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);
				dismissDialog();
				finish();
			}
		});
	}

	//电话信息采集
	protected void queryDataTel() {
		// Records that a number was requested for this listing. Both callbacks ignore the result,
		// and no progress dialog is shown.
		Map map=new HashMap<>();
		map.put("modulesCode",details.getModualsId());
		map.put("belongId",id);
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.TEL_INFO, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {

			}

			@Override
			public void onError(Response<ResponseBean<String>> response) {
				super.onError(response);

			}
		});
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefrensh(DetailEvent bus) {
		// Dispatch by event code. The remark codes fill text into dialogs that are already open.
		// "refresh" reloads the listing. "detail_finish" closes every registered detail screen.
		switch (bus.getCode()){
			case "remark_delect":
				if (delectDialog != null) {
					delectDialog.setRemark(bus.getMsg());
				}
				break;
			case "remark_ban":
				if (banDialog != null) {
					banDialog.setRemark(bus.getMsg());
				}
				break;
			case "refresh":
				queryData();
				break;
			case "detail_finish":
				finish();
				break;
			default:break;
		}
	}

	/**
	 * Appends a green rounded "顶" badge after the text. Its size comes from the screen: height
	 * h/33, width w/19, font 70% of the height. Example: 1080x2340 gives 56x70 px with a 49 px
	 * font.
	 */
	protected void setTextStyleTop(String content,TextView tv) {
		if (StringUtil.isEmpty(content)) {
			return;
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;

		int interval1 = h_screen / 33;
		int interval2 = w_screen / 19;

		Drawable drawable = TextDrawable.builder()
				.beginConfig()
				.width(interval2 * 1)  // width in px
				.height(interval1) // height in px
				.textColor(Color.parseColor("#ffffff"))
				.fontSize((int) (interval1 * 0.7)) /* size in px */
				.endConfig()
				.buildRoundRect("顶", Color.parseColor("#8AD322"), 10);
		// Bounds begin at -3, which moves the badge 3 px up and left of its usual position.
		drawable.setBounds(-3, -3, drawable.getMinimumWidth(), drawable.getMinimumHeight());

		// Three spaces are appended and the image replaces the middle one. Example: "Hi" becomes
		// "Hi   ", with the span at index 3 to 4.
		SpannableString string = new SpannableString(content + "   ");
		if (drawable != null) {
			string.setSpan(new ImageSpan(drawable), content.length()+1, content.length()+2,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		} else {
			string.setSpan("", 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		tv.setText(string);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onInit, so that EventBus does not keep this activity after
		// it is destroyed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	protected void gotoChat(String targetId, String chatType) {
		// Only the presence of the Hawk key matters; the stored false value is never read. The
		// rules popup appears on the first chat only.
		if(Hawk.contains("isFirstChat")){
			//不是第一次单聊
			isChatStatus(chatType);
		}else{
			//第一次单聊
			Hawk.put("isFirstChat",false);
			NewTipPopup newTipPopup = new NewTipPopup(ActivityStackManager.getInstance().getCurrentActivity(), "微聊规则", NewTipPopup.CHAT_TIP_NEW);
			newTipPopup.setOnPopupItemClickListener(new NewTipPopup.OnPopupItemClickListener() {
				@Override
				public void onItemClick(View contentView) {
					isChatStatus(chatType);
				}
			});
			// The popup is attached to the activity at the top of the stack. Tapping it runs the
			// same permission check as later chats.
			new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity())
					.isDestroyOnDismiss(true)
					.asCustom(newTipPopup)
					.show();
		}
	}

    /**
     * Checks with the server whether the user may chat with the poster. Code 9000 offers a jump to
     * the breach list. Otherwise a true status loads the poster's profile and opens the chat, and
     * a false status reports that no chats are left.
     */
    private void isChatStatus(String chatType) {
        //判断用户是否有权限才能聊天
        if(isGetUserInfo)return;
        showDialog();
        // The flag is cleared on each end path: the 9000 dialog, the toast, the outer onError, and
        // the inner profile request's onFinish.
        isGetUserInfo=true;
        Map<String,String> map=new HashMap<>();
        map.put("targetUserId",details.getUserId());
        map.put("modulesCode",modualsId);
        OkUtil.postRequestResult(ApiConstant.RONGYUN_GETSTATUS, getActivity(), map,null,ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String res) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                RongyunUserStatus userStatus = GsonUtil.getGsonInstance().fromJson(res, RongyunUserStatus.class);
                if(userStatus.getCode()==9000){
                    CustomDialog customDialog = new CustomDialog(activity,0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            Intent it=new Intent();
                            it.setClass(getActivity(), BreachListActivity.class);
                            // The breach list opens in boss mode only for module "candidate_cyqz".
                            if(modualsId.equals("candidate_cyqz")){
                                it.putExtra("isBoss",true);
                            }else {
                                it.putExtra("isBoss",false);
                            }
                            getActivity().startActivity(it);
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
                    customDialog.setTile(userStatus.getMsg());
                    customDialog.show();
                    isGetUserInfo=false;
                }else{
                    if(userStatus.getData().isStatus()){
                        //跳转到会话页面
                        //获取用户信息
                        Map<String,String> map=new HashMap<>();
                        map.put("userId",details.getUserId());
                        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, getActivity(), map,null,ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                            @Override
                            public void onSuccess(String res) {
                                LogUtil.d("OkGoUtil---------method post-------------------");
                                RongYunUserInfo userInfo = GsonUtil.getGsonInstance().fromJson(res, RongYunUserInfo.class);
                                //更新用户信息
                                UserInfo userinfo=new UserInfo(details.getUserId(),userInfo.getData().getUserName(), userInfo.getData().getUserPortrait() == null ? null : Uri.parse(userInfo.getData().getUserPortrait()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userinfo);
                                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                                String targetId = details.getUserId();
                                String title = userInfo.getData().getUserName();
                                Bundle bundle = new Bundle();
                                bundle.putString("type", chatType);
                                bundle.putString("modualsId", modualsId);
                                bundle.putString("targetId", targetId);
                                bundle.putString("title", title);
                                // The module code is written into the shared `details` object
                                // before it is serialised into the chat bundle.
                                details.setModualsId(modualsId);
                                bundle.putSerializable("details",details);
                                RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
                            }

                            @Override
                            public void onFinish() {
                                isGetUserInfo=false;
                            }

                            @Override
                            public void onError(String code, String msg) {

                            }
                        });
                    }else{
                        ToastUtil.showShort(getActivity(),"微聊次数已用尽");
                        isGetUserInfo=false;
                    }

                }

            }

            @Override
            public void onError(String code, String msg) {
                isGetUserInfo=false;
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog shown at the start, whatever the outcome.
                dismissDialog();
            }
        });
    }

	protected void refreshMyPublish() {
		// Asks the my-publish list to reload, but only when this screen was opened with a "from"
		// extra.
		if(from!=null){
			EventBus.getDefault().post(new MyPublishRefreshEvent("refresh"));
		}
	}

	//下架
	protected void setOffTheShelf(){
		// Non-owners must pick a "down-the-reason" reason, which is sent as category. Owners only
		// confirm and send an empty category. Both paths send flag "2".
		if (!AppGlobal.isMyPyblishDetail(details)){//别人
			DelAndDownSetPopup setPopup = new DelAndDownSetPopup(getActivity(), "down-the-reason");
			new XPopup.Builder(getActivity())
					.autoOpenSoftInput(false)
					.autoFocusEditText(true)
					.enableDrag(true)
					.asCustom(setPopup)
					.show();
			setPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
				@Override
				public void onItemClick(View contentView) {
					setPopup.dismiss();
					publishUpdateflag("2",setPopup.getReasonDetail());
				}
			});
		}else {//自己
			CustomDialog customDialog = new CustomDialog(getActivity());
			customDialog.setOkText("确认");
			customDialog.setTile("下架后用户无法搜索/查看您的信息，请确认操作");
			customDialog.setOnOkListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
					publishUpdateflag("2","");
				}
			});
			customDialog.setOnCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.show();
		}
	}
	//删除发布
	protected void setDelPublish(){
		// Same split as setOffTheShelf, but with "remove-the-reason" and the one-argument delete.
		if (!AppGlobal.isMyPyblishDetail(details)){
			DelAndDownSetPopup setPopup = new DelAndDownSetPopup(getActivity(), "remove-the-reason");
			new XPopup.Builder(getActivity())
					.autoOpenSoftInput(false)
					.autoFocusEditText(true)
					.enableDrag(true)
					.asCustom(setPopup)
					.show();
			setPopup.setOnPopupItemClickListener(new DelAndDownSetPopup.OnPopupItemClickListener() {
				@Override
				public void onItemClick(View contentView) {
					setPopup.dismiss();
					queryDataDel(setPopup.getReasonDetail());
				}
			});
		}else {
			CustomDialog customDialog = new CustomDialog(getActivity());
			customDialog.setOkText("确认");
			customDialog.setTile("删除信息后用户和您本人都无法查询此信息，请确认操作");
			customDialog.setOnOkListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
					queryDataDel("");
				}
			});
			customDialog.setOnCancelListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customDialog.dismiss();
				}
			});
			customDialog.show();
		}
	}


	/**
	 * Changes the listing's shelf state. For flag "1" it shows a toast and reloads. Any other flag
	 * shows a toast and posts detail_finish, which this screen also receives. Both paths then post
	 * "refresh" to every registered detail screen.
	 */
	protected void publishUpdateflag(String flag, String s) {
		showDialog();
		Map<String, String> params=new HashMap<>();
		params.put("belongId",details.getId());
		params.put("flag",flag);
		// Concatenation turns a null reason into the text "null".
		params.put("category",""+s);
		params.put("modulesCode",details.getModualsId());
		OkUtil.postRequestResult(ApiConstant.PUBLISH_UPDATEFLAG, this,params,null,
				ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
					@Override
					public void onSuccess(String res) {
						LogUtil.d("OkGoUtil---------method post-------------------上架和下架");
						if(flag.equals("1")){
							ToastUtil.showShort(getActivity(),"上架成功");
							queryData();
						}else{
							ToastUtil.showShort(getActivity(),"下架成功");
							EventBus.getDefault().post(new DetailEvent("detail_finish"));
						}
						EventBus.getDefault().post(new DetailEvent("refresh"));
					}

					@Override
					public void onFinish() {
						dismissDialog();
					}

					@Override
					public void onError(String code, String msg) {

					}
				});
	}

	/**
	 * Deletes by the loaded listing's id. Example: a null reason is sent as "null". On success
	 * every registered detail screen receives detail_finish and closes; on an error the screen
	 * stays open.
	 */
	protected void queryDataDel(String reason) {
		showDialog();
		Map map = new HashMap();
		map.put("belongId", details.getId());
		map.put("modulesCode", details.getModualsId());// 模块代码
		map.put("deleteTheReason", ""+reason);// 删除原因
		String jsonMap = new Gson().toJson(map);
		OkUtil.postRequest(ApiConstant.DETAIL_DELETE, getActivity(), null, jsonMap, new JsonCallback<ResponseBean<String>>() {
			@Override
			public void onSuccess(Response<ResponseBean<String>> response) {
				dismissDialog();
				String ss = response.body().data;
				Object object = ParseUtil.parseNet2(ss, new TypeToken<ResponseBean<Object>>() {
				});
				if (object != null) {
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

	@Override
	public void onBackPressed() {
		// Hands activity_tag to the home navigation before the default back handling finishes this
		// screen.
		WfUtil.toHome(getActivity(),activity_tag);
		super.onBackPressed();
	}


    /**
     * 置顶
     */
    public void setTop() {
        // Calling and resell modules use the combined popup, which returns a top id, publish days
        // and two scores. moduleDiscount is "3" when a top option was picked and "1" when it was
        // not. Other modules use the top-only popup with discount "2". Both open ScorePayActivity
        // with a payType naming the flow.
        if(modualsId.contains("calling")||modualsId.contains("resell")){
            TopPointsCallingPopup popup = new TopPointsCallingPopup(getActivity(),true,details.getModualsId());
            popup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View contentView, String id, int topScore,String publishDays,int extendTimeScore) {
                    topId=id;
                    publishDaysId=""+publishDays;
                    Bundle bundle=new Bundle();
                    //扣除的积分
                    bundle.putInt("topScoreInt",topScore);
                    bundle.putInt("extendTimeScoreInt",extendTimeScore);
                    bundle.putString("payType","detail_activity_calling_extend_time");
                    bundle.putString("modulesName",details.getModulesName());
                    bundle.putString("modulesCode",details.getModualsId());
                    if(org.apache.commons.lang3.StringUtils.isNotBlank(topId)){
						bundle.putString("moduleDiscount","3");
					}else {
						bundle.putString("moduleDiscount","1");
					}
                    startActivity(ScorePayActivity.class,bundle);
                }
            });
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(true)
                    .enableDrag(true)
                    .asCustom(popup)
                    .show();
        }else {
            TopPointsPopup popup = new TopPointsPopup(getActivity(),modualsId);
            popup.setOnPopupItemClickListener(new TopPointsPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(View contentView, String id, int topScoreInt) {
                    topId=id;
                    // For the top-only popup, publishDaysId receives the score value as text,
                    // because this callback has no publish days.
                    publishDaysId=""+topScoreInt;
                    Bundle bundle=new Bundle();
                    //扣除的积分
                    bundle.putInt("topScoreInt",topScoreInt);
                    bundle.putString("payType","detail_activity_top");
                    bundle.putString("modulesName",details.getModulesName());
                    bundle.putString("modulesCode",details.getModualsId());
                    bundle.putString("moduleDiscount","2");
                    startActivity(ScorePayActivity.class,bundle);
                }
            });
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(true)
                    .enableDrag(true)
                    .asCustom(popup)
                    .show();
        }
    }

    /**
     * 延长发布
     */
    public void setTopExtend() {
        // Extend-only flow: the popup gets false, and only the extension score is passed on, with
        // discount "1".
        TopPointsCallingPopup popup = new TopPointsCallingPopup(getActivity(),false,modualsId);
        popup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View contentView, String id, int topScore,String publishDays,int extendTimeScore) {
                topId=id;
				publishDaysId=""+publishDays;
                Bundle bundle=new Bundle();
                //扣除的积分
                bundle.putInt("extendTimeScoreInt",extendTimeScore);
                bundle.putString("payType","detail_activity_extend");
                bundle.putString("modulesName",details.getModulesName());
                bundle.putString("modulesCode",details.getModualsId());
                bundle.putString("moduleDiscount","1");
                startActivity(ScorePayActivity.class,bundle);
            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(false)
                .autoFocusEditText(true)
                .enableDrag(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 积分发布置顶
     */
    protected void integralTop(String discountCouponId,String moduleDiscount){
        // Tops the listing with points using the stored topId. It reloads the listing, then opens
        // the success screen with the new top end time.
        Map<String,String> params=new HashMap<>();
        params.put("belongId",details.getId());
        params.put("modulesCode",details.getModualsId());
		// Coupon id and discount are sent together, and only when a coupon id is present.
		if(org.apache.commons.lang3.StringUtils.isNotBlank(discountCouponId)){
			params.put("discountCouponId",discountCouponId);
			params.put("moduleDiscount",moduleDiscount);
		}
        params.put("topId",topId);
        showDialog();
        OkUtil.postRequestResult(ApiConstant.DETAIL_INTEGRALTOP, this,params,null,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
            @Override
            public void onSuccess(String res) {
                LogUtil.d("OkGoUtil---------method post-------------------用户积分置顶");
                queryData();
                BaseResultJson baseResultJson  = GsonUtil.getGsonInstance().fromJson(res, BaseResultJson.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","top");
                bundle.putString("time",baseResultJson.getData().getTopEndTimeText());
                startActivity(TopSuccessActivity.class,bundle);

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

	/**
	 * 重新发布
	 */
	protected void refreshCallingModules(String discountCouponId,String moduleDiscount) {
		// Extends or republishes the listing with whichever of coupon, publish days and top id are
		// set.
		showDialog();
		Map<String,String> params=new HashMap<>();
		params.put("modulesCode",details.getModualsId());
		params.put("belongId",details.getId());
		if(org.apache.commons.lang3.StringUtils.isNotBlank(discountCouponId)){
			params.put("discountCouponId",discountCouponId);
			params.put("moduleDiscount",moduleDiscount);
		}
		if(org.apache.commons.lang3.StringUtils.isNotBlank(publishDaysId)){
			params.put("publishDaysId",publishDaysId);
		}
		if(org.apache.commons.lang3.StringUtils.isNotBlank(topId)){
			params.put("topId",topId);
		}
		OkUtil.postRequestResult(ApiConstant.DETAIL_EXTENDEDPUBLISH, this,params,null,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
			@Override
			public void onSuccess(String res) {
				LogUtil.d("OkGoUtil---------method post-------------------电召车模块");
				queryData();
				BaseResultJson baseResultJson  = GsonUtil.getGsonInstance().fromJson(res, BaseResultJson.class);
				Bundle bundle = new Bundle();
				// The success screen shows the top end time if a top was bought, otherwise the
				// publish end time.
				if(org.apache.commons.lang3.StringUtils.isNotBlank(topId)){
					bundle.putString("type","top");
					bundle.putString("time",baseResultJson.getData().getTopEndTimeText());
				}else{
					bundle.putString("type","calling");
					bundle.putString("time",baseResultJson.getData().getPublishEndTimeText());
				}
				startActivity(TopSuccessActivity.class,bundle);
				// Cleared only after success, so a failed request keeps the choices for another
				// try.
				publishDaysId=null;
				topId=null;
			}

			@Override
			public void onFinish() {
				dismissDialog();
			}

			@Override
			public void onError(String code, String msg) {

			}
		});
	}

	/**
	 * Loads a banner for the current city and module. It is shown only when data exists and the
	 * module code contains one of the listed fragments; otherwise its container is hidden.
	 */
	protected void initAdv(ImageView imgAdv, RelativeLayout reAdv) {
		Map<String,String> params=new HashMap<>();
		params.put("citiesId",""+AppGlobal.getCurrentCity().getId());
		params.put("modulesCode",details.getModualsId());
		OkUtil.postRequestResult(ApiConstant.DETAIL_BANNER, getActivity(),params,null,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
			@Override
			public void onSuccess(String res) {
				DetailBannerData home  = GsonUtil.getGsonInstance().fromJson(res,DetailBannerData.class);
				if(home.getData()==null){
					reAdv.setVisibility(View.GONE);
				}else{
					if(!TextUtils.isEmpty(modualsId)&&(modualsId.contains("sell_fccs")||modualsId.contains("lease_spcz")||
							modualsId.contains("ask_fwqz")||modualsId.contains("lease_fwcz")||modualsId.contains("recruit")||
							modualsId.contains("candidate")||modualsId.contains("house")||modualsId.contains("used")||modualsId.contains("resell"))){
						reAdv.setVisibility(View.VISIBLE);
						imgAdv.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The double-click guard keeps one tap from opening the web page
								// twice.
								if(!ClickUtil.isFastDoubleClick()){
									WfUtil.toWeb(getActivity(),home.getData().getSkipUrl(),home.getData());
								}
							}
						});
						// The module's default banner image is used while loading or on failure.
						GlideUtil.showImageDefault(home.getData().getIcon(), imgAdv,R.mipmap.ic_xqy_banner);
					}else {
						reAdv.setVisibility(View.GONE);
					}
				}

			}
			@Override
			public void onError(String code, String msg) {

			}

			@Override
			public void onFinish() {

			}
		});
	}
    /**
     * Adapter for the recommended-items list. It is kept apart from adapterPage, which the broker
     * list and the more-jobs list share.
     */
    private HomeCommonPage01Adapter moreTransferInfoAdapter;
    /**
     * Requests similar jobs by work type, position and city for this job, and fills the list once
     * they arrive.
     */
    protected void initMoreJobView(LinearLayout ll_morejob, RecyclerView recyclerMore) {

		List<CommonList01> dataMoreJob = new ArrayList<>();
		Map<String,String> params=new HashMap<>();
		// Concatenation turns null values into the text "null".
		params.put("workWay",""+details.getWorkWay());
		params.put("positionId",""+details.getPositionId());
		params.put("citiesId",""+details.getCitiesId());
		params.put("jobId",""+details.getId());
		params.put("modulesCode",details.getModualsId());
		OkUtil.postRequestResult(ApiConstant.DETAIL_MOREJOBS, getActivity(),params,null,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
			@Override
			public void onSuccess(String res) {
				LogUtil.d("OkGoUtil---------method post-------------------获取更多工作");
				DetailMoreListJson commonBean = GsonUtil.getGsonInstance().fromJson(res, DetailMoreListJson.class);
				dataMoreJob.addAll(commonBean.getData());
				initMoreJobData(ll_morejob,recyclerMore,dataMoreJob);
			}
			@Override
			public void onFinish() {
			}
			@Override
			public void onError(final String code, final String msg) {

			}
		});
	}

	private void initMoreJobData(LinearLayout ll_morejob, RecyclerView recyclerMore, List<CommonList01> dataMoreJob) {
		// The section is hidden when no jobs come back, but the adapter is still set.
		if(dataMoreJob.size()==0){
			ll_morejob.setVisibility(View.GONE);
		}else{
			ll_morejob.setVisibility(View.VISIBLE);
		}
		recyclerMore.setLayoutManager(new LinearLayoutManager(this));
		recyclerMore.setAdapter(adapterPage=new HomeCommonPage01Adapter(R.layout.item_common_list_new,dataMoreJob,wfMode));
		adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// An item with id "-1" opens a web page instead of a detail screen.
				if("-1".equals(dataMoreJob.get(position).getId())){
					WfUtil.toMyWeb(getActivity(),ApiConstant.WEB_CATERINGDETAILS);
				}else {
					Bundle bundle = new Bundle();
					bundle.putString("id", dataMoreJob.get(position).getId());
					bundle.putString("modualsId", modualsId);
					bundle.putInt("position",position);
					// The whole list and the tapped position are passed on as JSON with the id.
					bundle.putString("list", GsonUtil.getGsonInstance().toJson(dataMoreJob));
					startActivity(wfMode.getClassDetail(),bundle);
				}
			}
		});
		adapterPage.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The item's button calls when the item has numbers, and opens a chat with its
				// poster otherwise.
				if(StringUtils.isNotBlank(dataMoreJob.get(position).getTel())){
					gotoPhone(dataMoreJob.get(position).getTel());
				}else{
					gotoChatList(dataMoreJob.get(position).getUserId());
				}
			}
		});
	}

	/**
	 * Requests recommended listings in the same category as this listing, and fills the list once
	 * they arrive.
	 */
	protected void initMoreTransferInfo(LinearLayout ll_more, RecyclerView recyclerMore) {
		List<CommonList01> dataTransferInfo = new ArrayList<>();
		Map<String,String> params=new HashMap<>();
		params.put("categoryId",""+details.getCategoryId());
		params.put("belongId",""+details.getId());
		params.put("modulesCode",details.getModualsId());
		OkUtil.postRequestResult(ApiConstant.DETAIL_TRANSFER_RECOMMEND, getActivity(),params,null,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
			@Override
			public void onSuccess(String res) {
				DetailMoreListJson commonBean = GsonUtil.getGsonInstance().fromJson(res, DetailMoreListJson.class);
				dataTransferInfo.addAll(commonBean.getData());
				initTransferInfoData(ll_more,recyclerMore,dataTransferInfo);
			}
			@Override
			public void onFinish() {
			}
			@Override
			public void onError(final String code, final String msg) {
			}
		});
	}

	private void initTransferInfoData(LinearLayout ll_more, RecyclerView recyclerMore, List<CommonList01> dataMore) {
		if(dataMore.size()==0){
			ll_more.setVisibility(View.GONE);
		}else{
			ll_more.setVisibility(View.VISIBLE);
		}
		recyclerMore.setLayoutManager(new LinearLayoutManager(this));
		recyclerMore.setAdapter(moreTransferInfoAdapter=new HomeCommonPage01Adapter(R.layout.item_common_list,dataMore,wfMode));
		moreTransferInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				//判断是否是经纪人中介的条目
				if ("service_dcjjr".equals(modualsId)) {
					Bundle bundle = new Bundle();
					bundle.putString("brokerId", dataMore.get(position).getUserId());
					startActivity(BrokerDetailsActivity.class, bundle);
				}else {
					Bundle bundle = new Bundle();
					bundle.putString("id", dataMore.get(position).getId());
					bundle.putString("modualsId", modualsId);
					startActivity(wfMode.getClassDetail(),bundle);
				}
			}
		});
	}

	//拨打电话
	protected void gotoPhone(String phones) {
		if(StringUtils.isNotBlank(phones)){
			List<String> list=new ArrayList<>();
			String[] phone=phones.split(",");
			for (int i = 0; i < phone.length; i++) {
				list.add(phone[i]);
			}
			CustomPhoneDialog dialog = new CustomPhoneDialog(getActivity(), list);
			dialog.setListener(new CustomPhoneDialog.OnClickListener() {
				@Override
				public void onClick(int position, String content) {
					dialog.dismiss();
					getCallPhonePermission(getActivity(),content);
				}
			});
			dialog.show();
		}

	}

	//进入聊天窗口
	protected void gotoChatList(String userId) {
		showDialog();
		Map<String,String> map=new HashMap<>();
		map.put("userId",userId);
		OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, this, map,null,ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
			@Override
			public void onSuccess(String res) {
				LogUtil.d("OkGoUtil---------method post-------------------");
				RongYunUserInfo userInfo = GsonUtil.getGsonInstance().fromJson(res, RongYunUserInfo.class);
				//更新用户信息
				UserInfo userinfo=new UserInfo(userId,userInfo.getData().getUserName(), userInfo.getData().getUserPortrait() == null ? null : Uri.parse(userInfo.getData().getUserPortrait()));
				RongUserInfoManager.getInstance().refreshUserInfoCache(userinfo);
				Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
				String targetId = userId;
				String title = userInfo.getData().getUserName();
				Bundle bundle = new Bundle();
				bundle.putString("targetId", targetId);
				bundle.putString("title", title);
				RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
			}
			@Override
			public void onFinish() {
				dismissDialog();
			}

			@Override
			public void onError(String code, String msg) {

			}
		});
	}

	protected void initContactBar(LinearLayout callLayout,LinearLayout phoneLayout, LinearLayout smallTalkLayout, LinearLayout chatLayout, TextView smallTalkText,LinearLayout phoneBarLayout) {
		// Three cases: phone and chat show the call, phone and chat-count items; phone only shows
		// the call items; chat only shows the chat button and hides the phone bar. With neither,
		// no visibility is changed.
		if(details.isPhone()&&details.getIsSmallTalk()){
			phoneLayout.setVisibility(View.VISIBLE);
			smallTalkLayout.setVisibility(View.VISIBLE);
			callLayout.setVisibility(View.VISIBLE);
			smallTalkText.setVisibility(View.VISIBLE);
			chatLayout.setVisibility(View.GONE);
		}else if(details.isPhone()&&!details.getIsSmallTalk()){
			phoneLayout.setVisibility(View.VISIBLE);
			smallTalkLayout.setVisibility(View.GONE);
			chatLayout.setVisibility(View.GONE);
			callLayout.setVisibility(View.VISIBLE);
			smallTalkText.setVisibility(View.GONE);
		}else if(!details.isPhone()&&details.getIsSmallTalk()){
			chatLayout.setVisibility(View.VISIBLE);
			phoneBarLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
		}
	}
}
