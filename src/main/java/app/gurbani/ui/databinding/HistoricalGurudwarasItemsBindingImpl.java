/*
 * Writes a Gurudwaras entry's name and description into the two TextViews held by the base class;
 * the image button, card and image are only located by id. setGurudwaras and setVariable store the
 * entry and OR 0x1 into mDirtyFlags. Construction and invalidateAll store 0x2, and each path
 * requests a rebind. executeBindings takes and clears the flags under the lock, then rewrites both
 * texts whenever either bit is set, using null for a missing entry.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

public class HistoricalGurudwarasItemsBindingImpl extends HistoricalGurudwarasItemsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 come from these ids. Slots 1 (name) and 2 (description) come from layout tags,
    // which is why only their tags are cleared later.
    sViewsWithIds.put(R.id.imageButton, 5);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.imageView, 4);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public HistoricalGurudwarasItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HistoricalGurudwarasItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order: imageButton, cardView, imageView, name,
    // description. A view of another type in the layout would fail these casts.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[5]
        , (CardView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.description.setTag(null);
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
    Gurudwaras gurudwaras = mGurudwaras;

    // Example: after setGurudwaras on a bound card the flags are 1, and 1 & 3 = 1, so the name
    // here and the description in the next block are both rewritten.
    if ((dirtyFlags & 3) != 0) {
      String gurudwarasName = null;
      if (gurudwaras != null) {
        gurudwarasName = gurudwaras.getName();
      }
      TextViewBindingAdapter.setText(this.name, gurudwarasName);
    }

    if ((dirtyFlags & 3) != 0) {
      String gurudwarasDescription = null;
      if (gurudwaras != null) {
        gurudwarasDescription = gurudwaras.getDescription();
      }
      TextViewBindingAdapter.setText(this.description, gurudwarasDescription);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setGurudwaras(Gurudwaras gurudwaras) {
    this.mGurudwaras = gurudwaras;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.gurudwaras);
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
    if (BR.gurudwaras == variableId) {
      setGurudwaras((Gurudwaras) variable);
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
