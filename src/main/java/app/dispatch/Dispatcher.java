package app.dispatch;

import com.fongmi.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.List;

// The episode list of the video screen and the indexes its lists scroll to.
public final class Dispatcher {

    public static final List<Episode> episodes = new ArrayList<>();

    // Index of the activated episode, 0 when none is.
    public static int currentIndex() {
        for (int i = 0; i < episodes.size(); i++) if (episodes.get(i).isActivated()) return i;
        return 0;
    }

    public static int lastIndex() {
        return Math.max(0, episodes.size() - 1);
    }
}
