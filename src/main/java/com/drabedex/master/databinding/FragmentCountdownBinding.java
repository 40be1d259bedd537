/*
 * Wraps the inflated fragment_countdown layout, rooted at a FrameLayout, and holds its two
 * buttons, an image and a time text view. The inflate overloads produce an unattached root, add it
 * to parent on request, and delegate to bind. bind resolves each child by id and throws naming the
 * first one that is missing.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTimeSelect;

  private FragmentCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClick, @NonNull Button btnStart, @NonNull ImageView imageView,
      @NonNull TextView tvTimeSelect) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.tvTimeSelect = tvTimeSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root while parent still supplies
    // layout params. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountdownBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view not found. Views
    // are checked in the order btnClick, btnStart, imageView, tvTimeSelect.
    missingId: {
      id = R.id.btnClick;
      AppCompatButton btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect;
      TextView tvTimeSelect = rootView.findViewById(id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentCountdownBinding((FrameLayout) rootView, btnClick, btnStart, imageView,
          tvTimeSelect);
    }
    // The numeric id is resolved to its full resource name, which is appended to a StringTable
    // prefix for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
