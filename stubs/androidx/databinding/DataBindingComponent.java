// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates into every app that DataBinderMapper's signatures name. It carries a getter per
// binding-adapter class with instance methods; this app has none, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
