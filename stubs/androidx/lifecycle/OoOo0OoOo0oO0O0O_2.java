// Stand-in for androidx.lifecycle ViewModel (scrambled name).
package androidx.lifecycle;

public abstract class OoOo0OoOo0oO0O0O_2 {
}
