/*
 * Drives one search results screen: it reads the keyword from the hosting activity's search box,
 * posts it to the server, and shows the returned groups in a list that supports pull-to-refresh
 * and load-more. Arguments from the fragment bundle choose between a mixed text search across
 * modules and a single-module search with filter tags such as region, position, type and house
 * type. Filter taps open popups whose option lists are fetched once per type and then cached in
 * fields. Picking an option stores it, rebuilds the request ids in initSearchQuery and runs
 * doSearch again. EventBus events can also push new filters or a replacement result in from
 * outside.
 */
package com.pridalix.wfus.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.util.app.CommonUtil;
import com.pridalix.wfus.adapter.Search2Adapter;
import com.pridalix.wfus.adapter.SearchTagAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Navigation;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchData;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.been.SearchJson;
import com.pridalix.wfus.been.SearchModuleJson;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.SearchEvent;
import com.pridalix.wfus.event.SearchRefreshEvent;
import com.pridalix.wfus.event.SearchScrollEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomRefreshHeader;
import com.pridalix.wfus.view.dialog.HintAllDialog;
import com.pridalix.wfus.view.dialog.ListCityAllPopupWindow;
import com.pridalix.wfus.view.dialog.ListCityPopupWindow;
import com.pridalix.wfus.view.dialog.ListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseTabFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Bundle value; "all" selects the mixed search layout, and any other value is treated as a
     * single-module search.
     */
    private String mode;

    //城市分类
    private City city;
    /**
     * City picked in the hierarchical city popup; when non-null, initSearchQuery uses its id ahead
     * of any multi-city selection.
     */
    private City selectCity;
    /**
     * city1 to city4 keep the levels chosen last time in the city popup, so reopening it can
     * restore that selection through initCityOld.
     */
    private City city1;
    private City city2;
    private City city3;
    private City city4;
    /**
     * Comma-joined city ids sent as the citiesId parameter; it is sent only when non-empty.
     */
    private String citiesId;
    //职位
    private String positionId;
    private String categoryId;
    private String houseType;
    private List<TypeClassify> typePosition;
    private TypeClassify selectPosition;
    /**
     * Checked names remembered for the popup opened from tag position 2; valueNames3 does the same
     * for position 3.
     */
    private String valueNames2;
    private String valueNames3;
    //类型
    private List<TypeClassify> typeType;
    private TypeClassify selectType;
    //户型
    private List<TypeClassify> typeHouseType;
    private TypeClassify selectHouseType;
    //面积
    private List<TypeClassify> typeAcreage;
    private TypeClassify selectAcreage;
    //选择的分类名
    private String selectName;
    private List<String> tagList;
    /**
     * Label of the tag the user tapped last; popup callbacks recolour and retitle it, so a tag tap
     * must set it before any popup can report a selection.
     */
    private TextView tvSelect;
    //模块标识
    private String modualsId;
    private String searchIndex;
    private String appModulesRelationId;
    Navigation navigation;
    Search search;
    private WfMode wfMode;

    /**
     * One-based page number for the current query; doSearch resets it to 1 for a fresh query and
     * raises it before a load-more request.
     */
    private int page = 1;
    private Search2Adapter search2Adapter;
    /**
     * List handed to search2Adapter; the code changes it in place and then calls
     * notifyDataSetChanged so the rows follow it.
     */
    List<Search> mData = new ArrayList<>();
    private SearchTagAdapter searchTagAdapter;
    String keyword;
    /**
     * Cities chosen in the multi-select region popup; it is passed back to that popup so the popup
     * opens with the same selection.
     */
    private List<City> cityAllSelect;
    SearchData searchData;
    /**
     * Starts true and is not reassigned in this class, so initSearchQuery uses the multi-city
     * branch whenever no single city is selected.
     */
    private boolean isAllCity=true;

    ListPopupWindow popupWindow;
    ListCityAllPopupWindow cityAllPopupWindow;
    ListCityPopupWindow cityPopupWindow;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(View view) {
        // The isRegistered check stops a second register call if the view is created again,
        // because EventBus throws when an object registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Uses the app's current city only when it has an id; otherwise a placeholder city with id
        // "0" is built so later city.getId() calls have a value.
        if (AppGlobal.getCurrentCity().getId()!=null){
            city=AppGlobal.getCurrentCity();
        }else{
            city=new City();
            city.setId("0");
            city.setAreasName("纽约");
        }

        Bundle bundle=getArguments();
        if (bundle !=null){
            mode=bundle.getString("mode");
            navigation = (Navigation) bundle.getSerializable("navigation");
            searchData = (SearchData) bundle.getSerializable("searchData");
            search= (Search) bundle.getSerializable("search");
            appModulesRelationId = bundle.getString("appModulesRelationId");
            searchIndex = bundle.getString("searchIndex");
            modualsId = bundle.getString("modualsId");
            wfMode = (WfMode) bundle.getSerializable("wfMode");
        }
        initRefresh();

        // The adapter is built with the search type and a modules code; text search (searchType 0)
        // uses the shorter constructor, and single-module mode always passes type 1 with the
        // bundle's modualsId.
        if (mode.equals("all")){
            if (navigation.getSearchType()==0){
                search2Adapter = new Search2Adapter(mData,false,navigation.getSearchType());
            }else {
                search2Adapter = new Search2Adapter(mData,true,navigation.getSearchType(),navigation.getModulesCode());
            }
        }else {
            search2Adapter = new Search2Adapter(mData,true,1,modualsId);
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(search2Adapter);
        search2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ll_1 and ll_2 open the detail page of the group's first and second child;
                // tv_more posts a SearchScrollEvent with the group's code and name for other
                // listeners to act on.
                switch (view.getId()){
                    case R.id.ll_1:
                        WfUtil.toPageDetail(getActivity(),mData.get(position).getModulesId(),mData.get(position).getChildren().get(0).getBelongId());
                        break;
                    case R.id.ll_2:
                        WfUtil.toPageDetail(getActivity(),mData.get(position).getModulesId(),mData.get(position).getChildren().get(1).getBelongId());
                        break;
                    case R.id.tv_more:
                        EventBus.getDefault().post(new SearchScrollEvent(mData.get(position).getModulesCode(),mData.get(position).getName()));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Text search shows the results already in the bundle and sends no request of its own
        // here; the other modes start a request at once.
        if (mode.equals("all")){
            if (navigation.getSearchType()==0){ //文本搜索
                rvTag.setVisibility(View.GONE);
                if (searchData!=null&&searchData.getData()!=null&&searchData.getData().size()>0){
                    mData.addAll(searchData.getData());
                    search2Adapter.notifyDataSetChanged();
                }
            }else {  //弹框详情搜索
                // Search types 2 and 3 show no filter tags; for other types the navigation's
                // modules code becomes modualsId before the tags are built, because initTagView
                // loads the tag names from modualsId.
                if (navigation.getSearchType()==2||navigation.getSearchType()==3){
                    rvTag.setVisibility(View.GONE);
                }else {
                    modualsId=navigation.getModulesCode();
                    initTagView();
                }
                // First load shows the blocking dialog; later refreshes from the refresh layout
                // pass false and rely on the layout's own indicator.
                doSearch(false,true);

            }
        }else {
            // A searchIndex of "2" hides the filter tags; any other value, including a missing
            // one, shows them.
            if (!TextUtils.isEmpty(searchIndex)&&searchIndex.equals("2")){ //其他搜索
                rvTag.setVisibility(View.GONE);
            }else {
                initTagView();
            }
            // Integer.valueOf throws NumberFormatException when searchIndex is not numeric; without
            // a searchIndex the result keeps its own searchType.
            if (searchIndex != null)
                search.setSearchType(Integer.valueOf(searchIndex));
            // The single-module screen starts from the one Search group passed in the bundle,
            // shown without a network call.
            mData.clear();
            mData.add(search);
            search2Adapter.notifyDataSetChanged();
        }

    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 without the dialog.
                doSearch(false, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Text search has no further pages through this path, so load-more closes its
                // footer at once; single-module mode, where navigation is null, pages through
                // doSearch.
                if (navigation!=null&&navigation.getSearchType()==0){
                    SearchFragment.this.refreshLayout.finishLoadMore();
                }else {
                    doSearch(true, false);
                }

            }
        });
    }

    private void doSearch(boolean isMore, boolean isNeedDialog) {
        // The keyword is read from the activity's search box on every call, so a refresh or filter
        // change always searches for what the box holds now.
        keyword=((EditText)getActivity().findViewById(R.id.et_search)).getText().toString();
        // With an empty keyword nothing is requested and page stays as it was, but the refresh or
        // load-more indicator is still closed so it does not spin forever.
        if (StringUtil.isEmpty(keyword)){
            finishRefresh(isMore);
            return;
        }
        // Load-more raises page before sending, so page already holds the requested number; module
        // searches lower it again in onError.
        if (isMore) {
            page++;
        } else {
            page = 1;
        }

        Map<String, String> params = new HashMap<>();
        if (isNeedDialog){
            showDialog();
        }
        if (mode.equals("all")){
            if (navigation.getSearchType()==0){ //文本搜索
                params.put("current", page + "");
                params.put("keyword", keyword);
                params.put("relationId", appModulesRelationId);
                // A relationId other than null or "0" forces searchIndex "1"; otherwise the
                // bundle's non-blank searchIndex is sent, or "0". Example: relationId "12" sends
                // "1", while relationId "0" with searchIndex "" sends "0".
                if (appModulesRelationId != null && !"0".equals(appModulesRelationId)) {
                    params.put("searchIndex", "1");
                } else {
                    if (StringUtils.isNotBlank(searchIndex)) {
                        params.put("searchIndex", searchIndex);
                    } else {
                        params.put("searchIndex", "0");
                    }
                }
                params.put("size", "20");
                OkUtil.postRequestResult(ApiConstant.SEARCH_NEW, SearchFragment.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        SearchJson searchJson = GsonUtil.getGsonInstance().fromJson(s, SearchJson.class);
                        // A response with results replaces the list on page 1 and appends on
                        // load-more; an empty response leaves the list as it was and only shows a
                        // no-results toast.
                        if (searchJson.getData() != null && searchJson.getData().getData() != null && searchJson.getData().getData().size() > 0) {
                            if (!isMore) {
                                mData.clear();
                            }
                            mData.addAll(searchJson.getData().getData());
                            search2Adapter.notifyDataSetChanged();
                            initEmpty();
                        } else {
                            ToastUtil.showShort(getActivity(), "暂无搜索结果");
                            initEmpty();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // onFinish closes the dialog only if this call opened it, and then closes
                        // the indicator that matches isMore.
                        if (isNeedDialog) {
                            dismissDialog();
                        }
                        finishRefresh(isMore);
                    }

                    @Override
                    public void onError(String errorCode, String msg) {

                    }
                });
            }else{  //弹框详情搜索
                // Module search within the mixed screen sends the navigation's code and its
                // searchType as searchIndex, then the same filter ids as single-module mode.
                params.put("current", page + "");
                params.put("keyword", keyword);
                params.put("modulesCode", navigation.getModulesCode());
                params.put("searchIndex", navigation.getSearchType() + "");
                params.put("relationId", appModulesRelationId);
                params.put("size", "20");
                if (!TextUtils.isEmpty(citiesId)){
                    params.put("citiesId", citiesId);
                }
                //招聘、求职
                if (!StringUtil.isEmpty(modualsId) && (modualsId.contains("recruit") || modualsId.contains("candidate"))) {
                    // For recruiting and job-seeking modules, the position id goes out as
                    // categoryId and the type selection goes out as workWay.
                    if (!TextUtils.isEmpty(positionId)){
                        params.put("categoryId", positionId);
                    }
                    if (!TextUtils.isEmpty(categoryId)){
                        params.put("workWay", categoryId);
                    }
                }else{ //其他
                    // For other modules all three ids share the categoryId key, so the last
                    // non-empty one wins in the order position, house type, type. Example:
                    // positionId "5", houseType "", categoryId "9" sends categoryId=9.
                    if (!TextUtils.isEmpty(positionId)){
                        params.put("categoryId", positionId);
                    }
                    if (!TextUtils.isEmpty(houseType)) {
                        params.put("categoryId", houseType);
                    }
                    if (!TextUtils.isEmpty(categoryId)){
                        params.put("categoryId", categoryId);
                    }
                }
                OkUtil.postRequestResult(ApiConstant.SEARCH_MORE, SearchFragment.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The response holds one Search group; each page adds a further group to
                        // mData, and a fresh search first clears the earlier ones.
                        SearchModuleJson searchModuleJson = GsonUtil.getGsonInstance().fromJson(s, SearchModuleJson.class);
                        if (searchModuleJson != null && searchModuleJson.getData() != null) {
                            Search search = searchModuleJson.getData();
                            // The group takes the navigation's search type so the adapter draws it
                            // like the rest of the screen.
                            if (SearchFragment.this.navigation!=null){
                                search.setSearchType(SearchFragment.this.navigation.getSearchType());
                            }else {
                                search.setSearchType(Integer.valueOf(searchIndex));
                            }

                            if (!isMore) {
                                mData.clear();
                            }
                            mData.add(searchModuleJson.getData());
                            search2Adapter.notifyDataSetChanged();
                            initEmpty();

                            // The group is added even when it has no children, so the list stays
                            // visible while the toast reports no results.
                            if (search.getChildren() == null || (search.getChildren() != null && search.getChildren().size() == 0)) {
                                ToastUtil.showShort(getActivity(), "暂无搜索结果");
                            }

                        } else {
                            ToastUtil.showShort(getActivity(), "暂无搜索结果");
                            initEmpty();
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (isNeedDialog) {
                            dismissDialog();
                        }
                        finishRefresh(isMore);
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        // Undoes the page increment from a failed load-more so the next attempt
                        // asks for the same page again.
                        if (isMore) {
                            page--;
                        }
                    }
                });

            }

        }else{
            // Single-module search sends the bundle's modules code and searchIndex as they are,
            // with the same city and filter rules as the module branch above.
            params.put("current", page + "");
            params.put("keyword", keyword);
            params.put("modulesCode", modualsId);
            params.put("searchIndex", searchIndex);
            params.put("relationId", appModulesRelationId);
            params.put("size", "20");
            if (!TextUtils.isEmpty(citiesId)){
                params.put("citiesId", citiesId);
            }
            //招聘、求职
            if (!StringUtil.isEmpty(modualsId) && (modualsId.contains("recruit") || modualsId.contains("candidate"))) {
                if (!TextUtils.isEmpty(positionId)){
                    params.put("categoryId", positionId);
                }
                if (!TextUtils.isEmpty(categoryId)){
                    params.put("workWay", categoryId);
                }
            }else{ //其他
                if (!TextUtils.isEmpty(positionId)){
                    params.put("categoryId", positionId);
                }
                if (!TextUtils.isEmpty(houseType)) {
                    params.put("categoryId", houseType);
                }
                if (!TextUtils.isEmpty(categoryId)){
                    params.put("categoryId", categoryId);
                }
            }
            OkUtil.postRequestResult(ApiConstant.SEARCH_MORE, SearchFragment.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                @Override
                public void onSuccess(String s) {
                    SearchModuleJson searchModuleJson = GsonUtil.getGsonInstance().fromJson(s, SearchModuleJson.class);
                    if (searchModuleJson != null && searchModuleJson.getData() != null) {
                        Search search = searchModuleJson.getData();
                        // A searchIndex that is absent leaves the group's own searchType unchanged
                        // rather than calling Integer.valueOf.
                        if (SearchFragment.this.navigation!=null){
                            search.setSearchType(SearchFragment.this.navigation.getSearchType());
                        }else if (searchIndex != null) {
                            search.setSearchType(Integer.valueOf(searchIndex));
                        }

                        if (!isMore) {
                            mData.clear();
                        }
                        mData.add(searchModuleJson.getData());
                        search2Adapter.notifyDataSetChanged();
                        initEmpty();

                        if (search.getChildren() == null || (search.getChildren() != null && search.getChildren().size() == 0)) {
                            ToastUtil.showShort(getActivity(), "暂无搜索结果");
                        }

                    } else {
                        ToastUtil.showShort(getActivity(), "暂无搜索结果");
                        initEmpty();
                    }

                }

                @Override
                public void onFinish() {
                    if (isNeedDialog) {
                        dismissDialog();
                    }
                    finishRefresh(isMore);
                }

                @Override
                public void onError(String errorCode, String msg) {
                    if (isMore) {
                        page--;
                    }
                }
            });

        }


    }

    /**
     * Each request path calls this once at its end, so the refresh layout is never left showing a
     * header or footer.
     */
    private void finishRefresh(boolean isMore) {
        if (isMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the empty view and hides the list when mData has no entries, and does the reverse
     * otherwise; each response handler calls it after changing mData.
     */
    protected void initEmpty() {
        if (mData == null || (mData != null && mData.size() == 0)) {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);

        } else {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the horizontal tag bar from the tag names that CommonUtil returns for modualsId and
     * hides the bar when that list is empty.
     */
    private void initTagView() {
        tagList = CommonUtil.getTagList(modualsId);
        if (tagList.size() == 0) {
            rvTag.setVisibility(View.GONE);
        } else {
            rvTag.setVisibility(View.VISIBLE);
        }
        rvTag.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        searchTagAdapter = new SearchTagAdapter(R.layout.item_search_tag, tagList);
        rvTag.setAdapter(searchTagAdapter);
        searchTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are dropped so one tap cannot open two popups or send two type
                // requests.
                if (!ClickUtil.isFastDoubleClick()) {
                    // Keeps the tapped tag's label so the popup callback can show the chosen value
                    // on that same tag.
                    tvSelect = (TextView) view.findViewById(R.id.tv_tag);
                    selectName = (String) adapter.getItem(position);
                    // Tags are matched by their display text; a name with no matching branch only
                    // shows a not-configured toast.
                    if ("区域".equals(selectName)) {
                        showCityAllPopupWindow(view, 0);
                    } else if ("职位".equals(selectName)) {
                        // An option list is fetched on the first tap of a tag and reused from its
                        // cache field afterwards; an empty cached list is fetched again.
                        if (typePosition == null || (typePosition != null && typePosition.size() == 0)) {
                            queryDataType(view, wfMode.getTypePosition(), position, modualsId);
                        } else {
                            showPopupWindow(view, typePosition, position, wfMode.getTypePosition());
                        }
                    } else if ("类型".equals(selectName)) {
                        if (typeType == null || (typeType != null && typeType.size() == 0)) {
                            queryDataType(view, wfMode.getTypeType(), position, modualsId);
                        } else {
                            showPopupWindow(view, typeType, position, wfMode.getTypeType());
                        }
                    } else if ("户型".equals(selectName)) {
                        if (typeHouseType == null || (typeHouseType != null && typeHouseType.size() == 0)) {
                            queryDataType(view, wfMode.getTypeHouseType(), position, modualsId);
                        } else {
                            showPopupWindow(view, typeHouseType, position, wfMode.getTypeHouseType());
                        }
                    } else if ("面积".equals(selectName)) {
                        if (typeAcreage == null || (typeAcreage != null && typeAcreage.size() == 0)) {
                            queryDataType(view, wfMode.getTypeAcreage(), position, modualsId);
                        } else {
                            showPopupWindow(view, typeAcreage, position, wfMode.getTypeAcreage());
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), "该类型未配置");
                    }

                }
            }
        });

    }

    /**
     * Fetches the option tree for one filter type with a GET to TYPE_TREE plus the type key,
     * asking for all nodes of the given module. On success it caches the list through makeItemList
     * and opens the popup at the tapped tag; on error it only closes the dialog.
     */
    protected void queryDataType(View view, final String type, final int positionTag, String modelCode) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("openAll", "true");
        param.put("modulesCode", modelCode);
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE + type, "获取模块分类对象列表", param, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean<String> data = response.body();
                // The body's data string is parsed as a ResponseBean holding a TypeClassify list.
                List<TypeClassify> typeQuery = ParseUtil.parseNet(data.data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                makeItemList(typeQuery, type);
                showPopupWindow(view, typeQuery, positionTag, type);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();

            }
        });
    }


    /**
     * Stores a fetched list in the cache field whose wfMode key equals type; a type matching none
     * of the four keys is not cached, so its tag fetches again on every tap.
     */
    protected void makeItemList(List<TypeClassify> typeQuery, String type) {
        if (type.equals(wfMode.getTypePosition())) {
            typePosition = typeQuery;
        } else if (type.equals(wfMode.getTypeType())) {
            typeType = typeQuery;
        } else if (type.equals(wfMode.getTypeHouseType())) {
            typeHouseType = typeQuery;
        } else if (type.equals(wfMode.getTypeAcreage())) {
            typeAcreage = typeQuery;
        }
    }

    /**
     * The region tag opens the multi-city popup, unless the "hint5_home" preference is true, which
     * is also the default when it was never saved; in that case only the hint dialog is shown.
     */
    public void showCityAllPopupWindow(View view, int position) {
        boolean isHint1 = SPUtils.getBoolean(getActivity(), "hint5_home", true);
        if (isHint1) {
            showHint();
        } else {
            cityAllPopupWindow = new ListCityAllPopupWindow(getActivity());
            cityAllPopupWindow.initSelectCity(cityAllSelect, true);
            cityAllPopupWindow.setTouchable(true);
            cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

            cityAllPopupWindow.showAsDropDown(view);

            cityAllPopupWindow.setOnListener(new ListCityAllPopupWindow.OnListener() {
                @Override
                public void onSelect(List<City> items) {
                    // The chosen cities replace the earlier selection, and the tag shows the first
                    // city's state name, or "区域" again when nothing is chosen.
                    cityAllSelect = items;
                    tvSelect.setTextColor(getActivity().getResources().getColor(R.color.color_79CD1E));
                    if (cityAllSelect != null && cityAllSelect.size() > 0) {
                        tvSelect.setText(cityAllSelect.get(0).getStateCnName());
                    } else {
                        tvSelect.setText("区域");
                    }
                    initSearchQuery();
                }
            });

        }

    }

    /**
     * Turns the stored selections into the request ids and then runs a fresh search with the
     * dialog. The city id comes from the single selected city first, then from the multi-city
     * list, then from the current city.
     */
    private void initSearchQuery() {
        if (selectCity != null) {
            citiesId=selectCity.getId();
        } else {
            if (isAllCity) {
                if (cityAllSelect != null && cityAllSelect.size() != 0) {
                    String citiesIds = "";
                    // Joins the ids in selection order with commas and no trailing comma. Example:
                    // cities with ids "3" and "7" give "3,7".
                    for (int i = 0; i < cityAllSelect.size(); i++) {
                        if (i == 0) {
                            citiesIds = citiesIds + cityAllSelect.get(i).getId();
                        } else {
                            citiesIds = citiesIds + "," + cityAllSelect.get(i).getId();
                        }
                    }
                    citiesId = citiesIds;
                } else {
                    // An empty multi-city selection sends "0".
                    citiesId = "0";
                }
            } else {
                citiesId = city.getId();
            }
        }

        //职位
        positionId = selectPosition != null ? selectPosition.getId() : "";
        //类型
        categoryId = selectType != null ? selectType.getId() : "";
        //户型
        if (!modualsId.equals("lease_spcz")) { //房源出租
            // For "lease_spcz" houseType is not recomputed here, so it keeps its earlier value,
            // which may have been set by onSearchEvent.
            houseType = selectHouseType != null ? selectHouseType.getId() : "";
        }

        doSearch(false, true);
    }

    /**
     * Opens the hierarchical city popup restored to the levels chosen last time. A selection
     * stores all five levels, relabels the tag and re-runs the query, where selectCity then takes
     * priority over the multi-city list.
     */
    public void showCityPopupWindow(View view, int position) {
        cityPopupWindow = new ListCityPopupWindow(getActivity(), city, isAllCity);
        cityPopupWindow.setTouchable(true);
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        cityPopupWindow.initCityOld(city1, city2, city3, city4);

        cityPopupWindow.showAsDropDown(view);

        cityPopupWindow.setOnListener(new ListCityPopupWindow.OnListener() {
            @Override
            public void onSelect(City city0, City city1, City city2, City city3, City city4) {
                selectCity = city0;
                SearchFragment.this.city1 = city1;
                SearchFragment.this.city2 = city2;
                SearchFragment.this.city3 = city3;
                SearchFragment.this.city4 = city4;

                tvSelect.setTextColor(getActivity().getResources().getColor(R.color.color_79CD1E));
                if (city0 != null) {
                    tvSelect.setText(city0.getStateCnName());
                } else {
                    tvSelect.setText("区域");
                }
                initSearchQuery();
            }
        });


    }

    public void showPopupWindow(View view, final List<TypeClassify> typeQuery, final int position, final String type) {

        // Returns early when the activity is finishing or there is no anchor view, because a popup
        // cannot be anchored in either case.
        if (getActivity().isFinishing()) {
            return;
        }
        if (view == null) {
            return;
        }
        LogUtil.i("showPopupWindow-->选择：" + position);
        // 已选中的名称，仅第2、3个标签记录
        String checkNames=null;
        // Only tags at positions 2 and 3 pass their earlier checked names to the popup; every
        // other position opens with none.
        if (position == 2) {
            checkNames = valueNames2;
        } else if (position == 3) {
            checkNames = valueNames3;
        }

        popupWindow = new ListPopupWindow(getActivity(), typeQuery, checkNames);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        popupWindow.showAsDropDown(view);

        popupWindow.setOnListener(new ListPopupWindow.OnListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p, TypeClassify item, String checkNames) {
                LogUtil.i("选择：" + item.getName()+"--"+checkNames);
                // The popup's checked names are saved per position so that the next popup at that
                // tag opens with the same marks.
                if (position == 2) {
                    valueNames2 = checkNames;
                } else if (position == 3) {
                    valueNames3 = checkNames;
                }

                    // The selection is stored by comparing the type key with wfMode's keys;
                    // initSearchQuery then reads the position, type and house-type selections.
                    if (type.equals(wfMode.getTypePosition())){
                        selectPosition = item;
                    }else if (type.equals(wfMode.getTypeType())){
                        selectType=item;
                    }else if (type.equals(wfMode.getTypeHouseType())){
                        selectHouseType=item;
                    }else if (type.equals(wfMode.getTypeAcreage())){
                        selectAcreage=item;
                    }
                tvSelect.setTextColor(getActivity().getResources().getColor(R.color.color_79CD1E));
                tvSelect.setText(item.getName());
                initSearchQuery();
            }

            @Override
            public void onItemClick(List<TypeClassify> items) {

            }
        });
    }


    /**
     * Shows the hint dialog, which cannot be closed by touching outside it.
     */
    protected void showHint() {
        HintAllDialog hintAllDialog = new HintAllDialog(getActivity());
        hintAllDialog.setCanceledOnTouchOutside(false);
        hintAllDialog.show();
    }

    /**
     * Replaces all four filter ids with the event's values and searches again from page 1; this
     * skips initSearchQuery, so the next tag selection rebuilds them from the stored selections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (event != null) {
            citiesId = event.getCitiesId();
            positionId = event.getPositionId();
            categoryId = event.getCategoryId();
            houseType = event.getHouseType();

            doSearch(false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchRefreshEvent(SearchRefreshEvent event) {
        if (event != null) {
            search = event.getSearch();

            mData.clear();
            mData.add(search);
            search2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the registration in initView, so the bus keeps no
        // reference to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
