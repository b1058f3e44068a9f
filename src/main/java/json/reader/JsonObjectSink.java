package json.reader;

// Default text writer; as a reader it holds an already parsed value (see JsonStringReader.fromValue).
public class JsonObjectSink extends JsonWriterImpl {
    public Object input;

    public JsonObjectSink(JsonContext ctx) {
        super(ctx);
    }
}
