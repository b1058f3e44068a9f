// Stand-in for androidx ViewModelProvider.Factory (scrambled).
package androidx.lifecycle;

public interface oOoO0oO0oO0O0o0o_2 {

    OoOo0OoOo0oO0O0O_2 oOoOoOoOoOoOoO0o(Class<?> modelClass);

    OoOo0OoOo0oO0O0O_2 oOoOoOo0O0O0oO0o(Class<?> modelClass, extras.ViewModelExtras extras);
}
