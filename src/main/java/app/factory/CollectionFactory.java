package app.factory;

// Product of InstanceSupplier kinds other than 0; flagged for kinds other than 1.
public class CollectionFactory {
    public final boolean flagged;

    public CollectionFactory() {
        this(false);
    }

    public CollectionFactory(boolean flagged) {
        this.flagged = flagged;
    }
}
