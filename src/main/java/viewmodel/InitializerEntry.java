package viewmodel;

import kotlin.jvm.functions.Function1;

/** A view-model class and the function that builds it from creation arguments. */
public class InitializerEntry {
    public final Class clazz;
    public final Function1<CreationArgs, Object> factory;

    public InitializerEntry(Class clazz, Function1<CreationArgs, Object> factory) {
        this.clazz = clazz;
        this.factory = factory;
    }
}
