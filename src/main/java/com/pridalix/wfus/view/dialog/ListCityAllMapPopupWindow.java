/*
 * Shows a full-width popup where the user picks one region by drilling down through up to four
 * cascading list columns, filled from CityDao. The first column lists the top-level regions
 * (parent id "0") plus a hot-regions row. Tapping a region that has children fills the next column
 * with those children and a selectable copy of the tapped region. Tapping a leaf or that copy
 * submits the region. Each column's list is rebuilt, given sort letters, sorted with
 * CountryComparator and pushed to its CityAdapter, and column visibility shifts so at most three
 * columns show at once. Submitting replaces the previous choice, reports it through OnListener and
 * dismisses, and dismissing resets the host window alpha, so the context must be an Activity.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ListCityAllMapPopupWindow extends PopupWindow {

    /**
     * Cascade columns from lv1 (top-level regions) to lv4 (deepest level); each has its own data
     * list and adapter.
     */
    private ListView lv1;
    private ListView lv2;
    private ListView lv3;
    private ListView lv4;
    private TextView tvAlpha,tv_citys_title,tv_diss;

    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    private CountryComparator pinyinComparator;

    /**
     * 主页面展示数据
     */
    private List<CountrySortModel> data1 = new ArrayList<>();//按字母分类后的数据
    /**
     * Children of the region tapped in column 1, or the hot list; rebuilt by initData02.
     */
    private List<CountrySortModel> data2 = new ArrayList<>();//按字母分类后的数据
    /**
     * Children of the region tapped in column 2; rebuilt by initData03.
     */
    private List<CountrySortModel> data3 = new ArrayList<>();//按字母分类后的数据
    /**
     * Children of the region tapped in column 3; rebuilt by initData04.
     */
    private List<CountrySortModel> data4 = new ArrayList<>();//按字母分类后的数据

    private Context context;
    private CityAdapter adapter1;
    private CityAdapter adapter2;
    private CityAdapter adapter3;
    private CityAdapter adapter4;
    /**
     * Selection cap; it appears in the hidden title and in the limit toast in select.
     */
    private int citySize = 10;
    private List<City> citys = new ArrayList<>();
    /**
     * Current selection handed to the listener; initSelectCity can swap in the caller's own list,
     * and select then clears and refills that same list object.
     */
    private List<City> citySelect = new ArrayList<>();
    private Button btn_ok;
    private FlowLayout fl_select_city;
    private LinearLayout ll_container_city;
    /**
     * Callback fired from selectOk with the current selection, just before the popup dismisses.
     */
    public interface OnListener {
        void onSelect(List<City> citys);
    }
    private OnListener listener;
    public void setOnListener(OnListener listener){
        this.listener = listener;
    }

    /**
     * Builds the whole view and queries the database for the first column at once. Dismissing
     * later casts context to Activity, so any other Context throws a ClassCastException then.
     */
    public ListCityAllMapPopupWindow(Context context, int citySize) {
        super();
        this.context = context;
        this.citySize = citySize;
        init();
    }

    /**
     * The title, OK button and tag flow layout start hidden, so in this setup a tap on a region is
     * the only way a selection is reported.
     */
    private void init() {

        pinyinComparator = new CountryComparator();
        characterParserUtil = new CharacterParserUtil();
        countryChangeUtil = new GetCountryNameSort();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_menu_city_all02, null);
        lv1 = (ListView) contentView.findViewById(R.id.country_01);
        lv2 = (ListView) contentView.findViewById(R.id.country_02);
        lv3 = (ListView) contentView.findViewById(R.id.country_03);
        lv4 = (ListView) contentView.findViewById(R.id.country_04);
        tvAlpha = (TextView) contentView.findViewById(R.id.tv_alpha);
        tv_citys_title = (TextView) contentView.findViewById(R.id.tv_citys_title);
        // The title text is set even though the view is hidden on the next line.
        tv_citys_title.setText("最多选择" + citySize + "个地区");
        tv_citys_title.setVisibility(View.GONE);
        tv_diss = (TextView) contentView.findViewById(R.id.tv_diss);
        ll_container_city = (LinearLayout) contentView.findViewById(R.id.ll_container_city);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.GONE);
        fl_select_city = (FlowLayout) contentView.findViewById(R.id.fl_select_city);
        fl_select_city.setVisibility(View.GONE);

        // The hidden OK button still submits whatever citySelect holds.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectOk();
            }
        });

        // Both the alpha label and tv_diss close the popup without calling the listener.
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
        // Must run before initData01, because initData01 calls adapter1.updateListView and
        // adapter1 is created here.
        initListView();//初始化ListView
        initData01();

        //设置点击窗口外边窗口消失
        this.setOutsideTouchable(true);
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体背景
        this.setBackgroundDrawable(new ColorDrawable(0x10000000));
        //设置动画
        this.setAnimationStyle(R.style.ac_pop_animation);
    }

    /**
     * A null or empty list is ignored. Otherwise the list is adopted as citySelect, one removable
     * tag is added per city, and the container is shown.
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
     * Each adapter is built over its data list object, and the initDataNN methods later refresh it
     * through updateListView. The click handlers decide whether a tap opens the next column or
     * submits the region.
     */
    private void initListView(){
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This handler treats row 0 as the hot-regions row. It loads the hot list into
                // column 2 with no parent copy and highlights row 0.
                if (position == 0) { //热门地区
                    List<City> hotListlevel1 = new CityDao(context).getHotListlevel1();
                    initData02(hotListlevel1); //刷新第二列表
                    adapter1.setPositionSelect(position);
                    return;
                }
                String countryName = data1.get(position).countryName;
                String countryNumber = data1.get(position).countryNumber;
                City city = data1.get(position).city;
                CityDao cityDao = new CityDao(context);
                // Children are looked up by the tapped region's id, which serves as their parent
                // id.
                List<City> pidList = cityDao.getPidList(city.getId());
                // A region counts as a leaf when it has no children or when its showSon flag is
                // false. Example: a region with three children fills column 2 with four rows, its
                // copy plus the three, and tapping the copy ends up here because the copy's
                // showSon is false.
                if (pidList == null || pidList.size() == 0|| !city.isShowSon()) {//点击的元素没有子地区， 直接递交父页面
                    select(city);
                } else {
                    // Cloning keeps showSon true on the row left in column 1, so tapping that row
                    // again still opens its children. Only the copy is marked as selectable.
                    City parent2 = city.clone();
                    parent2.setShowSon(false);
                    pidList.add(0, parent2); //加入父地区
                    initData02(pidList); //刷新第二列表
                    adapter1.setPositionSelect(position);
                }
            }
        });

        // Same drill-down as column 1, one level deeper: children fill column 3, and a leaf or
        // parent copy is submitted.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryName = data2.get(position).countryName;
                String countryNumber = data2.get(position).countryNumber;
                City city = data2.get(position).city;
                CityDao cityDao = new CityDao(context);
                List<City> pidList = cityDao.getPidList(city.getId());

                if (pidList == null || pidList.size() == 0|| !city.isShowSon()) {//点击的元素没有子地区， 直接递交父页面
                    select(city);
                } else {
                    City parent2 = city.clone();
                    parent2.setShowSon(false);
                    pidList.add(0, parent2);
                    initData03(pidList);
                    adapter2.setPositionSelect(position);
                }
            }
        });

        // Same drill-down again: children fill column 4, which is the last level.
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryName = data3.get(position).countryName;
                String countryNumber = data3.get(position).countryNumber;
                City city = data3.get(position).city;
                CityDao cityDao = new CityDao(context);
                List<City> pidList = cityDao.getPidList(city.getId());

                if (pidList == null || pidList.size() == 0|| !city.isShowSon()) {//点击的元素没有子地区， 直接递交父页面
                    select(city);
                } else {
                    City parent2 = city.clone();
                    parent2.setShowSon(false);
                    pidList.add(0, parent2);
                    initData04(pidList);
                    adapter3.setPositionSelect(position);
                }
            }
        });

        // The deepest column never looks up children; any tapped row is highlighted and submitted.
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryName = data4.get(position).countryName;
                String countryNumber = data4.get(position).countryNumber;
                City city = data4.get(position).city;
                adapter4.setPositionSelect(position);
                //点击的地区直接提交到业务页面
                select(city);
            }
        });
    }

    /**
     * Converts each top-level region into a sort model whose sort letter comes from its pinyin
     * spelling. If that yields no letter, the letter is taken from the Chinese name instead.
     */
    private void initData01() {
        data1.clear();
        CityDao cityDao = new CityDao(context);
        List<City> pidList = cityDao.getPidList("0");
        for (int i = 0; i < pidList.size(); i++) {
            City city = pidList.get(i);
            String stateCnName = city.getStateCnName();
            String id = city.getId();
            // Regions whose sort field is "1" get "#" as their key in place of a pinyin spelling.
            String pinyin = "1".equals(city.getSort())?"#":characterParserUtil.getSelling(stateCnName);
            CountrySortModel sortModel = new CountrySortModel(stateCnName, id, pinyin);
            String key = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (key == null) {
                key = countryChangeUtil.getSortLetterBySortKey(stateCnName);
            }
            sortModel.sortLetters = key;
            sortModel.city = city;
            data1.add(sortModel);
        }

        // The hot-regions row has an empty id and no city attached. Its key comes from the
        // spelling of "A", and unlike the rows above, its fallback looks up the same pinyin again
        // instead of the name.
        String pinyin = characterParserUtil.getSelling("A");
        String stateCnName = "热门地区";
        String id = "";
        CountrySortModel sortModel = new CountrySortModel(stateCnName, id, pinyin);
        String key = countryChangeUtil.getSortLetterBySortKey(pinyin);
        if (key == null) {
            key = countryChangeUtil.getSortLetterBySortKey(pinyin);
        }
        sortModel.sortLetters = key;
        data1.add(0, sortModel);

        // Sorting runs after the hot row is inserted at index 0, so its final place depends on
        // CountryComparator.
        Collections.sort(data1, pinyinComparator);
        adapter1.updateListView(data1);

        // Only the first column shows at startup.
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.GONE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Same conversion as initData01 for column 2. Columns 3 and 4 are hidden so leftovers from an
     * earlier, deeper drill-down disappear; their lists are not cleared.
     */
    private void initData02(List<City> list) {
        data2.clear();
        for (int i = 0; i < list.size(); i++) {
            City city = list.get(i);
            String stateCnName = city.getStateCnName();
            String id = city.getId();
            String pinyin = "1".equals(city.getSort())?"#":characterParserUtil.getSelling(stateCnName);
            CountrySortModel sortModel = new CountrySortModel(stateCnName, id, pinyin);
            String key = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (key == null) {
                key = countryChangeUtil.getSortLetterBySortKey(stateCnName);
            }
            sortModel.sortLetters = key;
            sortModel.city = city;
            data2.add(sortModel);
        }
        Collections.sort(data2, pinyinComparator);
        adapter2.updateListView(data2);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Same conversion for column 3; columns 1 to 3 show, and column 4 is hidden.
     */
    private void initData03(List<City> list) {
        data3.clear();
        for (int i = 0; i < list.size(); i++) {
            City city = list.get(i);
            String stateCnName = city.getStateCnName();
            String id = city.getId();
            String pinyin = "1".equals(city.getSort())?"#":characterParserUtil.getSelling(stateCnName);
            CountrySortModel sortModel = new CountrySortModel(stateCnName, id, pinyin);
            String key = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (key == null) {
                key = countryChangeUtil.getSortLetterBySortKey(stateCnName);
            }
            sortModel.sortLetters = key;
            sortModel.city = city;
            data3.add(sortModel);
        }
        Collections.sort(data3, pinyinComparator);
        adapter3.updateListView(data3);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.GONE);
    }

    /**
     * Same conversion for column 4. Column 1 is hidden so the popup keeps three columns: 2, 3 and
     * 4.
     */
    private void initData04(List<City> list) {
        data4.clear();
        for (int i = 0; i < list.size(); i++) {
            City city = list.get(i);
            String stateCnName = city.getStateCnName();
            String id = city.getId();
            String pinyin = "1".equals(city.getSort())?"#":characterParserUtil.getSelling(stateCnName);
            CountrySortModel sortModel = new CountrySortModel(stateCnName, id, pinyin);
            String key = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (key == null) {
                key = countryChangeUtil.getSortLetterBySortKey(stateCnName);
            }
            sortModel.sortLetters = key;
            sortModel.city = city;
            data4.add(sortModel);
        }
        Collections.sort(data4, pinyinComparator);
        adapter4.updateListView(data4);
        lv1.setVisibility(View.GONE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores a null city or a city with an empty id. Clearing first makes this single-select.
     * After the clear, the limit check fires only when citySize is 0 or less, the duplicate loop
     * runs zero times, and the list passed on holds exactly one city.
     */
    private void select(City city) {
        if (city == null||StringUtil.isEmpty(city.getId())) {
            return;
        }
        citySelect.clear();//单选
        if (citySelect.size() >= citySize) {
            ToastUtil.showShort(context, "最多选择" + citySize + "个地区");
            return;
        }
        for (int i = 0; i < citySelect.size(); i++) {
            City city1 = citySelect.get(i);
            // The duplicate test is by name containment, not by id: an existing name that contains
            // the new name counts as a match.
            if (city1.getStateCnName().contains(city.getStateCnName())) {
                ToastUtil.showShort(context, "您已经选过该地区");
                return;
            }
        }
        citySelect.add(city);
        addCityTag(city);
        ll_container_city.setVisibility(View.VISIBLE);
        // Reports the choice and closes at once, with no confirm step.
        selectOk(); //选择提交
    }


    /**
     * The listener is optional, and the popup dismisses either way, which also restores the window
     * alpha.
     */
    private void selectOk() {
        if (listener != null) {
            listener.onSelect(citySelect);
        }
        dismiss();
    }

    /**
     * Inflates one removable tag with 10px margins on each side. The delete icon carries both the
     * tag view and its City under two tag keys, so one listener can remove both the view and the
     * list entry.
     */
    private void addCityTag(City city) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); //标签的布局参数
        layoutParams.setMargins(10, 10,10, 10);  //四个参数按顺序分别是左上右下
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.item_city_all, null);
        TextView tv_name = (TextView) parent.findViewById(R.id.tv_name);
        ImageView iv_delete = (ImageView) parent.findViewById(R.id.iv_delete);
        tv_name.setText(city.getStateCnName());
        iv_delete.setTag(R.id.city_tag_1, parent);
        iv_delete.setTag(R.id.city_tag_2, city);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View parent = (View) v.getTag(R.id.city_tag_1);
                City city1 = (City) v.getTag(R.id.city_tag_2);

                fl_select_city.removeView(parent);
                // Removes the city from citySelect, which may be the caller's list adopted in
                // initSelectCity.
                citySelect.remove(city1);
            }
        });
        // The tag is added to fl_select_city, which stays hidden unless something else shows it.
        fl_select_city.addView(parent, layoutParams);
        fl_select_city.invalidate();
    }

    //弹窗消失的时候恢复alpha值为1
    @Override
    public void dismiss() {
        // Runs after the popup closes, including outside touches, so every close path resets the
        // background.
        super.dismiss();
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * Sets the whole activity window's alpha, where 1 means fully opaque, and adds FLAG_DIM_BEHIND
     * on every call. Nothing here clears that flag.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 设置窗口透明度
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //加暗色背景遮罩层
    }

}
