/*
 * Wraps the inflated fragment_list_with_popup layout, rooted at a FrameLayout, and keeps
 * references to a close button, a nested FrameLayout, a list, three numbered text views and a
 * title. The inflate overloads inflate unattached, add the root to parent on request, and hand it
 * to bind. bind resolves all seven children by id and builds the instance only when every one is
 * present; otherwise it throws naming the first id not found.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentListWithPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTitle;

  private FragmentListWithPopupBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonClose, @NonNull FrameLayout frameLayout, @NonNull RecyclerView rvList,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.frameLayout = frameLayout;
    this.rvList = rvList;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while parent still supplies
    // layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_with_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonClose, frameLayout, rv_list, textView1, textView2, textView3,
    // tv_title, with id reassigned before each one. For example, if textView2 and tv_title are
    // both missing, the break leaves id on textView2.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // This nested FrameLayout is a separate view found by its own id; it is not the root passed
      // to the constructor.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child passed its null check; the cast requires the root to be a FrameLayout and
      // throws ClassCastException otherwise.
      return new FragmentListWithPopupBinding((FrameLayout) rootView, buttonClose, frameLayout,
          rvList, textView1, textView2, textView3, tvTitle);
    }
    // The missing id is resolved to its full resource name and appended to a StringTable prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
