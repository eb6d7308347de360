/*
 * Binds a Gurudwaras item to a row layout, writing only the item's name into titleTextView. The
 * image, status text and audio button are mapped by id and handed to the base class without being
 * bound. Setting the item through setItem or setVariable ORs bit 0x1 into mDirtyFlags, while
 * construction and invalidateAll store 0x2. executeBindings reads and clears the flags under the
 * instance lock before it touches any view. Every change ends in requestRebind, so the text is
 * written on the next scheduled pass rather than inside the setter.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

import app.main.ui.databinding.AudioItemsBinding;

public class AudioItemsBindingImpl extends AudioItemsBinding {

  /**
   * Maps view ids to slots in the array that mapBindings fills. The root in slot 0 and the title
   * in slot 1 are not listed here; they are found through their layout tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.tvStatus, 3);
    sViewsWithIds.put(R.id.btnAudio, 4);
  }


  public long mDirtyFlags = -1L;

  public AudioItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 is one more than the highest slot used below, which is 4.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AudioItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (ImageButton) bindings[4]
    );
    this.itemLayout.setTag(null);
    this.titleTextView.setTag(null);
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
    Gurudwaras item = mItem;

    // Mask 3 covers both bits, so a newly set item (1) or a full invalidate (2) rewrites the
    // title. A null item writes null.
    if ((dirtyFlags & 3) != 0) {
      String itemName = null;
      if (item != null) {
        itemName = item.getName();
      }
      TextViewBindingAdapter.setText(this.titleTextView, itemName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setItem(Gurudwaras item) {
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
      setItem((Gurudwaras) variable);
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
