/*
 * Abstract base for a screen bound to a Sangraand. A subclass passes its mapped views to the
 * constructor and implements setSangraand. getSangraand reads back the mSangraand field that the
 * setter fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalneren.gurdwarabanglasahib.models.Sangraand;

/**
 * Binding for the Next Sangraand screen. Only dateText is filled from the model. Use setSangraand rather
 * than writing mSangraand directly, because only the setter marks the binding dirty.
 */
public abstract class ActivitySangraandBinding extends ViewDataBinding {

  public final ImageButton imageButton;

  public final RelativeLayout rootLayout;

  public final TextView dateText;

  /**
   * Starts null, so getSangraand returns null until a model is set.
   */
  public Sangraand mSangraand;

  /**
   * The parameters arrive in this order and are stored as passed; no view is looked up here.
   */
  public ActivitySangraandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, ProgressBar progressBar, RelativeLayout rootLayout,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.rootLayout = rootLayout;
    this.dateText = dateText;
  }

  /**
   * Each implementation must set its dirty bit here, or the new model never reaches the views.
   */
  public abstract void setSangraand(Sangraand sangraand);

  public Sangraand getSangraand() {
    return mSangraand;
  }
}
