/*
 * Abstract base for a live keertan row that holds three views and two bound variables, a
 * Gurudwaras model and a status String, each set through its own abstract setter. inflate creates
 * the row from the keertan_item layout, unattached, using DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a live keertan row: the name from mGurdwara and the status text from mTextStatus.
 */
public abstract class KeertanItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ImageButton playButton;

  public final ImageButton shareButton;

  public Gurudwaras mGurdwara;

  /**
   * Starts null, like mGurdwara. The two variables have separate setters, so either can change
   * without the other.
   */
  public String mTextStatus;

  public KeertanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageButton playButton, ImageButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.playButton = playButton;
    this.shareButton = shareButton;
  }

  public abstract void setGurdwara(Gurudwaras gurdwara);

  public abstract void setTextStatus(String textStatus);

  /**
   * The caller must attach the returned root, since no parent is given.
   */
  public static KeertanItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<KeertanItemBinding>inflateInternal(inflater, R.layout.keertan_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
