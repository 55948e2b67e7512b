/*
 * Drives the screen for creating or editing a listing in the "used_car", "used_product",
 * "used_restaurant" and "used_wsqu" modules. It shares state with BasePublishActivity: the post
 * being edited (details), the image list (data), its adapter and the chosen options. onInit builds
 * the title, the form rows, the per-module layout and the image grid. It then either fills the
 * form from an existing post or restores the saved city and loads the user's recent phone numbers.
 * The submit button runs queryData. queryData validates the form and may first send the user to
 * ScorePayActivity; that screen's PayPublishEvent runs queryData again without the payment check,
 * and the request is then posted. EventBus is registered in initContentView and unregistered in
 * onDestroy, so the @Subscribe handlers only fire while the screen exists.
 */
package com.pridalix.wfus.activity.publish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.event.ContactPhoneEvent;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields such as details, data, adapter, selectType, selectTop, publishScore, modualsId and id are
 * not declared in this class and come from BasePublishActivity.
 */
public class PublishActivity4 extends BasePublishActivity {

    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_type)
    CustomMenuLayout cmlType;
    @BindView(R.id.cml_tag)
    CustomMenuLayout cmlTag;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_price)
    CustomMenuNewLayout cmlPrice;
    @BindView(R.id.cml_car_age)
    CustomMenuNewLayout cmlCarAge;
    @BindView(R.id.cml_color)
    CustomMenuNewLayout cmlColor;
    @BindView(R.id.cml_tax)
    CustomMenuNewLayout cmlTax;
    @BindView(R.id.cml_brand)
    CustomMenuNewLayout cmlBrand;
    @BindView(R.id.cml_car_model)
    CustomMenuNewLayout cmlCarModel;
    @BindView(R.id.cml_car_type)
    CustomMenuNewLayout cmlCarType;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    /**
     * Holds the phone and chat toggles and the phone inputs; queryData reads the final contact
     * values from it.
     */
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    /**
     * Strip of recent phone numbers. It is shown only while a phone input has focus and at least
     * one stored number exists.
     */
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;

    /**
     * Created once, on the first upDatePhoneUi call, and kept for later calls.
     */
    PublishPhoneAdapter publishPhoneAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish4);
        // The check avoids registering twice; onDestroy undoes this with a matching guarded
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();
        // Lets the phone strip follow the keyboard: it reappears when the keyboard opens and hides
        // when it closes, but only while a phone input has focus.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        // A non-null details means an existing post is being edited. Otherwise the post is new:
        // the last city name saved for this module (key modualsId + "_cityName", for example
        // "used_car_cityName") is restored, and the phone history is fetched. Its callback calls
        // upDatePhoneUi.
        if (details != null) {
            initEdit();
        } else {
            if (!TextUtils.isEmpty((String) Hawk.get(modualsId + "_cityName"))) {
                cmlArea.setRemark(Hawk.get(modualsId + "_cityName"), R.color.black_txt);
            }
            getHistoryPhones();
        }
    }

    /**
     * Pushes the current phone state (tel, isPhone, isSmallTalk) into the contact view. It runs
     * after setPhone/setPhones/setSmallTalk in both the edit path and the phone-history callback.
     * The adapter, layout manager and SpaceDecoration are set up only on the first call, so
     * repeated calls do not stack decorations. The focus listener is replaced on every call.
     */
    private void upDatePhoneUi() {
        if (details != null) {
            contactView.setPhonesControl(details.getTel(),isPhone(),getIsSmallTalk());
        } else {
            contactView.setPhonesControl("",isPhone(),getIsSmallTalk());
        }
        if (publishPhoneAdapter == null){
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone,getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(),2),0,false));
            rvFloatPhone.setAdapter(publishPhoneAdapter
            );
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Copies the tapped number into the phone input that most recently reported
                    // focus, as recorded in focusPhoneIndex.
                    contactView.fillPhoneValue(focusPhoneIndex,getPhonesList().get(position));
                }
            });
        }

        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus,int index) {
                flagPhoneFocus = focus;
                // On gaining focus, the strip opens only if it is hidden and there is something to
                // show. Losing focus always hides it.
                if (focus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }else if (!focus) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                focusPhoneIndex = index;
            }
        });
    }

    /**
     * Set by the phone focus listener. The keyboard listener reads it so that the strip only
     * reacts to the keyboard while a phone input is focused.
     */
    private   boolean flagPhoneFocus;
    /**
     * Index of the focused phone input, used when a recent number is tapped.
     */
    private int focusPhoneIndex;
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {

        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // The keyboard can close while the input keeps focus; reopening it brings the strip
            // back under the same conditions the focus listener uses.
            if (flagPhoneFocus) {
                if (linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            if (flagPhoneFocus) {
                if (linearFloatPhone.getVisibility() == View.VISIBLE) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Fills the form from details and from the selectCity1, selectType, selectColor and
     * selectCarType objects set before onInit. It hides llFunction and relabels the button for
     * saving.
     */
    private void initEdit() {
        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
        if (selectType != null) {
            cmlType.setRemark(selectType.getName(), R.color.black_txt);
        }
        llFunction.setVisibility(View.GONE);
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());
        if (!StringUtil.isEmpty(details.getMoney())) {
            // A stored price of "电议" or an empty price turns on the price row's select toggle
            // instead of putting a number in the input.
            if ("电议".equals(details.getMoney())) {
                cmlPrice.setTvSelectStatus(true);
            } else {
                cmlPrice.setEt(details.getMoney());
            }
        }else {
            cmlPrice.setTvSelectStatus(true);
        }
        if (!StringUtil.isEmpty(details.getCarsYear())) {
            cmlCarAge.setEt(details.getCarsYear());
        }
        if (selectColor != null) {
            cmlColor.setRemark(selectColor.getName(), R.color.black_txt);
        }

        // In "edit_publish" mode the top row is hidden, so the user cannot pick a pin option while
        // editing.
        if (setting_type.equals("edit_publish")){
            cmlTop.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(details.getMileage())) {
            cmlTax.setEt(details.getMileage());
        }
        if (!StringUtil.isEmpty(details.getBrand())) {
            cmlBrand.setEt(details.getBrand());
        }
        if (!StringUtil.isEmpty(details.getCarModel())) {
            cmlCarModel.setEt(details.getCarModel());
        }
        if (selectCarType != null) {
            cmlCarType.setRemark(selectCarType.getName(), R.color.black_txt);
        }
        // Splits the comma-separated URLs; for example, "a.jpg,b.jpg" adds two entries. Each one
        // is marked successful, so queryData's "still uploading" check lets these existing
        // pictures through.
        String pictureUrls = details.getPictureUrls();
        if (!StringUtil.isEmpty(pictureUrls)) {
            String[] split = pictureUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                Image image = new Image();
                image.setCover(split[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        changeImgNum();

        // Loads the post's contact settings into the shared state before upDatePhoneUi reads them
        // back.
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();

        btnOk.setText("保存");
    }

    /**
     * Adjusts the layout per module. "used_car" keeps all the car rows. The three other known
     * modules show the type row and hide every car-specific row. Any other module keeps the layout
     * as inflated.
     */
    private void initUi() {

        switch (modualsId) {
            case "used_car":
                tvEditTitle.setText("车况描述");
                cmlArea.showLine();
                break;
            case "used_product":
            case "used_restaurant":
                cmlType.setVisibility(View.VISIBLE);
                cmlCarAge.setVisibility(View.GONE);
                cmlColor.setVisibility(View.GONE);
                cmlTax.setVisibility(View.GONE);
                cmlBrand.setVisibility(View.GONE);
                cmlCarModel.setVisibility(View.GONE);
                cmlCarType.setVisibility(View.GONE);
                cmlArea.showLine();
                tvEditTitle.setText("物品描述");
                break;
            case "used_wsqu":
                cmlType.setVisibility(View.VISIBLE);
                cmlCarAge.setVisibility(View.GONE);
                cmlColor.setVisibility(View.GONE);
                cmlTax.setVisibility(View.GONE);
                cmlBrand.setVisibility(View.GONE);
                cmlCarModel.setVisibility(View.GONE);
                cmlCarType.setVisibility(View.GONE);
                cmlArea.showLine();
                tvEditTitle.setText("物品描述");
                break;
        }
    }

    /**
     * Called after a choice in a popup. The clicked view's id decides which row shows the chosen
     * item's name.
     */
    @Override
    protected void select(View v, TypeClassify selectCar, String code, String title) {
        switch (v.getId()) {
            case R.id.cml_car_type:
                cmlCarType.setRemark(selectCar.getName(), R.color.black_txt);
                break;
            case R.id.cml_color:
                cmlColor.setRemark(selectCar.getName(), R.color.black_txt);
                break;
            case R.id.cml_tag:
                cmlTag.setRemark(selectCar.getName(), R.color.black_txt);
                break;
            case R.id.cml_type:
                cmlType.setRemark(selectCar.getName(), R.color.black_txt);
                break;
        }
    }

    @Override
    protected void selectTop(Top selectCar) {
        // A Top with an empty id shows in grey. queryData sends ifTop "false" for such a choice.
        if (StringUtil.isEmpty(selectCar.getId())) {
            cmlTop.setRemark(selectCar.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(selectCar.getShowname(), R.color.black_txt);
        }
    }

    /**
     * The count leaves out the trailing add-button entry when present. For example, 3 entries
     * ending in the placeholder with maxImg 9 give "2张/9". data must not be empty here.
     */
    @Override
    protected void changeImgNum() {
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg);
        }
    }

    @Override
    protected void topHint() {

        // The img src is the numeric drawable resource id. The ImageGetter below parses it back to
        // an int and loads that drawable.
        String hintMsg = "<img src='" + R.mipmap.ic_publish_hint + "'> 当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗"+publishScore.getScore()+"积分。";
        tvTopHint.setText(Html.fromHtml(hintMsg, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = getActivity().getResources().getDrawable(id, null);
                // Without bounds the inline drawable would not render, so it is sized to its
                // intrinsic dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        },null));
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title and rule hint from wfMode. The back button hides the keyboard before closing.
     */
    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    protected void initCml() {
        canEditTextScroll(etContentPublish);
        // Labels are padded with spaces so the row captions line up. The tag row is set up but
        // hidden.
        cmlArea.init(0, "区域        ", "", "请选择", Gravity.LEFT);
        cmlType.init(0, "类型        ", "", "请选择物品类型", Gravity.LEFT);
        cmlTag.init(0, "标签        ", "", "请选择标签", Gravity.LEFT);
        cmlTag.setVisibility(View.GONE);
        cmlTitle.init(0, "标题        ", "请填写标题", 40, 0);
        cmlPrice.init(0, "售价        ", "请填写出售金额", 0, this);
        cmlPrice.setVisableTvSelect(true);
        cmlPrice.getEt().setKeyListener(digitsKeyListener);//只输入数字
        cmlCarAge.init(0, "车龄        ", "请填写车龄", 10, 0);
        cmlCarAge.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlColor.init(0, "颜色        ", "", "请选择车的颜色", Gravity.LEFT);
        cmlTax.init(0, "里程        ", "请填写行驶里程", 10, 0);
        cmlTax.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlBrand.init(0, "品牌        ", "请填写车的品牌", 0);
        cmlCarModel.init(0, "型号        ", "请填写车的型号", 10, 0);
        cmlCarType.init(0, "类型        ", "", "请选择车的类型", Gravity.LEFT);


        cmlTitle.showLine();
        cmlPrice.showLine();
        cmlCarAge.showLine();
        cmlColor.showLine();
        cmlTax.showLine();
        cmlBrand.showLine();
        cmlCarModel.showLine();
        // The top row starts with the "[未设置]" remark until selectTop sets a real choice.
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
    }

    private void initRecyclerImages() {
        // The linear interpolator keeps the spinner rotating at a constant speed. The adapter uses
        // it for images that are still uploading.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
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
                // After a drag, this moves the add-button entry back to the end by swapping it
                // forward one step at a time. For example, [A, +, B] becomes [A, B, +] after
                // swap(1,2), followed by notifyItemMoved(1,2). The loop stops at the first
                // placeholder found.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isUploadImage()) {
                        if (i != data.size() - 1 && i < data.size()) {
                            for (int j = i; j < data.size() - 1; j++) {
                                Collections.swap(data, j, j + 1);
                            }
                            adapter.notifyItemMoved(i, data.size() - 1);
                            break;
                        }
                        break;
                    }
                }
            }
        };
        // Dragging works through ItemTouchHelper, with the iv_pic view of each item as the drag
        // handle.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);

        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void closeKeybord() {
                AppUtil.hideInput(activity);
            }

            @Override
            public void onClick(View view, Image image, int position) {
                // Tapping the placeholder opens the photo picker. Tapping a real picture opens
                // ImgBrowseActivity with the whole list and the tapped position.
                if (data.get(position).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // After a removal, if the list no longer ends in a placeholder, a new one is
                // appended so the add button comes back. For example, [A, B, C] minus B becomes
                // [A, C, +].
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image bean = new Image();
                    bean.setPath("");
                    bean.setUploadImage(true);
                    bean.setProgress(0);
                    data.add(bean);
                }
                adapter.notifyDataSetChanged();
                changeImgNum();
            }
        });
        recyclerImages.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * Handles every clickable row. For the type, colour, tag and car-type rows, the first tap
     * loads options through queryDataType; later taps reuse the cached list in a popup. The top
     * row loads its options on every tap.
     */
    @OnClick({R.id.btn_ok, R.id.cml_area, R.id.cml_color, R.id.cml_type, R.id.cml_tag, R.id.cml_car_type, R.id.cml_top, R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The first submit keeps the payment check on; no coupon exists yet.
                queryData(true, null, null);
                break;
            case R.id.cml_area:
                Bundle bundle = new Bundle();
                // The city picker reports the choice back through PublishEvent with code "city".
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_car_type:
                if (typeCarType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeCarType());
                } else {
                    showPopupWindow(cmlCarType, llContainer, typeCarType, wfMode.getTypeCarType());
                }
                break;
            case R.id.cml_color:
                if (typeColor == null) {
                    queryDataType(view, llContainer, wfMode.getTypeColor());
                } else {
                    showPopupWindow(cmlColor, llContainer, typeColor, wfMode.getTypeColor());
                }
                break;
            case R.id.cml_tag:
                if (typeTag == null) {
                    queryDataType(view, llContainer, wfMode.getTypeTag());
                } else {
                    showPopupWindow(cmlTag, llContainer, typeTag, wfMode.getTypeTag());
                }
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;
            case R.id.cml_type:
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
            case R.id.tvFinishPhone:
                // Hiding the keyboard also hides the phone strip through the keyboard listener
                // when a phone input has focus.
                AppUtil.hideInput(this);
                break;
        }
    }

    /**
     * Checks are done in this order: contact settings, required fields per module, at least one
     * image, then the payment check. After that the request body is built, each image's upload
     * status is checked, and the post is sent. flagPayPublishScore is true when called from the
     * button. It is false when called again after payment, with couponId and moduleDiscount taken
     * from PayPublishEvent.
     */
    private void queryData(boolean flagPayPublishScore, String couponId, String moduleDiscount) {
        String citiesId = cmlArea.getRemark();
        String goodsType = cmlType.getRemark();
        String title = cmlTitle.getEtContent();
        String contents = etContentPublish.getText().toString();
        String money = cmlPrice.getEtContent();
        String carsYear = cmlCarAge.getEtContent();
        String color = cmlColor.getRemark();
        String mileage = cmlTax.getEtContent();
        String brand = cmlBrand.getEtContent();
        String carModel = cmlCarModel.getEtContent();
        String carsType = cmlCarType.getRemark();
        String phones = contactView.getPhonesData();

        // At least one of phone or chat contact must be enabled.
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()){
            ToastUtil.showShort(activity,"联系电话和微聊至少开启一项");
            return;
        }

        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }

        // Phone contact is on and the inputs pass the format check, but no number was entered.
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phones)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }

        // Required fields depend on the module. Cars need every car field; the other three modules
        // need a type instead. A module not listed here skips this check.
        switch (modualsId) {
            case "used_car":
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(citiesId) || StringUtil.isEmpty(contents) || StringUtil.isEmpty(carsYear) || StringUtil.isEmpty(color) || StringUtil.isEmpty(mileage) || StringUtil.isEmpty(brand) || StringUtil.isEmpty(carModel) || StringUtil.isEmpty(carsType)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            case "used_product":
            case "used_restaurant":
            case "used_wsqu":
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(citiesId) || StringUtil.isEmpty(contents) || StringUtil.isEmpty(goodsType)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
        }

        //只剩添加按钮时表示没有图片
        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }

        if (flagPayPublishScore) {
            // The publish cost counts only when the free quantity is 0 and the score is numeric.
            // The pin cost is the selected Top's numeric score, or 0.
            int publishScoreInt = (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore()) && Integer.parseInt(publishScore.getQuantity()) == 0) ? Integer.parseInt(publishScore.getScore()) : 0;
            int topScoreInt = (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) ? Integer.parseInt(selectTop.getTopScores()) : 0;
            // For example, quantity "0", score "5" and pin "10" send 5 and 10 to ScorePayActivity
            // and stop here. Quantity "3" with no paid pin goes straight to the request.
            if ((publishScore != null && Integer.parseInt(publishScore.getQuantity()) == 0) || topScoreInt > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishScoreInt);
                bundle.putInt("topScoreInt", topScoreInt);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount","1");
                startActivity(ScorePayActivity.class, bundle);
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        // An id of "0" marks a new post. An edit sends the post's own id and userId.
        if (details == null) {
            map.put("id", "0");
        } else {
            map.put("id", details.getId());
            map.put("userId", details.getUserId());
        }
        // For new posts, the city id saved in Hawk for this module wins over selectCity1. Both are
        // set together when a city is picked, and the Hawk value also survives across launches.
        // Edits use selectCity1, which starts as the post's own city.
        String cityId = (String) Hawk.get(modualsId + "_cityId");
        if (details == null && !TextUtils.isEmpty(cityId)) {
            map.put("citiesId", cityId);
        } else {
            if (selectCity1 != null) {
                map.put("citiesId", selectCity1.getId());
            }
        }
        // ifTopId is sent only for a Top with a non-empty id.
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        } else {
            map.put("ifTop", "false");
        }

        // Only the "up_publish" mode adds flag "1".
        if (setting_type != null && setting_type.equals("up_publish")) {
            map.put("flag", "1");
        }
        // Coupon fields are sent only with a non-blank couponId, which only the post-payment call
        // supplies.
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount",moduleDiscount);
        }
        map.put("brand", brand);//品牌
        map.put("description", contents);//内容
        map.put("modulesCode", modualsId);//模块编码
        map.put("title", title);//帖子标题
        map.put("carModel", carModel);//型号
        map.put("carsYear", carsYear);//车龄
        map.put("mileage", mileage);//里程
        map.put("money", money);//售价金额
        map.put("tel", phones);//发布者联系方式（手机）
        map.put("isPhone", contactView.isFlagPhone() + "");
        map.put("isSmallTalk", contactView.isFlagWeChat() + "");

        // The same type id is sent under three keys, whichever key the module's endpoint reads.
        if (selectType != null) {
            map.put("goodsType", selectType.getId());
            map.put("categoryId", selectType.getId());
            map.put("restaurantType", selectType.getId());
        }
        if (selectColor != null) {
            map.put("color", selectColor.getId());
        }
        if (selectCarType != null) {
            map.put("carsType", selectCarType.getId());
        }
        String image = "";
        // Joins the cover URLs with commas; for example, covers "u1" and "u2" give "u1,u2".
        // Entries without a cover are skipped. Any real image not yet marked successful stops the
        // submit.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isUploadImage() && !data.get(i).isSuccess()) {
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!image.isEmpty()) {
                    image += ",";
                }
                image += data.get(i).getCover();
            }
        }
        map.put("pictureUrls", image);
        // A post opened from the user's own list asks the server for a refresh.
        if ("from_my_publish".equals(from)) {
            map.put("refresh", "true");
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);

        // The dialog stays up until the callback's onFinish dismisses it. onError does nothing
        // else.
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, json, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String response) {
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(response, BaseResultJson.class);
                // A new post refreshes the home list, keeps the returned id and opens sharing. The
                // screen stays open until the CommnuityEvent handler closes it. An edit refreshes
                // the detail screen and closes at once.
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        id = "" + baseResultJson.getData().getId();
                        if (!StringUtil.isEmpty(id)) {
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId, "", title, contents, id, modualsId);
                        }

                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                        finish();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });

    }


    /**
     * Stores the picked city and saves its name and id per module in Hawk. onInit reads the name
     * back, and queryData reads the id for new posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent publishEvent) {
        switch (publishEvent.getCode()) {
            case "city":
                selectCity1 = publishEvent.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);

                Hawk.put(modualsId + "_cityName", selectCity1.getStateCnName());
                Hawk.put(modualsId + "_cityId", selectCity1.getId());

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent payPublishEvent) {
        switch (payPublishEvent.getCode()) {
            case "pay_publish":
                // Submits again 300 ms later with the payment check off, passing the coupon and
                // discount from the payment screen.
                tvTopHint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryData(false,payPublishEvent.getCouponId(),payPublishEvent.getModuleDiscount());
                    }
                }, 300);
                break;
        }
    }

    /**
     * Sent after sharing. A new post opens its detail page using the id kept on success, then this
     * screen closes in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent commnuityEvent) {
        switch (commnuityEvent.getCode()) {
            case "cmmnuity_share":
                if (details == null) {
                    WfUtil.toPageDetail(getActivity(), modualsId, id);
                }
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        switch (event.getName()) {
            case "hideInput":
                AppUtil.hideInput(this);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The guard matches the one used at registration.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the user's commonly used phones and contact defaults. It always ends in upDatePhoneUi,
     * including on error, so the contact view is set up either way.
     */
    private void getHistoryPhones() {
        HashMap<String, String> netParams = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, netParams, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil" + "---------method post-------------------");
                HistoryPhonesBean bean = GsonUtil.getGsonInstance().fromJson(response, HistoryPhonesBean.class);
                if (bean.getData() != null) {
                    String isPhone = bean.getData().isIsPhone();
                    String isSmallTalk = bean.getData().isIsSmallTalk();
                    List<String> phones = bean.getData().getCommonlyUsedPhone();
                    if (phones != null && phones.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        int index = 0;
                        for (String phone : phones) {
                            // Stops once index passes 10, so at most 11 numbers are kept. Each
                            // number is followed by a comma; for example, ["a","b"] gives "a,b,".
                            if (index > 10) {
                                break;
                            }
                            stringBuilder.append(phone + ",");
                            index ++;
                        }
                        setPhones(stringBuilder.toString());
                    }

                    // && binds tighter than ||. Phone is on when the server says "true", or when
                    // both flags are empty. For example, "" and "" turn phone on, while "" and
                    // "true" turn phone off and chat on.
                    if (!TextUtils.isEmpty(isPhone) && isPhone.equals("true")
                            || TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk)) {
                        setPhone(true);
                    } else {
                        setPhone(false);
                    }
                    if (!TextUtils.isEmpty(isSmallTalk) && isSmallTalk.equals("true")) {
                        setSmallTalk(true);
                    } else {
                        setSmallTalk(false);
                    }
                } else {
                    // No data from the server turns both contact methods off.
                    setSmallTalk(false);
                    setPhone(false);
                }
                upDatePhoneUi();
            }

            @Override
            public void onError(String code, String message) {
                // On error, both contact methods start off.
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
