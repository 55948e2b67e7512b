/*
 * Base screen for creating or editing a listing: it reads the launch intent, picks a WfMode from
 * the module code and sends the user to login when no signed-in user is present. It fetches option
 * lists, top-placement offers and score costs from the server. It shows them in popups or action
 * sheets, records each choice in the shared select* fields, and reports it through abstract hooks
 * that subclasses implement. Images come from SmartMediaPicker and are uploaded one by one through
 * QiniuUtil; each callback is matched back to its Image entry by local path. onInit must run
 * before the query and selection methods, because they compare against wfMode and send modualsId.
 */
package com.pridalix.wfus.activity.publish;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ScoreRechargeActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.GoogleMapsList;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.PublishScore;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.CommonUtils;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.custom.TypeSelectView;
import com.pridalix.wfus.view.dialog.ListPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * 基础发布类
 * 用于控制相关模块  跳转和相关通用设置
 */
public abstract class BasePublishActivity extends BaseActivity {
    public static final String FROM_MY_PUBLISH = "from_my_publish";
    public static final String EDIT_PUBLISH = "edit_publish";
    public static final String UP_PUBLISH = "up_publish";
    public static final String FROM_RESTAURANT_SHARE_PUBLISH = "from_restaurant_share_publish";
    protected String city01;
    protected String city02;
    protected String city03;
    protected GoogleMapsList.ResultsBean.GeometryBean.LocationBean latLng01;
    protected GoogleMapsList.ResultsBean.GeometryBean.LocationBean latLng02;
    protected GoogleMapsList.ResultsBean.GeometryBean.LocationBean latLng03;
    /**
     * Read from the "isFull" extra; false when the extra is absent.
     */
    protected boolean isFull;
    /**
     * Read from the "inShelfPosition" extra; -1 when the extra is absent.
     */
    protected int inShelfPosition;
    protected User user;
    protected WfMode wfMode;
    protected LinearLayout ll_hint1;
    protected Details details;
    protected Animation rotateAnimation;
    /**
     * modualsId is the module code. It comes from details when editing and from the "id" extra
     * otherwise. It is appended to request URLs and sent as the modulesCode parameter.
     */
    protected String modualsId, id;
    /**
     * Filled by queryDataScore. It stays null until a response parses successfully, and topHint is
     * called only once it is non-null.
     */
    protected PublishScore publishScore;
    /**
     * Set when the user taps an entry in showTop's sheet, or when queryDataTop matches a Top by
     * name without showing the sheet.
     */
    protected Top selectTop;
    /**
     * The last list returned by queryDataTop. showTop appends one empty Top to this same list each
     * time it runs.
     */
    protected List<Top> tops;
    /**
     * Each field holds the current choice for one option group. initEditData fills them from
     * details when editing, and makeSelectItem overwrites them when a popup item is tapped.
     */
    protected TypeClassify selectPosition, selectType, selectPayTime, selectTax, selectHouseType, selectState,
            selectDecorate, selectCarType,selectColor, selectDayNum, selectPayType,
            selectTag, selectTime;

    /**
     * Multi-choice services. The whole list is replaced by the popup's list callback, or rebuilt
     * by initEditData from the comma-separated ids and texts.
     */
    protected List<TypeClassify> selectService;

    protected String stateCnName;

    /**
     * Option lists as last fetched from the server, stored per group by makeItemList.
     */
    protected List<TypeClassify> typePosition, typeType, typePayTime, typeTax, typeHouseType, typePayType, typeState, typeDecorate,
            typeColor, typeCarType, typeDayNum, typeService, typeTag, typeTime;

    /**
     * selectCity1 to selectCity5 are filled in order from the comma-separated city ids of an
     * edited listing; selectCityStart and selectCityEnd come from its start and target areas.
     */
    protected City selectCity1, selectCity2, selectCity3, selectCity4, selectCity5, selectCityStart, selectCityEnd;
    protected String from,sectionTime;
    protected Image dataShop;
    protected String setting_type;
    /**
     * When true, picked images and their upload results go to the single dataShop entry instead of
     * the data list. Cancelling gotoPhotoSingle's sheet sets it back to false.
     */
    protected boolean flagShop;
    /**
     * While true, onActivityResult ignores picked media entirely.
     */
    protected boolean isHead = false;
    protected boolean isFree = false;
    /**
     * Backs the image grid adapter. Entries are appended in pick order; each one later gets a
     * cover URL when its upload succeeds, or progress -1 when it fails.
     */
    protected List<Image> data = new ArrayList<>();
    protected boolean isScore = true;
    protected GridViewAddImgesAdpter2 adapter;
    /**
     * Cap on images for gotoPhoto. Being static, it is one value shared by every instance of every
     * subclass.
     */
    protected static int maxImg = 9;

    /**
     * Accepts digits, ASCII letters and the three currency signs listed; any other character typed
     * into a field using this listener is dropped. It reports the visible-password variation as
     * its input type, so the soft keyboard is chosen for that type.
     */
    protected DigitsKeyListener digitsKeyListener = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            return new String("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ$￥¥").toCharArray();
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; //设置软键盘的类型
        }
    };
    /**
     * Same character set as digitsKeyListener plus the period, so a value such as 12.5 is
     * accepted.
     */
    protected DigitsKeyListener propertySaledigitsKeyListener = new DigitsKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            return new String("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ$￥¥.").toCharArray();
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; //设置软键盘的类型
        }
    };


    /**
     * Order matters here: details is read first so that modualsId is known before wfMode is
     * resolved from it. initEditData runs before the login check, so edit data is already filled
     * even when the screen then closes for login.
     */
    @Override
    protected void onInit() {
        LogUtil.i("onInit->parent");
        details = (Details) getIntent().getSerializableExtra("details");
        setting_type = getIntent().getStringExtra("setting_type");

        isFull = getIntent().getBooleanExtra("isFull", false);
        inShelfPosition = getIntent().getIntExtra("inShelfPosition", -1);
        from=getIntent().getStringExtra("from");
        // No details means a new listing: the module code comes from the "id" extra and no edit
        // data is filled.
        if (details == null) {
            modualsId = getIntent().getStringExtra("id");
        } else {
            modualsId = details.getModualsId();
            //数据填充为编辑数据
            initEditData();
        }
        // Every type comparison in makeItemList, makeSelectItem, showPopupWindow and the
        // TypeSelectView query goes through wfMode, so those methods depend on this line having
        // run.
        wfMode = TypeConstant.getTypePosition(modualsId);

        ll_hint1 = (LinearLayout) findViewById(R.id.ll_hint1);
        // Not every subclass layout has this view, so the hint is set only when it is found.
        if(ll_hint1!=null) {
            TypeConstant.setPartPublicHint1(ll_hint1, wfMode.getTitle()); // 内容提示设置
        }
        user = AppGlobal.getUser();
        // With no user, or a user whose id is empty, the login screen opens, this screen finishes,
        // and the early return skips the score query.
        if (user == null || StringUtil.isEmpty(user.getId())) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // The null check guards the string switch in isFreeTimes, which would throw on null. The
        // score is queried only for a new listing (details null) in one of the listed modules.
        if (modualsId != null && isFreeTimes(modualsId)&&details==null) {
            queryDataScore();
        }

    }

    //是否进行扣分
    private boolean isFreeTimes(String modualsId) {
        boolean flag = false;
        switch (modualsId) {
            case "offer":
            case "house":
            case "used":
            case "resell":
            case "recruit_cyzp":
            case "recruit_mjzp":
            case "recruit_qtzp":
            case "recruit_wzzp":
            case "recruit_ammr":
            case "recruit_xyzp":
            case "candidate_cyqz":
            case "candidate_qtqz":
            case "resell_cgzr":
            case "resell_jdzr":
            case "resell_amzr":
            case "resell_qtzr":
            case "lease_fwcz":
            case "ask_fwqz":
            case "lease_spcz":
            case "sell_fccs":
            case "used_car":
            case "used_product":
            case "used_restaurant":
            case "used_wsqu":
            case "hitched_sfc":
            case "package_rrbg":
            case "hitched_czren":
            case "hitched_rzche":
                flag = true;
                break;
        }
        return flag;
    }
    //填充元数据 编辑时的回显
    private void initEditData() {

        String spotNames1 = null;
        String spotNames = null;
        // City ids come from citiesId when it is non-empty, otherwise from metaHalfway. Each
        // source brings its own Chinese text list.
        if(!StringUtil.isEmpty(details.getCitiesId())){
            spotNames1=details.getCitiesId();
            spotNames=details.getCitiesIdChineseText();
        }else if(!StringUtil.isEmpty(details.getMetaHalfway())){
            spotNames1=details.getMetaHalfway();
            spotNames=details.getMetaHalfwayChineseText();
        }
        // The id and text lists are split on commas and paired by index. Only the first five pairs
        // are used. Example: ids "a,b" with texts "A,B" give selectCity1 (a, A) and selectCity2
        // (b, B). The text field must be non-null whenever the id field is used, and the id list
        // must have at least as many entries as the text list, or the split or the index throws.
        if (!StringUtil.isEmpty(spotNames1)) {
            String[] spotName2s = spotNames.split(",");
            String[] spotName3s = spotNames1.split(",");
            if (spotName2s != null && spotName2s.length > 0) {
                for (int i = 0; i < spotName2s.length; i++) {
                    switch (i) {
                        case 0:
                            selectCity1 = new City();
                            selectCity1.setId(spotName3s[i]);
                            selectCity1.setStateCnName(spotName2s[i]);
                            break;
                        case 1:
                            selectCity2 = new City();
                            selectCity2.setId(spotName3s[i]);
                            selectCity2.setStateCnName(spotName2s[i]);
                            break;
                        case 2:
                            selectCity3 = new City();
                            selectCity3.setId(spotName3s[i]);
                            selectCity3.setStateCnName(spotName2s[i]);
                            break;
                        case 3:
                            selectCity4 = new City();
                            selectCity4.setId(spotName3s[i]);
                            selectCity4.setStateCnName(spotName2s[i]);
                            break;
                        case 4:
                            selectCity5 = new City();
                            selectCity5.setId(spotName3s[i]);
                            selectCity5.setStateCnName(spotName2s[i]);
                            break;
                    }
                }
            }
        }


        //职位标签
        if (!StringUtil.isEmpty(details.getPositionId())) {
            selectPosition = new TypeClassify();
            selectPosition.setId(details.getPositionId());
            selectPosition.setName(details.getPositionIdText());
        }
        // 工作方式
        if (!StringUtil.isEmpty(details.getWorkWay())) {
            selectType = new TypeClassify();
            selectType.setId(details.getWorkWay());
            selectType.setName(details.getWorkWayText());
        } else if (!StringUtil.isEmpty(details.getCategoryId())) {
            selectType = new TypeClassify();
            selectType.setId(details.getCategoryId());
            selectType.setName(details.getCategoryIdText());
        } else if (!StringUtil.isEmpty(details.getGoodsType())) {
            selectType = new TypeClassify();
            selectType.setId(details.getGoodsType());
            selectType.setName(details.getGoodsTypeText());
        } else if (!StringUtil.isEmpty(details.getRestaurantType())) {
            selectType = new TypeClassify();
            selectType.setId(details.getRestaurantType());
            selectType.setName(details.getRestaurantTypeText());
        }
        // 结算方式
        if (!StringUtil.isEmpty(details.getPayrollWay())) {
            selectPayTime = new TypeClassify();
            selectPayTime.setId(details.getPayrollWay());
            selectPayTime.setName(details.getPayrollWayText());
        }
        // 是否纳税
        if (!StringUtil.isEmpty(details.getIfTax())) {
            selectTax = new TypeClassify();
            selectTax.setId(details.getIfTax());
            selectTax.setName(details.getIfTaxText());
        }
        // 房屋类型
        if (!StringUtil.isEmpty(details.getHouseType())) {
            selectHouseType = new TypeClassify();
            selectHouseType.setId(details.getHouseType());
            selectHouseType.setName(details.getHouseTypeText());
        }

        // 营业状态
        if (!StringUtil.isEmpty(details.getOperatingState())) {
            selectState = new TypeClassify();
            selectState.setId(details.getOperatingState());
            selectState.setName(details.getOperatingStateText());
        }
        // 装修情况
        if (!StringUtil.isEmpty(details.getRenovation())) {
            selectDecorate = new TypeClassify();
            selectDecorate.setId(details.getRenovation());
            selectDecorate.setName(details.getRenovationText());
        }

        // 颜色
        if (!StringUtil.isEmpty(details.getColor())) {
            selectColor = new TypeClassify();
            selectColor.setId(details.getColor());
            selectColor.setName(details.getColorText());
        }
        // 车辆类型
        if (!StringUtil.isEmpty(details.getCarsType())) {
            selectCarType = new TypeClassify();
            selectCarType.setId(details.getCarsType());
            selectCarType.setName(details.getCarsTypeText());
        }
        // 为你服务
        if (!StringUtil.isEmpty(details.getServices())) {
            String[] ids = details.getServices().split(",");
            String[] texts = details.getServicesText().split(",");
            selectService = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if (!StringUtil.isEmpty(ids[i])) {
                    TypeClassify type = new TypeClassify();
                    type.setName(texts[i]);
                    type.setId(ids[i]);
                    selectService.add(type);
                }
            }
        }
        //  起点地
        if (!StringUtil.isEmpty(details.getStartingArea())) {
            selectCityStart = new City();
            selectCityStart.setId(details.getStartingArea());
            selectCityStart.setStateCnName(details.getStartingAreaChineseText());
            selectCityStart.setStateName(details.getStartingAreaEnglishText());
        }

        //   目的地
        if (!StringUtil.isEmpty(details.getTargetArea())) {
            selectCityEnd = new City();
            selectCityEnd.setId(details.getTargetArea());
            selectCityEnd.setStateCnName(details.getTargetAreaChineseText());
            selectCityEnd.setStateName(details.getTargetAreaEnglishText());
        }
        //   发货时间
        if (!StringUtil.isEmpty(details.getSectionTime())) {
            sectionTime=details.getSectionTime();
        }

    }


    /**
     * A new ListPopupWindow replaces this on each showPopupWindow call.
     */
    private ListPopupWindow popupWindow;

    /**
     * Called after a single-choice popup pick with the tapped item, its group id and the type key.
     * After a multi-choice service pick it is called with fromView and three nulls, so
     * implementations must accept null arguments.
     */
    protected abstract void select(View fromView, TypeClassify select, String groupId, String type);

    protected void showPopupWindow(final View fromView, View view, List<TypeClassify> data, final String type) {
        showPopupWindow(fromView, view, data, type, false);
    }

    /**
     * @param multipleChoice 是否进行多选 默认为否
     */
    protected void showPopupWindow(final View fromView, View view, List<TypeClassify> data, final String type, boolean multipleChoice) {
        popupWindow = new ListPopupWindow(this, data, null,R.style.ac_anim_popup_dir);
        popupWindow.setTouchable(true);// 设置PopupWindow可触摸
        popupWindow.setMultipleChoice(multipleChoice); // 是否启用多选  如果有多选的，在弹窗选择完点击空白处关闭弹窗时间
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                darkenBackground(1f);
            }

        });

        darkenBackground(0.2f);
        popupWindow.setDefaultSelect(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnListener(new ListPopupWindow.OnListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, TypeClassify select, String groupId) {

                makeSelectItem(select, type);
                select(fromView, select, groupId, type);
            }

            @Override
            public void onItemClick(List<TypeClassify> select) {
                // A multi-choice result is kept only for the service group; for any other type it
                // is ignored.
                if (type.equals(wfMode.getTypeService())) {
                    selectService = select;
                    select(fromView, null, null, null);
                }
            }
        });

    }

    /**
     * Sets the whole window's alpha: 0.2 dims it behind a popup and 1 restores it. FLAG_DIM_BEHIND
     * is added on every call and is not cleared in this class.
     */
    protected void darkenBackground(Float bgcolor) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Called with the Top the user chose, from showTop's sheet or from queryDataTop's name match.
     */
    protected abstract void selectTop(Top top);


    /**
     * Appends an empty Top to the given list, so the sheet ends with a "不置顶" entry. Because the
     * caller's list is changed, calling this twice on one list adds two such entries. Example: two
     * offers give three sheet items. Each label is built from topDate and topScores, and tapping
     * an item stores it in selectTop before calling the hook.
     */
    protected void showTop(List<Top> tops) {
        tops.add(new Top());
        AcActionSheetDialog acActionSheetDialog = new AcActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < tops.size(); i++) {
            final Top top = tops.get(i);
            String showName = "";
            if (!StringUtil.isEmpty(top.getId())) {
                showName = "置顶" + top.getTopDate() + "天，" + top.getTopScores() + "积分";
            } else {
                showName = "不置顶";
            }
            // For the empty entry, the stored showname becomes a different prompt text while the
            // sheet label stays "不置顶"; other entries store their label as the showname.
            if(showName.equals("不置顶")){
                top.setShowname("让更多人看见您的信息");
            }else{
                top.setShowname(showName);
            }
            acActionSheetDialog.addSheetItem(showName, AcActionSheetDialog.SheetItemColor.Blue,
                    new AcActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            selectTop = top;
                            selectTop(top);
                        }
                    });
        }
        acActionSheetDialog.show();
    }

    /**
     * Called once queryDataScore has parsed a non-null PublishScore.
     */
    protected abstract void topHint();

    /**
     * Stores the list in the field whose wfMode key equals type, checking in order so the first
     * match wins. The day-count group also matches the module-specific key, and the literal
     * "broker-auth" maps to typeTime. A type matching none of these is not stored, and a null type
     * throws.
     */
    protected void makeItemList(List<TypeClassify> data, String type) {
        if (type.equals(wfMode.getTypePosition())) {
            typePosition = data;
        } else if (type.equals(wfMode.getTypeType())) {
            typeType = data;
        } else if (type.equals(wfMode.getTypePayTime())) {
            typePayTime = data;
        } else if (type.equals(wfMode.getTypeTax())) {
            typeTax = data;
        } else if (type.equals(wfMode.getTypeHouseType())) {
            typeHouseType = data;
        } else if (type.equals(wfMode.getTypePayType())) {
            typePayType = data;
        } else if (type.equals(wfMode.getTypeState())) {
            typeState = data;
        } else if (type.equals(wfMode.getTypeDecorate())) {
            typeDecorate = data;
        } else if (type.equals(wfMode.getTypeColor())) {
            typeColor = data;
        } else if (type.equals(wfMode.getTypeCarType())) {
            typeCarType = data;
        } else if (type.equals(wfMode.getTypeTag())) {
            typeTag = data;
        } else if (type.equals(wfMode.getTypeDayNum()) || type.equals(wfMode.getPublishTypeDayNum(modualsId)) ) {
            typeDayNum = data;
        } else if (type.equals(wfMode.getTypeService())) {
            typeService = data;
        } else if (type.equals("broker-auth")) {
            typeTime = data;
        }
    }

    /**
     * Mirrors makeItemList for the current choice. There is no branch for the service group, so a
     * single tap in a service popup does not change selectService.
     */
    protected void makeSelectItem(TypeClassify select, String type) {
        LogUtil.i("select-->type:" + type + "--" + select);
        if (type.equals(wfMode.getTypePosition())) {
            selectPosition = select;
        } else if (type.equals(wfMode.getTypeType())) {
            selectType = select;
        } else if (type.equals(wfMode.getTypePayTime())) {
            selectPayTime = select;
        } else if (type.equals(wfMode.getTypeTax())) {
            selectTax = select;
        } else if (type.equals(wfMode.getTypeHouseType())) {
            selectHouseType = select;
        } else if (type.equals(wfMode.getTypePayType())) {
            selectPayType = select;
        } else if (type.equals(wfMode.getTypeState())) {
            selectState = select;
        } else if (type.equals(wfMode.getTypeDecorate())) {
            selectDecorate = select;
        } else if (type.equals(wfMode.getTypeColor())) {
            selectColor = select;
        } else if (type.equals(wfMode.getTypeCarType())) {
            selectCarType = select;
        } else if (type.equals(wfMode.getTypeTag())) {
            selectTag = select;
        } else if (type.equals(wfMode.getTypeDayNum()) || type.equals(wfMode.getPublishTypeDayNum(modualsId))) {
            selectDayNum = select;
        } else if (type.equals("broker-auth")) {
            selectTime = select;
        }
    }

    /**
     * Shared by both picker methods and built only by whichever runs first. Each sheet click sets
     * the image count again before building, so the count follows the method that was called.
     */
    private SmartMediaPicker.Builder builder;
    /**
     * Lets the user take or pick a single image. Cancelling the sheet clears flagShop, so any
     * later result goes to the list path.
     */
    protected void gotoPhotoSingle(){
        LogUtil.i("图片-->gotoPhoto-->图片相册");
        if(builder==null){
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(1)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }

                new AcActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false).setCancelClickListener(new AcActionSheetDialog.OnCancelClickListener() {
                    @Override
                    public void onClick() {
                        flagShop=false;
                    }
                })
                        .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                        builder.withMaxImageSelectable(1);
                                        builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                                    }
                                })
                        .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                                new AcActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        builder.withMaxImageSelectable(1);
                                        builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                                    }
                                }).show();

    }
    /**
     * Each click sets the picker limit to maxImg - data.size() + 1. Example: with maxImg 9 and 3
     * images in data, the limit is 7.
     */
    protected void gotoPhoto() {
        LogUtil.i("图片-->gotoPhoto-->图片相册");
        if(builder==null){
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }

        new AcActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                builder.withMaxImageSelectable(maxImg-data.size()+1);
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                            }
                        })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMaxImageSelectable(maxImg-data.size()+1);
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                            }
                        }).show();

    }

    /**
     * getResultData yields the picked paths for picker results. With flagShop set, a new dataShop
     * is created for each path, so it ends holding the last one, and every path is uploaded.
     * Otherwise each path becomes a new Image in data, the adapter and count are refreshed, and
     * the paths are uploaded. A null or empty list, or isHead set, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        List<String> selectList = SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);

        if(flagShop){

            if (selectList != null && selectList.size()>0&&!isHead ) {
                for(String url:selectList) {
                    dataShop = new Image();
                    dataShop.setPath(url);
                    dataShop.setProgress(0d);
                }
                uploadImg(selectList);
            }

        }else {
            if (selectList != null && selectList.size()>0&&!isHead ) {
                for(String url:selectList) {
                    Image ent = new Image();
                    ent.setPath(url);
                    ent.setProgress(0d);
                    data.add(ent);
                }
                for (int i = 0; selectList != null && i < selectList.size(); i++) {
                    LogUtil.i("finishCall-->图片相册-->" + selectList.get(i));
                }
                adapter.setNewData(data);
                changeImgNum();

                //添加图片到list 并上传
                uploadImg(selectList);
            }
        }
    }

    /**
     * Called after picked images are added to data, and after a successful upload on the flagShop
     * path.
     */
    protected abstract void changeImgNum();

    /**
     * Starts one Qiniu upload per local path, with a key from QiniuUtil.getKey using FILE_NAME_03.
     * Callbacks come back with the local path, which is how each result finds its Image entry.
     */
    private void uploadImg(List<String> necessaryImageUris) {
        for (int i = 0; i < necessaryImageUris.size(); i++) {
            File file = new File(necessaryImageUris.get(i));
            String fileName = QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03);
            new QiniuUtil().uploadFile(file, fileName, new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String path, String localPath) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + path);
                    // flagShop is read when the callback arrives, not when the upload started, so
                    // changing it while an upload is in flight changes where the result lands.
                    if(flagShop){
                        dataShop.setSuccess(true);
                        dataShop.setCover(ApiConstant.IMG + path);
                        changeImgNum();
                    }else{
                        if (localPath == null) {
                            return;
                        }
                        // Results arriving after the screen is finishing are dropped for the list
                        // path.
                        if (activity != null && !activity.isFinishing()) {
                            // The first entry with a blank cover and the same local path takes the
                            // URL. If the same file was picked twice, each success fills one more
                            // entry, in order.
                            for (Image entity : data) {
                                if (StringUtils.isBlank(entity.getCover()) && localPath.equals(entity.getPath())) {
                                    entity.setSuccess(true);
                                    entity.setCover(ApiConstant.IMG + path);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void onFail(String message, String localPath) {
                    // The message is shown for failures on both paths; only the list path marks
                    // entries.
                    ToastUtil.showShort(activity,message);
                    if(!flagShop) {
                        LogUtil.i("qiniu-->onFail-````````->" + message + "--" + localPath);
                        if (activity != null && !activity.isFinishing()) {
                            for (Image entity : data) {
                                // Every entry with this local path gets progress -1, including one
                                // that already has a cover.
                                if (localPath.equals(entity.getPath())) {
                                    entity.setProgress(-1d);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void progress(String path, double percent, String localPath) {
                }
            });
        }
    }

    /**
     * Sends the module code both appended to the URL and as the modulesCode body field. The data
     * string is parsed as a PublishScore; a parse result of null leaves publishScore null and
     * skips topHint.
     */
    private void queryDataScore() {
        Map<String, String> params = new HashMap<>();
        params.put("modulesCode", modualsId);

        OkUtil.postRequest(ApiConstant.MY_SCPRES_FREE_NEW+modualsId, this,
                params, new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String data = response.body().data;
                        publishScore = ParseUtil.parseNet(data, new TypeToken<ResponseBean<PublishScore>>() {
                        });
                        if (publishScore == null)
                            return;
                        topHint();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                    }
                });
    }

    protected void queryDataType(final View fromView, View view, final String type) {
        queryDataType(fromView, view, type, false);
    }

    /**
     * openAll is sent as "false", and modulesCode falls back to "home" when no module code is set.
     * The loading dialog is dismissed on both success and error. A successful list is stored by
     * makeItemList and then shown in a popup; a null parse result shows nothing.
     */
    protected void queryDataType(final View fromView, View view, final String type, final boolean multipleChoice) {
        LogUtil.i("发布-->queryDataType-->type:" + type);
        Map<String, String> params = new HashMap<>();
        params.put("openAll", "false");
        if (StringUtil.isEmpty(modualsId))
            params.put("modulesCode", "home");
        else
            params.put("modulesCode", modualsId);
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + type, getActivity(), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                dismissDialog();

                final List<TypeClassify> data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (data == null)
                    return;
                if(details!=null) {
                    if (type.equals(wfMode.getTypeDayNum())) {
                    }
                }
                makeItemList(data, type);
                showPopupWindow(fromView, view, data, type,multipleChoice);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }


    /**
     * Fills a TypeSelectView instead of a popup. When editing, the entry whose id equals the saved
     * workWay (type group) or ifTax (tax group) is checked, only the first match is checked, and
     * false is passed. Otherwise true is passed. Every entry id checked must be non-null, or
     * equals throws.
     */
    protected void queryDataType(final TypeSelectView fromView, final String type) {
        LogUtil.i("发布-->queryDataType-->type:" + type);
        Map<String, String> params = new HashMap<>();
        params.put("openAll", "false");
        if (StringUtil.isEmpty(modualsId))
            params.put("modulesCode", "home");
        else
            params.put("modulesCode", modualsId);
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + type, getActivity(), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                dismissDialog();

                final List<TypeClassify> data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (data == null)
                    return;
                if(details!=null&&type.equals(wfMode.getTypeType())) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(details.getWorkWay())) {
                            data.get(i).setCheck(true);
                            break;
                        }
                    }
                    fromView.upDateTypeData(data,false);
                    return;
                }
                if(details!=null&&type.equals(wfMode.getTypeTax())) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(details.getIfTax())) {
                            data.get(i).setCheck(true);
                            break;
                        }
                    }
                    fromView.upDateTypeData(data,false);
                    return;
                }
                fromView.upDateTypeData(data,true);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    protected void queryDataTop(final View fromView) {
        queryDataTop(fromView, null);
    }

    /**
     * Posts an empty parameter map to the top-offer URL for this module. On success the parsed
     * list replaces tops; a null result ends the call without any dialog.
     */
    protected void queryDataTop(final View fromView, final String topName) {
        Map<String, String> params = new HashMap<>();

        showDialog();
        OkUtil.postRequest(ApiConstant.TYPE_TOP + modualsId, getActivity(), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                tops = ParseUtil.parseNet(data, new TypeToken<ResponseBean<List<Top>>>() {
                });
                if (tops == null)
                    return;
                // When a name is given, the Top with the longest date that appears in it is chosen
                // without a dialog; for example, "置顶7天" picks a Top with date "7". A date that is
                // part of another, such as "1" inside "10", loses to the longer one. If nothing
                // matches, the sheet is shown.
                if (!StringUtil.isEmpty(topName)) {
                    Top match = null;
                    for (Top t : tops) {
                        if (topName.contains(t.getTopDate())
                                && (match == null || t.getTopDate().length() > match.getTopDate().length())) {
                            match = t;
                        }
                    }
                    // The automatic pick does not append the empty "不置顶" Top that showTop adds.
                    if (match != null) {
                        // The showname uses the same format showTop uses for its labels, since no
                        // sheet is built on this path.
                        match.setShowname("置顶" + match.getTopDate() + "天，" + match.getTopScores() + "积分");
                        selectTop = match;
                        selectTop(match);
                        return;
                    }
                }
                showTop(tops);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 点击积分充值
     */
    protected SpannableString getClickableSpan(String str) {
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(ScoreRechargeActivity.class);
            }
        };
        SpannableString spanableInfo = new SpannableString(str);
        Clickable clickable = new Clickable(l);
        spanableInfo.setSpan(clickable, 2, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置指定位置文字可点击
        return spanableInfo;
    }

    /**
     * 给富文本设置点击效果
     */
    private void setLinkClickable(final SpannableStringBuilder spannableStringBuilder, final URLSpan urlSpan) {
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                startActivity(ScoreRechargeActivity.class);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, flags);
    }



    /**
     * 给富文本中的a标签设置点击效果
     */
    protected CharSequence getClickableHtml(Spanned html) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(html);
        URLSpan[] urls = spannableStringBuilder.getSpans(0, html.length(), URLSpan.class);
        for (final URLSpan urlSpan : urls) {
            setLinkClickable(spannableStringBuilder, urlSpan);
        }
        return spannableStringBuilder;
    }

    /**
     * Adapts a plain click listener to a span. It does not override updateDrawState, so
     * ClickableSpan's default link styling (underline and link color) applies to the spanned text.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * Passes number 0, so the dialog lists the publish score rather than the day-count score.
     */
    protected void showScoreDialog(int score, int topScore, ScoreTopListener scoreTopListener) {
        showScoreDialog(score, topScore, 0, scoreTopListener);
    }

    /**
     * The title shows the sum of all three values. Example: score 5, topScore 10, number 0 gives a
     * total of 15, and the content lists both top and publish scores. When number is non-zero, the
     * content lists the day-count score instead of score, but the title total still includes
     * score. OK calls publish and then dismisses; Cancel and touching outside dismiss without
     * calling it.
     */
    protected void showScoreDialog(final int score, final int topScore,  int number, final ScoreTopListener scoreTopListener) {
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        dialog.setContentView(View.inflate(this, R.layout.dialog_publish_score, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_score_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_score_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_dialog_ok);

        tvTitle.setText("总共需要支付" + (score + topScore + number) + "积分");
        if (number == 0) {
            tvContent.setText("置顶积分：" + topScore + " \n发布积分：" + score);
        } else {
            tvContent.setText("置顶积分：" + topScore + " \n发布天数积分：" + number);
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreTopListener != null) {
                    scoreTopListener.publish();
                }
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Callback run when the user confirms the score dialog.
     */
    protected interface ScoreTopListener {
        void publish();
    }


    ///////////  判断通用信息填写
    private boolean isSmallTalk = true;
    private boolean isPhone = false;
    private String phones;
    private List<String> phonesList;
    protected void setSmallTalk(boolean isTalk){
        isSmallTalk = isTalk;
    }

    /**
     * 获取是否为小聊
     */
    protected boolean getIsSmallTalk() {
        return isSmallTalk;
    }


    protected boolean isPhone() {
        return isPhone;
    }

    protected void setPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }

    public  String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    /**
     * Builds the list once, on first call, by splitting phones on commas, and caches it. A later
     * setPhones does not rebuild the cached list. Example: "a,b" gives [a, b]; null or empty
     * phones gives an empty list.
     */
    public  List<String> getPhonesList() {
        if(phonesList==null){
            phonesList=new ArrayList<>();
            if(!StringUtil.isEmpty(phones)&&phones.length()>0){
                String[] temppoints = phones.split(",");
                if(temppoints!=null&&temppoints.length>0){
                    phonesList.addAll(Arrays.asList(temppoints));
                }
            }
        }
        return phonesList;
    }

    /**
     * While the EditText can scroll vertically, the parent is asked not to intercept touches, so
     * dragging scrolls the text. The request is released on ACTION_UP. Returning false lets the
     * EditText handle the touch as usual.
     */
    protected void canEditTextScroll(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(CommonUtils.canVerticalScroll(editText)){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * 请求 获取常用电话
     */
    private void getCommonlyUsedPhone() {
        HashMap<String, String> paramMap = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.PUBLISH_GETCOMMONLYUSEDPHONE, getActivity(), paramMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String response){
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取上次保存记录");
                HistoryPhonesBean historyPhonesBean= GsonUtil.getGsonInstance().fromJson(response,HistoryPhonesBean.class);
                if(historyPhonesBean.getData().isIsPhone()!=null&&historyPhonesBean.getData().isIsSmallTalk()!=null){
                    setSmallTalk(Boolean.parseBoolean(historyPhonesBean.getData().isIsSmallTalk()));

                    setPhone(Boolean.parseBoolean(historyPhonesBean.getData().isIsPhone()));
                        String phones="";
                        for(int i=0;i<historyPhonesBean.getData().getCommonlyUsedPhone().size();i++){
                            if(i>2){
                                break;
                            }
                            // While the joined string is still blank, each entry replaces it
                            // instead of being appended, so blank leading entries add no empty
                            // slots before the first real number.
                            if(StringUtils.isBlank(phones)){
                                phones=historyPhonesBean.getData().getCommonlyUsedPhone().get(i);
                            }else{
                                phones=phones+","+historyPhonesBean.getData().getCommonlyUsedPhone().get(i);

                            }
                        }
                        setPhones(phones);

                }
            }

            @Override
            public void onError(String tag, String message) {

            }
        });
    }
}
