/*
 * Wraps the inflated fragment_count_time layout, rooted at a FrameLayout, and keeps references to
 * its start button, an image, three text views and two edit fields. The inflate overloads inflate
 * the layout unattached, add it to parent on request, and hand the root to bind. bind resolves all
 * seven children by id or throws naming the first one it cannot find. The fields are final, so a
 * binding always refers to the views of the single layout it was built from.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentCountTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecond2;

  @NonNull
  public final EditText tvSetMin;

  @NonNull
  public final EditText tvSetSecond;

  private FragmentCountTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ImageView imageView, @NonNull TextView tvMin,
      @NonNull TextView tvSecond, @NonNull TextView tvSecond2, @NonNull EditText tvSetMin,
      @NonNull EditText tvSetSecond) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
    this.tvSecond2 = tvSecond2;
    this.tvSetMin = tvSetMin;
    this.tvSetSecond = tvSetSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. parent
    // must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_count_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnStart, imageView, tv_min, tv_second, tv_second_2, tv_set_min,
    // tv_set_second, and it decides which id is reported. For example, if both tv_min and
    // tv_set_second are absent, id still holds tv_min when the break fires.
    missingId: {
      id = R.id.btnStart;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_2;
      TextView tvSecond2 = rootView.findViewById(id);
      if (tvSecond2 == null) {
        break missingId;
      }

      id = R.id.tv_set_min;
      EditText tvSetMin = rootView.findViewById(id);
      if (tvSetMin == null) {
        break missingId;
      }

      id = R.id.tv_set_second;
      EditText tvSetSecond = rootView.findViewById(id);
      if (tvSetSecond == null) {
        break missingId;
      }

      // Every child has passed its null check by this point; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentCountTimeBinding((FrameLayout) rootView, btnStart, imageView, tvMin,
          tvSecond, tvSecond2, tvSetMin, tvSetSecond);
    }
    // The failing id is converted to its package:id/name resource name and appended to a
    // StringTable prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
