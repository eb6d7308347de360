/*
 * Binds a layout holding a WebView and a ProgressBar under a RelativeLayout root. Construction
 * maps the tree into a three-slot array, passes slots 1 and 2 to the base type, keeps slot 0 as
 * rootLayout and schedules one rebind. With no variables, executeBindings() only resets the dirty
 * bit that the constructor and invalidateAll() set.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityLiveVideoGurbaniBinding;

public class ActivityLiveVideoGurbaniBindingImpl extends ActivityLiveVideoGurbaniBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityLiveVideoGurbaniBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 3 covers slots 0 to 2. A view id added to sViewsWithIds with a higher slot would need
    // this count raised.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityLiveVideoGurbaniBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        , (ProgressBar) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key, so it can later be looked up from
    // the view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
