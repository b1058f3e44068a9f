// Stand-in for androidx.core InputContentInfoCompat: its implementation object.
package androidx.core.view.inputmethod;

public class InputContentInfoCompat {
    public Object impl;

    public InputContentInfoCompat(Object impl) {
        this.impl = impl;
    }
}
