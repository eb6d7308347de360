/*
 * Concrete binding for the gurpurab and historical days layout, which has no bound variable. The
 * constructor maps the root layout and the list by slot, passes the list to the base, registers
 * this binding on the root view and schedules a first rebind. That rebind only clears mDirtyFlags,
 * so the binding never writes to its views.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.databinding.ActivityGurpurabHistororicalDaysBinding;

public class ActivityGurpurabHistororicalDaysBindingImpl extends ActivityGurpurabHistororicalDaysBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the rv id to slot 1. Slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * This is overwritten with 1 in the constructor, so no rebind ever sees the start value -1.
   */
  public long mDirtyFlags = -1L;

  public ActivityGurpurabHistororicalDaysBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 must stay above every slot cast below, which are 0 and 1.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityGurpurabHistororicalDaysBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
    );
    // Slot 0 is the layout root; if the layout's root view has a different type, this cast throws
    // ClassCastException.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // There is no variable, so bit 0x1 only marks the first bind. executeBindings() clears it, and hasPendingBindings() then
      // returns false.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this binding has no variable to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
