/*
 * Receives whether every asked permission was granted, plus granted and denied lists.
 */
package callbacks;

import java.util.ArrayList;

public interface PermissionCallback {

    void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList);
}
