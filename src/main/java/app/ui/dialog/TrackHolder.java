/*
 * Pairs a track adapter fixed at construction with a list reference filled in later.
 */
package app.ui.dialog;

import app.common.ObjectRef;

import com.fongmi.android.tv.ui.adapter.TrackAdapter;

public final class TrackHolder {

    public final ObjectRef list = new ObjectRef();
    public final TrackAdapter tracks;

    public TrackHolder(TrackAdapter tracks) {
        this.tracks = tracks;
    }
}
