/*
 * Builds the publish-or-edit form for a shop listing and turns its input into one JSON request.
 * onInit wires the form rows, the picture grid and the opening-hours list, and fills them from
 * details when an existing listing is being edited. Area and opening hours are chosen in other
 * screens and come back as EventBus PublishEvents, so registration in initContentView and removal
 * in onDestroy bracket the activity's life. The image list data, its adapter and the shop cover
 * come through state shared with BasePublishActivity. queryData checks the fields, optionally
 * shows a score dialog, then builds a TakeOut and posts it to wfMode's publish API.
 */
package com.pridalix.wfus.activity.publish;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcStringUtil;
import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.adapter.BusinessTimeAdapter;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter2;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.BusinessTime;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.TakeOut;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishActivity7 extends BasePublishActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ruleView)
    CustomRuleView customRuleView;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.cml_shop)
    CustomMenuNewLayout cmlShop;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.cml_area)
    CustomMenuLayout cmlArea;
    @BindView(R.id.cml_type)
    CustomMenuLayout cmlType;
    @BindView(R.id.cml_title)
    CustomMenuLayout cmlTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.et_content_publish)
    EditText etContentPublish;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.cml_business_time)
    CustomMenuLayout cmlBusinessTime;
    @BindView(R.id.cml_address)
    CustomMenuLayout cmlAddress;
    @BindView(R.id.cml_announcement)
    CustomMenuLayout cmlAnnouncement;
    @BindView(R.id.cml_activity1)
    CustomMenuLayout cmlActivity1;
    @BindView(R.id.cml_activity2)
    CustomMenuLayout cmlActivity2;
    @BindView(R.id.cml_activity3)
    CustomMenuLayout cmlActivity3;
    @BindView(R.id.cml_shipping_amount)
    CustomMenuLayout cmlShippingAmount;
    @BindView(R.id.cml_shipping_time)
    CustomMenuLayout cmlShippingTime;
    @BindView(R.id.cml_shipping_scope)
    CustomMenuLayout cmlShippingScope;
    @BindView(R.id.cml_phone1)
    CustomMenuLayout cmlPhone1;
    @BindView(R.id.cml_phone2)
    CustomMenuLayout cmlPhone2;
    @BindView(R.id.cml_phone3)
    CustomMenuLayout cmlPhone3;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_add_phone)
    TextView tvAddPhone;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private File storeImgFile;
    /**
     * URL of the shop cover image. It is filled from details.getIcon() when editing, or from
     * dataShop after a pick. queryData refuses to submit while it is empty.
     */
    private String storeImgUrl;
    /**
     * Picture limit shared by the grid adapter, the media picker and the counter text, which shows
     * it as the total, e.g. "3张/9".
     */
    protected static int maxImg = 9;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    /**
     * Opening-hour rows shown by adapterTime. A "time" PublishEvent replaces this reference with a
     * new list, and queryData turns each entry into a TakeOut.TimeAO.
     */
    List<BusinessTime> dataTime = new ArrayList<>();
    BusinessTimeAdapter adapterTime;
    /**
     * Server ids of the three activity rows, by row index 0 to 2. Keeping them lets an edited
     * activity be sent back with its id. Deleting row 2 or 3 sets its slot to null, so that text
     * would be sent without an id.
     */
    private String[] activityIdArr = new String[3];

    @Override
    protected void selectTop(Top topSelect) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_publish7);
        // Guarded so a second call cannot register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The setup order matters: initRecyclerImages and initRecyclerPage create adapter and
     * adapterTime. initEdit then writes into both adapters, so it must run last and only when
     * details holds a listing to edit.
     */
    @Override
    protected void onInit() {
        LogUtil.i("onInit-->son");
        super.onInit();
        initTitleView();
        initCml();
        initUi();
        initRecyclerImages();
        initRecyclerPage();

        if (details != null) {
            initEdit();
        }
    }

    /**
     * 编辑 init
     */
    private void initEdit() {

        //区域
        if (selectCity1 != null) {
            cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
        }

        //类型
        if (selectType != null) {
            cmlType.setRemark(selectType.getName(), R.color.black_txt);
        }

        // The name row prefers the shop name and falls back to the generic title when the shop
        // name is empty.
        if (!StringUtil.isEmpty(details.getShopName())) {
            cmlTitle.setEt(details.getShopName());
        }else{
            cmlTitle.setEt(details.getTitle());
        }

        // Setting storeImgUrl here lets an edit be saved without picking a new cover.
        if (!StringUtil.isEmpty(details.getIcon())) {
            storeImgUrl = details.getIcon();
            cmlShop.setImgRightUrl(details.getIcon());
        }

        etContentPublish.setText(details.getDescription());

        // Each stored opening period is rebuilt as a BusinessTime. Its weekday string is split on
        // commas, e.g. "1,3,5" gives ["1","3","5"]; queryData joins the list back the same way.
        List<Details.TimeAO> time = details.getOpenTimeList();
        if (time != null) {
            for (int i = 0; i < time.size(); i++) {
                BusinessTime businessTime = new BusinessTime();
                businessTime.setStartDate(time.get(i).getStartTime());
                businessTime.setEndDate(time.get(i).getEndTime());
                String[] split = time.get(i).getDateNum().split(",");

                if(split != null && split.length > 0){
                    businessTime.setWeekList(Arrays.asList(split));
                }

                dataTime.add(businessTime);
            }

            adapterTime.setDataList(dataTime);
        }


        if (!StringUtil.isEmpty(details.getAddress())) {
            cmlAddress.setEt(details.getAddress());
        }

        if (!StringUtil.isEmpty(details.getShopNotice())) {
            cmlAnnouncement.setEt(details.getShopNotice());
        }

        // Up to three stored activities fill the three rows in order, and rows 2 and 3 are made
        // visible when used. Any entries past the third are ignored, and each row's id is kept in
        // activityIdArr.
        if (details.getActivityList() != null) {
            for (int i = 0; i < details.getActivityList().size(); i++) {
                if (i == 0) {
                    cmlActivity1.setEt(details.getActivityList().get(i).getAvtivityDetail());
                    activityIdArr[i] = details.getActivityList().get(i).getId();
                } else if (i == 1) {
                    cmlActivity2.setEt(details.getActivityList().get(i).getAvtivityDetail());
                    cmlActivity2.setVisibility(View.VISIBLE);
                    activityIdArr[i] = details.getActivityList().get(i).getId();
                } else if (i == 2) {
                    cmlActivity3.setEt(details.getActivityList().get(i).getAvtivityDetail());
                    cmlActivity3.setVisibility(View.VISIBLE);
                    activityIdArr[i] = details.getActivityList().get(i).getId();
                }
            }
        }

        if (!StringUtil.isEmpty(details.getDeliveryStart())) {
            cmlShippingAmount.setEt(details.getDeliveryStart());
        }

        if (!StringUtil.isEmpty(details.getDeliveryTime())) {
            cmlShippingTime.setEt(details.getDeliveryTime());
        }

        if (!StringUtil.isEmpty(details.getDeliveryScope())) {
            cmlShippingScope.setEt(details.getDeliveryScope());
        }

        // Stored phones are one comma-joined string. "a,b" fills rows 1 and 2 and shows row 2;
        // parts past the third are dropped.
        if (!StringUtil.isEmpty(details.getTel())) {
            String[] split = details.getTel().split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    cmlPhone1.setEt(split[i]);
                } else if (i == 1) {
                    cmlPhone2.setEt(split[i]);
                    cmlPhone2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    cmlPhone3.setEt(split[i]);
                    cmlPhone3.setVisibility(View.VISIBLE);
                }
            }
        }

        //图片
        String pictureUrls = details.getPictureUrls();
        // Each stored URL becomes an Image already marked as uploaded, with the URL as its cover,
        // and is appended to data before the grid is refreshed.
        if (!StringUtil.isEmpty(pictureUrls)) {
            String[] split = pictureUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                Image image1 = new Image();
                image1.setCover(split[i]);
                image1.setSuccess(true);
                data.add(image1);
            }
            adapter.setNewData(data);
        }
        // Refreshes the picture counter for the loaded images. The button text then switches to
        // save mode.
        changeImgNum();

        btnOk.setText("保存");
    }

    private void initUi() {

        if (!wfMode.isClickType()) {
            cmlType.setVisibility(View.GONE);
        } else {
            cmlArea.showLine();
        }

        cmlType.setVisibility(View.GONE);
    }

    /**
     * Called with the picked category. Only a pick from the type row updates its remark text.
     */
    @Override
    protected void select(View v, TypeClassify childSelect, String thtrdTextRight, String oneText) {

        if (v.getId() == R.id.cml_type) {
            cmlType.setRemark(childSelect.getName(), R.color.black_txt);
        }

    }

    @Override
    protected void topHint() {

    }

    /**
     * Shared callback after an image is picked. When flagShop was set by the shop-cover row, the
     * picked cover goes to the shop icon instead, the flag is cleared, and the grid counter is
     * left alone.
     */
    @Override
    protected void changeImgNum() {

        if (flagShop) {
            storeImgUrl = dataShop.getCover();
            cmlShop.setImgRightUrl(dataShop.getCover());
            flagShop = false;
            return;
        }

        // A trailing upload placeholder is not counted. With three pictures plus the placeholder,
        // size 4 shows "3张/9"; without a placeholder every item counts.
        if (data.get(data.size() - 1).isUploadImage()) {
            tvImgNum.setText((data.size() - 1) + "张" + "/" + maxImg);
        } else {
            tvImgNum.setText((data.size()) + "张" + "/" + maxImg);
        }

    }

    private void initTitleView() {
        customRuleView.setHintMsg(wfMode.getTitle());
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(wfMode.getTitle(), R.color.black_txt);
        // The keyboard is hidden with the view's window token before finishing, so it does not
        // stay open after the screen closes.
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
     * Sets the label and hint of each form row, marks the rows that feed validated fields with
     * "*", and wires the icon buttons.
     */
    protected void initCml() {
        canEditTextScroll(etContentPublish);

        cmlArea.init(0, "*区域      ", "", "请选择区域", Gravity.LEFT);
        cmlType.init(0, "*类型      ", "", "请选择类型", Gravity.LEFT);
        cmlTitle.init(0, "*店名      ", "请填写店名", 40, 0);
        cmlShop.init(0, "*店铺封面      ", "", "", "", R.mipmap.ic_arrows_right_grey);
        cmlBusinessTime.init(0, "*营业时间", "", "请选择营业时间", Gravity.LEFT);
        cmlBusinessTime.showLine();
        cmlAddress.init(0, "*地址      ", "请填写商家地址", 128, 0);
        cmlAddress.showLine();
        cmlAnnouncement.init(0, "  商家公告", "请填写商家公告", 0);
        cmlAnnouncement.showLine();

        // Row 1's icon adds more activity rows, while the icons on rows 2 and 3 delete their rows;
        // all three share activityListener.
        cmlActivity1.init(0, "  商家活动", "请填写商家活动", R.mipmap.ic_tianjia);
        cmlActivity2.init(0, "  商家活动", "请填写商家活动", R.mipmap.ic_shanchu_green);
        cmlActivity3.init(0, "  商家活动", "请填写商家活动", R.mipmap.ic_shanchu_green);
        cmlActivity1.getIvArrows().setOnClickListener(activityListener);
        cmlActivity2.getIvArrows().setOnClickListener(activityListener);
        cmlActivity3.getIvArrows().setOnClickListener(activityListener);

        cmlShippingAmount.init(0, "*配送金额", "最低配送金额（$）", 0);
        cmlShippingAmount.showLine();
        cmlShippingTime.init(0, "*配送时间", "最小配送时间（分钟）", 0);
        cmlShippingTime.showLine();
        cmlShippingScope.init(0, "*配送范围", "最远配送距离（mile）", 0);
        cmlPhone1.init(0, "*联系电话", "请填写联系号码", 10, 0);
        cmlPhone2.init(0, " 联系电话", "请填写联系号码", 10, 0);
        cmlPhone3.init(0, " 联系电话", "请填写联系号码", 10, 0);

        // Phone fields accept digits only. queryData also requires exactly ten characters in any
        // filled phone.
        cmlPhone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        // The name row's arrow icon opens the camera-or-album sheet from headImage.
        cmlTitle.getIvArrows().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headImage();
            }
        });
    }

    /**
     * One handler for the three activity-row icons, told apart by comparing the clicked view with
     * each row's icon view.
     */
    private View.OnClickListener activityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Reveals row 2 first, then row 3. When both are visible, it only shows a toast that
            // at most 3 activities can be added.
            if (v == cmlActivity1.getIvArrows()) {//第二个活动

                if (cmlActivity2.getVisibility() == View.GONE) {
                    cmlActivity2.setVisibility(View.VISIBLE);
                    cmlActivity2.showLine();
                } else if (cmlActivity3.getVisibility() == View.GONE) {
                    cmlActivity3.setVisibility(View.VISIBLE);
                    cmlActivity3.showLine();
                } else {
                    ToastUtil.showShort(activity, "最多添加3个活动");
                }
            } else if (v == cmlActivity2.getIvArrows()) {
                cmlActivity2.setVisibility(View.GONE);
                cmlActivity2.hideLine();
                cmlActivity2.setEt("");
                activityIdArr[1] = null;
            } else if (v == cmlActivity3.getIvArrows()) {
                cmlActivity3.setVisibility(View.GONE);
                cmlActivity3.hideLine();
                cmlActivity3.setEt("");
                activityIdArr[2] = null;
            }

        }
    };


    private void initRecyclerPage() {

        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the outer page instead of on its own.
        recyclerPage.setNestedScrollingEnabled(false);
        adapterTime = new BusinessTimeAdapter(R.layout.item_business_time, dataTime);
        // The delete button on a time row asks for confirmation first. Only OK removes the entry
        // at the clicked position and redraws the whole list.
        adapterTime.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        CustomDialog dialog = new CustomDialog(PublishActivity7.this);
                        dialog.setOkText("确认");
                        dialog.setTile("确定要删除吗？");
                        dialog.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                dataTime.remove(position);
                                adapterTime.notifyDataSetChanged();
                            }
                        });
                        dialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                        break;

                }
            }
        });
        recyclerPage.setAdapter(adapterTime);
    }

    private void initRecyclerImages() {

        // The spinning animation is passed to the grid adapter with a linear interpolator, so the
        // rotation speed stays even.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        // Three-column grid over the shared data list, with drag and drop attached through
        // ItemTouchHelper.
        adapter = new GridViewAddImgesAdpter2(R.layout.item_community_img, data, rotateAnimation, maxImg);
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);

        // After a drag, the upload placeholder is moved back to the end if the user dropped a
        // picture past it.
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
                    // The placeholder is walked to the end by adjacent swaps. With size 5 and the
                    // placeholder at 2, the swaps (2,3) and (3,4) leave it at 4, and the adapter
                    // is told that 2 moved to 4.
                    if (data.get(i).isUploadImage() && (i != data.size() - 1)) {
                        for (int j = i; j < data.size() - 1; j++) {
                            Collections.swap(data, j, j + 1);
                        }
                        adapter.notifyItemMoved(i, data.size() - 1);
                        return;
                    }
                }
            }
        };

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerImages);

        // Dragging starts from the picture view only, and the flag passed is true.
        adapter.enableDragItem(itemTouchHelper, R.id.iv_pic, true);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnClickListener(new GridViewAddImgesAdpter2.onClickListener() {
            @Override
            public void onClick(View view, Image item, int i) {
                // Tapping the placeholder opens the picker. Tapping a picture opens the
                // full-screen browser on the whole list, at that index, with path type 1.
                if (data.get(i).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", i);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image item, int i) {
                // After a removal that empties the list, a fresh placeholder with an empty path
                // and progress 0 is added, so the grid always keeps a way to add a picture.
                data.remove(i);
                if (data.size() == 0) {
                    Image img = new Image();
                    img.setPath("");
                    img.setUploadImage(true);
                    img.setProgress(0);
                    data.add(img);
                }
                adapter.notifyDataSetChanged();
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
     * Single click handler for the rows and buttons that ButterKnife binds here.
     */
    @OnClick({R.id.tv_add_phone, R.id.cml_business_time, R.id.btn_ok, R.id.cml_shop, R.id.cml_area, R.id.cml_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_area://选择区域
                Bundle b = new Bundle();
                b.putString("from", "from_publish_common");
                // Asks the city list for a level-4 pick. The result comes back as a "city"
                // PublishEvent in onRefrensh.
                b.putInt("level", 4);//选择4级
                startActivity(CityListActivity.class, b);
                break;

            case R.id.cml_type:
                // Categories are fetched on the first tap. Later taps reuse the cached typeType
                // and only show the popup.
                if (typeType == null) {
                    queryDataType(view, llContainer, wfMode.getTypeType());
                } else {
                    showPopupWindow(cmlType, llContainer, typeType, wfMode.getTypeType());
                }
                break;

            case R.id.tv_add_phone:

                // Reveals phone row 2, then row 3. The add link is hidden once row 3 is shown,
                // since there is no fourth row.
                if (cmlPhone2.getVisibility() == View.GONE) {
                    cmlPhone2.setVisibility(View.VISIBLE);
                } else if (cmlPhone3.getVisibility() == View.GONE) {
                    cmlPhone3.setVisibility(View.VISIBLE);
                    tvAddPhone.setVisibility(View.GONE);
                }

                break;

            case R.id.cml_business_time:
                // Opening hours are edited in BusinessTimeActivity and return as a "time"
                // PublishEvent.
                startActivity(BusinessTimeActivity.class);
                break;

            case R.id.cml_shop://上传店铺图标
                // The flag makes changeImgNum send the next single pick to the shop cover instead
                // of the picture grid.
                flagShop = true;
                gotoPhotoSingle();
                break;

            case R.id.btn_ok://提交
                queryData();
                break;
        }
    }

    private void queryData() {
        queryData(false);
    }

    /**
     * Checks run in this order, and the first failure shows a toast and stops: phone length,
     * required fields, pictures, shop cover, opening hours. With fromDialog set, it then only
     * shows the score dialog. Otherwise it builds and posts the request.
     */
    private void queryData(final boolean fromDialog) {
        String area = cmlArea.getRemark();
        String title = cmlTitle.getEtContent();
        String edit = etContentPublish.getText().toString();
        cmlType.getRemark();
        String address = cmlAddress.getEtContent();
        String announcement = cmlAnnouncement.getEtContent();
        String activity1 = cmlActivity1.getEtContent();
        String activity2 = cmlActivity2.getEtContent();
        String activity3 = cmlActivity3.getEtContent();
        String shipping_amount = cmlShippingAmount.getEtContent();
        String shipping_scope = cmlShippingScope.getEtContent();
        String shipping_time = cmlShippingTime.getEtContent();
        String phone1 = cmlPhone1.getEtContent();
        String phone2 = cmlPhone2.getEtContent();
        String phone3 = cmlPhone3.getEtContent();
        // Phones are merged into phone1 as a comma list, and any filled phone must be exactly 10
        // characters. An empty phone1 becomes "" so the appends below start clean.
        if(!StringUtil.isEmpty(phone1)){
            if(phone1.length() == 10){

            }else{
                ToastUtil.showShort(activity,"请填写10位电话号码");
                return;
            }
        }else{
            phone1 = "";
        }
        // No comma is added when phone1 is still empty. With phone1 blank and phone2 "5551234567",
        // phone1 becomes "5551234567", which passes the required check below.
        if(!StringUtil.isEmpty(phone2)){
            if(phone2.length() == 10){
                if(!StringUtil.isEmpty(phone1)){
                    phone1 += "," + phone2;
                }else{
                    phone1 += phone2;
                }
            }else{
                ToastUtil.showShort(activity,"请填写10位电话号码");
                return;
            }
        }
        if(!StringUtil.isEmpty(phone3)){
            if(phone3.length() == 10){
                if(!StringUtil.isEmpty(phone1)){
                    phone1 += "," + phone3;
                }else{
                    phone1 += phone3;
                }
            }else{
                ToastUtil.showShort(activity,"请填写10位电话号码");
                return;
            }
        }

        // The type remark, the announcement and the activities are not part of this required
        // check.
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(area) || StringUtil.isEmpty(edit) || StringUtil.isEmpty(address) ||
                StringUtil.isEmpty(shipping_amount) || StringUtil.isEmpty(shipping_scope) || StringUtil.isEmpty(shipping_time)
                || StringUtil.isEmpty(phone1)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }

        // A list of exactly one item is treated as having no picture; the check assumes the single
        // item is the upload placeholder.
        if (data.size() == 1) {
            ToastUtil.showShort(activity, "请上传图片");
            return;
        }
        if(StringUtil.isEmpty(storeImgUrl)){
            ToastUtil.showShort(activity, "请上传店铺图标");
            return;
        }

        if (dataTime.size() == 0) {
            ToastUtil.showShort(activity, "请选择营业时间");
            return;
        }

        // Only non-empty activity rows are sent, each with its stored id when there is one, so an
        // edited activity updates rather than duplicates.
        List<TakeOut.ActivityAO> activityList = new ArrayList<>();
        if (!StringUtil.isEmpty(activity1)) {
            TakeOut.ActivityAO ao = new TakeOut.ActivityAO();
            ao.setAvtivityDetail(activity1);
            if(!StringUtil.isEmpty(activityIdArr[0])){
                ao.setId(activityIdArr[0]);
            }

            activityList.add(ao);
        }
        if (!StringUtil.isEmpty(activity2)) {
            TakeOut.ActivityAO ao = new TakeOut.ActivityAO();
            ao.setAvtivityDetail(activity2);
            if(!StringUtil.isEmpty(activityIdArr[1])){
                ao.setId(activityIdArr[1]);
            }
            activityList.add(ao);
        }
        if (!StringUtil.isEmpty(activity3)) {
            TakeOut.ActivityAO ao = new TakeOut.ActivityAO();
            ao.setAvtivityDetail(activity3);
            if(!StringUtil.isEmpty(activityIdArr[2])){
                ao.setId(activityIdArr[2]);
            }
            activityList.add(ao);
        }

        // Non-numeric or missing scores count as 0. The dialog's publish action calls
        // queryData(false), which runs every check again and then submits.
        if(fromDialog){
            int nowPrice = 0;
            if(publishScore != null && !StringUtil.isEmpty(publishScore.getScore())){
                if(AcStringUtil.isNumeric(publishScore.getScore())){
                    nowPrice = Integer.parseInt(publishScore.getScore());
                }
            }

            int topPrice = 0;
            if(selectTop != null && !StringUtil.isEmpty(selectTop.getTopScores())){
                if(AcStringUtil.isNumeric(selectTop.getTopScores())){
                    topPrice = Integer.parseInt(selectTop.getTopScores());
                }
            }

            showScoreDialog(nowPrice, topPrice, new ScoreTopListener() {
                @Override
                public void publish() {
                    queryData(false);
                }
            });
            return;
        }

        // Each BusinessTime becomes a TimeAO. Its weekdays are joined with commas, e.g. ["1","3"]
        // becomes "1,3", and the start and end times are copied across.
        List<TakeOut.TimeAO> openTimeList = new ArrayList<>();
        for (int i = 0; i < dataTime.size(); i++) {
            String week = "";
            for (int j = 0; j < dataTime.get(i).getWeekList().size(); j++) {
                if (j == 0) {
                    week += dataTime.get(i).getWeekList().get(j);
                } else {
                    week += "," + dataTime.get(i).getWeekList().get(j);
                }
            }

            TakeOut.TimeAO timeAO = new TakeOut.TimeAO();
            timeAO.setDateNum(week);
            timeAO.setStartTime(dataTime.get(i).getStartDate());
            timeAO.setEndTime(dataTime.get(i).getEndDate());
            openTimeList.add(timeAO);
        }

        TakeOut takeOut = new TakeOut();
        takeOut.setOpenTimeList(openTimeList);
        takeOut.setActivityList(activityList);

        // Id "0" marks a new listing. An edit sends back the listing's id and owner user id.
        if(details == null){
            takeOut.setId("0");
        }else{
            takeOut.setId(details.getId());
            takeOut.setUserId(details.getUserId());
        }

        takeOut.setModualsId(modualsId);
        takeOut.setAddress(address);
        // selectCity1 is read without a null check. The earlier area check only confirms the row's
        // remark text is not empty.
        takeOut.setCitiesId(selectCity1.getId());
        takeOut.setIcon(storeImgUrl);
        // Picture URLs are the covers of the grid items joined with commas. Items with an empty
        // cover are skipped, so no stray commas appear.
        String urls = "";
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getCover())) {
                if (!urls.isEmpty()) {
                    urls += ",";
                }
                urls += data.get(i).getCover();
            }
        }
        takeOut.setPictureUrls(urls);
        takeOut.setDescription(edit);
        takeOut.setShopName(title);
        takeOut.setShopNotice(announcement);
        takeOut.setTitle(title);
        takeOut.setTel(phone1);
        takeOut.setDeliveryScope(shipping_scope);
        takeOut.setDeliveryTime(shipping_time);
        takeOut.setDeliveryStart(shipping_amount);

        // The shop name is sent both as shopName and as title.
        String requestData = new Gson().toJson(takeOut);
        showDialog();
        // The progress dialog opened just before is closed in onFinish. onError does nothing, so a
        // failed post leaves the form open and unchanged.
        OkUtil.postRequestResult(wfMode.getApiPublish(), getActivity(), null, requestData, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------餐饮招聘提交");

                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(response, BaseResultJson.class);
                // Any response that parses counts as success. A new listing refreshes the home
                // list and opens sharing for the returned id, and finishes only if the id is not
                // empty.
                if (baseResultJson != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    if(details == null){
                        EventBus.getDefault().post(new HomeTwoEvent("refresh"));
                        id = baseResultJson.getData().getId() + "";
                        if (!StringUtil.isEmpty(id)) {
                            WfUtil.toSharePublic(activity,
                                    ApiConstant.WEB_SHARE_DETAIL + "?id=" + id + "&modulesCode=" + modualsId,
                                    "", title, edit, id, modualsId);
                            finish();
                        }
                    }else{
                        // An edited listing asks the detail screen to refresh, then closes.
                        EventBus.getDefault().post(new DetailEvent("refresh"));
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * Runs on the main thread, so the views can be updated directly. "city" stores the chosen area
     * and shows its name; "time" swaps in the returned opening-hours list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PublishEvent event) {
        switch (event.getCode()) {
            case "city":
                selectCity1 = event.getCity();
                cmlArea.setRemark(selectCity1.getStateCnName(), R.color.black_txt);
                break;

            case "time":
                // The adapter gets the new list, and later deletes also act on it because the
                // delete handler reads the field.
                dataTime = event.getTimeList();
                adapterTime.setDataList(dataTime);
                break;
        }
    }

    private SmartMediaPicker.Builder builder;

    /**
     * Lets the user pick a picture from the camera or the album through an action sheet, with the
     * sheet's cancel options turned off.
     */
    private void headImage() {
        // The picker builder is created once and reused; each sheet choice only sets the picker
        // type before building and showing it.
        if (builder == null) {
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

        new AcActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                        .build()
                                        .show();
                            }
                        })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                        .build()
                                        .show();

                            }
                        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in initContentView, so no events reach a destroyed
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
