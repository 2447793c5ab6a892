package android.databinding;

/**
 * The app binds with no binding adapters of its own, so the component declares none.
 */
public interface DataBindingComponent {
}
