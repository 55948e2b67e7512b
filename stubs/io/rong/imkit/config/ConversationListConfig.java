// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.config): settings of the conversation list (row providers,
// data processor, click behaviour).
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

import java.util.Collections;

public class ConversationListConfig {
    /**
     * Only private conversations get their own row provider. The kit also registers providers for
     * group and system conversations, which fall back to BaseConversationProvider here.
     */
    private final ProviderManager<BaseUiConversation> providerManager = new ProviderManager<>(
            Collections.singletonList(new PrivateConversationProvider()), new BaseConversationProvider());
    private DataProcessor<Conversation> dataProcessor;
    private ConversationListBehaviorListener behaviorListener;

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }

    public void setDataProcessor(DataProcessor<Conversation> processor) {
        dataProcessor = processor;
    }

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        behaviorListener = listener;
    }

    public ConversationListBehaviorListener getBehaviorListener() {
        return behaviorListener;
    }
}
