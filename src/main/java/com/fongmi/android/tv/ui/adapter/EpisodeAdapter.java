package com.fongmi.android.tv.ui.adapter;

import com.fongmi.android.tv.bean.Episode;

import events.EpisodeListener;

// Episode rows; a click goes to the listener.
public final class EpisodeAdapter extends TrackAdapter {

    public final EpisodeListener listener;

    public EpisodeAdapter(EpisodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(int position) {
        listener.onItemClick((Episode) items.get(position));
    }
}
