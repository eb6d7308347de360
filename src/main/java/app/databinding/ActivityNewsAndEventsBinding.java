/*
 * Abstract base that stores three views as final fields, taken in the order swipe layout, list,
 * progress bar. Nothing here binds a model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the pull-to-refresh list and the ProgressBar of the layout.
 */
public abstract class ActivityNewsAndEventsBinding extends ViewDataBinding {

  public final SwipeRefreshLayout swipeLayout;

  public final RecyclerView rvNewsAndEvents;

  public final ProgressBar progressBar;

  /**
   * Each view is kept exactly as passed; the base does no lookup, so the subclass must supply all
   * three.
   */
  public ActivityNewsAndEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeLayout, RecyclerView rvNewsAndEvents, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.rvNewsAndEvents = rvNewsAndEvents;
    this.progressBar = progressBar;
  }
}
