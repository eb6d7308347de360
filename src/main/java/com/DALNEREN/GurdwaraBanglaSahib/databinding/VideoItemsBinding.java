/*
 * Base type for the video row binding. It exposes the description, image and action button views
 * and the item variable. The name view stays private in the subclass, which also implements
 * setGurudwaras. inflate builds the row detached with the default binding component.
 */
package com.DALNEREN.GurdwaraBanglaSahib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

/**
 * Binding for a live video row: name and description come from mGurudwaras.
 */
public abstract class VideoItemsBinding extends ViewDataBinding {

  public final TextView descriptionText;

  public final ImageView imageView;

  public final ImageButton actionButton;

  /**
   * Read during a rebind; assigning it directly does not schedule one.
   */
  public Gurudwaras mGurudwaras;

  public VideoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, ImageView imageView, ImageButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }

  public abstract void setGurudwaras(Gurudwaras gurudwaras);

  public static VideoItemsBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<VideoItemsBinding>inflateInternal(inflater, R.layout.video_items, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
