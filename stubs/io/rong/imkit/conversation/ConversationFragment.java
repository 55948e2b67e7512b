// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversation.ConversationFragment): the conversation screen,
// built in code: the conversation's messages in a RecyclerView, each row drawn by the message provider that
// claims it, and the input panel (RongExtension) with the plugins of the extension config. The conversation
// is taken from the fragment's arguments, else from its activity's intent (RouteUtils.TARGET_ID and
// RouteUtils.CONVERSATION_TYPE). While it is shown its unread count is cleared and it gets no notifications.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ResIds;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    /**
     * Each reload fetches only the latest 200 messages and never pages to older ones. The kit's
     * fragment loads older history as the list is pulled down.
     */
    private static final int PAGE = 200;

    private final List<UiMessage> messages = new ArrayList<>();
    private final Runnable reload = this::reload;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private List<IPluginModule> plugins = new ArrayList<>();
    private RecyclerView list;
    private TextView tip;
    private RongExtension extension;
    private MessageAdapter adapter;
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : requireActivity().getIntent().getExtras();
        if (args != null) {
            targetId = args.getString(RouteUtils.TARGET_ID);
            String type = args.getString(RouteUtils.CONVERSATION_TYPE);
            if (type != null) {
                conversationType = Conversation.ConversationType.valueOf(type);
            }
        }
        Context context = requireActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEFEFEF);

        list = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        int pad = ResIds.dp(context, 6);
        tip.setPadding(pad, pad, pad, pad);
        tip.setTextColor(0xFF3A8DFF);
        tip.setVisibility(View.GONE);
        tip.setOnClickListener(v -> {
            tip.setVisibility(View.GONE);
            scrollToEnd();
        });
        root.addView(tip);

        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(conversationType, targetId);
        extension = new RongExtension(context, this, conversationType, targetId, plugins, this::sendText);
        root.addView(extension);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addDataChangeObserver(reload);
        RongUserInfoManager.getInstance().addDataChangeObserver(reload);
        RongNotificationManager.getInstance().setOpenConversation(conversationType, targetId);
        if (firstLoad && RongIM.getInstance().isUnreadMessageIconEnabled()) {
            RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null && conversation.getUnreadMessageCount() > 0) {
                        tip.setText(conversation.getUnreadMessageCount() + " 条新消息");
                        tip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeDataChangeObserver(reload);
        RongUserInfoManager.getInstance().removeDataChangeObserver(reload);
        RongNotificationManager.getInstance().setOpenConversation(null, null);
    }

    private void reload() {
        if (targetId == null || list == null) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                boolean atEnd = !list.canScrollVertically(1);
                int before = messages.size();
                messages.clear();
                for (Message message : result) {
                    messages.add(new UiMessage(message));
                }
                adapter.notifyDataSetChanged();
                boolean grew = messages.size() > before;
                if (firstLoad || (grew && atEnd)) {
                    scrollToEnd();
                } else if (grew && RongIM.getInstance().isNewComingMessageIconEnabled()) {
                    tip.setText("新消息");
                    tip.setVisibility(View.VISIBLE);
                }
                firstLoad = false;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                messages.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }

    private void sendText(String text) {
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                extension.clearInput();
            }

            @Override
            public void onSuccess(Message message) {
                scrollToEnd();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                android.widget.Toast.makeText(requireContext(), errorCode.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (IPluginModule plugin : plugins) {
            if (plugin instanceof IPluginRequestPermissionResultCallback
                    && ((IPluginRequestPermissionResultCallback) plugin).onRequestPermissionResult(this, extension, requestCode, permissions, grantResults)) {
                break;
            }
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ProviderManager<UiMessage> providers = RongConfigCenter.conversationConfig().getMessageProviderManager();
        /**
         * Clicks and long clicks on message rows do nothing in this stub. The kit's fragment
         * answers a long click with a message menu.
         */
        private final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) {
                return false;
            }
        };

        @Override
        public int getItemViewType(int position) {
            return providers.getItemViewType(messages.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers.getProvider(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UiMessage item = messages.get(position);
            providers.getProvider(getItemViewType(position)).bindViewHolder(holder, item, position, messages, listener);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
