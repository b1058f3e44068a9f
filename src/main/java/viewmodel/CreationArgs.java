package viewmodel;

/** Extra arguments handed to a view-model factory. */
public abstract class CreationArgs {
}
