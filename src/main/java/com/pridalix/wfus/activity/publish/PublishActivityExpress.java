/*
 * Builds and submits a post for one module: area, date range, title, description, up to nine
 * images, contact phone and chat options, and an optional pin. onInit sets up the views, then
 * either fills the form from an existing post (edit mode, when details is set) or fetches the
 * user's commonly used phones to preset the contact section. The submit button runs queryData,
 * which validates the form. When no free posts remain or the chosen pin has a cost, it opens
 * ScorePayActivity instead of posting, and a later PayPublishEvent with code pay_publish re-runs
 * queryData without that check. The activity registers on EventBus in initContentView and
 * unregisters in onDestroy, receiving city choices, payment results and keyboard-hide requests.
 * While a phone field has focus and the keyboard is up, a horizontal bar of saved numbers is
 * shown, and tapping one fills the focused field.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
 * Reads and writes fields of BasePublishActivity directly, such as data, adapter, details,
 * sectionTime, selectCity1, selectTop and publishScore, so their values are shared with the base
 * class.
 */
public class PublishActivityExpress extends BasePublishActivity {

    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_area)
    CustomMenuNewLayout cmlArea;
    @BindView(R.id.cml_time)
    CustomMenuNewLayout cmlTime;
    @BindView(R.id.cml_title)
    CustomMenuNewLayout cmlTitle;
    @BindView(R.id.cml_top)
    CustomMenuNewLayout cmlTop;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.cml_contact)
    ContactView contactView;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.linearFloatPhone)
    LinearLayout linearFloatPhone;
    @BindView(R.id.rvFloatPhone)
    RecyclerView rvFloatPhone;
    @BindView(R.id.tvFinishPhone)
    TextView tvFinishPhone;

    // 起止时间
    private String startDate;
    /**
     * Both dates are kept as yyyy-MM-dd so the date popup can reopen with the last chosen range;
     * they are set by initEdit or by the popup callback.
     */
    private String endDate;
    /**
     * Created on the first call to upDatePhoneUi and reused afterwards, so later calls do not add
     * a second item decoration or click listener.
     */
    PublishPhoneAdapter publishPhoneAdapter;

    // 起始位置
    int startGroup, endGroup, startchild, endchild;

    /**
     * Updated on every focus change of a phone field; the bar's click handler fills the number
     * into the field at this index.
     */
    private int focusPhoneIndex; //标记当前EditText的焦点位置
    /**
     * The keyboard listener acts only while this is true, so opening the keyboard for the title or
     * description does not show the phone bar.
     */
    private boolean flagPhoneFocus;//标记当前软键盘弹起后是否需要键入联系电话功能


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish_express);

        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Keyboard open and close are detected from the root container, and the events go to
        // softKeyboardStateListener below.
        new SoftKeyBroadManager(llContainer).addSoftKeyboardStateListener(softKeyboardStateListener);

        // Set before initRecyclerImages because the image adapter receives maxImg in its
        // constructor, and changeImgNum shows it as the limit, e.g. "3张/9".
        maxImg = 9;
        initTitleView();
        initCml();
        initUi();// 初始化Ui
        initRecyclerImages();//初始化图片部分内容

        // In edit mode the contact section is set up synchronously by initEdit; for a new post it
        // is set up only after the history-phone request finishes, in either callback.
        if (details != null) {
            initEdit();
        } else {
            getHistoryPhones();
        }
    }

    /**
     * On open, the bar is shown only if a phone field caused the keyboard and there are saved
     * numbers; on close, it is hidden if a phone field had focus.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardSize) {
            //键盘弹开
            if (flagPhoneFocus) {
                //是电话获取焦点才弹起的软键盘
                if (linearFloatPhone.getVisibility() == View.GONE && getPhonesList().size() > 0) {
                    // 如果当前布局显示的数量大于0条则显示联系电话选项
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.VISIBLE);
                }

            }


        }

        @Override
        public void onSoftKeyboardClosed() {
            //键盘关闭
            if (flagPhoneFocus) {
                if (linearFloatPhone.getVisibility() == View.VISIBLE) {
                    linearFloatPhone.requestLayout();
                    linearFloatPhone.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 更新电话选项卡
     */
    private void upDatePhoneUi() {

        //电话功能
        if (details != null) {
            // In edit mode the contact view is filled from the post's tel and the flags restored
            // by initEdit; a new post starts with the flags set by getHistoryPhones and no number.
            contactView.setPhonesControl(details.getTel(), isPhone(), getIsSmallTalk());
        } else {
            contactView.setPhonesControl("", isPhone(), getIsSmallTalk());
        }

        // The saved-number list and its horizontal layout are built here once; the adapter is
        // given the list returned by getPhonesList at that moment.
        if (publishPhoneAdapter == null) {
            publishPhoneAdapter = new PublishPhoneAdapter(R.layout.item_publish_phone, getPhonesList());
            rvFloatPhone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvFloatPhone.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
            rvFloatPhone.setAdapter(publishPhoneAdapter);
            publishPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Copies the tapped saved number into the phone field that last reported
                    // focus, not necessarily the first one.
                    contactView.fillPhoneValue(focusPhoneIndex, getPhonesList().get(position));
                }
            });
        }

        // 添加联系电话输入框焦点变化监听
        contactView.setPhoneChangeListener(new PhoneEditView.OnPhoneFocusListener() {
            @Override
            public void onFocusAction(boolean focus, int index) {
                flagPhoneFocus = focus;
                // The bar is shown only when a field gains focus while the bar is hidden and there
                // are saved numbers; losing focus hides it.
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
     * Restores every form part from details and the base fields; the area remark is set only when
     * a city is already selected.
     */
    private void initEdit() {
        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }

        cmlTitle.setEt(details.getTitle());

        if (!StringUtil.isEmpty(sectionTime)) {
            // sectionTime is either one yyyy/MM/dd value or "start,end"; the first and last parts
            // become the range, so a single value gives an equal start and end.
            String[] times = sectionTime.split(",");
            String time = times[0];
            String time1 = time;
            if (times.length > 1) {
                time1 = times[times.length - 1];
            }
            startDate = DateUtil.getStringToString(time, "yyyy/MM/dd", "yyyy-MM-dd");
            endDate = DateUtil.getStringToString(time1, "yyyy/MM/dd", "yyyy-MM-dd");

            time = DateUtil.getStringToString(time, "yyyy/MM/dd", "MM/dd");
            time1 = DateUtil.getStringToString(time1, "yyyy/MM/dd", "MM/dd");

            // One MM/dd label is shown only when first and last parts match; otherwise, including
            // an empty first part, the label is "start - end".
            if (StringUtil.isEmpty(times[0]) || !times[0].equals(times[times.length - 1])) {
                cmlTime.setRemark(time + " - " + time1, R.color.black_txt);
            } else {
                cmlTime.setRemark(time, R.color.black_txt);
            }

        }

        etContentPublish.setText(details.getDescription());
        // The function area is hidden when editing an existing post.
        llFunction.setVisibility(View.GONE);

        String picUrl = details.getPictureUrls();
        if (!StringUtil.isEmpty(picUrl)) {
            // Each comma-separated URL becomes an Image with that cover and success set, so
            // queryData treats it as uploaded and sends the URL again.
            String[] split = picUrl.split(",");
            for (int i = 0; i < split.length; i++) {
                Image image = new Image();
                image.setCover(split[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        // changeImgNum reads the last element of data, so data must hold at least one item at this
        // point.
        changeImgNum();

        // 读取电话功能
        setPhone(details.isPhone());
        setPhones(details.getTel());
        setSmallTalk(details.getIsSmallTalk());
        upDatePhoneUi();


        btnOk.setText("保存");
    }

    @Override
    protected void selectTop(Top mTop) {
        // An empty id is the "no pin" choice: grey text and the off switch icon; any other id
        // shows black text and the on icon. queryData uses the same test to send ifTop.
        if (StringUtil.isEmpty(mTop.getId())) {
            cmlTop.setRemark(mTop.getShowname(), R.color.grey_txt);
            cmlTop.setIvArrowsId(R.mipmap.ic_switch_guanbi);

        } else {
            cmlTop.setRemark(mTop.getShowname(), R.color.black_txt);
            cmlTop.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
        }
    }

    @Override
    protected void changeImgNum() {
        // The add-image placeholder sits at the end and is not counted: 3 photos plus the
        // placeholder gives a size of 4 and shows "3张/9"; if the last item is a real image, every
        // item counts.
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg);
        }
    }

    @Override
    protected void topHint() {
        // The free count and the score cost come from publishScore, so this must run only after
        // publishScore is set.
        String hint1 = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() + "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
        Spanned html = Html.fromHtml(hint1);
        tvTopHint.setText(getClickableHtml(html));
        // LinkMovementMethod is needed for any clickable spans in the text to react to taps.
        tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopHint.setVisibility(View.VISIBLE);
    }

    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideKeyboard(view.getWindowToken());
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    protected void initCml() {
        canEditTextScroll(etContentPublish);//编辑框可滑动
        cmlArea.init(0, "区域        ", "", "请选择区域", Gravity.LEFT);
        cmlArea.showLine();

        cmlTime.init(0, "时间        ", "", "请选择出发时间", Gravity.LEFT);
        cmlTime.showLine();

        cmlTitle.init(0, "标题      ", "请填写标题", 40, 0);

        cmlTop.init(0, "置顶信息", "", 0, "[未设置]", "选择置顶时间，获取更多曝光度", Gravity.LEFT, R.mipmap.ic_arrows_right_grey);

    }

    private void initRecyclerImages() {
        //旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is turned off so the three-column grid moves with the outer page
        // instead of scrolling on its own.
        recyclerImages.setNestedScrollingEnabled(false);

        OnItemDragListener dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 拖动结束后把添加图片的占位项移回末尾
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isUploadImage() && i != data.size() - 1) {
                        for (int j = i; j < data.size() - 1; j++) {
                            Collections.swap(data, j, j + 1);
                        }
                        adapter.notifyItemMoved(i, data.size() - 1);
                        return;
                    }
                }
            }
        };
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerImages);
        // Drag is started from each item's iv_pic view; the drag-end listener then restores the
        // placeholder's position.
        adapter.enableDragItem(mItemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(dragListener);

        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // position indexes data directly: the placeholder opens the photo picker, and a
                // real image opens the browser with the whole list and the tapped index.
                if (data.get(position).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    // 此处应该用list下标定位
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {

                // After the removal, a placeholder is appended if the last item is a real image,
                // so a full grid of 9 becomes 8 photos plus an add slot.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image image2 = new Image();
                    image2.setPath("");
                    image2.setUploadImage(true);
                    image2.setProgress(0);
                    data.add(image2);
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

    @OnClick({R.id.btn_ok, R.id.cml_area, R.id.cml_time, R.id.cml_top, R.id.tvFinishPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // true makes queryData run the score and pin payment check before posting.
                queryData(true, null, null);
                break;

            case R.id.cml_area:
                // 设置区域
                Bundle bundle = new Bundle();
                bundle.putString("from", "from_publish_common");
                bundle.putInt("level", 4);
                // The chosen city comes back through onRefrensh(PublishEvent) when an event with
                // code city arrives.
                startActivity(CityListActivity.class, bundle);
                break;

            case R.id.cml_time:
                String currentData = DateUtil.getCurrentDate("yyyy-MM-dd");
                DatePopupWindow datePopupWindow;
                // The popup starts from today and is given the earlier range only when one was
                // already chosen, here or in initEdit.
                if (StringUtil.isEmpty(startDate) && StringUtil.isEmpty(endDate)) {
                    datePopupWindow = new DatePopupWindow(activity, currentData);
                } else {
                    datePopupWindow = new DatePopupWindow(activity, currentData, startDate, endDate);
                }

                datePopupWindow.setMaxDate(3);
                datePopupWindow.setDefaultSelect();
                datePopupWindow.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {
                    @Override
                    public void getDate(List<DateInfo> dates, int startGroup, int startChild, int endGroup, int endChild) {
                        PublishActivityExpress.this.startGroup = startGroup;
                        PublishActivityExpress.this.startchild = startChild;
                        PublishActivityExpress.this.endGroup = endGroup;
                        PublishActivityExpress.this.endchild = endChild;

                        // These locals shadow the fields; the fields are set with
                        // PublishActivityExpress.this below. An endChild of -1 means a single day,
                        // so the end equals the start.
                        String startDate = CalendarUtil.FormatDate(dates.get(startGroup).getList().get(startChild).getDate());
                        String endDate = startDate;
                        if (endChild != -1) {
                            endDate = CalendarUtil.FormatDate(dates.get(endGroup).getList().get(endChild).getDate());
                        }
                        PublishActivityExpress.this.startDate = startDate;
                        PublishActivityExpress.this.endDate = endDate;

                        LogUtil.i("日历-->结果:" + startGroup + "--" + startChild + "--" + endGroup + "--" + endChild + "--" + startDate + "--" + endDate);

                        // Three formats come from one pick: fields keep yyyy-MM-dd for the popup,
                        // sectionTime gets yyyy/MM/dd for the server, and the label uses MM/dd.
                        String time0 = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "yyyy/MM/dd");
                        String time1 = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "yyyy/MM/dd");

                        // 页面显示
                        startDate = DateUtil.getStringToString(startDate, "yyyy-MM-dd", "MM/dd");
                        endDate = DateUtil.getStringToString(endDate, "yyyy-MM-dd", "MM/dd");
                        // sectionTime is one date, or "start,end" when the dates differ, the same
                        // shape initEdit parses back.
                        if (StringUtil.isEmpty(time0) || !time0.equals(time1)) {
                            cmlTime.setRemark(startDate + " - " + endDate, R.color.black_txt);
                            sectionTime = time0 + "," + time1;
                        } else {
                            cmlTime.setRemark(startDate, R.color.black_txt);
                            sectionTime = time0;
                        }
                    }
                });
                datePopupWindow.create(view);

                break;

            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;

            case R.id.tvFinishPhone:
                // Hiding the keyboard leads to onSoftKeyboardClosed, which hides the bar while a
                // phone field has focus.
                AppUtil.hideInput(this);
                break;

            default:
                break;
        }
    }

    /**
     * 提交 flag false 不需要判断积分
     */
    private void queryData(boolean flag, String couponId, String moduleDiscount) {

        // Checks run in a fixed order: contact options, then required fields, then the score
        // check, then image upload state. Each failure shows a toast and returns before any
        // request.
        String area = cmlArea.getRemark();
        String title = cmlTitle.getEtContent();
        String content = etContentPublish.getText().toString();

        // 电话信息
        String phone = contactView.getPhonesData();

        if (!contactView.isFlagPhone() && !contactView.isFlagWeChat()) {
            ToastUtil.showShort(activity, "联系电话和微聊至少开启一项");
            return;
        }
        if (contactView.isFlagPhone() && !contactView.isPhoneCorrect()) {
            ToastUtil.showLong(getActivity(), "请填写正确手机号码");
            return;
        }
        // Reached only when the phone option is on and the numbers pass the format check, but the
        // combined phone data is blank.
        if (contactView.isFlagPhone() && contactView.isPhoneCorrect() && StringUtils.isBlank(phone)) {
            ToastUtil.showLong(getActivity(), "至少需要填写1个手机号码");
            return;
        }


        // sectionTime counts as a required field, so a date must have been picked or restored from
        // the edited post.
        if (StringUtil.isEmpty(area) || StringUtil.isEmpty(title) || StringUtil.isEmpty(sectionTime)
                || StringUtil.isEmpty(content)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        if (flag) {
            int dayScore = 0;
            // The daily cost is charged only when no free posts remain. Example: quantity "0",
            // score "5" and a pin with topScores "10" put 5 and 10 in the bundle and open
            // ScorePayActivity; quantity "2" with no pin sends the post directly.
            if (publishScore != null && !StringUtil.isEmpty(publishScore.getScore())
                    && AcStringUtil.isNumeric(publishScore.getScore())
                    && Integer.parseInt(publishScore.getQuantity()) == 0) {
                dayScore = Integer.parseInt(publishScore.getScore());
            }

            int topScore = 0;
            if (selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())) {
                topScore = Integer.parseInt(selectTop.getTopScores());
            }

            // Nothing is posted on this path; the post is sent later when a pay_publish
            // PayPublishEvent calls queryData with flag false, which skips this block.
            if ((publishScore != null && Integer.parseInt(publishScore.getQuantity()) == 0)
                    || topScore > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", dayScore);
                bundle.putInt("topScoreInt", topScore);
                bundle.putString("modulesName", TypeConstant.getName(modualsId));
                startActivity(ScorePayActivity.class, bundle);

                return;
            }
        }

        Map<String, Object> map = new HashMap<>();

        map.put("title", title);//标题
        map.put("description", content);//描述
        map.put("tel", phone);//联系电话
        map.put("isPhone", contactView.isFlagPhone() + "");//是否打开电话功能
        map.put("isSmallTalk", contactView.isFlagWeChat() + "");//是否打开微聊功能
        // A new post is sent with id "0"; an edit sends the post's id and userId, and refresh is
        // added only when setting_type is null.
        if (details == null) {
            map.put("id", "0");//发布
        } else {
            map.put("id", details.getId());//编辑
            map.put("userId", details.getUserId());//编辑
            if (setting_type == null) {
                map.put("refresh", true);
            }
        }
        // //置顶信息
        if (selectTop == null || StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "false");
        } else {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        }
        String imgs = "";
        // Any real image that has not finished uploading stops the submit. Otherwise non-empty
        // covers are joined with commas, so covers a and b give "a,b", and items with an empty
        // cover add nothing.
        for (int j = 0; j < data.size(); j++) {
            if ((!data.get(j).isUploadImage()) && !data.get(j).isSuccess()) {
                ToastUtil.showShort(activity, "图片上传中");
                return;
            } else {
                if (!StringUtil.isEmpty(data.get(j).getCover())) {
                    if (!imgs.isEmpty()) {
                        imgs = imgs + ",";
                    }
                    imgs = imgs + data.get(j).getCover();
                }
            }
        }

        // The flag field is sent only when setting_type is "up_publish".
        if (setting_type != null && setting_type.equals("up_publish")) {
            map.put("flag", "1");//1为刷新
        }

        // Coupon fields are added only when a coupon id is passed, which happens on the path
        // through the payment event.
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount", moduleDiscount);
        }

        map.put("pictureUrls", imgs);//图片
        map.put("modulesCode", modualsId);
        map.put("sectionTime", sectionTime);
        if (selectCity1 != null) {
            map.put("citiesId", selectCity1.getId());//城市id
        }

        // The whole map is serialized with Gson and sent as the request body to the module's
        // publish endpoint.
        String jsonString = new Gson().toJson(map);

        showDialog();

        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, jsonString, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResultJson failedResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                // For a new post, a HomeTwoEvent is broadcast and a share link is built from the
                // returned id and module code, with the first image's cover as the picture. An
                // edit broadcasts a DetailEvent instead, and both cases close the screen.
                if (failedResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        String id = failedResultJson.getData().getId();
                        String share = id + "";
                        if (!StringUtil.isEmpty(share)) {
                            String url = "";
                            if (data.size() > 0) {
                                url = data.get(0).getCover();
                            }
                            WfUtil.toSharePublic(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + share + "&modulesCode=" + modualsId, url, title, content, share, modualsId);
                        }
                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                    }
                    finish();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onFinish() {
                // The progress dialog opened before the request is dismissed here.
                dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        switch (event.getCode()) {
            case "city":
                // selectCity1 is later read by queryData for citiesId, and the area remark set
                // here is what queryData checks as the required area.
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            // The re-submit runs 300 ms later through the view's handler; flag false skips the
            // score check, so the payment screen is not opened a second time.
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
        switch (event.getName()) {
            case "hideInput":
                // Lets other parts of the app close the keyboard on this screen by posting a
                // ContactPhoneEvent named hideInput.
                AppUtil.hideInput(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initContentView so the destroyed activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取常用联系电话
     */
    private void getHistoryPhones() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Sent with an empty parameter map; the callbacks set the contact flags and then always
        // call upDatePhoneUi.
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, this, paramsMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                HistoryPhonesBean bean = GsonUtil.getGsonInstance().fromJson(result, HistoryPhonesBean.class);
                if (bean.getData() != null) {
                    String isPhone = bean.getData().isIsPhone();
                    String isSmallTalk = bean.getData().isIsSmallTalk();
                    // 电话号码
                    List<String> commonlyUsedPhones = bean.getData().getCommonlyUsedPhone();
                    // Each number is followed by a comma, so the string ends with one. The break
                    // fires when i reaches 11, so at most 11 numbers are kept.
                    if (commonlyUsedPhones != null && commonlyUsedPhones.size() > 0) {
                        //控制显示的号码数量
                        StringBuilder sb = new StringBuilder();
                        int i = 0;
                        for (String tem : commonlyUsedPhones) {
                            if (i > 10) {
                                break;
                            }
                            sb.append(tem + ",");
                            i++;
                        }
                        setPhones(sb.toString());
                    }
                    // The phone option is on when isPhone is "true", or when both values are empty
                    // as a default. Example: isPhone "false" with isSmallTalk "" turns both
                    // options off, and two empty values turn only the phone on.
                    if ((!TextUtils.isEmpty(isPhone) && isPhone.equals("true"))
                            || (TextUtils.isEmpty(isPhone) && TextUtils.isEmpty(isSmallTalk))
                    ) {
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
                    // With no data in the response, both contact options start off.
                    setSmallTalk(false);
                    setPhone(false);
                }
                upDatePhoneUi();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On a failed request both options start off, and upDatePhoneUi still runs so the
                // contact view and phone bar are set up.
                setSmallTalk(false);
                setPhone(false);
                upDatePhoneUi();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // region 空实现

    private void initUi() {

    }

    /**
     * Overrides the base method with no action, so calls to select change nothing on this form.
     */
    @Override
    protected void select(View view1, TypeClassify typeClassify, String s, String s1) {

    }

//endregion

}
