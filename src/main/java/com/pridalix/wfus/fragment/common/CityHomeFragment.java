/*
 * Builds a cascading city picker of up to four side-by-side lists. The first list is filled from
 * CityDao with either hot cities or cities whose parent id is "0", and clicking an entry loads
 * that city's children through getPidList into the next list. initData01 to initData04 build each
 * list the same way: they wrap each City in a CountrySortModel, give it sort letters, sort with
 * CountryComparator and refresh the matching adapter. The "level", "isHotCity" and "from"
 * arguments decide at which column a click ends in select. select stores the city, posts an event
 * chosen by "from" and finishes the host activity, and initData relies on the lists and adapters
 * created in initView.
 */
package com.pridalix.wfus.fragment.common;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.adapter.CityHomeAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.db.CitySelectDao;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.CarpoolCarEvent;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.Tools.CharacterParserUtil;
import com.pridalix.wfus.view.Tools.CountryComparator;
import com.pridalix.wfus.view.Tools.CountrySortModel;
import com.pridalix.wfus.view.Tools.GetCountryNameSort;
import com.pridalix.wfus.view.Tools.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CityHomeFragment extends BaseTabFragment {
    @BindView(R.id.tv_city_hint)
    TextView tvCityHint;
    @BindView(R.id.country_sidebar)
    SideBar countrySidebar;
    @BindView(R.id.fl_city)
    FrameLayout flCity;
    @BindView(R.id.rvCityFirst)
    RecyclerView rvCityFirst;
    @BindView(R.id.rvCitySecond)
    RecyclerView rvCitySecond;
    @BindView(R.id.rvCityThird)
    RecyclerView rvCityThird;
    @BindView(R.id.rvCityFour)
    RecyclerView rvCityFour;
    private boolean isAll;
    /**
     * When set, the first column holds CityDao's hot list instead of top-level rows, and the
     * second and third click handlers use different level thresholds.
     */
    private boolean isHotCity;

    /**
     * One adapter per column, each built in initView over the list of the same number, so the
     * initDataNN methods refill those lists in place and then notify the adapter.
     */
    private CityHomeAdapter cityHomeAdapterFirst;
    private CityHomeAdapter cityHomeAdapterSecond;
    private CityHomeAdapter cityHomeAdapterThird;
    private CityHomeAdapter cityHomeAdapterFour;

    //字母排序
    private GetCountryNameSort countryChangeUtil;
    private CharacterParserUtil characterParserUtil;
    private CountryComparator pinyinComparator;
    /**
     * Column contents, created once and never replaced, because each adapter keeps a reference to
     * the list object it was constructed with.
     */
    private List<CountrySortModel> mAllCountryList01;
    private List<CountrySortModel> mAllCountryList02;
    private List<CountrySortModel> mAllCountryList03;
    private List<CountrySortModel> mAllCountryList04;

    /**
     * Rows behind the first column, kept from the most recent initData01 call.
     */
    private List<City> cityAllStateList;
    /**
     * Caller tag from the arguments; it picks the event posted by select and, when it is
     * "from_home", changes whether first- and second-column clicks drill down.
     */
    private String from;
    /**
     * Depth limit compared in the click handlers to decide at which column a click selects instead
     * of loading children.
     */
    private int level;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_city_home;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Without arguments every field keeps its Java default, so level is 0 rather than 4, and
        // from is null, so select posts no event.
        if (arguments != null) {
            isAll = arguments.getBoolean("isAll", false);
            isHotCity = arguments.getBoolean("isHotCity", false);
            from = arguments.getString("from");
            level = arguments.getInt("level", 4);
        }
        //增加滑动排序
        countrySidebar.setTextView(tvCityHint);

        mAllCountryList01 = new ArrayList<>();
        mAllCountryList02 = new ArrayList<>();
        mAllCountryList03 = new ArrayList<>();
        mAllCountryList04 = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();

        Collections.sort(mAllCountryList01, pinyinComparator);

        // All four columns are vertical lists that share the item_city_home row layout.
        rvCityFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityHomeAdapterFirst = new CityHomeAdapter(R.layout.item_city_home, mAllCountryList01);
        rvCityFirst.setAdapter(cityHomeAdapterFirst);

        rvCitySecond.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityHomeAdapterSecond = new CityHomeAdapter(R.layout.item_city_home, mAllCountryList02);
        rvCitySecond.setAdapter(cityHomeAdapterSecond);

        rvCityThird.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityHomeAdapterThird = new CityHomeAdapter(R.layout.item_city_home, mAllCountryList03);
        rvCityThird.setAdapter(cityHomeAdapterThird);

        rvCityFour.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityHomeAdapterFour = new CityHomeAdapter(R.layout.item_city_home, mAllCountryList04);
        rvCityFour.setAdapter(cityHomeAdapterFour);

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // Fills the first column before attaching listeners, so the side bar and click handlers
        // act on a populated first list.
        initData01();
        initListener();
    }

    /**
     * Rebuilds the first column from CityDao. It leaves the second column visible with whatever it
     * already holds and hides the third and fourth.
     */
    private void initData01(){
        mAllCountryList01.clear();
        if (isHotCity){
            cityAllStateList = new CityDao(getActivity()).getHotListlevel1();
        }else {
            cityAllStateList = new CityDao(getActivity()).getPidList("0");
        }
        // Entries whose getSort() is "1" get "#" as sort key in place of the getSelling value of
        // their name; sortLetters comes from that key, falling back to the raw name when the key
        // yields null.
        for (int i = 0; i < cityAllStateList.size(); i++){
            City city = cityAllStateList.get(i);
            String serviceItemName = city.getStateCnName();
            String key = city.getId();
            String sortKey=null;
            if ("1".equals(city.getSort())){
                sortKey= "#";
            }else {
                sortKey= characterParserUtil.getSelling(serviceItemName);
            }
            CountrySortModel countrySortModel = new CountrySortModel(serviceItemName, key,sortKey);
            //增加首字母排序
            String sortString = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(serviceItemName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            mAllCountryList01.add(countrySortModel);
        }
        //根据a-z排序
        Collections.sort(mAllCountryList01, pinyinComparator);
        cityHomeAdapterFirst.notifyDataSetChanged();
        rvCitySecond.setVisibility(View.VISIBLE);
        rvCityThird.setVisibility(View.GONE);
        rvCityFour.setVisibility(View.GONE);
    }

    /**
     * Same build as initData01 over the given children, into the second column. Showing columns
     * one and two and hiding three and four drops any deeper columns opened by an earlier pick.
     */
    private void initData02(List<City> cities){
        mAllCountryList02.clear();
        for (int i = 0; i < cities.size(); i++){
            City city = cities.get(i);
            String serviceItemName = city.getStateCnName();
            String key = city.getId();
            String sortKey=null;
            if ("1".equals(city.getSort())){
                sortKey= "#";
            }else {
                sortKey= characterParserUtil.getSelling(serviceItemName);
            }
            CountrySortModel countrySortModel = new CountrySortModel(serviceItemName, key,sortKey);
            //增加首字母排序
            String sortString = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(serviceItemName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            mAllCountryList02.add(countrySortModel);
        }
        //根据a-z排序
        Collections.sort(mAllCountryList02, pinyinComparator);
        cityHomeAdapterSecond.notifyDataSetChanged();
        rvCityFirst.setVisibility(View.VISIBLE);
        rvCitySecond.setVisibility(View.VISIBLE);
        rvCityThird.setVisibility(View.GONE);
        rvCityFour.setVisibility(View.GONE);
    }

    /**
     * Same build into the third column; the first three columns are shown and the fourth is
     * hidden, clearing a fourth column left from a previous pick.
     */
    private void initData03(List<City> cities){
        mAllCountryList03.clear();
        for (int i = 0; i < cities.size(); i++){
            City city = cities.get(i);
            String serviceItemName = city.getStateCnName();
            String key = city.getId();
            String sortKey=null;
            if ("1".equals(city.getSort())){
                sortKey= "#";
            }else {
                sortKey= characterParserUtil.getSelling(serviceItemName);
            }
            CountrySortModel countrySortModel = new CountrySortModel(serviceItemName, key,sortKey);
            //增加首字母排序
            String sortString = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(serviceItemName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            mAllCountryList03.add(countrySortModel);
        }
        //根据a-z排序
        Collections.sort(mAllCountryList03, pinyinComparator);
        cityHomeAdapterThird.notifyDataSetChanged();
        rvCityFirst.setVisibility(View.VISIBLE);
        rvCitySecond.setVisibility(View.VISIBLE);
        rvCityThird.setVisibility(View.VISIBLE);
        rvCityFour.setVisibility(View.GONE);
    }

    /**
     * Same build into the fourth column, but the first column is hidden, leaving columns two to
     * four on screen once the deepest level is open.
     */
    private void initData04(List<City> list){
        mAllCountryList04.clear();
        for (int i = 0; i < list.size(); i++){
            City city = list.get(i);
            String serviceItemName = city.getStateCnName();
            String key = city.getId();
            String sortKey=null;
            if ("1".equals(city.getSort())){
                sortKey= "#";
            }else {
                sortKey= characterParserUtil.getSelling(serviceItemName);
            }
            CountrySortModel countrySortModel = new CountrySortModel(serviceItemName, key,sortKey);
            //增加首字母排序
            String sortString = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(serviceItemName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            mAllCountryList04.add(countrySortModel);
        }
        //根据a-z排序
        Collections.sort(mAllCountryList04, pinyinComparator);
        cityHomeAdapterFour.notifyDataSetChanged();
        rvCityFirst.setVisibility(View.GONE);
        rvCitySecond.setVisibility(View.VISIBLE);
        rvCityThird.setVisibility(View.VISIBLE);
        rvCityFour.setVisibility(View.VISIBLE);
    }

    private void initListener(){
        /**
         * 设置第一级城市按字母排序
         */
        countrySidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String word) {
                // Only the first character of the touched word counts. "*" jumps to the top; any
                // other letter scrolls to the first entry whose uppercased sortLetters start with
                // it, and a letter with no match leaves the list as it is. Example: with
                // sortLetters "A", "B", "B", "C", touching "B" scrolls to and marks position 1.
                // Each entry's sortLetters must be non-empty here.
                char firseChar = word.charAt(0);
                if (firseChar == '*') {
                    rvCityFirst.scrollToPosition(0);
                    cityHomeAdapterFirst.setPositionSelect(0);
                } else {
                    for (int i = 0; i < mAllCountryList01.size(); i++) {
                        char tempWord = mAllCountryList01.get(i).sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
                        if (tempWord == firseChar) {
                            rvCityFirst.scrollToPosition(i);
                            cityHomeAdapterFirst.setPositionSelect(i);
                            break;
                        }
                    }
                }
            }
        });

        cityHomeAdapterFirst.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City city = mAllCountryList01.get(position).city;
                // Drills down when level is above 1 and either from is not "from_home" or the id
                // is one of the two listed; otherwise column two gets only this city. Example:
                // with isHotCity, level 4, from "from_home" and another id, the city alone goes to
                // column two, and clicking it there calls select.
                if (level>1&&(!"from_home".equals(from) || ("31995".equals(city.getId()) || "32023".equals(city.getId())))) {
                    List<City> item = new CityDao(getActivity()).getPidList(city.getId());
                    // An empty child list gets the clicked city itself, so column two shows at
                    // least that city after a drill-down.
                    if (item == null || item.size() == 0) {
                        item.add(city);
                    }
                    initData02(item);
                    // Keeps the clicked first-level city scrolled into view and highlighted while
                    // its children show in column two.
                    rvCityFirst.scrollToPosition(position);
                    cityHomeAdapterFirst.setPositionSelect(position);
                }else {
                    List<City> item = new ArrayList<>();
                    item.add(city);
                    initData02(item);
                }
            }
        });
        /**
         * 第二级城市点击
         */
        cityHomeAdapterSecond.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City city = mAllCountryList02.get(position).city;
                // This column is final for hot lists when level is at most 1, or when from is
                // "from_home" with an id other than the two listed. For normal lists it is final
                // when level is at most 2. Otherwise the children are looked up, and a city
                // without children is selected directly.
                if (isHotCity){
                    if (level<=1){
                        select(city);
                        return;
                    }else if ("from_home".equals(from) && !("31995".equals(city.getId())||"32023".equals(city.getId()))){
                        select(city);
                        return;
                    }
                }else if (level<=2){
                    select(city);
                    return;
                }
                List<City> item = new CityDao(getActivity()).getPidList(city.getId());
                if (item == null || item.size() == 0) {
                    select(city);
                } else {
                    initData03(item);
                    rvCitySecond.scrollToPosition(position);
                    cityHomeAdapterSecond.setPositionSelect(position);
                }

            }
        });
        cityHomeAdapterThird.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same scheme one column deeper: hot lists select at level 2 or below and
                // normal lists at 3 or below. Otherwise children fill column four, or the city is
                // selected if it has none. Example: a normal list with level 3 selects here
                // without querying CityDao.
                City city = mAllCountryList03.get(position).city;
                if (isHotCity){
                    if (level<=2){
                        select(city);
                        return;
                    }
                }else if (level<=3){
                    select(city);
                    return;
                }
                List<City> item = new CityDao(getActivity()).getPidList(city.getId());
                if (item == null || item.size() == 0) {
                    select(city);
                } else {
                    initData04(item);
                    rvCityThird.scrollToPosition(position);
                    cityHomeAdapterThird.setPositionSelect(position);
                }
            }
        });
        cityHomeAdapterFour.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fourth column is always final, so any click selects.
                City city = mAllCountryList04.get(position).city;
                select(city);
            }
        });
    }

    /**
     * Completes the pick: shows a toast, stores the city through CitySelectDao, notifies the
     * caller named by from and finishes the host activity in every case. A null, empty or
     * unrecognised from posts nothing but still finishes.
     */
    private void select(City city){
        ToastUtil.showShort(getActivity(), "修改成功");
        CitySelectDao.addOrUpdate(city);
        if (!StringUtil.isEmpty(from)) {
            switch (from) {
                case "from_home":
                    EventBus.getDefault().post(new HomeFragmentEvent("city", city));
                    break;
                // Unlike the event cases, this one sets the global current city, starts
                // MainActivity with the city under "city" and sets the "first" preference to
                // false, before the finish below closes this screen.
                case "from_guide":
                    AppGlobal.setCurrentCity(city);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("city", city);
                    startActivity(MainActivity.class, bundle);
                    SPUtils.putBoolean(getActivity(), "first", false);
                    break;
                // The common publish case uses the tag "city", while the carpool publish cases
                // reuse the from value itself as the PublishEvent tag.
                case "from_publish_common":
                    EventBus.getDefault().post(new PublishEvent("city", city));
                    break;
                case "from_publish_carpool_start":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_start", city));
                    break;
                case "from_publish_carpool_end":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_end", city));
                    break;
                case "from_publish_carpool_way1":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way1", city));
                    break;
                case "from_publish_carpool_way2":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way2", city));
                    break;
                case "from_publish_carpool_way3":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way3", city));
                    break;
                case "from_publish_carpool_way4":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way4", city));
                    break;
                case "from_publish_carpool_way5":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way5", city));
                    break;

                // List screens receive a CarpoolCarEvent rather than a PublishEvent, again tagged
                // with the from value.
                case "from_list_carpool_start":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_start", city));
                    break;
                case "from_list_carpool_end":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end", city));
                    break;
                case "from_list_carpool_start_search":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_start_search", city));
                    break;
                case "from_list_carpool_end_search":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end_search", city));
                    break;

                // Each from_publish_2_N value maps to the PublishEvent tag "city2_N".
                case "from_publish_2_1":
                    EventBus.getDefault().post(new PublishEvent("city2_1", city));
                    break;
                case "from_publish_2_2":
                    EventBus.getDefault().post(new PublishEvent("city2_2", city));
                    break;
                case "from_publish_2_3":
                    EventBus.getDefault().post(new PublishEvent("city2_3", city));
                    break;
                case "from_publish_2_4":
                    EventBus.getDefault().post(new PublishEvent("city2_4", city));
                    break;
                case "from_publish_2_5":
                    EventBus.getDefault().post(new PublishEvent("city2_5", city));
                    break;
                default:
                    break;
            }
        }
        // Runs after every branch, including unknown from values, so the fragment must still be
        // attached to an activity here.
        getActivity().finish();
    }
}
