/*
 * Abstract base for a tile binding whose only state is the mItem model, which a subclass's setItem
 * stores. inflate builds the binding from the data_items layout with DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.HomeItems;

/**
 * Binding for a home tile: its image and title come from mItem. Assign it through setItem.
 */
public abstract class DataItemsBinding extends ViewDataBinding {

  public HomeItems mItem;

  public DataItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(HomeItems item);

  /**
   * The parent is null and attachToParent is false, so the root is added to no view; the caller
   * must attach it.
   */
  public static DataItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<DataItemsBinding>inflateInternal(inflater, R.layout.data_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
