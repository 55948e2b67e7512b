/*
 * Drives a single-screen form for creating or editing a post. The form covers areas, an optional
 * type, title, up to three addresses, a description, a draggable image grid, contact phones and
 * chat flags, publish days and top placement; the result is posted as a JSON body. onInit wires
 * the fields, then either prefills them from the inherited details object (edit) or loads the
 * user's commonly used phones (new post). Pressing the OK button runs queryData, which validates
 * input. When points are due, queryData opens ScorePayActivity instead of submitting, and a later
 * PayPublishEvent calls queryData again with the payment check off. Much of the state, such as
 * data, adapter, details, selectDayNum, selectTop and setting_type, is inherited and shared
 * between these steps.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.constant.ApiConstant;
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
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;
import com.pridalix.wfus.view.dialog.ListCityAll02PopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishActivity8 extends BasePublishActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_day_expire_date)
    TextView tvDayExpireDate;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.cml_day_num)
    CustomMenuNewLayout cmlDayNum;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.cml_address)
    CustomMenuNewLayout cmlAddress;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_type)
    CustomMenuNewLayout cmlType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    @BindView(R.id.cml_address02)
    CustomMenuNewLayout cml_address02;
    @BindView(R.id.cml_address03)
    CustomMenuNewLayout cml_address03;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;


    /**
     * Read from the "isFilter" intent extra in initCml; when true the type row is shown and
     * queryData refuses to submit without a type.
     */
    private boolean isFilter;
    /**
     * Areas chosen in the city popup, or rebuilt from details in initEdit; their ids are
     * comma-joined into citiesId on submit, and a null list blocks submission.
     */
    protected List<City> cityAllSelect;
    private ListCityAll02PopupWindow cityAllPopupWindow;

    PublishPhoneAdapter publishPhoneAdapter;

    /**
     * True while a phone input in the contact view has focus; the keyboard listener uses it to
     * decide whether the floating phone strip should follow the keyboard.
     */
    private boolean flagPhoneFocus;
    /**
     * Index of the phone input that last reported focus; a tap on a floating phone chip writes
     * into this input.
     */
    private int focusPhoneIndex;

    @BindView(R.id.cml_contact)
    ContactView contactView;

    private String modulesName;

    /**
     * Comma-terminated list of up to eleven phones from the history request; it stays empty in
     * edit mode or when the request returns no phones.
     */
    private String historyPhones = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so any base-class work that touches these views
        // before this line would see null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish8);
        // Guarded so a repeated call does not register twice, which EventBus rejects; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();
        // Watches llContainer's layout to report keyboard open and close, which drives the
        // floating phone strip below.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);

        // Read before initTitleView, which shows it as the title, and later forwarded to
        // ScorePayActivity.
        modulesName = getIntent().getStringExtra("modulesName");
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        // Edit mode prefills everything, including phones, from details; a new post instead
        // fetches phone history, whose callback calls upDatePhoneUi.
        if (details != null) {
            initEdit();
        } else {
            getHistoryPhones();
        }
    }
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // Shows the strip only when a phone field has focus and there is at least one
            // suggestion, so an empty strip never appears with the keyboard.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Hides the strip with the keyboard, but only while a phone field still claims focus;
            // the focus listener in upDatePhoneUi covers the case where focus is lost first.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.VISIBLE) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Pushes the current phone text and the phone/chat switches into the contact view, builds the
     * suggestion strip once, and hooks focus changes. It runs after
     * setPhone/setPhones/setSmallTalk have been called, both from initEdit and from each path of
     * the history request.
     */
    private void upDatePhoneUi() {

        if (details != null) {
            // Edit mode shows the saved tel string; otherwise the history list, which may still be
            // empty if the request failed.
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl(historyPhones, isPhone(), getIsSmallTalk());
        }

        // The adapter is created only on the first call, so later calls keep the list captured
        // here from getPhonesList; the focus listener below is replaced on every call.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Copies the tapped suggestion into whichever phone input last had focus,
                    // using the index saved by the focus listener.
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean flag, int index) {
                flagPhoneFocus = flag;
                // On gaining focus the strip opens only if suggestions exist; on losing focus it
                // always closes. The index is stored after the visibility change.
                if (flag && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                } else if (!flag) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                focusPhoneIndex = index;
            }
        });
    }

    /**
     * Prefills the form from details for editing or republishing. It rebuilds the area list,
     * splits the stored address into up to three inputs, loads saved pictures as already uploaded
     * images, and restores the phone and chat switches. The order matters because changeImgNum and
     * upDatePhoneUi read the state set just before them.
     */
    private void initEdit() {

        // Rebuilds areas only when none are selected yet. Names and ids are split on commas and
        // paired by position. For example, names "A,B" with ids "3,7" give cities (3,A) and (7,B).
        // The id list is expected to have at least as many entries as the name list.
        if (cityAllSelect == null) {
            cityAllSelect = new ArrayList<City>();
            String citiesName = details.getCitiesIdChineseText();
            String citiesIds = details.getCitiesId();
            String[] value1 = citiesName.split(",");
            String[] value2 = citiesIds.split(",");
            for (int i = 0; i < value1.length; i++) {
                City city = new City();
                city.setId(value2[i]);
                city.setStateCnName(value1[i]);
                cityAllSelect.add(city);
            }
            cmlArea.setRemark(details.getCitiesIdChineseText());
        }
        if (selectType != null) {
            cmlType.setRemark(selectType.getName(), R.color.black_txt);
            if (StringUtils.isNotBlank(details.getCategoryIdText())) {
                cmlType.setVisibility(View.VISIBLE);
            }
        }
        cmlTitle.setEt(details.getTitle());
        if (!StringUtil.isEmpty(details.getAddress())) {
            cmlAddress.setEt(details.getAddress());
        }
        // The full address was already put into the first input above; if it holds the "@Wf168@"
        // separator, it is split on that instead of commas. Each extra part fills and reveals the
        // second or third input, and any fourth part and beyond are dropped. For example,
        // "x@Wf168@y" gives first "x" and second "y", and the third stays hidden.
        if (!StringUtil.isEmpty(details.getAddress())) {
            if (details.getAddress().contains("@Wf168@")){
                String [] str =details.getAddress().split("@Wf168@");
                if (str.length>0){
                    cmlAddress.setEt(str[0]);
                }
                if (str.length>1){
                    cml_address02.setEt(str[1]);
                    cml_address02.setVisibility(View.VISIBLE);
                }
                if (str.length>2){
                    cml_address03.setEt(str[2]);
                    cml_address03.setVisibility(View.VISIBLE);
                }
            }else {
                String [] str = details.getAddress().split(",");
                if (str.length>0){
                    cmlAddress.setEt(str[0]);
                }
                if (str.length>1){
                    cml_address02.setEt(str[1]);
                    cml_address02.setVisibility(View.VISIBLE);
                }
                if (str.length>2){
                    cml_address03.setEt(str[2]);
                    cml_address03.setVisibility(View.VISIBLE);
                }
            }

        }
        etDetail.setText(details.getDescription());

        // Editing an existing post hides the day count and the function area, so no publish days
        // or top placement are offered. This line needs setting_type to be non-null when details
        // is set.
        if (setting_type.equals("edit_publish")) {
            cmlDayNum.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);


        } else {

            // The double negative reduces to: day row visible and end time present, which is the
            // same test used again further down.
            if (!(cmlDayNum.getVisibility() != View.VISIBLE || StringUtil.isEmpty(details.getPublishEndTimeText()))) {
                tvDayExpireDate.setText("发布到期时间：" + details.getPublishEndTimeText());

            }
        }


        String pictureUrls = details.getPictureUrls();
        if (!StringUtil.isEmpty(pictureUrls)) {
            // Each saved URL becomes an Image already marked successful, so the upload check in
            // queryData lets it through without re-uploading.
            String[] imgs = pictureUrls.split(",");
            for (int i = 0; i < imgs.length; i++) {
                Image img = new Image();
                img.setCover(imgs[i]);
                img.setSuccess(true);
                data.add(img);
            }
            adapter.setNewData(data);
        }

        changeImgNum();
        if (selectDayNum != null) {
            cmlDayNum.setRemark(selectDayNum.getName(), R.color.black_txt);
        }


        if (cmlDayNum.getVisibility() == View.VISIBLE && !StringUtil.isEmpty(details.getPublishEndTimeText())) {
            tvDayExpireDate.setVisibility(View.VISIBLE);
            tvDayExpireDate.setText("发布到期时间：" + details.getPublishEndTimeText());
        }

        // Restores the phone and chat switches and the phone text before upDatePhoneUi reads them
        // into the contact view.
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        btnOk.setText("保存");
    }

    private void initUi() {
        // Screens whose mode is not click-type never show the type row; click-type screens instead
        // show a divider under the area row.
        if (!wfMode.isClickType()) {
            cmlType.setVisibility(View.GONE);
        } else {
            cmlArea.showLine();
        }
    }

    @Override
    protected void select(View view, TypeClassify classify, String id, String name) {
        switch (view.getId()) {
            case R.id.cml_day_num:
                cmlDayNum.setRemark(classify.getName(), R.color.black_txt);
                break;
            case R.id.cml_type:
                cmlType.setRemark(classify.getName(), R.color.black_txt);
                break;
        }
    }

    @Override
    protected void selectTop(Top top) {
        // An empty id marks the "no top" choice, shown in grey; queryData likewise sends
        // ifTop=false for it.
        if (StringUtil.isEmpty(top.getId())) {
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);

        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        }
    }

    @Override
    protected void changeImgNum() {
        // The count leaves out a trailing add-image placeholder. For example, with two photos plus
        // the placeholder, size 3 gives "2张/" followed by maxImg. If the last entry is a real
        // photo, all entries are counted. An empty list is not handled here.
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        } else {
            tvImgNum.setText((data.size()) + "张/" + maxImg);
        }
    }

    @Override
    protected void topHint() {
        tvTopHint.setVisibility(View.GONE);
    }

    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());

        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(modulesName, R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the keyboard before finishing so it does not stay up over the previous
                // screen.
                hideKeyboard(view.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    protected void initCml() {
        canEditTextScroll(etDetail);
        // Decides whether type is required. Both branches init the row the same way and differ
        // only in whether it starts visible.
        isFilter = getIntent().getBooleanExtra("isFilter", false);
        cmlArea.init(0, "区域        ", "", "请选择区域", Gravity.LEFT);
        if (isFilter) {
            cmlType.setVisibility(View.VISIBLE);
            cmlType.init(0, "类型        ", "", "请选择类型", Gravity.LEFT);
        } else {
            cmlType.init(0, "类型        ", "", "请选择类型", Gravity.LEFT);
            cmlType.setVisibility(View.GONE);
        }
        cmlTitle.init(0, "标题        ", "请填写标题", 40, 0);
        cmlTitle.showLine();

        cmlAddress.init(0, "地址        ", "请填写地址", 128, 0);
        // The second and third address inputs carry a delete icon; tapping it hides that input and
        // brings back the add-address button.
        cml_address02.init(0,"地址        ","请填写地址",128,R.mipmap.ic_shanchu_green);
        cml_address03.init(0,"地址        ","请填写地址",128,R.mipmap.ic_shanchu_green);

        cml_address02.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cml_address02.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            }
        });
        cml_address03.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cml_address03.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            }
        });

        tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals at most one hidden address input per tap. The button hides itself once
                // both extra inputs are visible. If both are already visible the tap does nothing,
                // and the button is hidden in that state anyway.
                if (cml_address02.getVisibility()==View.GONE && cml_address03.getVisibility()==View.GONE){
                    cml_address02.setVisibility(View.VISIBLE);
                }else if (cml_address02.getVisibility()==View.VISIBLE && cml_address03.getVisibility()==View.GONE){
                    cml_address03.setVisibility(View.VISIBLE);
                    tv_add_address.setVisibility(View.GONE);

                }else if (cml_address02.getVisibility()==View.GONE && cml_address03.getVisibility()==View.VISIBLE){
                    cml_address02.setVisibility(View.VISIBLE);
                    tv_add_address.setVisibility(View.GONE);
                }

            }
        });


        cmlDayNum.init(0, "发布天数", "", "请选择天数", Gravity.LEFT);
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);

    }

    private void initRecyclerImages() {
        // The rotating animation is handed to the image adapter.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        // The adapter shares the inherited data list, so every later change to data must be
        // followed by a notify call or setNewData.
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);

        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);

        OnItemDragListener listener = new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            // Moves the placeholder back to the end by swapping it forward one slot at a time. For
            // example, [A,+,B,C] with the placeholder at index 1 swaps (1,2) then (2,3), giving
            // [A,B,C,+], and the adapter is told of a move from 1 to 3. Only the first placeholder
            // found is moved.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // keep the "add image" placeholder at the end of the list
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isUploadImage()) {
                        if (i == data.size() - 1) {
                            break;
                        } else {
                            for (int j = i; j < data.size() - 1; j++) {
                                Collections.swap(data, j, j + 1);
                            }
                            adapter.notifyItemMoved(i, data.size() - 1);
                            break;
                        }
                    }
                }
            }
        };

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);


        // Dragging starts from the picture view.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(listener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // The placeholder opens the photo picker; a real picture opens the full-screen
                // browser at its position, passing the whole list.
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
                // After a removal, a fresh placeholder is appended if the list no longer ends with
                // one, so the add button returns once the grid drops below full. The list must
                // still hold at least one entry after the removal for the check below to work.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image fake = new Image();
                    fake.setPath("");
                    fake.setUploadImage(true);
                    fake.setProgress(0);
                    data.add(fake);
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


    /**
     * Type and day lists are loaded on first tap through queryDataType and shown from the cached
     * lists afterwards. The OK button submits with the payment check on.
     */
    @OnClick({R.id.btn_ok, R.id.tvFinishPhone, R.id.cml_day_num, R.id.cml_type, R.id.cml_top, R.id.cml_area})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.cml_day_num:
                if (typeDayNum == null) {
                    queryDataType(view, llContainer, wfMode.getTypeDayNum());
                } else {
                    showPopupWindow(cmlDayNum, llContainer, typeDayNum, wfMode.getTypeDayNum());
                }
                break;
            case R.id.cml_type:
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
            case R.id.btn_ok:
                queryData(true, null, null);
                break;
            case R.id.cml_area:
                showCityAllPopupWindow(cmlArea, 0);
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;
            case R.id.tvFinishPhone:
                AppUtil.hideInput(this);
                break;
        }

    }

    /**
     * 获取输入信息
     */
    private void queryData(boolean isCheck, String discountCouponId, String moduleDiscount) {

        // Validates the form and either sends the user to pay points or posts the publish request.
        // The checks run in this order: type (when isFilter), at least one of phone or chat on,
        // phone format, phone present, then days, required fields, pictures, cost, area and upload
        // state. Each failed check shows a toast and returns without a request. isCheck is false
        // on the second pass after payment, which skips the cost step and forwards the coupon
        // fields.
        String areaStr = cmlArea.getRemark();
        String titleStr = cmlTitle.getEtContent();
        String contentStr = etDetail.getText().toString();
        LogUtil.i("public-->内容:" + contentStr);
        String phoneStr = contactView.getPhonesData();
        String typeStr = cmlType.getRemark();
        String numStr = cmlDayNum.getRemark();
        String addressStr = cmlAddress.getEtContent();

        if (isFilter&& org.apache.commons.lang3.StringUtils.isBlank(typeStr)) {
            ToastUtil.showShort(activity, "请选择类型");
            return;
        }

        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }

        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phoneStr)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }


        // Extra visible address inputs are joined with the "@Wf168@" separator that initEdit
        // splits on. A blank first input is replaced rather than prefixed. For example, "", "b"
        // and "c" give "b@Wf168@c".
        if (cml_address02.getVisibility()==View.VISIBLE) {
            if (StringUtils.isBlank(addressStr)) {
                addressStr = cml_address02.getEtContent();
            }else {
                addressStr = addressStr +"@Wf168@"+cml_address02.getEtContent();
            }
        }
        if (cml_address03.getVisibility()==View.VISIBLE) {
            if (StringUtils.isBlank(addressStr)) {
                addressStr = cml_address03.getEtContent();
            }else {
                addressStr = addressStr +"@Wf168@"+cml_address03.getEtContent();
            }
        }


        // Days are required only when republishing ("up_publish") or when setting_type is null.
        // Any other type, such as edit_publish, passes without a day choice.
        if (((setting_type != null && !"up_publish".equals(setting_type)) || !StringUtil.isEmpty(numStr))) {
            if ((!StringUtil.isEmpty(titleStr) && !StringUtil.isEmpty(areaStr) && (!StringUtil.isEmpty(contentStr)))) {
                // A list of one entry is treated as having no pictures.
                if (data.size() == 1) {
                    ToastUtil.showShort(activity, "请上传图片");
                    return;
                }
                if (isCheck) {
                    int publishScorInt = 0, topScorInt = 0, dayNumInt = 0;

                    //发布积分
                    if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore())) {
                        publishScorInt = Integer.parseInt(publishScore.getScore());
                    }

                    //置顶积分
                    if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                        topScorInt = Integer.parseInt(selectTop.getTopScores());
                    }

                    //天数积分
                    if (selectDayNum != null) {
                        String regrex = "，";

                        // Takes the point cost from the day option's name. A full-width comma is
                        // normalised, the text is split on commas, the second part is taken and
                        // "积分" is removed. For example, "30天，5积分" becomes "30天,5积分", then "5积分",
                        // then 5. A name without a comma or with a non-numeric second part throws
                        // here.
                        dayNumInt = Integer.valueOf(selectDayNum.getName().replaceAll(regrex, ",").split(",")[1].replace("积分", ""));

                    }


                    // Any non-zero cost diverts to the payment screen and ends this pass. The
                    // PayPublishEvent handler then calls queryData again with isCheck false.
                    if (publishScorInt > 0 || topScorInt > 0 || dayNumInt > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("publishScoreInt", publishScorInt);
                        bundle.putInt("topScoreInt", topScorInt);
                        bundle.putInt("dayNumInt", dayNumInt);
                        bundle.putString("modulesCode", modualsId);
                        bundle.putString("moduleDiscount", "1");
                        if (StringUtils.isNotBlank(modulesName)) {
                            bundle.putString("modulesName", modulesName);
                        }
                        startActivity(ScorePayActivity.class, bundle);
                        return;

                    }
                }


                Map<String, Object> params = new HashMap<>();

                // An id of "0" creates a new post; an existing id, together with its userId,
                // updates that post.
                if (details == null) {
                    params.put("id", "0");
                } else {
                    params.put("id", details.getId());
                    params.put("userId", details.getUserId());
                }

                params.put("address", addressStr);

                // This check comes after the cost step, so a user with no area can still reach the
                // payment screen first.
                if (cityAllSelect == null) {
                    ToastUtil.showShort(this, "请先选择区域");
                    return;
                }
                String citiesId = "";
                // Joins area ids with commas and no trailing comma. For example, ids 3 and 7 give
                // "3,7".
                for (int i = 0; i < cityAllSelect.size(); i++) {
                    if (i == 0) {
                        citiesId = citiesId + cityAllSelect.get(i).getId();
                    } else {
                        citiesId = citiesId + "," + cityAllSelect.get(i).getId();
                    }
                }

                params.put("citiesId", citiesId);

                if (selectType != null) {
                    params.put("categoryId", selectType.getId());
                }

                params.put("description", contentStr);
                if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {

                    params.put("ifTop", "true");
                    params.put("ifTopId", selectTop.getId());
                } else {
                    params.put("ifTop", "false");
                }

                String imgsUrl = "";
                // Any entry that is neither the placeholder nor marked successful stops the
                // submit, so still-uploading images block it. Covers are comma-joined, and empty
                // covers, such as the placeholder's, are skipped.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isUploadImage() || data.get(i).isSuccess()) {

                    } else {
                        ToastUtil.showShort(activity, "图片上传中");
                        return;
                    }
                    if (StringUtil.isEmpty(data.get(i).getCover())) {

                    } else {
                        if (!imgsUrl.isEmpty()) {
                            imgsUrl = imgsUrl + ",";
                        }
                        imgsUrl = imgsUrl + data.get(i).getCover();
                    }
                }
                if (setting_type != null && setting_type.equals("up_publish")) {
                    params.put("flag", "1");
                }
                if (StringUtils.isNotBlank(discountCouponId)) {
                    params.put("discountCouponId", discountCouponId);
                    params.put("moduleDiscount", moduleDiscount);
                }
                params.put("pictureUrls", imgsUrl);

                params.put("modulesCode", modualsId);
                params.put("tel", phoneStr);
                params.put("isPhone", contactView.isFlagPhone() + "");
                params.put("isSmallTalk", contactView.isFlagWeChat() + "");

                params.put("title", titleStr);
                // "0" is sent when no day option was chosen, which is the edit case where the day
                // row is hidden.
                if (selectDayNum != null) {
                    params.put("publishDaysId", selectDayNum.getId());
                } else {
                    params.put("publishDaysId", "0");
                }


                // from is inherited; posts opened from the user's own list ask the server to
                // refresh.
                if ("from_my_publish".equals(from)) {
                    params.put("refresh", "true");
                }

                Gson gson = new Gson();
                final String requestBody = gson.toJson(params);


                // The progress dialog is closed in onFinish.
                showDialog();
                OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, requestBody, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

                    @Override
                    public void onSuccess(String result) {
                        BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                        // Any parsed body counts as success; the body's own status is not checked
                        // here.
                        if (baseResultJson != null) {

                            ToastUtil.showShort(activity, "提交成功");
                            // A new post refreshes the home list and opens sharing for the new id,
                            // using the first grid image, if any, as the thumbnail. An edit only
                            // notifies the detail screen. Both then close this screen.
                            if (details == null) {

                                EventBus.getDefault().post(new HomeTwoEvent("refresh"));

                                String id = baseResultJson.getData().getId() + "";
                                String imgUrl = "";
                                if (!StringUtil.isEmpty(id)) {
                                    if (data.size() > 0) {
                                        imgUrl = data.get(0).getCover();
                                    }
                                    WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId + "&detail=" + id, imgUrl, titleStr, contentStr, id, modualsId);
                                }
                            } else {
                                EventBus.getDefault().post(new DetailEvent("refresh"));

                            }
                            finish();
                        }
                    }


                    @Override
                    public void onError(String errorCode, String msg) {

                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });

            } else {
                ToastUtil.showShort(activity, "请完善必填选项");

            }
        } else {
            ToastUtil.showShort(activity, "请选择发布天数");

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        switch (event.getCode()) {
            case "city":
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;

        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in initContentView so no event reaches this screen after it
        // is destroyed.
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public void showCityAllPopupWindow(View view, int type) {
        // A new popup is built on each tap and seeded with the current selection, so earlier
        // choices appear ticked.
        cityAllPopupWindow = new ListCityAll02PopupWindow(PublishActivity8.this, 3);
        cityAllPopupWindow.initSelectCity(cityAllSelect);
        cityAllPopupWindow.setTouchable(true);
        // The listener calls dismiss on the popup it belongs to.
        cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cityAllPopupWindow.dismiss();
            }
        });
        darkenBackground(0.2f);
        cityAllPopupWindow.showAsDropDown(view);

        cityAllPopupWindow.setOnListener(new ListCityAll02PopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> cityAllSelect) {
                LogUtil.i("city-->选择：" + cityAllSelect);
                // Replaces the selection with the popup's list and shows the names joined by
                // commas. While the text built so far is blank, the next name replaces it instead
                // of getting a leading comma.
                PublishActivity8.this.cityAllSelect = cityAllSelect;
                String content = "";

                for (int i = 0; i < PublishActivity8.this.cityAllSelect.size(); i++) {
                    if (StringUtils.isNotBlank(content)) {
                        content = content + "," + PublishActivity8.this.cityAllSelect.get(i).getStateCnName();
                    } else {
                        content = PublishActivity8.this.cityAllSelect.get(i).getStateCnName();
                    }

                }
                cmlArea.setRemark(content);


            }
        });

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        // Coming back from payment, the form is resubmitted after 300 ms with isCheck false and
        // the coupon id and discount from the event. tvImgNum only serves as a handler for the
        // delay.
        if ("pay_publish".equals(event.getCode())) {
            tvImgNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());

                }
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        // Lets other views ask this screen to close the keyboard.
        switch (event.getName()) {
            case "hideInput":
                AppUtil.hideInput(this);
                break;
        }
    }


    /**
     * Loads the user's commonly used phones and default switch states for a new post, then
     * refreshes the contact view. Every path, including failure, ends in upDatePhoneUi, so the
     * phone UI is always set up once the request finishes.
     */
    private void getHistoryPhones() {
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        HistoryPhonesBean baseResultJson = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);

                        if (baseResultJson.getData() != null) {
                            String isPhone = baseResultJson.getData().isIsPhone();
                            String isSmallTalk = baseResultJson.getData().isIsSmallTalk();
                            List<String> phones = baseResultJson.getData().getCommonlyUsedPhone();

                            if (phones != null && phones.size() > 0) {
                                StringBuilder anotherPhones = new StringBuilder();
                                int index = 0;
                                for (String str : phones) {
                                    // The break fires only when index exceeds 10, so up to eleven
                                    // phones are kept. Each is followed by a comma. For example,
                                    // two phones p and q give "p,q,".
                                    if (index > 10) {
                                        break;
                                    }
                                    anotherPhones.append(str + ",");
                                    index++;
                                }
                                historyPhones = anotherPhones.toString();
                                setPhones(historyPhones);

                            }

                            // && binds tighter than ||, so the phone switch is on when isPhone is
                            // "true", or when both flags are empty. A response with neither flag
                            // defaults to phone on and chat off.
                            if (!TextUtils.isEmpty(isPhone) && isPhone.equals("true") || (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk))) {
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
                            // No data from the server turns both switches off.
                            setSmallTalk(false);
                            setPhone(false);
                        }
                        upDatePhoneUi();


                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        // A failed request also turns both switches off but still builds the phone
                        // UI, with an empty history list.
                        setSmallTalk(false);
                        setPhone(false);
                        upDatePhoneUi();
                    }

                    @Override
                    public void onFinish() {

                    }


                }
        );
    }


}
