/*
 * Shows a popup for choosing up to citySize regions. It drills down through as many as four list
 * columns, each filled from CityDao by parent id. The first column holds the top-level entries
 * (parent id "0") plus a "热门地区" row. Tapping a row that has children and showSon set fills the
 * next column with those children, topped by an entry for the row itself whose showSon is false.
 * Any other tap adds the row's City to citySelect, which is shown as removable tags in a
 * FlowLayout. The OK button hands citySelect to the OnListener and dismisses, and every dismiss
 * resets the host Activity's window alpha.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.FlowLayout;
import com.pridalix.wfus.view.Tools.CharacterParserUtil;
import com.pridalix.wfus.view.Tools.CityAdapter;
import com.pridalix.wfus.view.Tools.CountryComparator;
import com.pridalix.wfus.view.Tools.CountrySortModel;
import com.pridalix.wfus.view.Tools.GetCountryNameSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * 全部城市弹窗
 */

public class ListCityAll02PopupWindow extends PopupWindow {

    /**
     * Must be an Activity, because dismiss() casts it to one to reset the window alpha.
     */
    private Context context;

    /**
     * Columns for drill-down levels one to four. The initData0N methods decide which of them are
     * visible.
     */
    private ListView lv1 ,lv2 ,lv3 ,lv4;
    /**
     * Each adapter is built over the matching dataN list. The dataN lists are cleared and refilled
     * in place, then handed to updateListView.
     */
    private CityAdapter adapter1,adapter2,adapter3 ,adapter4;
    private TextView tvAlpha,tv_citys_title,tv_diss;
    private LinearLayout ll_container_city;
    private Button btn_ok;
    private FlowLayout fl_select_city;

    /**
     * May stay null. In that case OK only dismisses the popup.
     */
    private OnListener listener;

    public interface OnListener {
        /**
         * Receives the same citySelect list object the popup keeps editing, not a snapshot.
         */
        void onSelect(List<City> cityList);
    }

    /**
     * 设置按钮监听
     *
     * @param listener
     */
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    private GetCountryNameSort countryChangeUtil;

    private List<CountrySortModel> data1 = new ArrayList<>();
    private List<CountrySortModel> data2 = new ArrayList<>();
    private List<CountrySortModel> data3 = new ArrayList<>();
    private List<CountrySortModel> data4 = new ArrayList<>();

    /**
     * Upper limit on selections. It is used both for the title text and for the check in select().
     */
    private int citySize = 10;

    private List<City> citys = new ArrayList<>();

    /**
     * Starts empty. initSelectCity can replace it with the caller's own list, and after that, adds
     * and tag deletions change the caller's list directly.
     */
    private List<City> citySelect = new ArrayList<>();

    /**
     * 国家数据以拼音排序
     */
    private CountryComparator pinyinComparator;

    /**
     * 汉字转拼音工具
     */
    private CharacterParserUtil characterParserUtil;

    /**
     * All views, adapters and the first column are built here, so the popup can be shown right
     * after construction.
     */
    public ListCityAll02PopupWindow(Context context, int citySize) {
        this.context = context;
        // Assigned before init() because init() writes citySize into the title text.
        this.citySize = citySize;
        init();

    }

    private void init() {

        pinyinComparator = new CountryComparator();
        characterParserUtil = new CharacterParserUtil();
        countryChangeUtil = new GetCountryNameSort();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_menu_city_all02,
                null);

        lv1 = (ListView) contentView.findViewById(R.id.country_01);
        lv2 = (ListView) contentView.findViewById(R.id.country_02);
        lv3 = (ListView) contentView.findViewById(R.id.country_03);
        lv4 = (ListView) contentView.findViewById(R.id.country_04);
        tvAlpha = (TextView)contentView.findViewById(R.id.tv_alpha);

        tv_citys_title = (TextView)contentView.findViewById(R.id.tv_citys_title);
        tv_citys_title.setText("最多选择"+citySize+"个地区");
        tv_diss = (TextView)contentView.findViewById(R.id.tv_diss);

        ll_container_city = (LinearLayout) contentView.findViewById(R.id.ll_container_city);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        fl_select_city = (FlowLayout) contentView.findViewById(R.id.fl_select_city);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOk();
            }
        });
        // Tapping tvAlpha closes the popup without reporting, the same as tv_diss.
        tvAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before initData01, which calls adapter1.updateListView. adapter1 is only
        // created in initListView.
        initListView();
        initData01();

        // Together with setFocusable and the background drawable below, lets a touch outside the
        // popup close it.
        setOutsideTouchable(true);

        this.setContentView(contentView);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x10000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.ac_pop_animation);
    }

    /**
     * A null or empty argument leaves the current selection and tags untouched. Otherwise the
     * caller's list is adopted and one tag is added per entry. Tags are appended, so each call
     * adds a new tag for every entry it is given.
     */
    public void initSelectCity(List<City> citySelect) {
        if (citySelect == null || citySelect.size() == 0) {
            return;
        }
        this.citySelect = citySelect;
        for (int i = 0; i < citySelect.size(); i++) {
            addCityTag(citySelect.get(i));
        }
        ll_container_city.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the four columns. A tap on a column either fills the next column or selects the tapped
     * City, and setPositionSelect marks the row that was opened or tapped.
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

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The first row is handled as the hot-regions row. It loads the hot list into
                // column 2 without reading a City, because the row built in initData01 carries
                // none.
                if(position == 0){
                    List<City> cityList = new CityDao(context).getHotListlevel1();
                    initData02(cityList);
                    adapter1.setPositionSelect(position);
                }else {
                    String countryName = data1.get(position).countryName;
                    String countryNumber = data1.get(position).countryNumber;
                    City city = data1.get(position).city;

                    // The children of the tapped entry, looked up by its id.
                    List<City> cityList = new CityDao(context).getPidList(city.getId());

                    // Drills down only if children exist and showSon is set. Example: a row with
                    // three children yields four rows in column 2, the three children plus the top
                    // entry. The top entry is inserted first, but the sort in initData02 decides
                    // its final row.
                    if(cityList != null && cityList.size() != 0 && city.isShowSon()){
                        City cityTop = city.clone();
                        // With showSon false, tapping this top entry in the next column goes to
                        // select(), so the parent region itself can be chosen.
                        cityTop.setShowSon(false);
                        cityList.add(0,cityTop);
                        initData02(cityList);
                        adapter1.setPositionSelect(position);
                    }else {
                        select(city);
                    }

                }
            }
        });
        // Same rule as column 1, one level deeper, and it feeds column 3.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String countryName = data2.get(position).countryName;
                String countryNumber = data2.get(position).countryNumber;
                City city = data2.get(position).city;

                List<City> cityList = new CityDao(context).getPidList(city.getId());
                if(cityList != null && cityList.size() != 0 && city.isShowSon()){
                    City cityTop = city.clone();
                    cityTop.setShowSon(false);
                    cityList.add(0,cityTop);
                    initData03(cityList);
                    adapter2.setPositionSelect(position);
                }else {
                    select(city);
                }
            }
        });
        // Same rule again, and it feeds column 4.
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String countryName = data3.get(position).countryName;
                String countryNumber = data3.get(position).countryNumber;
                City city = data3.get(position).city;

                List<City> cityList = new CityDao(context).getPidList(city.getId());

                if (cityList != null && cityList.size() != 0 && city.isShowSon()) {

                    City cityTop = city.clone();
                    cityTop.setShowSon(false);
                    cityList.add(0, cityTop);

                    initData04(cityList);
                    adapter3.setPositionSelect(position);
                } else {
                    select(city);
                }
            }
        });
        // The last level never drills down; every tap selects.
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String countryName = data4.get(position).countryName;
                String countryNumber = data4.get(position).countryNumber;
                City city = data4.get(position).city;
                adapter4.setPositionSelect(position);
                select(city);

            }
        });
    }

    /**
     * Builds the root column from the entries whose parent id is "0", sorts them and shows only
     * column 1.
     */
    private void initData01() {
        data1.clear();

        List<City> citys = new CityDao(context).getPidList("0");

        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            String countryName = city.getStateCnName();
            String countryNameNumber = city.getId();

            String sortKey = "";
            // Entries whose sort is "1" get "#" as their sort key instead of the pinyin of their
            // name.
            if ("1".equals(city.getSort())) {
                sortKey = "#";
            } else {
                sortKey = characterParserUtil.getSelling(countryName);
            }


            CountrySortModel sortModel = new CountrySortModel(countryName, countryNameNumber, sortKey);

            // When no letter comes from the sort key, the letter is taken from the Chinese name
            // instead.
            String sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetters == null) {
                sortLetters = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortLetters;
            sortModel.city = city;
            data1.add(sortModel);
        }

        // The hot row gets its key from "A" and has no City or id attached.
        String sortKey = characterParserUtil.getSelling("A");
        CountrySortModel sortModel = new CountrySortModel("热门地区", "", sortKey);

        String sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
        if (sortLetters == null) {
            sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
        }
        sortModel.sortLetters = sortLetters;

        // Added at index 0, but the following sort decides where the row ends up.
        data1.add(0, sortModel);

        // 根据a-z进行排序
        Collections.sort(data1, pinyinComparator);

        // Resets the view to a single column and hides any deeper columns left from earlier
        // drilling.
        adapter1.updateListView(this.data1);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.GONE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Same mapping as initData01, but for a given list. It hides columns 3 and 4 so that picking a
     * new root row clears the deeper levels.
     */
    private void initData02(List<City> citys) {
        data2.clear();

        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            String countryName = city.getStateCnName();
            String countryNameNumber = city.getId();

            String sortKey = "";
            if ("1".equals(city.getSort())) {
                sortKey = "#";
            } else {
                sortKey = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel sortModel = new CountrySortModel(countryName, countryNameNumber, sortKey);

            String sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetters == null) {
                sortLetters = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortLetters;
            sortModel.city = city;
            data2.add(sortModel);
        }
        // 根据a-z进行排序
        Collections.sort(data2, pinyinComparator);

        adapter2.updateListView(this.data2);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Fills column 3 and hides column 4.
     */
    private void initData03(List<City> citys) {
        data3.clear();

        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            String countryName = city.getStateCnName();
            String countryNameNumber = city.getId();

            String sortKey = "";
            if ("1".equals(city.getSort())) {
                sortKey = "#";
            } else {
                sortKey = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel sortModel = new CountrySortModel(countryName, countryNameNumber, sortKey);

            String sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetters == null) {
                sortLetters = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortLetters;
            sortModel.city = city;
            data3.add(sortModel);
        }
        // 根据a-z进行排序
        Collections.sort(data3, pinyinComparator);

        adapter3.updateListView(this.data3);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Fills column 4 and hides column 1, so at most three columns are on screen once the deepest
     * level opens.
     */
    private void initData04(List<City> citys) {
        data4.clear();

        for (int i = 0; i < citys.size(); i++) {
            City city = citys.get(i);
            String countryName = city.getStateCnName();
            String countryNameNumber = city.getId();

            String sortKey = "";
            if ("1".equals(city.getSort())) {
                sortKey = "#";
            } else {
                sortKey = characterParserUtil.getSelling(countryName);
            }

            CountrySortModel sortModel = new CountrySortModel(countryName, countryNameNumber, sortKey);

            String sortLetters = countryChangeUtil.getSortLetterBySortKey(sortKey);
            if (sortLetters == null) {
                sortLetters = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            sortModel.sortLetters = sortLetters;
            sortModel.city = city;
            data4.add(sortModel);
        }
        // 根据a-z进行排序
        Collections.sort(data4, pinyinComparator);

        adapter4.updateListView(this.data4);
        lv1.setVisibility(View.GONE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores a null City or one with an empty id.
     */
    private void select(City city) {
        if(city == null || StringUtil.isEmpty(city.getId())){
            return;
        }
        // Example: with citySize 10 and 10 entries already chosen, a toast appears and nothing is
        // added.
        if(citySelect.size() >= citySize){
            ToastUtil.showShort(context,"最多选择" + citySize +"个地区");
            return;
        }

        // The duplicate test is substring-based. If "ABC" is already chosen, picking "AB" is
        // rejected, while picking "ABCD" is accepted.
        for (int i = 0; i < citySelect.size(); i++) {
            if(citySelect.get(i).getStateCnName().contains(city.getStateCnName())){
                ToastUtil.showShort(context,"您已经选过该地区");
                return;
            }
        }

        // The list and the tag are added together, so the tag count matches citySelect.
        citySelect.add(city);
        addCityTag(city);
        ll_container_city.setVisibility(View.VISIBLE);
    }

    /**
     * Reports even when nothing is selected, passing the list with size zero.
     */
    private void selectOk() {
        if(listener != null){
            listener.onSelect(citySelect);
        }
        dismiss();
    }

    /**
     * Inflates one tag for the City and adds it to the FlowLayout. The tag view and the City are
     * stored on the delete icon, so its click handler can find what to remove.
     */
    private void addCityTag(City city){
        LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置TextView间的间隔
        lp.setMargins(10, 10, 10, 10);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_city_all,
                null);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        ImageView iv_delete = (ImageView)view.findViewById(R.id.iv_delete);
        tv_name.setText(city.getStateCnName());
        // The two tag ids keep the view and the City separate on a single icon.
        iv_delete.setTag(R.id.city_tag_1,view);
        iv_delete.setTag(R.id.city_tag_2,city);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               View tag1 = (View)view.getTag(R.id.city_tag_1);
               City tag2 = (City)view.getTag(R.id.city_tag_2);

               // Removing the City frees one slot under the citySize limit. List.remove(Object)
               // removes the first entry that is equal to tag2.
               fl_select_city.removeView(tag1);
               citySelect.remove(tag2);
            }
        });

        fl_select_city.addView(view,lp);
        // Asks the layout to redraw with the new tag.
        fl_select_city.invalidate();
    }
    /**
     * Every close runs through here, whether from OK, tvAlpha, tv_diss or a touch outside, so the
     * window alpha is always reset.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 1f makes the host window fully opaque.
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * 控制窗口背景的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        // Writes the alpha into the host Activity's window attributes and sets FLAG_DIM_BEHIND on
        // that window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
