package json.reader;

// Text writer; all writer kinds share JsonWriterImpl's output.
public class JsonStreamHandler extends JsonWriterImpl {
    public JsonStreamHandler(JsonContext ctx) {
        super(ctx);
    }
}
