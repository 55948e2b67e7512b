/*
 * Shows the signed-in user's own community posts, with name, avatar and total likes, and lets them
 * start a new post. onCreate binds views and registers for EventBus. onInit then sets up the
 * title, a scroll listener that fades the title bar in, the list and the SpringView, and triggers
 * a refresh 200 ms later. getCommunityJson pages posts into mData, and EventBus events reload the
 * list or drop one post by id. Tapping ll_send opens a popup that launches the media picker, and
 * onActivityResult hands the picked images or video to SendCommunityActivity.
 */
package com.pridalix.wfus.activity.community;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.CommunityListAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommunityJson;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.popupwindow.CommunitySendlPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MycommunityActivity extends BaseActivity {

    /**
     * Largest image count the picker allows, and the count at which no add-button entry is
     * appended to the selection.
     */
    protected static int maxImg = 9;

    /**
     * Shared by the adapter, the item click handler and the event handler; adapter positions index
     * into it directly.
     */
    List<CommunityJson.DataBean.PagingBean.RecordsBean> mData = new ArrayList<>();

    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fabulous)
    TextView tvFabulous;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private CommunityListAdapter communityListAdapter;
    /**
     * Starts at 0, but the first load is a refresh, which sets it to 1 before the request is
     * built.
     */
    private int page;
    private CommunityJson communityJson;
    private String userId;
    private CommunitySendlPopup communitySendlPopup;
    /**
     * Created together with the popup on the first tap and reused; each popup item only sets the
     * picker type before building.
     */
    private SmartMediaPicker.Builder builder;  //媒体选择器builder
    /**
     * Rebuilt on every picker result and sent as the "images" extra.
     */
    protected List<Image> mImageData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStateImg(rlTitle);
        // The avatar comes from the stored user, not from the list response.
        GlideUtil.showCirImage(AppGlobal.getUser().getHead(), ivHead);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mycommunity);
    }

    private void initScroll() {

        Drawable drawable = rlTitle.getBackgroundView().getBackground();

        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other users of the same background. The bar starts fully transparent.
        drawable.mutate().setAlpha(0);

        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fade distance of 180dp, converted to pixels on every scroll event.
                int scrollViewMeasuredHeight = AcDisplayUtil.dip2px(activity, 180);

                // Past that distance the bar is opaque. Below it, alpha grows linearly: on a
                // screen where 180dp is 360px, scrollY 90 gives 255*90/360 = 63. Multiplying
                // before the integer division keeps small scrolls from rounding to 0.
                if (scrollY > scrollViewMeasuredHeight) {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha(255);

                    // The status bar follows the same alpha as the title bar.
                    setStatusBarAlpha(255);
                } else {
                    rlTitle.getBackgroundView().getBackground().mutate().setAlpha((255 * scrollY / scrollViewMeasuredHeight));
                    setStatusBarAlpha((255 * scrollY / scrollViewMeasuredHeight));
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlTitle.setBackgroundResource(R.color.green_text);

    }


    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setFooter(new DefaultFooter(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCommunityJson(true);
            }

            @Override
            public void onLoadmore() {
                getCommunityJson(false);
            }
        });
    }

    @Override
    protected void onInit() {
        userId = AppGlobal.getUser().getId();
        if (StringUtils.isNotBlank(AppGlobal.getUser().getNickname())) {
            tvName.setText(AppGlobal.getUser().getNickname());
        }
        initTitleView();
        initScroll();

        communityListAdapter = new CommunityListAdapter(mData, true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(communityListAdapter);
        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CommunityDetailActivity.class);
                // The post id is sent to the detail screen as a String extra.
                intent.putExtra("id", mData.get(position).getId() + "");
                getActivity().startActivity(intent);
            }
        });
        initSpring();
        // Posting on mSpring runs the first load on the UI thread after 200 ms, going through the
        // SpringView's refresh listener.
        mSpring.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSpring.callFresh();
            }
        },200);
    }

    /**
     * Paging works as in a refresh-then-load-more cycle. A refresh asks for current=1 with size 10
     * and always replaces mData. A load-more appends and moves page only when records came back;
     * otherwise it shows "到底了" and disables the footer until the next refresh. citiesId and
     * tagsCategoryId are sent as "0", and userId is the value read in onInit.
     */
    private void getCommunityJson(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            mSpring.setEnableFooter(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", page + "");
        map.put("citiesId", "0");
        map.put("tagsCategoryId", "0");
        map.put("size", "10");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_GETPAGELIST, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------获取个人社区列表");
                communityJson = GsonUtil.getGsonInstance().fromJson(json, CommunityJson.class);
                // The like total is reset from every successful page, load-more pages included.
                tvFabulous.setText(communityJson.getData().getPraise() + "  获赞");
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(communityJson.getData().getPaging().getRecords());
                    page++;
                } else {
                    if (communityJson.getData().getPaging().getRecords().size() == 0) {
                        ToastUtil.showShort(getActivity(), "到底了");
                        mSpring.setEnableFooter(false);
                    } else {
                        mData.addAll(communityJson.getData().getPaging().getRecords());
                        page++;
                    }
                }
                communityListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                // The empty view is recomputed from mData at the end of each request.
                initEmpty();
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        if ("refrensh_community".equals(event.getCode())) {
            getCommunityJson(true);
        } else if ("refrensh_community_list".equals(event.getCode())) {
            for (int i = 0; i < mData.size(); i++) {
                if (event.getMsg().equals(mData.get(i).getId())) {
                    mData.remove(mData.get(i));
                    // Stops at the first match, so removing by index does not disturb the loop.
                    break;
                }
            }
            communityListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to a finished
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.ll_send)
    public void onViewClicked() {
        // The picker builder and the popup are built on the first tap only. The popup is kept on
        // dismiss, so the same instance is shown again on later taps.
        if (communitySendlPopup == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(1)
                    .withCountable(true)
                    .withMaxVideoLength(15000)
                    .withMaxVideoSize(10)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    //图片加载引擎
                    .withImageEngine(new Glide4Engine());

            communitySendlPopup = new CommunitySendlPopup(getActivity());
            communitySendlPopup.setOnPopupItemClickListener(new CommunitySendlPopup.OnPopupItemClickListener() {

                @Override
                public void onItemClick(View position) {
                    // tv_shot_and and tv_shot both open the camera; only tv_image opens the photo
                    // picker.
                    if (position.getId() == R.id.tv_image) {//相册
                        builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                //执行
                                .build()
                                //show
                                .show();
                    } else if (position.getId() == R.id.tv_shot_and) {
                        builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                //执行
                                .build()
                                //show
                                .show();
                    } else if (position.getId() == R.id.tv_shot) {

                        builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                //执行
                                .build()
                                //show
                                .show();
                    }

                }
            });
        }
        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(false)
                .asCustom(communitySendlPopup)
                .show();
    }

    /**
     * 获取媒体选择器完成带回回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, cancelled ones included, so an earlier selection never carries
        // over.
        mImageData.clear();
        List<String> mSelectResults = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
        if (mSelectResults != null && mSelectResults.size() > 0) {
            // The type of the first result decides the whole batch: an image type goes to the
            // image branch, an mp4 type to the video branch, and anything else does nothing.
            if (SmartMediaPicker.getFileType(mSelectResults.get(0)).contains("image")) {
                //image
                for (String result : mSelectResults) {
                    Image imgBean = new Image();
                    imgBean.setPath(result);
                    imgBean.setProgress(0d);
                    mImageData.add(imgBean);
                    LogUtil.i("图片-->finishCall-->图片相册-->" + result);
                }
                // Rejects an empty batch or one larger than 9 images.
                if (mImageData.size() > 9 || mImageData.size() <= 0) {
                    ToastUtil.showShort(getActivity(), "请先选择图片");
                    return;
                }
                // Fewer than maxImg images get one extra entry with an empty path and the upload
                // flag set, which serves as the add button. For example, 3 picked images are sent
                // as 4 entries, while 9 stay 9.
                if (mImageData.size() != maxImg) {
                    //添加一个+ 添加按钮图片 适配器效果
                    Image imgBean = new Image();
                    imgBean.setPath("");
                    imgBean.setUploadImage(true);
                    imgBean.setProgress(0d);
                    mImageData.add(imgBean);
                }

                Intent intent = new Intent();
                intent.putExtra("communityType", "1");
                // mImageData is an ArrayList, which is Serializable, so the cast holds.
                intent.putExtra("images", (Serializable) mImageData);
                intent.putExtra("flag", "my_community");
                intent.setClass(getActivity(), SendCommunityActivity.class);
                startActivity(intent);
            } else if (SmartMediaPicker.getFileType(mSelectResults.get(0)).contains("mp4")) {
                //video
                Intent intent = new Intent();
                intent.putExtra("communityType", "5");
                // Only the first selected path is sent for a video, with communityType "5" against
                // "1" for images.
                intent.putExtra("video", mSelectResults.get(0));
                intent.putExtra("flag", "my_community");
                intent.setClass(getActivity(), SendCommunityActivity.class);
                startActivity(intent);
            }
        }

    }

    protected void initEmpty() {
        // Zero posts shows llEmpty and hides the list; any post reverses that.
        if (mData == null || mData.size() == 0) {
            this.llEmpty.setVisibility(View.VISIBLE);
            this.recycler.setVisibility(View.GONE);
        } else {
            this.llEmpty.setVisibility(View.GONE);
            this.recycler.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData() {


    }
}
