package androidx.databinding;

/**
 * No binding adapters take a component here: the interface only names the type the generated
 * bindings and mappers pass around.
 */
public interface DataBindingComponent {
}
