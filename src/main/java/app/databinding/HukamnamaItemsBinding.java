/*
 * Abstract base for a hukamnama list row. It keeps the image and view-more views as final fields,
 * and keeps the Gurudwaras model in mGurdwara, which a subclass fills through setGurdwara. inflate
 * creates a row from the hukamnama_items layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a hukamnama row. The name is filled from mGurdwara; assign it through setGurdwara.
 */
public abstract class HukamnamaItemsBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView viewMoreTextView;

  /**
   * Starts null until a subclass's setGurdwara stores a model.
   */
  public Gurudwaras mGurdwara;

  public HukamnamaItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView viewMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewMoreTextView = viewMoreTextView;
  }

  public abstract void setGurdwara(Gurudwaras gurdwara);

  /**
   * The row is inflated with no parent and is not attached, so the caller adds its root view; the
   * default component comes from DataBindingUtil.
   */
  public static HukamnamaItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<HukamnamaItemsBinding>inflateInternal(inflater, R.layout.hukamnama_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
