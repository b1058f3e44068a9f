package app.factory;

// Marker type that AdapterFactory handles.
public class RawTypeToken {
}
