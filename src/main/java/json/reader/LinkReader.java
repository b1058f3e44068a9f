package json.reader;

import java.util.Map;

// Name step: the named entry of a map.
public class LinkReader extends Reader {
    public final String name;

    public LinkReader(String name) {
        this.name = name;
    }

    @Override
    public void applyChain(Link link) {
        Object in = link.input();
        link.value = in instanceof Map ? ((Map) in).get(name) : null;
    }
}
