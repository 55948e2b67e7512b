/*
 * Connects UserInfoActivity's annotated fields and its click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each view by id, casts it to the declared
 * type and stores it in the activity. The six menu rows also get a debouncing click listener that
 * forwards to onViewClicked. A private reference is kept to each of those rows so unbind can
 * remove the listener. unbind clears the activity's fields and the listeners and may run only
 * once.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewCmlHead;
  private View viewCmlNick;
  private View viewCmlSex;
  private View viewCmlBirthday;
  private View viewCmlEmail;
  private View viewCmlAddress;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    View view;
    // The description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.cml_head, "field 'cmlHead' and method 'onViewClicked'");
    target.cmlHead = Utils.castView(view, R.id.cml_head, "field 'cmlHead'", CustomMenuLayout.class);
    viewCmlHead = view;
    // DebouncingOnClickListener ignores extra taps that arrive while one is still being
    // dispatched, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_nick, "field 'cmlNick' and method 'onViewClicked'");
    target.cmlNick = Utils.castView(view, R.id.cml_nick, "field 'cmlNick'", CustomMenuLayout.class);
    viewCmlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_sex, "field 'cmlSex' and method 'onViewClicked'");
    target.cmlSex = Utils.castView(view, R.id.cml_sex, "field 'cmlSex'", CustomMenuLayout.class);
    viewCmlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_birthday, "field 'cmlBirthday' and method 'onViewClicked'");
    target.cmlBirthday = Utils.castView(view, R.id.cml_birthday, "field 'cmlBirthday'", CustomMenuLayout.class);
    viewCmlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_email, "field 'cmlEmail' and method 'onViewClicked'");
    target.cmlEmail = Utils.castView(view, R.id.cml_email, "field 'cmlEmail'", CustomMenuLayout.class);
    viewCmlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_address, "field 'cmlAddress' and method 'onViewClicked'");
    target.cmlAddress = Utils.castView(view, R.id.cml_address, "field 'cmlAddress'", CustomMenuLayout.class);
    viewCmlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlHead = null;
    target.cmlNick = null;
    target.cmlSex = null;
    target.cmlBirthday = null;
    target.cmlEmail = null;
    target.cmlAddress = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewCmlHead.setOnClickListener(null);
    viewCmlHead = null;
    viewCmlNick.setOnClickListener(null);
    viewCmlNick = null;
    viewCmlSex.setOnClickListener(null);
    viewCmlSex = null;
    viewCmlBirthday.setOnClickListener(null);
    viewCmlBirthday = null;
    viewCmlEmail.setOnClickListener(null);
    viewCmlEmail = null;
    viewCmlAddress.setOnClickListener(null);
    viewCmlAddress = null;
  }
}
