// Stand-in for androidx.core WindowInsetsCompat: the insets passed along with a running insets animation.
package androidx.core.view;

public class WindowInsetsCompat {
}
