/*
 * Shows the given episodes in a vertical grid inside a plain Dialog over a VideoActivity. Item
 * clicks go through an EventDispatcher of kind 0 bound to this object. The episodes and the grid
 * are kept in an EpisodeGridHolder so that a posted ActionRunnable can reach them after show.
 */
package dispatch;

import android.app.Dialog;

import androidx.leanback.widget.VerticalGridView;

import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.EpisodeAdapter;

import java.util.ArrayList;

import app.ui.dialog.EpisodeGridHolder;
import app.ui.tasks.ActionRunnable;

// Episode chooser over the player; a pick goes to the host screen.
public final class EpisodeDialog {

    public final VideoActivity host;
    public final Dialog dialog;
    public final EpisodeGridHolder holder = new EpisodeGridHolder();

    public EpisodeDialog(VideoActivity host, ArrayList<Episode> episodes) {
        this.host = host;
        VerticalGridView grid = new VerticalGridView(host, null);
        EpisodeAdapter adapter = new EpisodeAdapter(new EventDispatcher(0, this));
        // The adapter gets its own copy of the items, and the holder keeps the caller's list.
        adapter.items.addAll(episodes);
        grid.setAdapter(adapter);
        holder.episodes.value = episodes;
        holder.grid.value = grid;
        dialog = new Dialog(host);
        dialog.setContentView(grid);
    }

    public void show() {
        // The dialog is shown first and the runnable is posted after it, so it runs on a later
        // pass of the main loop while the dialog is already up.
        dialog.show();
        ((VerticalGridView) holder.grid.value).post(new ActionRunnable(8, holder));
    }

    public void close() {
        dialog.dismiss();
    }
}
