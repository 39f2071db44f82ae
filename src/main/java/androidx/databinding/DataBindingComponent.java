// Stand-in for the DataBindingComponent interface a Gradle data-binding build would generate (empty: the app has no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
