/*
 * Base type for the news and events card binding. It holds the description, image and name views
 * and the item variable. A subclass maps the views, passes them in and implements
 * setNewsAndEvents, and inflate builds the layout through that subclass and returns it as this
 * type.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;

/**
 * Binding for a news and events card. Name and description are filled from mNewsAndEvents. Assign
 * it through setNewsAndEvents so the dirty bit is set.
 */
public abstract class NewsAndEventsItemsBinding extends ViewDataBinding {

  /**
   * The subclass passes this as _localFieldCount. It has the same value as the literal 0 that
   * other bindings pass.
   */
  public static final int DEFAULT_STATE = 0;

  public final TextView description;

  public final ImageView imageView;

  public final TextView name;

  public NewsAndEvents mNewsAndEvents;

  /**
   * cardView and llDescription are accepted but not stored, so they cannot be reached through this
   * type.
   */
  public NewsAndEventsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView description, ImageView imageView, LinearLayout llDescription,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageView = imageView;
    this.name = name;
  }

  public abstract void setNewsAndEvents(NewsAndEvents newsAndEvents);

  /**
   * No parent and false for attach, so the root comes back detached and the caller adds it to a
   * parent.
   */
  public static NewsAndEventsItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<NewsAndEventsItemsBinding>inflateInternal(inflater, R.layout.news_and_events_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
