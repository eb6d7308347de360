/*
 * Binds one string variable, the media URL, and shows it directly as the row's title text. The
 * card, progress container, progress bar and the download and play buttons are mapped by id and
 * passed to the base class for callers to use. setMediaUrl and setVariable store the URL and set
 * bit 0x1, while construction and invalidateAll store 0x2, and each path requests a rebind.
 * executeBindings clears the flags under the lock and rewrites the title whenever either bit was
 * set.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.main.core.databinding.NitnameItemsBinding;

public class NitnameItemsBindingImpl extends NitnameItemsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.rlProgressBar, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.btnDownLoad, 5);
    // Slots 2 to 6 are found by id. Slot 1 is the title and is not listed, and its tag is cleared
    // below.
    sViewsWithIds.put(R.id.btnPlay, 6);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public NitnameItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 7 must stay above the highest slot used, which is 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  /**
   * Slots 5, 6, 2, 4, 3 and 1 are passed in that order: the download and play buttons, the card,
   * the progress bar, its container and the title. A layout view of another type fails these
   * casts.
   */
  private NitnameItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the base constructor.
    super(bindingComponent, root, NitnameItemsBinding.DEFAULT_STATE
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[6]
        , (CardView) bindings[2]
        , (ProgressBar) bindings[4]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // Bit 0x2 marks the first bind, and setMediaUrl adds 0x1. Example: 2 & 3 = 2, which is
      // nonzero, so the title is written once even if no URL was set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title shows the URL string itself. A null URL writes null.
    String mediaUrl = mMediaUrl;
    // Example: setMediaUrl("x") on a bound row leaves the flags at 1, and 1 & 3 = 1, so the title
    // becomes "x" on the next pass.
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.title, mediaUrl);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setMediaUrl(String mediaUrl) {
    // The value is stored before the bit is set, so any rebind that sees the bit reads the new
    // URL.
    this.mMediaUrl = mediaUrl;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mediaUrl);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR is enough, since 0x2 passes the mask 3 on its own.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A value passed under any other id is ignored and false is returned. A non-String passed
    // under BR.mediaUrl fails the cast with a ClassCastException.
    if (BR.mediaUrl == variableId) {
      setMediaUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never reports a change.
    return false;
  }
}
