/*
 * Binds the fragment_next_type2 layout, which uses the same child ids and view types as the type-1
 * binding: a ConstraintLayout root with two FrameLayouts, a Button, a ScrollView, three TextViews
 * and an ImageView. Both inflate overloads end in bind, which also accepts an already inflated
 * view. bind resolves all eight children by id in field order before constructing. When any child
 * is absent it throws, so no instance ever holds a null field.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentNextType2Binding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout; any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final Button next;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final TextView tvTitle;

  private FragmentNextType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull Button next,
      @NonNull ScrollView scroll, @NonNull TextView tvBody, @NonNull TextView tvDesc,
      @NonNull ImageView tvImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.next = next;
    this.scroll = scroll;
    this.tvBody = tvBody;
    this.tvDesc = tvDesc;
    this.tvImg = tvImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes get no LayoutParams, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. A non-null
    // parent still shapes the LayoutParams, and attachment is done separately just below.
    View root = inflater.inflate(R.layout.fragment_next_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextType2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Each assignment to id precedes its lookup, so after a break id names the first child that
    // was not found.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_img;
      ImageView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeeded.
      return new FragmentNextType2Binding((ConstraintLayout) rootView, frameLayout, frameLayout2,
          next, scroll, tvBody, tvDesc, tvImg, tvTitle);
    }
    // Reports the first missing child by its full resource name, placed at the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.decode("").concat(missingId));
  }
}
