/*
 * Shows the date of a GurpurabAndHistoricalDays value in a TextView; the ImageView is mapped by id
 * and handed to the base class. The setter and setVariable store the value, OR bit 0x1 into
 * mDirtyFlags and request a rebind. Construction and invalidateAll store 0x2 instead.
 * executeBindings copies and clears the flags under the lock, then writes the date only if either
 * bit was set, calling getDate only when the value is not null.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays;

public class GurpurabHistoricalDaysItemsBindingImpl extends GurpurabHistoricalDaysItemsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 2);
  }

  // views
  public final RelativeLayout rootLayout;
  private final TextView date;

  public long mDirtyFlags = -1L;

  public GurpurabHistoricalDaysItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private GurpurabHistoricalDaysItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.date = (TextView) bindings[1];
    this.date.setTag(null);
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
    GurpurabAndHistoricalDays gurpurabAndHistoricalDays = mGurpurabAndHistoricalDays;

    // Example: after construction the flags are 2, and 2 & 3 = 2, so the first pass writes the
    // date even if no value was ever set, writing null.
    if ((dirtyFlags & 3) != 0) {
      String gurpurabAndHistoricalDaysDate = null;
      if (gurpurabAndHistoricalDays != null) {
        gurpurabAndHistoricalDaysDate = gurpurabAndHistoricalDays.getDate();
      }
      TextViewBindingAdapter.setText(this.date, gurpurabAndHistoricalDaysDate);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setGurpurabAndHistoricalDays(GurpurabAndHistoricalDays gurpurabAndHistoricalDays) {
    this.mGurpurabAndHistoricalDays = gurpurabAndHistoricalDays;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the variable changed; the view itself only changes
    // in the later rebind.
    notifyPropertyChanged(BR.gurpurabAndHistoricalDays);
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
    if (BR.gurpurabAndHistoricalDays == variableId) {
      setGurpurabAndHistoricalDays((GurpurabAndHistoricalDays) variable);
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
