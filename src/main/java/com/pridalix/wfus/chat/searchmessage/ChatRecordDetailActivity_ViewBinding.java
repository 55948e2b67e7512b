/*
 * Connects ChatRecordDetailActivity's four view fields to their layout views by id and clears them
 * again on unbind. Between binding and unbind the activity can use the fields; afterwards they are
 * null.
 */
package com.pridalix.wfus.chat.searchmessage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ChatRecordDetailActivity_ViewBinding implements Unbinder {
  private ChatRecordDetailActivity target;

  public ChatRecordDetailActivity_ViewBinding(ChatRecordDetailActivity target) {
    // For an activity, the decor view is the search root, so every bound id must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRecordDetailActivity_ViewBinding(ChatRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
  }

  @Override
  public void unbind() {
    ChatRecordDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.recycler = null;
    target.mSpring = null;
    target.rlTitle = null;
  }
}
