package json;

import java.lang.reflect.Type;

import json.reader.JsonWriterImpl;

// Writes one value to a JSON writer.
public interface ValueWriter {
    void write(JsonWriterImpl writer, Object value, Object fieldName, Type fieldType, long features);
}
