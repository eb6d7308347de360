/*
 * Abstract base for the gurdwara detail screen: it stores the views that its subclass casts from
 * mapped slots and holds the Gurudwaras model in mGurudwaras. ActivityGurudwaraSahibBindingImpl's
 * setGurudwaras writes that field and flags a rebind. Its executeBindings reads the field to fill
 * name, description, videoSourceText and hukamnamaFrom. getGurudwaras returns whatever the field
 * last held.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * The constructor takes nineteen views but keeps only eight as fields. Callers must pass them in
 * exactly this parameter order.
 */
public abstract class ActivityGurudwaraSahibBinding extends ViewDataBinding {

  public final TextView hukamnamaFrom;

  public final TextView description;

  public final ImageButton facebook;

  public final ImageView imageView;

  public final ImageButton instagram;

  public final TextView name;

  public final TextView videoSourceText;

  public final ImageButton youtube;

  /**
   * If this is written directly rather than through setGurudwaras, the new value reaches the views
   * only at a rebind started some other way, such as invalidateAll.
   */
  public Gurudwaras mGurudwaras;

  public ActivityGurudwaraSahibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hukamnamaFrom, TextView description, ImageButton facebook, ImageView imageView,
      ImageButton instagram, LinearLayout llAudio, LinearLayout llDescription,
      LinearLayout llHukamnama, LinearLayout llImageTop, LinearLayout llMap, LinearLayout llMiddle,
      LinearLayout llSocialLink, LinearLayout llVideo, TextView readMoreTextView, TextView name,
      TextView videoSourceText, WebView wvAudio, WebView wvMap, ImageButton youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hukamnamaFrom = hukamnamaFrom;
    this.description = description;
    this.facebook = facebook;
    this.imageView = imageView;
    this.instagram = instagram;
    this.name = name;
    this.videoSourceText = videoSourceText;
    this.youtube = youtube;
  }

  /**
   * Implementations must set the dirty bit, or the four model texts stay unchanged.
   */
  public abstract void setGurudwaras(Gurudwaras gurudwaras);

  /**
   * Returns null until a model is stored, and may run ahead of the views while no rebind has run
   * yet.
   */
  public Gurudwaras getGurudwaras() {
    return mGurudwaras;
  }
}
