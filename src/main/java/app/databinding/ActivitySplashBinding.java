/*
 * Abstract base with one final view field set by the constructor. It declares no model variable,
 * so a subclass implements no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the ProgressBar of the layout. A subclass finds and casts it, then passes it in.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
