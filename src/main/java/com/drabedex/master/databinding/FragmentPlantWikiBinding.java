/*
 * Binds the fragment_plant_wiki layout: a FrameLayout root with a RecyclerView, a TextView and a
 * ViewPager, each exposed as a non-null final field. Both inflate overloads end in bind. bind
 * finds the three children by id before constructing, and throws, naming the first absent one, if
 * any lookup fails.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.master.R;

import unnamed.StringTable;

public final class FragmentPlantWikiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPlantWiki;

  private FragmentPlantWikiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull ViewPager vpPlantWiki) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vpPlantWiki = vpPlantWiki;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent. Attaching, if
    // requested, is done through addView.
    View root = inflater.inflate(R.layout.fragment_plant_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantWikiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // id holds the most recent lookup's id, so after a break it identifies the missing child.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_plant_wiki;
      ViewPager vpPlantWiki = rootView.findViewById(id);
      if (vpPlantWiki == null) {
        break missingId;
      }

      return new FragmentPlantWikiBinding((FrameLayout) rootView, rvList, tvTitle, vpPlantWiki);
    }
    // Converts the failing id to its full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.decode("").concat(missingId));
  }
}
