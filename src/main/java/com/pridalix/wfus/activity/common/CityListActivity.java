/*
 * Lets the user pick a region, either by drilling through up to four side-by-side columns or by
 * keyword search, then reports the pick to the screen named by the "from" extra and closes. onInit
 * reads the extras, binds adapters to the four ListViews and loads recent searches. It then
 * installs the listeners and builds two lists: the search source (every region at levels 1 to
 * level) and column one (top-level regions plus a hot-regions row and, with isAll, an all-country
 * row). A tap in a column loads that region's children through CityDao into the next column via
 * initData02 to initData04. Drilling stops when the region's level reaches the requested level,
 * the region has no children, or the home rule applies; select then dispatches by from through
 * EventBus or, for the guide, opens MainActivity. Typing swaps column one for search results over
 * mAllCountryList00, and an empty box shows the history panel instead.
 */
package com.pridalix.wfus.activity.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.adapter.HistorySearchAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.HistorySearch;
import com.pridalix.wfus.db.HistorySearchDao;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.CarpoolCarEvent;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.Tools.CharacterParserUtil;
import com.pridalix.wfus.view.Tools.CityAdapter;
import com.pridalix.wfus.view.Tools.CountryComparator;
import com.pridalix.wfus.view.Tools.CountrySortModel;
import com.pridalix.wfus.view.Tools.GetCountryNameSort;
import com.pridalix.wfus.view.Tools.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityListActivity extends BaseActivity {

    String TAG = "CountryActivity";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.country_dialog)
    TextView countryDialog;
    @BindView(R.id.country_iv_cleartext)
    ImageView countryIvCleartext;
    @BindView(R.id.country_sidebar)
    SideBar countrySidebar;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.fl_city)
    FrameLayout flCity;
    @BindView(R.id.country_01)
    ListView country01;
    @BindView(R.id.country_02)
    ListView country02;
    @BindView(R.id.country_03)
    ListView country03;
    @BindView(R.id.country_04)
    ListView country04;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_current)
    LinearLayout llCurrent;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;

    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;

    /**
     * True after the hot-regions row in column one opens hot regions in column two; columns two
     * and three then stop at the fixed depths 1 and 2 instead of each region's own levels value.
     * Any other column-one tap on a real region resets it to false.
     */
    private boolean isHotCity;

    /**
     * Count passed to HistorySearchDao.queryAll when the search history list is loaded.
     */
    private static final int MAX_FLOW = 10;

    /**
     * 列表数据
     */
    private List<CountrySortModel> mAllCountryList00;
    /**
     * mAllCountryList00 above holds every region at levels 1 to level and serves only as the
     * search source. This list backs column one: top-level regions from getPidList("0") plus the
     * synthetic hot-regions and all-country rows. Column one's adapter is pointed back at it
     * whenever a search is cleared.
     */
    private List<CountrySortModel> mAllCountryList01;
    /**
     * Backing lists of columns two to four; each initDataNN clears and refills its list in place,
     * so the adapter created for it in initView keeps showing the same object.
     */
    private List<CountrySortModel> mAllCountryList02;
    private List<CountrySortModel> mAllCountryList03;
    private List<CountrySortModel> mAllCountryList04;
    //搜索的数据
    private List<City> cityAllList;
    /**
     * cityAllList and this list keep the raw City rows that the search source and column one were
     * built from.
     */
    private List<City> cityAllStateList;
    //历史数据
    private List<HistorySearch> historyList;
    /**
     * 适配器
     */
    private CityAdapter cityAdapter01;
    private CityAdapter cityAdapter02;
    private CityAdapter cityAdapter03;
    private CityAdapter cityAdapter04;
    /**
     * Replaced with a new instance each time initRecyclerHoistory runs, including after history is
     * cleared.
     */
    private HistorySearchAdapter historySearchAdapter;

    /**
     * 排序工具
     */
    private CountryComparator pinyinComparator;
    /**
     * getSelling gives the spelling that getSortLetterBySortKey reduces to an index letter; search
     * filters mAllCountryList00 by a keyword.
     */
    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;

    /**
     * 0 while the region columns are shown by showCity, 1 while showHistriy has the history panel
     * up.
     */
    int showView = 0;

    private String title;

    /**
     * Values of the "from" extra; select maps each one to the event it posts, so a new caller
     * needs both a constant and a case there. FROM_HOME also ends the pick at column one and at
     * the hot column, except for two listed region ids.
     */
    public static final String FROM_HOME = "from_home";
    private String from;

    public static final String FROM_PUBLISH_COMMON = "from_publish_common";


    /**
     * The FROM_PUBLISH_2_n callers receive a PublishEvent tagged "city2_n", not the constant's own
     * text.
     */
    public static final String FROM_PUBLISH_2_1 = "from_publish_2_1";
    public static final String FROM_PUBLISH_2_2 = "from_publish_2_2";
    public static final String FROM_PUBLISH_2_3 = "from_publish_2_3";
    public static final String FROM_PUBLISH_2_4 = "from_publish_2_4";
    public static final String FROM_PUBLISH_2_5 = "from_publish_2_5";



    /**
     * For the carpool keys the tag equals the constant's text: CarpoolCarEvent for the list keys,
     * PublishEvent for the publish keys.
     */
    public static final String FROM_LIST_CARPOOL_START = "from_list_carpool_start";
    public static final String FROM_LIST_CARPOOL_START_SEARCH = "from_list_carpool_start_search";
    public static final String FROM_LIST_CARPOOL_END = "from_list_carpool_end";
    public static final String FROM_LIST_CARPOOL_END_SEARCH = "from_list_carpool_end_search";
    public static final String FROM_PUBLISH_CARPOLL_START = "from_publish_carpool_start";
    public static final String FROM_PUBLISH_CARPOLL_END = "from_publish_carpool_end";
    public static final String FROM_PUBLISH_CARPOLL_WAY1 = "from_publish_carpool_way1";
    public static final String FROM_PUBLISH_CARPOLL_WAY2 = "from_publish_carpool_way2";
    public static final String FROM_PUBLISH_CARPOLL_WAY3 = "from_publish_carpool_way3";
    public static final String FROM_PUBLISH_CARPOLL_WAY4 = "from_publish_carpool_way4";
    public static final String FROM_PUBLISH_CARPOLL_WAY5 = "from_publish_carpool_way5";


    /**
     * With FROM_GUIDE the title gets no back icon, the current-region row is hidden, and select
     * opens MainActivity instead of posting an event.
     */
    public static final String FROM_GUIDE = "from_guide";

    /**
     * From the "isAll" extra; adds an all-country row to column one, which moves the hot-regions
     * row from position 0 to position 1.
     */
    private boolean isAll;

    /**
     * 可选择的地区层级
     */
    private int level;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_city_list);
    }

    /**
     * Reads the extras before anything is built, because initData00 sizes its level array from
     * level and initTitleView uses from and title. level defaults to 4 when the extra is missing,
     * and an empty title falls back to the default text. Adapters from initView must exist before
     * getCountryList fills them, and historyList must be loaded before the listeners that read it
     * can fire.
     */
    @Override
    protected void onInit() {
        from = getIntent().getStringExtra("from");
        level = getIntent().getIntExtra("level", 4);
        title = getIntent().getStringExtra("title");
        isAll = getIntent().getBooleanExtra("isAll", false);
        if (StringUtil.isEmpty(title)) {
            title = "地区选择";
        }

        //初始化View
        initView();
        //初始化标题
        initTitleView();
        //初始化历史记录
        initRecyclerHoistory();
        //初始化监听
        setListener();
        //获取列表
        getCountryList();
        //显示地区列表
        showCity();
        //隐藏历史记录
        llHistory.setVisibility(View.GONE);
        //设置当前地区
        tvCurrent.setText(AppGlobal.getCurrentCity().getStateCnName());

        showGuide();
    }

    /**
     * Outside the guide, the back icon finishes only while the Hawk flag isFirstSetLocation is
     * false; while it is true a toast asks for a region first, so leaving needs a selection. From
     * the guide there is no back icon and the current-region row is hidden.
     */
    private void initTitleView() {
        rlTitle.setTitle(title, R.color.black, 18.0F);
        if (!FROM_GUIDE.equals(from)){

            rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean isFirstLocation = Hawk.get("isFirstSetLocation", false);
                    if (isFirstLocation) {
                        ToastUtil.showLong(getActivity(), "请先选择地区");
                    }else {
                        AppUtil.hideInput(activity);
                        finish();
                    }
                }
            });
        }else{
            llCurrent.setVisibility(View.GONE);
        }

        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * Creates the four column lists and their adapters once; later loads clear and refill these
     * same list objects rather than replacing them. The sidebar gets countryDialog to show the
     * touched letter.
     */
    private void initView() {
        // 设置SideBar显示选中字母的弹窗
        countrySidebar.setTextView(countryDialog);

        mAllCountryList00 = new ArrayList<>();

        mAllCountryList01 = new ArrayList<>();
        // 根据a-z进行排序源数据
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        // 根据a-z进行排序
        Collections.sort(mAllCountryList01, pinyinComparator);
        // 为country01对应的listview设置Adapter
        cityAdapter01 = new CityAdapter(this, mAllCountryList01);
        country01.setAdapter(cityAdapter01);

        mAllCountryList02 = new ArrayList<>();
        cityAdapter02 = new CityAdapter(this, mAllCountryList02);
        country02.setAdapter(cityAdapter02);

        mAllCountryList03 = new ArrayList<>();
        cityAdapter03 = new CityAdapter(this, mAllCountryList03);
        country03.setAdapter(cityAdapter03);

        mAllCountryList04 = new ArrayList<>();
        cityAdapter04 = new CityAdapter(this, mAllCountryList04);
        country04.setAdapter(cityAdapter04);

    }

    /**
     * 初始化搜索历史列表
     */
    private void initRecyclerHoistory() {
        // Loads saved searches and wires taps so that a tap puts the stored text into the box and
        // runs the search.
        historyList = HistorySearchDao.queryAll(MAX_FLOW);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistory.setNestedScrollingEnabled(false);
        historySearchAdapter = new HistorySearchAdapter(R.layout.item_history_search, historyList);
        recyclerHistory.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // etSearch.setText already fires afterTextChanged, which searches and shows the
                // columns; the explicit doSearch and showCity then repeat that with the same
                // keyword.
                if (!ClickUtil.isFastDoubleClick()) {
                    String content = historyList.get(position).getContent();
                    etSearch.setText(content);
                    doSearch(content);
                    AppUtil.hideInput(CityListActivity.this);
                    showCity();
                }
            }
        });
    }

    /**
     * Wires every input: the search box text, the letter sidebar, the four column tap handlers,
     * the keyboard search action and box focus.
     */
    private void setListener() {

        // 根据搜索输入操作city列表
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text replaces column one with search results; emptied text restores
                // the full column-one list and opens the history panel. Either way column one
                // scrolls to the top and the highlights in columns one and two are cleared, since
                // old positions no longer match the new rows.
                String keyword = etSearch.getText().toString();
                if (keyword.equals("")) {
                    countryIvCleartext.setVisibility(View.INVISIBLE);
                } else {
                    countryIvCleartext.setVisibility(View.VISIBLE);
                }
                if (keyword.length() > 0) {
                    doSearch(keyword);
                    showCity();
                } else {
                    cityAdapter01.updateListView(mAllCountryList01);
                    showHistriy();
                }
                country01.setSelection(0);
                cityAdapter01.setPositionSelect(-1);
                cityAdapter02.setPositionSelect(-1);
            }
        });


        countrySidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = cityAdapter01.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with the touched letter, and
                // the list is then left where it is.
                if (position != -1) {
                    country01.setSelection(position);
                }
            }
        });

        country01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Column-one tap. In search state the position indexes the search results, so the
                // search is rerun on the current text to find the row. Otherwise it indexes
                // mAllCountryList01, whose first one or two rows are synthetic rows with no City.
                String countryName;
                String countryNumber;
                City city;
                // tvCancel is set visible by showHistriy and set GONE here only by the cancel
                // button, so its visibility marks search state. Tapping a result in this state
                // also saves the keyword to history.
                if (tvCancel.getVisibility() == View.VISIBLE) {//搜索状态
                    String searchKey = etSearch.getText().toString();
                    List<CountrySortModel> result = (ArrayList) countryChangeUtil.search(searchKey, mAllCountryList00);
                    CountrySortModel item = result.get(position);
                    countryName = item.countryName;
                    countryNumber = item.countryNumber;
                    city = item.city;
                    saveHistory();
                } else {//非搜索状态
                    //全美
                    if (position == 0 && isAll) {
                        // The all-country row carries no City, so one is built with id "0" and
                        // handed to select.
                        City city2 = new City();
                        city2.setId("0");
                        city2.setStateCnName("全美");
                        select(city2);
                        return;
                    }

                    // Relies on the comparator keeping the all-country and hot rows at the top
                    // after the sort in initData01. The hot row opens getHotListlevel1 in column
                    // two and returns before any City is read, since that row has none.
                    if ((position == 0 && !isAll) || (position == 1 && isAll)) {
                        //热门地区逻辑
                        isHotCity = true;
                        CityDao cityDao = new CityDao(CityListActivity.this);
                        List<City> cityList = cityDao.getHotListlevel1();
                        initData02(cityList);
                        //设置item选择样式
                        cityAdapter01.setPositionSelect(position);
                        return;
                    }
                }
                // Reached only for real regions. When the box holds text, the position is resolved
                // against the search results again, even if tvCancel was hidden.
                isHotCity = false;
                String searchKey = etSearch.getText().toString();
                if (searchKey.length() > 0) {
                    List<CountrySortModel> result = (ArrayList) countryChangeUtil.search(searchKey, mAllCountryList00);
                    CountrySortModel item = result.get(position);
                    countryName = item.countryName;
                    countryNumber = item.countryNumber;
                    city = item.city;
                } else {
                    countryName = mAllCountryList01.get(position).countryName;
                    countryNumber = mAllCountryList01.get(position).countryNumber;
                    city = mAllCountryList01.get(position).city;
                }

                // A row at the allowed level ends the selection: with level 1 or less that is any
                // first-column row, and a search result may itself be a deeper region.
                if (level <= Integer.parseInt(city.getLevels())) {
                    select(city);
                    return;
                } else if (FROM_HOME.equals(from) && !"31995".equals(city.getId()) && !"32023".equals(city.getId())) {
                    // 从首页选择地区时 只有洲
                    select(city);

                    return;
                }

                // A region with no children is selected itself, whatever level was asked for.
                // Otherwise its children fill column two, which also hides columns three and four,
                // so any deeper path from before is dropped.
                CityDao cityDao = new CityDao(CityListActivity.this);
                List<City> cityList = cityDao.getPidList(city.getId());
                if (cityList == null || cityList.size() == 0) {
                    select(city);
                    return;
                }
                initData02(cityList);

                // The highlight is set after the load so that the row which opened column two
                // stays marked.
                cityAdapter01.setPositionSelect(position);

            }
        });

        country02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Column-two tap. In hot mode these rows come from getHotListlevel1, so the stop
                // test uses the fixed depth 1 and the same home rule as column one; otherwise the
                // region's own levels decide.
                String countryNumber;
                String countryName;
                City city;
                countryName = mAllCountryList02.get(position).countryName;
                countryNumber = mAllCountryList02.get(position).countryNumber;
                city = mAllCountryList02.get(position).city;

                if (isHotCity) {
                    //热门地区 level+1
                    if (level <= 1) {
                        select(city);
                        return;
                    } else if (FROM_HOME.equals(from) && !"31995".equals(city.getId()) && !"32023".equals(city.getId())) {
                        // 从首页选择地区时 只有洲
                        select(city);

                        return;
                    }
                } else {
                    // After a search, the rows here sit one level below the result, not at level 2.
                    if (level <= Integer.parseInt(city.getLevels())) {
                        select(city);
                        return;
                    }
                }

                // Children fill column three, which hides column four; a region without children
                // is selected itself.
                CityDao cityDao = new CityDao(CityListActivity.this);
                List<City> cityList = cityDao.getPidList(city.getId());
                if (cityList == null || cityList.size() == 0) {
                    select(city);
                    return;
                }
                initData03(cityList);
                cityAdapter02.setPositionSelect(position);

            }
        });

        country03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Column-three tap: hot mode stops at the fixed depth 2, otherwise at the region's
                // own levels. Children then fill column four, which hides column one so that three
                // columns stay on screen.
                String countryNumber;
                String countryName;
                City city;
                countryName = mAllCountryList03.get(position).countryName;
                countryNumber = mAllCountryList03.get(position).countryNumber;
                city = mAllCountryList03.get(position).city;
                if (isHotCity) {
                    if (level <= 2) {
                        select(city);
                        return;
                    }
                } else {
                    if (level <= Integer.parseInt(city.getLevels())) {
                        select(city);
                        return;
                    }
                }
                CityDao cityDao = new CityDao(CityListActivity.this);
                List<City> cityList = cityDao.getPidList(city.getId());
                if (cityList == null || cityList.size() == 0) {
                    select(city);
                    return;
                }
                initData04(cityList);

                cityAdapter03.setPositionSelect(position);
            }
        });


        country04.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Column four is the deepest column, so any tap here selects without checking
                // level or children.
                String countryNumber;
                String countryName;
                City city;
                countryName = mAllCountryList04.get(position).countryName;
                countryNumber = mAllCountryList04.get(position).countryNumber;
                city = mAllCountryList04.get(position).city;
                select(city);
                return;
            }
        });

        // The keyboard search key only saves the current text to history, since the text watcher
        // has already run the search; returning true consumes the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“SEARCH”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //保存搜索历史
                    saveHistory();
                    return true;
                }
                return false;
            }


        });

        // Focusing an empty box opens the history panel; with text in it nothing changes.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                String keyword = etSearch.getText().toString();
                if (focus && TextUtils.isEmpty(keyword))//获取焦点
                {
                    showHistriy();
                }
            }

        });
    }


    /**
     * Builds the search source first, then column one; both read the level and isAll values set in
     * onInit.
     */
    private void getCountryList() {
        initData00();
        initData01();
    }

    private void initData00() {
        mAllCountryList00.clear();
        // One string per selectable level, from "1" up to level: with level 4 this is
        // {"1","2","3","4"}, which is passed to getListLevel. A level of 0 gives an empty array,
        // and a negative level throws NegativeArraySizeException.
        String temp[] = new String[level];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = (i + 1) + "";
        }
        //获取全国的地区数据
        CityDao cityDao = new CityDao(this);
        cityAllList = cityDao.getListLevel(temp);

        for (int i = 0; i < cityAllList.size(); i++) {
            City city = cityAllList.get(i);
            String stateName = city.getStateCnName();
            String sort = city.getId();
            // Each row keeps the name, the id as its sort value, the spelling and the City itself.
            // The sort letter comes from the spelling and, when that yields null, from the name.
            String selling = characterParserUtil.getSelling(stateName);
            CountrySortModel countrySortModel = new CountrySortModel(stateName, sort, selling);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(stateName);
            countrySortModel.sortLetters = sortLetter;
            countrySortModel.city = city;
            mAllCountryList00.add(countrySortModel);

        }
        //分类排序
        Collections.sort(mAllCountryList00, pinyinComparator);
    }

    private void initData01() {

        mAllCountryList01.clear();

        CityDao cityDao = new CityDao(this);
        cityAllStateList = cityDao.getPidList("0");
        for (int i = 0; i < cityAllStateList.size(); i++) {
            City child = cityAllStateList.get(i);
            String stateName = child.getStateCnName();
            String sort = child.getId();
            // Rows whose sort field is "1" take "#" as their spelling instead of the one from
            // getSelling, so their index letter is derived from "#" (or from the name if that
            // yields null). Columns two to four use the same rule.
            String selling = "1".equals(child.getSort()) ? "#" : characterParserUtil.getSelling(stateName);
            CountrySortModel countrySortModel = new CountrySortModel(stateName, sort, selling);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(stateName);
            countrySortModel.sortLetters = sortLetter;
            countrySortModel.city = child;
            mAllCountryList01.add(countrySortModel);
        }

        // The hot row and the all-country row below carry no City and an empty id, and take their
        // spelling from "A". Both are inserted at index 0 before the sort, the all-country row
        // last.
        String selling = characterParserUtil.getSelling("A");
        CountrySortModel countrySortModel = new CountrySortModel("热门地区", "", selling);
        //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
        String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
        if (sortLetter == null)
            sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
        countrySortModel.sortLetters = sortLetter;
        mAllCountryList01.add(0, countrySortModel);

        //全美
        if (isAll) {
            String sellingAll = characterParserUtil.getSelling("A");
            CountrySortModel countrySortModelAll = new CountrySortModel("全美", "", sellingAll);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetterAll = countryChangeUtil.getSortLetterBySortKey(sellingAll);
            if (sortLetterAll == null)
                sortLetterAll = countryChangeUtil.getSortLetterBySortKey(sellingAll);
            countrySortModelAll.sortLetters = sortLetterAll;
            mAllCountryList01.add(0, countrySortModelAll);
        }


        // 根据a-z进行排序源数据
        Collections.sort(mAllCountryList01, pinyinComparator);
        // Refreshes column one and hides the deeper columns, so a reload starts from column one
        // alone.
        cityAdapter01.updateListView(mAllCountryList01);

        country02.setVisibility(View.GONE);
        country03.setVisibility(View.GONE);
        country04.setVisibility(View.GONE);
    }

    /**
     * Rebuilds column two from the given regions with the same row rules as column one and sorts
     * it. Only columns one and two are left visible, so any open columns three and four are
     * hidden.
     */
    private void initData02(List<City> countryList) {

        mAllCountryList02.clear();

        for (int i = 0; i < countryList.size(); i++) {
            City child = countryList.get(i);
            String stateName = child.getStateCnName();
            String sort = child.getId();
            String selling = "1".equals(child.getSort()) ? "#" : characterParserUtil.getSelling(stateName);
            CountrySortModel countrySortModel = new CountrySortModel(stateName, sort, selling);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(stateName);
            countrySortModel.sortLetters = sortLetter;
            countrySortModel.city = child;
            mAllCountryList02.add(countrySortModel);
        }
        // 根据a-z进行排序源数据
        Collections.sort(mAllCountryList02, pinyinComparator);
        cityAdapter02.updateListView(mAllCountryList02);

        country01.setVisibility(View.VISIBLE);
        country02.setVisibility(View.VISIBLE);
        country03.setVisibility(View.GONE);
        country04.setVisibility(View.GONE);
    }

    /**
     * Same for column three, with columns one to three visible.
     */
    private void initData03(List<City> countryList) {

        mAllCountryList03.clear();

        for (int i = 0; i < countryList.size(); i++) {
            City child = countryList.get(i);
            String stateName = child.getStateCnName();
            String sort = child.getId();
            String selling = "1".equals(child.getSort()) ? "#" : characterParserUtil.getSelling(stateName);
            CountrySortModel countrySortModel = new CountrySortModel(stateName, sort, selling);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(stateName);
            countrySortModel.sortLetters = sortLetter;
            countrySortModel.city = child;
            mAllCountryList03.add(countrySortModel);
        }
        // 根据a-z进行排序源数据
        Collections.sort(mAllCountryList03, pinyinComparator);
        cityAdapter03.updateListView(mAllCountryList03);

        country01.setVisibility(View.VISIBLE);
        country02.setVisibility(View.VISIBLE);
        country03.setVisibility(View.VISIBLE);
        country04.setVisibility(View.GONE);
    }

    /**
     * Same for column four, but column one is hidden so that at most three columns show; a later
     * tap in column two calls initData03, which brings column one back.
     */
    private void initData04(List<City> cutyList) {

        mAllCountryList04.clear();

        for (int i = 0; i < cutyList.size(); i++) {
            City child = cutyList.get(i);
            String stateName = child.getStateCnName();
            String id = child.getId();
            String selling = "1".equals(child.getSort()) ? "#" : characterParserUtil.getSelling(stateName);
            CountrySortModel countrySortModel = new CountrySortModel(stateName, id, selling);
            //汉字拼音作为字母索引,用于排序和右侧SlideBar的返回字符
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(stateName);
            countrySortModel.sortLetters = sortLetter;
            countrySortModel.city = child;
            mAllCountryList04.add(countrySortModel);
        }
        // 根据a-z进行排序源数据
        Collections.sort(mAllCountryList04, pinyinComparator);
        cityAdapter04.updateListView(mAllCountryList04);

        country01.setVisibility(View.GONE);
        country02.setVisibility(View.VISIBLE);
        country03.setVisibility(View.VISIBLE);
        country04.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancel clears the box, which fires the watcher and so opens the history panel and shows
     * tvCancel; the showCity and GONE that follow undo that, leaving column one with the full list
     * and search state off. Deleting history removes the stored entries and reloads the list from
     * the database. The clear icon empties the box, which already restores column one through the
     * watcher, then sorts and refreshes that column again.
     */
    @OnClick({R.id.tv_cancel, R.id.country_iv_cleartext, R.id.iv_delete_history, R.id.ll_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                etSearch.setText("");
                etSearch.clearFocus();
                AppUtil.hideInput(CityListActivity.this);
                showCity();
                tvCancel.setVisibility(View.GONE);
                cityAdapter01.updateListView(mAllCountryList01);
                break;
            case R.id.iv_delete_history:
                HistorySearchDao.deletAll();
                initRecyclerHoistory();
                break;
            case R.id.country_iv_cleartext:
                etSearch.setText("");
                Collections.sort(mAllCountryList01, pinyinComparator);
                cityAdapter01.updateListView(mAllCountryList01);
                break;
        }
    }

    /**
     * 搜索功能
     *
     * @param keyword
     */
    private void doSearch(String keyword) {
        // Puts the search results over mAllCountryList00 into column one and hides the other
        // columns. mAllCountryList01 itself is left intact, so clearing the search can hand it
        // back to the adapter.
        List<CountrySortModel> result = (ArrayList) countryChangeUtil.search(keyword, mAllCountryList00);
        cityAdapter01.updateListView(result);
        country01.setVisibility(View.VISIBLE);
        country02.setVisibility(View.GONE);
        country03.setVisibility(View.GONE);
        country04.setVisibility(View.GONE);
    }

    //选择地区
    private void select(City city) {
        // Maps from to the event that carries the chosen City back: HomeFragmentEvent for home,
        // and PublishEvent or CarpoolCarEvent with a tag for the other callers. For the guide it
        // stores the city in AppGlobal, opens MainActivity with the city in the bundle and sets
        // the "first" preference to false. An empty or unknown from posts nothing, yet the
        // keyboard is hidden and the activity finishes in every case.
        if (!StringUtil.isEmpty(from)) {
            switch (from) {
                case FROM_HOME:
                    EventBus.getDefault().post(new HomeFragmentEvent("city", city));
                    break;
                case FROM_GUIDE:
                    AppGlobal.setCurrentCity(city);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("city", city);
                    startActivity(MainActivity.class, bundle);
                    SPUtils.putBoolean(activity, "first", false);
                    break;
                case FROM_PUBLISH_COMMON:
                    EventBus.getDefault().post(new PublishEvent("city", city));
                    break;
                case FROM_LIST_CARPOOL_START:
                    EventBus.getDefault().post(new CarpoolCarEvent(FROM_LIST_CARPOOL_START, city));
                    break;
                case FROM_PUBLISH_CARPOLL_START:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_start", city));
                    break;
                case FROM_PUBLISH_CARPOLL_END:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_end", city));
                    break;
                case FROM_LIST_CARPOOL_END:
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end", city));
                    break;
                case FROM_PUBLISH_CARPOLL_WAY1:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way1", city));
                    break;
                case FROM_PUBLISH_CARPOLL_WAY2:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way2", city));
                    break;
                case FROM_PUBLISH_CARPOLL_WAY3:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way3", city));
                    break;
                case FROM_PUBLISH_CARPOLL_WAY4:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way4", city));
                    break;
                case FROM_PUBLISH_CARPOLL_WAY5:
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way5", city));
                    break;
                   case FROM_LIST_CARPOOL_END_SEARCH:
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end_search", city));
                    break;
                case FROM_PUBLISH_2_1:
                    EventBus.getDefault().post(new PublishEvent("city2_1", city));
                    break;
                case FROM_PUBLISH_2_2:
                    EventBus.getDefault().post(new PublishEvent("city2_2", city));
                    break;
                case FROM_PUBLISH_2_3:
                    EventBus.getDefault().post(new PublishEvent("city2_3", city));
                    break;
                case FROM_PUBLISH_2_4:
                    EventBus.getDefault().post(new PublishEvent("city2_4", city));
                    break;
                case FROM_PUBLISH_2_5:
                    EventBus.getDefault().post(new PublishEvent("city2_5", city));
                    break;
                case FROM_LIST_CARPOOL_START_SEARCH:
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_start_search", city));
                    break;
                default:
                    break;
            }
        }
        AppUtil.hideInput(activity);
        finish();
    }


    private void showGuide() {
    }

    /**
     * 显示城市列表
     */
    private void showCity() {
        // Region columns visible and history hidden; tvCancel is left as it is.
        showView = 0;
        llHistory.setVisibility(View.GONE);
        llCity.setVisibility(View.VISIBLE);
        flCity.setVisibility(View.VISIBLE);

    }

    /**
     * 显示历史列表
     */
    private void showHistriy() {
        // The history panel replaces the columns and tvCancel becomes visible, which the
        // column-one handler reads as search state.
        showView = 1;
        llHistory.setVisibility(View.VISIBLE);
        llCity.setVisibility(View.GONE);
        flCity.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 保存历史到数据库
     */
    private void saveHistory() {
        // Saves non-empty text that is not already in historyList: it is stored through
        // HistorySearchDao, put at the front of the in-memory list, and the adapter is refreshed;
        // the columns are then shown and the keyboard closed. A repeated keyword is neither stored
        // again nor moved to the front, and nothing else happens for it.
        String keyword = etSearch.getText().toString();
        if (keyword != null && !TextUtils.isEmpty(keyword) && !isHaveSame(keyword)) {
            HistorySearch historySearch = new HistorySearch();
            historySearch.setContent(keyword);
            HistorySearchDao.add(historySearch);
            LogUtil.i("city-->111" + historyList.size());
            historyList.add(0, historySearch);
            LogUtil.i("city-->222" + historyList.size());
            historySearchAdapter.setDataList(historyList);
            showCity();
            etSearch.clearFocus();
            AppUtil.hideInput(this);
        }
    }

    /**
     * 历史记录里是否已经有相同记录
     *
     * @param keyword
     * @return
     */
    private boolean isHaveSame(String keyword) {
        // Exact, case-sensitive match against the in-memory list only, which holds what
        // initRecyclerHoistory loaded plus the entries added this session.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            for (HistorySearch item : historyList) {
                if (keyword.equals(item.getContent())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The back key is handled here without calling super. While isFirstSetLocation is true a toast
     * is shown and the activity stays; otherwise it finishes. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Boolean isFirstLocation = Hawk.get("isFirstSetLocation", false);
            if (isFirstLocation) {
                ToastUtil.showLong(getActivity(), "请先选择地区");
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
