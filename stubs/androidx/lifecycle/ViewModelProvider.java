// Stand-in for androidx ViewModelProvider: its Factory.
package androidx.lifecycle;

public class ViewModelProvider {

    public interface Factory {

        default ViewModel create(Class modelClass) {
            throw new UnsupportedOperationException("Factory.create(Class) is unsupported.");
        }

        /**
         * Ignores the extras and falls back to create(Class), as the lifecycle Factory does, but
         * takes CreationArgs rather than CreationExtras.
         */
        default ViewModel create(Class modelClass, viewmodel.CreationArgs extras) {
            return create(modelClass);
        }
    }
}
