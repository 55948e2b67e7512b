/*
 * Runs a two-step job-posting form for several recruit module ids, either creating a post or
 * editing the one held in details. Step one collects area, position, work type, title and
 * description. Step two collects pay, tax and contact options. The title arrow and the back key
 * both return from step two to step one. Submitting goes through inspectDataCorrect and then
 * queryData. queryData may first open a score payment screen, and it runs again without that check
 * when a PayPublishEvent arrives through EventBus. Focus listeners and a soft keyboard listener
 * share flag fields that decide when the floating tag bar and the phone bar appear. For
 * "recruit_cyzp" the screen also loads the verification state, which drives a banner and a timed
 * popup.
 */
package com.pridalix.wfus.activity.publish;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.approve.ApproveActivity;
import com.pridalix.wfus.activity.approve.ApproveAlreadyActivity;
import com.pridalix.wfus.activity.approve.ApprovePassActivity;
import com.pridalix.wfus.activity.approve.ApprovePayInfoActivity;
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.PublishJobDescAdapter;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.HistoryPhonesBean;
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
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.AmountView;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMarqueeView;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;
import com.pridalix.wfus.view.custom.TypeSelectView;
import com.pridalix.wfus.view.popupwindow.MesageSetPopup;
import com.pridalix.wfus.view.popupwindow.RestaurantApprovePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife. details, wfMode, modualsId, setting_type, user and the select*
 * values are used here but inherited rather than declared, so their setup happens before onInit's
 * later steps read them.
 */
public class PublishActivityRestaurant extends BasePublishActivity {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_position)
    CustomMenuNewLayout cmlPosition;
    @BindView(R.id.cml_type)
    TypeSelectView cmlType;
    @BindView(R.id.cml_pay)
    CustomMenuNewLayout cmlPay;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.cml_pay_time)
    CustomMenuLayout cmlPayTime;
    @BindView(R.id.cml_tax)
    TypeSelectView cmlTax;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.linearFloat)
    LinearLayout linearFloat;
    @BindView(R.id.rvFloat)
    RecyclerView rvFloat;
    @BindView(R.id.cml_car_distance)
    CustomMenuNewLayout cmlCarDistance;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_btn01)
    RadioButton radioBtn01;
    @BindView(R.id.radio_btn02)
    RadioButton radioBtn02;
    @BindView(R.id.radio_btn03)
    RadioButton radioBtn03;
    @BindView(R.id.ll_tow)
    LinearLayout ll_two;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tvLengthInfo)
    TextView tvLengthInfo;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.ll_bound)
    LinearLayout llBound;
    @BindView(R.id.iv_head)
    CustomMarqueeView iv_head;
    /**
     * Cached verification result. Once it is set, queryDataApprove reuses it instead of asking the
     * server again, and startCyrz does nothing while it is still null.
     */
    private Approve approve;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;

    /**
     * Holds the phone slots and the phone and chat switches. Validation reads them, and so does
     * the request body in queryData.
     */
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice. onDestroy removes the registration.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_restaurant);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void changeImgNum() {

    }

    /**
     * 职位描述快捷标签
     */
    private String[] tagData = {"工作内容", "岗位要求", "工作时间", "薪资待遇", "招聘优势"};
    /**
     * 软件盘状态监听
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        // Shows the tag bar only while the description has focus. Shows the phone bar only while a
        // phone slot has focus and there is at least one history phone. Checking for GONE first
        // skips relayout when the bar is already showing.
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            if (flagContentFocus) {
                if (linearFloat.getVisibility() == View.GONE) {
                    linearFloat.requestLayout();
                    linearFloat.setVisibility(View.VISIBLE);
                }
            }

            if (flagPhoneFocus) {
                if (linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }
            }
        }

        // Mirrors the open callback: hides whichever bar belongs to the focused field once the
        // keyboard goes away.
        @Override
        public void onSoftKeyboardClosed() {
            if (flagContentFocus) {
                if (linearFloat.getVisibility() == View.VISIBLE) {
                    linearFloat.requestLayout();
                    linearFloat.setVisibility(View.GONE);
                }
            }

            if (flagPhoneFocus) {
                if (linearFloatPhone.getVisibility() == View.VISIBLE) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Built with Arrays.asList over tagData, so it is fixed-size. A tag click uses the adapter
     * position directly as an index into it.
     */
    List<String> tagList;
    PublishJobDescAdapter publishJobDescAdapter;
    /**
     * Created lazily and only once inside upDatePhoneUi, the first time phone data is ready.
     */
    PublishPhoneAdapter publishPhoneAdapter;

    /**
     * Setup order matters. initCml attaches the radio listener before initEdit checks a radio
     * button, so that check also fills payCompany through the listener.
     */
    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();

        // The keyboard manager watches the root container. Its callbacks rely on the two focus
        // flags, which are kept current by the focus listeners below.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);

        initTitleView();
        initCml();
        initUi();

        // Only "recruit_cyzp" loads the verification state, with flag 0 so it only refreshes the
        // banner and popup. The same module id also preloads the work-type and tax choices.
        if ("recruit_cyzp".equals(modualsId)) {
            queryDataApprove(0);
            queryDataType(cmlType, wfMode.getTypeType());
            queryDataType(cmlTax, wfMode.getTypeTax());
        }

        // For a new post, the last city chosen for this module is restored from Hawk under
        // modualsId + "_cityName", for example "recruit_cyzp_cityName", and history phones are
        // fetched. For an edit, the form is filled from details instead.
        if (details == null) {
            if (!TextUtils.isEmpty((String) Hawk.get(modualsId + "_cityName"))) {
                cmlArea.setRemark((String) Hawk.get(modualsId + "_cityName"), R.color.black_txt);
            }

            getHistoryPhones();
        } else {
            initEdit();
        }
    }

    /**
     * Pay unit suffix: "/天", "/周", "/月" or empty. The radio group sets it. queryData appends it to
     * the pay text, and step two rejects a non-blank pay while it is empty.
     */
    private String payCompany = "";

    /**
     * 初始化编辑信息
     */
    private void initEdit() {
        // Copies the saved post into the form. The area, position and pay-time rows use the
        // inherited selections only when they are not null.
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());

        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }

        if (selectPosition != null) {
            cmlPosition.setRemark(selectPosition.getName(), R.color.black_txt);
        }

        // A null money value or "电议" turns on the pay row's select toggle, which leaves the pay
        // text blank. Otherwise the value is split on "/". For example, "3000-5000/月" fills
        // "3000-5000" and checks radioBtn03, because any unit other than 天 or 周 falls to the third
        // button. A value with no "/" fills the text and checks no unit.
        if (details.getMoney() != null && !"电议".equals(details.getMoney())) {
            String[] split = details.getMoney().split("/");
            if (split.length == 1) {
                cmlPay.setEt(details.getMoney());
            } else {
                cmlPay.setEt(split[0]);
                if (split[1].equals("天")) {
                    radioBtn01.setChecked(true);
                } else if (split[1].equals("周")) {
                    radioBtn02.setChecked(true);
                } else {
                    radioBtn03.setChecked(true);
                }
            }
            cmlPay.setTvSelectStatus(false);
        } else {
            cmlPay.setTvSelectStatus(true);
        }

        if (selectPayTime != null) {
            cmlPayTime.setRemark(selectPayTime.getName(), R.color.black_txt);
        }

        cmlCarDistance.setEt(details.getRangeOfDriving());

        // The stored head count must be an integer string. A blank value leaves the counter at its
        // default.
        if (StringUtils.isNotBlank(details.getNumberOfPeople())) {
            amountView.setAmount(Integer.parseInt(details.getNumberOfPeople()));
        }


        // Edits of a published post hide the pin-to-top row, which matches queryData skipping the
        // score check for "edit_publish".
        if (setting_type.equals("edit_publish")) {
            cmlTop.setVisibility(View.GONE);
        }
        // These inherited contact flags and phones must be set before upDatePhoneUi, because it
        // reads them back through isPhone, getIsSmallTalk and the phone list.
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());

        upDatePhoneUi();
        btnOk.setText("保存");
    }

    /**
     * Pushes the current phones and contact switches into contactView. Builds the history phone
     * bar once. Then replaces the phone focus listener on every call.
     */
    private void upDatePhoneUi() {
        if (details != null) {
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            // With no saved post, the history list is joined with commas, so ["a","b"] becomes
            // "a,b".
            contactView.setPhonesControl(TextUtils.join(",", getPhonesList()), isPhone(), getIsSmallTalk());
        }


        // The null check keeps repeated calls from adding a second SpaceDecoration and layout
        // manager to the same RecyclerView. Repeated decorations would stack their spacing.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            int space = DensityUtil.dipToPix(getActivity(), 2);
            rvFloatPhone.addItemDecoration(new SpaceDecoration(space, 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);

            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tapped history phone is written into whichever slot last gained focus, as
                    // recorded in focusPhoneIndex.
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }

        // Records which phone slot has focus so the keyboard callbacks and chip clicks target it.
        // Losing focus hides the phone bar even if the keyboard stays open.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean hasFocus, int index) {
                flagPhoneFocus = hasFocus;
                if (hasFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                } else if (!hasFocus) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                focusPhoneIndex = index;
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        // "recruit_cyzp" shows the car distance row and the bound area. The other five listed ids
        // hide those, plus the unit radios and the pay-time row. Any other id keeps the layout
        // defaults. The pay text watcher can still show the radios again once pay is typed.
        switch (modualsId) {
            case "recruit_cyzp":
                cmlCarDistance.setVisibility(View.VISIBLE);
                llBound.setVisibility(View.VISIBLE);
                break;
            case "recruit_mjzp":
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
            case "recruit_qtzp":
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
            case "recruit_wzzp":
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
            case "recruit_ammr":
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
            case "recruit_xyzp":
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Receives a choice from the inherited type popup. The view id decides which row shows the
     * chosen name. Ids other than the pay-time and position rows are ignored.
     */
    @Override
    protected void select(View viewFrom, TypeClassify data, String id, String imageUrl) {
        switch (viewFrom.getId()) {
            case R.id.cml_pay_time:
                cmlPayTime.setRemark(data.getName(), R.color.black_txt);
                break;
            case R.id.cml_position:
                cmlPosition.setRemark(data.getName(), R.color.black_txt);
                break;
            default:
                break;
        }
    }

    /**
     * A Top with an empty id is the "no pin" choice: its label is drawn grey, and queryData sends
     * ifTop "false" for it.
     */
    @Override
    protected void selectTop(Top data) {
        if (StringUtil.isEmpty(data.getId())) {
            cmlTop.setRemark(data.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(data.getShowname(), R.color.black_txt);
        }
    }

    /**
     * The img src carries a drawable resource id as text, and the ImageGetter parses it back into
     * an int. Bounds are set to the intrinsic size because a Drawable starts with empty bounds and
     * would otherwise draw nothing inside the text.
     */
    @Override
    protected void topHint() {
        String content = "<img src='" + R.mipmap.ic_free_quota_tip + "'> 当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(Html.fromHtml(content, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int pic = Integer.parseInt(source);
                Drawable drawable = getActivity().getResources().getDrawable(pic, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));

        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    /**
     * The left arrow follows the same step rule as onKeyDown. On step two it returns to the first
     * panel. On step one it closes the screen. Both paths hide the keyboard first.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        customRuleView.setHintMsg(wfMode.getTitle());

        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 2) {
                    step = 1;
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    hideKeyboard(v.getWindowToken());
                } else {
                    hideKeyboard(v.getWindowToken());
                    finish();
                }
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Bar of history phones shown above the keyboard while a phone slot has focus.
     */
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;

    /**
     * Written by the focus listeners and read by the keyboard callbacks. This way a bar reappears
     * with the keyboard only for the field that owns focus.
     */
    private boolean flagContentFocus, flagPhoneFocus;
    /**
     * Index of the phone slot that last reported focus. Chip clicks fill this slot.
     */
    private int focusPhoneIndex;

    /**
     * 初始化自定义控件
     */
    protected void initCml() {
        canEditTextScroll(etContentPublish);
        // Gaining focus while the tag bar is hidden shows it. Every other focus change, including
        // regaining focus while it already shows, hides it.
        etContentPublish.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                flagContentFocus = hasFocus;
                if (hasFocus && linearFloat.getVisibility() == View.GONE) {
                    linearFloat.requestLayout();
                    linearFloat.setVisibility(View.VISIBLE);
                } else {
                    linearFloat.requestLayout();
                    linearFloat.setVisibility(View.GONE);
                }
            }
        });

        cmlTitle.init(0, "招聘标题      ", "请填写招聘标题，如：诚招中餐炒锅", 40, 0);
        cmlArea.init(0, "工作区域      ", "", "请选择", Gravity.LEFT);
        cmlPosition.init(0, "职位类型      ", "", "请选择", Gravity.LEFT);

        cmlPay.init(0, "职位薪酬      ", "填写薪酬范围", 11, 0);
        cmlPay.setVisableTvSelect(true);
        cmlPayTime.init(0, "发薪", "", "选择发薪周新", Gravity.LEFT);
        cmlPayTime.setVisibility(View.GONE);
        cmlCarDistance.init(0, "车程（选填）", "如:离纽约4小时", 30, 0);

        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);

        // Only digits and "-" can be typed, so pay is a number or a range such as "3000-5000". The
        // unit comes from the radios, never from the text. setMaxEms limits the field's width in
        // ems, not its character count.
        cmlPay.getEt().setKeyListener(DigitsKeyListener.getInstance("1234567890-"));
        int MAX = 9;
        cmlPay.getEt().setMaxEms(MAX);
        cmlPay.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The unit radios stay visible only while the pay text is not blank. This pairs with
            // the step-two rule that non-blank pay needs a unit.
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNotBlank(editable)) {
                    radio_group.setVisibility(View.VISIBLE);
                } else {
                    radio_group.setVisibility(View.GONE);
                }
            }
        });
        // Sets payCompany and highlights the chosen unit. The default branch covers a cleared
        // group, whose checked id is -1, and resets the unit to empty.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_btn01:
                        payCompany = "/天";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_72C031));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case R.id.radio_btn02:
                        payCompany = "/周";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_72C031));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    case R.id.radio_btn03:
                        payCompany = "/月";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_72C031));
                        break;
                    default:
                        payCompany = "";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                }
            }
        });
        // Shows the running length over 1000, for example "12/1000" after twelve characters. This
        // watcher only displays the count and does not cut the text.
        etContentPublish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvLengthInfo.setText(editable.toString().length() + "/1000");
            }
        });

        tagList = Arrays.asList(tagData);
        publishJobDescAdapter = new PublishJobDescAdapter(R.layout.item_publish_job_desc, tagList);
        rvFloat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        int space = DensityUtil.dipToPix(getActivity(), 2);
        rvFloat.addItemDecoration(new SpaceDecoration(space, 0, false));
        rvFloat.setAdapter(publishJobDescAdapter);

        // Appends the tapped tag followed by "：", on a new line unless the box is empty. For
        // example, "abc" plus tag 0 gives "abc\n工作内容：". The cursor is then moved to the end
        // because setText puts it back at the start.
        publishJobDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentBefore = etContentPublish.getText().toString();
                if (contentBefore.length() == 0) {
                    etContentPublish.setText(tagList.get(position) + "：");
                } else {
                    etContentPublish.setText(contentBefore + "\n" + tagList.get(position) + "：");
                }
                etContentPublish.setSelection(etContentPublish.getText().toString().length());
            }
        });
    }

    /** 点击事件 */
    @OnClick({R.id.btn_ok, R.id.tvFinish, R.id.tvFinishPhone, R.id.btn_next, R.id.cml_area, R.id.cml_position, R.id.cml_pay_time, R.id.cml_top, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Validates the step-one fields only, because step is still 1 here. Then it swaps
            // panels, hides the tag bar and keyboard, and scrolls the form to the top for step
            // two.
            case R.id.btn_next://下一步
                if (inspectDataCorrect(step)) {
                    linearFloat.setVisibility(View.GONE);
                    AppUtil.hideInput(this);
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    step = 2;
                    scrollView.scrollTo(0, 0);
                }
                break;
            case R.id.btn_ok:
                // Validates against the current step, then submits with the score check on. The
                // submit may stop at the payment screen and resume through the PayPublishEvent
                // handler.
                if (inspectDataCorrect(step)) {
                    queryData(true, null, null);
                }
                break;
            case R.id.tvFinish:
            case R.id.tvFinishPhone:
                AppUtil.hideInput(this);
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;
            // Opens the city list at level 4. The chosen city comes back as a PublishEvent with
            // code "city".
            case R.id.cml_area:// 地区
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.iv_head:
                startCyrz();
                break;
            case R.id.cml_position:// 职位
                // Requests the position list the first time. After that, a loaded typePosition is
                // shown directly in a popup. The pay-time case below follows the same rule.
                if (typePosition == null) {
                    queryDataType(view, llContainer, wfMode.getTypePosition());
                } else {
                    showPopupWindow(cmlPosition, llContainer, typePosition, wfMode.getTypePosition());
                }
                break;
            case R.id.cml_pay_time:// 发薪周期
                if (typePayTime == null) {
                    queryDataType(view, llContainer, wfMode.getTypePayTime());
                } else {
                    showPopupWindow(cmlPayTime, llContainer, typePayTime, wfMode.getTypePayTime());
                }
                break;
            case R.id.cml_tax:// 报税
                if (typeTax == null) {
                    queryDataType(view, llContainer, wfMode.getTypeTax());
                } else {
                    showPopupWindow(cmlTax, llContainer, typeTax, wfMode.getTypePayTime());
                }
                break;
            default:
                break;
        }
    }

    /** 校验输入数据 */
    private boolean inspectDataCorrect(int step) {
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        String area = cmlArea.getRemark();
        String position = cmlPosition.getRemark();
        String type = cmlType.getSelectTypeDataId();
        String pay = cmlPay.getEtContent();
        String tax = cmlTax.getSelectTypeDataId();
        cmlPayTime.getRemark();
        cmlCarDistance.getEtContent();
        String userPhone = contactView.getPhonesData();

        // Step one checks, in order, area, position, work type, title and description, and stops
        // at the first blank with a toast. A blank work type also triggers a reload of the type
        // choices so a retry can succeed.
        if (step == 1) {
            if (StringUtils.isBlank(area)) {
                ToastUtil.showShort(activity, "请选择工作区域");
                return false;
            }
            if (StringUtils.isBlank(position)) {
                ToastUtil.showShort(activity, "请选择职位类型");
                return false;
            }
            if (StringUtils.isBlank(type)) {
                queryDataType(cmlType, wfMode.getTypeType());
                ToastUtil.showShort(activity, "招聘类型不能为空,请重试");
                return false;
            }
            if (StringUtils.isBlank(title)) {
                ToastUtil.showShort(activity, "请填写招聘标题");
                return false;
            }
            if (StringUtils.isBlank(content)) {
                ToastUtil.showShort(activity, "请填写职位描述");
                return false;
            }
        } else if (step == 2) {
            // Pay may be blank only while the pay row's select toggle is on. That toggle also
            // keeps money out of the request.
            if (StringUtils.isBlank(pay) && !cmlPay.getTvSelectStatus()) {
                ToastUtil.showShort(activity, "请填写薪资");
                return false;
            }

            if (StringUtils.isBlank(tax)) {
                ToastUtil.showShort(activity, "请点击选择报税");
                return false;
            }


            // At least one way to be reached is required. When phone contact is on, the slots must
            // pass isPhoneCorrect and must not all be blank.
            if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
                ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
                return false;
            }

            if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
                ToastUtil.showLong(getActivity(), "请填写正确手机号码");
                return false;
            }

            if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(userPhone)) {
                ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
                return false;
            }

            // For example, pay "3000" with no unit picked fails here, because payCompany is still
            // empty.
            if (StringUtils.isNotBlank(pay) && StringUtils.isBlank(payCompany)) {
                ToastUtil.showShort(activity, "请选择薪资单位");
                return false;
            }

            // This check does not look at the phone switch, so the slots must pass isPhoneCorrect
            // even when phone contact is off.
            if (!contactView.isPhoneCorrect()) {
                ToastUtil.showShort(activity, "请填写正确手机号码");
                return false;
            }

            // Only edits check this. The new head count must be above the number already bound.
            // With getIsBindingNumber "3", the count must be at least 4.
            if (details != null && amountView.getAmount() <= Integer.valueOf(details.getIsBindingNumber())) {
                ToastUtil.showShort(activity, "招聘人数不能小于等于已招到的人数");
                return false;
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            cmlTax.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            }, 300);
        }
    }

    /**
     * 接口请求
     */
    private void queryDataApprove(final int flag) {
        // A logged-out user is sent to login, and no state is loaded.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (approve != null) {
            setApprove(flag);


            return;
        }

        Map<String, String> paramsj = new HashMap<>();
        showDialog();
        // Fetches the state with a GET to APPROVE_STATE plus the user id. The data field arrives
        // as a string and is parsed into Approve before the finishing check. That way the cache is
        // filled even if the screen has closed.
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), getActivity(), paramsj, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String responseBody = response.body().data;
                approve = ParseUtil.parseNet(responseBody, new TypeToken<ResponseBean<Approve>>() {
                });

                if (activity == null || activity.isFinishing()) return;
                setApprove(flag);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Flag 0 only refreshes the banner and popup. Any other flag routes by status: "2" and "3"
     * show dialogs, "4" opens the verification form, "6" opens the passed page, "1" does nothing,
     * and "5" or an unknown status opens the web certification page.
     */
    private void setApprove(int flag) {
        if (flag == 0) {
            refreshApproveData(approve);
        } else {
            switch (approve.getAuthenticationStatus()) {
                case "1":
                    break;
                case "2":
                    ApproveUtil.showApproveRestartDialog((BaseActivity) activity);
                    break;
                case "3":
                    ApproveUtil.showApproveOverdueDialog(activity);
                    break;
                case "4":
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("approve", approve);
                    startActivity(ApproveActivity.class, bundle);
                    break;
                case "6":
                    //已通过认证
                    startActivity(ApprovePassActivity.class);
                    break;
                case "5":
                default:
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_RESTAURANTCERTIFICATION);
                    break;
            }
        }
    }

    /**
     * The marquee header is shown only for status "5" and hidden for every other status. The popup
     * check then runs for every non-null state.
     */
    private void refreshApproveData(Approve data) {
        if (activity != null && !activity.isFinishing()) {
            if (data != null) {
                String authenticationStatus = data.getAuthenticationStatus();
                switch (authenticationStatus) {
                    case "5":
                        iv_head.setVerifyStatus(data.getAuthenticationStatus());
                        iv_head.setVisibility(View.VISIBLE);
                        break;
                    default:
                        iv_head.setVisibility(View.GONE);
                        break;
                }

                showApprovePopup(data);
            }
        }
    }

    //认证状态弹窗
    private void showApprovePopup(final Approve data) {
        // Only statuses "3", "5", "7", "8" and "9" can show the popup. Any other status returns
        // before the time check.
        switch (data.getAuthenticationStatus()) {
            case "3":
            case "5":
            case "7":
            case "8":
            case "9":
                break;
            default:
                return;
        }

        // 如果时间为空，直接按格式显示弹窗，不为空需要判断两次时间差值是否大于 3 天
        if (Hawk.get("restaurant_approve_popup_visable_time") != null) {
            // Both times are millisecond values that go through a string and back to long. The
            // popup is skipped while DateUtil.dayDiffDay reports fewer than 3 days since the
            // stored time.
            String approveTime = Calendar.getInstance().getTimeInMillis() + "";
            long approveTimeL = Long.parseLong(approveTime);

            String lastTime = Hawk.get("restaurant_approve_popup_visable_time") + "";
            long lastTimeL = Long.parseLong(lastTime);

            long days = DateUtil.dayDiffDay(approveTimeL, lastTimeL);
            if (days < 3) {
                return;
            }
        }


        // A click routes by status. "3" opens ApproveAlreadyActivity. "5" and "7" open the web
        // certification page with a status query. "8" opens ApproveActivity. "9" opens
        // ApprovePayInfoActivity. Approve travels as the "approve" extra, the same key used with
        // putSerializable above.
        RestaurantApprovePopup specificRulePopup = new RestaurantApprovePopup(getActivity());
        specificRulePopup.setOnPopupItemClickListener(new MesageSetPopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view) {
                Intent intent = new Intent();

                if ("3".equals(data.getAuthenticationStatus())) {
                    intent.setClass(activity, ApproveAlreadyActivity.class);
                    intent.putExtra("approve", data);
                    activity.startActivity(intent);
                } else if ("5".equals(data.getAuthenticationStatus())) {

                    WfUtil.toMyWeb(activity, ApiConstant.WEB_RESTAURANTCERTIFICATION + "?status=" + data.getAuthenticationStatus());
                } else if ("7".equals(data.getAuthenticationStatus())) {

                    WfUtil.toMyWeb(activity, ApiConstant.WEB_RESTAURANTCERTIFICATION + "?status=" + data.getAuthenticationStatus());
                } else if ("8".equals(data.getAuthenticationStatus())) {
                    intent.setClass(activity, ApproveActivity.class);
                    intent.putExtra("approve", data);
                    activity.startActivity(intent);
                } else if ("9".equals(data.getAuthenticationStatus())) {
                    intent.setClass(activity, ApprovePayInfoActivity.class);
                    intent.putExtra("approve", data);
                    activity.startActivity(intent);
                }
            }
        });
        // The popup is built on the activity at the top of ActivityStackManager's stack, not
        // necessarily this one, and it is destroyed when dismissed.
        new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true).asCustom(specificRulePopup).show();
    }

    private void startCyrz() {
        if (approve == null) return;

        WfUtil.approveAuthenticationStatus(getActivity(), approve);
    }


    /**
     * Gathers the form values, applies the score check, then builds a JSON body of string pairs
     * and posts it to the module's publish API.
     */
    private void queryData(boolean flagCheck, String couponId, String moduleDiscount) {
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        cmlArea.getRemark();
        cmlPosition.getRemark();
        String type = cmlType.getSelectTypeDataId();
        String pay = cmlPay.getEtContent();
        cmlPayTime.getRemark();
        String tax = cmlTax.getSelectTypeDataId();
        String distance = cmlCarDistance.getEtContent();

        LogUtil.i("发布-->" + content);

        // Any typed unit is stripped before the picked one is added. For example, "3000/月" with
        // payCompany "/天" becomes "3000/天". An empty payCompany leaves the bare number.
        pay = pay.replace("/天", "").replace("/周", "").replace("/月", "") + payCompany;


        // The score check runs only on a user submit, and never for "edit_publish".
        if (flagCheck && !"edit_publish".equals(setting_type)) {
            int publishScoreInt = 0, topScoreInt = 0;
            // The publish fee counts only when gratis is "false", no free quota remains and the
            // score is numeric. For example, score "5", gratis "false" and quantity "0" give 5.
            if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore())) {
                if ("false".equals(publishScore.getGratis()) && Integer.parseInt(publishScore.getQuantity()) == 0) {
                    publishScoreInt = Integer.parseInt(publishScore.getScore());
                }
            }

            if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                topScoreInt = Integer.parseInt(selectTop.getTopScores());
            }

            // By operator precedence this reads as (publishScore set and quantity 0) or a publish
            // fee or a top fee. In any of those cases the payment screen opens with moduleDiscount
            // fixed at "1", and submission stops until the pay event returns.
            if (publishScore != null && Integer.parseInt(publishScore.getQuantity()) == 0 || publishScoreInt > 0 || topScoreInt > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishScoreInt);
                bundle.putInt("topScoreInt", topScoreInt);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));

                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);

                return;
            }
        }

        Map<String, String> params = new HashMap<>();

        // A new post is sent with id "0". An edit sends the existing id and its owner id.
        if (details == null) {
            params.put("id", "0");
        } else {
            params.put("id", details.getId());
            params.put("userId", details.getUserId());
        }

        // selectCity1 wins over a city id saved in Hawk for this module. Both are written together
        // in the city event below.
        String cityId = (String) Hawk.get(modualsId + "_cityId");
        if (selectCity1 != null) {
            params.put("citiesId", selectCity1.getId());
        } else {
            if (!TextUtils.isEmpty(cityId)) {
                params.put("citiesId", cityId);
            }
        }

        // Only "recruit_cyzp" sends the counter value. Every other module sends "1".
        if ("recruit_cyzp".equals(modualsId)) {
            params.put("numberOfPeople", amountView.getAmount() + "");
        } else {
            params.put("numberOfPeople", "1");
        }

        if (!StringUtil.isEmpty(tax)) {
            params.put("ifTax", tax);
        }

        // Pinning is requested only for a Top with a non-empty id, which matches the grey "no pin"
        // choice in selectTop.
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            params.put("ifTop", "true");
            params.put("ifTopId", selectTop.getId());
        } else {
            params.put("ifTop", "false");
        }

        // "up_publish" is marked with flag "1". Other setting types send no flag.
        if (setting_type != null && setting_type.equals("up_publish")) {
            params.put("flag", "1");
        }

        // The coupon pair is present only on the resumed call from the pay event. The user-submit
        // path passes null.
        if (StringUtils.isNotBlank(couponId)) {
            params.put("discountCouponId", couponId);
            params.put("moduleDiscount", moduleDiscount);
        }

        params.put("description", content);

        params.put("modulesCode", modualsId);
        // With the select toggle on, money is left out entirely rather than sent blank.
        if (!cmlPay.getTvSelectStatus()) {
            params.put("money", pay);
        }
        if (selectPayTime != null)
            params.put("payrollWay", selectPayTime.getId());
        if (selectPosition != null)
            params.put("positionId", selectPosition.getId());
        params.put("rangeOfDriving", distance);
        params.put("title", title);
        params.put("workWay", type);
        params.put("tel", contactView.getPhonesData());
        params.put("isPhone", contactView.isFlagPhone() + "");
        params.put("isSmallTalk", contactView.isFlagWeChat() + "");
        if ("from_my_publish".equals(from)) {
            params.put("refresh", "true");
        }
        LogUtil.i("select-->type2222:" + type + "--" + selectType);
        // The whole map goes as one JSON body serialized by Gson, and the loading dialog covers
        // the request until onFinish.
        String jsonParam = new Gson().toJson(params);
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, jsonParam, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String errorCode, String message) {

            }

            @Override
            public void onSuccess(String responseBody) {
                LogUtil.d("OkGoUtil---------method post-------------------餐饮招聘提交");
                final BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(responseBody, BaseResultJson.class);
                // For a new post, the home list is refreshed, and the share page opens and the
                // screen closes only when the returned id is not empty. For an edit, a "重新上架"
                // event is posted with a list position or a detail code, depending on
                // inShelfPosition. Otherwise a plain refresh event is posted, and the screen
                // closes.
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        id = baseResultJson.getData().getId() + "";
                        if (!StringUtil.isEmpty(id)) {
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId, "", title, content, id, modualsId);
                            finish();
                        }
                    } else {
                        if (setting_type != null && setting_type.equals("edit_publish") && isFull) {
                            if (inShelfPosition != -1) {
                                EventBus.getDefault().post(new DetailEvent("inShelf", "重新上架", inShelfPosition));
                            } else {
                                EventBus.getDefault().post(new DetailEvent("inShelfDetail", "重新上架", inShelfPosition));
                            }
                        } else {
                            EventBus.getDefault().post(new DetailEvent("refresh"));
                        }
                        finish();
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        if ("city".equals(event.getCode())) {
            selectCity1 = event.getCity();
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
            Hawk.put(modualsId + "_cityName", selectCity1.getStateCnName());
            Hawk.put(modualsId + "_cityId", selectCity1.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        String type = event.getName();
        switch (type) {
            case "hideInput":
                //隐藏pop输入框
                AppUtil.hideInput(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the EventBus registration made in initContentView so events stop reaching a
        // destroyed screen.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Current form step, either 1 or 2. It decides which panel is visible, what inspectDataCorrect
     * checks and what back does.
     */
    private int step = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on step two only swaps panels. Unlike the title arrow, it does not hide the
        // keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step == 1) {
                finish();
            } else {
                step = 1;
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
            }
            return true;
        }
        // Only back is consumed here. Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Full history list from the last load, refreshed on each success, including numbers beyond
     * those passed to setPhones.
     */
    List<String> realUsedPhone = new ArrayList<>();

    /**
     * Loads the user's common phones and contact switches for a new post. It ends with
     * upDatePhoneUi on success or error, so the phone UI is built either way.
     */
    private void getHistoryPhones() {
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, PublishActivityRestaurant.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String responseBody) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(responseBody, HistoryPhonesBean.class);
                if (historyPhonesBean.getData() != null) {
                    String isPhone = historyPhonesBean.getData().isIsPhone();
                    String isSmallTalk = historyPhonesBean.getData().isIsSmallTalk();
                    List<String> commonlyUsedPhone = historyPhonesBean.getData().getCommonlyUsedPhone();
                    realUsedPhone.clear();
                    if (commonlyUsedPhone != null) {
                        realUsedPhone.addAll(commonlyUsedPhone);
                    }
                    // Joins the numbers with a trailing comma, so ["a","b"] becomes "a,b,". At
                    // most 11 numbers are kept, because the break fires only once i reaches 11.
                    if (commonlyUsedPhone != null && commonlyUsedPhone.size() > 0) {
                        StringBuilder stringBuffer = new StringBuilder();
                        int i = 0;
                        for (String word : commonlyUsedPhone) {
                            if (i > 10) {
                                break;
                            }
                            stringBuffer.append(word + ",");
                            i++;
                        }
                        setPhones(stringBuffer.toString());
                    }
                    // Phone contact is on when isPhone is "true", or when both flags are empty.
                    // For example, isPhone "" and isSmallTalk "" turns phone on. Chat is on only
                    // for an explicit "true".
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
                    // A response with no data turns both contact switches off before the UI
                    // update.
                    setSmallTalk(false);
                    setPhone(false);
                }

                upDatePhoneUi();
            }

            @Override
            public void onError(String errorCode, String message) {
                // A failed load also turns both switches off, and validation will then ask the
                // user to enable at least one.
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
