/*
 * Receives the episode a user clicked, one call per click.
 */
package events;

import com.fongmi.android.tv.bean.Episode;

public interface EpisodeListener {
    void onItemClick(Episode episode);
}
