/*
 * Abstract binding for a historical-day row that exposes its ImageView and the current
 * GurpurabAndHistoricalDays value to callers. inflate builds the layout with no parent and without
 * attaching it, using the default binding component. It returns the binding object the library
 * creates for that layout.
 */
package app.gurbani.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays;

/**
 * Binding for a gurpurab or historical day row. The date is filled from mGurpurabAndHistoricalDays.
 */
public abstract class GurpurabHistoricalDaysItemsBinding extends ViewDataBinding {

  public final ImageView imageView;

  /**
   * Assigning this field directly skips the dirty bit, so the date would not be rewritten; use
   * setGurpurabAndHistoricalDays instead.
   */
  public GurpurabAndHistoricalDays mGurpurabAndHistoricalDays;

  public GurpurabHistoricalDaysItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setGurpurabAndHistoricalDays(GurpurabAndHistoricalDays gurpurabAndHistoricalDays);

  public static GurpurabHistoricalDaysItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<GurpurabHistoricalDaysItemsBinding>inflateInternal(inflater, R.layout.gurpurab_historical_days_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
