/*
 * Gives the live Keertan screen typed access to its list and nothing more. It declares no
 * variables, so the rows come from the adapter on rv.
 */
package com.DALNEREN.GurdwaraBanglaSahib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the RecyclerView of the layout.
 */
public abstract class ActivityLiveKeertanBinding extends ViewDataBinding {

  public final RecyclerView rv;

  public ActivityLiveKeertanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
