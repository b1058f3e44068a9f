package app.factory;

import serialization.TypeAdapter;

// Adapter handed out for RawTypeToken.
public class ValueAdapter implements TypeAdapter {
}
