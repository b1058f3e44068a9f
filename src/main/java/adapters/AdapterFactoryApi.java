package adapters;

import java.lang.reflect.Type;

import registry.ProviderRegistry;
import serialization.SerializeContext;
import serialization.TypeAdapter;

// Module hook: gives an adapter for a type, or null when it does not handle it.
public interface AdapterFactoryApi {
    void register(SerializeContext ctx);

    TypeAdapter createAdapter(SerializeContext ctx, Type type);

    ProviderRegistry getRegistry();
}
