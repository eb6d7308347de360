/*
 * Binds the splash layout, a RelativeLayout root holding one ProgressBar found by id. The public
 * constructor maps the tree into a two-slot array. The private one passes slot 1 to the base type,
 * keeps slot 0 as rootLayout, clears its marker tag, stores the binding on the root and requests a
 * rebind. All accesses to mDirtyFlags here hold the instance lock, so hasPendingBindings() reads a
 * whole long even when another thread calls invalidateAll().
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.databinding.ActivitySplashBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the progressBar id to slot 1. Slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 1);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 must stay above every slot cast below, which are 0 and 1.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The zero tells the base there are no observable fields, which is why onFieldChange() always
    // returns false.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // There is no variable, so this bit only marks the first bind. executeBindings() clears it without
      // touching any view.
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
    // No variable exists, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
