/*
 * Adds no fields to ViewDataBinding. The constructor forwards the binding component, root view and
 * observable field count as given.
 */
package app.gurbani.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The layout has no bound or named views; only its root.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {

  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
