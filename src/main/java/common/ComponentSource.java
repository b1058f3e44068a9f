package common;

/** Input of a PairComponent. */
public class ComponentSource {
}
