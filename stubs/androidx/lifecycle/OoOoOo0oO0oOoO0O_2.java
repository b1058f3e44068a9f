// Stand-in for androidx ViewModelProvider.Factory.
package androidx.lifecycle;

public interface OoOoOo0oO0oOoO0O_2 {

    default ViewModel oOoOoOoOoOoOoO0o(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(Class) is unsupported.");
    }

    default ViewModel oOoOoOo0O0O0oO0o(Class modelClass, viewmodel.CreationArgs extras) {
        return oOoOoOoOoOoOoO0o(modelClass);
    }
}
