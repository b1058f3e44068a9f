/*
 * Callback that receives a selected File.
 */
package widgets;

import java.io.File;

public interface FileSelectListener {
    void onFileSelected(File file);
}
