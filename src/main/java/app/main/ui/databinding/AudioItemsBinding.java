/*
 * Base type for a live audio row binding. A subclass maps the row's views, passes them in and
 * implements setItem. inflate builds the row detached with the default binding component and
 * returns it through this type. Every view given to the constructor is kept in a field.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a live audio row. The title is filled from mItem; assign it through setItem.
 */
public abstract class AudioItemsBinding extends ViewDataBinding {

  public final TextView titleTextView;

  public final ImageView imageView;

  public final LinearLayout itemLayout;

  /**
   * Nothing in this type writes to tvStatus.
   */
  public final TextView tvStatus;

  public final ImageButton btnAudio;

  /**
   * The subclass reads this during a rebind, and a direct write does not schedule one.
   */
  public Gurudwaras mItem;

  public AudioItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ImageView imageView, LinearLayout itemLayout, TextView tvStatus,
      ImageButton btnAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.tvStatus = tvStatus;
    this.btnAudio = btnAudio;
  }

  public abstract void setItem(Gurudwaras item);

  public static AudioItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<AudioItemsBinding>inflateInternal(inflater, R.layout.audio_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
