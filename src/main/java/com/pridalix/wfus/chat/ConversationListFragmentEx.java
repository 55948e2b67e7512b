package com.pridalix.wfus.chat;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * The app's conversation list. Rows are drawn by the providers IMManager registers and taps go
 * through IMManager's list behaviour listener (comments, binding orders, chats), so the kit's
 * list is used as it is.
 */
public class ConversationListFragmentEx extends ConversationListFragment {

    public ConversationListFragmentEx() {
    }
}
