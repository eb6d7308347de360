/*
 * Abstract binding for a card showing a Gurudwaras entry, exposing its button, image, name and
 * description views. The subclass fills the name and description from mGurudwaras during a rebind.
 * inflate creates the layout with no parent and unattached, through the default binding component.
 */
package app.gurbani.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a Gurudwaras card. Assign mGurudwaras through setGurudwaras so the dirty bit is set.
 */
public abstract class HistoricalGurudwarasItemsBinding extends ViewDataBinding {

  /**
   * The subclass passes this as _localFieldCount. It has the same value as the literal 0 used
   * elsewhere.
   */
  public static final int DEFAULT_STATE = 0;

  public final ImageButton imageButton;

  public final ImageView imageView;

  public final TextView name;

  public final TextView description;

  public Gurudwaras mGurudwaras;

  public HistoricalGurudwarasItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, CardView cardView, ImageView imageView, TextView name,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.name = name;
    this.description = description;
  }

  /**
   * Implementations must set the dirty bit, or the name and description keep their old text.
   */
  public abstract void setGurudwaras(Gurudwaras gurudwaras);

  /**
   * Because the parent is null and the layout is not attached, the returned root is not in any
   * view hierarchy yet and must be added by whoever uses it.
   */
  public static HistoricalGurudwarasItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<HistoricalGurudwarasItemsBinding>inflateInternal(inflater, R.layout.historical_gurudwaras_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
