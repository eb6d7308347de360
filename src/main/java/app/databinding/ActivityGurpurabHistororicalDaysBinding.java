/*
 * Abstract binding base. Its Impl subclass maps the views and passes slot 1 as rv, with a local
 * field count of 0, since nothing observable is watched.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the RecyclerView of the layout. A subclass finds and casts it, then passes it in.
 */
public abstract class ActivityGurpurabHistororicalDaysBinding extends ViewDataBinding {

  public final RecyclerView rv;

  public ActivityGurpurabHistororicalDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
