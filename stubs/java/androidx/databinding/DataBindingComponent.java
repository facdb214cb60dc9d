/*
 * Stand-in for the data binding runtime (androidx.databinding, not served by any registry here):
 * the component handed to bindings. The app's bindings use no binding adapters that need one.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
