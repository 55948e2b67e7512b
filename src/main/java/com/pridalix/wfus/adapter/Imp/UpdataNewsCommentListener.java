package com.pridalix.wfus.adapter.Imp;

/**
 * A comment was added to a news item or post.
 */
public interface UpdataNewsCommentListener {
    void onAddNewsComment();
}
