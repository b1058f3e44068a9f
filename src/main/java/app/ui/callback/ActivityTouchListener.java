/*
 * Routes a view's touch events by a kind fixed at construction, with target holding the object
 * that kind expects. Kinds 0 and 1 pass the event to an activity's gesture detector. Kind 2 also
 * hides hold and seek hints on release. Kind 3 only notifies a callback, and any other kind counts
 * taps on release.
 */
package app.ui.callback;

import android.view.MotionEvent;
import android.view.View;

import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import gesture.VideoPlaybackState;
import touch.TapHandler;
import widget.TouchRelay;

public final class ActivityTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ActivityTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event; kind 3 and higher never do, so the view's own
        // handling still runs.
        return switch (kind) {
            case 0 -> ((CastActivity) target).gestureHandler.detector.onTouchEvent(event);
            case 1 -> ((LiveActivity) target).gestureHandler.detector.onTouchEvent(event);
            case 2 -> {
                VideoPlaybackState playbackState = ((VideoActivity) target).playbackState;
                // While playback gestures are disabled, the hints stay as they are and the event
                // is not consumed.
                if (playbackState.enabled) {
                    // The hints are hidden on ACTION_UP before the detector sees that release.
                    if (playbackState.holding && event.getAction() == MotionEvent.ACTION_UP)
                        ((VideoActivity) playbackState.listener).binding.control.holdHint.setVisibility(View.GONE);
                    if (playbackState.seeking && event.getAction() == MotionEvent.ACTION_UP)
                        ((VideoActivity) playbackState.listener).binding.control.seekHint.setVisibility(View.GONE);
                    yield playbackState.detector.onTouchEvent(event);
                }
                yield false;
            }
            case 3 -> {
                ((TouchRelay) target).callback.onTouched();
                yield false;
            }
            default -> {
                TapHandler tapHandler = (TapHandler) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // the flag stays set only when this tap follows the previous one within 300 ms
                    long delta = System.currentTimeMillis() - tapHandler.lastUpTime;
                    // Example: a release 250 ms after the last one keeps doubleTap true for onTap.
                    // A gap of 400 ms, or a negative gap after a clock change, clears it first.
                    if (delta >= 0 && delta <= 300) ; else
                        tapHandler.doubleTap = false;
                    tapHandler.onTap();
                    // The flag is set again after onTap so the next release can count as a second
                    // tap. lastUpTime is stamped after onTap, so time spent inside onTap is not
                    // counted in the gap.
                    tapHandler.doubleTap = true;
                    tapHandler.lastUpTime = System.currentTimeMillis();
                }
                yield false;
            }
        };
    }

}
