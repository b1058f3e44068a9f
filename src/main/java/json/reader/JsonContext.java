package json.reader;

import json.WriterProvider;

// Writer context: the provider that picks a writer per class, and the feature bits.
public class JsonContext {
    public final WriterProvider provider;
    public long features;

    public JsonContext(WriterProvider provider) {
        this.provider = provider;
    }
}
