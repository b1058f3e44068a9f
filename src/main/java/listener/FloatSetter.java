package listener;

// Receives a float value.
public interface FloatSetter {
    void setValue(float value);
}
