/*
 * Shows a HomeItems tile: the item's resource id goes into tileImage and its title into tileTitle.
 * Both views are private fields here rather than members of the base class. sViewsWithIds stays
 * empty, so all three views, root included, come from the layout's binding tags through
 * mapBindings. setItem and setVariable set bit 0x1, and construction and invalidateAll store 0x2.
 * executeBindings takes and clears the flags under the lock, then writes both views whenever
 * either bit is present.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.HomeItems;

import app.databinding.DataItemsBinding;

public class DataItemsBindingImpl extends DataItemsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  // views
  public final LinearLayout rootLayout;
  private final ImageView tileImage;
  private final TextView tileTitle;

  public long mDirtyFlags = -1L;

  public DataItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, image at 1 and title at 2, matching the casts below.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DataItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tileImage = (ImageView) bindings[1];
    this.tileImage.setTag(null);
    this.tileTitle = (TextView) bindings[2];
    this.tileTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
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
    HomeItems item = mItem;

    if ((dirtyFlags & 3) != 0) {
      // With a null item the id stays 0 and is still passed to setImageResource, so the image is
      // set on every rebind that carries bit 1 or 2.
      int itemResId = 0;
      if (item != null) {
        itemResId = item.getResId();
      }
      this.tileImage.setImageResource(itemResId);
    }

    // Same mask as above. Example: after setItem the flags are 1, and 1 & 3 = 1, so the image and
    // the title are always refreshed together.
    if ((dirtyFlags & 3) != 0) {
      String itemTitle = null;
      if (item != null) {
        itemTitle = item.getTitle();
      }
      TextViewBindingAdapter.setText(this.tileTitle, itemTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setItem(HomeItems item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((HomeItems) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
