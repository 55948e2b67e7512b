// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversation.extension.DefaultExtensionConfig): which
// plugins the input panel of a conversation shows. The stock plugins are not rebuilt, so the default list
// is empty; an app's config adds its own.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        return new ArrayList<>();
    }
}
