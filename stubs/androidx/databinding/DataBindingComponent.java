// Stands in for the androidx.databinding.DataBindingComponent interface that the Android data-binding
// compiler generates for each app (no build here runs that compiler). The app's binding adapters are
// all static, so the generated interface declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
