package app.ui.imageloading;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Every element compared must be a DalnerenNotification, or the cast throws.
 */
public final class DateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((DalnerenNotification) t).getRecordDate(), ((DalnerenNotification) t2).getRecordDate());
    }
}
