package app.ui.imageloading;

import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Every element compared must be a DalnerenNotification, or the cast throws.
 */
public final class DateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((DalnerenNotification) first).getRecordDate(), ((DalnerenNotification) second).getRecordDate());
    }
}
