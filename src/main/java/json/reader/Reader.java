package json.reader;

// One path step.
public abstract class Reader {
    // Evaluates the step on the link's input (the seed, or the previous step's value).
    public abstract void applyChain(Link link);

    // The first step starts from the sink's parsed value; every step finishes its link.
    public void applyWithContext(JsonObjectSink reader, Link link) {
        if (link.parent == null) link.seed = reader.input;
        applyChain(link);
        link.done = true;
    }
}
