package androidx.databinding;

/**
 * The component the data-binding compiler writes into every app: it would offer the instance
 * binding adapters, and this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
