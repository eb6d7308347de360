/*
 * Shows a NewsAndEvents item's name and description in two TextViews held by the base class, with
 * the card, image and description container only located by id. setNewsAndEvents and setVariable
 * set bit 0x1, construction and invalidateAll set 0x2, and any change requests a rebind.
 * executeBindings first reads both strings from the model in one batch. It then writes them
 * together in a second block guarded by the same mask.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;

import app.main.core.databinding.NewsAndEventsItemsBinding;

public class NewsAndEventsItemsBindingImpl extends NewsAndEventsItemsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are found by id. Slots 1 (name) and 2 (description) are not listed, and their
    // tags are cleared below.
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.llDescription, 5);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public NewsAndEventsItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 must stay above the highest slot used, which is 5.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NewsAndEventsItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments must follow the base constructor order: cardView, description, imageView,
    // llDescription, name. A changed view type in the layout fails here with a ClassCastException.
    super(bindingComponent, root, NewsAndEventsItemsBinding.DEFAULT_STATE
        , (CardView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
    );
    // Only the two tag-mapped text views and the root have their tags cleared; the views found by
    // id are not cleared here.
    this.description.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // Example: after construction the flags are 2, and 2 & 3 is nonzero, so the first rebind
      // writes both texts. After a setter call they become 3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy and clear happen together under the lock, so a setter racing this rebind keeps its
      // dirty bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsAndEvents newsAndEvents = mNewsAndEvents;
    // batch variables
    String newsAndEventsDescription = null;
    String newsAndEventsName = null;

    // The read and the write use one mask and one local model reference, so a single pass never
    // writes the two texts from different models.
    if ((dirtyFlags & 3) != 0) {

      // With a null model, both description and name are set to null.
      if (newsAndEvents != null) {
        // read newsAndEvents.description
        newsAndEventsDescription = newsAndEvents.getDescription();
        // read newsAndEvents.name
        newsAndEventsName = newsAndEvents.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.description, newsAndEventsDescription);
      TextViewBindingAdapter.setText(this.name, newsAndEventsName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after any setter or
      // invalidateAll until the next pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setNewsAndEvents(NewsAndEvents newsAndEvents) {
    // The field is assigned before the bit is set. A rebind that sees the bit therefore also sees
    // the new value.
    this.mNewsAndEvents = newsAndEvents;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding about the change; the views update only in the later rebind.
    notifyPropertyChanged(BR.newsAndEvents);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment drops any pending 0x1, which changes nothing because 0x2 alone satisfies
      // every mask check.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the flags unchanged.
    if (BR.newsAndEvents == variableId) {
      setNewsAndEvents((NewsAndEvents) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark anything dirty.
    return false;
  }
}
