/*
 * Marker interface with no members.
 */
package base;

public interface GridOwner {
}
