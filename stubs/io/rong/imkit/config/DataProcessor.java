// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.config.DataProcessor): which conversation types the
// conversation list shows and which of its conversations stay in it.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    /** Whether the conversations of a type are folded into one row (this stand-in lists each one). */
    boolean isGathered(Conversation.ConversationType type);
}
