package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a Gurudwaras card. Assign mGurudwaras through setGurudwaras so the dirty bit is set.
 */
public abstract class GurudwarasCardBinding extends ViewDataBinding {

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

  public GurudwarasCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
}
