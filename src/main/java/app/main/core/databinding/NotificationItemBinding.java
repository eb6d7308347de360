/*
 * Declares the description view and the notification variable of a notification card for a
 * subclass, which implements setNotification. inflate builds the card detached with the default
 * binding component.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

/**
 * Binding for a notification card. The base type exposes only description. The date and subject
 * fields exist only in the implementation.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  public final TextView description;

  /**
   * The subclass reads this only during a rebind, so a direct write shows nothing until something
   * marks the binding dirty.
   */
  public DalnerenNotification mNotification;

  /**
   * cardView is accepted but not kept, so the card view is not reachable through this type.
   */
  public NotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  /**
   * Implementations must set the dirty bit so the three texts are rewritten.
   */
  public abstract void setNotification(DalnerenNotification notification);

  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
