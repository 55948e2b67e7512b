// Stand-in for RongCloud IMKit 5.x: how a message provider's rows look (portrait, bubble, centring) and
// whether the conversation-list summary names the sender.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showSummaryWithName = true;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = true;
}
