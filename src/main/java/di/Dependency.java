package di;

/** A dependency of a ServiceComponent. */
public class Dependency {
}
