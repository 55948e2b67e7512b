/*
 * Runs a restaurant verification form: it takes an Approve record from the intent or, failing
 * that, fetches one from the server, fills the area, type, name, address, contact rows and a photo
 * grid from it, and submits the collected fields. Picked photos are appended to the shared data
 * list and uploaded one by one, and each successful upload writes the remote URL into the matching
 * Image's cover, which the submit paths join into pictureUrls. Contact details, the chosen city
 * and submit or close requests arrive as EventBus events, so the registration in onCreate and
 * removal in onDestroy bracket the whole flow. The OK button first goes through getPhoneStatus,
 * whose response decides between submitting directly in queryData and opening the payment screen.
 */
package com.pridalix.wfus.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.ApproveJson;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.ListPopupWindow;
import com.pridalix.wfus.view.popupwindow.ApproveImageExamplesPopup;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApproveActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cml_area)
    CustomMenuLayout cmlArea;
    @BindView(R.id.cml_type)
    CustomMenuLayout cmlType;
    @BindView(R.id.cml_store_name)
    CustomMenuLayout cmlStoreName;
    @BindView(R.id.cml_store_address)
    CustomMenuLayout cmlStoreAddress;
    @BindView(R.id.tv_footer_tip)
    TextView tv_footer_tip;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.cml_phone1)
    CustomMenuLayout cmlPhone1;
    @BindView(R.id.cml_personal_contact)
    CustomMenuLayout cml_personal_contact;
    private GridViewAddImgesAdpter2 adapter;
    /**
     * Caps both the picker's selection count and the adapter's grid size.
     */
    public static final int MAX_IMG_NUM = 9;
    /**
     * Holds only the city id when rebuilt from a saved record, and the full City object when a
     * city event arrives; its id becomes the citiesId parameter.
     */
    private City selectCity1;

    private SmartMediaPicker.Builder mBuilder;
    private ListPopupWindow popupWindow;
    protected Animation rotateAnimation;

    /**
     * Cache of the store-type list, filled by makeItemList after the first fetch so that later
     * taps on the type row reopen the popup without another request.
     */
    protected List<TypeClassify> typeStoreType;
    /**
     * Set either from the saved record's type id or from a popup choice; its id is sent as the
     * type parameter, and the parameter is left out while it is null.
     */
    private TypeClassify selectStoreType;
    /**
     * Current verification record; its authentication status string chooses the branches in
     * onViewClicked, confirm, gotoQueryData and the approve_back event, and getPhoneStatus may
     * replace it with the server's response.
     */
    private Approve approve;
    /**
     * Restaurant phone text, set from the saved record or an approve_restaurant event; a non-blank
     * value switches the phone row's remark to the completed label that confirm looks for.
     */
    private String phones = "";
    /**
     * Personal phone, WeChat and email are set together by an approve_personal event, and all
     * three are required by the validation in the submit paths.
     */
    private String personal_phones;
    private String weixin;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen here, before onInit touches any of the bound views.
        ButterKnife.bind(this);
        // The guard keeps a second register call from throwing if the activity is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve);
    }

    @Override
    protected void onInit() {
        // Read before initData so that a record handed in by the caller skips the network fetch.
        approve = (Approve) getIntent().getSerializableExtra("approve");
        initTitleView();
        initView();
        // Must run before initData, because initUi calls adapter.setNewData and the adapter is
        // only created here.
        initRecyclerImages();
        initData();
    }

    private void initData()
    {
        // With a record from the intent the form is filled at once; otherwise queryDataApprove
        // fetches the record and calls initUi itself once the response parses.
        if (approve != null) {
            initUi();
        } else {
            queryDataApprove();
        }
    }

    private void initUi()
    {
        // A record without authentication info, or with an empty info id, leaves the form blank.
        if (approve.getAuthenticationInfo() != null && !StringUtil.isEmpty(approve.getAuthenticationInfo().getId())) {
            // Only status "4" shows the top hint, which carries the server's remark text from the
            // authentication info.
            if ("4".equals(approve.getAuthenticationStatus())) {
                tvTopHint.setVisibility(View.VISIBLE);
                tvTopHint.setText("审核被拒原因：" + approve.getAuthenticationInfo().getRemark() + "\n" + "修改信息后直接提交审核，不需要额外支付认证费。");
            }
            Approve.ApproveDetail approveDetail = approve.getAuthenticationInfo();
            // Only the id is set here; the area label comes from the local city table, and the
            // remark stays unset when the lookup finds no row.
            selectCity1 = new City();
            selectCity1.setId(approveDetail.getCitiesId());
            City city = new CityDao(activity).queryById(approveDetail.getCitiesId());
            if (city != null) {
                cmlArea.setRemark(city.getStateCnName(), R.color.black_txt);
            }
            // Likewise only the type id is kept, with the text shown taken directly from the
            // record's type text.
            selectStoreType = new TypeClassify();
            selectStoreType.setId(approveDetail.getType());
            cmlType.setRemark(approveDetail.getTypeText(), R.color.black_txt);

            cmlStoreName.setEt(approveDetail.getRestaurantName());
            cmlStoreAddress.setEt(approveDetail.getRestaurantAddress());
            // Saved URLs become Images that have a cover but no path, so they count as already
            // uploaded when the submit paths join the covers; for example "a,b" yields two
            // entries.
            if (StringUtils.isNotBlank(approveDetail.getPictureUrls())) {
                String[] urls = approveDetail.getPictureUrls().split(",");
                if (urls != null) {
                    for (int i = 0; i < urls.length; i++) {
                        Image image = new Image();
                        image.setCover(urls[i]);
                        data.add(image);
                    }
                    adapter.setNewData(data);
                }
            }


            weixin = approveDetail.getWechat();
            email = approveDetail.getEmail();
            phones = approveDetail.getRestaurantTel();

            personal_phones = approveDetail.getTel();
            // The row remark is the completed label only while a value exists, and confirm
            // compares against that exact text.
            if (StringUtils.isNotBlank(phones)) {
                cmlPhone1.setRemark("已完善");
            } else {
                cmlPhone1.setRemark("填写餐馆电话");
            }

            if (StringUtils.isNotBlank(personal_phones)) {
                cml_personal_contact.setRemark("已完善");
            } else {
                cml_personal_contact.setRemark("手机/微信/邮箱");
            }
        }

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("餐馆认证", R.color.black_txt);
        // The title's back arrow goes through confirm, the same as the hardware back key.
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initView() {
        // Rows initialised with init are tap-to-choose and show a remark; rows using initEdit are
        // editable fields read later through getEtContent.
        cmlArea.init(0, getString(R.string.approve_area), "", "请选择", Gravity.RIGHT);
        cml_personal_contact.init(0, "私人联系", "", "手机/微信/邮箱");
        cmlType.init(0, getString(R.string.approve_type), "", "请选择", Gravity.RIGHT);
        cmlStoreName.initEdit(0, "餐馆店名", "请填写店名", 0, 0, Gravity.RIGHT);
        cmlStoreAddress.initEdit(0, "餐馆地址", "请输入完整地址", 100, 0, Gravity.RIGHT);
        cmlPhone1.init(0, "餐馆电话", "", "填写餐馆电话", Gravity.RIGHT);
        // Tapping this footer opens the rules web page through onViewClicked.
        tv_footer_tip.setText(Html.fromHtml("提交申请表示同意并遵守 <font color=\"#72C031\">168平台认证规则</font>，如违反会导致您的\n餐馆被注销，严重者封号处理。"));
    }

    private void initRecyclerImages() {
        // The rotate animation is handed to the adapter, which uses it for its items.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, MAX_IMG_NUM);
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);
        // Only the drag-end callback does work; start and move are left to the library's default
        // reordering.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Keep the "add image" placeholder at the end of the list
                for (int i = 0; i < data.size(); i++) {
                    // For example, with the placeholder at index 1 of four items, swaps (1,2) and
                    // (2,3) carry it to index 3, and notifyItemMoved(1, 3) tells the grid.
                    if (data.get(i).isUploadImage()) {
                        if (i != data.size() - 1) {
                            for (int j = i; j < data.size() - 1; j++) {
                                Collections.swap(data, j, j + 1);
                            }
                            adapter.notifyItemMoved(i, data.size() - 1);
                        }
                        break;
                    }
                }

            }
        };
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image item, int pos) {
                // A tap on the placeholder opens the picker; a tap on a photo opens the browser at
                // that position with the whole list.
                if (data.get(pos).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", pos);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image item, int pos) {
                // After removal, a placeholder is appended when the new last item is not one, so
                // the add slot comes back once the grid drops below full.
                data.remove(pos);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image adImage = new Image();
                    adImage.setPath("");
                    adImage.setUploadImage(true);
                    adImage.setProgress(0);
                    data.add(adImage);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(activity);
            }
        });
        recyclerImages.setAdapter(adapter);
        // The list is handed to the adapter by reference, and the add, delete, upload and drag
        // code all change this same list before notifying the adapter.
        adapter.setNewData(data);
    }

    /**
     * Only the type row reacts to a popup choice; the code and type arguments are not used here.
     */
    protected void select(View v, TypeClassify item, String code, String type) {
        switch (v.getId()) {
            case R.id.cml_type:
                cmlType.setRemark(item.getName(), R.color.black_txt);
                break;
        }
    }

    @OnClick({R.id.tv_footer_tip, R.id.cml_phone1, R.id.cml_personal_contact, R.id.tv_image_examples, R.id.btn_ok, R.id.cml_area, R.id.cml_store_name, R.id.cml_store_address, R.id.cml_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_footer_tip:
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_RESTAURANTAUTHRULE);
                break;
            // Status "7" goes straight to the payment screen; every other case, including a null
            // record, first goes through the server check in getPhoneStatus.
            case R.id.btn_ok:
                if (approve != null && "7".equals(approve.getAuthenticationStatus())) {
                    gotoPay();
                } else {
                    getPhoneStatus(false);
                }
                break;
            case R.id.cml_area:
                Bundle bundle = new Bundle();
                // The city screen is opened with these extras, and the chosen city comes back
                // through a PublishEvent with code "city".
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_phone1:
                Bundle bundle5 = new Bundle();
                // The current values are passed so the edit screens open pre-filled; their results
                // come back as ApproveEvent messages handled in onRefrensh.
                bundle5.putString("phones", phones);
                startActivity(ApprovePhoneEditActivity.class, bundle5);
                break;
            case R.id.cml_personal_contact:
                Bundle bundle6 = new Bundle();
                bundle6.putString("phones", personal_phones);
                bundle6.putString("weixin", weixin);
                bundle6.putString("email", email);
                startActivity(ApprovePersonalEditActivity.class, bundle6);
                break;
            case R.id.tv_image_examples:
                ApproveImageExamplesPopup approveImageExamplesPopup = new ApproveImageExamplesPopup(getActivity());
                new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).asCustom(approveImageExamplesPopup).show();
                break;
            case R.id.cml_type:
                // The first tap fetches the type list, which is cached before the popup opens;
                // later taps reuse typeStoreType.
                if (typeStoreType == null) {
                    queryDataType(view, llContainer, "storetype");
                } else {
                    showPopupWindow(cmlType, llContainer, typeStoreType, "storetype");
                }
                break;
        }
    }

    /**
     * Applies the same required-field and photo checks as the other submit paths, then replaces
     * the record's authentication info with a new detail holding only type text, name and address
     * before opening the payment info screen.
     */
    private void gotoPay() {
        String area = cmlArea.getRemark();
        String type = cmlType.getRemark();
        String storeName = cmlStoreName.getEtContent();//店名
        String storeAddress = cmlStoreAddress.getEtContent();

        if (StringUtil.isEmpty(area) || StringUtil.isEmpty(storeName) || StringUtil.isEmpty(type) || StringUtil.isEmpty(storeAddress) || StringUtil.isEmpty(weixin) || StringUtil.isEmpty(phones) || StringUtil.isEmpty(personal_phones) || StringUtil.isEmpty(email)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        // A list of exactly one entry is taken as having no uploaded photo.
        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }

        String covers = "";
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                covers += data.get(i).getCover();
                if (i != (data.size() - 1)) {
                    covers = covers + ",";
                }
            }
        }

        Approve.ApproveDetail approveDetail = new Approve.ApproveDetail();
        approveDetail.setTypeText(type);
        approveDetail.setRestaurantName(storeName);
        approveDetail.setRestaurantAddress(storeAddress);

        approve.setAuthenticationInfo(approveDetail);
        Bundle bundle = new Bundle();
        bundle.putSerializable("approve", approve);
        startActivity(ApprovePayInfoActivity.class, bundle);
    }

    /**
     * Image list shared by the adapter, the drag and delete handlers, the upload callbacks and
     * every validation; it can hold the add-image placeholder as one of its entries.
     */
    private List<Image> data = new ArrayList<>();

    private void gotoPhoto() {
        // The builder is created once and reused; only the selectable count and media type change
        // per tap.
        if (mBuilder == null) {
            mBuilder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(MAX_IMG_NUM)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }
        new AcActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                new AcActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Recomputed on each tap because data changes; for example three entries
                        // give 9 - 3 + 1 = 7 more images.
                        mBuilder.withMaxImageSelectable(MAX_IMG_NUM - data.size() + 1);
                        mBuilder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                    }
                }).addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                new AcActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        mBuilder.withMaxImageSelectable(MAX_IMG_NUM - data.size() + 1);
                        mBuilder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter named data shadows the field, which is why the list is reached as
        // this.data below.
        List<String> finishCall = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (finishCall != null && finishCall.size() > 0) {
            for (String str : finishCall) {
                // New Images get only a local path; their cover stays empty until the matching
                // upload succeeds.
                Image dataImage = new Image();
                dataImage.setPath(str);
                dataImage.setProgress(0);
                this.data.add(dataImage);
            }
            for (int i = 0; finishCall != null && i < finishCall.size(); i++) {
                LogUtil.i("finishCall-->图片相册-->" + finishCall.get(i));
            }
            adapter.setNewData(this.data);
            changeImgNum();
            // Uploads start after the grid already shows the new items, so the callbacks can find
            // each one by its path.
            uploadImg(finishCall);
        }
    }

    protected void queryDataType(View v, View ll, String code) {
        queryDataType(v, ll, code, false);
    }

    /**
     * Sends openAll=false and a fixed modulesCode, appending the code to the type-tree URL; a null
     * parse result closes the loading dialog and shows nothing.
     */
    protected void queryDataType(final View v, final View ll, final String code, final boolean multiple) {
        LogUtil.i("发布-->queryDataType-->type:" + code);
        Map<String, String> params = new HashMap<String, String>();
        params.put("openAll", "false");
        params.put("modulesCode", "recruit_cyzp");
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + code, this, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                List<TypeClassify> list = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (list == null) {
                    return;
                }
                // The list is cached before showing it, so the next tap on the type row skips the
                // request.
                makeItemList(list, code);
                showPopupWindow(v, ll, list, code, multiple);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void uploadImg(List<String> data) {
        // One upload is started per path, and their callbacks may complete in any order.
        for (int i = 0; i < data.size(); i++) {
            File fl = new File(data.get(i));
            new QiniuUtil().uploadFile(fl, QiniuUtil.getKey(fl, QiniuUtil.FILE_NAME_01), new QiniuUtil.OnUploadCallBack() {

                @Override
                public void progress(String key, double percent, String path) {
                }

                @Override
                public void onSuccess(String key, String path) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    // Results that come back after the activity is finishing are dropped, so the
                    // list and adapter are not touched.
                    if (path == null) return;
                    if (null == activity || activity.isFinishing()) {
                        return;
                    }
                    // Only the first image with that path and a blank cover is filled, so two
                    // picks of the same file each take one successful upload.
                    for (Image dataImage : ApproveActivity.this.data) {
                        if (StringUtils.isBlank(dataImage.getCover()) && path.equals(dataImage.getPath())) {
                            dataImage.setSuccess(true);
                            // The stored cover is the image base URL followed by the upload key,
                            // and it is what the submit paths later join into pictureUrls.
                            dataImage.setCover(ApiConstant.IMG + key);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String error, String path) {
                    ToastUtil.showShort(activity, error);
                    LogUtil.i("qiniu-->onFail-````````->" + error + "--" + path);
                    if (null == activity || activity.isFinishing()) {
                        return;
                    }
                    // A failed upload removes every entry with that path, using the iterator so
                    // removal during the loop does not throw.
                    Iterator<Image> iterator = ApproveActivity.this.data.iterator();
                    while (iterator.hasNext()) {
                        Image dataImage = iterator.next();
                        if (path.equals(dataImage.getPath())) {
                            dataImage.setProgress(-1);
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void changeImgNum() {
    }

    /**
     * Validates the form, then posts all fields as a JSON body with id "0"; a non-null parsed
     * result shows a toast, opens the pass screen and finishes this one.
     */
    private void queryData() {
        String area = cmlArea.getRemark();
        String type = cmlType.getRemark();
        String storeName = cmlStoreName.getEtContent();
        String storeAddress = cmlStoreAddress.getEtContent();


        if (StringUtil.isEmpty(area) || StringUtil.isEmpty(storeName) || StringUtil.isEmpty(type) || StringUtil.isEmpty(storeAddress) || StringUtil.isEmpty(weixin) || StringUtil.isEmpty(phones) || StringUtil.isEmpty(personal_phones) || StringUtil.isEmpty(email)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }

        // Builds the comma list from entries that have a cover; for example covers u1, u2 and a
        // placeholder without one give "u1," then "u1,u2," and removeEnd turns that into "u1,u2".
        String covers = "";
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                covers += data.get(i).getCover();
                if (i != (data.size() - 1)) {
                    covers = covers + ",";
                }
            }
        }


        Map<String, String> params = new HashMap<>();
        params.put("pictureUrls", StringUtils.removeEnd(covers, ","));
        params.put("authenticationType", "1");
        params.put("id", "0");
        params.put("restaurantAddress", storeAddress);
        params.put("restaurantName", storeName);
        params.put("restaurantTel", phones);
        params.put("tel", personal_phones);
        if (selectStoreType != null) {
            params.put("type", selectStoreType.getId());
        }
        params.put("wechat", weixin);
        params.put("email", email);

        if (selectCity1 != null) {
            params.put("citiesId", selectCity1.getId());
        }

        // Unlike getPhoneStatus, this request sends the map serialised to a JSON string rather
        // than as a parameter map.
        Gson gson = new Gson();
        String approveJson = gson.toJson(params);
        showDialog();
        OkUtil.postRequest(ApiConstant.APPROVE_START, this, null, approveJson, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Object o = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (o != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    startActivity(ApprovePassActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    protected void showPopupWindow(View v, View ll, List<TypeClassify> list, String code) {
        showPopupWindow(v, ll, list, code, false);
    }

    /**
     * Each call builds a new popup, dims the window to 0.2 alpha while it shows and restores full
     * alpha on dismiss; a single pick records the selection under its type code and then updates
     * the row.
     */
    protected void showPopupWindow(final View v, View ll, List<TypeClassify> list, final String type, boolean multiple) {
        popupWindow = new ListPopupWindow(this, list, null, R.style.ac_anim_popup_dir);
        popupWindow.setTouchable(true);
        popupWindow.setMultipleChoice(multiple);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        darkenBackground(0.2f);
        popupWindow.setDefaultSelect(false);
        popupWindow.showAtLocation(ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnListener(new ListPopupWindow.OnListener() {

            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int pos, TypeClassify item, String code) {
                makeSelectItem(item, type);
                select(v, item, code, type);
            }


            @Override
            public void onItemClick(List<TypeClassify> list) {

            }
        });
    }

    /**
     * Lowering the window alpha with FLAG_DIM_BEHIND set darkens the form behind the popup; 1f
     * brings it back.
     */
    protected void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Only the "storetype" code is kept; other codes are ignored.
     */
    protected void makeItemList(List<TypeClassify> list, String code) {
        if (code.equals("storetype")) {
            typeStoreType = list;
        }
    }

    /**
     * Only the "storetype" code stores a selection, which queryData and getPhoneStatus read for
     * the type parameter.
     */
    protected void makeSelectItem(TypeClassify item, String code) {
        if (code.equals("storetype")) {
            selectStoreType = item;
        }
    }

    /**
     * Runs on the main thread so the area row can be updated directly; codes other than "city" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        String type = event.getCode();
        switch (type) {
            case "city":
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.color_141414);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ApproveEvent event) {
        String type = event.getMsg();
        switch (type) {
            case "approve_restaurant":
                phones = event.getCode();
                if (StringUtils.isNotBlank(phones)) {
                    cmlPhone1.setRemark("已完善");
                } else {
                    cmlPhone1.setRemark("填写餐馆电话");
                }
                break;
            case "approve_personal":
                personal_phones = event.getCode();
                weixin = event.getWeixin();
                email = event.getEmail();
                if (StringUtils.isNotBlank(personal_phones)) {
                    cml_personal_contact.setRemark("已完善");
                } else {
                    cml_personal_contact.setRemark("手机/微信/邮箱");
                }
                break;
            case "approve_back":
                // On a back request, a null record or status "5" or "8" saves the form without
                // validation through getPhoneStatus(true); any other status just closes.
                if (approve == null) {
                    getPhoneStatus(true);
                } else if ((approve != null && "5".equals(approve.getAuthenticationStatus())) || "8".equals(approve.getAuthenticationStatus()))  {
                    getPhoneStatus(true);
                } else {
                    finish();
                }
                break;
            // A submit request skips the phone check and posts the form directly through
            // queryData.
            case "approve_sub":
                queryData();
                break;
            case "approve_close":
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Only code "1000" triggers a submit, and posting through the view's queue runs queryData
        // after the current event handling returns.
        String code = event.getCode();
        if ("1000".equals(code)) {
            tvTopHint.post(new Runnable() {
                @Override
                public void run() {
                    queryData();
                }
            });
        }
    }

    /**
     * Statuses "5", "4" and "8" submit directly; anything else, including a null record, opens the
     * payment info screen, finishes, and posts approve_close, which onRefrensh here also handles
     * by finishing.
     */
    private void gotoQueryData() {
        if (approve != null && "5".equals(approve.getAuthenticationStatus())) {
            queryData();
        } else if (approve != null && "4".equals(approve.getAuthenticationStatus())) {
            queryData();
        } else if (approve != null && "8".equals(approve.getAuthenticationStatus())) {
            queryData();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("approve", approve);
            startActivity(ApprovePayInfoActivity.class, bundle);
            finish();
            EventBus.getDefault().post(new ApproveEvent("", "approve_close"));
        }

    }

    private String password = "";

    /**
     * With isPreserve true the form is sent without the required-field and photo checks, and the
     * activity finishes once the request completes; with false the response decides what happens
     * next.
     */
    private void getPhoneStatus(boolean isPreserve) {
        String area = cmlArea.getRemark();
        String type = cmlType.getRemark();
        String storeName = cmlStoreName.getEtContent();//店名
        String storeAddress = cmlStoreAddress.getEtContent();

        if (!isPreserve) {
            if (StringUtil.isEmpty(area) || StringUtil.isEmpty(storeName) || StringUtil.isEmpty(type) || StringUtil.isEmpty(storeAddress) || StringUtil.isEmpty(weixin) || StringUtil.isEmpty(phones) || StringUtil.isEmpty(personal_phones) || StringUtil.isEmpty(email)) {
                ToastUtil.showShort(activity, "请完善必填选项");
                return;
            }

            if (data.size() == 1) {
                ToastUtil.showShort(activity, "请上传图片");
                return;
            }
        }



        String covers = "";
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                covers += data.get(i).getCover();
                if (i != (data.size() - 1)) {
                    covers = covers + ",";
                }
            }
        }


        Map<String, String> params = new HashMap<>();
        params.put("pictureUrls", StringUtils.removeEnd(covers, ","));
        params.put("authenticationType", "1");
        // An existing authentication info's id is sent so the server can match the record;
        // otherwise "0" is sent.
        if (approve != null && approve.getAuthenticationInfo() != null) {
            params.put("id", approve.getAuthenticationInfo().getId());
        } else {
            params.put("id", "0");
        }
        params.put("restaurantAddress", storeAddress);
        params.put("restaurantName", storeName);
        params.put("restaurantTel", phones);
        // Sent as the text "true" or "false".
        params.put("isPreserve", isPreserve + "");
        params.put("tel", personal_phones);
        if (selectStoreType != null) {
            params.put("type", selectStoreType.getId());
        }
        params.put("wechat", weixin);
        params.put("email", email);

        if (selectCity1 != null) {
            params.put("citiesId", selectCity1.getId());
        }

        // The restaurant phone is sent a second time under phone, alongside restaurantTel.
        params.put("phone", phones);

        showDialog();
        OkUtil.postRequestResult(ApiConstant.APPROVE_AND_SINCERITY_CHECKRESTAURANTPHONE, getActivity(), params, null, ApiConstant.POST_TYPE_BODY,
         new JsonResultCallback() {

            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------检查电话是否使用过");
                ApproveJson json = GsonUtil.getGsonInstance().fromJson(data, ApproveJson.class);
                if (isPreserve) {
                    finish();
                } else if("9000".equals(json.getCode())) {
                    CustomDialog dialog = new CustomDialog(activity, 0);
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOkText("确定");
                    dialog.setCancelVisibility(false);
                    dialog.setTile(json.msg);
                    dialog.show();
                } else {
                    // A free result only sets the status to "5", which sends gotoQueryData down
                    // the direct-submit branch; otherwise the server's record replaces the current
                    // one and its status decides.
                    if (json.getData().isFree()) {
                        approve.setAuthenticationStatus("5");
                    } else {
                        approve = json.getData();

                    }
                    gotoQueryData();
                }


            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                dismissDialog();
            }

            @Override
            public void onFinish() {
                // onFinish closes the loading dialog, and for a save request also ends the
                // activity.
                dismissDialog();
                if (isPreserve) {
                    finish();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns without a request when no user or user id is available, leaving the form blank.
     */
    private void queryDataApprove() {
        User nowUser = AppGlobal.getUser();
        if (nowUser == null || StringUtil.isEmpty(nowUser.getId())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        showDialog();
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + nowUser.getId(), this, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // The parsed record replaces the field, and initUi runs only when it is not null.
                approve = ParseUtil.parseNet(data, new TypeToken<ResponseBean<Approve>>() {
                });
                if (approve != null) {
                    initUi();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the leave confirmation instead of finishing the activity.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirm() {
        // Statuses "4", "7" and "9" leave at once; any other status, or a null record, opens the
        // leave-confirmation screen with a message chosen from how much of the form is filled.
        if (approve != null && ("4".equals(approve.getAuthenticationStatus()) || "7".equals(approve.getAuthenticationStatus()) || "9".equals(approve.getAuthenticationStatus()))) {
            finish();
        } else {
            String area = cmlArea.getRemark();
            String type = cmlType.getRemark();
            String storeName = cmlStoreName.getEtContent();//店名
            String storeAddress = cmlStoreAddress.getEtContent();
            Bundle bundle = new Bundle();
            String str = "";
            // The first message is used only when every field is blank, the photo list has one
            // entry, and neither contact row shows the completed label.
            if (StringUtils.isBlank(type) &&
                    StringUtils.isBlank(area) &&
                    StringUtils.isBlank(storeName) &&
                    StringUtils.isBlank(storeAddress) &&
                    data.size() == 1 &&!cmlPhone1.getRemark().equals("已完善") &&
                    !cml_personal_contact.getRemark().equals("已完善")) {
                str = "只需1分钟即可完善信息退出将无法享受认证权益";
            } else {
                // Each of the seven required items counts for 14 percent
                int per = 0;
                int total = 7;
                if (StringUtils.isNotBlank(type)) {
                    per = per + 14;
                }
                if (StringUtils.isNotBlank(area)) {
                    per = per + 14;
                }
                if (StringUtils.isNotBlank(storeName)) {
                    per = per + 14;
                }
                if (StringUtils.isNotBlank(storeAddress)) {
                    per = per + 14;
                }
                if (data.size() == 1) {
                    per = per + 0;
                } else {
                    per = per + 14;
                }

                if (cmlPhone1.getRemark().equals("已完善")) {
                    per = per + 14;
                }

                if (cml_personal_contact.getRemark().equals("已完善")) {
                    per = per + 14;
                }
                // All seven parts give 7 × 14 = 98; otherwise, for example, three filled parts
                // give per 42, so (7 - 3) × 14 = 56 percent is reported as missing.
                if (per == 98) {
                    str = "信息已完善\n提交审核马上获取认证权益";
                } else {
                    str = "还差" + (total - (per / 14)) * 14 + "%信息即可提交认证\n退出将无法享受认证权益";
                }
            }
            bundle.putString("title", str);
            // The chosen message goes to the confirmation screen as its title.
            startActivity(ApproveBackConfirmActivity.class, bundle);
        }
    }
}
