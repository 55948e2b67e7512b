/*
 * Bottom sheet that lets the user pick a publish duration and, in top mode, a pin (top) duration,
 * then reports the choice through OnPopupItemClickListener. onCreate sets up one of two modes from
 * the constructor flag. Top mode lists Top options from queryDataTop and matches each tapped one
 * to a TypeClassify publish option from queryDataType by equal day count. The other mode lists the
 * TypeClassify options directly. Both requests append to shared lists that the adapters render,
 * and the OK handler finds the selection by scanning the items' check flags; the listener must be
 * set before OK is tapped, because the handler calls it without a null check.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.PointsCallingAdapter;
import com.pridalix.wfus.adapter.TopPointsCallingAdapter;
import com.pridalix.wfus.been.Top;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopPointsCallingPopup extends BottomPopupView {
    /**
     * Publish-duration options filled by queryDataType. Each item's multipleValues holds
     * comma-separated fields: index 0 is compared with a day count and index 1 is read as points,
     * e.g. "7,20". The list is shown only outside top mode; in top mode it is still used to find
     * the option matching the chosen top duration.
     */
    List<TypeClassify> mData = new ArrayList<>();
    private boolean isVisableTop;
    private String modulesCode;
    /**
     * Top options filled by queryDataTop and shown only in top mode.
     */
    private List<Top> tops = new ArrayList<>();

    /**
     * Stores the mode flag and module code for onCreate, which reads them when the popup is first
     * built.
     */
    public TopPointsCallingPopup(Context context, boolean isVisableTop, String modulesCode) {
        super(context);
        this.context = context;
        this.modulesCode = modulesCode;
        this.isVisableTop = isVisableTop;
    }

    /**
     * Leaves modulesCode null and the mode flag false, so onCreate builds the publish-duration
     * mode and queryDataType keeps its default "typeDayNum" path.
     */
    public TopPointsCallingPopup(Context context) {
        super(context);
    }

    private Context context;
    private ImageView image_close;
    private TextView tv_ok;
    private TextView tv_title;
    RecyclerView recyclerTab;
    private OnPopupItemClickListener onPopupItemClickListener;
    private PointsCallingAdapter pointsCallingAdapter;
    private TopPointsCallingAdapter topPointsCallingAdapter;
    private LinearLayout ll_top;
    private CustomMenuLayout cml_top;
    /**
     * Set in onCreate from isVisableTop only when that flag is true; otherwise it keeps its
     * default of false.
     */
    private boolean isTop;
    /**
     * Top option whose topDate matched the checked publish option. It is set in the same step that
     * checks that option, so OK can read both together.
     */
    private Top top;

    @Override
    protected void onCreate() {
        super.onCreate();

        image_close = findViewById(R.id.image_close);
        tv_ok = findViewById(R.id.tv_ok);
        tv_title = findViewById(R.id.tv_title);
        ll_top = findViewById(R.id.ll_top);
        cml_top = findViewById(R.id.cml_top);
        recyclerTab = findViewById(R.id.recycler_tab);
        tv_title = findViewById(R.id.tv_title);

        // Prepares the row for the linked publish extension; its remark is replaced with the
        // matched days and points when a top option is tapped.
        cml_top.init(0, "同时延长发布时长", "",
                0, "", Gravity.LEFT, 0);
        if (isVisableTop) {
            ll_top.setVisibility(VISIBLE);
            isTop = isVisableTop;
            tv_title.setText("选择置顶时长");
            topPointsCallingAdapter = new TopPointsCallingAdapter(R.layout.item_top_points_tab, tops);
            recyclerTab.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerTab.setAdapter(topPointsCallingAdapter);

            topPointsCallingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection: every top and publish check is cleared, so only the tapped
                    // top and at most one matching publish option end up checked.
                    for (int i = 0; i < tops.size(); i++) {
                        tops.get(i).setCheck(false);
                    }
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }
                    tops.get(position).setCheck(true);

                    if (isTop) {
                        // Only tops[position] is checked at this point, so this finds the first
                        // publish option whose first field equals its topDate. For example,
                        // topDate "7" matches multipleValues "7,20" and gives the remark
                        // "7天,20积分". If nothing matches, no publish option stays checked and OK
                        // shows the toast.
                        for (int i = 0; i < tops.size(); i++) {
                            if (tops.get(i).isCheck()) {
                                for (int j = 0; j < mData.size(); j++) {
                                    if (Integer.parseInt(mData.get(j).getMultipleValues().split(",")[0]) == Integer.parseInt(tops.get(i).getTopDate())) {
                                        top = tops.get(i);
                                        mData.get(j).setCheck(true);
                                        cml_top.setRemark(mData.get(j).getMultipleValues().split(",")[0] + "天," + mData.get(j).getMultipleValues().split(",")[1] + "积分");
                                        break;
                                    }

                                }
                            }
                        }
                    }
                    topPointsCallingAdapter.notifyDataSetChanged();
                }
            });
            // Both lists load asynchronously. In this mode the publish list is never displayed and
            // serves only the matching above, so a top tapped before it arrives finds no match.
            queryDataType();
            queryDataTop();

            tv_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked publish option exists only if it was matched in the same step that
                    // set top, so top is non-null here. The listener gets the top id, top points,
                    // publish id and the second multipleValues field as publish points. The toast
                    // fires only on the last index, so an empty list produces neither the callback
                    // nor the toast.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            if (isTop) {
                                onPopupItemClickListener.onItemClick(v, top.getId(), Integer.parseInt(top.getTopScores()),
                                        mData.get(i).getId(),Integer.parseInt(mData.get(i).getMultipleValues().split(",")[1]));
                            }
                            dismiss();
                            break;
                        }
                        if (i == mData.size() - 1) {
                            ToastUtil.showShort(getContext(), "请选择置顶时长");
                        }
                    }
                }
            });
        } else {
            tv_title.setText("选择发布时长");
            // This mode shows mData directly; the adapter holds the same list that queryDataType
            // appends to.
            pointsCallingAdapter = new PointsCallingAdapter(R.layout.item_top_points_tab, mData);
            recyclerTab.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerTab.setAdapter(pointsCallingAdapter);
            pointsCallingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection over the publish options.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }
                    mData.get(position).setCheck(true);

                    if (isTop) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).isCheck()) {
                                for (int j = 0; j < tops.size(); j++) {
                                    if (Integer.parseInt(mData.get(i).getMultipleValues().split(",")[0]) == Integer.parseInt(tops.get(j).getTopDate())) {
                                        top = tops.get(j);
                                        cml_top.setRemark(tops.get(j).getTopDate() + "天," + tops.get(j).getTopScores() + "积分");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    pointsCallingAdapter.notifyDataSetChanged();
                }
            });
            queryDataType();
            tv_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isCheck()) {
                            if (isTop) {
                                onPopupItemClickListener.onItemClick(v, top.getId(), Integer.parseInt(top.getTopScores()),
                                        mData.get(i).getId(),Integer.parseInt(mData.get(i).getMultipleValues().split(",")[1]));
                            } else {
                                // Outside top mode the top fields are sent as an empty id and -1
                                // points.
                                onPopupItemClickListener.onItemClick(v, "", -1,
                                        mData.get(i).getId(),Integer.parseInt(mData.get(i).getMultipleValues().split(",")[1]));
                            }
                            dismiss();
                            break;
                        }
                        // Reached only when no earlier option was checked.
                        if (i == mData.size() - 1) {
                            ToastUtil.showShort(getContext(), "请选择发布时长");
                        }
                    }
                }
            });
        }

        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 获取置顶积分
     */
    private void queryDataTop() {
        Map<String, Object> params = new HashMap<>();
        // POSTs to TYPE_TOP with the module code appended, parses the response data string into
        // Top items and appends them to tops. It is only called in top mode, where
        // topPointsCallingAdapter has been created.
        OkUtil.postRequest(ApiConstant.TYPE_TOP + modulesCode, "获取置顶选项", params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                List<Top> list = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<Top>>>() {
                });
                // An unparseable or empty result leaves the current list unchanged.
                if (list == null) {
                    return;
                }
                tops.addAll(list);
                topPointsCallingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 发布时长
     */
    protected void queryDataType() {
        // The path suffix defaults to "typeDayNum"; module codes containing "resell" get their
        // suffix from WfMode instead.
        String param = "typeDayNum";
        if (modulesCode != null && modulesCode.contains("resell")) {
            param = new WfMode().getPublishTypeDayNum(modulesCode);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("openAll", "false");
        params.put("modulesCode", modulesCode);
        // GET on the type tree with openAll=false and the module code. The parsed TypeClassify
        // items are appended to mData.
        OkUtil.getRequets(ApiConstant.TYPE_TREE + param, getContext(), params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                List<TypeClassify> list = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                if (list == null) {
                    return;
                }
                mData.addAll(list);
                // This adapter exists only outside top mode; in top mode mData is filled for
                // matching alone.
                if (pointsCallingAdapter != null) {
                    pointsCallingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_top_points;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height; a 2000 px screen gives 1800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.9f);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    /**
     * Receives the confirmed choice. typeScores is the second field of the chosen publish option's
     * multipleValues.
     */
    public interface OnPopupItemClickListener {
         void onItemClick(View v, String topId, int topScores, String typeId, int typeScores);
    }
}
