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
 * The constructor takes nineteen views and keeps each as a field. Callers must pass them in
 * exactly this parameter order.
 */
public abstract class GurudwarasDetailBinding extends ViewDataBinding {

  public final TextView hukamnamaFrom;

  public final TextView descriptionTextView;

  public final ImageButton facebookButton;

  public final ImageView imageView;

  public final ImageButton instagramButton;

  public final LinearLayout llAudio;

  public final LinearLayout llDescription;

  public final LinearLayout llHukamnama;

  public final LinearLayout llImageTop;

  public final LinearLayout llMap;

  public final LinearLayout llMiddle;

  public final LinearLayout llSocialLink;

  public final LinearLayout llVideo;

  public final TextView readMoreTextView;

  public final TextView name;

  public final TextView videoSourceText;

  public final WebView wvAudio;

  public final WebView wvMap;

  public final ImageButton youtubeButton;

  public Gurudwaras mGurudwaras;

  public GurudwarasDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hukamnamaFrom, TextView description, ImageButton facebook, ImageView imageView,
      ImageButton instagram, LinearLayout llAudio, LinearLayout llDescription,
      LinearLayout llHukamnama, LinearLayout llImageTop, LinearLayout llMap, LinearLayout llMiddle,
      LinearLayout llSocialLink, LinearLayout llVideo, TextView readMoreTextView, TextView name,
      TextView videoSourceText, WebView wvAudio, WebView wvMap, ImageButton youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hukamnamaFrom = hukamnamaFrom;
    this.descriptionTextView = description;
    this.facebookButton = facebook;
    this.imageView = imageView;
    this.instagramButton = instagram;
    this.llAudio = llAudio;
    this.llDescription = llDescription;
    this.llHukamnama = llHukamnama;
    this.llImageTop = llImageTop;
    this.llMap = llMap;
    this.llMiddle = llMiddle;
    this.llSocialLink = llSocialLink;
    this.llVideo = llVideo;
    this.readMoreTextView = readMoreTextView;
    this.name = name;
    this.videoSourceText = videoSourceText;
    this.wvAudio = wvAudio;
    this.wvMap = wvMap;
    this.youtubeButton = youtube;
  }

  /**
   * Implementations must set the dirty bit, or the four model texts stay unchanged.
   */
  public abstract void setGurudwaras(Gurudwaras gurudwaras);

  public Gurudwaras getGurudwaras() {
    return mGurudwaras;
  }
}
