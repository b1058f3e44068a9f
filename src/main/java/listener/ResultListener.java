/*
 * Marker interface that adds nothing to the permission callback it extends.
 */
package listener;

import callbacks.PermissionCallback;

public interface ResultListener extends PermissionCallback {
}
