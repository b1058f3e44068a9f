package app.ui.tasks;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import app.ui.dialog.EpisodeGridHolder;

// Delayed task of the episode grid: kind 1 hands the selected position to the holder and focuses it.
public final class EventDispatcher implements Runnable {

    public final int position;
    public final int kind;
    public final EpisodeGridHolder holder;

    public EventDispatcher(int position, int kind, EpisodeGridHolder holder) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                holder.position = position;
                View child = ((VerticalGridView) holder.grid.value).getChildAt(position);
                if (child != null) child.requestFocus();
                break;
            }
        }
    }
}
