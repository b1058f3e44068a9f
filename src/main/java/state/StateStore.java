package state;

/** Holds saved state. */
public class StateStore {
}
