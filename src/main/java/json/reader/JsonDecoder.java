package json.reader;

// Wrapping writer over another writer's context.
public class JsonDecoder extends JsonWriterImpl {
    public JsonDecoder(JsonWriterImpl inner) {
        super(inner.context);
    }
}
