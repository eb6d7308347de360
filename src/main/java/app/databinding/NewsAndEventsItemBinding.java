package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;

/**
 * Binding for a news and events card. Name and description are filled from mNewsAndEvents. Assign
 * it through setNewsAndEvents so the dirty bit is set.
 */
public abstract class NewsAndEventsItemBinding extends ViewDataBinding {

  /**
   * The subclass passes this as _localFieldCount. It has the same value as the literal 0 that
   * other bindings pass.
   */
  public static final int DEFAULT_STATE = 0;

  public final TextView description;

  public final ImageView imageView;

  public final TextView name;

  public NewsAndEvents mNewsAndEvents;

  public NewsAndEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView description, ImageView imageView, LinearLayout llDescription,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageView = imageView;
    this.name = name;
  }

  public abstract void setNewsAndEvents(NewsAndEvents newsAndEvents);
}
