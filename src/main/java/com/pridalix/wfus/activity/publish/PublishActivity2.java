/*
 * Runs a form screen for posting or editing a job-seeking listing with a title, self-introduction,
 * up to five areas, position, work type, age, work years, expected salary, contact switches and
 * phone numbers, and optional top placement. onInit builds the views. It then fills them from
 * details when editing, or fetches the user's frequently used phones for a new post. Both paths
 * end in upDatePhoneUi, which sets up the contact view and the bar of recent numbers. The submit
 * button calls queryData, which validates the form and may stop at ScorePayActivity; a later
 * PayPublishEvent runs queryData again without the pay check. City choices and keyboard requests
 * arrive as EventBus events, so the activity registers in initContentView and unregisters in
 * onDestroy.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.SoftKeyBroadManager;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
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
import com.pridalix.wfus.view.custom.TypeSelectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishActivity2 extends BasePublishActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_area1)
    CustomMenuNewLayout cmlArea1;
    @BindView(R.id.cml_area2)
    CustomMenuNewLayout cmlArea2;
    @BindView(R.id.cml_area3)
    CustomMenuNewLayout cmlArea3;
    @BindView(R.id.cml_area4)
    CustomMenuNewLayout cmlArea4;
    @BindView(R.id.cml_area5)
    CustomMenuNewLayout cmlArea5;
    @BindView(R.id.cml_type)
    TypeSelectView cmlType;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.cml_hope_salary)
    CustomMenuNewLayout cmlHopeSalary;
    @BindView(R.id.cml_arge)
    CustomMenuNewLayout cmlArge;
    @BindView(R.id.cml_work_arge)
    CustomMenuNewLayout cmlWorkArge;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.cml_contact)
    ContactView contactView;


    @BindView(R.id.cml_position)
    CustomMenuNewLayout cmlPosition;


    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    //最近手机使用
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    /**
     * Horizontal list of recent phone numbers shown inside linearFloatPhone. Tapping an item
     * copies that number into the phone input that last had focus.
     */
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;
    /**
     * Created once, on the first upDatePhoneUi call. It stays null until the edit data or the
     * history request has filled the phones list.
     */
    PublishPhoneAdapter publishPhoneAdapter;

    /**
     * Index of the phone input that last reported a focus change. It is stored on both gain and
     * loss, so a tap on a recent number fills the most recently touched input, or index 0 if none
     * has been touched yet.
     */
    private int focusPhoneIndex;

    /**
     * True while a phone input holds focus. The keyboard listener only shows or hides the
     * recent-numbers bar while this is true, so typing in the title or description never brings
     * the bar up.
     */
    private boolean flagPhoneFocus;

    /**
     * No image count is shown on this form, so the base-class hook does nothing here.
     */
    @Override
    protected void changeImgNum() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish2);
        // EventBus throws if the same subscriber registers twice, so the call is guarded.
        // onDestroy undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();

        //软键盘变化监听
        new SoftKeyBroadManager(llContainer).addSoftKeyboardStateListener(softKeyboardStateListener);

        initTitleView();

        initCml();
        initUi();

        // contains matches any module code with this substring, such as candidate_cyqz or
        // candidate_qtqz. For these modules the work-type list is loaded into cmlType up front
        // instead of on the first tap.
        if (modualsId.contains("candidate"))
            queryDataType(cmlType, wfMode.getTypeType());

        //填充原始数据
        if (details != null)
            initEdit();
        else
            getHistoryPhones();
    }

    /**
     * The bar opens only when a phone input is focused and at least one saved number exists. For
     * example, opening the keyboard on the title field leaves the bar hidden even with ten saved
     * numbers. The close handler hides the bar whether or not any numbers exist.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeight) {
            //弹出
            if (flagPhoneFocus)
            {
                if (linearFloatPhone.getVisibility() == View.GONE&&getPhonesList().size()>0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            //隐藏
            if (flagPhoneFocus)
            {
                if (linearFloatPhone.getVisibility() == View.VISIBLE) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * Can run more than once, for example from both history callbacks. The contact view and focus
     * listener are set again on each call, but the adapter block runs only the first time.
     */
    private void upDatePhoneUi() {
        // Editing shows the saved numbers and switch states. A new post starts with no numbers
        // and the switch states the history request set.
        if (details != null) {
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl("", isPhone(), getIsSmallTalk());
        }

        // Without this guard, each call would add another SpaceDecoration and another item click
        // listener to the same RecyclerView.
        if (publishPhoneAdapter == null) {
            //最近使用手机
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // A horizontal gap of 2 dp, converted to pixels for the current screen density, goes
            // between number chips.
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //填充值到edit输入框
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }

        // The focus listener is the only place that updates flagPhoneFocus and focusPhoneIndex.
        // The keyboard listener depends on both values.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus, int index) {
                // Gaining focus shows the bar when there are saved numbers, as the keyboard
                // listener does. Losing focus always hides it.
                flagPhoneFocus=focus;
                if (focus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }else if (!focus) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
                focusPhoneIndex=index;
            }
        });
    }

    /**
     * Copies an existing post into the inputs and restores the area and position labels from the
     * selections already held in the fields. It hides llFunction and renames the submit button to
     * save.
     */
    private void initEdit() {
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());
        cmlArge.setEt(details.getTimeOfLife());
        cmlWorkArge.setEt(details.getWorkYear());
        cmlHopeSalary.setEt(details.getMoney());
        llFunction.setVisibility(View.GONE);
        // Row 1 is always visible. Rows 2 to 5 start hidden from initCml's layout state, so each
        // one with a restored city must be shown explicitly.
        if (selectCity1 != null) {
            cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
        if (selectCity2 != null) {
            cmlArea2.setRemark(selectCity2.getStateCnName(), R.color.black_txt);
            cmlArea2.setVisibility(View.VISIBLE);
        }
        if (selectCity3 != null) {
            cmlArea3.setRemark(selectCity3.getStateCnName(), R.color.black_txt);
            cmlArea3.setVisibility(View.VISIBLE);
        }
        if (selectCity4 != null) {
            cmlArea4.setRemark(selectCity4.getStateCnName(), R.color.black_txt);
            cmlArea4.setVisibility(View.VISIBLE);
        }
        if (selectCity5 != null) {
            cmlArea5.setRemark(selectCity5.getStateCnName(), R.color.black_txt);
            cmlArea5.setVisibility(View.VISIBLE);
        }
        if (selectPosition != null) {
            cmlPosition.setRemark(selectPosition.getName(), R.color.black_txt);
        }
        if (selectType != null) {

        }
        // These setters must run before upDatePhoneUi, which reads the switch states back through
        // isPhone and getIsSmallTalk. upDatePhoneUi also takes the numbers from details.getTel().
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        btnOk.setText("保存");
    }

    private void initUi() {
        switch (modualsId) {
            case "candidate_cyqz":
                break;
            case "candidate_qtqz":
                break;
        }
    }

    /**
     * Only the position row reacts: the chosen classify name is shown in black. Selections coming
     * from any other view id are ignored here.
     */
    @Override
    protected void select(View viewSource, TypeClassify classify, String type, String typeCode) {
        switch (viewSource.getId()) {
            case R.id.cml_position:
                cmlPosition.setRemark(classify.getName(), R.color.black_txt);
                break;
        }
    }

    /**
     * A top option with an empty id stands for no placement and is shown in grey. Any option with
     * an id is shown in black. queryData reads the same id to decide ifTop.
     */
    @Override
    protected void selectTop(Top top) {
        if (StringUtil.isEmpty(top.getId())) {
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        }
    }

    /**
     * Shows the free posts left today for this module and the points charged beyond them. The text
     * goes through Html.fromHtml and getClickableHtml, and LinkMovementMethod is what makes any
     * resulting link spans respond to taps.
     */
    @Override
    protected void topHint() {
        String txt = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，" +
                "超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(getClickableHtml(Html.fromHtml(txt)));
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open over the screen
                // the user returns to.
                hideKeyboard(v.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    protected void initCml() {
        // 内容输入框可滚动
        canEditTextScroll(etContentPublish);
        // The labels with trailing spaces sit beside the four-character labels such as 期望薪资 and
        // 置顶信息 in the same column.
        cmlTitle.init(0, "标题      ", "请填写标题", 40, 0);
        cmlArge.init(0, "年龄      ", "请填写您的年龄", 0);
        // Age and work years accept digits only. queryData only checks them for emptiness, so this
        // keyboard type is the only numeric restriction on them.
        cmlArge.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlWorkArge.init(0, "工龄      ", "请填写您的工龄", 0);
        cmlWorkArge.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlHopeSalary.init(0, "期望薪资", "请填写您的期望薪资", 15, 0);
        // Row 1 gets an add icon and rows 2 to 5 get a delete icon. areaListener tells them apart
        // by which row's icon was tapped.
        cmlArea1.init(0, "区域      ", "", 0, "请选择区域", "", Gravity.LEFT, R.mipmap.ic_tianjia);
        cmlArea2.init(0, "区域      ", "", 0, "请选择区域", "", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlArea3.init(0, "区域      ", "", 0, "请选择区域", "", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlArea4.init(0, "区域      ", "", 0, "请选择区域", "", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlArea5.init(0, "区域      ", "", 0, "请选择区域", "", Gravity.LEFT, R.mipmap.ic_shanchu_green);
        cmlPosition.init(0, "职位      ", "", "点击选择职位", Gravity.LEFT);

        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);

        // Taps on the icon go to areaListener, while taps on the row itself go to onViewClicked
        // and open the city picker. The two actions are separate.
        cmlArea1.getIvArrows().setOnClickListener(areaListener);
        cmlArea2.getIvArrows().setOnClickListener(areaListener);
        cmlArea3.getIvArrows().setOnClickListener(areaListener);
        cmlArea4.getIvArrows().setOnClickListener(areaListener);
        cmlArea5.getIvArrows().setOnClickListener(areaListener);
    }

    /**
     * The add icon on row 1 reveals the first hidden row, checking rows 2 to 5 in order. If all
     * four are visible, it shows a five-region limit toast. For example, with rows 2 and 4 visible
     * and row 3 hidden, a tap reveals row 3. A delete icon clears that row's city and text and
     * hides the row, so gaps between visible rows are possible.
     */
    private View.OnClickListener areaListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == cmlArea1.getIvArrows()) {
                if (cmlArea2.getVisibility() == View.GONE) {
                    cmlArea2.setVisibility(View.VISIBLE);
                } else if (cmlArea3.getVisibility() == View.GONE) {
                    cmlArea3.setVisibility(View.VISIBLE);
                } else if (cmlArea4.getVisibility() == View.GONE) {
                    cmlArea4.setVisibility(View.VISIBLE);
                } else if (cmlArea5.getVisibility() == View.GONE) {
                    cmlArea5.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多添加5个地区");
                }
            } else if (view == cmlArea2.getIvArrows()) {
                selectCity2 = null;
                cmlArea2.setRemark("");
                cmlArea2.setVisibility(View.GONE);
            } else if (view == cmlArea3.getIvArrows()) {
                selectCity3 = null;
                cmlArea3.setRemark("");
                cmlArea3.setVisibility(View.GONE);
            } else if (view == cmlArea4.getIvArrows()) {
                selectCity4 = null;
                cmlArea4.setRemark("");
                cmlArea4.setVisibility(View.GONE);
            } else if (view == cmlArea5.getIvArrows()) {
                selectCity5 = null;
                cmlArea5.setRemark("");
                cmlArea5.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Resets all five selections and labels and hides rows 2 to 5. Row 1 stays visible, and the
     * caller fills it right after.
     */
    private void initCity() {
        selectCity1 = null;
        selectCity2 = null;
        selectCity3 = null;
        selectCity4 = null;
        selectCity5 = null;
        cmlArea1.setRemark("");
        cmlArea2.setRemark("");
        cmlArea3.setRemark("");
        cmlArea4.setRemark("");
        cmlArea5.setRemark("");
        cmlArea2.setVisibility(View.GONE);
        cmlArea3.setVisibility(View.GONE);
        cmlArea4.setVisibility(View.GONE);
        cmlArea5.setVisibility(View.GONE);
    }

    /**
     * Each area row opens CityListActivity with its own from tag, from_publish_2_1 to
     * from_publish_2_5, at level 4 with isAll set. onRefrensh(PublishEvent) stores chosen cities
     * by the matching codes city2_1 to city2_5.
     */
    @OnClick({R.id.btn_ok, R.id.cml_top, R.id.cml_position, R.id.cml_area1, R.id.cml_area2, R.id.cml_area3, R.id.cml_area4, R.id.cml_area5, R.id.cml_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData(true, null, null);
                break;
            case R.id.cml_area1:
                Bundle b1 = new Bundle();
                b1.putString("from", "from_publish_2_1");
                b1.putInt("level", 4);
                b1.putBoolean("isAll", true);
                startActivity(CityListActivity.class, b1);
                break;
            case R.id.cml_area2:
                Bundle b2 = new Bundle();
                b2.putString("from", "from_publish_2_2");
                b2.putInt("level", 4);
                b2.putBoolean("isAll", true);
                startActivity(CityListActivity.class, b2);
                break;
            case R.id.cml_area3:
                Bundle b3 = new Bundle();
                b3.putString("from", "from_publish_2_3");
                b3.putInt("level", 4);
                b3.putBoolean("isAll", true);
                startActivity(CityListActivity.class, b3);
                break;
            case R.id.cml_area4:
                Bundle b4 = new Bundle();
                b4.putString("from", "from_publish_2_4");
                b4.putInt("level", 4);
                b4.putBoolean("isAll", true);
                startActivity(CityListActivity.class, b4);
                break;
            case R.id.cml_area5:
                Bundle b5 = new Bundle();
                b5.putString("from", "from_publish_2_5");
                b5.putInt("level", 4);
                b5.putBoolean("isAll", true);
                startActivity(CityListActivity.class, b5);
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;
            case R.id.cml_type:
                // The first tap loads the type list and shows it from this view. Once typeType is
                // filled, later taps show the popup without a new request. The position row works
                // the same way with typePosition.
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
            case R.id.cml_position:
                if (typePosition == null) {
                    queryDataType(view, llContainer, wfMode.getTypePosition());
                } else {
                    showPopupWindow(cmlPosition, llContainer, typePosition, wfMode.getTypePosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads every input, validates, joins the city ids, and may hand off to the pay screen.
     * Otherwise it builds a string map and posts it as JSON. checkPay is true from the submit
     * button and false when called after payment, so the pay detour runs at most once per
     * submission.
     */
    private void queryData(boolean checkPay, String discountCouponId, String promotionsModuleDiscount) {
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();
        String addressStr1 = cmlArea1.getRemark();
        String addressStr2 = cmlArea2.getRemark();
        String addressStr3 = cmlArea3.getRemark();
        String addressStr4 = cmlArea4.getRemark();
        String addressStr5 = cmlArea5.getRemark();
        String money = cmlHopeSalary.getEtContent();
        String position = cmlPosition.getRemark();
        String type = cmlType.getSelectTypeDataId();
        String age = cmlArge.getEtContent();
        String workerAge = cmlWorkArge.getEtContent();
        String phones = contactView.getPhonesData();

        // Checks run in this order and each one stops at its first failure. The order is:
        // introduction text, then at least one of phone or chat enabled, then a valid phone format
        // when phone is on, then at least one number when phone is on.
        if (StringUtils.isBlank(content)) {
            ToastUtil.showShort(activity, "请填写自我介绍");
            return;
        }
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat())
        {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }
        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect())
        {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phones))
        {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }
        // Joins the non-null selections in row order, adding a comma only after the first id. For
        // example, city1 = 11, city2 = null and city3 = 33 give "11,33". With city1 null and only
        // city2 = 22, the result is "22" with no leading comma.
        String citiesId = "";
        String citiesIds = "";
        if (selectCity1 != null) {
            citiesIds = citiesIds + selectCity1.getId();
        }
        if (selectCity2 != null) {
            if (StringUtil.isEmpty(citiesIds)) {
                citiesIds = citiesIds + selectCity2.getId();
            } else {
                citiesIds = citiesIds + "," + selectCity2.getId();
            }
        }
        if (selectCity3 != null) {
            if (StringUtil.isEmpty(citiesIds)) {
                citiesIds = citiesIds + selectCity3.getId();
            } else {
                citiesIds = citiesIds + "," + selectCity3.getId();
            }
        }
        if (selectCity4 != null) {
            if (StringUtil.isEmpty(citiesIds)) {
                citiesIds = citiesIds + selectCity4.getId();
            } else {
                citiesIds = citiesIds + "," + selectCity4.getId();
            }
        }
        if (selectCity5 != null) {
            if (StringUtil.isEmpty(citiesIds)) {
                citiesIds = citiesIds + selectCity5.getId();
            } else {
                citiesIds = citiesIds + "," + selectCity5.getId();
            }
        }
        citiesId = citiesIds;
        // Expected salary is not part of this check and can be sent empty. The introduction was
        // already checked above.
        if (StringUtil.isEmpty(title) ||
                StringUtil.isEmpty(citiesId) ||
                StringUtil.isEmpty(position) ||
                StringUtil.isEmpty(type) ||
                StringUtil.isEmpty(age) ||
                StringUtil.isEmpty(type) ||
                StringUtil.isEmpty(addressStr1) ||
                StringUtil.isEmpty(workerAge)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }
        // Free-post points count only when the remaining quantity is exactly 0 and the score is
        // numeric. Top points count when they are numeric. For example, quantity "0" with score
        // "5" and no top gives 5 and 0 and opens the pay screen. Quantity "2" with top points "10"
        // gives 0 and 10 and also opens it. Quantity "2" with no top skips payment. The quantity
        // must parse as an int here.
        if (checkPay) {
            int score = 0;
            if (publishScore != null) {
                if (!StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore()) && (Integer.parseInt(publishScore.getQuantity()) == 0)) {
                    score = Integer.parseInt(publishScore.getScore());
                }
            }
            int topScore = 0;
            if (selectTop != null) {
                if (!StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                    topScore = Integer.parseInt(selectTop.getTopScores());
                }
            }
            if ((publishScore != null && Integer.parseInt(publishScore.getQuantity()) == 0) || topScore > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", score);
                bundle.putInt("topScoreInt", topScore);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);
                return;
            }
        }
        // A new post is sent with id "0". An edit sends the existing id and userId, so the same
        // endpoint handles both.
        Map<String, String> map = new HashMap<>();
        if (details == null) {
            map.put("id", "0");
        } else {
            map.put("id", details.getId());
            map.put("userId", details.getUserId());
        }
        if (citiesId != null) {
            map.put("citiesId", citiesId);
        }

        // A top option without an id counts as no top, which matches the grey label in selectTop.
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        } else {
            map.put("ifTop", "false");
        }
        map.put("modulesCode", modualsId);
        map.put("money", money);
        if (selectPosition != null) {
            map.put("positionId", selectPosition.getId());
        }
        // flag 1 is added only when setting_type is up_publish.
        if (setting_type != null) {
            if (setting_type.equals("up_publish")) {
                map.put("flag", "1");
            }
        }
        // Both coupon fields are sent only when a coupon id came back from payment. On a first
        // submission through the button they are null and left out.
        if (StringUtils.isNotBlank(discountCouponId)) {
            map.put("discountCouponId", discountCouponId);
            map.put("moduleDiscount", promotionsModuleDiscount);
        }
        // The switch states are sent as the strings true or false.
        map.put("isSmallTalk", "" + contactView.isFlagWeChat());
        map.put("description", content);
        map.put("tel", phones);
        map.put("isPhone","" + contactView.isFlagPhone());
        map.put("timeOfLife", age);
        map.put("workYear", workerAge);
        map.put("title", title);
        map.put("workWay", type);
        if ("from_my_publish".equals(from)) {
            map.put("refresh", "true");
        }
        // Every value in the map is a string, so the body is a flat JSON object of string fields.
        String jsonParam = new Gson().toJson(map);

        // The progress dialog is dismissed in onFinish.
        showDialog();
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, jsonParam, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String result) {
                // On a parsed result, a new post refreshes the home list through HomeTwoEvent and
                // opens sharing. The share link carries the new id and module code, and the cover
                // is taken from the first item in data when there is one. An edit posts
                // DetailEvent instead. Both cases close the screen.
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));//刷新
                        String id = baseResultJson.getData().getId();
                        String shareTag = "" + id;
                        if (!StringUtil.isEmpty(shareTag)) {
                            String cover = "";
                            if (data.size() > 0) {
                                cover = data.get(0).getCover();
                            }
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id="
                                    + shareTag + "&modulesCode=" + modualsId, cover, title, content, shareTag, modualsId);
                        }
                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));//刷新
                    }
                    finish();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * For each city2_N code, a city with id "0" is the cancel-and-clear choice. It wipes all five
     * rows, puts that entry in row 1 and hides the add icon, so no more rows can be added. Any
     * other city goes into row N and shows the add icon again. For example, city2_3 with id 42
     * sets selectCity3 and row 3's label and leaves the other rows as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent publishEvent) {
        switch (publishEvent.getCode()) {
            case "city2_5":
                if ("0".equals(publishEvent.getCity().getId())) {//取消，清空
                    initCity();
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.GONE);
                } else {
                    selectCity5 = publishEvent.getCity();
                    cmlArea5.setRemark(selectCity5.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.VISIBLE);
                }
                break;
            case "city2_4":
                if ("0".equals(publishEvent.getCity().getId())) {//取消，清空
                    initCity();
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.GONE);
                } else {
                    selectCity4 = publishEvent.getCity();
                    cmlArea4.setRemark(selectCity4.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.VISIBLE);
                }
                break;
            case "city2_3":
                if ("0".equals(publishEvent.getCity().getId())) {//取消，清空
                    initCity();
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.GONE);
                } else {
                    selectCity3 = publishEvent.getCity();
                    cmlArea3.setRemark(selectCity3.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.VISIBLE);
                }
                break;
            case "city2_2":
                if ("0".equals(publishEvent.getCity().getId())) {//取消，清空
                    initCity();
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.GONE);
                } else {
                    selectCity2 = publishEvent.getCity();
                    cmlArea2.setRemark(selectCity2.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.VISIBLE);
                }
                break;
            case "city2_1":
                if ("0".equals(publishEvent.getCity().getId())) {//取消，清空
                    initCity();
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.GONE);
                } else {
                    selectCity1 = publishEvent.getCity();
                    cmlArea1.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                    cmlArea1.getIvArrows().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * After payment, the submission runs again with checkPay false, so the pay screen is not
     * opened a second time. The coupon id and discount from the event are passed on. postDelayed
     * runs the retry on the main thread 300 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent payPublishEvent) {
        if ("pay_publish".equals(payPublishEvent.getCode())) {//发布
            tvTopHint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, payPublishEvent.getCouponId(), payPublishEvent.getModuleDiscount());
                }
            }, 300);
        }
    }

    //联系电话事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent contactPhoneEvent) {
        // Only the hideInput name has an effect, which closes the soft keyboard for this activity.
        // Other names are ignored.
        switch (contactPhoneEvent.getName()) {
            case "hideInput":
                AppUtil.hideInput(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initContentView, so no events reach this activity after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 联系人电话
     * 历史常用电话号码
     */

    private void getHistoryPhones() {
        // Sends an empty parameter map. Both callbacks end in upDatePhoneUi, so the contact
        // section is set up whether the request succeeds or fails. On error both contact switches
        // start off.
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String code, String msg) {
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                HistoryPhonesBean bean = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);
                if (bean.getData() != null) {
                    String isPhone = bean.getData().isIsPhone();
                    String isSmallTalk = bean.getData().isIsSmallTalk();
                    List<String> commonlyUsedPhone = bean.getData().getCommonlyUsedPhone();
                    if (commonlyUsedPhone != null && commonlyUsedPhone.size() > 0) {
                        // limit is checked before each append, so numbers are added for limit
                        // values 0 to 10, which is at most 11 in total. Each number is followed by
                        // a comma. For example, 15 saved numbers produce the first 11 as
                        // "n1,n2,...,n11," with a trailing comma.
                        int limit = 0;
                        StringBuilder sb = new StringBuilder();
                        for (String sphone : commonlyUsedPhone) {
                            if (limit > 10) {
                                break;
                            }
                            sb.append(sphone + ",");
                            limit++;
                        }
                        setPhones(sb.toString());
                    }

                    //手机号设置
                    if (!TextUtils.isEmpty(isPhone) && isPhone.equals("true")) {
                        setPhone(true);
                    } else if (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk)) {//默认开启
                        setPhone(true);
                    } else {
                        setPhone(false);
                    }
                    //聊聊设置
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

            @Override
            public void onFinish() {
            }
        });
    }
}
