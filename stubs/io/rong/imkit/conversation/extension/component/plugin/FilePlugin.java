// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversation.extension.component.plugin.FilePlugin): the
// kit's stock file plugin as a type only. The stand-in's default plugin list does not hold the stock
// plugins (the app replaces them with its own), so this class is never instantiated.
package io.rong.imkit.conversation.extension.component.plugin;

public abstract class FilePlugin implements IPluginModule {
}
