package state;

/** Owner of a saved state. */
public class StateOwner {
}
