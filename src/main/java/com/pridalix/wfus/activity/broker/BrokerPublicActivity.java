/*
 * Collects a broker's certification details and posts them as one JSON body to
 * ApiConstant.BROKER_ADD. These details are service areas, name, sex, company, address, intro,
 * WeChat, email, up to three phone numbers, a head icon and a draggable picture grid. A "broker"
 * intent extra switches the screen into edit mode. There the form is prefilled and saving submits
 * at once. A new certification must first pass isOk and go through ScorePayActivity with payType
 * "3000", and it is submitted only when a matching PayPublishEvent arrives on EventBus. The head
 * icon is picked with SmartMediaPicker and uploaded through QiniuUtil, and the inherited picture
 * list data is kept ending in an "add image" entry that the counter and validation rely on.
 */
package com.pridalix.wfus.activity.broker;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.activity.publish.BasePublishActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.BrokerEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.ListCityAll02PopupWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经纪人发布
 */
public class BrokerPublicActivity extends BasePublishActivity {

    public static final int MAX_IMG_NUM = 1;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.cml_area)
    CustomMenuLayout cmlArea;
    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_sex)
    CustomMenuLayout cmlSex;
    @BindView(R.id.cml_company)
    CustomMenuLayout cmlCompany;
    @BindView(R.id.cml_company_address)
    CustomMenuLayout cmlCompanyAddress;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.cml_time)
    CustomMenuLayout cmlTime;
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;
    @BindView(R.id.cml_email)
    CustomMenuLayout cmlEmail;
    @BindView(R.id.cml_telephone1)
    CustomMenuLayout cmlTelephone1;
    @BindView(R.id.cml_telephone2)
    CustomMenuLayout cmlTelephone2;
    @BindView(R.id.cml_telephone3)
    CustomMenuLayout cmlTelephone3;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    /**
     * The city popup is rebuilt on every opening of the area picker, so this only holds the most
     * recent instance.
     */
    private ListCityAll02PopupWindow cityAllPopupWindow;
    /**
     * Cities chosen in the area popup, or rebuilt from the existing record in edit mode; it stays
     * null until then, and queryData refuses to submit while it is null.
     */
    protected List<City> cityAllSelect;
    private Broker broker;
    /**
     * Head icon URL, taken either from the existing record or as ApiConstant.IMG plus the path
     * returned by the Qiniu upload; both isOk and queryData require it to be non-empty.
     */
    private String brokerImgUrl;
    /**
     * Created once on the first head-icon tap and reused afterwards; each sheet choice only
     * switches its picker type before building and showing it.
     */
    private SmartMediaPicker.Builder builder;
    /**
     * Local file of the last image picked for the head icon; it is the file handed to the Qiniu
     * upload.
     */
    private File storeImgFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_broker_public);
    }

    @Override
    protected void onInit() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A non-null broker means edit mode. It decides the button text, whether saving pays
        // first, and the id and authenticationDaysId values sent to the server.
        broker = (Broker) getIntent().getSerializableExtra("broker");
        // Assigned before super.onInit() runs, so the inherited initialisation already sees the
        // flag cleared.
        isScore = false;
        super.onInit();
        initTitleView();
        initView();
        initRecyclerImages();
        initData();

        // Prefilling runs last because it writes into views configured by initView and into the
        // adapter that initRecyclerImages creates.
        if (broker != null) {
            initEdit();
        }
    }

    private void initEdit() {

        // Edit mode hides llFunction, which holds controls used only for a new certification.
        llFunction.setVisibility(View.GONE);

        // The i-th name is paired with the i-th id from two comma-separated strings. For example,
        // names "A,B" and ids "3,7" give City(3,A) and City(7,B). The id list must therefore have
        // at least as many entries as the name list.
        if (cityAllSelect == null) {
            cityAllSelect = new ArrayList<>();
            String[] citiesIdsChineseTexts = broker.getAuthenticationInfo().getCitiesIdsChineseText().split(",");
            String[] citiesIdss = broker.getAuthenticationInfo().getCitiesIds().split(",");
            for (int i=0; i<citiesIdsChineseTexts.length; i++) {
                City city = new City();
                city.setId(citiesIdss[i]);
                city.setStateCnName(citiesIdsChineseTexts[i]);
                cityAllSelect.add(city);
            }
        }
        cmlArea.setRemark(broker.getAuthenticationInfo().getCitiesIdsChineseText(), R.color.black_txt);
        // selectCity1 gets the whole comma-joined id and name strings as a single City rather than
        // one entry per city.
        selectCity1 = new City();
        selectCity1.setId(broker.getAuthenticationInfo().getCitiesIds());
        selectCity1.setStateCnName(broker.getAuthenticationInfo().getCitiesIdsChineseText());
        cmlName.setEt(broker.getAuthenticationInfo().getChineseName());
        // Sex is stored as the string "true" for 男, and any other value is shown as 女; queryData
        // writes it back with the same mapping.
        if ("true".equals(broker.getAuthenticationInfo().getSex())){
            cmlSex.setRemark("男");
        } else {
            cmlSex.setRemark("女");
        }

        brokerImgUrl = broker.getAuthenticationInfo().getIcon();
        GlideUtil.showImage(brokerImgUrl, ivHead);
        cmlCompany.setEt(broker.getAuthenticationInfo().getCompanyChineseName());
        cmlCompanyAddress.setEt(broker.getAuthenticationInfo().getCompanyAddress());
        etIntro.setText(broker.getAuthenticationInfo().getDescription());
        cmlWeixin.setEt(broker.getAuthenticationInfo().getWechat());
        cmlEmail.setEt(broker.getAuthenticationInfo().getEmail());

        // Only the first three comma-separated numbers are shown, and rows 2 and 3 are made
        // visible only when they get a number. For example, "111,222" fills row 1, shows row 2
        // with 222 and leaves row 3 hidden.
        String[] phones = broker.getAuthenticationInfo().getPhone().split(",");
        if (phones != null) {
            for (int i = 0; i<phones.length; i++) {
                if (i == 0) {
                    cmlTelephone1.setEt(phones[i]);
                } else if (i == 1) {
                    cmlTelephone2.setEt(phones[i]);
                    cmlTelephone2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    cmlTelephone3.setEt(phones[i]);
                    cmlTelephone3.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each stored URL becomes an Image with its cover set and marked successful, appended to
        // data as an already uploaded picture, so it is never uploaded again.
        String pictureUrls = broker.getAuthenticationInfo().getPictureUrls();
        if (!StringUtil.isEmpty(pictureUrls)) {
            String[] pictureUrlsS = pictureUrls.split(",");
            for (int i =0;i<pictureUrlsS.length; i++) {
                Image image = new Image();
                image.setCover(pictureUrlsS[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }

        // Refreshes the "n张/max" counter once the prefilled pictures are in data.
        changeImgNum();

        btnOk.setText("保存");
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("经纪人认证", R.color.black_txt);
        // The back arrow finishes without saving anything.
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrokerPublicActivity.this.finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initView() {
        cmlArea.init(0, getString(R.string.approve_area), "", "请选择区域");
        cmlArea.showLine();
        cmlArea.setRemarkLeft(true);
        cmlName.init(0, "姓名      ", "填写您的姓名", 20, 0);
        cmlName.showLine();
        cmlName.setRemarkLeft(true);
        cmlSex.init(0, "性别      ", "", "请选择性别");
        cmlSex.showLine();
        cmlSex.setRemarkLeft(true);
        cmlCompany.init(0, "所属公司", "请填写所属公司", 100, 0);
        cmlCompany.showLine();
        cmlCompany.setRemarkLeft(true);
        cmlCompanyAddress.init(0, "公司地址", "请填写公司地址", 100, 0);
        cmlCompanyAddress.showLine();
        cmlCompanyAddress.setRemarkLeft(true);
        cmlTime.init(0, "时间      ", "", "选择经纪特权时间");
        cmlTime.setRemarkLeft(true);

        cmlWeixin.init(0, getString(R.string.approve_weixin), "请填写老板微信号码", 64, 0);
        cmlWeixin.setRemarkLeft(true);
        cmlEmail.init(0, getString(R.string.approve_email), "请填写老板E-mail", 64, 0);
        cmlEmail.setRemarkLeft(true);
        // Only the first phone row carries the add icon, and rows 2 and 3 carry delete icons; all
        // three icons route to phoneListener, which tells them apart by view identity.
        cmlTelephone1.init(0, "手机号码", "请填写老板手机号码", 10, R.mipmap.ic_tianjia);
        cmlTelephone2.init(0, "手机号码", "请填写老板手机号码", 10, R.mipmap.ic_shanchu_green);
        cmlTelephone3.init(0, "手机号码", "请填写老板手机号码", 10, R.mipmap.ic_shanchu_green);
        // Phone rows accept digits only.
        cmlTelephone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlTelephone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlTelephone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        // phoneListener is a field initialised at construction, so it is already set when these
        // listeners are attached.
        cmlTelephone1.getIvArrows().setOnClickListener(phoneListener);
        cmlTelephone2.getIvArrows().setOnClickListener(phoneListener);
        cmlTelephone3.getIvArrows().setOnClickListener(phoneListener);
    }

    private void initRecyclerImages() {
        // The rotation animation runs linearly and is handed to the adapter together with the
        // inherited data list and maxImg.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        // Three-column grid; nested scrolling is off so the grid scrolls with the surrounding page
        // instead of on its own.
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 拖动结束后把“添加图片”项移回末尾
                for (int i = 0; i < data.size(); i++) {
                    // The placeholder is found, then bubbled to the last index by successive
                    // swaps, which keeps the order of the real pictures. For example, [A,+,B,C]
                    // swaps (1,2) and (2,3) into [A,B,C,+], and the adapter is told of one move
                    // from 1 to 3.
                    if (data.get(i).isUploadImage() && i != data.size() - 1) {
                        for (int j = i; j < data.size() - 1; j++) {
                            Collections.swap(data, j, j + 1);
                        }
                        adapter.notifyItemMoved(i, data.size() - 1);
                        break;
                    }
                }
            }
        };

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);
        // Dragging is started from the iv_pic view of each item, and drag end is reported to the
        // listener above.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View v, Image image, int position) {
                // Tapping the placeholder clears isHead so the pick result is not taken as a head
                // icon. Tapping a real picture opens ImgBrowseActivity with the whole list and the
                // tapped position.
                if (data.get(position).isUploadImage()) {
                    isHead = false;
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, v, "transition_img");
                }

            }

            @Override
            public void onDelect(View v, Image image, int position) {
                // After removal a fresh placeholder is appended if the list no longer ends with
                // one, so a grid that was full gets its add tile back; the placeholder has an
                // empty path, no cover and progress 0.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image imgAdd = new Image();
                    imgAdd.setPath("");
                    imgAdd.setUploadImage(true);
                    imgAdd.setProgress(0);
                    data.add(imgAdd);
                }
                adapter.notifyDataSetChanged();
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(activity);
            }

        });
        recyclerImages.setAdapter(adapter);
        adapter.setNewData(data);
    }

    private void initData() {

    }

    /**
     * Callback from the inherited type popup; only the time menu is handled here, showing the
     * chosen option's name.
     */
    @Override
    protected void select(View view, TypeClassify selectTop, String typeId, String typeName) {
        if (view.getId() == R.id.cml_time) {
            cmlTime.setRemark(selectTop.getName(), R.color.black_txt);
        }
    }

    private void headImage() {
        // Set before picking so onActivityResult routes the result to the head-icon upload.
        isHead = true;

        if (builder == null) {
            // Limits the picker to a single image and no video.
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(1)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }

        new AcActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                            }
                        })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                            }
                        })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker turns the raw activity result into a list of picked paths; nothing happens
        // when it yields null or an empty list.
        List<String> result = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (result != null && result.size() > 0) {
            // Only head-icon picks are handled here. The flag is cleared first so a later grid
            // pick is not mistaken for one, and only the first path is uploaded.
            if (isHead) {
                isHead = false;
                storeImgFile = new File(result.get(0));
                QiniuUtil qiniuUtil = new QiniuUtil();
                // The upload key is derived from the file and QiniuUtil.FILE_NAME_02. On success
                // the returned path is prefixed with ApiConstant.IMG and shown in ivHead; on
                // failure the error message is toasted and brokerImgUrl keeps its old value.
                qiniuUtil.uploadFile(storeImgFile, QiniuUtil.getKey(storeImgFile, QiniuUtil.FILE_NAME_02), new QiniuUtil.OnUploadCallBack() {
                    @Override
                    public void onSuccess(String url, String key) {
                        LogUtil.i("qiniu-->onSuccess-````````->" + url);
                        brokerImgUrl = ApiConstant.IMG + url;
                        GlideUtil.showImage(brokerImgUrl, ivHead);
                    }

                    @Override
                    public void progress(String key, double Percent, String contentType) {

                    }

                    @Override
                    public void onFail(String errMsg, String content) {
                        ToastUtil.showShort(activity, errMsg);
                    }
                });

            }
        }
    }

    // 电话图标：添加或删除电话输入行
    private View.OnClickListener phoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Row 1's icon reveals row 2 first, then row 3, and toasts the three-number limit once
            // both are visible.
            if (v == cmlTelephone1.getIvArrows()) {
                if (cmlTelephone2.getVisibility() == View.GONE) {
                    cmlTelephone2.setVisibility(View.VISIBLE);
                } else if (cmlTelephone3.getVisibility() == View.GONE) {
                    cmlTelephone3.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多填写3个电话号码");
                }
            } else if (v == cmlTelephone2.getIvArrows()) {
                // Removing a row also clears its text, because queryData reads rows 2 and 3
                // whether or not they are visible.
                cmlTelephone2.setVisibility(View.GONE);
                cmlTelephone2.getEt().setText("");
            } else if (v == cmlTelephone3.getIvArrows()) {
                cmlTelephone3.getEt().setText("");
                cmlTelephone3.setVisibility(View.GONE);
            }
        }
    };

    @OnClick({R.id.cml_area, R.id.cml_sex, R.id.cml_time, R.id.btn_ok, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_area:
                // Opens the multi-city popup below the area menu.
                showCityAllPopupWindow(view, 0);
                break;
            case R.id.cml_sex:
                new AcActionSheetDialog(this).builder()
                        .setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem(getString(R.string.man), AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The remark is set to R.string.man or R.string.woman.
                                        // queryData compares it with the literal "男", so that
                                        // string resource must read "男" for sex to be sent as
                                        // "true".
                                        cmlSex.setRemark(getString(R.string.man), R.color.black_txt);
                                    }
                                })
                        .addSheetItem(getString(R.string.woman), AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        cmlSex.setRemark(getString(R.string.woman), R.color.black_txt);
                                    }
                                }).show();
                break;
            case R.id.cml_time:
                // While typeTime is still null, the options are requested through queryDataType
                // with the "broker-auth" type; otherwise the held typeTime list is shown directly.
                if (typeTime == null) {
                    queryDataType(view, llContainer, "broker-auth");
                } else {
                    showPopupWindow(cmlTime, llContainer, typeTime, "broker-auth");
                }
                break;
            case R.id.btn_ok:
                // 新认证先付费，付费成功后由 onRefrensh 提交
                if (broker == null) {
                    if (isOk()) {
                        // selectTime's multiple values must be comma-separated with a numeric day
                        // count at index 1; for example, "a,30" pays for 30 days. Edit mode skips
                        // payment and the time choice entirely.
                        showScoreDialog(selectTime.getMultipleValues().split(",")[1]);
                    }
                } else {
                    queryData();
                }

                break;
            case R.id.iv_head:
                headImage();
                break;
        }
    }

    @Override
    protected void changeImgNum() {
        // The count leaves out a trailing placeholder. With data [A,B,+] and a maxImg of 9 the
        // text is "2张/9"; without a placeholder every entry counts.
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg );
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg );
        }
    }

    @Override
    protected void selectTop(Top top) {

    }

    @Override
    protected void topHint() {

    }

    private void showScoreDialog(String dayNumInt) {
        Bundle bundle = new Bundle();
        // "3000" is the same code onRefrensh checks before submitting, which ties this payment to
        // this form.
        bundle.putString("payType", "3000");
        // Integer.parseInt throws NumberFormatException if the day value is not a plain integer.
        bundle.putInt("dayNumInt", Integer.parseInt(dayNumInt));
        startActivity(ScorePayActivity.class, bundle);
    }

    /**
     * Pre-payment check covering all ten fields, including the time choice and the first phone,
     * plus the head icon. A data list of size 1 is taken as the placeholder alone, meaning no
     * picture; phones 2 and 3 are optional.
     */
    private boolean isOk() {
        String area = cmlArea.getRemark();
        String name = cmlName.getEtContent();
        String sex = cmlSex.getRemark();
        String company = cmlCompany.getEtContent();
        String address = cmlCompanyAddress.getEtContent();
        String intro = etIntro.getText().toString();
        String time = cmlTime.getRemark();
        String weixin = cmlWeixin.getEtContent();
        String email = cmlEmail.getEtContent();
        String phone1 = cmlTelephone1.getEtContent();

        if (StringUtil.isEmpty(area) || StringUtil.isEmpty(name) || StringUtil.isEmpty(sex)
                || StringUtil.isEmpty(company) || StringUtil.isEmpty(address)
                || StringUtil.isEmpty(intro) || StringUtil.isEmpty(time)
                || StringUtil.isEmpty(weixin) || StringUtil.isEmpty(phone1)
                || StringUtil.isEmpty(email)) {
            ToastUtil.showShort(activity, "请完善选项");
            return false;
        }
        if (StringUtil.isEmpty(brokerImgUrl)) {
            ToastUtil.showShort(activity, "请上传店图标");
            return false;
        }

        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return false;
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("3000".equals(event.getCode())) {
            // Submission is posted to tvTopHint's message queue, so it runs after this event
            // callback returns rather than inside it.
            tvTopHint.post(new Runnable() {
                @Override
                public void run() {
                    queryData();
                }
            });
        }
    }

    /**
     * Validates again and submits. It repeats the isOk checks except the time choice, because edit
     * mode calls it directly without isOk.
     */
    private void queryData() {
        String area = cmlArea.getRemark();
        String name = cmlName.getEtContent();
        String sex = cmlSex.getRemark();
        String company = cmlCompany.getEtContent();
        String address = cmlCompanyAddress.getEtContent();
        String intro = etIntro.getText().toString();
        cmlTime.getRemark();
        String weixin = cmlWeixin.getEtContent();
        String email = cmlEmail.getEtContent();
        String phone1 = cmlTelephone1.getEtContent();
        String phone2 = cmlTelephone2.getEtContent();
        String phone3 = cmlTelephone3.getEtContent();
        // Non-empty numbers are joined with commas, skipping empty rows. For example, "111" with
        // an empty row 2 and "333" gives "111,333", while an empty row 1 with "222" and "333"
        // gives "222,333".
        if (StringUtil.isEmpty(phone1)) {
            phone1 = "";
        }

        if (!StringUtil.isEmpty(phone2)) {
            if (!StringUtil.isEmpty(phone1)) {
                phone1 = phone1 + "," + phone2;
            } else {
                phone1 = phone1 + phone2;
            }
        }

        if (!StringUtil.isEmpty(phone3)) {
            if (!StringUtil.isEmpty(phone1)) {
                phone1 = phone1 + "," + phone3;
            } else {
                phone1 = phone1 + phone3;
            }
        }

        if (StringUtil.isEmpty(area) || StringUtil.isEmpty(name) || StringUtil.isEmpty(sex)
                || StringUtil.isEmpty(company) || StringUtil.isEmpty(address)
                || StringUtil.isEmpty(intro)
                || StringUtil.isEmpty(weixin) || StringUtil.isEmpty(phone1)
                || StringUtil.isEmpty(email)) {
            ToastUtil.showShort(activity, "请完善选项");
            return;
        }

        if (StringUtil.isEmpty(brokerImgUrl)) {
            ToastUtil.showShort(activity, "请上传店图标");
            return;
        }

        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }

        String pictureUrls = "";

        // Covers of all entries are comma-joined, and entries without a cover, such as the
        // placeholder created in onDelect, are left out.
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!StringUtil.isEmpty(pictureUrls))
                    pictureUrls = pictureUrls + ",";
                pictureUrls = pictureUrls + data.get(i).getCover();
            }
        }

        Map<String, Object> map = new HashMap<>();
        // This check runs only after the text fields, icon and pictures have passed, so a missing
        // area selection is reported last.
        if (cityAllSelect == null) {
            ToastUtil.showShort(this, "请先选择区域");
            return;
        }
        String citiesIds = "";
        for (int i=0; i<cityAllSelect.size(); i++) {
            if (i == 0) {
                citiesIds = citiesIds + cityAllSelect.get(i).getId();
            } else {
                citiesIds = citiesIds + "," + cityAllSelect.get(i).getId();
            }
        }
        map.put("citiesIds", citiesIds);
        // Edits send authenticationDaysId "0". A new certification sends the chosen time's id, or
        // omits the key when selectTime is null.
        if (broker != null) {
            map.put("authenticationDaysId", "0");
        } else if (selectTime != null) {
            map.put("authenticationDaysId", selectTime.getId());
        }
        map.put("chineseName", name);
        map.put("companyAddress", address);
        map.put("companyChineseName", company);
        map.put("description", intro);
        map.put("email", email);
        map.put("icon", brokerImgUrl);
        if (broker == null) {
            // "0" for a new certification; otherwise the id of the record being edited.
            map.put("id", "0");
        } else {
            map.put("id", broker.getAuthenticationInfo().getId());
        }

        map.put("phone", phone1);
        map.put("pictureUrls", pictureUrls);
        if ("男".equals(sex)) {
            map.put("sex", "true");
        } else {
            map.put("sex", "false");
        }
        map.put("wechat", weixin);
        Gson gson = new Gson();
        // Gson serialises the map into the JSON request body; showDialog stays up until one of the
        // callbacks below dismisses it.
        String postBody = gson.toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.BROKER_ADD, "经纪人认证", null, postBody, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The response's data field is parsed into a ResponseBean, and a non-null result
                // counts as success. A new certification then opens BrokerPassActivity, and an
                // edit posts BrokerEvent("refresh") for listeners instead; both paths finish this
                // screen. A null result leaves the form open.
                ResponseBean<Object> high = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (high != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (broker == null) {
                        startActivity(BrokerPassActivity.class);
                    } else {
                        EventBus.getDefault().post(new BrokerEvent("refresh"));
                    }
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The base callback's error handling runs before the progress dialog is dismissed.
                super.onError(response);
                dismissDialog();
            }
        });
    }

    public void showCityAllPopupWindow(View view, int parentId) {
        // A new popup is built on each call and given the current selection, so earlier choices
        // are passed back into it.
        this.cityAllPopupWindow = new ListCityAll02PopupWindow(this, 3);
        this.cityAllPopupWindow.initSelectCity(this.cityAllSelect);
        this.cityAllPopupWindow.setTouchable(true);
        this.cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                cityAllPopupWindow.dismiss();
            }
        });
        // The background is dimmed before the popup is shown below the tapped view.
        darkenBackground(0.2f);
        this.cityAllPopupWindow.showAsDropDown(view);
        cityAllPopupWindow.setOnListener(new ListCityAll02PopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> cityAllSelect) {
                LogUtil.i("city-->选择：" + cityAllSelect);
                // The popup's list replaces the activity's selection, and the remark shows the
                // city names comma-joined; for example, cities A and B give "A,B".
                BrokerPublicActivity.this.cityAllSelect = cityAllSelect;
                String areas = "";
                for (int i = 0; i < BrokerPublicActivity.this.cityAllSelect.size(); i++) {
                    if (StringUtils.isNotBlank(areas)) {
                        areas += "," + BrokerPublicActivity.this.cityAllSelect.get(i).getStateCnName();
                    } else {
                        areas = BrokerPublicActivity.this.cityAllSelect.get(i).getStateCnName();
                    }
                }
                cmlArea.setRemark(areas);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onInit, so this destroyed activity is no longer
        // delivered PayPublishEvent.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
