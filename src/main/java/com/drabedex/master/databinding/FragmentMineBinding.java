/*
 * Binds the fragment_mine layout: a LinearLayout root holding five SettingBar views and one
 * LinearLayout, each exposed as a non-null final field. Both inflate overloads end in bind, and
 * bind can also take a view that was inflated elsewhere. bind finds all six children by id before
 * it calls the private constructor. An instance therefore exists only when every child was found;
 * if any is absent, bind throws and no partial binding is returned.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;
import com.drabedex.master.widget.SettingBar;

import unnamed.StringTable;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingFeedback;

  @NonNull
  public final LinearLayout settingLogout;

  @NonNull
  public final SettingBar settingMore;

  @NonNull
  public final SettingBar settingPolicy;

  @NonNull
  public final SettingBar settingProtocol;

  @NonNull
  public final SettingBar settingPush;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingFeedback, @NonNull LinearLayout settingLogout,
      @NonNull SettingBar settingMore, @NonNull SettingBar settingPolicy,
      @NonNull SettingBar settingProtocol, @NonNull SettingBar settingPush) {
    this.rootView = rootView;
    this.settingFeedback = settingFeedback;
    this.settingLogout = settingLogout;
    this.settingMore = settingMore;
    this.settingPolicy = settingPolicy;
    this.settingProtocol = settingProtocol;
    this.settingPush = settingPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent, which is the view bind needs. A non-null parent still supplies
    // LayoutParams, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // id keeps the last id tried, so after a break it names the first child that was not found.
    missingId: {
      id = R.id.setting_feedback;
      SettingBar settingFeedback = rootView.findViewById(id);
      if (settingFeedback == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      LinearLayout settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_more;
      SettingBar settingMore = rootView.findViewById(id);
      if (settingMore == null) {
        break missingId;
      }

      id = R.id.setting_policy;
      SettingBar settingPolicy = rootView.findViewById(id);
      if (settingPolicy == null) {
        break missingId;
      }

      id = R.id.setting_protocol;
      SettingBar settingProtocol = rootView.findViewById(id);
      if (settingProtocol == null) {
        break missingId;
      }

      id = R.id.setting_push;
      SettingBar settingPush = rootView.findViewById(id);
      if (settingPush == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, settingFeedback, settingLogout,
          settingMore, settingPolicy, settingProtocol, settingPush);
    }
    // Turns the failing id into its full resource name; the thrown NullPointerException's message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.decode("").concat(missingId));
  }
}
