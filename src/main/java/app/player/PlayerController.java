// Stand-in for the media engine: position, duration, subtitle and time text kept as plain state.
package app.player;

import android.text.format.DateUtils;

import com.fongmi.android.tv.bean.Sub;

public class PlayerController {

    public long duration;
    public String time = "";
    private long position;
    private Sub sub;

    // Positions outside 0..duration are clamped (no upper bound while the duration is unknown).
    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    }

    public long getPosition() {
        return position;
    }

    public void updateTime() {
        time = DateUtils.formatElapsedTime(position / 1000) + " / " + DateUtils.formatElapsedTime(duration / 1000);
    }

    public void setSub(Sub sub) {
        this.sub = sub;
    }

    public Sub getSub() {
        return sub;
    }
}
