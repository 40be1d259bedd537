/*
 * Wraps the fragment_count layout, whose root is a FrameLayout, and exposes only that root because
 * the binding holds no child views. The inflate overloads inflate the layout unattached, add it to
 * parent on request, then pass it to bind.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root; parent, if given, only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountBinding bind(@NonNull View rootView) {
    // A null root throws here with a StringTable message; a non-null root of another type fails
    // the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException(StringTable.get(""));
    }

    return new FragmentCountBinding((FrameLayout) rootView);
  }
}
