/*
 * Shows the current user's listings for one module type in a full-screen window and lets the user
 * refresh, edit, take down or delete each listing. onInit reads the module type from the intent,
 * wires the adapter's child clicks to a popup menu and a refresh button, and loads the first page.
 * SpringView pull and load-more gestures call getList, which pages MY_PUBLISH results into the
 * shared mData list. A refresh first asks the server how many free refreshes remain; with none
 * left it stores the row index in positions and opens ScorePayActivity, and a PayPublishEvent
 * delivered on the main thread later resumes refreshModulesInfo for that row. Every action that
 * changes a row edits mData and then notifies the adapter built on that same list.
 */
package com.pridalix.wfus.activity.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.RestaurantRefreshListAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.PublishScore;
import com.pridalix.wfus.been.RestaurantRefreshListBean;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.RecruitMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitRefreshActivity extends BaseActivity {
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_hint)
    TextView tv_top_hint;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.recycler_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.m_scrollview)
    NestedScrollView m_scrollview;
    /**
     * The adapter is built on mData itself, so any add, remove or move on mData must be followed
     * by a notify call before the list shows it.
     */
    private RestaurantRefreshListAdapter mainAdapter;

    /**
     * Module code taken from the intent extra "type". It picks the title, filters the list
     * request, is used in the free-refresh query and selects the new-post page.
     */
    private String type;
    /**
     * 1-based page index. Load-more increments it before the request and an error decrements it
     * again; a fresh load resets it to 1.
     */
    private int page = 1;

    List<Publish> mData = new ArrayList<>();
    /**
     * Row index waiting on a paid refresh. It is set just before ScorePayActivity opens, read
     * again in onRefrensh, and set to -1 after a refresh succeeds.
     */
    private int positions;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_recruit_refresh);
    }



    /**
     * Registers with EventBus so onRefrensh can receive PayPublishEvent. The isRegistered check
     * keeps the activity from being registered twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Forces the window to fill the screen in both directions. With FLAG_NOT_TOUCH_MODAL set
        // below, touches outside the window pass to windows behind it. FLAG_WATCH_OUTSIDE_TOUCH
        // makes the window receive ACTION_OUTSIDE for those touches.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Each window flag is passed as both flag and mask, so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    protected void onInit() {
        // TypeConstant maps this code to a WfMode, whose title becomes the header text.
        type = getIntent().getStringExtra("type");
        WfMode mode = TypeConstant.getTypePosition(type);
        tv_title.setText(mode.getTitle());
        recyclerTab.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainAdapter = new RestaurantRefreshListAdapter(R.layout.item_restaurant_refresh,mData);
        // Each row's final position is captured at click time and reused inside later popup and
        // dialog callbacks, so it indexes whatever mData holds at that index when the user
        // confirms.
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The menu opens to the left of the tapped view and is destroyed on dismiss, so a
                // new popup is built on every tap.
                if (view.getId() == R.id.image_more) {
                    RecruitMenuPopup popup = new RecruitMenuPopup(getActivity());
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .atView(view)
                            .popupPosition(PopupPosition.Left)
                            .asCustom(popup)
                            .show();
                    popup.setOnPopupItemClickListener(new RecruitMenuPopup.OnPopupItemClickListener() {
                        @Override
                        public void onPopupItemClick(View popupView) {
                            if(popupView.getId()==R.id.ll_edit){
                                // Edit fetches the full detail first and then opens the module's
                                // publish screen in edit mode, with isFull set to false.
                                editPublish(mData.get(position), position, true, false);
                            } else if(popupView.getId()==R.id.ll_down) {
                                // Take-down asks for confirmation first and then sends flag "2"
                                // with an empty category. On success, publishUpdateflag removes
                                // the row.
                                final CustomDialog dialog = new CustomDialog(getActivity());
                                dialog.setOkText("确认");
                                dialog.setTile("下架后用户无法搜索/查看您的信息，请确认操作");
                                dialog.setOnOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        publishUpdateflag("2", "", mData.get(position), position);
                                    }
                                });
                                dialog.setOnCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }else if(popupView.getId()==R.id.ll_del) {
                                // Delete also asks for confirmation and then calls the
                                // two-argument queryDataDel overload, which sends an empty reason.
                                final CustomDialog dialog = new CustomDialog(getActivity());
                                dialog.setOkText("确认");
                                dialog.setTile("删除信息后用户和您本人都无法查询此信息，请确认操作");
                                dialog.setOnOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        queryDataDel(position, mData.get(position));
                                    }
                                });
                                dialog.setOnCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
                }else if (view.getId() == R.id.tv_refresh) {
                    // The refresh button starts with the free-count check. The refresh itself
                    // happens there or after payment.
                    queryDataScore(position);
                }
            }
        });
        recyclerTab.setAdapter(mainAdapter);

        // The img src is the drawable's resource id written as a decimal string, and the
        // ImageGetter parses it back with Integer.parseInt. Setting bounds to the intrinsic size
        // gives the inline icon a non-zero size so it is drawn in the text.
        Spanned spanned = Html.fromHtml("<img src='" + R.mipmap.ic_refresh_tip + "'> 刷新等于重新发布， 相同信息直接使用刷新功能，让你更方便哟", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                Drawable drawable = getActivity().getResources().getDrawable(id,null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null);
        tv_top_hint.setText(spanned);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-post page for the same module type.
                WfUtil.toPagePublish(getActivity(), type);
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The spring listeners must be set before the first load so that onFinishFreshAndLoad has
        // a configured view to settle.
        initSpring();
        getList(false);
    }

    /**
     * A tap on the top area closes the screen. The binding class routes this click here.
     */
    @OnClick(R.id.rl_top)
    public void onViewClicked(View view) {
        finish();
    }

    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        // Pull-down reloads from page 1 and replaces the list; pull-up appends the next page.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getList(false);
            }

            @Override
            public void onLoadmore() {
                getList(true);
            }
        });
    }


    /**
     * Requests 20 listings per page with flag "1", ifExpire "false" and isRefreshPage "true", for
     * the current user and module. A fresh load shows the progress dialog and replaces mData in
     * onSuccess; a load-more appends without a dialog.
     */
    private void getList(final boolean isMore) {

        Map<String, String> params = new HashMap<>();
        if (isMore) {
            page++;
        } else {
            showDialog();
            page = 1;
        }
        params.put("current", "" + page);
        params.put("size", "20");
        params.put("flag", "1");
        params.put("modulesCode", type);
        params.put("ifExpire", "false");
        params.put("isRefreshPage", "true");
        // AppGlobal.getUser() must be non-null here, because its id is read directly.
        params.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.MY_PUBLISH, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                RestaurantRefreshListBean rrlb = GsonUtil.getGsonInstance().fromJson(response, RestaurantRefreshListBean.class);
                // The list is cleared only when the new page arrives, so old rows stay visible
                // until the response comes in.
                if (!isMore) {
                    mData.clear();
                }
                mData.addAll(rrlb.getData().getRecords());
                mainAdapter.notifyDataSetChanged();
                // With two or fewer rows, the bottom-aligned panel is sized to 333 dp plus 115 dp
                // per row. For example, 0 rows gives 333 dp, 1 row gives 448 dp and 2 rows gives
                // 563 dp, so a short list sits as a sheet at the bottom. Three or more rows use
                // the full screen height.
                if (mData.size() <= 2) {
                    ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 333 + 115 * mData.size()));
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rl_layout.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeigth(getActivity()));
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rl_layout.setLayoutParams(params);
                }
            }

            @Override
            public void onError(String responseError, String error) {
                // Undoing the increment makes the next load-more ask for the same page again.
                if (isMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // The spring animation stops and the dialog closes after success or error. Both
                // are skipped once the view fields have been cleared to null.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                    dismissDialog();
                }
            }
        });

    }




    /**
     * Sends the new flag for one listing. Flag "1" only shows a success toast. Any other flag,
     * such as "2" for take-down, also removes the row at position, because the listing no longer
     * belongs on this screen.
     */
    protected void publishUpdateflag(final String flag, String category, final Publish publish, final int position) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("belongId", publish.getBelongId());
        params.put("flag", flag);
        params.put("category", "" + category);
        params.put("modulesCode", publish.getModualsId());
        OkUtil.postRequestResult(ApiConstant.PUBLISH_UPDATEFLAG, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------上架和下架");
                // flag must be non-null, since equals is called on it.
                if (flag.equals("1")) {
                    ToastUtil.showShort(getActivity(), "上架成功");
                } else {
                    ToastUtil.showShort(getActivity(), "下架成功");
                    mData.remove(position);
                    mainAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String responseError, String error) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });

    }

    /**
     * Deletes a listing with a reason, sent as a JSON body. The progress dialog is dismissed on
     * both success and error. A null parse result stops before the toast and before the row is
     * removed.
     */
    protected void queryDataDel(String reason, final Publish publish, final int position) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("belongId", publish.getBelongId());
        params.put("modulesCode", publish.getModualsId());
        params.put("deleteTheReason", "" + reason);
        String parmaMsg = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, getActivity(), null,parmaMsg, new JsonCallback<ResponseBean<String>>(){
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean<Object> mResponse = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {});
                if (mResponse == null) {
                    return;
                }
                ToastUtil.showShort(getActivity(), "删除成功");
                mData.remove(position);
                mainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();

            }
        });
    }

    /**
     * Queries how many free publishes remain for this module, with the type both appended to the
     * URL and sent as a parameter. A quantity of exactly "0" leads to the paid path; any other
     * value, including null, refreshes directly without a coupon.
     */
    private void queryDataScore(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("modulesCode", type);
        OkUtil.postRequest(ApiConstant.MY_SCPRES_FREE_NEW + type, "获取免费发布次数", params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ((BaseActivity) getActivity()).dismissDialog();
                PublishScore baseBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishScore>>() {
                });
                if (baseBean == null) {
                    return;
                }
                if ("0".equals(baseBean.getQuantity())) {

                    // The row is remembered because the refresh resumes only after
                    // ScorePayActivity posts its event.
                    positions = position;

                    Bundle bundle = new Bundle();
                    // The score must be a plain integer string; Integer.parseInt throws otherwise.
                    bundle.putInt("refreshScoreInt", Integer.parseInt(baseBean.getScore()));
                    // onRefrensh matches this same code when the payment result comes back.
                    bundle.putString("payType", "my_publish_activity_refresh");
                    bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());//发布的模块id
                    bundle.putString("moduleDiscount", "1");//默认原始折扣
                    bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());//模块名称
                    startActivity(ScorePayActivity.class, bundle);
                } else {
                    refreshModulesInfo(null, null, position);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Marks the row with isRefresh "0" and redraws it before the request is sent. Coupon id and
     * discount are sent only when discountCouponId is not blank; the free path passes null for
     * both.
     */
    private void refreshModulesInfo(String discountCouponId, String moduleDiscount, final int position) {
        mData.get(position).setIsRefresh("0");
        mainAdapter.notifyItemChanged(position);
        Map<String, String> params = new HashMap<String, String>();
        params.put("modulesCode", mainAdapter.getData().get(position).getModualsId());
        params.put("belongId", mainAdapter.getData().get(position).getBelongId());
        if (org.apache.commons.lang3.StringUtils.isNotBlank(discountCouponId)) {
            //不为空就是使用了优惠券
            params.put("discountCouponId", discountCouponId);
            params.put("moduleDiscount",moduleDiscount);
        }

        OkUtil.postRequestResult(ApiConstant.DETAIL_REFRESH, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------刷新模块");
                ToastUtil.showShort(getActivity(), "刷新成功，曝光度增加，信息排序更靠前。");
                // Clearing positions means a later event with the same code refers to no row.
                positions = -1;
                mData.get(position).setIsRefresh("false");
                // The shown refresh time becomes today's date in yyyy-MM-dd form, and the row is
                // flagged as new.
                mData.get(position).setRefreshTimeText(DateUtil.getCurrentDate("yyyy-MM-dd"));
                mData.get(position).setNew(true);
                mainAdapter.notifyDataSetChanged();
                if (position != 0) {
                    // The move is posted to run after the pending full redraw from
                    // notifyDataSetChanged. Row 0 needs no move.
                    tv_title.post(new Runnable() {
                        @Override
                        public void run() {
                            itemMove(position, 0);
                        }
                    });
                }
            }

            @Override
            public void onError(String responseError, String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }





    /**
     * Moves one row and rebinds the range it crossed. For example, from 3 to 0, the row leaves
     * index 3 and is inserted at 0; notifyItemMoved animates the move, and
     * notifyItemRangeChanged(0, 4) rebinds rows 0 to 3 so their positions stay current. Scrolling
     * the NestedScrollView to the top keeps the moved row in view.
     */
    public void itemMove(int formPosition, int toPosition) {
        mData.add(toPosition, mData.remove(formPosition));
        mainAdapter.notifyItemMoved(formPosition, toPosition);
        mainAdapter.notifyItemRangeChanged(Math.min(formPosition, toPosition), Math.abs(formPosition - toPosition)+1);
        m_scrollview.smoothScrollTo(0,0);
    }

    /**
     * Finds the module's WfMode from the listing's own module id and GETs its detail using the
     * mode's detail URL plus belongId. isEdit true opens the publish screen as "edit_publish" with
     * the row position and isFull. false opens it as "up_publish" without them.
     */
    private void editPublish(final Publish publish, final int position, final boolean isEdit, final boolean isFull) {
        final WfMode mode = TypeConstant.getTypePosition(publish.getModualsId());//每个type模块
        OkUtil.getRequets(mode.getApiDetail() + publish.getBelongId(), getActivity(), null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Details details11 = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Details>>() {
                });
                if (details11 == null) {
                    return;
                }
                if (isEdit) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details11);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "edit_publish");
                    bundle.putBoolean("isFull", isFull);
                    bundle.putInt("inShelfPosition", position);
                    startActivity(mode.getClassPublish(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("details", details11);
                    bundle.putString("from", "from_my_publish");
                    bundle.putString("setting_type", "up_publish");
                    startActivity(mode.getClassPublish(), bundle);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Deletes with an empty reason and no progress dialog. The row is removed only when the
     * response parses to a non-null result.
     */
    private void queryDataDel(final int position, final Publish publish) {
        Map<String, String> params = new HashMap<>();
        params.put("belongId", publish.getBelongId());
        params.put("modulesCode", publish.getModualsId());
        params.put("deleteTheReason", "");//删除原因
        String parmaMsg = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.DETAIL_DELETE, getActivity(), null,parmaMsg, new JsonCallback<ResponseBean<String>>(){


            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<Object> mResponse = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (mResponse == null) {
                    return;
                }
                ToastUtil.showShort(getActivity(), "删除成功");
                mData.remove(position);
                mainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });



    }
    /**
     * Runs on the main thread. Only the payment code set in queryDataScore triggers it, and it
     * finishes the refresh for the row saved in positions, passing the coupon and discount from
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("my_publish_activity_refresh".equals(event.getCode())) {
            refreshModulesInfo(event.getCouponId(), event.getModuleDiscount(), positions);
        }
    }

    /**
     * Unregistering stops payment events from reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
