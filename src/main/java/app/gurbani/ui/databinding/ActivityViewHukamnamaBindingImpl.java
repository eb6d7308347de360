/*
 * Binds the ViewHukamnama layout, a RelativeLayout root holding a WebView and a ProgressBar found
 * by id. The public constructor maps the tree into a three-slot array. The private one casts slots
 * 2 and 1 for the base type, keeps slot 0 as rootLayout, tags the root and schedules a rebind.
 * With no variables, executeBindings() only clears mDirtyFlags, so the WebView and ProgressBar
 * keep whatever state is set on them elsewhere. invalidateAll() sets the flag again and requests
 * another such pass.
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

import app.databinding.ActivityViewHukamnamaBinding;

public class ActivityViewHukamnamaBindingImpl extends ActivityViewHukamnamaBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
    // WebView is slot 1 and ProgressBar is slot 2. Slot 0 is the root layout.
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityViewHukamnamaBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 must stay above the highest slot used, which is 2.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityViewHukamnamaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order is progressBar then webView, the reverse of the slot numbers, so indices 2 and 1
    // appear in that order.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[2]
        , (WebView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the marker tag the lookup used, leaving the root's plain tag unset.
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key, so it can be looked up later from
    // the view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // There is no variable, so bit 0x1 only marks the first bind. executeBindings() clears it.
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
    // No variable exists, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
