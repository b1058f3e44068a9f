package json;

// Writer metadata module; its provider holds the mix-ins.
public class WriterModule {
    public final WriterProvider provider;

    public WriterModule(WriterProvider provider) {
        this.provider = provider;
    }
}
