package json.reader;

import java.util.List;

// Index step: an element of a list, negative indexes count from the end.
public class ValueReader extends Reader {
    public final int index;

    public ValueReader(int index) {
        this.index = index;
    }

    @Override
    public void applyChain(Link link) {
        Object in = link.input();
        link.value = null;
        if (in instanceof List) {
            List list = (List) in;
            int i = index < 0 ? list.size() + index : index;
            if (i >= 0 && i < list.size()) link.value = list.get(i);
        }
    }
}
