// Stand-in for media3 util Consumer.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
