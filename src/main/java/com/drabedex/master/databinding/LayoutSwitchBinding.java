/*
 * Binds the layout_switch layout, whose one referenced child is a SwitchMaterial. inflate puts the
 * layout straight into a required parent, and that parent then becomes the binding root.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabedex.master.R;

import unnamed.StringTable;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchMaterial switchView;

  private LayoutSwitchBinding(@NonNull View rootView, @NonNull SwitchMaterial switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflate call below attaches into parent, so a null parent is rejected first with a
    // StringTable message, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException(StringTable.get(""));
    }
    inflater.inflate(R.layout.layout_switch, parent);
    // bind receives the parent rather than a separate inflated root. switchView is therefore found
    // among the parent's descendants, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_view;
      SwitchMaterial switchView = (SwitchMaterial) rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      return new LayoutSwitchBinding(rootView, switchView);
    }
    // Reached only if switch_view is not found under rootView; the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
