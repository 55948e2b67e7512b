/*
 * Shows a city picker as a popup of up to four side-by-side lists, where each list holds the
 * children of the row tapped in the list before it. Children come from CityDao.getPidList with the
 * parent's id. Each level is turned into CountrySortModel rows with a pinyin-based sort letter and
 * handed to its CityAdapter. Tapping a row that has children fills and reveals the next list.
 * Tapping a row without children reports the tapped city and the path city1 to city4 through
 * OnListener, then closes the popup. The cityOld fields, set by initCityOld, pick which row to
 * mark when each level is built.
 */
package com.pridalix.wfus.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.view.Tools.CharacterParserUtil;
import com.pridalix.wfus.view.Tools.CityAdapter;
import com.pridalix.wfus.view.Tools.CountrySortModel;
import com.pridalix.wfus.view.Tools.GetCountryNameSort;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市多级选择弹框
 */
public class ListCityPopupWindow extends PopupWindow {
    private Context context;
    private ListView lv1;
    private ListView lv2;
    private ListView lv3;
    private ListView lv4;
    private TextView tvAlpha;
    /**
     * city is the root whose children form level 1 when isAllCity is false, and it is also the
     * fallback row when that level is empty. city1 to city4 are the path tapped in this session,
     * and cityOld1 to cityOld4 are an earlier choice used only to pick highlighted rows.
     */
    private City city,city1,city2,city3,city4,cityOld1,cityOld2,cityOld3,cityOld4;
    /**
     * When true, level 1 lists the cities whose parent id is "0" instead of the children of city.
     */
    private boolean isAllCity;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    /**
     * Each list backs one level; the matching initData method clears and refills it, then passes
     * it to its adapter through updateListView.
     */
    private List<CountrySortModel> data1 = new ArrayList<>();
    private List<CountrySortModel> data2 = new ArrayList<>();
    private List<CountrySortModel> data3 = new ArrayList<>();
    private List<CountrySortModel> data4 = new ArrayList<>();
    private CityAdapter adapter1,adapter2,adapter3,adapter4;

    /**
     * Receives the final choice from select; if it is left null, a leaf tap only closes the popup.
     */
    private OnListener listener;


    /**
     * Builds the whole view during construction, so level 1 has already been loaded from the
     * database when the constructor returns.
     */
    public ListCityPopupWindow(Context context, City city, boolean isAllCity) {
        super();
        this.city = city;
        this.context = context;
        this.isAllCity = isAllCity;
        init();
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the four-list layout, wires the views, loads level 1, and makes the popup full
     * width, content height, focusable and closable by an outside touch.
     */
    private void init() {
        characterParserUtil = new CharacterParserUtil();
        countryChangeUtil = new GetCountryNameSort();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_menu_city, null);
        lv1 = (ListView) view.findViewById(R.id.country_01);
        lv2 = (ListView) view.findViewById(R.id.country_02);
        lv3 = (ListView) view.findViewById(R.id.country_03);
        lv4 = (ListView) view.findViewById(R.id.country_04);
        tvAlpha = (TextView) view.findViewById(R.id.tv_alpha);
        tvAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without calling the listener.
                dismiss();
            }
        });
        // Must run before initData01, because initData01 calls adapter1, which is created here; in
        // the other order adapter1 would still be null.
        initListView();
        initData01();
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x10000000));
        setAnimationStyle(R.style.ac_pop_animation);
    }

    /** 旧数据回显
     *
     * @param city1
     * @param city2
     * @param city3
     * @param city4
     */
    public void initCityOld(City city1, City city2, City city3, City city4){
        cityOld1 = city1;
        cityOld2 = city2;
        cityOld3 = city3;
        cityOld4 = city4;
        initData01();
    }

    /**
     * Binds one adapter per list and installs the tap handlers; each handler records its city,
     * clears the deeper path entries, and either opens the next level or ends through select.
     */
    private void initListView() {
        adapter1 = new CityAdapter(context, data1);
        lv1.setAdapter(adapter1);

        adapter2 = new CityAdapter(context, data2);
        lv2.setAdapter(adapter2);

        adapter3 = new CityAdapter(context, data3);
        lv3.setAdapter(adapter3);

        adapter4 = new CityAdapter(context, data4);
        lv4.setAdapter(adapter4);

        /**
         * 点击事件
         */
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data1.get(position).countryName;
                String number = data1.get(position).countryNumber;
                city1 = data1.get(position).city;
                // Clearing the deeper entries keeps a child from an earlier branch out of the
                // reported path. For example, tap A, then A's child B, then a childless level-1
                // row C: the listener gets (C, C, null, null, null), with no B.
                city2 = null;
                city3 = null;
                city4 = null;
                // A new CityDao is made on every tap; a null or empty child list makes the tapped
                // row a leaf.
                CityDao cityDao = new CityDao(context);
                List<City> cityListPid = cityDao.getPidList(city1.getId());
                if (cityListPid != null && cityListPid.size() != 0 ){
                    initData02(cityListPid);
                    // The row is highlighted only when it opens a level, since a leaf tap closes
                    // the popup right away.
                    adapter1.setPositionSelect(position);
                }else {
                    select(city1);
                }
            }
        });
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data2.get(position).countryName;
                String number = data2.get(position).countryNumber;
                // city1 keeps the value from the earlier level-1 tap, so a leaf here is reported
                // as city1 plus this row.
                city2 = data2.get(position).city;
                city3 = null;
                city4 = null;
                CityDao cityDao = new CityDao(context);
                List<City> cityListPid = cityDao.getPidList(city2.getId());
                if (cityListPid != null && cityListPid.size() != 0){
                    initData03(cityListPid);
                    adapter2.setPositionSelect(position);
                }else {
                    select(city2);
                }
            }
        });
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data3.get(position).countryName;
                String number = data3.get(position).countryNumber;
                city3 = data3.get(position).city;
                city4 = null;
                CityDao cityDao = new CityDao(context);
                List<City> cityListPid = cityDao.getPidList(city3.getId());
                if (cityListPid != null && cityListPid.size() != 0){
                    initData04(cityListPid);
                    adapter3.setPositionSelect(position);
                }else {
                    select(city3);
                }
            }
        });
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data4.get(position).countryName;
                String number = data4.get(position).countryNumber;
                // Level 4 has no deeper list, so every tap here is final and no database lookup is
                // made.
                city4 = data4.get(position).city;
                adapter4.setPositionSelect(position);
                select(city4);
            }
        });
    }

    /**
     * Rebuilds level 1 and resets the view to that list alone, hiding levels 2 to 4 even if they
     * were open.
     */
    private void initData01() {
        data1.clear();
        List<City> cityListPid;
        if (isAllCity){
            cityListPid = new CityDao(context).getPidList("0");
        }else{
            cityListPid = new CityDao(context).getPidList(city.getId());
        }
        // If nothing is found, the root city becomes the only row; tapping it then finds no
        // children and reports that city.
        if (cityListPid.size() == 0){
            cityListPid.add(city);
        }
        // Stays -1 when no row's id matches cityOld1.
        int selectPositon = -1;
        for (int i = 0; i < cityListPid.size(); i++) {
            // This local hides the field city, so inside the loop city is the row being built, not
            // the root.
            City city = cityListPid.get(i);
            String countryName = city.getStateCnName();
            String countryNumber = city.getId();

            String pinyin;
            // Rows whose sort value is "1" get "#" as their sort key instead of the pinyin
            // spelling of their name.
            if ("1".equals(city.getSort())){
                pinyin = "#";
            }else{
                pinyin = characterParserUtil.getSelling(countryName);
            }
            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, pinyin);
            // 取排序首字母
            String sortString = countryChangeUtil.getSortLetterBySortKey(pinyin);
            // If no letter can be taken from the pinyin key, the raw name is tried instead.
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            data1.add(countrySortModel);
            // Matching is by id, so the old City only needs an equal getId value, not the same
            // object.
            if (cityOld1 != null && city.getId().equals(cityOld1.getId())){
                selectPositon = i;
            }
        }
        adapter1.updateListView(data1);
        adapter1.setPositionSelect(selectPositon);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.GONE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Builds level 2 from the children of a tapped level-1 row, in the same way as level 1, and
     * marks the row whose id equals cityOld2. It shows levels 1 and 2 and hides 3 and 4, so a
     * deeper list from another branch disappears.
     */
    private void initData02(List<City> cityListPid) {
        data2.clear();
        int selectPositon = -1;
        for (int i = 0; i < cityListPid.size(); i++) {
            City city = cityListPid.get(i);
            String countryName = city.getStateCnName();
            String countryNumber = city.getId();

            String pinyin;
            if ("1".equals(city.getSort())){
                pinyin = "#";
            }else{
                pinyin = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, pinyin);
            // 取排序首字母
            String sortString = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            data2.add(countrySortModel);
            if (cityOld2 != null && city.getId().equals(cityOld2.getId())){
                selectPositon = i;
            }
        }
        adapter2.updateListView(data2);
        adapter2.setPositionSelect(selectPositon);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Builds level 3 the same way, marking the match for cityOld3, and shows levels 1 to 3 while
     * hiding level 4.
     */
    private void initData03(List<City> cityListPid) {
        data3.clear();
        int selectPositon = -1;
        for (int i = 0; i < cityListPid.size(); i++) {
            City city = cityListPid.get(i);
            String countryName = city.getStateCnName();
            String countryNumber = city.getId();

            String pinyin;
            if ("1".equals(city.getSort())){
                pinyin = "#";
            }else{
                pinyin = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, pinyin);
            // 取排序首字母
            String sortString = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            data3.add(countrySortModel);
            if (cityOld3 != null && city.getId().equals(cityOld3.getId())){
                selectPositon = i;
            }
        }
        adapter3.updateListView(data3);
        adapter3.setPositionSelect(selectPositon);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Builds level 4 and hides level 1 while showing levels 2 to 4, so at most three lists are on
     * screen. Level 1 comes back when a tap on level 2 or 3 rebuilds a shallower level.
     */
    private void initData04(List<City> cityListPid) {
        data4.clear();
        int selectPositon = -1;
        for (int i = 0; i < cityListPid.size(); i++) {
            City city = cityListPid.get(i);
            String countryName = city.getStateCnName();
            String countryNumber = city.getId();

            String pinyin;
            if ("1".equals(city.getSort())){
                pinyin = "#";
            }else{
                pinyin = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, pinyin);
            // 取排序首字母
            String sortString = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countrySortModel.sortLetters = sortString;
            countrySortModel.city = city;
            data4.add(countrySortModel);
            if (cityOld4 != null && city.getId().equals(cityOld4.getId())){
                selectPositon = i;
            }
        }
        adapter4.updateListView(data4);
        adapter4.setPositionSelect(selectPositon);
        lv1.setVisibility(View.GONE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the tapped leaf and the path fields as they stand, then always dismisses. Entries
     * deeper than the tapped level are null because the tap cleared them.
     */
    private void select(City city){
        if (listener != null){
            listener.onSelect(city,city1,city2,city3,city4);
        }
        dismiss();
    }

    /**
     * city is the leaf that was tapped, and city1 to city4 give the chain from level 1 down to it.
     */
    public interface OnListener {

        void onSelect(City city, City city1, City city2, City city3, City city4);

    }
}
