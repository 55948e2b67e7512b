/*
 * Builds the chat input's plugin list. It starts from the kit's default plugins for the given
 * conversation type and target, strips the kit's file and image plugins, then appends the app's
 * camera, image and recognize plugins.
 */
package com.pridalix.wfus.chat;

import com.pridalix.wfus.chat.plugin.CameraPlugin;
import com.pridalix.wfus.chat.plugin.RecognizePlugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {

        // 去掉默认的文件和图片插件，换成应用自己的插件
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // A ListIterator lets entries be removed while walking the list without a
        // ConcurrentModificationException.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while(iterator.hasNext()){
            IPluginModule module = iterator.next();
            if(module instanceof FilePlugin)
                iterator.remove();
            if(module instanceof ImagePlugin)
                iterator.remove();
        }

        // The app's plugins are appended after the filtering, so they come last, in the order
        // camera, image, recognize. The image plugin is fully qualified because the imported
        // ImagePlugin is the kit's.
        pluginModules.add(new CameraPlugin());
        pluginModules.add(new com.pridalix.wfus.chat.plugin.ImagePlugin());
        pluginModules.add(new RecognizePlugin());
        return pluginModules;
    }
}
