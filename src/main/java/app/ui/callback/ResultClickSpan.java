/*
 * Clickable text span that, when tapped, opens the vod screen for its stored result and passes the
 * video activity's key.
 */
package app.ui.callback;

import android.text.style.ClickableSpan;
import android.view.View;

import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;

public final class ResultClickSpan extends ClickableSpan {

    public final VideoActivity activity;
    public final Result result;

    public ResultClickSpan(VideoActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onClick(View widget) {
        // The key is read at click time, not at construction.
        VodActivity.start(activity, activity.getKey(), result);
    }
}
