/*
 * Builds and submits a recruitment post form, either blank for a new post or filled from the
 * existing post in details for editing. onInit wires the keyboard listener, title bar, form rows
 * and per-module visibility, then either restores the cached city and fetches saved phone numbers
 * or copies the existing post into the fields. The submit button runs queryData, which validates
 * the inputs, may divert to ScorePayActivity when points are due, and otherwise posts a JSON map
 * to the module's publish endpoint. EventBus events, registered in initContentView and
 * unregistered in onDestroy, feed back the chosen city, the payment result, approval refreshes and
 * share completion. The saved-number strip above the keyboard is shown or hidden by both phone
 * focus and keyboard state, which share flagPhoneFocus.
 */
package com.pridalix.wfus.activity.publish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.approve.ApproveActivity;
import com.pridalix.wfus.activity.approve.ApprovePassActivity;
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.CommnuityEvent;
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
import com.pridalix.wfus.view.AmountView;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;
import com.pridalix.wfus.view.custom.TypeSelectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields used here without a declaration, such as modualsId, wfMode, details, selectCity1,
 * selectPosition, selectPayTime, publishScore, selectTop, setting_type and id, are inherited from
 * the base publish activity.
 */
public class PublishActivity1 extends BasePublishActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_position)
    CustomMenuNewLayout cmlPosition;
    /**
     * cmlType and cmlTax are filled by queryDataType in onInit when the module id contains
     * "recruit". Their selected ids are sent as workWay and ifTax on submit, and a blank tax id
     * blocks submission.
     */
    @BindView(R.id.cml_type)
    TypeSelectView cmlType;
    @BindView(R.id.cml_pay)
    CustomMenuNewLayout cmlPay;
    @BindView(R.id.cml_pay_time)
    CustomMenuNewLayout cmlPayTime;
    @BindView(R.id.cml_car_distance)
    CustomMenuNewLayout cmlCarDistance;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    /**
     * Holds the phone numbers and the phone and chat switches. queryData reads the joined numbers,
     * both switch states and the number check from it.
     */
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.cml_tax)
    TypeSelectView cmlTax;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    /**
     * Created once, by the first upDatePhoneUi call, with that call's getPhonesList() result.
     * Later calls do not build or rebind it.
     */
    PublishPhoneAdapter publishPhoneAdapter;
    /**
     * Index of the phone input that last gained focus. A number tapped in the strip is written
     * into this input, and the index is kept after focus is lost.
     */
    private int focusPhoneIndex;
    /**
     * True while a phone input has focus. The keyboard listener checks it so that only phone
     * inputs toggle the number strip.
     */
    private boolean flagPhoneFocus;
    /**
     * Cached approval state. Once it is set, queryDataApprove reuses it and makes no further
     * request.
     */
    private Approve approve;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_bound)
    LinearLayout llBound;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_btn01)
    RadioButton radioBtn01;
    @BindView(R.id.radio_btn02)
    RadioButton radioBtn02;
    @BindView(R.id.radio_btn03)
    RadioButton radioBtn03;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    /**
     * Root layout, watched for keyboard height changes and passed as the anchor when option popups
     * are shown.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected void initContentView() {
        // Registration happens while the view is created, so subscribers can receive events from
        // then on. The isRegistered guard avoids the exception EventBus throws when the same
        // subscriber is registered twice.
        setContentView(R.layout.activity_publish1);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        // Base setup runs before any view is initialised. The steps below read inherited state
        // such as wfMode, modualsId and details, none of which is assigned in this class.
        super.onInit();
        // The keyboard manager watches llContainer. Its listener acts only while flagPhoneFocus is
        // true.
        new SoftKeyBroadManager(llContainer).addSoftKeyboardStateListener(softKeyboardStateListener);
        initTitleView();
        initCml();
        initUi();
        // contains("recruit") matches every id that initUi and queryData handle. These two
        // selector lists load up front, while position and pay time load only on the first tap.
        if (modualsId.contains("recruit")) {
            queryDataType(cmlType, wfMode.getTypeType());
            queryDataType(cmlTax, wfMode.getTypeTax());
        }
        // A null details means a new post. The last city name cached for this module by the city
        // event is restored, and saved numbers are fetched. Both callbacks of that request end in
        // upDatePhoneUi. In edit mode initEdit fills the form and calls upDatePhoneUi itself.
        if (details == null) {
            if (!TextUtils.isEmpty((String) Hawk.get(modualsId + "_cityName"))) {
                cmlArea.setRemark((String) Hawk.get(modualsId + "_cityName"), R.color.black_txt);
            }
            getHistoryPhones();
        } else {
            initEdit();
        }
        // Only the cyzp module loads its approval status on open. Passing 0 only updates the badge
        // and the bound row, with no navigation.
        if ("recruit_cyzp".equals(modualsId)) {
            queryDataApprove(0);
        }
    }

    /**
     * Copies the post being edited into the form. Picker-backed rows (city, position, pay time)
     * show the names of selectCity1, selectPosition and selectPayTime, which this method reads but
     * does not assign.
     */
    private void initEdit() {
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());
        if (selectCity1 != null)
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        if (selectPosition != null)
            cmlPosition.setRemark(selectPosition.getName(), R.color.black_txt);
        // A null money value or the 电议 marker turns on the pay row's select toggle instead of
        // filling a number. Otherwise "3000/月" splits into "3000" and "月": the number goes into
        // the field and the unit checks a radio button, whose listener sets payCompany to "/月". A
        // value with no slash goes in whole with no unit checked. Any unit other than 天 or 周
        // checks the month button.
        if (details.getMoney() == null || "电议".equals(details.getMoney())) {
            cmlPay.setTvSelectStatus(true);
        } else {
            String[] s = details.getMoney().split("/");
            if (s.length == 1) {
                // Setting the pay text also fires the pay TextWatcher, which makes the unit radio
                // group visible.
                cmlPay.setEt(details.getMoney());
            } else {
                cmlPay.setEt(s[0]);
                if (s[1].equals("天")) {
                    radioBtn01.setChecked(true);
                } else if (s[1].equals("周")) {
                    radioBtn02.setChecked(true);
                } else {
                    radioBtn03.setChecked(true);
                }
            }
        }
        if (selectPayTime != null)
            cmlPayTime.setRemark(selectPayTime.getName(), R.color.black_txt);
        cmlCarDistance.setEt(details.getRangeOfDriving());
        // The value must be a plain integer string for parseInt. A blank value leaves the counter
        // at its default.
        if (StringUtils.isNotBlank(details.getNumberOfPeople()))
            amountView.setAmount(Integer.parseInt(details.getNumberOfPeople()));
        // Only the edit_publish mode hides the top-up row and the function block. setting_type is
        // dereferenced here, so it must be set whenever details is present.
        if (setting_type.equals("edit_publish")) {
            cmlTop.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        }
        // The contact flags and numbers are stored first, so upDatePhoneUi can read them back
        // through isPhone() and getIsSmallTalk().
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        // The submit button reads as save while editing. queryData still decides between create
        // and update by whether details is null.
        btnOk.setText("保存");
    }

    /**
     * Pushes the current numbers and switches into contactView, builds the saved-number strip
     * once, and installs the focus listener that shows and hides the strip.
     */
    private void upDatePhoneUi() {
        if (details != null) {
            // For a new post the contact view starts with an empty number and the flags the
            // history request set.
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl("", isPhone(), getIsSmallTalk());
        }
        // The guard stops repeated calls from stacking another SpaceDecoration on the
        // RecyclerView, since addItemDecoration adds one more each time it is called.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fills the tapped saved number into the last-focused phone input rather than
                    // the first one.
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean hasFocus, int index) {
                // flagPhoneFocus is also read by the keyboard listener. The strip is shown when
                // focus arrives while it is gone and there are saved numbers; losing focus hides it.
                flagPhoneFocus = hasFocus;
                // The size check keeps the strip hidden when there are no saved numbers.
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
     * 初始化部分不同模块独特的UI
     */
    private void initUi() {
        // Sets the starting visibility for each module. cyzp shows the car distance and bound
        // rows. The other five hide the unit radio group, car distance and pay time. Module ids
        // not listed keep the defaults from initCml. The radio group can still reappear later
        // through the pay TextWatcher.
        switch (modualsId) {
            case "recruit_cyzp": {
                cmlCarDistance.setVisibility(View.VISIBLE);
                llBound.setVisibility(View.VISIBLE);
                cmlTop.showLine();
                break;
            }
            case "recruit_mjzp":
            case "recruit_qtzp":
            case "recruit_wzzp":
            case "recruit_ammr":
            case "recruit_xyzp": {
                llBound.setVisibility(View.GONE);
                radio_group.setVisibility(View.GONE);
                cmlCarDistance.setVisibility(View.GONE);
                cmlPayTime.setVisibility(View.GONE);
                break;
            }
        }
    }


    @Override
    protected void select(View view, TypeClassify entity, String code, String msg) {
        switch (view.getId()) {
            case R.id.cml_position:
                cmlPosition.setRemark(entity.getName(), R.color.black_txt);
                break;
            case R.id.cml_pay_time:
                cmlPayTime.setRemark(entity.getName(), R.color.black_txt);
                break;
        }
    }

    @Override
    protected void selectTop(Top top) {
        if (StringUtil.isEmpty(top.getId())) {
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        }
    }

    @Override
    protected void topHint() {
        // The message embeds publishScore's quantity and score values. It is run through
        // Html.fromHtml with an image getter that treats each image source as a numeric drawable
        // resource id, so any such source must parse as an int. LinkMovementMethod makes any links
        // in the text clickable.
        String str = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(Html.fromHtml(str, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String substring) {
                int id = Integer.parseInt(substring);
                Drawable drawable = getActivity().getResources().getDrawable(id, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        // The rule view hint and the title text both come from wfMode.getTitle(). The back arrow
        // hides the keyboard before finishing so it does not stay open over the previous screen.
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
     * Sets each row's label, hint and input options, and wires the pay field to the unit radio
     * group.
     */
    protected void initCml() {
        canEditTextScroll(etContentPublish);
        cmlTitle.init(0, "标题      ", "请填写标题", 40, 0);
        cmlTitle.showLine();
        cmlArea.init(0, "区域      ", "", "请选择区域", Gravity.LEFT);
        cmlArea.showLine();
        cmlPosition.init(0, "职位      ", "", "点击选择职位", Gravity.LEFT);
        cmlPay.init(0, "薪资      ", "填写薪酬范围", 15, 0);
        cmlPay.setVisableTvSelect(true);
        cmlPayTime.init(0, "发薪      ", "", "选择发薪周新", Gravity.LEFT);
        // Pay time starts hidden. Nothing in this class makes it visible again, since initUi's
        // cyzp branch leaves it alone and its other branch hides it.
        cmlPayTime.setVisibility(View.GONE);
        cmlCarDistance.init(0, "车程      ", "如:离纽约2小时", 30, 0);
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
        // Typing in the pay field is limited to digits and '-', so a range such as "3000-5000" can
        // be entered but a unit cannot. The unit comes only from the radio group.
        cmlPay.getEt().setKeyListener(DigitsKeyListener.getInstance("1234567890-"));
        // setMaxEms limits the field's width in ems, not the number of characters it accepts.
        cmlPay.getEt().setMaxEms(9);
        cmlPay.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unit choice is visible only while the pay text is non-blank. Clearing the
                // text hides the group but leaves payCompany as it was.
                if (StringUtils.isNotBlank(s)) {
                    radio_group.setVisibility(View.VISIBLE);
                } else {
                    radio_group.setVisibility(View.GONE);
                }
            }
        });
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets the suffix that queryData appends to the pay text and
                // highlights itself in green. The default branch covers an id of -1, which
                // RadioGroup reports when its check is cleared, and resets the suffix and all
                // colours.
                switch (checkedId) {
                    case R.id.radio_btn01: {
                        payCompany = "/天";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_72C031));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    }
                    case R.id.radio_btn02: {
                        payCompany = "/周";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_72C031));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    }
                    case R.id.radio_btn03: {
                        payCompany = "/月";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_72C031));
                        break;
                    }
                    default: {
                        payCompany = "";
                        radioBtn01.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn02.setTextColor(getResources().getColor(R.color.color_333333));
                        radioBtn03.setTextColor(getResources().getColor(R.color.color_333333));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Unit suffix from the radio group, or "" when none is chosen. queryData refuses to submit a
     * non-blank pay text while this is empty.
     */
    private String payCompany = "";

    @OnClick({R.id.cml_area, R.id.cml_position, R.id.cml_pay_time, R.id.iv_head, R.id.cml_top, R.id.tvFinishPhone, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_area:
                // Opens the city list with a source tag and a level. The chosen city comes back
                // through the PublishEvent with code "city".
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_position:
                // When the position options are not loaded yet, queryDataType fetches them for
                // this anchor. Once typePosition is set, the popup is shown straight from it. Pay
                // time works the same way.
                if (typePosition == null) {
                    queryDataType(view, llContainer, wfMode.getTypePosition());
                } else {
                    showPopupWindow(cmlPosition, llContainer, typePosition, wfMode.getTypePosition());
                }
                break;
            case R.id.cml_pay_time:
                if (typePayTime == null) {
                    queryDataType(view, llContainer, wfMode.getTypePayTime());
                } else {
                    showPopupWindow(cmlPayTime, llContainer, typePayTime, wfMode.getTypePayTime());
                }
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;
            case R.id.btn_ok:
                // next=true lets queryData divert to the payment screen. No coupon or discount is
                // passed on this path.
                queryData(true, null, null);
                break;
            case R.id.iv_head:
                // Does nothing until the approval state has loaded.
                startCyrz();
                break;
            case R.id.tvFinishPhone:
                // Only hides the keyboard. The keyboard-closed listener then hides the strip while
                // a phone input keeps focus.
                AppUtil.hideInput(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            tvTopHint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            }, 300);
        }
    }

    /**
     * msg 0 only updates the approval display, and any other value acts on the status in
     * setApprove. A logged-out user is sent to login and nothing else happens. A cached approve
     * skips the request.
     */
    private void queryDataApprove(final int msg) {
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (approve != null) {
            setApprove(msg);
            return;
        }
        Map<String, String> valuemap = new HashMap<>();
        showDialog();
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), getActivity(), valuemap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // The parsed result is stored before the finishing check, so it is cached even
                // when the screen is closing. refreshApproveData returns early if it is null.
                approve = ParseUtil.parseNet(data, new TypeToken<ResponseBean<Approve>>() {
                });
                if (activity == null || activity.isFinishing()) return;
                setApprove(msg);

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // On error approve stays null, so the next call sends the request again.
                dismissDialog();
            }
        });
    }

    /**
     * With msg 0 only the badge and bound row change. Otherwise the status code picks an action:
     * "1" does nothing, "2" shows the restart dialog, "3" or "4" opens ApproveActivity with
     * approve, "6" opens the pass screen, and any other code opens the certification web page.
     * Both callers in this class pass 0.
     */
    private void setApprove(int msg) {

        if (msg == 0) {
            refreshApproveData(approve);
        } else {
            switch (approve.getAuthenticationStatus()) {
                case "1":
                    break;
                case "2":
                    ApproveUtil.showApproveRestartDialog((BaseActivity) activity);
                    break;
                case "3":
                case "4":
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("approve", approve);
                    startActivity(ApproveActivity.class, bundle);
                    break;
                case "6":
                    startActivity(ApprovePassActivity.class);
                    break;
                default:
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_RESTAURANTCERTIFICATION);
                    break;
            }
        }
    }

    private void refreshApproveData(Approve data) {
        if (activity == null || activity.isFinishing()) return;
        if (data == null) return;
        // Status "1" or "2" shows the bound row and hides the badge. "5" does the opposite. Any
        // other status hides both.
        switch (data.getAuthenticationStatus()) {
            case "1":
            case "2":
                iv_head.setVisibility(View.GONE);
                llBound.setVisibility(View.VISIBLE);
                break;
            case "5":
                llBound.setVisibility(View.GONE);
                iv_head.setVisibility(View.VISIBLE);
                break;
            default:
                llBound.setVisibility(View.GONE);
                iv_head.setVisibility(View.GONE);
                break;
        }
    }

    private void startCyrz() {
        // Tapping the badge before the approval request has finished does nothing.
        if (approve == null) return;
        WfUtil.approveAuthenticationStatus(getActivity(), approve);
    }

    /**
     * Overridden with an empty body, so image count changes cause no update on this screen.
     */
    @Override
    protected void changeImgNum() {
    }

    /**
     * 发布
     */
    private void queryData(boolean next, String couponId, String moduleDiscount) {
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        String area = cmlArea.getRemark();
        String position = cmlPosition.getRemark();
        String type = cmlType.getSelectTypeDataId();
        String pay = cmlPay.getEtContent();
        cmlPayTime.getRemark();
        String tax = cmlTax.getSelectTypeDataId();
        String distance = cmlCarDistance.getEtContent();
        LogUtil.i("发布-->" + content);
        String phone = contactView.getPhonesData();
        // The checks run in a fixed order, and the first one that fails shows a toast and returns:
        // description, pay (skipped when the select toggle is on), unit, at least one contact
        // switch, phone validity, at least one number, tax, then the required title, area,
        // position and type for recruit modules.
        if (StringUtils.isBlank(content)) {
            ToastUtil.showShort(activity, "请填写职位描述");
            return;
        } else if (StringUtils.isBlank(pay) && !cmlPay.getTvSelectStatus()) {
            ToastUtil.showShort(activity, "请填写薪资");
            return;
        } else if (StringUtils.isNotBlank(pay)) {
            if (StringUtils.isBlank(payCompany)) {
                ToastUtil.showShort(activity, "请选择薪资单位");
                return;
            }
            // Any unit suffix already in the text is stripped before the chosen one is added. For
            // example, "3000-5000" with "/月" becomes "3000-5000/月", and "3000/天" with "/周" becomes
            // "3000/周".
            pay = pay.replace("/天", "").replace("/周", "").replace("/月", "") + payCompany;
        }
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        } else if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        } else if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phone)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        } else if (StringUtils.isBlank(tax)) {
            ToastUtil.showShort(activity, "请点击选择报税");
            return;
        }
        switch (modualsId) {
            case "recruit_cyzp":
            case "recruit_mjzp":
            case "recruit_qtzp":
            case "recruit_wzzp":
            case "recruit_ammr":
            case "recruit_xyzp": {
                if (StringUtil.isEmpty(title) || StringUtil.isEmpty(area) || StringUtil.isEmpty(position) || StringUtil.isEmpty(type)) {
                    ToastUtil.showShort(activity, "请完善必填选项");
                    return;
                }
                break;
            }
        }
        // Points are checked only for a first submit that is not an edit. Example: quantity "0",
        // gratis "false" and score "5" give scoreI=5, and a top option with topScores "10" gives
        // topS=10, so the payment screen opens with 5 and 10. With quantity "2" and no top, both
        // stay 0 and the post is sent. A quantity of "0" always leads to the payment screen.
        // Quantity must parse as an int.
        if (next && !"edit_publish".equals(setting_type)) {
            int topS = 0;
            int scoreI = 0;
            if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore())) {
                if ("false".equals(publishScore.getGratis())) {
                    if (Integer.parseInt(publishScore.getQuantity()) == 0) {
                        scoreI = Integer.parseInt(publishScore.getScore());
                    }
                }
            }
            if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                topS = Integer.parseInt(selectTop.getTopScores());
            }
            if (publishScore != null) {
                // An empty branch means the post is sent directly. The else branch opens payment
                // and returns without sending. onRefrensh(PayPublishEvent) later submits again
                // with next=false.
                if (Integer.parseInt(publishScore.getQuantity()) != 0 && scoreI <= 0 && topS <= 0) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("publishScoreInt", scoreI);
                    bundle.putInt("topScoreInt", topS);
                    bundle.putString("modulesName", TypeConstant.getName(modualsId));
                    bundle.putString("modulesCode", modualsId);
                    bundle.putString("moduleDiscount", "1");
                    // 跳转到支付页面
                    startActivity(ScorePayActivity.class, bundle);
                    return;
                }
            } else if (scoreI > 0 || topS > 0) {
                // 跳转到支付页面
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", scoreI);
                bundle.putInt("topScoreInt", topS);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount", "1");
                // 跳转到支付页面
                startActivity(ScorePayActivity.class, bundle);
                return;
            }

        }
        Map<String, String> valuemap = new HashMap<>();
        // Id "0" marks a new post. Edits send the existing id and the owner's userId.
        if (details == null) {
            valuemap.put("id", "0");
        } else {
            valuemap.put("id", details.getId());
            valuemap.put("userId", details.getUserId());
        }

        // For a new post the city id cached in Hawk for this module takes precedence over
        // selectCity1. Editing uses selectCity1 and falls back to the cache only when it is null.
        String cityId=(String) Hawk.get(modualsId + "_cityId");
        if (!TextUtils.isEmpty(cityId) && (details == null || selectCity1 == null)) {
            valuemap.put("citiesId", cityId);
        }else {
            if (selectCity1 != null)
                valuemap.put("citiesId", selectCity1.getId());
        }
        // Only cyzp sends the counter value. Every other module sends a fixed "1".
        if ("recruit_cyzp".equals(modualsId)) {
            valuemap.put("numberOfPeople", amountView.getAmount() + "");
        } else {
            valuemap.put("numberOfPeople", "1");
        }
        if (!StringUtil.isEmpty(tax))
            valuemap.put("ifTax", tax);
        // ifTopId is sent only together with ifTop "true". An unset or empty top option sends
        // "false".
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            valuemap.put("ifTop", "true");
            valuemap.put("ifTopId", selectTop.getId());
        } else {
            valuemap.put("ifTop", "false");
        }
        // setting_type is null-checked here, unlike in initEdit.
        if (setting_type != null && setting_type.equals("up_publish")) {
            valuemap.put("flag", "1");
        }
        // Coupon fields appear only on the resubmission that follows payment.
        if (StringUtils.isNotBlank(couponId)) {
            valuemap.put("discountCouponId", couponId);
            valuemap.put("moduleDiscount", moduleDiscount);
        }
        valuemap.put("description", content);
        valuemap.put("modulesCode", modualsId);
        // With the select toggle on, money is left out of the request entirely.
        if (!cmlPay.getTvSelectStatus())
            valuemap.put("money", pay);
        if (selectPayTime != null)
            valuemap.put("payrollWay", selectPayTime.getId());
        if (selectPosition != null)
            valuemap.put("positionId", selectPosition.getId());
        valuemap.put("rangeOfDriving", distance);
        valuemap.put("tel", phone);
        valuemap.put("title", title);
        valuemap.put("isPhone", contactView.isFlagPhone() + "");
        valuemap.put("isSmallTalk", contactView.isFlagWeChat() + "");
        valuemap.put("workWay", type);
        if ("from_my_publish".equals(from)) {
            valuemap.put("refresh", "true");
        }
        LogUtil.i("select-->type2222:" + type + "--" + selectType);
        // Every value in the map is a string, and the whole map becomes the JSON request body.
        String publishJson = new Gson().toJson(valuemap);
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, publishJson, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------招聘提交");
                // New post: a home refresh event is sent, the returned id is kept in id, and the
                // share page opens. The screen stays open until the share-complete event closes
                // it. Edit: a detail refresh event is sent and the screen closes.
                BaseResultJson data = GsonUtil.getGsonInstance().fromJson(response, BaseResultJson.class);
                if (data != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        id = data.getData().getId() + "";
                        if (!StringUtil.isEmpty(id)) {
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id
                                    + "&modulesCode=" + modualsId, "", title, content, id, modualsId);
                        }
                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog opened just before this request.
                dismissDialog();
            }

            // The error callback is empty, so the form stays as it is for another attempt.
            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        // Stores the chosen city and caches its name and id under module-specific keys. onInit
        // reads the name and queryData reads the id back on later new posts.
        if ("city".equals(event.getCode())) {
            selectCity1 = event.getCity();
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
            Hawk.put(modualsId + "_cityName", selectCity1.getStateCnName());
            Hawk.put(modualsId + "_cityId", selectCity1.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ApproveEvent event) {
        // Because approve is cached after the first load, this redraws the stored state rather
        // than fetching it again.
        switch (event.getMsg()) {
            case "approve_set_code":
                queryDataApprove(0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        // Lets another component ask this screen to close the keyboard.
        switch (event.getName()) {
            case "hideInput":
                AppUtil.hideInput(PublishActivity1.this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        // For a new post, the detail page opens using the id kept from the submit response, then
        // the screen closes. An edit only closes.
        switch (event.getCode()) {
            case "cmmnuity_share":
                if (details == null)
                    WfUtil.toPageDetail(getActivity(), modualsId, id);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed screen. The guard mirrors the one
        // used at registration.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取历史电话
     */
    private void getHistoryPhones() {
        // 请求参数
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends an empty parameter map. Both the success and error paths end with upDatePhoneUi,
        // so the contact view is filled either way.
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // If the request fails, both contact switches start off.
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                HistoryPhonesBean resultBean = GsonUtil.getGsonInstance().fromJson(response,
                        HistoryPhonesBean.class);

                if (resultBean.getData() != null) {

                    String isPhone = resultBean.getData().isIsPhone();
                    String isSmallTalk = resultBean.getData().isIsSmallTalk();
                    List<String> mobileList = resultBean.getData().getCommonlyUsedPhone();
                    if (null != mobileList && mobileList.size() > 0) {
                        StringBuilder phonesStr = new StringBuilder();
                        int i = 0;
                        for (String str : mobileList) {
                            // Breaks only once i exceeds 10, so at most 11 numbers are joined,
                            // each followed by a comma. For example, 15 saved numbers give the
                            // first 11 as "a,b,...,k," with a trailing comma.
                            if (i > 10) break;
                            phonesStr.append(str + ",");
                            i++;
                        }
                        setPhones(phonesStr.toString());
                    }
                    // The phone switch turns on when isPhone is "true", or when both flag strings
                    // are empty. For example, isPhone "false" with isSmallTalk "" gives phone off
                    // and chat off, while both empty gives phone on and chat off.
                    if ((!TextUtils.isEmpty(isPhone) && isPhone.equals("true")) || (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk))) {
                        setPhone(true);
                    } else {
                        setPhone(false);
                    }
                    if (!TextUtils.isEmpty(isSmallTalk) && isSmallTalk.equals("true"))
                        setSmallTalk(true);
                    else
                        setSmallTalk(false);
                } else {
                    setSmallTalk(false);
                    setPhone(false);
                }
                upDatePhoneUi();
            }
        });
    }


    /**
     * Complements the focus listener. Focus can stay on a phone input while the keyboard closes
     * and reopens, and no focus event fires in that case, so the strip is hidden and shown again
     * from the keyboard state.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {

        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // Reshows the strip on keyboard open only when a phone input still has focus and there
            // are saved numbers.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Hiding the strip on keyboard close leaves flagPhoneFocus unchanged, so reopening the
            // keyboard brings the strip back.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.VISIBLE) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.GONE);
            }
        }
    };

}
