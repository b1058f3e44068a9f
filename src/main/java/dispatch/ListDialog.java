/*
 * Builds a dialog whose list shows the file names in the app's external files folder. The public
 * constructor inflates the layout binding and hands it to the private one, which passes the
 * binding and position to SelectionHolder before it creates the dialog around the binding's root.
 * The names are read once, at construction.
 */
package dispatch;

import android.app.Activity;
import android.view.LayoutInflater;

import com.fongmi.android.tv.ui.adapter.ListItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.dialog.SelectionHolder;
import bindings.DialogListBinding;
import popups.BaseDialog;

// Dialog listing the files in the app's storage, scrolled to the given position; a click closes it.
public class ListDialog extends SelectionHolder {

    public final ListItemAdapter adapter;
    public final BaseDialog dialog;

    public ListDialog(Activity activity, int position) {
        this(activity, DialogListBinding.inflate(LayoutInflater.from(activity)), position);
    }

    private ListDialog(Activity activity, DialogListBinding binding, int position) {
        super(binding, position, activity);
        this.dialog = new BaseDialog(activity, binding.root);
        // Clicking any item only dismisses the dialog.
        this.adapter = new ListItemAdapter(files(activity), i -> dialog.dismiss());
    }

    private static List<String> files(Activity activity) {
        File dir = activity.getExternalFilesDir(null);
        // getExternalFilesDir can return null when storage is unavailable, and list returns null
        // on an I/O error, and both cases end in an empty list.
        String[] names = dir == null ? null : dir.list();
        List<String> list = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        // sort(null) uses natural String order, which is case-sensitive, so "B.srt" comes before
        // "a.srt".
        list.sort(null);
        return list;
    }
}
