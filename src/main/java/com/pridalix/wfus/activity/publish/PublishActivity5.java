/*
 * Drives the form for publishing a new transfer listing or editing an existing one, chosen by
 * whether the inherited `details` is null. Setup binds the rows and the image grid. Edit mode then
 * fills the form from `details`; new mode fetches broker status and history phone numbers. The
 * submit button runs queryData, which validates the input and, when days or top placement cost
 * points, opens the point payment screen instead of posting. A later PayPublishEvent calls
 * queryData again without that check, and it posts the form as JSON. EventBus registration in
 * initContentView is paired with unregistration in onDestroy, and the three @Subscribe handlers
 * depend on it.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.home.FreeTransferListActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.ContactPhoneEvent;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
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
 * 转让信息
 */
public class PublishActivity5 extends BasePublishActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_type)
    CustomMenuNewLayout cmlType;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_price)
    CustomMenuNewLayout cmlPrice;
    @BindView(R.id.cml_rent)
    CustomMenuNewLayout cmlRent;
    @BindView(R.id.cml_state)
    CustomMenuNewLayout cmlState;
    @BindView(R.id.cml_acreage)
    CustomMenuNewLayout cmlAcreage;
    @BindView(R.id.cml_months_away)
    CustomMenuNewLayout cmlMonthsAway;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.cml_day_num)
    CustomMenuNewLayout cmlDayNum;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.tv_day_expire_date)
    TextView tvDayExpireDate;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_jjr_banner)
    ImageView iv_jjr_banner;
    @BindView(R.id.ll_header_view)
    LinearLayout ll_header_view;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    /**
     * Filled from the broker-state response; its authentication status decides whether the header
     * shows the certification banner, the free-count hint, or nothing.
     */
    private Broker broker;
    /**是不是置顶*/
    private boolean isTop;

    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    @BindView(R.id.cml_contact)
    ContactView contactView;
    /**联系信息*/
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    /**具体信息*/
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**置顶功能*/
    @BindView(R.id.ll_function)
    LinearLayout llFunction;

    /**
     * Set only by the contact view's focus callback; the keyboard listener checks it so that the
     * floating history-phone bar reacts to the keyboard only while a phone field has focus.
     */
    private boolean flagPhoneFocus;

    /**
     * Created once, on the first upDatePhoneUi call. Later calls, such as the one after the
     * history-phone request, reuse it, so decorations and listeners are not added twice.
     */
    PublishPhoneAdapter publishPhoneAdapter;
    /**
     * Index of the phone field that last reported focus; tapping a history number writes it into
     * that field.
     */
    private int focusPhoneIndex;

    /**
     * Keyboard open shows the history bar only when a phone field is focused, the bar is hidden
     * and at least one history number exists. Keyboard close hides it again, but only while a
     * phone field is still focused.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            if(flagPhoneFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0){
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onSoftKeyboardClosed() {
            if(flagPhoneFocus && linearFloatPhone.getVisibility() == View.VISIBLE){
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.GONE);
            }
        }


    };
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Response of the broker free-count request; its data string is parsed as the number of free
     * posts left.
     */
    private DataBaseJson isFreeJson;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish5);
        // The isRegistered guard keeps a repeated call from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Order matters here: initRecyclerImages must create `adapter` before initEdit, because
     * initEdit appends the saved pictures to `data` and calls adapter.setNewData and changeImgNum.
     */
    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();


        // Watches layout changes of the root container to detect the soft keyboard, feeding the
        // listener above.
        SoftKeyBroadManager softKeyboardStateHelper = new SoftKeyBroadManager(llContainer);
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);

        initTitleView();
        initCml();

        initUi();

        initRecyclerImages();
        // A non-null `details` means editing, so the form is restored locally. Otherwise the
        // broker header and the phone defaults come from two network requests.
        if (details != null) {
            initEdit();
        }else{
            queryDataBroker();
            getHistoryPhones();
        }

    }

    /**
     * Pushes the current phone list and switches into the contact view, then makes sure the
     * horizontal history bar exists. Called from initEdit and from both outcomes of
     * getHistoryPhones, so it runs after the setters it reads from.
     */
    private void upDatePhoneUi(){
        if(details != null){
            // Edits restore the saved numbers and switches. New posts start with no number and
            // the phone and WeChat switches from the user's stored preferences.
            contactView.setPhonesControl(details.getTel(),isPhone(),getIsSmallTalk());
        }else{
            // Edits restore the saved numbers and switches. New posts start with no number and the
            // phone and WeChat switches from the user's stored preferences.
            contactView.setPhonesControl("",isPhone(),getIsSmallTalk());
        }

        if(publishPhoneAdapter == null){
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Adds 2 dp of spacing between history chips, converted to pixels for this screen.
            int space = DensityUtil.dipToPix(getActivity(),2);
            rvFloatPhone.addItemDecoration(new SpaceDecoration(space, 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // `position` indexes the history list, while focusPhoneIndex picks which phone
                    // field receives the value.
                    contactView.fillPhoneValue(focusPhoneIndex,getPhonesList().get(position));
                }
            });
        }
        // Replaced on each call rather than added, so repeated calls leave a single focus
        // listener.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean hasFocus,int positon) {
                flagPhoneFocus = hasFocus;
                // The bar is shown when focus arrives while it is hidden and there are history
                // numbers; losing focus hides it. The field index is kept so a tapped history
                // number fills that field.
                if(hasFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0){
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }else if(!hasFocus){
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                focusPhoneIndex = positon;
            }
        });
    }



    /**
     * Restores every row from `details` in edit mode. Chooser rows show the names of the
     * preselected selectCity1, selectType, selectState and selectDayNum; text rows get the saved
     * strings. It finishes by loading the phone settings and relabelling the button as save.
     */
    private void initEdit(){

        if(selectCity1!=null){
            cmlArea.setRemark(selectCity1.getStateCnName(),R.color.black_txt);
        }

        if(selectType!=null){

            cmlType.setRemark(selectType.getName(),R.color.black_txt);
        }

        // "edit_publish" hides the day and top rows and the function block, so a plain edit cannot
        // pick days or top placement again. Any other setting type keeps them visible and shows
        // the previous expiry time when the day row is visible.
        if(setting_type.equals("edit_publish")){
            cmlTop.setVisibility(View.GONE);
            cmlDayNum.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);

        }else{
            if(cmlDayNum.getVisibility()==View.VISIBLE&&!StringUtil.isEmpty(details.getPublishEndTimeText())){
                tvDayExpireDate.setText("发布到期时间："+details.getPublishEndTimeText());
            }
            llFunction.setVisibility(View.VISIBLE);

        }
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());

        // Carried over so that queryData skips the day-point charge for a listing that was free.
        isFree = details.isFree();
        //金额为电议，cml右上角文字提示为电议状态，否则填写金额
        if(!StringUtil.isEmpty(details.getTransferMoney())){

            if("电议".equals(details.getTransferMoney())){
                cmlPrice.setTvSelectStatus(true);
            }else{
                cmlPrice.setEt(details.getTransferMoney());
            }

        }else{
            // An empty stored amount also switches the price row to the negotiable state instead
            // of leaving a blank amount.
            cmlPrice.setTvSelectStatus(true);
        }

        if(!StringUtil.isEmpty(details.getMoney())){

            cmlRent.setEt(details.getMoney());
        }

        if(selectState!=null){
            cmlState.setRemark(selectState.getName(),R.color.black_txt);
        }

        if(!StringUtil.isEmpty(details.getAreas())){

            cmlAcreage.setEt(details.getAreas());
        }
        if(!StringUtil.isEmpty(details.getSalesNum())){

            cmlMonthsAway.setEt(details.getSalesNum());
        }
        if(selectDayNum!=null){

            cmlDayNum.setRemark(selectDayNum.getName(),R.color.black_txt);
        }



        // The saved URLs are comma-separated; "a.jpg,b.jpg" becomes two Image entries. Each is
        // marked successful, so queryData's "still uploading" check lets them through.
        String pictureUrls = details.getPictureUrls();
        if(!StringUtil.isEmpty(pictureUrls)){
            String[] split = pictureUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                Image image = new Image();
                image.setCover(split[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        // The phone setters run before upDatePhoneUi because it reads isPhone(), getIsSmallTalk()
        // and the phone list back from them.
        changeImgNum();
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        btnOk.setText("保存");
    }



    private void initUi() {
        switch (modualsId) {
            case "resell_jdzr": {


            }
            break;
            case "resell_amzr": {

            }
            break;
            case "resell_cgzr": {

            }
            break;
            case "resell_qtzr": {

            }
            break;
            default:
                break;
        }
    }

    /**
     * Callback for a choice made in a popup list. The area row does nothing here because the city
     * arrives later through PublishEvent from CityListActivity.
     */
    @Override
    protected void select(View view, TypeClassify typeClassify, String selectId, String selectName) {

        switch (view.getId()) {
            case R.id.cml_area:

                break;
            case R.id.cml_type:

                cmlType.setRemark(typeClassify.getName(),R.color.black_txt);
                break;
            case R.id.cml_state:

                cmlState.setRemark(typeClassify.getName(),R.color.black_txt);
                break;
            case R.id.cml_day_num:

                // Changing the day count clears any top choice, because top options are queried
                // with the chosen day name (see the cml_top click) and an old choice may not
                // match.
                cmlDayNum.setRemark(typeClassify.getName(),R.color.black_txt);
                selectTop = null;
                isTop = false;
                cmlTop.setRemark("未设置",R.color.grey_txt);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the top state instead of setting it. The cml_top click calls this with null only
     * when isTop is already true, so the flip goes to false and `top` is not read.
     */
    @Override
    protected void selectTop(Top top) {
        isTop = !isTop;
        if(isTop){
            cmlTop.setRemark(top.getShowname(),R.color.grey_txt);
        }else{
            cmlTop.setRemark("未置顶",R.color.grey_txt);
        }
    }

    /**
     * Excludes the trailing add-image tile from the count. With three entries whose last is the
     * tile and maxImg 9, the label reads "2张/9"; with nine real images and no tile it reads
     * "9张/9". The list must not be empty.
     */
    @Override
    protected void changeImgNum() {
        if(data.get(data.size() - 1).isUploadImage()){
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        }else{
            tvImgNum.setText((data.size())+ "张/" + maxImg);
        }
    }



    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(),R.color.black_txt);
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 初始化控件
     */
    protected void initCml() {
        super.canEditTextScroll(etContentPublish);
        cmlArea.init(0,"区域      ", "","请选择区域",Gravity.LEFT);
        cmlType.init(0,"店铺类型   ", "","请选择",Gravity.LEFT);
        cmlArea.showLine();
        cmlType.showLine();

        cmlTitle.init(0,"标题      ", "请填写标题",40,0);
        cmlPrice.init(0,"转让金额", "请填写转让金额",10,0);
        cmlPrice.setVisableTvSelect(true);
        // Prefixes the amount with "$". The watcher removes itself before setText and adds itself
        // back afterwards; otherwise setText would re-enter afterTextChanged. Typing "5" yields
        // "$5" with the cursor at the end. Once "$" is present the text is left as is.
        cmlPrice.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cmlPrice.getEt().removeTextChangedListener(this);
                if(!s.toString().contains("$")&&s.toString().length()>0) {
                    cmlPrice.getEt().setText("$" + s.toString());
                    cmlPrice.getEt().setSelection(cmlPrice.getEt().getText().toString().length());
                }
                cmlPrice.getEt().addTextChangedListener(this);
            }
        });
        cmlPrice.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        cmlMonthsAway.getEt().setKeyListener(digitsKeyListener);
        cmlRent.init(0,"租金      ", "请填写租金",0);
        cmlRent.getEt().setKeyListener(digitsKeyListener);
        // Same "$" prefixing as the price field, with the same remove-and-re-add step so its own
        // setText does not recurse.
        cmlRent.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cmlRent.getEt().removeTextChangedListener(this);
                if(!s.toString().contains("$")&&s.toString().length()>0) {
                    cmlRent.getEt().setText("$" + s.toString());
                    cmlRent.getEt().setSelection(cmlRent.getEt().getText().toString().length());
                }
                cmlRent.getEt().addTextChangedListener(this);
            }
        });
        cmlRent.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        cmlState.init(0,"营业状态   ", "","请选择营业状态",Gravity.LEFT);
        cmlAcreage.init(0,"面积      ", "请填写店铺面积（ft2）",10,0);
        cmlAcreage.getEt().setKeyListener(digitsKeyListener);
        cmlMonthsAway.init(0,"月销      ", "请填写店铺月销金额",10,0);
        cmlMonthsAway.getEt().setKeyListener(digitsKeyListener);
        cmlTitle.showLine();
        cmlPrice.showLine();
        cmlRent.showLine();
        cmlState.showLine();
        cmlAcreage.showLine();


        // The day and top rows are choosers with a right arrow and no divider. Their values come
        // from popups and payment rather than typing.
        cmlDayNum.init(0,"发布天数", "",0, "[未设置]","请选择要发布多长时间",Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
        cmlTop.init(0, "置顶信息", "",0, "[未设置]","选择置顶时间，获取更多曝光度",Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
    }

    /**
     * Builds the three-column image grid with drag-to-reorder. Dragging starts only from the
     * iv_pic view, and the drag-end listener keeps the add-image tile last.
     */
    private void initRecyclerImages() {
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        // Nested scrolling is off so the grid scrolls with the enclosing form instead of on its
        // own.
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
                //拖动结束后，把添加图片的按钮移回最后一位
                for (int i = 0; i < data.size(); i++) {
                    // For data [A, tile, B, C], i is 1: swaps 1↔2 and 2↔3 give [A, B, C, tile],
                    // then notifyItemMoved(1, 3) tells the adapter. Only the first misplaced tile
                    // is handled, then the loop stops.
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
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // The tile opens the picker. A real image opens the browser with the whole list
                // and the tapped position.
                if(data.get(position).isUploadImage()){
                    gotoPhoto();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // After removal a fresh add tile is appended if the last entry is a real image.
                // With nine images and no tile, deleting one leaves eight plus a new tile.
                data.remove(position);
                //删除后补回添加图片的按钮
                if(!data.get(data.size() - 1).isUploadImage()){
                    Image addImage = new Image();
                    addImage.setPath("");
                    addImage.setUploadImage(true);
                    addImage.setProgress(0.0);
                    data.add(addImage);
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
     * Chooser rows fetch their option list on first tap and reuse the cached list (typeDayNum,
     * typeType, typeState) on later taps. Submit goes through queryData with the payment check on.
     */
    @OnClick({R.id.cml_top, R.id.cml_area, R.id.cml_type, R.id.cml_state, R.id.cml_day_num, R.id.btn_ok,R.id.iv_jjr_banner,R.id.tv_top_hint,R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_area:
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                // The city picker reports back through PublishEvent with code "city", handled in
                // onRefrensh.
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_day_num:
                if(typeDayNum == null){
                    queryDataType(view, llContainer, wfMode.getPublishTypeDayNum(modualsId));
                }else{
                    showPopupWindow(cmlDayNum, llContainer, typeDayNum, wfMode.getPublishTypeDayNum(modualsId));
                }
                break;
            case R.id.cml_top:
                // Top placement needs a day count first. A second tap while top is on cancels it
                // instead of opening the chooser again.
                if(selectDayNum == null){
                    ToastUtil.showShort(activity, "请先选择发布天数");
                }else if(isTop){
                    selectTop = null;
                    selectTop(null);
                }else{
                    queryDataTop(cmlTop, selectDayNum.getName());
                }
                break;
            case R.id.cml_type:
                if(typeType == null){
                    queryDataType(view, llContainer, wfMode.getTypeType());
                }else{
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
            case R.id.cml_state:
                if(typeState == null){
                    queryDataType(view, llContainer, wfMode.getTypeState());
                }else {
                    showPopupWindow(cmlState, llContainer, typeState, wfMode.getTypeState());
                }
                break;
            case R.id.btn_ok:
                queryData(true, null, null);
                break;
            case R.id.iv_jjr_banner:
                WfUtil.toMyWeb(activity, ApiConstant.WEB_MANAGERCERTIFICATION, false, "经纪人认证");
                break;
            case R.id.tv_top_hint:
                startActivity(FreeTransferListActivity.class);
                break;
            case R.id.tvFinishPhone:
                AppUtil.hideInput(this);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form, then either opens point payment or posts the listing. isAlert true (the
     * submit button) runs the payment check. isAlert false (the PayPublishEvent path) skips it and
     * may carry a coupon id and module discount.
     */
    private void queryData(boolean isAlert, String coupId, String moduleDiscount) {

        // The row remarks are used only for emptiness checks. The ids sent to the server come from
        // selectCity1, selectType and selectState.
        String areaName = cmlArea.getRemark();//
        String typeId = cmlType.getRemark();
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        String price = cmlPrice.getEtContent();//转让金额
        String rent = cmlRent.getEtContent();
        String stateId = cmlState.getRemark();
        String dayNum = cmlDayNum.getRemark();
        String acreage = cmlAcreage.getEtContent();
        String monthsAway = cmlMonthsAway.getEtContent();
        String phone = contactView.getPhonesData();

        // At least one contact channel must be on. When phone is on, the numbers must pass the
        // view's format check and must not be blank.
        if(contactView.isFlagPhone() == false && contactView.isFlagWeChat() == false){
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }

        if(contactView.isFlagPhone() && !contactView.isPhoneCorrect()){
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }

        if(contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phone)){
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }


        //不是编辑进来的未选择天数，提示选择。
        if (setting_type == null||"up_publish".equals(setting_type)) {

            if (StringUtil.isEmpty(dayNum)) {

                ToastUtil.showShort(activity, "请选择发布天数");
                return;
            }
        }

        // All four modules require the title, area, description, rent, state, acreage and monthly
        // sales. resell_jdzr is the only one that skips the shop type. The price is required in
        // none, since it may be negotiable.
        switch (modualsId){
            case "resell_qtzr":
            case "resell_cgzr":
            case "resell_amzr":{
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(areaName)
                        || StringUtil.isEmpty(typeId) || StringUtil.isEmpty(content)
                        || StringUtil.isEmpty(rent)
                        || StringUtil.isEmpty(stateId) || StringUtil.isEmpty(acreage) || StringUtil.isEmpty(monthsAway)

                ) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            }
            case "resell_jdzr":{

                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(areaName)
                        || StringUtil.isEmpty(content) || StringUtil.isEmpty(title)
                        || StringUtil.isEmpty(rent) || StringUtil.isEmpty(stateId) || StringUtil.isEmpty(acreage)
                        || StringUtil.isEmpty(monthsAway)

                ) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }

                break;
            }
            default:break;
        }




        // Both point amounts stay 0 unless isAlert is true, so the resubmission after payment
        // always reaches the post.
        int topScore = 0;
        int scroes = 0;
        String topScoreStr = "";
        String dayScoreStr = "";

        if(isAlert){

            // The top cost is used only when the chosen top option holds a purely numeric string.
            if (selectTop!=null&&!StringUtil.isEmpty(selectTop.getTopScores())&&AcStringUtil.isNumeric(selectTop.getTopScores())) {
                topScoreStr = selectTop.getTopScores();
                topScore = Integer.parseInt(topScoreStr);
            }

            if (selectDayNum!=null&&!isFree) {//已经选择了发布天数
                // The cost is read from the day option's display name: full-width commas become
                // ASCII, the second comma part is taken and "积分" is stripped. "30天，50积分" becomes
                // "50积分" and then 50. Free posts skip this charge.
                dayScoreStr = selectDayNum.getName().replaceAll("，", ",").split(",")[1].replace("积分", "");
                scroes = Integer.valueOf(dayScoreStr);
            }

            // Posting stops here. It resumes only when a PayPublishEvent with code "pay_publish"
            // arrives and calls queryData with isAlert false.
            if (topScore > 0 || scroes > 0) {//需要支付积分时跳转支付
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", 0);
                bundle.putInt("topScoreInt", topScore);
                bundle.putInt("dayNumInt", scroes);
                bundle.putString("modulesName",TypeConstant.getName(modualsId));
                bundle.putString("modulesCode",modualsId);
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);
                return;

            }
        }

        // Every value is a string, since the map is serialized to a JSON body of string fields.
        Map<String, String> map = new HashMap<>();


        // New listings are sent with id "0". Edits send the existing id and userId, though userId
        // is replaced below by the current user's id.
        if(this.details==null){

            map.put("id","0");
        }else{
            map.put("id",details.getId());
            map.put("userId", details.getUserId());
        }


        map.put("isFree",""+isFree);

        if (selectCity1!=null)
        map.put("citiesId",selectCity1.getId());

        // "0" stands for no day selection, which happens for plain edits where the day row is
        // hidden.
        if(selectDayNum!=null){

            map.put("publishDaysId",selectDayNum.getId());
        }else{

            map.put("publishDaysId","0");
        }

        //是否置顶
        if(selectTop!=null&&!StringUtil.isEmpty(selectTop.getId())){

            map.put("ifTop","true");
            map.put("ifTopId",selectTop.getId());
        }else{

            map.put("ifTop","false");
        }

        //是否是从已发布进的
        if(setting_type!=null){
            // Only "up_publish" adds flag "1". Other non-null setting types send no flag.
            if(setting_type.equals("up_publish"))
            map.put("flag","1");
        }
        // A coupon is attached only on the resubmission path, which passes a non-blank coupon id.
        if(StringUtils.isNotBlank(coupId)){
            map.put("discountCouponId",coupId);
            map.put("moduleDiscount",moduleDiscount);
        }

        map.put("description",content);
        map.put("modulesCode",modualsId);

        map.put("title",title);
        //面积
        map.put("areas",acreage);
        //转让金额
        map.put("transferMoney", price);
        //租金
        map.put("money",rent);
        //月销
        map.put("salesNum",monthsAway);

        // Overwrites any userId put above, so the current user's id is the one sent.
        map.put("userId", AppGlobal.getUser().getId());
        //套入电话
        map.put("tel",phone);
        //套入电话是否开启
        map.put("isPhone",""+contactView.isFlagPhone());
        //套入微信是否开启
        map.put("isSmallTalk",""+contactView.isFlagWeChat());


        //营业状态
        if(selectState!=null){

            map.put("operatingState",selectState.getId());
        }

        //分类
        if (selectType!=null){

            map.put("categoryId",selectType.getId());
        }


        // Joins the image covers with commas. Any real image still uploading aborts the whole
        // submit. A comma is added only when the next entry has a cover, so covers "a" and "b"
        // followed by an entry with no cover give "a,b".
        String imgPath = "";
        for (int i = 0; i < data.size(); i++) {
            if(!data.get(i).isUploadImage() && !data.get(i).isSuccess()){
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }
            if(!StringUtil.isEmpty(data.get(i).getCover())){
                imgPath = imgPath + data.get(i).getCover();
            }else{
                continue;
            }
            if (i == data.size() - 1 || StringUtil.isEmpty(data.get(i + 1).getCover())) {

            } else {
                imgPath = imgPath + ",";
            }
        }

        map.put("pictureUrls", imgPath);

        // Only posts started from "from_my_publish" ask the server for a refresh.
        if("from_my_publish".equals(from)){

            map.put("refresh","true");
        }

        String json = new Gson().toJson(map);
        // The progress dialog shown here is dismissed in onFinish, which runs after success or
        // error.
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(),getActivity(),null,json,ApiConstant.POST_TYPE_BODY,new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    // New listings refresh the home list and open sharing with the new id and the
                    // first image's cover. Edits refresh the detail screen instead. Either way the
                    // screen then closes.
                    if(PublishActivity5.this.details==null){
                        //通知主页刷新
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));

                        String infoId = baseResultJson.getData().getId();
                        infoId = infoId + "";
                        if(!StringUtil.isEmpty(infoId)){
                            String picPath = "";
                            if(data.size() > 0){
                                picPath = data.get(0).getCover();
                            }
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + infoId + "&modulesCode=" + modualsId, picPath, title, content, infoId, modualsId);
                        }

                    }else{
                        //通知详情刷新
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                    }

                    PublishActivity5.this.finish();
                }

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * Receives the city chosen in CityListActivity and stores it as selectCity1, the source of
     * citiesId in queryData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        String code = event.getCode();
        switch (code) {
            case "city":
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(),R.color.black_txt);
                break;
        }
    }

    /**
     * Resubmits after payment with the payment check off and the coupon data from the event. The
     * call is posted to tvImgNum's queue with a 300 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            tvImgNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //带着优惠券发布
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            },300);
        }
    }

    /**
     * Lets other components close the soft keyboard on this screen through a "hideInput" event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        String eventName = event.getName();
        switch (eventName) {
            case "hideInput":
                AppUtil.hideInput(this);
                break;
        }
    }


    /**
     * Runs only for a logged-in user with an id. Status "0" shows the certification banner. Status
     * "1" shows the free-post hint and fetches the free count. Any other or missing status hides
     * the whole header.
     */
    private void queryDataBroker() {
        User user = AppGlobal.getUser();

        if (user == null || StringUtil.isEmpty(user.getId()))return;
        HashMap<String, String> map = new HashMap<>();
        showDialog();
        OkUtil.getRequets(ApiConstant.BROKER_STATE, getActivity(), map, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                dismissDialog();
                String resultStr = response.body().data;
                //解析经纪人认证状态
                broker = ParseUtil.parseNet(resultStr, new TypeToken<ResponseBean<Broker>>() {
                });

                // The header is made visible first; the default branch hides it again for unknown
                // statuses.
                ll_header_view.setVisibility(View.VISIBLE);
                switch (broker == null || broker.getAuthenticationStatus() == null ? "" : broker.getAuthenticationStatus()) {

                    case "0":
                        iv_jjr_banner.setVisibility(View.VISIBLE);
                        tvTopHint.setVisibility(View.GONE);
                        break;

                    case "1":
                        iv_jjr_banner.setVisibility(View.GONE);
                        tvTopHint.setVisibility(View.VISIBLE);
                        getBrokerPublishCount();//获取经纪人当前免费转让次数
                        break;

                    default:
                        ll_header_view.setVisibility(View.GONE);
                        break;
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
     * 获取经纪人当前免费转让次数
     */
    private void getBrokerPublishCount() {
        showDialog();
        HashMap<String, String> para = new HashMap<String, String>();
        OkUtil.getRequestResult(ApiConstant.PUBLISH_GETBROKERPUBLISHCOUNT, getActivity(), para, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil" + "---------method post-------------------" + "转让免费次数获取");
                isFreeJson = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);
                tvTopHint.setText(Html.fromHtml("经纪人特权：共发布" + (10 - Integer.parseInt(isFreeJson.getData())) + "条免费信息，还可以免费发 布" + isFreeJson.getData() + "条。删除信息可重置免费条数。    <font color=\"#72C031\">去管理></font>"));
                if (Integer.parseInt(isFreeJson.getData()) > 0) {
                    isFree = true;
                } else {
                    isFree = false;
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
     * 获取历史电话和信息
     */
    private void getHistoryPhones(){
        HashMap<String, String> para = new HashMap<String, String>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, para,null,ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil" + "---------method post-------------------");

                HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);
                if (historyPhonesBean.getData() != null) {
                    String phone = historyPhonesBean.getData().isIsPhone();
                    String smallTalk = historyPhonesBean.getData().isIsSmallTalk();

                    List<String> list = historyPhonesBean.getData().getCommonlyUsedPhone();

                    if(list != null && list.size() > 0){
                        StringBuilder builder = new StringBuilder();
                        int index = 0;
                        for(String s : list){
                            // The check runs before appending, so indices 0 through 10 are kept,
                            // which is 11 numbers.
                            if(index > 10){
                                break;
                            }
                            builder.append(s + ",");
                            index++;

                        }
                        setPhones(builder.toString());
                    }

                    if((!TextUtils.isEmpty(phone) && phone.equals("true")) || (TextUtils.isEmpty(phone) && TextUtils.isEmpty(smallTalk))){
                        setPhone(true);
                    }else{
                        setPhone(false);
                    }

                    if(!TextUtils.isEmpty(smallTalk) && smallTalk.equals("true")){
                        setSmallTalk(true);
                    }else{
                        setSmallTalk(false);
                    }
                }else{
                    setSmallTalk(false);
                    setPhone(false);
                }
                upDatePhoneUi();
            }

            @Override
            public void onError(String code, String message) {
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unregisters only when registered, mirroring the guard in initContentView, so the subscribers
     * stop receiving events after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void topHint() {
    }
}
