package viewmodel;

/** A view model with no state. */
public class BasicViewModel extends androidx.lifecycle.OoOo0OoOo0oO0O0O_2 {
}
