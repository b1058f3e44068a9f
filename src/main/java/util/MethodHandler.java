package util;

import java.lang.reflect.Method;

// Receives a method.
public interface MethodHandler {
    void accept(Method method);
}
