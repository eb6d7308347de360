/*
 * Abstract base that keeps one final RecyclerView. ActivityAudioGurbaniBindingImpl supplies it
 * from mapped slot 1 and declares no bound variable.
 */
package app.gurbani.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the RecyclerView of the layout.
 */
public abstract class ActivityAudioGurbaniBinding extends ViewDataBinding {

  public final RecyclerView rv;

  public ActivityAudioGurbaniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
