package viewmodel;

/** A view model with no state. */
public class BasicViewModel extends androidx.lifecycle.ViewModel {
}
