/*
 * Builds the house publish form, shows the rows each module needs, and either fills the form from
 * an existing post or prepares a new one. It shares state inherited from BasePublishActivity, such
 * as details, data, adapter, the select* choices, wfMode, publishScore and selectTop. The submit
 * button runs queryData with the fee check on. If points are due, the user goes to
 * ScorePayActivity, and a PayPublishEvent later submits again with the check off. After a new post
 * is saved, sharing opens; a CommnuityEvent then opens the detail page and closes this screen. A
 * phone-focus listener and a keyboard listener share flagPhoneFocus and focusPhoneIndex, and they
 * show a bar of history phones whose items fill the focused phone field.
 */
package com.pridalix.wfus.activity.publish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.adapter.PublishPhoneAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.event.ContactPhoneEvent;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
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
 * 房屋信息发布: house for rent (lease_fwcz), house wanted (ask_fwqz), shop for rent (lease_spcz) and
 * house for sale (sell_fccs), new or edited. Each module shows the rows its detail page shows:
 * <ul>
 * <li>lease_fwcz: title, area, house type, rent, address, pictures</li>
 * <li>ask_fwqz: area, house type, budget</li>
 * <li>lease_spcz: title, area, shop type, rent, size, business state, history, address, pictures</li>
 * <li>sell_fccs: title, area, house type, price, size, year built, decoration, address, pictures</li>
 * </ul>
 * Paid posts (no free post left today) and paid top placements go through ScorePayActivity first.
 * A user who is not a certified broker sees the broker certification banner.
 */
public class PublishActivity3 extends BasePublishActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_house_type)
    CustomMenuNewLayout cmlHouseType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_rent)
    CustomMenuNewLayout cmlRent;
    @BindView(R.id.cml_pay_type)
    CustomMenuNewLayout cmlPayType;
    @BindView(R.id.cml_address)
    CustomMenuNewLayout cmlAddress;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.cml_acreage)
    CustomMenuNewLayout cmlAcreage;
    @BindView(R.id.cml_history)
    CustomMenuNewLayout cmlHistory;
    @BindView(R.id.cml_state)
    CustomMenuNewLayout cmlState;
    @BindView(R.id.cml_price)
    CustomMenuNewLayout cmlPrice;
    @BindView(R.id.cml_year)
    CustomMenuNewLayout cmlYear;
    @BindView(R.id.cml_decorate)
    CustomMenuNewLayout cmlDecorate;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.iv_jjr_banner)
    ImageView iv_jjr_banner;
    /**
     * Holds the phone entries and the phone and chat switches; queryData reads tel, isPhone and
     * isSmallTalk from it.
     */
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    /**
     * The bar of history phones, shown above the keyboard while a phone field has focus.
     */
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    /**
     * Tapping this only hides the keyboard, through onViewClicked.
     */
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;

    /**
     * Built once, in the first upDatePhoneUi call, from getPhonesList().
     */
    private PublishPhoneAdapter publishPhoneAdapter;
    /**
     * Set by the contact view's focus listener and read by the keyboard listener, so keyboard
     * changes affect the bar only during phone entry.
     */
    private boolean flagPhoneFocus;
    /**
     * Index of the focused phone field; a tap on a history phone fills the field at this index.
     */
    private int focusPhoneIndex;

    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // The history-phone bar follows the keyboard only while a phone field has focus.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSoftKeyboardClosed() {
            // Closing the keyboard hides the bar even though the phone field keeps focus.
            if (flagPhoneFocus && linearFloatPhone.getVisibility() == View.VISIBLE) {
                linearFloatPhone.requestLayout();
                linearFloatPhone.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish3);
        // EventBus throws when an object registers twice, so registration is checked first;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();
        // The base sends a logged-out user to login and finishes; nothing more to set up then.
        if (isFinishing()) {
            return;
        }
        // Watches llContainer for the keyboard opening and closing.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(llContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        // A non-null details means an existing post is being edited, so its phones and switches
        // come from details; only a new post asks the server for broker state and history phones.
        if (details != null) {
            initEdit();
        } else {
            queryDataBroker();
            getHistoryPhones();
        }
    }

    private void initTitleView() {
        // The mode title serves both as the rule view's hint and as the screen title.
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

    /**
     * 初始化控件
     */
    protected void initCml() {
        canEditTextScroll(etContentPublish);
        // Two-character labels are padded with trailing spaces.
        cmlArea.init(0, "区域        ", "", "请选择区域", Gravity.LEFT);
        cmlHouseType.init(0, "房屋类型", "", "请选择房屋类型", Gravity.LEFT);
        cmlPayType.init(0, "付款方式", "", "请选择付款方式", Gravity.LEFT);
        cmlState.init(0, "营业状态", "", "请选择营业状态", Gravity.LEFT);
        cmlDecorate.init(0, "装修情况", "", "请选择装修情况", Gravity.LEFT);
        cmlTitle.init(0, "标题        ", "请填写标题", 40, 0);
        cmlRent.init(0, "租金        ", "请填写租金", 10, 0);
        cmlPrice.init(0, "售价        ", "请填写出售金额", 10, 0);
        // The price row gets a select toggle; while it is checked, queryData sends "电议" instead of
        // the typed number.
        cmlPrice.setVisableTvSelect(true);
        cmlAcreage.init(0, "面积        ", "请填写面积（ft2）", 10, 0);
        cmlHistory.init(0, "经营历史", "请填写经营历史", 40, 0);
        cmlYear.init(0, "建造年份", "请填写建造年份", 4, 0);
        cmlAddress.init(0, "地址        ", "请填写地址", 128, 0);

        // From here on, any text written to these rows gets the "$" prefix, including values set
        // later by initEdit.
        addDollar(cmlRent);
        addDollar(cmlPrice);
        cmlRent.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPrice.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlAcreage.getEt().setKeyListener(propertySaledigitsKeyListener);
        cmlYear.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        cmlArea.showLine();
        cmlHouseType.showLine();
        cmlPayType.showLine();
        cmlState.showLine();
        cmlDecorate.showLine();
        cmlTitle.showLine();
        cmlRent.showLine();
        cmlPrice.showLine();
        cmlAcreage.showLine();
        cmlHistory.showLine();
        cmlYear.showLine();
        // The top row starts with the "[未设置]" remark until selectTop sets a choice.
        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);
    }

    /**
     * Money rows get a "$" in front of the first digit typed, as on the other publish screens.
     */
    private void addDollar(final CustomMenuNewLayout cml) {
        cml.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed while it rewrites the text, so its own setText does not
                // call it again.
                cml.getEt().removeTextChangedListener(this);
                // Worked example: typing "5" makes "$5" with the cursor moved to the end, and
                // "$12" is left alone. An emptied field stays empty, so the prefix never stands by
                // itself.
                if (!s.toString().contains("$") && s.toString().length() > 0) {
                    cml.getEt().setText("$" + s.toString());
                    cml.getEt().setSelection(cml.getEt().getText().toString().length());
                }
                cml.getEt().addTextChangedListener(this);
            }
        });
    }

    /**
     * Shows the rows of the module (see the class comment).
     */
    private void initUi() {
        // The payment row has no option list in any house module.
        cmlPayType.setVisibility(StringUtil.isEmpty(wfMode.getTypePayType()) ? View.GONE : View.VISIBLE);
        // All optional rows start hidden, and each module case turns its own rows back on; an
        // unknown module keeps only the shared rows.
        cmlPrice.setVisibility(View.GONE);
        cmlAcreage.setVisibility(View.GONE);
        cmlState.setVisibility(View.GONE);
        cmlHistory.setVisibility(View.GONE);
        cmlYear.setVisibility(View.GONE);
        cmlDecorate.setVisibility(View.GONE);
        switch (modualsId) {
            case "lease_fwcz":
                tvEditTitle.setText("房屋描述");
                break;
            case "ask_fwqz":
                cmlTitle.setVisibility(View.GONE);
                cmlAddress.setVisibility(View.GONE);
                llInfo.setVisibility(View.GONE);
                // The budget reuses the rent row, so queryData requires it and sends it as money
                // just like a rent.
                cmlRent.init(0, "预算        ", "请填写租房预算", 10, 0);
                tvEditTitle.setText("求租描述");
                break;
            case "lease_spcz":
                // The shop type reuses the house type row, so its pick still arrives in select
                // under cml_house_type and is sent as houseType.
                cmlHouseType.init(0, "店铺类型", "", "请选择店铺类型", Gravity.LEFT);
                cmlAcreage.setVisibility(View.VISIBLE);
                cmlState.setVisibility(View.VISIBLE);
                cmlHistory.setVisibility(View.VISIBLE);
                tvEditTitle.setText("店铺描述");
                break;
            case "sell_fccs":
                // With rent hidden, queryData takes money from the price row for this module.
                cmlRent.setVisibility(View.GONE);
                cmlPrice.setVisibility(View.VISIBLE);
                cmlAcreage.setVisibility(View.VISIBLE);
                cmlYear.setVisibility(View.VISIBLE);
                cmlDecorate.setVisibility(View.VISIBLE);
                tvEditTitle.setText("房屋描述");
                break;
            default:
                break;
        }
    }

    private void initEdit() {
        // Only choices that are already set are shown; a null one leaves that row on its hint.
        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
        if (selectHouseType != null) {
            cmlHouseType.setRemark(selectHouseType.getName(), R.color.black_txt);
        }
        if (selectState != null) {
            cmlState.setRemark(selectState.getName(), R.color.black_txt);
        }
        if (selectDecorate != null) {
            cmlDecorate.setRemark(selectDecorate.getName(), R.color.black_txt);
        }
        // Top placement cannot be changed when editing an existing post.
        if ("edit_publish".equals(setting_type)) {
            cmlTop.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        }
        cmlTitle.setEt(details.getTitle());
        etContentPublish.setText(details.getDescription());
        if ("sell_fccs".equals(modualsId)) {
            // An empty or "电议" money turns the toggle on instead of filling the number, which
            // keeps the negotiate choice when the form is saved again.
            if (StringUtil.isEmpty(details.getMoney()) || "电议".equals(details.getMoney())) {
                cmlPrice.setTvSelectStatus(true);
            } else {
                cmlPrice.setEt(details.getMoney());
            }
        } else if (!StringUtil.isEmpty(details.getMoney())) {
            cmlRent.setEt(details.getMoney());
        }
        if (!StringUtil.isEmpty(details.getAreas())) {
            cmlAcreage.setEt(details.getAreas());
        }
        if (!StringUtil.isEmpty(details.getHistory())) {
            cmlHistory.setEt(details.getHistory());
        }
        if (!StringUtil.isEmpty(details.getHouseYear())) {
            cmlYear.setEt(details.getHouseYear());
        }
        if (!StringUtil.isEmpty(details.getAddress())) {
            cmlAddress.setEt(details.getAddress());
        }
        String pictureUrls = details.getPictureUrls();
        if (!StringUtil.isEmpty(pictureUrls)) {
            // Worked example: "a.jpg,b.jpg" gives two Images whose covers are "a.jpg" and "b.jpg",
            // both marked as uploaded.
            String[] split = pictureUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                // Pictures already on the server count as uploaded.
                Image image = new Image();
                image.setCover(split[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        changeImgNum();
        // These setters store the values that upDatePhoneUi reads back through isPhone() and
        // getIsSmallTalk().
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();
        // An edit saves the existing post, so the button reads "保存".
        btnOk.setText("保存");
    }

    private void upDatePhoneUi() {
        if (details != null) {
            // The contact view gets the post's tel when editing and an empty list for a new post,
            // along with the current switches.
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl("", isPhone(), getIsSmallTalk());
        }
        // The adapter is built once; later calls only refresh the contact view.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            // A tap on a history phone puts that number into the phone field that last had focus.
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }
        // The focus listener is set again on every call, and each time it replaces the one before.
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus, int index) {
                flagPhoneFocus = focus;
                // The bar appears only when there is at least one history phone; losing focus
                // always hides it.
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

    @Override
    protected void select(View v, TypeClassify select, String code, String title) {
        // Only the row text is set here; the required-field check in queryData reads this text,
        // while the ids it sends come from the inherited select* fields.
        switch (v.getId()) {
            case R.id.cml_house_type:
                cmlHouseType.setRemark(select.getName(), R.color.black_txt);
                break;
            case R.id.cml_pay_type:
                cmlPayType.setRemark(select.getName(), R.color.black_txt);
                break;
            case R.id.cml_state:
                cmlState.setRemark(select.getName(), R.color.black_txt);
                break;
            case R.id.cml_decorate:
                cmlDecorate.setRemark(select.getName(), R.color.black_txt);
                break;
            default:
                break;
        }
    }

    @Override
    protected void selectTop(Top top) {
        // An empty id is the "not set" choice, so it keeps the hint colour.
        if (StringUtil.isEmpty(top.getId())) {
            // queryData sends ifTop "true" only when the chosen top has a non-empty id.
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);
        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
        }
    }

    @Override
    protected void changeImgNum() {
        // An empty list returns early, so the counter keeps its previous text.
        if (data.isEmpty()) {
            return;
        }
        // The trailing add placeholder is not a picture.
        if (data.get(data.size() - 1).isUploadImage()) {
            // Worked example: three pictures plus the add placeholder give a size of 4 and show
            // "3张/" followed by maxImg.
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg);
        }
    }

    @Override
    protected void topHint() {
        // The img tag carries the resource id as its src text, and the ImageGetter below turns it
        // back into a drawable with Integer.parseInt.
        String hintMsg = "<img src='" + R.mipmap.ic_publish_hint + "'> 当前模块今日免费发布条数剩余" + publishScore.getQuantity()
                + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        tvTopHint.setText(Html.fromHtml(hintMsg, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getActivity().getResources().getDrawable(Integer.parseInt(source), null);
                // Html needs bounds on each drawable, so the intrinsic size is used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    private void initRecyclerImages() {
        // The rotating animation is passed to the adapter together with maxImg and the shared data
        // list.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        // The grid has three columns; nested scrolling is off, so the grid scrolls with the page.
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
                // Moves the add placeholder back to the end after a drag.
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
        // In BaseRecyclerViewAdapterHelper, the picture view is the drag handle, and the last
        // argument starts a drag on long press.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void closeKeybord() {
                AppUtil.hideInput(activity);
            }

            @Override
            public void onClick(View view, Image image, int position) {
                // The placeholder opens the photo picker; a picture opens the browser on the whole
                // list, starting at the tapped position.
                if (data.get(position).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    // The list is put in the bundle as a Serializable, so the list and its Images
                    // must serialize.
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // Worked example: a full grid [A, B] with no placeholder becomes [B] and then [B,
                // +]; a list that already ends in a placeholder gets no second one.
                data.remove(position);
                // A freed slot gets the add placeholder back.
                if (data.isEmpty() || !data.get(data.size() - 1).isUploadImage()) {
                    Image bean = new Image();
                    bean.setPath("");
                    bean.setUploadImage(true);
                    bean.setProgress(0);
                    data.add(bean);
                }
                // A full refresh is used because the list may have both lost a picture and gained
                // the placeholder.
                adapter.notifyDataSetChanged();
                changeImgNum();
            }
        });
        recyclerImages.setAdapter(adapter);
        adapter.setNewData(data);
    }

    @OnClick({R.id.cml_area, R.id.cml_house_type, R.id.cml_pay_type, R.id.cml_top, R.id.btn_ok, R.id.cml_state,
            R.id.cml_decorate, R.id.iv_jjr_banner, R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_area:
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                // The city choice comes back through the PublishEvent "city" handler.
                bundle.putInt("level", 4);
                startActivity(CityListActivity.class, bundle);
                break;
            case R.id.cml_house_type:
                // Each option list is fetched on the first tap and reused afterwards.
                if (typeHouseType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeHouseType());
                } else {
                    showPopupWindow(cmlHouseType, llContainer, typeHouseType, wfMode.getTypeHouseType());
                }
                break;
            case R.id.cml_pay_type:
                // Modules without a pay type ignore taps on that row.
                if (StringUtil.isEmpty(wfMode.getTypePayType())) {
                    break;
                }
                if (typePayType == null) {
                    queryDataType(view, llContainer, wfMode.getTypePayType());
                } else {
                    showPopupWindow(cmlPayType, llContainer, typePayType, wfMode.getTypePayType());
                }
                break;
            case R.id.cml_state:
                if (typeState == null) {
                    queryDataType(view, llContainer, wfMode.getTypeState());
                } else {
                    showPopupWindow(cmlState, llContainer, typeState, wfMode.getTypeState());
                }
                break;
            case R.id.cml_decorate:
                if (typeDecorate == null) {
                    queryDataType(view, llContainer, wfMode.getTypeDecorate());
                } else {
                    showPopupWindow(cmlDecorate, llContainer, typeDecorate, wfMode.getTypeDecorate());
                }
                break;
            case R.id.cml_top:
                // Top options are requested on every tap rather than cached.
                queryDataTop(cmlTop);
                break;
            case R.id.btn_ok:
                // true turns the fee check on; the resubmit after payment passes false.
                queryData(true, null, null);
                break;
            case R.id.iv_jjr_banner:
                WfUtil.toMyWeb(activity, ApiConstant.WEB_MANAGERCERTIFICATION, false, "经纪人认证");
                break;
            case R.id.tvFinishPhone:
                AppUtil.hideInput(this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form, sends the user to pay when points are due (flagPayPublishScore), then
     * submits to the module's publish endpoint.
     */
    private void queryData(boolean flagPayPublishScore, String couponId, String moduleDiscount) {
        final String title = cmlTitle.getEtContent();
        final String contents = etContentPublish.getText().toString();
        String areaName = cmlArea.getRemark();
        String houseType = cmlHouseType.getRemark();
        String rent = cmlRent.getEtContent();
        String price = cmlPrice.getTvSelectStatus() ? "电议" : cmlPrice.getEtContent();
        String acreage = cmlAcreage.getEtContent();
        String history = cmlHistory.getEtContent();
        String year = cmlYear.getEtContent();
        String address = cmlAddress.getEtContent();
        String state = cmlState.getRemark();
        String decorate = cmlDecorate.getRemark();
        String phones = contactView.getPhonesData();

        // At least one contact switch must be on before the form is checked.
        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }
        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }
        // Phone on and the numbers valid, but the combined phone text is blank.
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phones)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }

        // Area, house type and description are required in every module, and each case adds its
        // own rows; rows hidden for a module are never required.
        boolean missing = StringUtil.isEmpty(areaName) || StringUtil.isEmpty(houseType) || StringUtil.isEmpty(contents);
        switch (modualsId) {
            case "lease_fwcz":
                missing = missing || StringUtil.isEmpty(title) || StringUtil.isEmpty(rent) || StringUtil.isEmpty(address);
                break;
            case "ask_fwqz":
                missing = missing || StringUtil.isEmpty(rent);
                break;
            case "lease_spcz":
                missing = missing || StringUtil.isEmpty(title) || StringUtil.isEmpty(rent) || StringUtil.isEmpty(acreage)
                        || StringUtil.isEmpty(state) || StringUtil.isEmpty(address);
                break;
            case "sell_fccs":
                missing = missing || StringUtil.isEmpty(title) || StringUtil.isEmpty(price) || StringUtil.isEmpty(acreage)
                        || StringUtil.isEmpty(address);
                break;
            default:
                break;
        }
        if (missing) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        if (flagPayPublishScore) {
            // The publish fee applies once today's free posts are used up; a paid top adds its fee.
            int publishScoreInt = (publishScore != null && !StringUtil.isEmpty(publishScore.getScore()) && AcStringUtil.isNumeric(publishScore.getScore())
                    && "0".equals(publishScore.getQuantity())) ? Integer.parseInt(publishScore.getScore()) : 0;
            int topScoreInt = (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores()))
                    ? Integer.parseInt(selectTop.getTopScores()) : 0;
            // Worked examples: quantity "0", score "5" and a top fee "10" give 5 and 10 and open
            // the pay screen. Quantity "2" with no top gives 0 and 0, so the post is submitted
            // directly. Quantity "0" with a non-numeric score still opens the pay screen with a
            // publish fee of 0.
            if ((publishScore != null && "0".equals(publishScore.getQuantity())) || topScoreInt > 0) {
                // After payment a PayPublishEvent "pay_publish" submits again without this check.
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishScoreInt);
                bundle.putInt("topScoreInt", topScoreInt);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                bundle.putString("modulesCode", modualsId);
                // The pay screen always receives "1" as moduleDiscount; the value to submit comes
                // back in the PayPublishEvent.
                bundle.putString("moduleDiscount", "1");
                startActivity(ScorePayActivity.class, bundle);
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        if (details == null) {
            // Id "0" marks a new post, and an edit sends the post's own id.
            map.put("id", "0");
        } else {
            map.put("id", details.getId());
        }
        map.put("userId", AppGlobal.getUser().getId());
        if (selectCity1 != null) {
            map.put("citiesId", selectCity1.getId());
        }
        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        } else {
            map.put("ifTop", "false");
        }
        // Only "up_publish" adds flag "1".
        if ("up_publish".equals(setting_type)) {
            map.put("flag", "1");
        }
        // A coupon id and module discount come only from the resubmit after payment.
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount", moduleDiscount);
        }
        map.put("modulesCode", modualsId);
        map.put("description", contents);
        // Rows hidden for the module are left out of the body, but money, tel and the switches are
        // always sent.
        if (cmlTitle.getVisibility() == View.VISIBLE) {
            map.put("title", title);
        }
        // sell_fccs sends the price, which may be "电议"; every other module sends the rent row,
        // which is the budget in ask_fwqz.
        map.put("money", "sell_fccs".equals(modualsId) ? price : rent);
        if (selectHouseType != null) {
            map.put("houseType", selectHouseType.getId());
        }
        if (cmlPayType.getVisibility() == View.VISIBLE && selectPayType != null) {
            map.put("payType", selectPayType.getId());
        }
        if (cmlAcreage.getVisibility() == View.VISIBLE) {
            map.put("areas", acreage);
        }
        if (cmlState.getVisibility() == View.VISIBLE && selectState != null) {
            map.put("operatingState", selectState.getId());
        }
        if (cmlHistory.getVisibility() == View.VISIBLE) {
            map.put("history", history);
        }
        if (cmlYear.getVisibility() == View.VISIBLE) {
            map.put("houseYear", year);
        }
        if (cmlDecorate.getVisibility() == View.VISIBLE && selectDecorate != null) {
            map.put("renovation", selectDecorate.getId());
        }
        if (cmlAddress.getVisibility() == View.VISIBLE) {
            map.put("address", address);
        }
        map.put("tel", phones);
        // The switches and isFree are sent as the strings "true" or "false".
        map.put("isPhone", contactView.isFlagPhone() + "");
        map.put("isSmallTalk", contactView.isFlagWeChat() + "");
        map.put("isFree", "" + isFree);

        String image = "";
        // Worked example: covers "a" and "b" join into "a,b". The placeholder passes the upload
        // check and is dropped when its cover is empty.
        for (int i = 0; i < data.size(); i++) {
            // A picture still uploading blocks the submit; the placeholder is skipped.
            if (!data.get(i).isUploadImage() && !data.get(i).isSuccess()) {
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                image += (image.isEmpty() ? "" : ",") + data.get(i).getCover();
            }
        }
        map.put("pictureUrls", image);
        if (FROM_MY_PUBLISH.equals(from)) {
            map.put("refresh", "true");
        }
        // The first picture becomes the share image: "a,b" gives "a", and an empty list gives "".
        final String picPath = image.contains(",") ? image.substring(0, image.indexOf(',')) : image;

        showDialog();
        // The map is sent as a JSON body to the module's publish endpoint.
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, new Gson().toJson(map), ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(response, BaseResultJson.class);
                // An unreadable reply ends without a message; onFinish still closes the dialog.
                if (baseResultJson == null) {
                    return;
                }
                ToastUtil.showShort(activity, "提交成功");
                if (details == null) {
                    // A new post refreshes the module list and opens sharing; the detail page
                    // opens when sharing ends (CommnuityEvent "cmmnuity_share").
                    EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                    // The new id is kept in the inherited field so the share-finished handler can
                    // open the detail page; without an id, the screen simply closes.
                    id = baseResultJson.getData() == null ? "" : "" + baseResultJson.getData().getId();
                    if (!StringUtil.isEmpty(id)) {
                        WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId,
                                picPath, title, contents, id, modualsId);
                    } else {
                        finish();
                    }
                } else {
                    // An edit refreshes the detail page and the my-publish list and closes,
                    // without sharing.
                    EventBus.getDefault().post(new DetailEvent("refresh"));
                    EventBus.getDefault().post(new MyPublishRefreshEvent("refresh"));
                    finish();
                }
            }

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onFinish() {
                // Runs after either result, so the dialog from showDialog is always closed.
                dismissDialog();
            }
        });
    }

    /**
     * 经纪人认证状态: a user who has not applied ("0") sees the certification banner.
     */
    private void queryDataBroker() {
        User u = AppGlobal.getUser();
        // Without a logged-in user, no request is made and the banner keeps its layout visibility.
        if (u == null || StringUtil.isEmpty(u.getId())) {
            return;
        }
        OkUtil.getRequets(ApiConstant.BROKER_STATE, getActivity(), new HashMap<String, String>(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The payload arrives as a string and is parsed into a Broker.
                Broker broker = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Broker>>() {
                });
                // The reply can arrive after the screen closed or the views were unbound, so
                // nothing is touched then.
                if (isFinishing() || iv_jjr_banner == null) {
                    return;
                }
                // Only status "0" shows the banner; any other status or a failed parse hides it.
                iv_jjr_banner.setVisibility(broker != null && "0".equals(broker.getAuthenticationStatus()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 获取历史电话和联系方式开关
     */
    private void getHistoryPhones() {
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, new HashMap<String, String>(), null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                HistoryPhonesBean bean = GsonUtil.getGsonInstance().fromJson(response, HistoryPhonesBean.class);
                if (bean != null && bean.getData() != null) {
                    String isPhone = bean.getData().isIsPhone();
                    String isSmallTalk = bean.getData().isIsSmallTalk();
                    List<String> phones = bean.getData().getCommonlyUsedPhone();
                    if (phones != null && phones.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        int index = 0;
                        for (String phone : phones) {
                            // The check comes before the append, so indices 0 to 10 are kept: 15
                            // phones give 11. The joined text ends with a comma, such as "p1,p2,".
                            if (index > 10) {
                                break;
                            }
                            stringBuilder.append(phone).append(",");
                            index++;
                        }
                        setPhones(stringBuilder.toString());
                    }
                    // Phone is on when the server says so, or when it sends neither flag.
                    setPhone((!TextUtils.isEmpty(isPhone) && isPhone.equals("true"))
                            || (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk)));
                    setSmallTalk(!TextUtils.isEmpty(isSmallTalk) && isSmallTalk.equals("true"));
                } else {
                    // A reply with no data turns both switches off.
                    setSmallTalk(false);
                    setPhone(false);
                }
                // Every path ends here, so the contact view and the history-phone adapter are
                // always set up for a new post.
                upDatePhoneUi();
            }

            @Override
            public void onError(String code, String message) {
                setSmallTalk(false);
                setPhone(false);
                // A failed request also turns both switches off and still builds the phone UI.
                upDatePhoneUi();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent publishEvent) {
        if ("city".equals(publishEvent.getCode())) {
            // The chosen city is stored for queryData, which sends its id as citiesId.
            selectCity1 = publishEvent.getCity();
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent payPublishEvent) {
        if ("pay_publish".equals(payPublishEvent.getCode())) {
            // The resubmit is posted through tvTopHint's handler to run 300 ms later on the main
            // thread.
            tvTopHint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Paid: submit with the coupon, without the fee check.
                    queryData(false, payPublishEvent.getCouponId(), payPublishEvent.getModuleDiscount());
                }
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent commnuityEvent) {
        if ("cmmnuity_share".equals(commnuityEvent.getCode())) {
            // Only a new post with a known id opens its detail page; the screen closes either way.
            if (details == null && !StringUtil.isEmpty(id)) {
                WfUtil.toPageDetail(getActivity(), modualsId, id);
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPhoneEvent(ContactPhoneEvent event) {
        // Hides the keyboard when the contact view's "hideInput" event arrives.
        if ("hideInput".equals(event.getName())) {
            AppUtil.hideInput(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initContentView, so this screen stops getting events
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
