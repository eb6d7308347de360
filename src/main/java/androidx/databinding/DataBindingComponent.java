package androidx.databinding;

/**
 * The component the databinding compiler writes for the app; the app's layouts use no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
