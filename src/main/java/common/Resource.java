package common;

/** A loaded resource. */
public interface Resource {
    Object get();
}
