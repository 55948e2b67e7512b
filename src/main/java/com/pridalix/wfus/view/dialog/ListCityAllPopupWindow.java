/*
 * Shows a popup for picking regions from up to four cascading list columns, filled from CityDao
 * and sorted with a pinyin-derived key. Tapping a row either selects that city or, when it has
 * children and isShowSon() is true, fills the next column with those children plus a
 * non-expandable copy of the tapped row. Choices collect in citySelect and appear as removable
 * tags in a FlowLayout; in single mode the first choice is reported at once and the window closes.
 * The OK button, and the 全部 row, hand citySelect to OnListener and dismiss. init() must bind the
 * adapters before initData01 fills the first column.
 */
package com.pridalix.wfus.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ListCityAllPopupWindow extends PopupWindow {

    private Context context;

    private ListView lv1,lv2,lv3,lv4;
    private TextView tvAlpha;
    /**
     * Backing lists for the four columns; each initDataNN clears and refills its own list, sorts
     * it, and passes it to the adapter created over it in initListView.
     */
    private List<CountrySortModel> data1 = new ArrayList<>();
    private List<CountrySortModel> data2 = new ArrayList<>();
    private List<CountrySortModel> data3 = new ArrayList<>();
    private List<CountrySortModel> data4 = new ArrayList<>();

    //select
    private Button btn_ok;
    private LinearLayout ll_container_city;
    private FlowLayout fl_select_city;
    /**
     * Current selection; initSelectCity swaps in the caller's list object, so later adds and
     * removes change that list, and the same object is what OnListener receives.
     */
    private List<City> citySelect = new ArrayList<>();

    //listener
    private ListCityAllPopupWindow.OnListener listener;
    private CityAdapter adapter1, adapter2, adapter3, adapter4;
    private CountryComparator pinyinComparator;
    //汉字转拼音
    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;

    //mode
    private boolean singleMode;

    /**
     * The whole view tree and the first column are built here, so the window is ready as soon as
     * it is shown.
     */
    public ListCityAllPopupWindow(Context mContext) {
        this.context = mContext;
        init();
    }

    //设置选择地址监听
    public void setOnListener(ListCityAllPopupWindow.OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onSelect(List<City> citySelect);
    }

    //初始化
    private void init() {
        pinyinComparator = new CountryComparator();
        characterParserUtil = new CharacterParserUtil();
        countryChangeUtil = new GetCountryNameSort();
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_menu_city_all, null);
        //引用listview
        lv1 = (ListView) view.findViewById(R.id.country_01);
        lv2 = (ListView) view.findViewById(R.id.country_02);
        lv3 = (ListView) view.findViewById(R.id.country_03);
        lv4 = (ListView) view.findViewById(R.id.country_04);
        tvAlpha = (TextView) view.findViewById(R.id.tv_alpha);
        //selected
        ll_container_city = (LinearLayout) view.findViewById(R.id.ll_container_city);
        //引用button
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        //引用flowLayout
        fl_select_city = (FlowLayout) view.findViewById(R.id.fl_select_city);
        //添加点击事件
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectOk();
            }
        });
        //添加点击监听事件
        tvAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置ListView的点击事件
        initListView();
        // Order matters: initData01 calls adapter1.updateListView, and adapter1 is only created
        // inside initListView.
        initData01();
        // Outside touches can close the window because it is focusable and has a background
        // drawable, both set below.
        this.setOutsideTouchable(true);
        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x10000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.ac_pop_animation);
    }
    //初始化已被选择的地址
    public void initSelectCity(List<City> citys){
        // Null or empty input leaves the list, the tags and the container visibility unchanged;
        // otherwise each city gets a tag added after any tags already in the flow layout.
        if(citys == null || citys.size() == 0) return;
        this.citySelect = citys;
        for(int i=0;i<citys.size();i++){
            addCityTag(citys.get(i));
        }
        ll_container_city.setVisibility(View.VISIBLE);
    }
    /**
     * Mode and container visibility are set before the empty check, so single mode hides the tag
     * area even when no cities are passed in. Tags are still built in single mode, only hidden.
     */
    public void initSelectCity(List<City> citys,boolean single){
        this.singleMode = single;
        if(single){
            ll_container_city.setVisibility(View.GONE);
        }else {
            ll_container_city.setVisibility(View.VISIBLE);
        }
        if(citys == null || citys.size() == 0) return;
        this.citySelect = citys;
        for(int i=0;i<citys.size();i++){
            addCityTag(citys.get(i));
        }
    }
    //初始化listview适配adapter
    private void initListView(){
        adapter1 = new CityAdapter(context, data1);
        lv1.setAdapter(adapter1);
        adapter2 = new CityAdapter(context, data2);
        lv2.setAdapter(adapter2);
        adapter3 = new CityAdapter(context, data3);
        lv3.setAdapter(adapter3);
        adapter4 = new CityAdapter(context, data4);
        lv4.setAdapter(adapter4);

        // Positions 0 and 1 are handled as the 全部 and 热门地区 rows that initData01 puts at the head;
        // every other position is a real top-level city.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing 全部 clears both the selection and its tags, then reports the now empty
                // list and dismisses.
                if(position == 0){
                    City city = new City();
                    city.setId("0");
                    citySelect.clear();
                    fl_select_city.removeAllViews();
                    selectOk();
                }else if(position == 1){
                    //热点地区
                    List<City> citys = new CityDao(context).getHotListlevel1();
                    initData02(citys);
                    adapter1.setPositionSelect(1);
                }else {
                    String name = data1.get(position).countryName;
                    String number = data1.get(position).countryNumber;
                    City city = data1.get(position).city;
                    List<City>citys = new CityDao(context).getPidList(city.getId());
                    // A row is treated as a leaf and selected when it has no children or its
                    // showSon flag is off. Otherwise a clone with showSon false is put at the head
                    // of the child list before sorting, so tapping that clone selects the parent
                    // itself instead of expanding again. For example, a province with three cities
                    // gives column 2 four rows: the province copy and the three cities.
                    if(citys == null || citys.size() == 0 || !city.isShowSon()){
                        select(city);
                    }else {
                        City place = city.clone();
                        place.setShowSon(false);
                        citys.add(0,place);
                        initData02(citys);
                        adapter1.setPositionSelect(position);
                    }
                }
            }
        });
        // Same expand-or-select rule as column 1, one level down: children fill column 3.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String name = data2.get(position).countryName;
                String number = data2.get(position).countryNumber;
                City city = data2.get(position).city;
                List<City>citys = new CityDao(context).getPidList(city.getId());
                if(citys == null || citys.size() == 0 || !city.isShowSon()){
                    select(city);
                }else {
                    City place = city.clone();
                    place.setShowSon(false);
                    citys.add(0,place);
                    initData03(citys);
                    adapter2.setPositionSelect(position);
                }
            }
        });
        // Same rule again; children of a column-3 row fill column 4.
        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String name = data3.get(position).countryName;
                String number = data3.get(position).countryNumber;
                City city = data3.get(position).city;
                List<City>citys = new CityDao(context).getPidList(city.getId());
                if(citys == null || citys.size() == 0 || !city.isShowSon()){
                    select(city);
                }else {
                    City place = city.clone();
                    place.setShowSon(false);
                    citys.add(0,place);
                    initData04(citys);
                    adapter3.setPositionSelect(position);
                }
            }
        });
        // Column 4 is the last level, so a tap here always goes to select(). The row is
        // highlighted first, even when select() then refuses it.
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String name = data4.get(position).countryName;
                String number = data4.get(position).countryNumber;
                City city = data4.get(position).city;
                adapter4.setPositionSelect(position);
                select(city);
            }
        });

    }

    /**
     * Loads the rows whose parent id is "0" and shows only column 1, hiding the deeper columns
     * without clearing their data.
     */
    private void initData01(){
        data1.clear();
        //数据获取
        List<City> list = new CityDao(context).getPidList("0");
        for(int i=0;i<list.size();i++){
            City city = list.get(i);
            String typeName = city.getStateCnName();
            String id = city.getId();
            String selling;
            // Rows whose sort field is "1" get the shared key "#" instead of the pinyin of their
            // name. When no sort letter can be derived from that key, the name itself is tried.
            if("1".equals(city.getSort())){
                selling = "#";
            }else{
                selling = characterParserUtil.getSelling(typeName);
            }
            CountrySortModel person = new CountrySortModel(typeName, id, selling);
            String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortString == null){
                sortString = countryChangeUtil.getSortLetterBySortKey(typeName);
            }
            person.sortLetters = sortString;
            person.city = city;
            data1.add(person);
        }
        //热点地区
        String selling = characterParserUtil.getSelling("A");
        CountrySortModel hot = new CountrySortModel("热门地区","",selling);
        String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
        if (sortString == null){
            sortString = countryChangeUtil.getSortLetterBySortKey(selling);
        }
        hot.sortLetters = sortString;
        // Both are inserted at index 0, so 全部 ends up ahead of 热门地区 before sorting.
        data1.add(0,hot);
        //全部
        String selling1 = characterParserUtil.getSelling("A");
        CountrySortModel all = new CountrySortModel("全部","",selling1);
        String sortString1 = countryChangeUtil.getSortLetterBySortKey(selling1);
        if (sortString1 == null){
            sortString1 = countryChangeUtil.getSortLetterBySortKey(selling1);
        }
        all.sortLetters = sortString1;
        data1.add(0,all);
        //根据a-z进行排序
        Collections.sort(data1, pinyinComparator);
        adapter1.updateListView(data1);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.GONE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }
    /**
     * Builds column 2 from the given cities with the same key rules as initData01. It shows
     * columns 1 and 2 and hides columns 3 and 4, so an earlier deeper path disappears when a new
     * column-1 row is chosen.
     */
    private void initData02(List<City> cities){
        data2.clear();
        //数据获取
        for(int i=0;i<cities.size();i++){
            City city = cities.get(i);
            String typeName = city.getStateCnName();
            String id = city.getId();
            String selling;
            if("1".equals(city.getSort())){
                selling = "#";
            }else{
                selling = characterParserUtil.getSelling(typeName);
            }
            CountrySortModel person = new CountrySortModel(typeName, id, selling);
            String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortString == null){
                sortString = countryChangeUtil.getSortLetterBySortKey(typeName);
            }
            person.sortLetters = sortString;
            person.city = city;
            data2.add(person);
        }
        //根据a-z进行排序
        Collections.sort(data2, pinyinComparator);
        adapter2.updateListView(data2);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.GONE);
        lv4.setVisibility(View.GONE);
    }
    /**
     * Fills column 3 and shows columns 1 to 3.
     */
    private void initData03(List<City> cities){
        data3.clear();
        //数据获取
        for(int i=0;i<cities.size();i++){
            City city = cities.get(i);
            String typeName = city.getStateCnName();
            String id = city.getId();
            String selling;
            if("1".equals(city.getSort())){
                selling = "#";
            }else{
                selling = characterParserUtil.getSelling(typeName);
            }
            CountrySortModel person = new CountrySortModel(typeName, id, selling);
            String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortString == null){
                sortString = countryChangeUtil.getSortLetterBySortKey(typeName);
            }
            person.sortLetters = sortString;
            person.city = city;
            data3.add(person);
        }
        //根据a-z进行排序
        Collections.sort(data3, pinyinComparator);
        adapter3.updateListView(data3);
        lv1.setVisibility(View.VISIBLE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.GONE);
    }
    /**
     * Fills column 4 and hides column 1, so at most three columns are visible: 2, 3 and 4.
     */
    private void initData04(List<City> cities){
        data4.clear();
        //数据获取
        for(int i=0;i<cities.size();i++){
            City city = cities.get(i);
            String typeName = city.getStateCnName();
            String id = city.getId();
            String selling;
            if("1".equals(city.getSort())){
                selling = "#";
            }else{
                selling = characterParserUtil.getSelling(typeName);
            }
            CountrySortModel person = new CountrySortModel(typeName, id, selling);
            String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
            if (sortString == null){
                sortString = countryChangeUtil.getSortLetterBySortKey(typeName);
            }
            person.sortLetters = sortString;
            person.city = city;
            data4.add(person);
        }
        //根据a-z进行排序
        Collections.sort(data4, pinyinComparator);
        adapter4.updateListView(data4);
        lv1.setVisibility(View.GONE);
        lv2.setVisibility(View.VISIBLE);
        lv3.setVisibility(View.VISIBLE);
        lv4.setVisibility(View.VISIBLE);
    }
    /**
     * Cities that are null or have an empty id are ignored. In single mode the selection is
     * replaced by this one city, reported to the listener, and the window closes without adding a
     * tag.
     */
    private void select(City city){
        if(city == null || StringUtil.isEmpty(city.getId()))return;
        if(singleMode){
            citySelect.clear();
            citySelect.add(city);
            if(listener != null){
                listener.onSelect(citySelect);
            }
            dismiss();
            return;
        }
        // With five cities already chosen, a sixth is refused with a toast and no change.
        if(citySelect.size() >= 5){
            ToastUtil.showShort(context,"最多选择5个地区");
            return;
        }
        // The duplicate test is name containment: it is rejected when an already chosen name
        // contains the new name. For example, with "广东省" chosen, a city named "广东" is refused.
        for(int i=0;i<citySelect.size();i++){
            if(citySelect.get(i).getStateCnName().contains(city.getStateCnName())){
                ToastUtil.showShort(context,"您已经选过该地区");
                return;
            }
        }
        citySelect.add(city);
        addCityTag(city);
        ll_container_city.setVisibility(View.VISIBLE);
    }
    /**
     * Reports whatever is currently chosen, possibly an empty list, and dismisses even when no
     * listener is set.
     */
    private void selectOk(){
        if(listener != null){

            listener.onSelect(citySelect);
        }
        this.dismiss();
    }
    /**
     * Builds one removable tag with 10-pixel margins on each side. The tag view and its City are
     * stored on the delete icon, so the click handler knows which view and which entry to remove.
     */
    private void addCityTag(City city){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,10,10,10);
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_city_all, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tv_name.setText(city.getStateCnName());
        iv_delete.setTag(R.id.city_tag_1,view);
        iv_delete.setTag(R.id.city_tag_2,city);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tag1 = (View) view.getTag(R.id.city_tag_1);
                City tag2 = (City) view.getTag(R.id.city_tag_2);
                fl_select_city.removeView(tag1);
                // List.remove(Object) drops the first element equal to the stored City. When the
                // last one is gone, the tag area is hidden again.
                citySelect.remove(tag2);
                if(citySelect.size() == 0){
                    ll_container_city.setVisibility(View.GONE);
                }
            }
        });
        fl_select_city.addView(view,params);
        fl_select_city.invalidate();
    }
}
