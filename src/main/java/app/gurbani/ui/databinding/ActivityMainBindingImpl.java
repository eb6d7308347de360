/*
 * Binds the main screen: a LinearLayout root holding an ImageView, a TextView and a RecyclerView
 * found by id. The constructor maps the tree into a four-slot array and casts slots 1 to 3 in the
 * order the base constructor takes them. It then tags the root and schedules a rebind. Since there
 * are no variables, rebinding just clears mDirtyFlags, and the views keep whatever values are set
 * on them elsewhere.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityMainBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topImageView, 1);
    sViewsWithIds.put(R.id.belowTitleTextView, 2);
    sViewsWithIds.put(R.id.mainItemsRecyclerView, 3);
  }

  // views
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 must exceed the highest slot, 3, or the casts below would index past the array.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      // A nonzero flag keeps this true between invalidateAll() and the next executeBindings().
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
