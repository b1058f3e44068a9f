/*
 * Shows the names of the regular files in a folder as a list dialog and passes the tapped File to
 * the listener.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;

import widgets.FileSelectListener;

// Lists the files of a folder; the picked one goes to the listener.
public final class SubtitleDialog {

    public final AlertDialog alert;

    public SubtitleDialog(Context context, File dir, FileSelectListener listener) {
        File[] files = dir.listFiles(File::isFile);
        // listFiles returns null when the folder can't be read, and the empty array then gives a
        // dialog with no items.
        File[] list = files == null ? new File[0] : files;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) names[i] = list[i].getName();
        // names was filled from list in the same order, so which, the tapped row, indexes list
        // directly.
        alert = new AlertDialog.Builder(context).setItems(names, (d, which) -> listener.onFileSelected(list[which])).create();
    }
}
