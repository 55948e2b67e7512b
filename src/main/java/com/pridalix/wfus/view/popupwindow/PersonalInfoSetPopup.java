/*
 * A bottom popup for editing four profile values (gender, birth date, immigration identity and
 * work years) through a row of tabs above wheel pickers. The constructor takes the current values,
 * and onCreate binds the views before initView builds the tabs. The gender and date wheels are
 * filled locally, while the identity and work-year lists come from one server request whose
 * success handler fills those wheels and shows the tab held in status. Tapping a tab swaps the
 * visible panel and rewrites every tab hint from the wheels. OK rebuilds the birth string, passes
 * all values to the listener and closes the popup.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.PersonalInfoTabAdapter;
import com.pridalix.wfus.been.PersonalInfoTabBean;
import com.pridalix.wfus.been.PersonalInfoTypeBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the XPopup bottom sheet: the content layout comes from getImplLayoutId and the height
 * cap from getMaxHeight.
 */
public class PersonalInfoSetPopup extends BottomPopupView {

    private TextView tv_close, tv_ok, tv_title;
    /**
     * Four tabs in a fixed order (gender, birth, identity, work years), so indices 0 to 3 are what
     * selectType, saveInfo and the tab click handler rely on.
     */
    private List<PersonalInfoTabBean> mData = new ArrayList<>();
    /**
     * Index of the tab to show once the server lists arrive; set by the constructor and replaced
     * on each tab tap.
     */
    private int status;
    private Context context;
    private String gender;
    private String birth;
    /**
     * Set only by initUserStatus and its wheel listener, so null until the server list loads; the
     * same holds for id_immigration below.
     */
    private String id_userstatus;
    private String name_userstatus;
    private String id_immigration;
    private String name_immigration;
    private RecyclerView recycler;
    private PersonalInfoTabAdapter personalInfoTabAdapter;

    private PersonalInfoTypeBean personalInfoTypeBean;
    private LinearLayout ll_gender, ll_birth, ll_immigration, ll_userstatus;
    private WheelView wv_gender, wv_year, wv_month, wv_day;
    private WheelView wv_immigration, wv_userstatus;
    /**
     * Today's date, captured once in initBirth with a 1-based month; year is also the base from
     * which year wheel indexes are subtracted.
     */
    private int year, month, day;

    /**
     * Backing lists of the year, month and day wheels, each in descending order so an item's value
     * is its list size minus its index; the month and day lists are rebuilt whenever the year or
     * month changes.
     */
    private List<String> mOptionsItems;
    private List<String> mOptionsItems2;
    private List<String> mOptionsItems3;

    /**
     * Leaves status at 0 and every value null, so the tabs start without hints and the date wheels
     * stay on today.
     */
    public PersonalInfoSetPopup(Context context) {
        super(context);
    }

    /**
     * status picks the tab shown after the server lists load; birth is read as year, month and day
     * joined by hyphens, the same form the OK button produces.
     */
    public PersonalInfoSetPopup(Context context, int status, String gender, String birth, String name_userstatus, String name_immigration) {
        super(context);
        this.status = status;
        this.context = context;
        this.gender = gender;
        this.birth = birth;
        this.name_userstatus = name_userstatus;
        this.name_immigration = name_immigration;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recycler = findViewById(R.id.recycler);
        ll_gender = findViewById(R.id.ll_gender);
        ll_birth = findViewById(R.id.ll_birth);
        ll_immigration = findViewById(R.id.ll_immigration);
        ll_userstatus = findViewById(R.id.ll_userstatus);
        wv_immigration = findViewById(R.id.wv_immigration);
        wv_gender = findViewById(R.id.gender);
        wv_year = findViewById(R.id.wv_year);
        wv_month = findViewById(R.id.wv_month);
        wv_day = findViewById(R.id.wv_day);
        wv_userstatus = findViewById(R.id.wv_userstatus);
        tv_close = findViewById(R.id.tv_close);
        tv_ok = findViewById(R.id.tv_ok);
        tv_title = findViewById(R.id.tv_title);

        // The views must be bound first, because initView and every helper it calls read these
        // fields.
        initView();

    }

    private void initView() {

        // A "---" value is swapped for a prompt text before it becomes the tab hint;
        // initUserStatus and initImmigration then search for that text among the server names.
        if (name_userstatus != null && name_userstatus.equals("---")) {
            name_userstatus = "请选择您的身份";
        }
        if (name_immigration != null && name_immigration.equals("---")) {
            name_immigration = "请选择年限";
        }

        mData.add(new PersonalInfoTabBean("性别", gender, null));
        mData.add(new PersonalInfoTabBean("出生年月", birth, null));
        mData.add(new PersonalInfoTabBean("移民身份", name_userstatus, null));
        mData.add(new PersonalInfoTabBean("工作年限", name_immigration, null));
        personalInfoTabAdapter = new PersonalInfoTabAdapter(R.layout.item_popup_personal_tab, mData);
        personalInfoTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on all tabs before selectType sets it on the tapped one, so one
                // tab is marked.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                // Storing the position makes a later server response reopen this tab rather than
                // the constructor's.
                status = position;
                selectType(position);
                mData.get(position).setVisableSelect(true);
                // Runs after selectType so the hints reflect the wheels at the moment of the
                // switch, including a birth date rebuilt from the date wheels.
                saveInfo();
            }
        });

        //设置布局排列方式
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        //设置适配器
        recycler.setAdapter(personalInfoTabAdapter);

        // Gender and date wheels need no network data and are ready at once; the identity and
        // work-year wheels stay empty until the request below succeeds.
        initGender(); // 初始化  性别数据
        initBirth();// 初始化  出生时间数据
        getTreeWorkYearsAndUserStatus();//工作年限和移民身份


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns wheel positions back into values: year index i is year minus i, and for
                // month and day the value is item count minus index, e.g. 12 months at index 9
                // gives month 3.
                String y = "" + (year - wv_year.getCurrentItem());
                String m = "" + (wv_month.getItemsCount() - wv_month.getCurrentItem());
                String d = "" + (wv_day.getItemsCount() - wv_day.getCurrentItem());
                // No zero padding is added, so the third month and seventh day give Y-3-7;
                // initBirth parses this same hyphen form.
                birth = y + "-" + m + "-" + d;
                // The listener is optional; without one the popup just closes.
                if (onPopupOkClickListener != null) {
                    onPopupOkClickListener.onOkClick(gender, birth, id_userstatus, name_userstatus,
                            id_immigration, name_immigration, mData);
                }
                dialog.dismiss();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    // 数据拼接
    private void saveInfo() {
        // Same conversion as the OK button, so the birth hint shows what the date wheels currently
        // hold.
        String y = "" + (year - wv_year.getCurrentItem());
        String m = "" + (wv_month.getItemsCount() - wv_month.getCurrentItem());
        String d = "" + (wv_day.getItemsCount() - wv_day.getCurrentItem());
        birth = y + "-" + m + "-" + d;
        // Hint indices follow the tab order built in initView.
        mData.get(0).setHint(gender);
        mData.get(1).setHint(birth);
        mData.get(2).setHint(name_userstatus);
        mData.get(3).setHint(name_immigration);
        personalInfoTabAdapter.notifyDataSetChanged();
    }

    // 是否选中显示布局
    private void selectType(int position) {
        // Marks the tab and refreshes the strip so its selected look updates before the title
        // takes the tab's label.
        mData.get(position).setSelect(true);
        mData.get(position).setVisableSelect(true);
        personalInfoTabAdapter.notifyDataSetChanged();
        tv_title.setText(mData.get(position).getName());
        // Each of the four positions shows one panel and hides the other three; tab 2 uses the
        // identity wheel panel and tab 3 the work-year panel, and any other position changes no
        // panel.
        if (position == 0) {
            ll_gender.setVisibility(VISIBLE);
            ll_birth.setVisibility(GONE);
            ll_immigration.setVisibility(GONE);
            ll_userstatus.setVisibility(GONE);
        }
        if (position == 1) {
            ll_gender.setVisibility(GONE);
            ll_birth.setVisibility(VISIBLE);
            ll_immigration.setVisibility(GONE);
            ll_userstatus.setVisibility(GONE);
        }
        if (position == 2) {
            ll_gender.setVisibility(GONE);
            ll_birth.setVisibility(GONE);
            ll_immigration.setVisibility(GONE);
            ll_userstatus.setVisibility(VISIBLE);
            // Each call sends a new request while the list is still missing. Its success handler
            // calls selectType(status), which shows the last tapped tab, or else the one passed to
            // the constructor.
            if (personalInfoTypeBean == null) getTreeWorkYearsAndUserStatus();
        }
        if (position == 3) {
            ll_gender.setVisibility(GONE);
            ll_birth.setVisibility(GONE);
            ll_immigration.setVisibility(VISIBLE);
            ll_userstatus.setVisibility(GONE);
            if (personalInfoTypeBean == null) getTreeWorkYearsAndUserStatus();
        }
    }

    // 移民拿数据
    private void getTreeWorkYearsAndUserStatus() {
        // The request carries no parameters; the map stays empty.
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        OkUtil.getRequestResult(ApiConstant.WORKBINDING_SELECTTREEWORKYEARSANDUSERSTATUS, getContext(), mHashMap, new JsonResultCallback() {
            @Override
            public void onSuccess(String infoList) {
                LogUtil.d("OkGoUtil---------method post-------------------工作年限");
                // The whole body is parsed into one bean whose data holds both lists, so a single
                // request fills both wheels.
                personalInfoTypeBean = GsonUtil.getGsonInstance().fromJson(infoList, PersonalInfoTypeBean.class);
                initImmigration(personalInfoTypeBean.getData().getWorkYearsList());//工作年限
                initUserStatus(personalInfoTypeBean.getData().getUserStatusList());//移民状态
                // Re-running selectType after the wheels are filled shows the panel for status, so
                // the popup lands on the caller's tab or the last tapped one.
                selectType(status);
            }

            @Override
            public void onError(String err, String res_msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Fills the identity wheel with entry names in server order; the listener records the id and
     * name of whatever entry the user scrolls to.
     */
    private void initUserStatus(List<PersonalInfoTypeBean.DataBean.UserStatusListBean> userStatusList) {
        wv_userstatus.setTextSize(20);//字体尺寸
        wv_userstatus.setLineSpacingMultiplier(2);
        wv_userstatus.setDividerType(WheelView.DividerType.FILL);
        List<String> arrListSystem = new ArrayList<>();
        for (int i = 0; i < userStatusList.size(); i++) {
            arrListSystem.add(userStatusList.get(i).getName());
        }
        ArrayWheelAdapter<String> adapterSystem = new ArrayWheelAdapter<>(arrListSystem);
        wv_userstatus.setAdapter(adapterSystem);

        wv_userstatus.setCyclic(false);//是否是循环
        wv_userstatus.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel lists exactly these entries in the same order, so the index maps
                // straight back to userStatusList.
                id_userstatus = userStatusList.get(index).getId();
                name_userstatus = userStatusList.get(index).getName();
            }
        });
        // 记住传入的身份，默认值会覆盖它
        String selectedName = name_userstatus;
        // Defaults to the first entry so an id is set even when the passed name matches nothing;
        // an empty list leaves both fields as they were.
        if (arrListSystem.size() > 0) {
            wv_userstatus.setCurrentItem(0);//初始化时显示的数据
            id_userstatus = userStatusList.get(0).getId();
            name_userstatus = userStatusList.get(0).getName();
        }

        // The first entry whose name equals the remembered one replaces the default, e.g. a name
        // equal to the third entry puts the wheel at index 2 with that entry's id.
        if (selectedName != null) {
            for (int i = 0; i < userStatusList.size(); i++) {
                if (selectedName.equals(userStatusList.get(i).getName())) {
                    wv_userstatus.setCurrentItem(i);
                    id_userstatus = userStatusList.get(i).getId();
                    name_userstatus = userStatusList.get(i).getName();
                    break;
                }
            }
        }
    }


    /**
     * Same scheme as initUserStatus for the work-year list, feeding id_immigration and
     * name_immigration.
     */
    private void initImmigration(List<PersonalInfoTypeBean.DataBean.WorkYearsListBean> workYearsList) {
        wv_immigration.setTextSize(20);//字体尺寸
        wv_immigration.setLineSpacingMultiplier(2);
        wv_immigration.setDividerType(WheelView.DividerType.FILL);
        List<String> arrListSystem = new ArrayList<>();
        for (int i = 0; i < workYearsList.size(); i++) {
            arrListSystem.add(workYearsList.get(i).getName());
        }
        ArrayWheelAdapter<String> adapterSystem = new ArrayWheelAdapter<>(arrListSystem);
        wv_immigration.setAdapter(adapterSystem);//设置适配器

        wv_immigration.setCyclic(false);//是否是循环
        wv_immigration.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                id_immigration = workYearsList.get(index).getId();
                name_immigration = workYearsList.get(index).getName();

            }
        });
        // 记住传入的年限，默认值会覆盖它
        String selectedName = name_immigration;
        if (arrListSystem.size() > 0) {
            wv_immigration.setCurrentItem(0);//初始化时显示的数据
            id_immigration = workYearsList.get(0).getId();
            name_immigration = workYearsList.get(0).getName();
        }

        wv_immigration.setCurrentItem(0);
        // A match on the remembered name moves the wheel and replaces the default id and name;
        // without a match the first entry stays.
        if (selectedName != null) {
            for (int i = 0; i < workYearsList.size(); i++) {
                if (selectedName.equals(workYearsList.get(i).getName())) {
                    wv_immigration.setCurrentItem(i);
                    id_immigration = workYearsList.get(i).getId();
                    name_immigration = workYearsList.get(i).getName();
                    break;
                }
            }
        }
    }


    // 出生时间---------------------------------------------------------------------------------------------
    private void initBirth() {
        // 当前年月日
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the month wheel's values of 1 to
        // 12.
        year = cal.get(Calendar.YEAR);
        month = 1 + cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        // -------------------- 日期选择 --------------------
        // 年份从今年往前倒序
        wv_year.setTextSize(20);//字体尺寸
        wv_year.setLineSpacingMultiplier(2);
        wv_year.setDividerType(WheelView.DividerType.FILL);
        mOptionsItems = new ArrayList<>();
        mOptionsItems2 = new ArrayList<>();
        // 130 entries, from this year back to year minus 129; index i holds year minus i.
        for (int i = 0; i < 130; i++) {
            mOptionsItems.add("" + (year - i));
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(mOptionsItems);
        wv_year.setAdapter(adapter);//设置适配器

        wv_year.setCyclic(false);//是否是循环
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int dayNum = -1;
                // Index 0 is the current year, whose months stop at this month (e.g. in the fifth
                // month the list is 5 down to 1); any earlier year gets 12 down to 1.
                if (index != 0) {
                    mOptionsItems2 = new ArrayList<>();
                    for (int i = 0; i < 12; i++) {
                        mOptionsItems2.add("" + (12 - i));
                    }
                    ArrayWheelAdapter<String> adapterM = new ArrayWheelAdapter<>(mOptionsItems2);
                    wv_month.setAdapter(adapterM);
                } else {
                    mOptionsItems2 = new ArrayList<>();
                    for (int i = 0; i < month; i++) {
                        mOptionsItems2.add("" + (month - i));
                    }
                    ArrayWheelAdapter<String> adapterM = new ArrayWheelAdapter<>(mOptionsItems2);
                    wv_month.setAdapter(adapterM);
                }


                // When the wheels show the current year and month, the days end at today;
                // otherwise DateUtil gives the day count for the year-month string.
                if (mOptionsItems.get(wv_year.getCurrentItem()).equals(String.valueOf(year)) && mOptionsItems2.get(wv_month.getCurrentItem()).equals(String.valueOf(month))) {
                    dayNum = day;
                } else {
                    try {
                        // If parsing fails, dayNum stays -1, the loop below runs zero times and
                        // the day wheel gets an empty list.
                        dayNum = DateUtil.getDaysOfMonth(mOptionsItems.get(index) + "-" + mOptionsItems2.get(wv_month.getCurrentItem()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Days run from the last day down to 1, so index i holds dayNum minus i.
                mOptionsItems3 = new ArrayList<>();
                for (int i = 0; i < dayNum; i++) {
                    mOptionsItems3.add("" + (dayNum - i));
                }
                ArrayWheelAdapter<String> adapterd = new ArrayWheelAdapter<>(mOptionsItems3);
                wv_day.setAdapter(adapterd);
            }
        });
        // Index 0 is the current year, which matches the month and day lists built next.
        wv_year.setCurrentItem(0);//初始化时显示的数据


        wv_month.setTextSize(20);//字体尺寸
        wv_month.setLineSpacingMultiplier(2);
        wv_month.setDividerType(WheelView.DividerType.FILL);
        // mOptionsItems2 is still the empty list made above, so it ends up holding this month down
        // to 1.
        for (int i = 0; i < month; i++) {
            mOptionsItems2.add("" + (month - i));
        }
        ArrayWheelAdapter adapterm = new ArrayWheelAdapter<>(mOptionsItems2);
        wv_month.setAdapter(adapterm);//设置适配器

        wv_month.setCyclic(false);//是否是循环
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int dayNum = -1;
                try {
                    // The day count comes from the year and month on the wheels, and is used only
                    // when that pair is not the current month.
                    dayNum = DateUtil.getDaysOfMonth(mOptionsItems.get(wv_year.getCurrentItem()) + "-" + mOptionsItems2.get(wv_month.getCurrentItem()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Both sides are unpadded "year-month" strings, e.g. the fifth month gives "Y-5"
                // on each side, so the match works with the wheel text.
                if ((mOptionsItems.get(wv_year.getCurrentItem()) + "-" + mOptionsItems2.get(wv_month.getCurrentItem())).equals(year + "-" + month)) {
                    mOptionsItems3 = new ArrayList<>();
                    for (int i = 0; i < day; i++) {
                        mOptionsItems3.add("" + (day - i));
                    }
                    ArrayWheelAdapter<String> adapterd = new ArrayWheelAdapter<>(mOptionsItems3);
                    wv_day.setAdapter(adapterd);

                } else {
                    mOptionsItems3 = new ArrayList<>();
                    for (int i = 0; i < dayNum; i++) {
                        mOptionsItems3.add("" + (dayNum - i));
                    }
                    ArrayWheelAdapter<String> adapterd = new ArrayWheelAdapter<>(mOptionsItems3);
                    wv_day.setAdapter(adapterd);
                }
            }
        });
        wv_month.setCurrentItem(0);//初始化时显示的数据

        wv_day.setTextSize(20);//字体尺寸
        wv_day.setLineSpacingMultiplier(2);
        wv_day.setDividerType(WheelView.DividerType.FILL);
        // Initial state is the current year and month, with days from today down to 1.
        mOptionsItems3 = new ArrayList<>();
        for (int i = 0; i < day; i++) {
            mOptionsItems3.add("" + (day - i));
        }
        ArrayWheelAdapter adapterd = new ArrayWheelAdapter<>(mOptionsItems3);
        wv_day.setAdapter(adapterd);//设置适配器

        wv_day.setCyclic(false);//是否是循环
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        wv_day.setCurrentItem(0);//初始化时显示的数据


        // 按传入的出生日期（年-月-日）定位滚轮
        if (birth != null) {
            // A birth value without a hyphen leaves the wheels on today.
            if (birth.contains("-")) {
                String[] arr = birth.split("-");
                // A birth year of Y-30 becomes index 30, since the list counts back from this
                // year.
                wv_year.setCurrentItem(year - Integer.parseInt(arr[0]));
                // The month list is rebuilt for the parsed year before the month index is set,
                // because its length decides the index: with 12 entries, month 3 is index 9.
                if (year == Integer.parseInt(arr[0])) {
                    mOptionsItems2 = new ArrayList<>();
                    for (int i = 0; i < month; i++) {
                        mOptionsItems2.add("" + (month - i));
                    }
                    ArrayWheelAdapter<String> adapterM = new ArrayWheelAdapter<>(mOptionsItems2);
                    wv_month.setAdapter(adapterM);
                } else {
                    mOptionsItems2 = new ArrayList<>();
                    for (int i = 0; i < 12; i++) {
                        mOptionsItems2.add("" + (12 - i));
                    }
                    ArrayWheelAdapter<String> adapterM = new ArrayWheelAdapter<>(mOptionsItems2);
                    wv_month.setAdapter(adapterM);
                }

                wv_month.setCurrentItem(wv_month.getItemsCount() - Integer.parseInt(arr[1]));

                int dayNum = -1;
                try {
                    // The day count is taken from the wheels just positioned, not directly from
                    // the parsed text.
                    dayNum = DateUtil.getDaysOfMonth(year - wv_year.getCurrentItem() + "-" + (wv_month.getItemsCount() - wv_month.getCurrentItem()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mOptionsItems3 = new ArrayList<>();
                for (int i = 0; i < dayNum; i++) {
                    mOptionsItems3.add("" + (dayNum - i));
                }
                ArrayWheelAdapter<String> adapterDay = new ArrayWheelAdapter<>(mOptionsItems3);
                wv_day.setAdapter(adapterDay);
                // Same count-minus-value rule: with 31 days, day 7 is index 24.
                wv_day.setCurrentItem(wv_day.getItemsCount() - Integer.parseInt(arr[2]));
            }
        }
    }

    // 性别数据
    private void initGender() {
        wv_gender.setTextSize(20);//字体尺寸
        wv_gender.setLineSpacingMultiplier(2);
        wv_gender.setDividerType(WheelView.DividerType.FILL);
        // Two options in a fixed order; index 0 is the default.
        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(mOptionsItems);
        wv_gender.setAdapter(adapter);//设置适配器

        wv_gender.setCyclic(false);//是否是循环
        wv_gender.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                gender = mOptionsItems.get(index);
            }
        });
        // 记住传入的性别，默认值会覆盖它
        String selectedGender = gender;
        // The incoming value is kept in selectedGender before the default first option overwrites
        // gender.
        if (mOptionsItems.size() > 0) {
            wv_gender.setCurrentItem(0);//初始化时显示的数据
            gender = mOptionsItems.get(0);
        }
        wv_gender.setCurrentItem(0);//初始化时显示的数据
        // gender was just set, so this branch runs. Only a passed value equal to the second option
        // moves the wheel to index 1; anything else, including null, stays on index 0 with the
        // first option.
        if (gender != null) {
            if ("女".equals(selectedGender)) {
                wv_gender.setCurrentItem(1);
                gender = mOptionsItems.get(1);
            } else {
                wv_gender.setCurrentItem(0);
            }

        }
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Only logs the show and dismiss events under the tag "tag".
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    /**
     * 最大高度为屏幕高度的0.9
     */
    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel screen caps the popup at 1800 pixels.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        // The popup inflates this layout, so every id looked up in onCreate must exist in it.
        return R.layout.popup_personal_info_set;
    }

    /**
     * Optional; set through setOnPopupItemClickListener and checked for null before use.
     */
    private OnPopupOkClickListener onPopupOkClickListener;

    public void setOnPopupItemClickListener(OnPopupOkClickListener onPopupOkClickListener) {
        this.onPopupOkClickListener = onPopupOkClickListener;
    }

    /**
     * Receives the final picks: gender text, birth as year-month-day, the id and name for identity
     * and for work years, and the tab list whose hints reflect the last tab tap.
     */
    public interface OnPopupOkClickListener {
        void onOkClick(String gender, String birth, String id_userstatus, String name_userstatus, String id_immigration, String name_immigration, List<PersonalInfoTabBean> mData);
    }


}
