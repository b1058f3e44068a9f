/*
 * Subclass of TrackAdapter whose items must be Episode objects, because both hooks cast them.
 */
package com.fongmi.android.tv.ui.adapter;

import com.fongmi.android.tv.bean.Episode;

import events.EpisodeListener;

// Episode rows by name; a click goes to the listener.
public final class EpisodeAdapter extends TrackAdapter {

    public final EpisodeListener listener;

    public EpisodeAdapter(EpisodeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getText(int position) {
        return ((Episode) items.get(position)).name;
    }

    @Override
    public void onClick(int position) {
        // This replaces the base click without calling it, so target is left unchanged.
        listener.onItemClick((Episode) items.get(position));
    }
}
