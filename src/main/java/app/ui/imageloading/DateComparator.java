package app.ui.imageloading;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import java.util.Comparator;

/**
 * Every element compared must be a DalnerenNotification, or the cast throws.
 */
public final class DateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return j.c.a.c.c.j.a.E(((DalnerenNotification) t).getRecordDate(), ((DalnerenNotification) t2).getRecordDate());
    }
}
