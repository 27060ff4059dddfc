package androidx.databinding;

/**
 * Generated-style component interface. No binding adapter of the app is an instance method, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
