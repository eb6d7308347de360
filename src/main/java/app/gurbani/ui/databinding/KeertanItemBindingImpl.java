/*
 * Binds two variables into a list row: a Gurudwaras value, whose name goes into one TextView, and
 * a status string shown as-is in another. Each variable has its own dirty bit, 0x1 for the
 * gurdwara and 0x2 for the status, while construction and invalidateAll store 0x4 to force both.
 * executeBindings copies and clears the flags under the lock and checks each view against its own
 * mask, so setting one variable does not rewrite the other view. The image and the play and share
 * buttons are mapped by id and passed to the base class unbound.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;

import app.databinding.KeertanItemBinding;

public class KeertanItemBindingImpl extends KeertanItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.playButton, 4);
    sViewsWithIds.put(R.id.shareButton, 5);
  }

  // views
  public final RelativeLayout rootLayout;
  private final TextView name;
  private final TextView status;

  public long mDirtyFlags = -1L;

  public KeertanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private KeertanItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[5]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name = (TextView) bindings[1];
    this.name.setTag(null);
    this.status = (TextView) bindings[2];
    this.status.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      mDirtyFlags = 4L;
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
    Gurudwaras gurdwara = mGurdwara;
    String textStatus = mTextStatus;

    // Mask 5 is bit 0x1 plus 0x4. Example: after only setTextStatus the flags are 2, and 2 & 5 =
    // 0, so the name is skipped.
    if ((dirtyFlags & 5) != 0) {
      String gurdwaraName = null;
      if (gurdwara != null) {
        gurdwaraName = gurdwara.getName();
      }
      TextViewBindingAdapter.setText(this.name, gurdwaraName);
    }

    // Mask 6 is bit 0x2 plus 0x4. With flags of 2, 2 & 6 = 2, so the status is written, including
    // a null status.
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.status, textStatus);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setGurdwara(Gurudwaras gurdwara) {
    this.mGurdwara = gurdwara;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.gurdwara);
    super.requestRebind();
  }

  @Override
  public void setTextStatus(String textStatus) {
    this.mTextStatus = textStatus;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.textStatus);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 falls inside both masks, so this one assignment refreshes both views.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.gurdwara == variableId) {
      setGurdwara((Gurudwaras) variable);
    } else if (BR.textStatus == variableId) {
      setTextStatus((String) variable);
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
