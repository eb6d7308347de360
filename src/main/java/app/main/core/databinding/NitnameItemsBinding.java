/*
 * Base type for a media row binding with play and download buttons, a progress area and a title. A
 * subclass maps the views, passes them in and implements setMediaUrl. inflate builds the layout
 * with the default binding component and returns it through this type.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

/**
 * Binding for a media row. The title is filled from mMediaUrl. Assign it through setMediaUrl so
 * the dirty bit is set.
 */
public abstract class NitnameItemsBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  public final ImageButton btnDownLoad;

  public final ImageButton btnPlay;

  public final RelativeLayout rlProgressBar;

  public final TextView title;

  public String mMediaUrl;

  /**
   * cardView and progressBar are accepted but not stored, so rlProgressBar is the only progress
   * view reachable through this type.
   */
  public NitnameItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDownLoad, ImageButton btnPlay, CardView cardView, ProgressBar progressBar,
      RelativeLayout rlProgressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownLoad = btnDownLoad;
    this.btnPlay = btnPlay;
    this.rlProgressBar = rlProgressBar;
    this.title = title;
  }

  /**
   * Implementations must set the dirty bit, or the title keeps its old text.
   */
  public abstract void setMediaUrl(String mediaUrl);

  /**
   * Detached root: no parent is given and attach is false.
   */
  public static NitnameItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<NitnameItemsBinding>inflateInternal(inflater, R.layout.nitname_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
