/*
 * Hands out an adapter for exactly one type: a new ValueAdapter for RawTypeToken and null for
 * every other type; registration does nothing and no provider registry is returned.
 */
package app.factory;

import java.lang.reflect.Type;

import adapters.AdapterFactoryApi;

import registry.ProviderRegistry;

import serialization.SerializeContext;
import serialization.TypeAdapter;

public final class AdapterFactory implements AdapterFactoryApi {
    @Override
    public final void register(SerializeContext ctx) {
    }

    @Override
    public final TypeAdapter createAdapter(SerializeContext ctx, Type type) {
        // Identity comparison, so subclasses or parameterized Type objects never match here.
        if(type == RawTypeToken.class) {
            return new ValueAdapter();
        }
        return null;
    }

    @Override
    public final ProviderRegistry getRegistry() {
        return null;
    }
}
