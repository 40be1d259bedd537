/*
 * Binds popup_layout, a LinearLayout root with a close Button and an IntervalNumberPicker. Both
 * inflate overloads end in bind, which resolves btnClosePopup, then numberPicker, and throws
 * naming the first one missing. A returned binding has both children set.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;
import com.drabedex.master.ui.IntervalNumberPicker;

import unnamed.StringTable;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClosePopup;

  @NonNull
  public final IntervalNumberPicker numberPicker;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClosePopup,
      @NonNull IntervalNumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching, so the parent only lends layout
    // params. The addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClosePopup;
      Button btnClosePopup = (Button) rootView.findViewById(id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      // The cast assumes the view at R.id.numberPicker is an IntervalNumberPicker; a view of
      // another type there throws ClassCastException instead of the missing-id error.
      IntervalNumberPicker numberPicker = (IntervalNumberPicker) rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      // The root cast likewise requires the view passed to bind to be a LinearLayout.
      return new PopupLayoutBinding((LinearLayout) rootView, btnClosePopup, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
