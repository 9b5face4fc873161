// Stands in for android.databinding.DataBindingComponent (data binding library): used as a type only.
package android.databinding;

public interface DataBindingComponent {
}
