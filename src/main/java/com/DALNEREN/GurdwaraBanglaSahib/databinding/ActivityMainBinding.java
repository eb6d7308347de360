/*
 * Typed holder for the home screen views, with no variables or setters. The tiles come from
 * whatever adapter is set on mainItemsRecyclerView.
 */
package com.DALNEREN.GurdwaraBanglaSahib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the home screen: the top image, the title line and the grid of tiles.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  public final ImageView topImageView;

  public final TextView belowTitleTextView;

  public final RecyclerView mainItemsRecyclerView;

  /**
   * The three views are kept in final fields, so they stay the same for the life of the binding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topImageView, TextView belowTitleTextView, RecyclerView mainItemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImageView = topImageView;
    this.belowTitleTextView = belowTitleTextView;
    this.mainItemsRecyclerView = mainItemsRecyclerView;
  }
}
