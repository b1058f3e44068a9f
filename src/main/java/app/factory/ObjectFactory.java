package app.factory;

// Product of InstanceSupplier kind 0.
public class ObjectFactory {
}
