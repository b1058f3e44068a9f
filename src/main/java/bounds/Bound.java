package bounds;

/** A bound value. */
public class Bound {
}
