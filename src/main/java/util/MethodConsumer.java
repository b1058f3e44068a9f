package util;

import java.lang.reflect.Method;

// Receives a method.
public interface MethodConsumer {
    void accept(Method method);
}
