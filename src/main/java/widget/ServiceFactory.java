/*
 * Holds seven values, each fixed at construction in a public final field, in the same order the
 * constructor takes them.
 */
package widget;

/** The seven inputs of a ServiceComponent. */
public class ServiceFactory {
    public final Object first;
    public final Object source;
    public final Object config;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object session;

    /**
     * Nothing is checked or copied, so any argument may be null and callers share the objects
     * passed in.
     */
    public ServiceFactory(Object first, Object source, Object config, Object second, Object third, Object fourth, Object session) {
        this.first = first;
        this.source = source;
        this.config = config;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.session = session;
    }
}
