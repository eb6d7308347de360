package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

/**
 * Binding for a notification card. The base type exposes only description. The date and subject
 * fields exist only in the implementation.
 */
public abstract class DalnerenNotificationItemBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  public final TextView description;

  public DalnerenNotification mNotification;

  public DalnerenNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  /**
   * Implementations must set the dirty bit so the three texts are rewritten.
   */
  public abstract void setNotification(DalnerenNotification notification);
}
