/*
 * Drives one shared form for the two carpool modules, "hitched_czren" and "hitched_rzche", both
 * for new posts and, when details is set, for editing a stored one. Area rows open
 * CityListActivity with a "from" code, and the PublishEvent that comes back under the same code
 * fills the matching city field and row label. The date popup fills sectionTime, while the image
 * grid, top choice and contact view collect the rest. On submit, queryData checks contact
 * settings, required fields, publish or top cost and image upload state in that order, then posts
 * a JSON body to the module's publish API and closes the screen on success. When a cost applies it
 * opens ScorePayActivity instead and resubmits without the cost check once a PayPublishEvent
 * arrives; EventBus registration runs from initContentView to onDestroy.
 */
package com.pridalix.wfus.activity.publish;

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
import com.pridalix.wfus.utils.DateUtil;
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
import com.pridalix.wfus.view.calender.CalendarUtil;
import com.pridalix.wfus.view.calender.DateInfo;
import com.pridalix.wfus.view.calender.DatePopupWindow;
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
 * 人找车 和 车找人 共同用一个Layout
 */

public class PublishActivityCarpool extends BasePublishActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.et_start_address)
    EditText etStartAddress;
    @BindView(R.id.et_end_address)
    EditText etEndAddress;
    @BindView(R.id.cml_area_start)
    CustomMenuNewLayout cmlAreaStart;//出发区域
    @BindView(R.id.cml_area_end)
    CustomMenuNewLayout cmlAreaEnd;//目的区域
    @BindView(R.id.cml_area_way1)
    CustomMenuLayout cmlAreaWay1;//途经区域1
    @BindView(R.id.cml_area_way2)
    CustomMenuLayout cmlAreaWay2;//途经区域2
    @BindView(R.id.cml_area_way3)
    CustomMenuLayout cmlAreaWay3;//途经区域3
    @BindView(R.id.cml_area_way4)
    CustomMenuLayout cmlAreaWay4;//途经区域4
    @BindView(R.id.cml_area_way5)
    CustomMenuLayout cmlAreaWay5;//途经区域5
    @BindView(R.id.cml_time)
    CustomMenuNewLayout cmlTime;//出发时间
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.cml_contact)
    ContactView contactView;
    /**
     * 悬浮电话列表区域
     */
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    /**
     * 悬浮电话列表
     */
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;

    /**
     * 常用手机号adapter
     */
    PublishPhoneAdapter publishPhoneAdapter;

    /**
     * 完成编辑按钮
     */
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    private int focusPhoneIndex;//当前电话获取焦点编辑框 角标
    private boolean flagPhoneFocus;//电话编辑框是否获取焦点
    /**
     * Shows the floating history-phone strip when the keyboard opens while a phone field holds
     * focus and at least one history phone exists, and hides it when the keyboard closes. While
     * flagPhoneFocus is false neither callback changes anything, so typing in the address or
     * description fields never brings the strip up.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            //当前电话 编辑模式，并且有常用手机号，则弹出悬浮区域
            if (flagPhoneFocus) {
                // The visibility test avoids re-showing a strip that the focus listener in
                // upDatePhoneUi has already made visible.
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

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_carpool);
        // The guard matters because EventBus raises an error when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The manager watches llContainer for keyboard open and close and reports both to
        // softKeyboardStateListener.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        // maxImg has to be set before initRecyclerImages, which hands it to the adapter;
        // changeImgNum also shows it as the limit.
        maxImg = 9;
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        // With a stored post, initEdit fills every field and ends by building the phone area; a
        // new post instead waits for getHistoryPhones, whose callbacks build it. Either path
        // therefore calls upDatePhoneUi.
        if (details != null) {
            initEdit();
        } else {
            //发布页面 才获取手机号
            getHistoryPhones();
        }
    }


    /**
     * Builds the contact phone area. In edit mode it uses the stored tel and flags; for a new post
     * it starts empty with the phone and WeChat flags the history request set. The floating phone
     * adapter is created only once; later calls only reset the focus listener.
     */
    private void upDatePhoneUi() {
        if (details != null) {
            //编辑模式
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl("", isPhone(), getIsSmallTalk());
        }

        // Creating the adapter only once keeps repeated calls from stacking another layout manager
        // setup, item decoration and click listener on rvFloatPhone.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // A tap writes the chosen history phone into the phone field that last reported
                // focus, using the index saved by the focus listener below.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //填写手机号
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }
        // Each focus change updates flagPhoneFocus for the keyboard listener. Gaining focus shows
        // the strip only when it is hidden and phones exist; losing focus always hides it. The
        // field index is kept so a tap on the strip fills the right field.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus, int index) {
                flagPhoneFocus = focus;
                if (focus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                } else if (!focus) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }

                focusPhoneIndex = index;
            }
        });
    }

    /**
     * Fills the form from details and from the city fields already held by the activity: area
     * names, addresses, waypoint rows, the date label, description, images and contact settings.
     * The city fields are only read here, so they must already hold the stored areas when this
     * runs.
     */
    private void initEdit() {
        if (selectCityStart != null) {
            cmlAreaStart.setRemark(selectCityStart.getStateCnName(), R.color.black_txt);
        }
        if (selectCityEnd != null) {
            cmlAreaEnd.setRemark(selectCityEnd.getStateCnName(), R.color.black_txt);
        }
        etStartAddress.setText(details.getStartingPlace());
        etEndAddress.setText(details.getTargetPlace());
        // The function area llFunction is hidden in edit mode only; a new post keeps it.
        llFunction.setVisibility(View.GONE);
        // Row 1 keeps its layout visibility; rows 2 to 5 are revealed only when their city is set,
        // matching how areaListener adds them one by one.
        if (selectCity1 != null) {
            cmlAreaWay1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
        if (selectCity2 != null) {
            cmlAreaWay2.setRemark(selectCity2.getStateCnName(), R.color.black_txt);
            cmlAreaWay2.setVisibility(View.VISIBLE);
        }
        if (selectCity3 != null) {
            cmlAreaWay3.setRemark(selectCity3.getStateCnName(), R.color.black_txt);
            cmlAreaWay3.setVisibility(View.VISIBLE);
        }
        if (selectCity4 != null) {
            cmlAreaWay4.setRemark(selectCity4.getStateCnName(), R.color.black_txt);
            cmlAreaWay4.setVisibility(View.VISIBLE);
        }
        if (selectCity5 != null) {
            cmlAreaWay5.setRemark(selectCity5.getStateCnName(), R.color.black_txt);
            cmlAreaWay5.setVisibility(View.VISIBLE);
        }
        // sectionTime holds one yyyy/MM/dd value or several joined by commas. Only the first and
        // last elements are used, both shown as MM/dd; equal ends give a single label, otherwise
        // the label is "first - last". A value without commas makes both ends the same element.
        if (!StringUtil.isEmpty(sectionTime)) {
            String dates[] = sectionTime.split(",");
            String timesStart = dates[0];
            String timesEnd = timesStart;
            if (dates.length > 1) {
                timesEnd = dates[dates.length - 1];
            }
            String startTime = DateUtil.getStringToString(timesStart, "yyyy/MM/dd", "MM/dd");//06/05
            String endTime = DateUtil.getStringToString(timesEnd, "yyyy/MM/dd", "MM/dd");//06/05
            if (!StringUtil.isEmpty(timesStart) && timesStart.equals(timesEnd)) {
                cmlTime.setRemark(startTime, R.color.black_txt);
            } else {
                cmlTime.setRemark(startTime + " - " + endTime, R.color.black_txt);
            }
        }

        etDetail.setText(details.getDescription());
        String pictureUrls = details.getPictureUrls();
        // Stored URLs become Image items already marked as uploaded, so the submit check that
        // blocks unfinished uploads lets them through and their covers are sent back in
        // pictureUrls.
        if (!StringUtil.isEmpty(pictureUrls)) {
            String[] urls = pictureUrls.split(",");
            for (int i = 0; i < urls.length; i++) {
                Image image = new Image();
                image.setCover(urls[i]);
                image.setSuccess(true);
                data.add(image);
            }
            // setNewData hands the filled list to the adapter so the grid shows the stored
            // pictures before changeImgNum counts them.
            adapter.setNewData(data);
        }
        changeImgNum();
        // The contact flags and phones are stored before upDatePhoneUi runs, since it reads the
        // flags back through isPhone() and getIsSmallTalk() and takes the numbers from
        // details.getTel().
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        btnOk.setText("保存");

    }

    /**
     * Only "hitched_rzche" changes the layout: it hides the first waypoint row and the image grid
     * with its counter. "hitched_czren" and any other code keep everything visible.
     */
    private void initUi() {
        switch (modualsId) {
            case "hitched_czren":
                //车找人  全部显示
                break;
            case "hitched_rzche":
                //人找车  去掉途径地和图片
                cmlAreaWay1.setVisibility(View.GONE);
                recyclerImages.setVisibility(View.GONE);
                tvImgNum.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Sets up the image grid: the rotate animation with a linear interpolator is handed to the
     * adapter together with data and maxImg, and drag, click and delete handling are attached
     * before the adapter is set.
     */
    private void initRecyclerImages() {
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation,
                maxImg);
        // Three columns per row; nested scrolling is turned off for the grid.
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            // After a drag the upload-button entry is moved back to the end by adjacent swaps.
            // Example: [A, button, B, C] gives i = 1, swaps 1 and 2 then 2 and 3 to reach [A, B,
            // C, button], and notifyItemMoved(1, 3) updates the grid. Only the first button found
            // is moved, and a button already last is left alone.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                for (int i = 0; i < data.size(); i++) {
                    //上传按钮 的为 true
                    if (data.get(i).isUploadImage()) {
                        if (i != data.size() - 1) {
                            for (int index = i; index < data.size() - 1; index++) {
                                Collections.swap(data, index, index + 1);
                            }
                            adapter.notifyItemMoved(i, data.size() - 1);
                        }
                        break;
                    }
                }
            }
        };

        // The helper wires the adapter's drag support to the grid; a drag starts from an item's
        // iv_pic view.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image item, int position) {
                // The upload-button entry opens the picker; any other entry opens
                // ImgBrowseActivity with the whole list and the tapped position, animating from
                // the tapped view.
                if (data.get(position).isUploadImage()) {
                    //点击的是照片按钮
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
            public void onDelect(View view, Image item, int position) {
                // After removal the list must still end with an upload button. When its last entry
                // is an image, an empty button entry with path "" and progress 0 is appended so
                // the user can add again; a list that still ends in a button is left as is.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image img = new Image();
                    img.setPath("");
                    img.setUploadImage(true);
                    img.setProgress(0);
                    data.add(img);
                }
                // The whole grid is refreshed because a removal and a possible append both change
                // positions; the counter is updated after.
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
     * An empty top id marks the no-top choice and is shown grey; any real choice is shown black.
     * queryData uses the same id test to decide ifTop.
     */
    @Override
    protected void selectTop(Top top) {
        if (StringUtil.isEmpty(top.getId())) {
            //[未设置]
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        }
    }

    /**
     * The trailing upload button isn't counted. Example: five entries ending in the button show
     * 4张/9; nine images with no button show 9张/9.
     */
    @Override
    protected void changeImgNum() {
        //1/9
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText(data.size() - 1 + "张/" + maxImg);
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg);
        }
    }

    @Override
    protected void topHint() {
        //当前模块今日免费发布条数剩余10条，超出免费条数需要消耗50积分。
        String hint = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(getClickableHtml(Html.fromHtml(hint)));
        // The link movement method is what lets clickable spans in a TextView react to taps.
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        // 将TextView中的字符串设置成可点击状态
        tvTopHint.setVisibility(View.VISIBLE);
    }

    /**
     * The rule view and the title both take wfMode's title; the back arrow hides the keyboard for
     * its window before finishing.
     */
    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());

        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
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
     * Way row 1 carries an add icon and rows 2 to 5 a delete icon. All five arrow views go to
     * areaListener, which tells them apart by comparing view identity.
     */
    protected void initCml() {
        cmlAreaStart.init(0, "出发区域", "", "请选择区域", Gravity.LEFT);
        cmlAreaStart.showLine();
        cmlAreaEnd.init(0, "目的区域", "", "请选择区域", Gravity.LEFT);
        cmlAreaEnd.showLine();
        cmlAreaWay1.init(0, "途径      ", "", 0, "请选择途径地区", Gravity.LEFT, R.mipmap.ic_tianjia);
        cmlAreaWay2.init(0, "途径      ", "", 0, "请选择途径地区", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlAreaWay3.init(0, "途径      ", "", 0, "请选择途径地区", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlAreaWay4.init(0, "途径      ", "", 0, "请选择途径地区", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlAreaWay5.init(0, "途径      ", "", 0, "请选择途径地区", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlAreaWay1.showLine();
        cmlAreaWay2.showLine();
        cmlAreaWay3.showLine();
        cmlAreaWay4.showLine();
        cmlAreaWay5.showLine();
        cmlTime.init(0, "出发时间", "", "请选择出发时间", Gravity.LEFT);
        cmlTime.showLine();
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
        cmlAreaWay1.getIvArrows().setOnClickListener(areaListener);
        cmlAreaWay2.getIvArrows().setOnClickListener(areaListener);
        cmlAreaWay3.getIvArrows().setOnClickListener(areaListener);
        cmlAreaWay4.getIvArrows().setOnClickListener(areaListener);
        cmlAreaWay5.getIvArrows().setOnClickListener(areaListener);

    }


    /**
     * Row 1's arrow reveals the first hidden row among 2 to 5 in order, and with all four shown it
     * only shows a toast, so at most five waypoints exist. A delete arrow hides its row and clears
     * both its city and label, so that area drops out of halfway on submit.
     */
    private View.OnClickListener areaListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cmlAreaWay1.getIvArrows()) {
                //添加新地区 控制CustomMenuLayout 的显示
                if (cmlAreaWay2.getVisibility() == View.GONE) {
                    cmlAreaWay2.setVisibility(View.VISIBLE);
                } else if (cmlAreaWay3.getVisibility() == View.GONE) {
                    cmlAreaWay3.setVisibility(View.VISIBLE);
                } else if (cmlAreaWay4.getVisibility() == View.GONE) {
                    cmlAreaWay4.setVisibility(View.VISIBLE);
                } else if (cmlAreaWay5.getVisibility() == View.GONE) {
                    cmlAreaWay5.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多添加5个地区");
                }
            } else if (v == cmlAreaWay2.getIvArrows()) {
                cmlAreaWay2.setVisibility(View.GONE);
                selectCity2 = null;
                cmlAreaWay2.setRemark("");
            } else if (v == cmlAreaWay3.getIvArrows()) {
                cmlAreaWay3.setVisibility(View.GONE);
                selectCity3 = null;
                cmlAreaWay3.setRemark("");
            } else if (v == cmlAreaWay4.getIvArrows()) {
                cmlAreaWay4.setVisibility(View.GONE);
                selectCity4 = null;
                cmlAreaWay4.setRemark("");
            } else if (v == cmlAreaWay5.getIvArrows()) {
                cmlAreaWay5.setVisibility(View.GONE);
                selectCity5 = null;
                cmlAreaWay5.setRemark("");
            }

        }
    };


    /**
     * Each area row opens CityListActivity with a from code; the same code comes back in
     * PublishEvent and onRefrensh uses it to pick the field to fill, so the strings here and there
     * must match exactly.
     */
    @OnClick({R.id.btn_ok, R.id.cml_area_start, R.id.cml_area_end, R.id.cml_area_way1, R.id.cml_area_way2, R.id.cml_area_way3, R.id.cml_area_way4, R.id.cml_area_way5, R.id.cml_time, R.id.cml_top, R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData();
                break;
            case R.id.cml_area_start:
                //出发區域
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_start");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_end:
                //目的區域
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_end");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_way1:
                //途经區域1
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_way1");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_way2:
                //途经區域2
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_way2");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_way3:
                //途经區域3
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_way3");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_way4:
                //途经區域4
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_way4");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_area_way5:
                //途经區域5
                bundle = new Bundle();
                bundle.putString("from", "from_publish_carpool_way5");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_time:
                //时间
                String curDate = DateUtil.getCurrentDate("yyyy-MM-dd");
                // The popup opens on today's date in yyyy-MM-dd form with its default selection
                // applied.
                DatePopupWindow popupDrawUpDate = new DatePopupWindow(activity, curDate);
                popupDrawUpDate.setDefaultSelect();
                popupDrawUpDate.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dateInfos, int startSelectPosition, int startSelectChildPosition, int endSelectPosition, int endSelectChildPosition) {
                        String startDate = CalendarUtil.FormatDate(dateInfos.get(startSelectPosition).getList().get(startSelectChildPosition).getDate());
                        String endDate = startDate;
                        // An end child index of -1 means only one day was picked, so the end date
                        // stays equal to the start.
                        if (endSelectChildPosition != -1) {
                            endDate = CalendarUtil.FormatDate(dateInfos.get(endSelectPosition).getList().get(endSelectChildPosition).getDate());
                        }
                        LogUtil.i("日历-->结果:" + startSelectPosition + "--" + startSelectChildPosition + "--" + endSelectPosition + "--" + endSelectChildPosition + "--" + startDate + "--" + endDate);
                        // Each date is converted twice: yyyy/MM/dd values go into sectionTime and
                        // MM/dd values into the label.
                        String startTime = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "yyyy/MM/dd");//2019/06/05
                        String endTime = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "yyyy/MM/dd");//2019/06/05

                        String startTimeShow = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "MM/dd");//06/05
                        String endTimeShow = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "MM/dd");//06/05
                        // A single day stores one value and one label; a range stores start and
                        // end joined by a comma, the form initEdit splits when editing.
                        if (!StringUtil.isEmpty(startTime) && startTime.equals(endTime)) {
                            cmlTime.setRemark(startTimeShow, R.color.black_txt);
                            sectionTime = startTime;
                        } else {
                            cmlTime.setRemark(startTimeShow + " - " + endTimeShow, R.color.black_txt);
                            sectionTime = startTime + "," + endTime;
                        }

                    }
                });
                popupDrawUpDate.create(view);
                break;
            case R.id.cml_top:
                //置顶
                queryDataTop(cmlTop);
                break;
            case R.id.tvFinishPhone:
                //手机号 完成 按钮点击
                AppUtil.hideInput(this);
                break;
        }

    }

    /**
     * The button path always runs the cost check and sends no coupon.
     */
    private void queryData() {
        queryData(true, null, null);
    }

    /**
     * @param checkScore 是否需要先检查积分支付
     */
    private void queryData(boolean checkScore, String couponId, String moduleDiscount) {
        // Reads every input before validating; the waypoint labels are read, but halfway is built
        // from the city fields.
        String startingPlace = etStartAddress.getText().toString();
        String targetPlace = etEndAddress.getText().toString();
        String areaStart = cmlAreaStart.getRemark();
        String areaEnd = cmlAreaEnd.getRemark();
        String areaway1 = cmlAreaWay1.getRemark();
        String areaway2 = cmlAreaWay2.getRemark();
        String areaway3 = cmlAreaWay3.getRemark();
        String areaway4 = cmlAreaWay4.getRemark();
        String areaway5 = cmlAreaWay5.getRemark();
        String describe = etDetail.getText().toString();
        //联系人相关
        String phonesJoin = contactView.getPhonesData();

        //多手机号 + 微聊 处理
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }
        if (contactView.isFlagPhone()) {
            //开启了电话
            if (!contactView.isPhoneCorrect()) {
                ToastUtil.showLong(getActivity(), "请填写正确手机号码");
                return;
            }
            if (contactView.isPhoneCorrect() && StringUtils.isBlank(phonesJoin)) {
                ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
                return;
            }
        }

        // Both modules require the same fields: both addresses, both areas, a date and the
        // description. Waypoints and images are optional, and any other module code skips this
        // check.
        switch (modualsId) {
            case "hitched_czren":
                //车找人 必填项校验
                if (StringUtil.isEmpty(startingPlace) || StringUtil.isEmpty(targetPlace) ||
                        StringUtil.isEmpty(areaStart) || StringUtil.isEmpty(areaEnd) ||
                        StringUtil.isEmpty(sectionTime) || StringUtil.isEmpty(describe)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            case "hitched_rzche":
                //人找车 必填项校验
                if (StringUtil.isEmpty(startingPlace) || StringUtil.isEmpty(targetPlace) ||
                        StringUtil.isEmpty(areaStart) || StringUtil.isEmpty(areaEnd) ||
                        StringUtil.isEmpty(sectionTime) || StringUtil.isEmpty(describe)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            default:
                break;
        }

        // publishScoreInt is the publish cost, counted only when no free posts remain and the
        // score is numeric; topScoreInt is the chosen top's cost. Example: quantity "0" and score
        // "50" with no top give 50 and 0; quantity "3" with a top costing "20" gives 0 and 20.
        if (checkScore) {
            int publishScoreInt = 0;
            int topScoreInt = 0;
            if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore()) && Integer.parseInt(publishScore.getQuantity()) == 0) {
                publishScoreInt = Integer.parseInt(publishScore.getScore());
            }
            if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                topScoreInt = Integer.parseInt(selectTop.getTopScores());
            }
            // Either a used-up free quota or a paid top opens ScorePayActivity and stops here; the
            // actual submit comes back later through PayPublishEvent with checkScore false.
            if ((publishScore != null && Integer.parseInt(publishScore.getQuantity()) == 0) || topScoreInt > 0) {
                //免费条数为0时  需要调用传参统一处理
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishScoreInt);
                bundle.putInt("topScoreInt", topScoreInt);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                startActivity(ScorePayActivity.class, bundle);
                return;
            }
        }

        // Selected waypoint city ids are joined by commas in row order, skipping empty rows. With
        // rows 1 and 3 set the value is "id1,id3"; with none it stays empty.
        String halfway = "";
        if (selectCity1 != null) {
            halfway += selectCity1.getId();
        }
        if (selectCity2 != null) {
            if (StringUtil.isEmpty(halfway)) {
                halfway += selectCity2.getId();
            } else {
                halfway += ("," + selectCity2.getId());
            }
        }
        if (selectCity3 != null) {
            if (StringUtil.isEmpty(halfway)) {
                halfway += selectCity3.getId();
            } else {
                halfway += ("," + selectCity3.getId());
            }
        }
        if (selectCity4 != null) {
            if (StringUtil.isEmpty(halfway)) {
                halfway += selectCity4.getId();
            } else {
                halfway += ("," + selectCity4.getId());
            }
        }
        if (selectCity5 != null) {
            if (StringUtil.isEmpty(halfway)) {
                halfway += selectCity5.getId();
            } else {
                halfway += ("," + selectCity5.getId());
            }
        }

        Map<String, Object> json = new HashMap<>();
        json.put("description", describe);
        json.put("halfway", halfway);
        json.put("tel", phonesJoin);
        // Both flags are sent as the strings "true" or "false".
        json.put("isPhone", contactView.isFlagPhone() + "");
        json.put("isSmallTalk", contactView.isFlagWeChat() + "");
        // A new post sends id "0". An edit sends its id and userId and adds refresh only when
        // setting_type is null.
        if (details == null) {
            json.put("id", "0");
        } else {
            json.put("id", details.getId());
            json.put("userId", details.getUserId());
            if (setting_type == null) {
                //不代表重新上架
                json.put("refresh", true);
            }
        }

        // ifTop is "true" only for a top choice with a non-empty id, the same test selectTop uses
        // for its grey label.
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            json.put("ifTop", "true");
            json.put("ifTopId", selectTop.getId());
        } else {
            json.put("ifTop", "false");
        }
        String path = "";
        // Any entry that isn't the upload button and hasn't finished uploading stops the submit.
        // Non-empty covers are comma-joined in grid order, so the order left by dragging is the
        // order sent; covers a and b give "a,b".
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isUploadImage() && !data.get(i).isSuccess()) {
                //不上传按钮 并且 上传未成功
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }

            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!StringUtil.isEmpty(path))
                    path += ",";
                path += data.get(i).getCover();
            }
        }
        if (setting_type != null && setting_type.equals("up_publish")) {
            //个人中心编辑模式 同时 重新发布 模式(携带发布模块)
            json.put("flag", "1");
        }
        // Coupon fields appear only on the resubmit from PayPublishEvent; the button path passes
        // null.
        if (StringUtils.isNotBlank(couponId)) {
            json.put("discountCouponId", couponId);
            json.put("moduleDiscount", moduleDiscount);
        }
        json.put("pictureUrls", path);
        json.put("modulesCode", modualsId);
        json.put("sectionTime", sectionTime);
        if (selectCityStart != null) {
            json.put("startingArea", selectCityStart.getId());
        }
        json.put("startingPlace", startingPlace);
        json.put("targetPlace", targetPlace);
        if (selectCityEnd != null) {
            json.put("targetArea", selectCityEnd.getId());
        }
        json.put("sectionTime", sectionTime);

        String jsonData = new Gson().toJson(json);
        // The progress dialog shown here is closed in onFinish.
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, jsonData, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String errorNum, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                // A parsed result counts as success and shows a toast.
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        //刷新二级页面
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        String message_id = baseResultJson.getData().getId() + "";

                        if (!StringUtil.isEmpty(message_id)) {
                            //分享
                            String coverUrl = data.size() > 0 ? data.get(0).getCover() : "";
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + message_id + "&modulesCode=" + modualsId, coverUrl, startingPlace + "->" + targetPlace, describe, message_id, modualsId);

                        }
                    } else {
                        //刷新详情
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                    }
                    // Both the new-post and edit paths close the screen after success.
                    finish();

                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }


    /**
     * Codes match the from values sent in onViewClicked; the chosen city is stored for queryData
     * and its name shown in the row. Unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        switch (event.getCode()) {
            case "from_publish_carpool_start":
                selectCityStart = event.getCity();
                cmlAreaStart.setRemark(selectCityStart.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_end":
                selectCityEnd = event.getCity();
                cmlAreaEnd.setRemark(selectCityEnd.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_way1":
                selectCity1 = event.getCity();
                cmlAreaWay1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_way2":
                selectCity2 = event.getCity();
                cmlAreaWay2.setRemark(selectCity2.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_way3":
                selectCity3 = event.getCity();
                cmlAreaWay3.setRemark(selectCity3.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_way4":
                selectCity4 = event.getCity();
                cmlAreaWay4.setRemark(selectCity4.getStateCnName(), R.color.black_txt);
                break;
            case "from_publish_carpool_way5":
                selectCity5 = event.getCity();
                cmlAreaWay5.setRemark(selectCity5.getStateCnName(), R.color.black_txt);
                break;
        }
    }

    /**
     * The payment screen reports back with pay_publish; after a 300 ms delay posted through
     * tvImgNum the form is resubmitted with checkScore false plus the coupon id and discount, so
     * the cost check isn't repeated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            tvImgNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            }, 300);
        }
    }

    /**
     * A hideInput event closes the keyboard for this activity; other names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        switch (event.getName()) {
            case "hideInput":
                AppUtil.hideInput(this);
                break;
        }
    }

    @Override
    protected void select(View view, TypeClassify typeClassify, String text, String et) {

    }

    /**
     * Unregistering pairs with the registration in initContentView so the destroyed activity
     * receives no more events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取常用手机号
     */
    private void getHistoryPhones() {
        // Sends an empty map to fetch the user's common phones and last contact flags. Both the
        // error and success callbacks finish by calling upDatePhoneUi, so a new post gets its
        // contact area built either way.
        HashMap<String, String> map = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this,
                map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onError(String errorNum, String msg) {
                        // On failure both channels start switched off.
                        setSmallTalk(false);
                        setPhone(false);
                        upDatePhoneUi();

                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);
                        if (historyPhonesBean.getData() != null) {
                            String isPhone = historyPhonesBean.getData().isIsPhone();
                            String isSmallTalk = historyPhonesBean.getData().isIsSmallTalk();
                            List<String> commonlyUsedPhone = historyPhonesBean.getData().getCommonlyUsedPhone();
                            // At most 11 numbers are kept: the check runs before each append, so
                            // entries with i from 0 to 10 go in and the next one breaks the loop.
                            // Each number is followed by a comma, so two phones give "p1,p2,".
                            if (commonlyUsedPhone != null && commonlyUsedPhone.size() > 0) {
                                StringBuilder phones = new StringBuilder();
                                int i = 0;
                                for (String phone : commonlyUsedPhone) {
                                    if (i > 10) {
                                        break;
                                    }
                                    phones.append(phone + ",");
                                    i++;
                                }
                                setPhones(phones.toString());
                            }
                            // Phone is on when the server says "true", or when neither flag came
                            // back; WeChat is on only for an explicit "true". Example: both flags
                            // empty turn phone on and WeChat off; isPhone "false" with isSmallTalk
                            // "true" gives phone off and WeChat on.
                            if ((!TextUtils.isEmpty(isPhone) && isPhone.equals("true")) || (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk))) {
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
                            // A response without data leaves both channels off, as on an error.
                            setSmallTalk(false);
                            setPhone(false);
                        }

                        upDatePhoneUi();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
