package android.databinding;

/**
 * As the data binding compiler generates it; empty because the app declares no instance binding
 * adapters.
 */
public interface DataBindingComponent {
}
