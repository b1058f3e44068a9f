package app.factory;

import java.util.function.Supplier;

/**
 * Each get call builds a fresh factory chosen by kind.
 */
public final class InstanceSupplier implements Supplier {
    public final int kind;

    public InstanceSupplier(int kind) {
        this.kind = kind;
    }

    // Builds a new factory; any kind other than 0 or 1 yields the flagged collection factory.
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ObjectFactory();
            case 1:
                return new CollectionFactory();
        }
        // Negative or larger kinds also reach here.
        return new CollectionFactory(true);
    }
}
