/*
 * Concrete binding for the gurdwara detail layout. The constructor maps twenty views into slots,
 * hands nineteen of them to the base class in its parameter order, marks the first bind and
 * schedules a rebind. setGurudwaras and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits, reads name,
 * description and live video source from the model, builds the hukamnama prompt and writes the
 * four TextViews. setVariable routes the gurudwaras variable id to the setter.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

import app.databinding.ActivityGurudwaraSahibBinding;

public class ActivityGurudwaraSahibBindingImpl extends ActivityGurudwaraSahibBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Only views with ids appear here, and the slot each one names fixes the index cast in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 19 are found by id. Slots 1 to 4 (name, description, videoSourceText,
    // hukamnamaFrom) are not listed, and their tags are cleared below.
    sViewsWithIds.put(R.id.llImageTop, 5);
    sViewsWithIds.put(R.id.imageView, 6);
    sViewsWithIds.put(R.id.llDescription, 7);
    sViewsWithIds.put(R.id.readMoreTextView, 8);
    sViewsWithIds.put(R.id.llMiddle, 9);
    sViewsWithIds.put(R.id.llAudio, 10);
    sViewsWithIds.put(R.id.wvAudio, 11);
    sViewsWithIds.put(R.id.llVideo, 12);
    sViewsWithIds.put(R.id.llHukamnama, 13);
    sViewsWithIds.put(R.id.llSocialLink, 14);
    sViewsWithIds.put(R.id.facebook, 15);
    sViewsWithIds.put(R.id.instagram, 16);
    sViewsWithIds.put(R.id.youtube, 17);
    sViewsWithIds.put(R.id.llMap, 18);
    sViewsWithIds.put(R.id.wvMap, 19);
  }

  // views
  public final NestedScrollView scrollView;

  /**
   * The start value -1 is replaced by 2 in the constructor before any rebind is requested.
   */
  public long mDirtyFlags = -1L;

  public ActivityGurudwaraSahibBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 20 must stay above the highest slot used, which is 19.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ActivityGurudwaraSahibBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices must line up with the base parameter order. Any changed view type in the layout
    // throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (ImageButton) bindings[15]
        , (ImageView) bindings[6]
        , (ImageButton) bindings[16]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (WebView) bindings[11]
        , (WebView) bindings[19]
        , (ImageButton) bindings[17]
    );
    // Slots 0 to 4 have their tags cleared; the views mapped by id in sViewsWithIds are left as
    // they are.
    this.hukamnamaFrom.setTag(null);
    this.description.setTag(null);
    // Slot 0 is the root, so the layout's top view must stay a NestedScrollView.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.name.setTag(null);
    this.videoSourceText.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
    // looks for it.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // Bit 0x2 marks the first bind, and setGurudwaras adds 0x1. Example: 2 & 3 = 2, so the first
      // rebind writes all four texts.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy and clear happen together under the lock, so a setGurudwaras call during the rebind
      // keeps its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read after the flags are cleared, so a model stored in between is shown now;
    // its bit then only causes one more, identical pass.
    Gurudwaras gurudwaras = mGurudwaras;
    // batch variables
    String gurudwarasName = null;
    String gurudwarasHukamnamaFrom = null;
    String gurudwarasDescription = null;
    String gurudwarasLiveVideoSource = null;

    // Mask 3 covers both bits. After only setGurudwaras the flags are 1, and 1 & 3 = 1, so all
    // four texts are rewritten, just as after invalidateAll.
    if ((dirtyFlags & 3) != 0) {

      // With a null model, name, description and video source stay null.
      if (gurudwaras != null) {
        // read gurudwaras.description
        gurudwarasDescription = gurudwaras.getDescription();
        // read gurudwaras.name
        gurudwarasName = gurudwaras.getName();
        // read gurudwaras.liveVideoSource
        gurudwarasLiveVideoSource = gurudwaras.getLiveVideoSource();
      }
      // read ( "Click To View Hukamnama From " ) + (gurudwaras.name)
      gurudwarasHukamnamaFrom = "Click To View Hukamnama From " + gurudwarasName;
    }
    // batch finished
    if ((dirtyFlags & 3) != 0) {
      // The prefix is joined even when the name is null, so the text then ends with the word
      // "null".
      TextViewBindingAdapter.setText(this.hukamnamaFrom, gurudwarasHukamnamaFrom);
      TextViewBindingAdapter.setText(this.description, gurudwarasDescription);
      TextViewBindingAdapter.setText(this.name, gurudwarasName);
      TextViewBindingAdapter.setText(this.videoSourceText, gurudwarasLiveVideoSource);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setGurudwaras(Gurudwaras gurudwaras) {
    // The model is stored before the bit is set, so a rebind that sees the bit reads the new
    // model.
    this.mGurudwaras = gurudwaras;
    synchronized (this) {
      // The OR keeps a pending 0x2 from the first bind or invalidateAll: flags of 2 become 3, and
      // executeBindings still rewrites every text once.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the gurudwaras property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.gurudwaras);
    // Schedules executeBindings instead of running it now, so several setter calls made before the
    // rebind share one pass.
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 makes all four texts be rewritten from the current model, even if setGurudwaras
      // was never called.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for BR.gurudwaras. A value of another type throws ClassCastException at
    // the cast, while null is passed on to setGurudwaras.
    boolean variableSet = true;
    if (BR.gurudwaras == variableId) {
      setGurudwaras((Gurudwaras) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the base gets a local field count of 0, so no observable field is watched.
    return false;
  }
}
