/*
 * Runs the hotel publish form, and its "calling" variant, for both new posts and edits: it builds
 * the fields, an image grid the user can drag to reorder, and a floating bar of saved phone
 * numbers, then validates the input and posts it. initContentView registers on EventBus and onInit
 * wires the keyboard listener, fields and image grid. It then either fills the form from details
 * or fetches saved phone settings. Choices come back through the base-class callbacks select and
 * selectTop and through the city and payment events. Submitting with points due opens the payment
 * screen first, and a later PayPublishEvent resubmits without that check.
 */
package com.pridalix.wfus.activity.publish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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
 * 酒店发布
 */
public class PublishActivity6 extends BasePublishActivity {
    /**
     * Set by the phone field focus callback; the keyboard listener only shows or hides the
     * floating phone bar while this is true.
     */
    private boolean flagPhoneFocus;

    /**
     * Floating bar of saved numbers; its visibility is switched between VISIBLE and GONE only by
     * the phone focus callback and the keyboard listener.
     */
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    /**
     * Tapping this only hides the soft keyboard (see onViewClicked).
     */
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    /**
     * Index of the phone input that last reported a focus change; tapping a saved number in the
     * floating bar writes into that input.
     */
    private int focusPhoneIndex;
    /**
     * Created once, lazily, in upDatePhoneUi, so later calls do not add a second layout manager,
     * decoration or item click listener.
     */
    PublishPhoneAdapter publishPhoneAdapter;

    /**
     * Filled only in initEdit, for setting types other than "edit_publish", while the day-count
     * row is visible and details carries an end time.
     */
    @BindView(R.id.tv_day_expire_date)
    TextView tvDayExpireDate;
    @BindView(R.id.cml_address)
    CustomMenuNewLayout cmlAddress;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_type)
    CustomMenuNewLayout cmlType;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_service)
    CustomMenuNewLayout cmlService;
    /**
     * Holds the phone on/off switch, the chat on/off switch and the phone inputs; queryData reads
     * its flags and its joined phone string when submitting.
     */
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.cml_day_num)
    CustomMenuNewLayout cmlDayNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;

    /**
     * Root container that SoftKeyBroadManager watches for keyboard changes, also passed as the
     * anchor for the option popups.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.tv_edit_title)
    TextView tv_edit_title;

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Flipped on every selectTop call and forced back to false when the day count changes, because
     * the pin options are queried with the selected day count's name.
     */
    private boolean isTop;

    /**
     * 设置layout
     */
    @Override
    protected void initContentView() {
        // The isRegistered check keeps a repeated call from registering twice, which EventBus
        // rejects; onDestroy unregisters with the same check.
        setContentView(R.layout.activity_publish6);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        // Base init runs first; the steps after it read inherited state such as wfMode, modualsId,
        // data and details.
        super.onInit();
        // The keyboard listener is attached to the root container so keyboard open and close
        // events can show or hide the phone bar.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        // A non-null details means editing, and initEdit fills the form and builds the phone UI.
        // Otherwise the saved phone settings are fetched, and that request calls upDatePhoneUi on
        // both success and error.
        if (details != null) {
            initEdit();
        } else {
            getHistoryPhones();
        }
    }

    /**
     * Pushes the current tel string and the phone and chat flags into contactView, builds the
     * floating phone list once, and sets the focus listener on each call.
     */
    private void upDatePhoneUi(){
        if (details != null) {
            // When editing, the saved tel string is passed in; a new post starts with an empty
            // string.
            contactView.setPhonesControl(details.getTel(),isPhone(),getIsSmallTalk());
        } else {
            contactView.setPhonesControl("",isPhone(),getIsSmallTalk());
        }

        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            // Horizontal list with a 2dp gap between saved numbers.
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false)); //item间距
            rvFloatPhone.setAdapter(publishPhoneAdapter);


            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Copies the tapped saved number into whichever phone input last reported
                    // focus, using focusPhoneIndex.
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }

        // Focus events both update the bar and record which input is active, so a later tap on a
        // saved number lands in the right slot.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus, int currentIndex) {
                flagPhoneFocus = focus;
                // The bar is shown only when a field gains focus while the bar is hidden and there
                // are saved numbers; losing focus hides it.
                if(focus && linearFloatPhone.getVisibility()==View.GONE && getPhonesList().size() > 0){
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }else if(!focus){
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                // The index is recorded even when focus is lost, so it always holds the last input
                // reported.
                focusPhoneIndex=currentIndex;
            }
        });



    }

    /**
     * The phone bar follows the keyboard only while a phone input has focus. Opening the keyboard
     * shows the bar if there are saved numbers, and closing it hides the bar. When focus is lost,
     * flagPhoneFocus is false and these callbacks do nothing, because the focus callback has
     * already hidden the bar.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {

        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            if(flagPhoneFocus){
                if (linearFloatPhone.getVisibility() == View.GONE&&getPhonesList().size()>0){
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
     * Fills every field from details and the inherited selections, then builds the phone UI and
     * relabels the submit button as save.
     */
    private void initEdit() {

        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
        if (selectType != null) {
            cmlType.setRemark(selectType.getName(), R.color.black_txt);
        }

        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());
        if (selectDayNum != null) {
            cmlDayNum.setRemark(selectDayNum.getName(), R.color.black_txt);
        }
        if (!StringUtil.isEmpty(details.getAddress())) {
            cmlAddress.setEt(details.getAddress());
        }
        // Service names are joined with a trailing space each, e.g. services A and B give "A B ".
        if (selectService != null) {
            String serviceName = "";
            for (int i = 0; i < selectService.size(); i++) {
                serviceName += selectService.get(i).getName() + " ";
            }
            cmlService.setRemark(serviceName, R.color.black_txt);
        }
        // "edit_publish" hides the pin, day-count and function sections. Any other setting type,
        // such as "up_publish" used in queryData, shows the function section and the expiry date
        // when one exists.
        if (setting_type.equals("edit_publish")) {
            cmlTop.setVisibility(View.GONE);
            cmlDayNum.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        } else {
            if (cmlDayNum.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isEmpty(details.getPublishEndTimeText())) {
                    tvDayExpireDate.setText("发布到期时间：" + details.getPublishEndTimeText());
                }
            }
            llFunction.setVisibility(View.VISIBLE);
        }
        // pictureUrls is a comma-separated list. Each entry becomes an Image with its cover set
        // and marked successful, so queryData's upload check accepts it and sends it again. For
        // example, "u1,u2" appends two items to data.
        String str = details.getPictureUrls();
        if (!StringUtil.isEmpty(str)) {
            String[] strs = str.split(",");
            for (int i = 0; i < strs.length; i++) {
                Image image = new Image();
                image.setCover(strs[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        changeImgNum();
        // These are set before upDatePhoneUi, which reads the phone state back through isPhone()
        // and getIsSmallTalk().
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        //编辑手机电话
        upDatePhoneUi();
        btnOk.setText("保存");
    }


    private void initUi() {
        // Only "hotel" and "calling" change the layout; any other module value keeps the layout
        // defaults. Hotel shows the type, service and address rows and hides the pin row.
        switch (modualsId) {
            case "hotel":
                tv_edit_title.setText("酒店描述");
                etContentPublish.setHint("请详细描述酒店信息");
                cmlArea.showLine();
                cmlTitle.showLine();
                cmlService.showLine();
                cmlAddress.showLine();
                cmlService.setVisibility(View.VISIBLE);
                cmlAddress.setVisibility(View.VISIBLE);
                cmlType.setVisibility(View.VISIBLE);
                cmlTop.setVisibility(View.GONE);
                break;
            case "calling":
                llFunction.setVisibility(View.VISIBLE);
                tv_edit_title.setText("内容描述");
                cmlArea.showLine();
                etContentPublish.setHint("请详细描述信息");
                break;
        }
    }

    /**
     * Three-column image grid whose items can be dragged by their picture view; the drag listener
     * keeps the add-image placeholder last.
     */
    private void initRecyclerImages() {
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_circle_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is off so the grid scrolls with the page instead of on its own.
        recyclerImages.setNestedScrollingEnabled(false);
        //拖拽监听
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 拖拽结束后把"添加图片"项移回最后
                for (int i = 0; i < data.size(); i++) {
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
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(listener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // Tapping the placeholder opens the photo picker; tapping any other item opens the
                // image browser with the whole list and the tapped position.
                if (data.get(position).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    // The cast requires the runtime list behind data to be Serializable.
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // If the list was full and had no placeholder, removing one item brings the add
                // slot back. For example, with maxImg 9 and nine images, deleting one leaves eight
                // images plus a placeholder. A full refresh is used because both a removal and a
                // possible insertion happened.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image wfImage = new Image();
                    wfImage.setPath("");
                    wfImage.setUploadImage(true);
                    wfImage.setProgress(0);
                    data.add(wfImage);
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


    @Override
    protected void select(View perantView, TypeClassify typeClassify, String str1, String str2) {
        switch (perantView.getId()) {
            case R.id.cml_day_num:
                cmlDayNum.setRemark(typeClassify.getName(), R.color.black_txt);
                selectTop = null;
                isTop = false;
                cmlTop.setRemark("未置顶", R.color.grey_txt);
                break;
            case R.id.cml_type:
                cmlType.setRemark(typeClassify.getName(), R.color.black_txt);
                break;
            case R.id.cml_service:
                if (selectService != null) {
                    String serviceName = "";
                    // Here the service names are joined with no separator.
                    for (int i = 0; i < selectService.size(); i++) {
                        serviceName += selectService.get(i).getName();
                    }
                    cmlService.setRemark(serviceName, R.color.black_txt);
                }
                break;
            default:
                break;

        }

    }

    @Override
    protected void selectTop(Top top) {
        isTop = !isTop;
        if (isTop) {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        } else {
            cmlTop.setRemark("未置顶", R.color.grey_txt);
        }

    }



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
        // The hint states today's remaining free publish count and the points charged beyond it,
        // both taken from publishScore.
        String topHint = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(Html.fromHtml(topHint, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Any img source in the HTML is treated as a drawable resource id and drawn at its
                // intrinsic size.
                int id = Integer.parseInt(source);
                Drawable mDrawable = getActivity().getResources().getDrawable(id, null);
                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                return mDrawable;
            }
        }, null));
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    /**
     * 标题栏
     */
    private void initTitleView() {
        // The title text is used both for the rule view hint and for the title bar.
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the screen closes.
                hideKeyboard(v.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 名称，提示，hint，最大输入字数
     */
    protected void initCml() {
        // Sets each row's label, hint and input limit: 40 characters for the title and 128 for the
        // address.
        canEditTextScroll(etContentPublish);
        cmlArea.init(0, "区域        ", "", "请选择区域", Gravity.LEFT);
        cmlType.init(0, "酒店类型    ", "", "请选择", Gravity.LEFT);
        cmlTitle.init(0, "标题        ", "请填写标题", 40, 0);
        cmlService.init(0, "酒店服务    ", "", "请选择服务（多选）", Gravity.LEFT);
        cmlAddress.init(0, "酒店地址     ", "请填写地址", 128, 0);
        cmlDayNum.init(0, "发布天数", "", "请选择天数", Gravity.LEFT);
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
    }


    @OnClick({R.id.cml_area, R.id.cml_type, R.id.cml_service, R.id.btn_ok, R.id.cml_day_num, R.id.cml_top,R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_type:
                // Option lists are loaded lazily. The first tap fetches them through
                // queryDataType, and later taps reuse the cached list and only show the popup. The
                // service row passes true to queryDataType and showPopupWindow, and its hint asks
                // for more than one choice.
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
                case R.id.tvFinishPhone:
                    AppUtil.hideInput(this);
                break;
            case R.id.cml_area:
                // Opens the city list at level 4. The chosen city comes back as a PublishEvent
                // with code "city".
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.btn_ok:
                // true makes queryData check whether points must be paid before posting.
                queryData(true, null, null);
                break;
            case R.id.cml_day_num:
                if (typeDayNum == null) {
                    queryDataType(view, llContainer, wfMode.getTypeDayNum());
                } else {
                    showPopupWindow(cmlDayNum, llContainer, typeDayNum, wfMode.getTypeDayNum());
                }
                break;
            case R.id.cml_top:
                // A pin needs a day count first, since pin options are queried by the selected day
                // count's name. If a pin is already chosen, tapping the row clears it instead of
                // querying.
                if (selectDayNum == null) {
                    ToastUtil.showShort(activity, "请先选择发布天数");
                } else {
                    if (isTop) {
                        selectTop = null;
                        selectTop(null);
                    } else {
                        queryDataTop(cmlTop, selectDayNum.getName());
                    }
                }
                break;
            case R.id.cml_service:
                if (typeService == null) {
                    queryDataType(view, llContainer, wfMode.getTypeService(), true);
                } else {
                    showPopupWindow(cmlService, llContainer, typeService, wfMode.getTypeService(), true);
                }
                break;

            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            tvImgNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            }, 100);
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

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: contact
     * method, phone validity, non-blank phones, day count, required fields for the module, then
     * images. customFlag true may divert to payment; false goes straight to the request. orderId
     * and moduleNum are sent only when orderId is not blank.
     */
    private void queryData(boolean customFlag, String orderId, String moduleNum) {
        Map<String, String> map = new HashMap<>();
        String areaName = cmlArea.getRemark();
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        String typeName = cmlType.getRemark();
        String serviceName = cmlService.getRemark();
        String address = cmlAddress.getEtContent();
        String dayNum = cmlDayNum.getRemark();
        String phones = contactView.getPhonesData();
        // At least one contact method, phone or chat, must be switched on.
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()){
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }
        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && org.apache.commons.lang3.StringUtils.isBlank(phones)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }
        // The day count is required only when setting_type is null or "up_publish"; every other
        // setting type skips this check.
        if (setting_type != null && !"up_publish".equals(setting_type)) {//编辑时不检测
        } else if (StringUtil.isEmpty(dayNum)) {
            ToastUtil.showShort(activity, "请选择发布天数");
            return;
        }
        switch (modualsId) {
            case "hotel":
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(areaName) || StringUtil.isEmpty(content) || StringUtil.isEmpty(typeName) || StringUtil.isEmpty(address)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            case "calling":
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(areaName) || StringUtil.isEmpty(content)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
        }
        // A list of size one is treated as having no image uploaded.
        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }
        String images = "";
        if (customFlag) {
            // Works out the points due. The publish fee counts only when no free posts remain and
            // the score is numeric; the pin fee comes from the chosen pin. If any amount is
            // positive, the payment screen opens and this call stops, and the resubmit then comes
            // from the PayPublishEvent handler.
            int publishNum = 0, topNum = 0, dayNumInt = 0;

            if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore())) {
                // Integer.parseInt on the quantity requires it to be an integer string.
                if (AcStringUtil.isNumeric(publishScore.getScore()) && Integer.parseInt(publishScore.getQuantity()) == 0) {
                    publishNum = Integer.parseInt(publishScore.getScore());
                }
            }
            if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores())) {
                if (AcStringUtil.isNumeric(selectTop.getTopScores())) {
                    topNum = Integer.parseInt(selectTop.getTopScores());
                }
            }
            if (selectDayNum != null) {
                // The day-count name is expected as two parts split by a full-width or plain
                // comma, with the second part holding the points. For example, "X，10积分" becomes
                // ["X", "10积分"] and gives 10. A name without a second part would fail at temp[1].
                String[] temp = selectDayNum.getName().replaceAll("，", ",").split(",");
                dayNumInt = Integer.valueOf(temp[1].replace("积分", ""));
            }
            if (publishNum > 0 || topNum > 0 || dayNumInt > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishNum);
                bundle.putInt("topScoreInt", topNum);
                bundle.putInt("dayNumInt", dayNumInt);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);

                return;
            }
        }
        // A new post is sent with id "0"; an edit sends the existing id and userId.
        if (details == null) {
            map.put("id", "0");
        } else {
            map.put("id", details.getId());
            map.put("userId", details.getUserId());
        }
        // "up_publish" adds flag 1.
        if ("up_publish".equals(setting_type)) {
            map.put("flag", "1");
        }
        if (selectCity1 != null) {
            map.put("citiesId", selectCity1.getId());
        }
        // The pin is sent only when the chosen pin has an id; otherwise ifTop is "false".
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        } else {
            map.put("ifTop", "false");
        }
        if (StringUtils.isNotBlank(orderId)) {
            map.put("discountCouponId", orderId);
            map.put("moduleDiscount", moduleNum);
        }
        map.put("description", content);
        map.put("modulesCode", modualsId);
        map.put("title", title);
        map.put("address", address);
        map.put("tel", phones);
        map.put("isPhone", contactView.isFlagPhone() + "");
        map.put("isSmallTalk", contactView.isFlagWeChat() + "");
        // "0" is sent when no day count was chosen, which is possible in edit modes that skip the
        // day check.
        if (selectDayNum != null) {
            map.put("publishDaysId", selectDayNum.getId());
        } else {
            map.put("publishDaysId", "0");
        }
        if (selectType != null) {
            map.put("categoryId", selectType.getId());
        }
        // Service ids are joined with commas and no trailing comma, e.g. ids 3 and 5 give "3,5".
        if (selectService != null) {
            String serviceStr = "";
            for (int i = 0; i < selectService.size(); i++) {
                serviceStr += selectService.get(i).getId();
                if (i != selectService.size() - 1) {
                    serviceStr += ",";
                }
            }
            map.put("services", serviceStr);
        }

        // Any image that is neither the placeholder nor finished uploading stops the submit. The
        // placeholder passes, but it adds nothing when its cover is empty. For example, [u1 done,
        // u2 done, add] gives "u1,u2".
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isUploadImage() || data.get(i).isSuccess()) {
                if (!StringUtil.isEmpty(data.get(i).getCover())) {
                    if (!images.isEmpty()) {
                        images += ",";
                    }
                    images += data.get(i).getCover();
                }
            } else {
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }
        }

        map.put("pictureUrls", images);
        // The refresh flag is added only when the screen was opened from the user's own publish
        // list.
        if (StringUtils.equals("from_my_publish", from)) {
            map.put("refresh", "true");
        }
        // The whole map is sent as a JSON request body to the module's publish API; the progress
        // dialog is dismissed in onFinish.
        String params = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, params, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResultJson baseResult = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                // Any parsed response counts as success here.
                if (baseResult != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    // For a new post, the home list is told to refresh and a share page is opened
                    // with the new id and module, using the first image's cover as the share
                    // picture. An edit instead tells the detail screen to refresh. Both then close
                    // this screen.
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        String id = baseResult.getData().getId() + "";
                        if (!StringUtil.isEmpty(id)) {
                            String shareImg = "";
                            if (data.size() > 0) {
                                shareImg = data.get(0).getCover();
                            }
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId, shareImg, title, content, id, modualsId);
                        }
                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                    }
                    finish();
                }
            }

            @Override
            public void onError(String error_code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        switch (event.getCode()) {
            case "city":
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initContentView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }




    /**
     * Loads the user's saved phone settings with an empty request body, then rebuilds the phone UI
     * in every outcome.
     */
    private void getHistoryPhones(){
        HashMap<String, String> map = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);
                if(historyPhonesBean.getData() != null){
                    String isPhone=historyPhonesBean.getData().isIsPhone();
                    String isSmallTalk=historyPhonesBean.getData().isIsSmallTalk();
                    List<String> commonlyUsedPhones= historyPhonesBean.getData().getCommonlyUsedPhone();
                    if (commonlyUsedPhones != null) {
                        if (commonlyUsedPhones.size()>0) {
                            // The count is checked before appending, so at most eleven numbers are
                            // joined, each followed by a comma. For example, ["a", "b"] gives
                            // "a,b,".
                            int nums = 0;
                            StringBuilder phones = new StringBuilder();
                            for (String string : commonlyUsedPhones) {
                                if (nums > 10) {
                                    break;
                                }
                                phones.append(string + ",");
                                nums++;
                            }
                            setPhones(phones.toString());
                        }
                    }
                    // Phone contact is on when the server says "true", or when both flags are
                    // empty, so a user with no saved flags starts with phone on. Chat is on only
                    // for an explicit "true".
                    if (!TextUtils.isEmpty(isPhone)&&isPhone.equals("true")||TextUtils.isEmpty(isPhone)&&TextUtils.isEmpty(isSmallTalk)){
                        setPhone(true);
                    }else {
                        setPhone(false);
                    }
                    if (!TextUtils.isEmpty(isSmallTalk)&&isSmallTalk.equals("true")){
                        setSmallTalk(true);
                    }else {
                        setSmallTalk(false);
                    }
                }else {
                    // With no data in the response, both contact methods start switched off.
                    setSmallTalk(false);
                    setPhone(false);
                }

                upDatePhoneUi();

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String error_code, String msg) {
                // A failed request also leaves both contact methods off, but it still builds the
                // phone UI.
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }
        });
    }
}
