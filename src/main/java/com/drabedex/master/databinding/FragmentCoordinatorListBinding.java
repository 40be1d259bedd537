/*
 * Wraps the inflated fragment_coordinator_list layout, whose root is a CoordinatorLayout, and
 * keeps direct references to its app bar, banner, collapsing toolbar and list. Both inflate
 * overloads inflate the layout unattached and pass the root to bind. bind looks up each child by
 * id and builds the instance only if all four are found; otherwise it throws an exception naming
 * the first missing id.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.drabedex.master.R;
import com.drabedex.master.widget.banner.holder.BannerView;

import unnamed.StringTable;

public final class FragmentCoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CollapsingToolbarLayout flexibleExampleCollapsing;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerView bannerView,
      @NonNull CollapsingToolbarLayout flexibleExampleCollapsing, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.flexibleExampleCollapsing = flexibleExampleCollapsing;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The returned view is then the layout root itself, not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_coordinator_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoordinatorListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id on the first view not
    // found. The order is appbar, banner_view, flexible_example_collapsing, rv_list, and only the
    // first absent one is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.flexible_example_collapsing;
      CollapsingToolbarLayout flexibleExampleCollapsing = rootView.findViewById(id);
      if (flexibleExampleCollapsing == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCoordinatorListBinding((CoordinatorLayout) rootView, appbar, bannerView,
          flexibleExampleCollapsing, rvList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example package:id/rv_list when the list is missing, and that name is appended to a
    // StringTable prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.get("").concat(missingId));
  }
}
