/*
 * Abstract base that keeps two final view fields. The constructor takes the ProgressBar first and
 * the WebView second, and a subclass must pass them in that order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the WebView and ProgressBar of the layout. No variable is bound, so there is no setter.
 */
public abstract class ActivityViewHukamnamaBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final WebView webView;

  public ActivityViewHukamnamaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
