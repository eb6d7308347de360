/*
 * Typed access to the live video screen's WebView and ProgressBar. It declares no variables, so
 * nothing in this type writes to either view.
 */
package com.DALNEREN.GurdwaraBanglaSahib.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the WebView and ProgressBar of the layout.
 */
public abstract class ActivityLiveVideoGurbaniBinding extends ViewDataBinding {

  public final WebView webView;

  public final ProgressBar progressBar;

  /**
   * Both views are stored as given and never replaced.
   */
  public ActivityLiveVideoGurbaniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
