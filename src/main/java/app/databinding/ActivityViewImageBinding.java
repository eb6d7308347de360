/*
 * Abstract base that keeps two final view fields, taken ImageView first and ProgressBar second. No
 * model variable is declared, so a subclass has no setter to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the ImageView and ProgressBar of the layout.
 */
public abstract class ActivityViewImageBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public ActivityViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
  }
}
