/*
 * Binds one notification to a card. setNotification stores the item and sets dirty bit 0x1, and
 * executeBindings later copies its date, subject and contents into three TextViews. The
 * constructor maps the inflated views into a five-slot array and hands cardView and description to
 * the base type. It keeps the other views here, then sets bit 0x2 and requests the first rebind.
 * mDirtyFlags is the state every method shares, and each read or write of it holds the instance
 * lock.
 */
package app.gurbani.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.DALNEREN.GurdwaraBanglaSahib.BR;
import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import app.main.core.databinding.NotificationItemBinding;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only cardView (slot 4) is found by id. Slots 1 to 3 (date, subject, description) have their
    // tags cleared below.
    sViewsWithIds.put(R.id.cardView, 4);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * This field and subject are declared only here, so code holding the base type cannot reach
   * them.
   */
  public final TextView date;

  public final TextView subject;

  /**
   * Starts with every bit set; the constructor replaces this with 2 before the first rebind can
   * run.
   */
  public long mDirtyFlags = -1L;

  public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 must stay above the highest slot used, which is 4.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Description is slot 3 and must follow cardView, matching the base constructor order.
    super(bindingComponent, root, NotificationItemBinding.DEFAULT_STATE
        , (CardView) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.date = (TextView) bindings[1];
    this.date.setTag(null);
    this.subject = (TextView) bindings[2];
    this.subject.setTag(null);
    this.description.setTag(null);
    // Stores this binding on the root view under the dataBinding id, where the data-binding
    // library looks it up again for the same view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty and schedule a rebind
    synchronized (this) {
      // Bit 0x2 marks the first bind, and setNotification adds 0x1. Mask 3 covers both, so the
      // first rebind writes all three texts.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copy and clear happen together under the lock, so a setter during the rebind keeps its
      // bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the three texts come from one notification even if a setter runs
    // during the rebind.
    DalnerenNotification notification = mNotification;
    // batch variables
    String recordDate = null;
    String notificationContents = null;
    String notificationSubject = null;

    // Worked case: after only setNotification the flags are 1, and 1 & 3 = 1, so the getters run.
    // After the constructor they are 2, and 2 & 3 = 2, so they run as well.
    if ((dirtyFlags & 3) != 0) {

      // With a null notification, date, subject and description are all set to null.
      if (notification != null) {
        // read notification.recordDate
        recordDate = notification.getRecordDate();
        // read notification.notificationContents
        notificationContents = notification.getNotificationContents();
        // read notification.notificationSubject
        notificationSubject = notification.getNotificationSubject();
      }
    }
    // batch finished
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.date, recordDate);
      TextViewBindingAdapter.setText(this.subject, notificationSubject);
      TextViewBindingAdapter.setText(this.description, notificationContents);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setNotification(DalnerenNotification notification) {
    // The notification is stored before the bit is set, so a rebind that sees the bit reads it.
    this.mNotification = notification;
    synchronized (this) {
      // OR keeps bit 0x2 while the first bind is still pending, so that bind still covers
      // everything.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.notification);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing; 2 & 3 is nonzero, so the next rebind rewrites all three texts.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.notification, id 7, is handled. Any other id returns false without touching the
    // binding, and a value of another type fails at the cast.
    if (BR.notification == variableId) {
      setNotification((DalnerenNotification) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never marks this binding dirty.
    return false;
  }
}
