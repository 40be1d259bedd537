/*
 * Gives typed access to the views of item_card_type7 through a binding. inflate builds the layout
 * and passes it to bind. bind finds the LinearLayout with id root_view and tvTitle, then returns a
 * binding that pairs them with the outer FrameLayout. It throws a NullPointerException naming the
 * first missing id.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class ItemCardType7Binding implements ViewBinding {
  /**
   * The outer FrameLayout, which is what getRoot returns and what RecyclerView or a parent holds.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The inner LinearLayout found by R.id.root_view; it is not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCardType7Binding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCardType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by addView only when attachToParent is true, which
    // then needs a non-null parent; the one-argument overload passes null, so the root's layout_
    // attributes are not applied.
    View root = inflater.inflate(R.layout.item_card_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardType7Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id; root_view
    // is checked before tv_title.
    missingId: {
      id = R.id.root_view;
      LinearLayout rootLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ItemCardType7Binding((FrameLayout) rootView, rootLinearLayout, tvTitle);
    }
    // The full resource name of the missing id is appended to the StringTable text to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
