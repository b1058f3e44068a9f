package json.reader;

// Text writer; all writer kinds share JsonWriterImpl's output.
public class JsonReaderBase extends JsonWriterImpl {
    public JsonReaderBase(JsonContext ctx) {
        super(ctx);
    }
}
