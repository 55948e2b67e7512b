// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversationlist.ConversationListFragment): the conversation
// list, built in code: the signed-in user's conversations of the types the app's DataProcessor supports,
// filtered by it, pinned first then newest first, each row drawn by the conversation provider that claims it.
// A click goes to the app's behaviour listener first; when it does not handle it the conversation opens.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.ConversationListConfig;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ResIds;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    private final Runnable reload = this::reload;
    private RecyclerView list;
    private TextView empty;
    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        FrameLayout root = new FrameLayout(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConversationAdapter();
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addDataChangeObserver(reload);
        RongUserInfoManager.getInstance().addDataChangeObserver(reload);
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeDataChangeObserver(reload);
        RongUserInfoManager.getInstance().removeDataChangeObserver(reload);
    }

    private void reload() {
        if (list == null) {
            return;
        }
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        Conversation.ConversationType[] types = processor == null ? new Conversation.ConversationType[0] : processor.supportedTypes();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                List<Conversation> shown = processor == null ? result : processor.filtered(result);
                conversations.clear();
                for (Conversation conversation : shown) {
                    UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                    if (info != null) {
                        conversation.setConversationTitle(info.getName());
                        conversation.setPortraitUrl(info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
                    }
                    conversations.add(new BaseUiConversation(conversation));
                }
                show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                conversations.clear();
                show();
            }
        }, types);
    }

    private void show() {
        adapter.notifyDataSetChanged();
        empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ConversationListConfig config = RongConfigCenter.conversationListConfig();
        private final IViewProviderListener<BaseUiConversation> listener = new IViewProviderListener<BaseUiConversation>() {
            @Override
            public void onViewClick(int clickType, BaseUiConversation data) {
                RouteUtils.routeToConversationActivity(requireActivity(), data.mCore.getConversationType(), data.mCore.getTargetId(), null);
            }

            @Override
            public boolean onViewLongClick(int clickType, BaseUiConversation data) {
                return false;
            }
        };

        @Override
        public int getItemViewType(int position) {
            return config.getProviderManager().getItemViewType(conversations.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return config.getProviderManager().getProvider(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final BaseUiConversation item = conversations.get(position);
            ProviderManager<BaseUiConversation> providers = config.getProviderManager();
            providers.getProvider(getItemViewType(position)).bindViewHolder(holder, item, position, conversations, listener);
            holder.itemView.setOnClickListener(v -> {
                ConversationListBehaviorListener behavior = config.getBehaviorListener();
                if (behavior == null || !behavior.onConversationClick(v.getContext(), v, item)) {
                    listener.onViewClick(IViewProviderListener.CLICK_ITEM, item);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                ConversationListBehaviorListener behavior = config.getBehaviorListener();
                return behavior != null && behavior.onConversationLongClick(v.getContext(), v, item);
            });
            View portrait = holder.getView(ResIds.id(holder.getContext(), "rc_conversation_portrait"));
            if (portrait != null) {
                portrait.setOnClickListener(v -> {
                    ConversationListBehaviorListener behavior = config.getBehaviorListener();
                    if (behavior == null || !behavior.onConversationPortraitClick(v.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId())) {
                        listener.onViewClick(IViewProviderListener.CLICK_ITEM, item);
                    }
                });
                portrait.setOnLongClickListener(v -> {
                    ConversationListBehaviorListener behavior = config.getBehaviorListener();
                    return behavior != null && behavior.onConversationPortraitLongClick(v.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
                });
            }
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
