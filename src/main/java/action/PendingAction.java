/*
 * A single operation with no arguments and no result, run by execute().
 */
package action;

public interface PendingAction {
    void execute();
}
