/*
 * Shows the IM client's blacklist as a list and lets the user unblock a user or open a private
 * chat with them. On init the title bar is set up, then the adapter is bound to friendData. That
 * shared list is filled by the asynchronous blacklist callback and shrunk by the removal callback.
 * Tapping a head or name fetches the user's profile from the server, refreshes the IM user-info
 * cache and routes to the conversation screen. Tapping remove asks for confirmation first, and
 * initEmpty switches between the empty view and the recycler.
 */
package com.pridalix.wfus.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.BlackFriendAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendBlackListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    /**
     * Backing list shared by reference with the adapter; each change must be followed by a notify
     * call before the rows redraw.
     */
    List<UserInfo> friendData = new ArrayList<>();

    private BlackFriendAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_friend_black_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initList();
    }

    private void initList() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        adapter = new BlackFriendAdapter(R.layout.item_black_friend, friendData);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the head image and the name open a chat; the remove button instead opens a
                // confirmation dialog.
                if (view.getId() == R.id.iv_head || view.getId() == R.id.tv_name) {
                    gotoChatList(friendData.get(position).getUserId());
                }else if (view.getId() == R.id.tvRemove){
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setOkText("确认");
                    dialog.setTile("是否移出黑名单？");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user id is read at the tapped position when OK is pressed. On
                            // success, the entry at that same index is dropped, the adapter
                            // redrawn and the empty state re-evaluated.
                            RongIMClient.getInstance().removeFromBlacklist(friendData.get(position).getUserId(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    friendData.remove(position);
                                    FriendBlackListActivity.this.adapter.notifyDataSetChanged();
                                    initEmpty();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                            // The dialog closes immediately, without waiting for the blacklist
                            // call to return.
                            dialog.dismiss();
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

        recyclerPage.setAdapter(adapter);
        // The blacklist is requested after the adapter is attached, so the list first renders
        // empty and fills when the callback arrives.
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                if (strings != null) {
                    for (int i = 0; i < strings.length; i++) {
                        // Only ids for which the user-info manager returns an object are shown;
                        // ids that come back null are skipped.
                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(strings[i]);
                        if (userInfo != null) {
                            friendData.add(userInfo);
                        }
                        // The adapter is refreshed once, after the last id. With three ids, for
                        // example, the rows appear only when i reaches 2.
                        if (i == strings.length - 1) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null id array shows the empty view in place of the list.
                    ll_empty.setVisibility(View.VISIBLE);
                    recyclerPage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Shows a progress dialog and posts the user id to the user-info endpoint; onFinish hides the
     * dialog once the request ends.
     */
    protected void gotoChatList(String userId) {

        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, this, map, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        // The parsed name and portrait serve both to refresh the IM cache and as
                        // the chat title, so the conversation screen shows the server's current
                        // profile.
                        RongYunUserInfo userInfo = GsonUtil.getGsonInstance().fromJson(response, RongYunUserInfo.class);
                        {
                            UserInfo info = new UserInfo(userId, userInfo.getData().getUserName(), Uri.parse(userInfo.getData().getUserPortrait()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                            //TARGETID 为要启动会话的用户或群组id。
                            String targetId = userId;
                            String title = userInfo.getData().getUserName();
                            Bundle bundle = new Bundle();
                            bundle.putString("targetId", targetId);
                            bundle.putString("title", title);

                            // Opens a private conversation targeting the user id, passing targetId
                            // and title in the bundle.
                            RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Called after each removal: with no entries left the empty view replaces the recycler,
     * otherwise the recycler is shown.
     */
    protected void initEmpty() {
        if (friendData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the title and a back arrow that finishes the activity.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("黑名单", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }
}
