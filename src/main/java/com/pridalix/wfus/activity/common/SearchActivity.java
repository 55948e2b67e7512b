/*
 * Runs the search screen: the user types a keyword, and the IME search action stores it in the
 * SearchDao history and calls doSearch, which posts to one of two endpoints. A module-scoped
 * search (modualsId containing "_" or searchIndex "2") shows one SearchFragment in
 * linearSingleResult, tagged with typeName and reused through SearchRefreshEvent. Any other search
 * builds one SearchFragment per navigation entry in a ViewPager2, with a MagicIndicator tab strip
 * and a popup tab picker. Fields such as modualsId, appModulesRelationId, wfMode and isAllCity are
 * inherited from BaseHomeTwoActivity. An EventBus SearchScrollEvent switches to the tab whose name
 * matches.
 */
package com.pridalix.wfus.activity.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.ScaleTransitionPagerTitleView;
import com.pridalix.wfus.activity.home.BaseHomeTwoActivity;
import com.pridalix.wfus.adapter.HistorySearchAdapter;
import com.pridalix.wfus.adapter.Imp.PopupTabsSelectListener;
import com.pridalix.wfus.adapter.SearchTagAdapter;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.HistorySearch;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.been.Navigation;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchData;
import com.pridalix.wfus.been.SearchJson;
import com.pridalix.wfus.been.SearchModuleJson;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.SearchDao;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.event.SearchRefreshEvent;
import com.pridalix.wfus.event.SearchScrollEvent;
import com.pridalix.wfus.fragment.search.SearchFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.popupwindow.MyPublishTabsPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseHomeTwoActivity {
    /**
     * Shared-element transition name set on the search box in initSearch, so finishAfterTransition
     * can animate the box back to the screen that opened this one.
     */
    public static final String TRANSITION_NAME = "transition_anim_search";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.linearResult)
    LinearLayout linearResult;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.linearSingleResult)
    LinearLayout linearSingleResult;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.country_iv_cleartext)
    ImageView countryIvCleartext;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;

    /**
     * Declared but not read by any method here.
     */
    private TextView tvSelect;


    /**
     * Result page requested from the server, starting at 1; doSearch resets it to 1 for a new
     * search and increments it for a load-more request.
     */
    private int page = 1;
    /**
     * Last searched text; doSearch rereads the box itself rather than relying on this value.
     */
    private String keyword = "";//搜索关键字

    /**
     * Same list object handed to historySearchAdapter, so in-place edits such as the insert at
     * index 0 appear after notifyDataSetChanged without rebuilding the adapter.
     */
    private List<HistorySearch> historyList;
    private HistorySearchAdapter historySearchAdapter;

    private SearchTagAdapter searchTagAdapter;
    /**
     * Kept from the last general search so onSearchScrollEvent and the page-change callback can
     * map a tab position to its navigation name; it stays null until the first general result
     * arrives.
     */
    private List<Navigation> navigationListScroll;//结果页签的导航列表

    /**
     * Created in initFragment for the current tab strip; showPopup uses it to move the indicator
     * when a tab is picked from the popup.
     */
    private FragmentContainerHelper mFramentContainerHelper;
    /**
     * Tab titles of the current general result, rebuilt in initFragment; when it is empty,
     * showPopup does nothing.
     */
    private List<String> mTitleDataList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();//结果页签对应的Fragment

    /**
     * Only read when a history item is clicked, where 1 selects the post-and-close path instead of
     * a search.
     */
    private int type;//为1时点击历史记录回传关键字并关闭页面
    /**
     * Read from the launching intent, -1 when absent, and passed along with the keyword in
     * HomeTwoEvent.
     */
    private int temporaryId;//临时ID

    /**
     * The XPopup view built on the first showPopup call; later calls reuse it together with
     * myPublishTabsPopup.
     */
    private BasePopupView dialog;
    private String selectName;

    /**
     * Taken from wfMode's title and used as the fragment tag, so the single-module result fragment
     * is created once and then found again.
     */
    private String typeName;

    private MyPublishTabsPopup myPublishTabsPopup;

    private List<String> tagList;

    /**
     * Search scope from the launching intent; it may be null. It selects the endpoint, is sent as
     * a request field and is passed to every result fragment.
     */
    private String searchIndex;

    /**
     * Held so initFragment can unregister the previous callback before registering a new one;
     * otherwise every search would stack another listener on the same ViewPager2.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handler; it must run before any listener touches
        // them.
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, so the isRegistered check
        // guards repeated onCreate runs.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Runs after super.onInit so this screen always searches across all cities, whatever the
        // base class chose.
        isAllCity = true;
        typeName=wfMode.getTitle();
        // Read before the history list and listeners are set up, because doSearch and the
        // fragments depend on it.
        searchIndex=getIntent().getStringExtra("searchIndex");

        temporaryId = getIntent().getIntExtra("temporaryId", -1);

        initRecyclerHoistory();

        initSearch();
    }


    private void initSearch() {

        // Matches the name used for the shared-element transition into this screen.
        etSearch.setTransitionName(TRANSITION_NAME);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the text field does
                // not change width as text appears.
                if (s.length() > 0) {
                    countryIvCleartext.setVisibility(View.VISIBLE);
                } else {
                    countryIvCleartext.setVisibility(View.INVISIBLE);
                }
            }
        });


        //搜索框的焦点监听
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String search = etSearch.getText().toString();
                // History is shown only when the box gains focus while empty, so focusing a box
                // that still holds a keyword leaves the current results visible.
                if (hasFocus && TextUtils.isEmpty(search)) {
                    showHistory();
                }
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search button or a hardware Enter key-down; the
                // key-up of the same press does not match, so a single press does not trigger two
                // searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    AppUtil.hideInput(activity);
                    String search = etSearch.getText().toString();
                    if (!StringUtil.isEmpty(search)) {
                        LogUtil.i("search-->" + search);
                        SearchActivity.this.keyword = search;

                        boolean flag = true;

                        // The flag first records whether the keyword is already in history, and
                        // the inversion turns it into "needs saving". For example, with history
                        // [a, b] and keyword b the loop sets it true, the inversion makes it
                        // false, and nothing is added.
                        if (historyList == null) {
                            flag = true;
                        } else {
                            if (historyList != null) {
                                flag = false;

                                for (HistorySearch item : historyList) {
                                    if (item.getContent().equals(keyword))
                                        flag = true;
                                }
                            }

                            flag=!flag;
                        }

                        if (flag) {
                            HistorySearch model = new HistorySearch();
                            model.setModulesCode(modualsId);
                            model.setContent(keyword);
                            // Saved to the database and to the in-memory list at the top, so the
                            // newest search appears first without reloading history.
                            SearchDao.add(model);
                            historyList.add(0, model);
                            historySearchAdapter.notifyDataSetChanged();
                        }
                        // A new search always starts at page 1 and shows the loading dialog.
                        doSearch(false, true);
                    }
                    // Returning true consumes the action, so the IME does not also run its default
                    // handling for a matched key.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void popDismiss() {
    }


    @OnClick({R.id.iv_delete_history, R.id.iv_more, R.id.country_iv_cleartext, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_history:
                // After deleting every row, the list and adapter are rebuilt from the now-empty
                // database rather than cleared in place.
                SearchDao.deletAll();
                initRecyclerHoistory();
                break;
            case R.id.iv_more:
                showPopup();
                break;
            case R.id.country_iv_cleartext:
                // Clearing the text also switches back to the history panel, because the focus
                // listener fires only on focus changes.
                etSearch.setText("");
                showHistory();
                break;
            case R.id.tv_cancel:
                // Reverses the shared-element transition on the search box instead of closing the
                // screen plainly.
                finishAfterTransition();
                break;
            default:
                break;
        }
    }


    /**
     * 标题选择弹窗
     */
    private void showPopup() {
        // Tabs exist only after a general search has run initFragment; before that there is
        // nothing to pick.
        if (mTitleDataList.size() == 0) return;

        // The close icon is shown while the popup is open; both the dismiss and the select
        // callbacks restore the category icon.
        iv_more.setImageResource(R.mipmap.ic_close);

        List<MyPublishTabsBean.DataBean> tabs = new ArrayList<>();

        // Marks the page the ViewPager2 currently shows as selected, so the popup highlights the
        // active tab.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            if (viewPager.getCurrentItem() == i)
                tabs.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), true));
            else
                tabs.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), false));
        }


        // The popup and its XPopup wrapper are built once, anchored under ll_tabs; later calls
        // only refresh the tab list and show it again.
        if (dialog == null) {
            myPublishTabsPopup = new MyPublishTabsPopup(getActivity(), tabs);
            myPublishTabsPopup.setMyPublishPopupDismissListener(new MyPublishTabsPopup.MyPublishPopupDismissListener() {
                @Override
                public void OnDismiss() {
                    iv_more.setImageResource(R.mipmap.ic_category_all);
                }
            });
            myPublishTabsPopup.setPopupTabsSelectListener(new PopupTabsSelectListener() {
                @Override
                public void onItemClick(int position) {
                    iv_more.setImageResource(R.mipmap.ic_category_all);
                    // Updates the indicator and the pager with no animation, so the jump is
                    // immediate and the two stay in step.
                    mFramentContainerHelper.handlePageSelected(position, false);
                    viewPager.setCurrentItem(position, false);
                }
            });
            dialog = new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(true)//是否让弹窗内的EditText自动获取焦点
                    .atView(ll_tabs)
                    .enableDrag(true)
                    .asCustom(myPublishTabsPopup).show();
        } else {
            myPublishTabsPopup.notifyDataSetChanged(tabs);
            dialog.show();
        }
    }

    /**
     * 执行搜索
     *
     * @param isLoadMore
     * @param isShowDialog
     */
    private void doSearch(boolean isLoadMore, boolean isShowDialog) {

        // Reads the box rather than the keyword field, so a history click that has just set the
        // text searches for that text; empty text makes this a no-op.
        String search = etSearch.getText().toString();

        if (StringUtil.isEmpty(search))
            return;

        keyword = search;

        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        LogUtil.i("search-->doSearch-->" + search);

        Map<String, String> map = new HashMap<>();
        // && binds tighter than ||, so this reads (module code non-empty and containing "_") or
        // searchIndex equals "2". For example, modualsId "a_b" or searchIndex "2" alone picks the
        // module endpoint; otherwise the general endpoint is used.
        if (!StringUtil.isEmpty(modualsId) && modualsId.contains("_")||(searchIndex!=null&&searchIndex.equals("2"))) {
            if (isShowDialog)
                showDialog();
            map.put("current", page + "");
            map.put("keyword", search);
            map.put("modulesCode", modualsId);
            map.put("searchIndex", searchIndex);
            map.put("relationId", appModulesRelationId);
            map.put("size", "20");

            OkUtil.postRequestResult(ApiConstant.SEARCH_MORE, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                @Override
                public void onSuccess(String json) {
                    // The local name hides the method's search string; from here on it refers to
                    // the parsed response.
                    SearchModuleJson search = GsonUtil.getGsonInstance().fromJson(json, SearchModuleJson.class);

                    if (search != null && search.getData() != null) {
                        Search searchIndex = search.getData();

                        if (searchIndex != null && searchIndex.getChildren() != null && searchIndex.getChildren().size() > 0) {
                            // Integer.valueOf throws unless the field holds an integer string, so a
                            // given searchIndex must be numeric; without one the result keeps its own type.
                            if (SearchActivity.this.searchIndex != null)
                                searchIndex.setSearchType(Integer.valueOf(SearchActivity.this.searchIndex));
                            // Only a result with at least one child is displayed; an empty one
                            // just shows the no-results toast.
                            initSingleModule(searchIndex);
                        } else {
                            ToastUtil.showShort(SearchActivity.this, "暂无搜索结果");
                        }
                    } else {
                        ToastUtil.showShort(SearchActivity.this, "暂无搜索结果");
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish closes the loading dialog opened above.
                    dismissDialog();
                }

                @Override
                public void onError(String code, String error) {

                }
            });
        } else {

            if (isShowDialog)
                showDialog();

            map.put("current", page + "");
            map.put("keyword", search);
            map.put("relationId", appModulesRelationId);
            // With no relation or relation "0", the intent's searchIndex is sent, falling back to
            // "0" if blank; any other relation forces "1". For example, relation "0" with
            // searchIndex null sends "0", and relation "15" sends "1".
            if (appModulesRelationId == null || "0".equals(appModulesRelationId)) {
                if (StringUtils.isNotBlank(searchIndex))
                    map.put("searchIndex", searchIndex);
                else
                    map.put("searchIndex", "0");
            } else
                map.put("searchIndex", "1");
            map.put("size", "20");

            OkUtil.postRequestResult(ApiConstant.SEARCH_NEW, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                @Override
                public void onSuccess(String json) {
                    // Switches to the result panel before parsing, so the pager area is visible
                    // even when the toast below reports no results.
                    showResult();
                    SearchJson search = GsonUtil.getGsonInstance().fromJson(json, SearchJson.class);
                    if (search.getData() != null && search.getData().getNavigation() != null && search.getData().getNavigation().size() > 0) {

                        // When navigation exists but the result list is empty, the no-results
                        // toast is shown and the tabs are still built from the navigation.
                        if (search.getData().getData() == null||(search.getData().getData()!=null&&search.getData().getData().size()==0))
                            ToastUtil.showShort(SearchActivity.this, "暂无搜索结果");

                        initFragment(search.getData().getNavigation(), search.getData());
                    } else {
                        ToastUtil.showShort(SearchActivity.this, "暂无搜索结果");
                    }
                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }

                @Override
                public void onError(String code, String error) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 加载单个模块
     *
     * @param search
     */
    private void initSingleModule(Search search) {
        // Shows only the single-module panel and hides history and the tabbed results.
        llHistory.setVisibility(View.GONE);
        linearSingleResult.setVisibility(View.VISIBLE);
        linearResult.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is looked up by typeName, so each mode title gets at most one
            // single-result fragment, which later searches reuse.
            Fragment fragment = fragmentManager.findFragmentByTag(typeName);

            if (fragmentManager.findFragmentByTag(typeName)==null) {
                SearchFragment singleModeul = new SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("search", search);
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", searchIndex);
                bundle.putString("mode", "single");
                bundle.putSerializable("wfMode", wfMode);
                singleModeul.setArguments(bundle);
                // Flushes transactions already queued on this manager before this add is queued.
                fragmentManager.executePendingTransactions();
                transaction.add(R.id.linearSingleResult, singleModeul,typeName);
            }
            else{
                //已存在
                transaction.show(fragment);
                // A reused fragment gets its new result through SearchRefreshEvent rather than new
                // arguments, so the search type is set on the result before it is posted.
                if (searchIndex != null)
                    search.setSearchType(Integer.valueOf(searchIndex));
                EventBus.getDefault().post(new SearchRefreshEvent(search));
            }
            // The network callback can arrive after the activity's state is saved;
            // commitAllowingStateLoss avoids the exception a plain commit would throw then.
            transaction.commitAllowingStateLoss();
    }


    //初始化Fragment
    private void initFragment(List<Navigation> navigationList, SearchData data) {

        // Stored for onSearchScrollEvent and the page callback, which look up tab names by
        // position.
        navigationListScroll = navigationList;

        linearSingleResult.setVisibility(View.GONE);
        linearResult.setVisibility(View.VISIBLE);

        // Both lists are rebuilt on every general search, so titles and fragments always match the
        // newest navigation list index for index.
        fragments.clear();
        mTitleDataList.clear();

        ll_tabs.setVisibility(View.VISIBLE);


        // Each tab's fragment gets the whole SearchData plus its own Navigation entry, in "all"
        // mode, and builds its page from those.
        for (int i = 0; i < navigationList.size(); i++) {
            SearchFragment singleModeul = new SearchFragment();

            mTitleDataList.add(navigationList.get(i).getName());

            Bundle bundle = new Bundle();
            if (data != null)
                bundle.putSerializable("searchData", data);


            bundle.putString("appModulesRelationId", appModulesRelationId);
            bundle.putString("searchIndex", searchIndex);
            bundle.putSerializable("navigation", navigationList.get(i));
            bundle.putString("mode", "all");
            bundle.putSerializable("wfMode", wfMode);
            singleModeul.setArguments(bundle);
            fragments.add(singleModeul);
        }

        // Keeps one page on each side of the current one alive, so neighbouring tabs do not reload
        // on every swipe.
        viewPager.setOffscreenPageLimit(1);
        // A new adapter is set for each search, since the fragments list now holds new instances.
        ViewPagerFragmentsAdapter adapter = new ViewPagerFragmentsAdapter(SearchActivity.this, fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return navigationList == null ? 0 : navigationList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(navigationList.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#141414"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title scrolls the pager with animation; the registered
                        // callback then moves the indicator.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));

                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // MODE_EXACTLY draws the underline at the fixed 13dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setColors(Color.parseColor("#72c031"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                if (index == 0) {
                    return 2.0f;
                } else if (index == 1) {
                    return 1.2f;
                }
                return 1.0f;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        // Tied to tabIndicator so the popup picker can move the indicator directly.
        mFramentContainerHelper = new FragmentContainerHelper(tabIndicator);


        // Removes the listener from the previous search, so only one callback drives the
        // indicator.
        if (pageChangeCallback != null)
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager2 is not wired to MagicIndicator automatically, so each pager event is
                // forwarded by hand to keep the indicator in step with swipes.
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);

                if (navigationListScroll != null && navigationListScroll.size() > 0) {
                    if (TextUtils.isEmpty(navigationListScroll.get(position).getName()) ||
                            (!navigationListScroll.get(position).getName().equals("社区") &&
                                    !navigationListScroll.get(position).getName().equals("新闻") &&
                                    !navigationListScroll.get(position).getName().equals("全部"))) {

                        if (!TextUtils.isEmpty(searchIndex)) {
                            if(searchIndex.equals("4")) {
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * 加载保存的搜索历史
     */
    private void initRecyclerHoistory() {
        // Loads saved history for the current module code, passing 10, and replaces both the list
        // and the adapter; the delete button relies on this full rebuild.
        historyList = SearchDao.queryAll(10, modualsId);

        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistory.setNestedScrollingEnabled(false);
        historySearchAdapter = new HistorySearchAdapter(R.layout.item_history_search, historyList);
        recyclerHistory.setAdapter(historySearchAdapter);

        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps, so one tap does not start two searches.
                if (!ClickUtil.isFastDoubleClick()) {
                    String name = historyList.get(position).getContent();
                    etSearch.setText(name);
                    // Puts the cursor at the end of the filled-in text.
                    etSearch.setSelection(name.length());
                    if (type == 1) {
                        HomeTwoEvent homeTwoEvent = new HomeTwoEvent("keyword", name);
                        homeTwoEvent.setTemporaryId(temporaryId);
                        EventBus.getDefault().post(homeTwoEvent);
                        finishAfterTransition();
                    } else {
                        // doSearch reads the text just placed in the box, so the history entry is
                        // searched as page 1 with the dialog.
                        doSearch(false, true);
                    }
                    AppUtil.hideInput(SearchActivity.this);
                }
            }
        });
    }

    /**
     * 显示历史记录页面
     */
    private void showHistory() {
        // The history, result, single-result and empty panels are mutually exclusive; each of
        // these two helpers shows exactly one of them.
        llHistory.setVisibility(View.VISIBLE);
        linearResult.setVisibility(View.GONE);
        linearSingleResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * 显示结果页面
     */
    private void showResult() {
        llHistory.setVisibility(View.GONE);
        linearResult.setVisibility(View.VISIBLE);
        linearSingleResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }


    /**
     * Delivered on the main thread because it changes the ViewPager2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchScrollEvent(SearchScrollEvent event) {
        if (event == null)
            return;

        String name = event.getName();

        // Nothing can happen until a general search has built tabs, since the name lookup needs
        // navigationListScroll.
        if (navigationListScroll == null)
            return;

        if (navigationListScroll.size() == 0)
            return;

        // Picks the first tab whose non-empty name equals the event's name; if none matches, the
        // page stays as it is.
        for (int i = 0; i < navigationListScroll.size(); i++) {
            if(!TextUtils.isEmpty(navigationListScroll.get(i).getName())) {
                if (navigationListScroll.get(i).getName().equals(name)) {
                    viewPager.setCurrentItem(i, true);
                    return;
                }
            }
        }
    }

    /**
     * Load hooks required by BaseHomeTwoActivity; this screen loads through doSearch instead, so
     * they do nothing here.
     */
    @Override
    protected void startLoad(boolean isRefresh, boolean isShowDialog) {

    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isRefresh) {

    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {

    }

    @Override
    protected void endLoad(boolean isRefresh) {

    }

    @Override
    protected void initEmpty() {

    }

    /**
     * City and tag selection hooks from the base class are left empty, since the screen searches
     * with isAllCity set in onInit.
     */
    @Override
    protected void selectCity(City city) {

    }

    @Override
    protected void selectTag(int position, TypeClassify classify) {

    }

    /**
     * Base-class error hook with no behaviour on this screen.
     */
    @Override
    protected void typeError() {

    }

}
