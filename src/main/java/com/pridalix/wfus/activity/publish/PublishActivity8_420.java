/*
 * Runs a publish form for posting a listing. The form holds an area, an optional type, a title, up
 * to three map-picked addresses, a description, up to three contact numbers, a number of publish
 * days, a top placement and a draggable image grid. onInit builds the widgets, and when an
 * existing record (details) is present, initEdit copies its fields back in, splitting the comma
 * lists and the @Wf168@-joined addresses. Picks arrive over EventBus: PublishAddressEvent fills an
 * address slot, PublishEvent sets the area, and PayPublishEvent reruns the submission after
 * payment. queryData validates the form, sends the user to ScorePayActivity when any score cost is
 * positive, and otherwise posts a JSON map to the module's publish API, then signals refresh
 * events and closes.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.activity.map.MapAddressSelectActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.event.PublishAddressEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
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

/**
 * Most state read here comes from BasePublishActivity rather than this class: the image list data
 * and its adapter, details for edit mode, the selectType, selectTop and selectDayNum choices, the
 * city0N and latLng0N address slots, publishScore, setting_type and wfMode.
 */
public class PublishActivity8_420 extends BasePublishActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_area)
    CustomMenuLayout cmlArea;
    @BindView(R.id.cml_type)
    CustomMenuLayout cmlType;
    @BindView(R.id.cml_title)
    CustomMenuLayout cmlTitle;
    @BindView(R.id.cml_address)
    CustomMenuLayout cmlAddress;
    @BindView(R.id.cml_day_num)
    CustomMenuLayout cmlDayNum;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.tv_add_phone)
    TextView tvAddPhone;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.cml_top)
    CustomMenuLayout cmlTop;
    @BindView(R.id.cml_phone0)
    CustomMenuLayout cmlPhone0;
    @BindView(R.id.cml_phone1)
    CustomMenuLayout cmlPhone1;
    @BindView(R.id.cml_phone2)
    CustomMenuLayout cmlPhone2;
    @BindView(R.id.cml_phone3)
    CustomMenuLayout cmlPhone3;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_day_expire_date)
    TextView tvDayExpireDate;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_basic)
    LinearLayout ll_basic;
    @BindView(R.id.cml_address02)
    CustomMenuLayout cml_address02;
    @BindView(R.id.cml_address03)
    CustomMenuLayout cml_address03;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;//联系方式的总布局
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Read from the intent in initUi and forwarded to ScorePayActivity only when it is not blank.
     */
    private String modulesName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of onViewClicked to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish8_backups);
        // The isRegistered guard matters because EventBus rejects a second registration of the
        // same subscriber; onDestroy removes the registration with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅者接收消息
        }
    }

    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        // The base initialization runs first, then the local setup in a fixed order: initEdit
        // writes into widgets set up by initCml and into the adapter created by
        // initRecyclerImages, so it has to come last.
        super.onInit();
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        if (details != null) {
            initEdit();
        }
    }

    /**
     * Fills the form from the existing record (details). Comma-separated fields are split back
     * into the widgets that queryData joins them from, so the two methods must keep the same
     * formats.
     */
    private void initEdit() {
        // Rebuilds the area selection only when none exists yet, by pairing two parallel comma
        // lists by index: names "A,B" with ids "3,7" give City(3, A) and City(7, B).
        if (cityAllSelect == null) {
            cityAllSelect = new ArrayList<>();
            String[] split = details.getCitiesIdChineseText().split(",");
            String[] citiesId = details.getCitiesId().split(",");
            for (int i = 0; i < split.length; i++) {
                City city = new City();
                city.setId(citiesId[i]);
                city.setStateCnName(split[i]);
                cityAllSelect.add(city);
            }
            cmlArea.setRemark(details.getCitiesIdChineseText());
        }
        if (selectType != null) {
            cmlType.setRemark(selectType.getName(), R.color.black_txt);

            if (StringUtils.isNotBlank( details.getCategoryIdText())) {
                cmlType.setVisibility(View.VISIBLE);
            }
        }

        cmlTitle.setEt(details.getTitle());

        if (!StringUtil.isEmpty(details.getAddress())) {
            cmlAddress.setEt(details.getAddress());
        }

        // queryData joins the visible addresses with "@Wf168@". Splitting on that delimiter puts
        // up to three parts into the address slots and reveals the extra rows that receive text.
        // Any part after the third is dropped.
        if (!StringUtil.isEmpty(details.getAddress())) {
            if(details.getAddress().contains("@Wf168@")){
                String address[] = details.getAddress().split("@Wf168@");
                if (address.length > 0) {
                    cmlAddress.setEt(address[0]);
                }
                if (address.length > 1) {
                    cml_address02.setEt(address[1]);
                    cml_address02.setVisibility(View.VISIBLE);
                }
                if (address.length > 2) {
                    cml_address03.setEt(address[2]);
                    cml_address03.setVisibility(View.VISIBLE);
                }
            }else {
                cmlAddress.setEt(details.getAddress());
            }

        }

        etDetail.setText(details.getDescription());

        // Restores the show-number flag and sets the toggle row's hint, text, switch icon and the
        // phone block's visibility exactly as the cml_phone0 click does.
        setPhone(details.isPhone());

        if (isPhone()) {
            cmlPhone0.setVisableHint(true);
            cmlPhone0.setRemark("向用户显示联系方式");
            ll_phone.setVisibility(View.VISIBLE);
            cmlPhone0.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
        } else {
            cmlPhone0.setVisableHint(false);
            cmlPhone0.setRemark("已为您隐藏联系方式");
            ll_phone.setVisibility(View.GONE);
            cmlPhone0.setIvArrowsId(R.mipmap.ic_switch_guanbi);
        }
        // In edit_publish mode the days row and the function row are hidden. Otherwise the expiry
        // text is shown only while the days row is visible.
        if (setting_type.equals("edit_publish")) {
            cmlDayNum.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        } else {
            if (cmlDayNum.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isEmpty(details.getPublishEndTimeText())) {
                    tvDayExpireDate.setText("发布到期时间：" + details.getPublishEndTimeText());
                }
            }
        }
        // tel is the comma list that queryData builds. The first three numbers go into the three
        // phone rows, and the second and third rows are revealed when filled.
        if (!StringUtil.isEmpty(details.getTel())) {

            String phones[] = details.getTel().split(",");
            for (int i = 0; i < phones.length; i++) {
                if (i == 0) {

                    cmlPhone1.setEt(phones[i]);
                } else if (i == 1) {

                    cmlPhone2.setEt(phones[i]);
                    cmlPhone2.setVisibility(View.VISIBLE);
                }else if (i == 2){

                    cmlPhone3.setEt(phones[i]);
                    cmlPhone3.setVisibility(View.VISIBLE);
                }
            }
        }
        // Each stored picture URL becomes an Image marked successful, so the upload check in
        // queryData lets it through. The new images are appended to data and pushed to the
        // adapter.
        String images = details.getPictureUrls();
        if (!StringUtil.isEmpty(images)) {
            String split[] = images.split(",");
            for (int i = 0; i < split.length; i++) {
                Image image = new Image();
                image.setCover(split[i]);
                image.setSuccess(true);
                data.add(image);
            }
            adapter.setNewData(data);
        }
        changeImgNum();
        if (selectDayNum != null) {
            cmlDayNum.setRemark(selectDayNum.getName(), R.color.black_txt);
        }
        if (cmlDayNum.getVisibility() == View.VISIBLE) {
            if (!StringUtil.isEmpty(details.getPublishEndTimeText())) {
                tvDayExpireDate.setVisibility(View.VISIBLE);
                tvDayExpireDate.setText("发布到期时间：" + details.getPublishEndTimeText());
            }
        }

        // The submit button reads as a save action in edit mode.
        btnOk.setText("保存");
    }

    /**
     * Reads the module name and hides the type row when the mode does not allow type clicks. It
     * then shows the fixed four-line rules banner in ll_hint1, an inherited field looked up here
     * by id.
     */
    private void initUi() {
        modulesName = getIntent().getStringExtra("modulesName");
        if (!wfMode.isClickType()){
            cmlType.setVisibility(View.GONE);
        }else{
            cmlArea.showLine();
        }

        ll_hint1 = findViewById(R.id.ll_hint1);
        TextView tv_hint1_one = findViewById(R.id.tv_hint1_one);
        TextView tv_hint1_02 = findViewById(R.id.tv_hint1_02);
        TextView tv_hint1_03 = findViewById(R.id.tv_hint1_03);
        TextView tv_hint1_04 = findViewById(R.id.tv_hint1_04);

        ll_hint1.setVisibility(View.VISIBLE);
        tv_hint1_one.setText("本类只允许发布商家广告信息");
        tv_hint1_02.setText("禁止发布别人电话号码（永久封号）");
        tv_hint1_03.setText("禁止发布曝光和吐槽信息");
        tv_hint1_04.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还");
    }

    /**
     * Called by the base class when an option is chosen in a popup. The chosen name is written
     * into the row whose id matches, and any other view id is ignored.
     */
    @Override
    protected void select(View view, TypeClassify typeClassify, String s, String code) {
        switch (view.getId()) {
            case R.id.cml_type:
                cmlType.setRemark(typeClassify.getName(), R.color.black_txt);
                break;
            case R.id.cml_day_num:
                cmlDayNum.setRemark(typeClassify.getName(), R.color.black_txt);
                break;
        }
    }

    /**
     * An option with an empty id means no top placement, shown with grey text and the off switch.
     * Any other option gets black text and the on switch.
     */
    @Override
    protected void selectTop(Top top) {
        if (StringUtil.isEmpty(top.getId())) {
            cmlTop.setRemark(top.getShowname(), R.color.grey_txt);
            cmlTop.setIvArrowsId(R.mipmap.ic_switch_guanbi);
        } else {
            cmlTop.setRemark(top.getShowname(), R.color.black_txt);
            cmlTop.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
        }
    }

    /**
     * The trailing add-image placeholder is not counted. For example, three photos plus the
     * placeholder with maxImg 9 show "3张/9". This reads the last element, so data must not be
     * empty.
     */
    @Override
    protected void changeImgNum() {
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张/" + maxImg);
        } else {
            tvImgNum.setText(data.size() + "张/" + maxImg);
        }
    }

    /**
     * When the module is not free (gratis is not "true"), shows the remaining free posts for today
     * and the score charged beyond them. LinkMovementMethod makes the spans from getClickableHtml
     * respond to taps.
     */
    @Override
    protected void topHint() {
        if (!"true".equals(publishScore.getGratis())){
            String text = "当前模块今日免费发布条数剩余" + publishScore.getQuantity() +
                    "条，超出免费条数需要消耗" + publishScore.getScore() + "积分。";
            tvTopHint.setText(getClickableHtml(Html.fromHtml(text)));
            tvTopHint.setMovementMethod(LinkMovementMethod.getInstance());
            tvTopHint.setVisibility(View.VISIBLE);
        }else{
            tvTopHint.setVisibility(View.GONE);
        }
    }

    /**
     * The back icon hides the soft keyboard before finishing, so the keyboard does not stay on
     * screen after the activity closes.
     */
    private void initTitleView() {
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
     * 初始化自定义组合控件
     */
    protected void initCml() {
        canEditTextScroll(etDetail);
        // isFilter decides whether the type row and ll_basic are shown, and whether queryData
        // requires a type.
        isFilter = getIntent().getBooleanExtra("isFilter", false);
        cmlArea.init(0, "*区域        ", "", "请选择区域", Gravity.LEFT);

        if (isFilter) {
            cmlType.setVisibility(View.VISIBLE);
            ll_basic.setVisibility(View.VISIBLE);
            cmlType.init(0, "*类型        ", "", "请选择类型", Gravity.LEFT);
        } else {
            cmlType.init(0, "*类型        ", "", "请选择类型", Gravity.LEFT);
            cmlType.setVisibility(View.GONE);
            ll_basic.setVisibility(View.GONE);
        }
        cmlTitle.init(0, "*标题        ", "请填写标题", 40, 0);
        cmlAddress.init(0, "  地址        ", "请填写地址", 128, R.mipmap.icon_fbxq_dizhi);
        // The address text cannot be typed because the field is not focusable. It is filled only
        // from the map picker, opened here with index "0", and onRefrensh(PublishAddressEvent)
        // routes the result back into this slot by that index.
        cmlAddress.getEt().setFocusable(false);

        cmlAddress.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("index","0");
                startActivity(MapAddressSelectActivity.class, bundle);
            }
        });

        // The two extra address rows use their main right icon as a delete button and a second
        // icon to open the map picker, with index "1" or "2".
        cml_address02.init(0,"  地址        ", "请填写地址", 128,R.mipmap.ic_shanchu_green);
        cml_address02.setIv_arrows02(R.mipmap.icon_fbxq_dizhi);
        cml_address02.getEt().setFocusable(false);

        cml_address02.getIv_arrows02().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("index","1");
                startActivity(MapAddressSelectActivity.class, bundle);
            }
        });

        cml_address03.init(0,"  地址        ", "请填写地址", 128,R.mipmap.ic_shanchu_green);
        cml_address03.setIv_arrows02(R.mipmap.icon_fbxq_dizhi);
        cml_address03.getEt().setFocusable(false);

        cml_address03.getIv_arrows02().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("index","2");
                startActivity(MapAddressSelectActivity.class, bundle);
            }
        });

        // Deleting only hides the row and brings back the add link. The text, location and city
        // stay in place, but queryData reads only visible rows, so a hidden row is left out of the
        // submission.
        cml_address02.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cml_address02.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            }
        });

        cml_address03.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cml_address03.setVisibility(View.GONE);
                tv_add_address.setVisibility(View.VISIBLE);
            }
        });

        // Reveals the first hidden extra address row. The add link hides itself once both extra
        // rows are visible, and a tap with both rows already visible does nothing.
        tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cml_address02.getVisibility() == View.GONE && cml_address03.getVisibility() == View.GONE){
                    cml_address02.setVisibility(View.VISIBLE);
                }else if (cml_address02.getVisibility() == View.VISIBLE && cml_address03.getVisibility() == View.GONE){
                    cml_address03.setVisibility(View.VISIBLE);
                    tv_add_address.setVisibility(View.GONE);
                }else if (cml_address02.getVisibility() == View.GONE && cml_address03.getVisibility() == View.VISIBLE){
                    cml_address02.setVisibility(View.VISIBLE);
                    tv_add_address.setVisibility(View.GONE);
                }
            }
        });

        // The top row and the phone toggle both start in the off state. The phone rows take the
        // numeric keypad, and queryData enforces the length.
        cmlTop.init(0, "  置顶        ", "", 0, "让更多人看见您的信息", Gravity.LEFT, R.mipmap.ic_switch_guanbi);
        cmlDayNum.init(0, "*发布天数", "", "请选择天数", Gravity.LEFT);
        cmlPhone0.init(0, " 联系电话", "", 0, "已为您隐藏联系方式", Gravity.LEFT, R.mipmap.ic_switch_guanbi);
        cmlPhone0.setVisableHint(false);
        cmlPhone1.init(0, "", "请填写联系号码", 10, 0);
        cmlPhone2.init(0, "  联系电话", "请填写联系号码", 10, 0);
        cmlPhone3.init(0, "  联系电话", "请填写联系号码", 10, 0);
        cmlPhone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void initRecyclerImages() {
        // A rotation with a linear interpolator spins at constant speed. It is handed to the
        // adapter, presumably for showing upload progress.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        // Three-column grid. Nested scrolling is off so the grid moves with the enclosing page
        // instead of scrolling on its own.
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
                // keep the "add image" placeholder at the end of the list
                for (int i = 0; i < data.size(); i++) {
                    // If a drag left the placeholder anywhere but last, it is bubbled to the end
                    // with adjacent swaps. For example, [A, +, B, C] becomes [A, B, C, +] through
                    // swaps (1,2) and (2,3), followed by notifyItemMoved(1, 3).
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
        // Dragging starts from the iv_pic view of an item, on long press.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);

        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image item, int position) {
                // Tapping the placeholder opens the photo picker. Tapping a photo opens the full
                // image list in ImgBrowseActivity at that position, with a shared-element scale-up
                // transition.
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
            public void onDelect(View view, Image item, int position) {
                // After a removal, a grid whose last item is a photo gets a new placeholder
                // appended. For example, with maxImg 9 and nine photos and no placeholder,
                // deleting one leaves eight photos plus the placeholder.
                data.remove(position);
                if (!data.get(data.size() - 1).isUploadImage()) {
                    Image image = new Image();
                    image.setPath("");
                    image.setUploadImage(true);
                    image.setProgress(0);
                    data.add(image);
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
     * Shared click handler for the ids in the annotation; btn_ok starts a submission that checks
     * for payment first.
     */
    @OnClick({R.id.tv_add_phone,R.id.cml_phone0, R.id.cml_area, R.id.cml_type, R.id.cml_day_num, R.id.btn_ok,R.id.cml_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_phone0:
                // Flips the show-number flag and mirrors it in the same widget states that
                // initEdit sets.
                setPhone(!isPhone());
                if (isPhone()) {
                    cmlPhone0.setVisableHint(true);
                    cmlPhone0.setRemark("向用户显示联系方式");
                    ll_phone.setVisibility(View.VISIBLE);
                    cmlPhone0.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
                } else {
                    cmlPhone0.setVisableHint(false);
                    cmlPhone0.setRemark("已为您隐藏联系方式");
                    ll_phone.setVisibility(View.GONE);
                    cmlPhone0.setIvArrowsId(R.mipmap.ic_switch_guanbi);
                }
                break;
            case R.id.cml_area:
                showCityAllPopupWindow(cmlArea, 0);
                break;
            case R.id.cml_type:
                // The type options are fetched once through queryDataType on the first tap; later
                // taps show the cached typeType list. The days row works the same way with
                // typeDayNum.
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;
            case R.id.cml_top:
                queryDataTop(cmlTop);
                break;

            case R.id.cml_day_num:
                if (typeDayNum == null) {
                    queryDataType(view, llContainer, wfMode.getTypeDayNum());
                } else {
                    showPopupWindow(cmlDayNum, llContainer, typeDayNum, wfMode.getTypeDayNum());
                }
                break;
            case R.id.tv_add_phone:
                // Each tap reveals the next hidden phone row. The link hides itself once the third
                // row is visible.
                if (cmlPhone2.getVisibility() == View.GONE) {
                    cmlPhone2.setVisibility(View.VISIBLE);
                }else{
                    if (cmlPhone3.getVisibility() == View.GONE) {
                        cmlPhone3.setVisibility(View.VISIBLE);
                        tvAddPhone.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btn_ok:
                queryData(true, null,null);
                break;
        }
    }


    /**
     * isFilter is set from the intent in initCml. The popup is created anew on each open.
     * cityAllSelect is the current area selection, seeded in initEdit and replaced by the popup.
     */
    private boolean isFilter;
    private ListCityAll02PopupWindow cityAllPopupWindow;
    protected List<City> cityAllSelect;

    /**
     * Validates the form, builds the submission and posts it. isNeedPay is true from the button
     * and false when rerun after payment with couponId and moduleDiscount. Each failed check shows
     * a toast and returns without sending anything.
     */
    private void queryData(boolean isNeedPay, String couponId, String moduleDiscount) {
        String title = cmlTitle.getEtContent();
        String detail = etDetail.getText().toString();
        LogUtil.i("public-->内容:" + detail);
        String type = cmlType.getRemark();
        if (isFilter) {
            if (StringUtils.isBlank(type)) {
                ToastUtil.showShort(activity, "请选择类型");
                return;
            }
        }
        // The cities come from the city saved with each address slot, starting with the first
        // slot, not from the area row.
        String citiesId = city01;
        String address = cmlAddress.getEtContent();
        String locations = null;
        // Each location is "lng|lat", and the slots are comma-joined. For example, slots at
        // (100.5, 13.7) and (100.6, 13.8) give "100.5|13.7,100.6|13.8".
        if(latLng01 != null){
            locations = latLng01.getLng()+"|"+latLng01.getLat();
        }
        // Only visible extra rows contribute. When the running value is still blank, the row's
        // value replaces it instead of being added with a leading delimiter.
        if(cml_address02.getVisibility() == View.VISIBLE){
            if (latLng02 != null){
                if(StringUtils.isBlank(locations)){
                    locations = latLng02.getLng()+"|"+latLng02.getLat();
                }else{
                    locations = locations + ","+latLng02.getLng()+"|"+latLng02.getLat();
                }
            }
            if(StringUtils.isBlank(citiesId)){
                citiesId = city02;
            }else if(StringUtils.isNotBlank(city02)){
                citiesId = citiesId + "," + city02;
            }
            if (StringUtils.isBlank(address)) {
                address = cml_address02.getEtContent();
            } else if (StringUtils.isNotBlank(cml_address02.getEtContent())) {
                // Addresses are joined with "@Wf168@", the same delimiter initEdit splits on.
                address += "@Wf168@" + cml_address02.getEtContent();
            }
        }
        if(cml_address03.getVisibility() == View.VISIBLE){
            if (latLng03 != null){
                if(StringUtils.isBlank(locations)){
                    locations = latLng03.getLng()+"|"+latLng03.getLat();
                }else{
                    locations = locations + ","+latLng03.getLng()+"|"+latLng03.getLat();
                }
            }
            if(StringUtils.isBlank(citiesId)){
                citiesId = city03;
            }else if(StringUtils.isNotBlank(city03)){
                citiesId = citiesId + "," + city03;
            }
            if (StringUtils.isBlank(address)) {
                address = cml_address03.getEtContent();
            } else if (StringUtils.isNotBlank(cml_address03.getEtContent())) {
                address += "@Wf168@" + cml_address03.getEtContent();
            }
        }

        String dayNum = cmlDayNum.getRemark();
        String phone1 = cmlPhone1.getEtContent();
        String phone2 = cmlPhone2.getEtContent();
        String phone3 = cmlPhone3.getEtContent();
        // When numbers are shown, every non-empty number must be exactly 10 characters. They are
        // comma-joined into phone1, so values A, empty and C give "A,C", and at least one number
        // is required.
        if (isPhone()) {
            if (!StringUtil.isEmpty(phone1)) {
                if (phone1.length() != 10) {
                    ToastUtil.showShort(activity, "请填写10位电话号码");
                    return;
                }
            } else {
                phone1 = "";
            }
            if (!StringUtil.isEmpty(phone2)) {
                if (phone2.length() != 10) {
                    ToastUtil.showShort(activity, "请填写10位电话号码");
                    return;
                } else {
                    if (!StringUtil.isEmpty(phone1)) {
                        phone1 += ",";
                    }
                    phone1 += phone2;
                }
            }
            if (!StringUtil.isEmpty(phone3)) {
                if (phone3.length() != 10) {
                    ToastUtil.showShort(activity, "请填写10位电话号码");
                    return;
                } else {
                    if (!StringUtil.isEmpty(phone1)) {
                        phone1 += ",";
                    }
                    phone1 += phone3;
                }
            }
            if (StringUtils.isBlank(phone1)) {
                ToastUtil.showShort(activity, "请填写正确的联系电话");
                return;
            }
        } else {
            phone1 = "";
        }
        // A day count is required for a new post (setting_type null) and for up_publish, but not
        // for other modes such as edit_publish.
        if (setting_type == null || ("up_publish").equals(setting_type)) {
            if (StringUtil.isEmpty(dayNum)) {
                ToastUtil.showShort(activity, "请选择发布天数");
                return;
            }
        }

        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(citiesId) || StringUtil.isEmpty(detail)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        // A list holding a single item is treated as having only the add placeholder, meaning no
        // photo was chosen.
        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }

        // Sums three costs, and any value that is missing or not numeric counts as 0.
        if (isNeedPay) {
            int publishScore = 0;
            if(this.publishScore != null && !StringUtil.isEmpty(this.publishScore.getScore()) && AcStringUtil.isNumeric(this.publishScore.getScore())){
                publishScore = Integer.parseInt(this.publishScore.getScore());
            }

            int topScore = 0;
            if(selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores()) && AcStringUtil.isNumeric(selectTop.getTopScores())){
                topScore = Integer.parseInt(selectTop.getTopScores());
            }

            // The day option name carries its cost after a comma, and the full-width comma is
            // normalized first. For example, "30天，50积分" becomes "30天,50积分", and the second part
            // without "积分" parses to 50.
            int dayNumScore = 0;
            if(selectDayNum != null){
                String name = selectDayNum.getName();
                name = name.replaceAll("，", ",");
                String[] nameArray = name.split(",");
                dayNumScore = Integer.valueOf(nameArray[1].replace("积分", ""));
            }

            // If any cost is positive, the amounts go to ScorePayActivity and the method stops.
            // Payment completion comes back as PayPublishEvent, which calls this method again with
            // isNeedPay false.
            if (publishScore > 0 || topScore > 0 || dayNumScore > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("publishScoreInt", publishScore);
                bundle.putInt("topScoreInt", topScore);
                bundle.putInt("dayNumInt", dayNumScore);
                bundle.putString("modulesCode", modualsId);
                bundle.putString("moduleDiscount", "1");
                if(StringUtils.isNotBlank(modulesName)){
                    bundle.putString("modulesName", modulesName);
                }
                startActivity(ScorePayActivity.class, bundle);
                return;
            }
        }

        // A new record is sent with id "0". An edit sends the existing id and owner userId.
        Map<String, String> map = new HashMap<>();
        if (details == null) {
            map.put("id", "0");
        } else {
            map.put("id", details.getId());
            map.put("userId", details.getUserId());
        }
        map.put("address", address);
        map.put("locations", locations);
        map.put("citiesId", citiesId);
        if (selectType != null) {
            map.put("categoryId", selectType.getId());
        }
        map.put("description", detail);

        if (selectTop != null && !StringUtil.isEmpty(selectTop.getId())) {
            map.put("ifTop", "true");
            map.put("ifTopId", selectTop.getId());
        } else {
            map.put("ifTop", "false");
        }
        // Any real image still uploading (not successful) stops the submission. Covers are
        // comma-joined in grid order, and items with an empty cover are skipped.
        String imgs = "";
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isUploadImage() && !data.get(i).isSuccess()) {
                ToastUtil.showShort(activity, "图片上传中");
                return;
            }
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!imgs.isEmpty()) {
                    imgs += ",";
                }
                imgs += data.get(i).getCover();
            }
        }

        // up_publish submissions are sent with flag "1".
        if (setting_type != null) {
            if (setting_type.equals("up_publish")) {
                map.put("flag", "1");
            }
        }

        // The coupon fields are sent only when a coupon id came back from payment.
        if (StringUtils.isNotBlank(couponId)) {
            map.put("discountCouponId", couponId);
            map.put("moduleDiscount", moduleDiscount);
        }

        map.put("isSmallTalk", "true");
        map.put("pictureUrls", imgs);
        map.put("modulesCode", modualsId);
        map.put("isPhone", isPhone() + "");
        map.put("tel", phone1);
        map.put("title", title);

        // Sends "0" when no day option was chosen.
        if (selectDayNum != null) {
            map.put("publishDaysId", selectDayNum.getId());
        } else {
            map.put("publishDaysId", "0");
        }
        // Asks the server to refresh when the screen was opened from my publish.
        if ("from_my_publish".equals(from)) {
            map.put("refresh", "true");
        }
        final String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(wfMode.getApiPublish(), "提交", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean bean = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<String>>() {
                });
                // A null parse result skips the toast, the events and finish, so the form stays
                // open; the dialog is already dismissed.
                if (bean != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    // A new post refreshes the home list and opens the share sheet. The returned
                    // data is used as the new record's id in the share link, and the first grid
                    // item's cover is the thumbnail. An edit refreshes the detail screen instead.
                    if (details == null) {
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));

                        String shareId = String.valueOf(bean.data) + "";
                        if (!StringUtil.isEmpty(shareId)) {
                            String thumbIcon = "";
                            if (data.size() > 0) {
                                thumbIcon = data.get(0).getCover();
                            }

                            WfUtil.toSharePublic(activity,
                                    ApiConstant.WEB_SHARE_DETAIL+"?id="+shareId+"&modulesCode="+modualsId+"&detail="+shareId,
                                    thumbIcon,
                                    title,
                                    detail,
                                    shareId,
                                    modualsId);
                        }

                    } else {
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                    }

                    finish();
                }
            }

            // On failure the dialog closes and the form stays as filled so the user can retry.
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    //接收eventbus发出的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        // Only the "city" code is handled: it stores the chosen city and shows its name in the
        // area row.
        final String code = event.getCode();
        switch (code) {
            case "city":
                selectCity1 = (event.getCity());
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;
        }
    }

    /**
     * Unregisters from EventBus so no event reaches this finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a new popup each time, preselected with the current area selection, and dims the
     * background to 0.2 before showing it below v.
     */
    public void showCityAllPopupWindow(View v, int type) {
        cityAllPopupWindow = new ListCityAll02PopupWindow(this, 3);
        cityAllPopupWindow.initSelectCity(cityAllSelect);
        cityAllPopupWindow.setTouchable(true);
        cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cityAllPopupWindow.dismiss();
            }
        });
        darkenBackground(0.2f);
        cityAllPopupWindow.showAsDropDown(v);
        // The popup's result replaces the whole selection, and the names are shown comma-joined,
        // so cities A and B show "A,B".
        cityAllPopupWindow.setOnListener(new ListCityAll02PopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> cities) {
                LogUtil.i("city-->选择：" + cities);
                cityAllSelect = cities;
                String text = "";
                for (int i = 0; i < cityAllSelect.size(); i++) {
                    if (StringUtils.isNotBlank(text)) {
                        text += "," + cityAllSelect.get(i).getStateCnName();
                    } else {
                        text = cityAllSelect.get(i).getStateCnName();
                    }
                }
                cmlArea.setRemark(text);
            }
        });
    }

    /**
     * After payment, the submission reruns 300 ms later with the coupon data and without the
     * payment check; tvAddPhone serves only as a handle for posting to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_publish".equals(event.getCode())) {
            tvAddPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryData(false, event.getCouponId(), event.getModuleDiscount());
                }
            }, 300);
        }
    }

    /**
     * Stores the picked place in the slot named by the index "0", "1" or "2": its vicinity text,
     * its location and its city, all read later by queryData. Any other or null index is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishAddressEvent event) {
        if ("publish_address".equals(event.getCode())) {
            if(event.getIndex() != null && event.getIndex().equals("0")){
                cmlAddress.setEt(event.getBean().getVicinity());
                latLng01 = event.getBean().getGeometry().getLocation();
                city01 = event.getCity();
            }else if(event.getIndex() != null && event.getIndex().equals("1")){
                cml_address02.setEt(event.getBean().getVicinity());
                latLng02 = event.getBean().getGeometry().getLocation();
                city02 = event.getCity();
            }else if(event.getIndex() != null && event.getIndex().equals("2")){
                cml_address03.setEt(event.getBean().getVicinity());
                latLng03 = event.getBean().getGeometry().getLocation();
                city03 = event.getCity();
            }
        }
    }
}
