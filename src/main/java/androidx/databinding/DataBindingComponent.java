package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface for each app; no
 * binding adapter here is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
