/*
 * Binds the Sangraand layout, whose one variable, a Sangraand model, fills dateText.
 * setSangraand() stores the model, sets dirty bit 0x1, notifies BR.sangraand and requests a
 * rebind. The constructor and invalidateAll() set bit 0x2 instead. On the rebind,
 * executeBindings() reads the model's date and writes it to dateText whenever either bit is set.
 * The root, dateText, progressBar and imageButton come from a four-slot array and are handed to
 * the base type, which holds them.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Sangraand;

import app.databinding.ActivitySangraandBinding;

public class ActivitySangraandBindingImpl extends ActivitySangraandBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slots must match the indices cast in the constructor. Slots 0 and 1 (root and
    // dateText) are not listed, and their tags are cleared below.
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.imageButton, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivitySangraandBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 must stay above the highest slot used, which is 3.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivitySangraandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base takes imageButton, progressBar, rootLayout and dateText in that order, so the slot
    // indices run 3, 2, 0, 1 here.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (ProgressBar) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
    );
    this.rootLayout.setTag(null);
    this.dateText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // Bit 0x2 marks the first bind, and setSangraand adds 0x1. The mask 3 in executeBindings() covers both, so
      // dateText is written even if no model was ever set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock. A setter call during the rebind then sets its
    // bit again instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Sangraand sangraand = mSangraand;
    // batch variables
    String date = null;

    // Example: after only setSangraand(m), dirtyFlags is 0x1, and 0x1 & 3 is nonzero, so
    // m.getDate() is written to dateText.
    if ((dirtyFlags & 3) != 0) {

      // A null model leaves date null, and null is written to dateText.
      if (sangraand != null) {
        // read sangraand.date
        date = sangraand.getDate();
      }
    }
    // batch finished
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.dateText, date);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setSangraand(Sangraand sangraand) {
    // The model is stored before the flag is set, so the rebind requested below reads the new
    // model.
    this.mSangraand = sangraand;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets listeners on this binding hear of the sangraand change.
    // requestRebind() then schedules executeBindings().
    notifyPropertyChanged(BR.sangraand);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to 0x2 alone, dropping any pending 0x1. This loses nothing, because mask 3 treats
      // both bits alike.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the model untouched. A variable of the wrong type
    // makes the cast throw ClassCastException.
    if (BR.sangraand == variableId) {
      setSangraand((Sangraand) variable);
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
