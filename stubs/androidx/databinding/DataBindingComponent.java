// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, not served).
package androidx.databinding;

/** Handed through to the bindings; this app's bindings need no binding adapters from it. */
public interface DataBindingComponent {
}
