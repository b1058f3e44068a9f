/*
 * Carries a target, a payload and an integer kind in one object, so one class can fill several
 * callback roles. Each entry point casts target and payload to the types its branch expects and
 * passes them to a static helper in DefaultTrackSelector or DefaultAnalyticsCollector, or to
 * SettingActivity. Only the method that matches the role an instance was built for works: a kind
 * or target of the wrong type ends in a ClassCastException. All three fields are final and set
 * once in the constructor.
 */
package app.event;

import listener.ResultListener;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.SettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.AnalyticsCallback;
import setting.SettingCallback;
import task.FileTask;

/**
 * One instance serves as a listener-set event, an iteration-finished event, a track-info factory
 * and a result listener.
 */
public final class EventAdapter implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, AnalyticsCallback, ResultListener {
    public final Object payload;
    /**
     * Picks the branch in create, invoke(Object) and onResult, while invoke(Object, FlagSet) never
     * reads it.
     */
    public final int kind;
    public final Object target;

    /**
     * The argument order is target, payload, kind, which differs from the order the fields are
     * declared in.
     */
    public EventAdapter(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] support) {
        // Kind 12 reads payload as an int[] and target as selector Parameters and builds video
        // track infos. Every other kind reads payload as a String and builds text track infos, so
        // kind 0 gives text infos.
        return switch (kind) {
            case 12 -> DefaultTrackSelector.videoTrackInfos((DefaultTrackSelector.Parameters) target, (int[]) payload, rendererIndex, trackGroup, support);
            default -> DefaultTrackSelector.textTrackInfos((DefaultTrackSelector.Parameters) target, (String) payload, rendererIndex, trackGroup, support);
        };
    }

    /**
     * In this role payload must be the Player and target the DefaultAnalyticsCollector, with the
     * listener that ListenerSet passes in as obj.
     */
    @Override
    public void invoke(Object obj, FlagSet eventFlags) {
        // player invoking listener
        Player player = (Player) payload;
        AnalyticsListener listener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.notifyEvents((DefaultAnalyticsCollector) target, player, listener, eventFlags);
    }

    /**
     * Every case casts target to an EventTime, and only the payload type changes from case to
     * case.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 1:// on PlayBack Change
                DefaultAnalyticsCollector.notifyPlaybackParametersChanged((AnalyticsListener.EventTime) target, (PlaybackParameters) payload, (AnalyticsListener) listener);
                break;
            case 2:// on Commands Change
                DefaultAnalyticsCollector.notifyAvailableCommandsChanged((AnalyticsListener.EventTime) target, (Player.Commands) payload, (AnalyticsListener) listener);
                break;
            case 4:// on AudioAttributes
                DefaultAnalyticsCollector.notifyAudioAttributesChanged((AnalyticsListener.EventTime) target, (AudioAttributes) payload, (AnalyticsListener) listener);
                break;
            case 5:// on Metadata
                DefaultAnalyticsCollector.notifyMetadata((AnalyticsListener.EventTime) target, (Metadata) payload, (AnalyticsListener) listener);
                break;
            case 6:// on Tracks
                DefaultAnalyticsCollector.notifyTracksChanged((AnalyticsListener.EventTime) target, (Tracks) payload, (AnalyticsListener) listener);
                break;
            case 7:// on Cues
                DefaultAnalyticsCollector.notifyCues((AnalyticsListener.EventTime) target, (List) payload, (AnalyticsListener) listener);
                break;
            case 8://on DeviceInfo
                DefaultAnalyticsCollector.notifyDeviceInfoChanged((AnalyticsListener.EventTime) target, (DeviceInfo) payload, (AnalyticsListener) listener);
                break;
            case 9://on VideoSize
                DefaultAnalyticsCollector.notifyVideoSizeChanged((AnalyticsListener.EventTime) target, (VideoSize) payload, (AnalyticsListener) listener);
                break;
            // Cases 7 and 10 both call notifyCues, but a List payload and a CueGroup payload
            // select different overloads.
            case 10://on Cues Change
                DefaultAnalyticsCollector.notifyCues((AnalyticsListener.EventTime) target, (CueGroup) payload, (AnalyticsListener) listener);
                break;
            // Any kind not listed above, for example 3, ends up here, so its payload must be
            // TrackSelectionParameters.
            default://on Player TrackSelectionParams
                DefaultAnalyticsCollector.notifyTrackSelectionParametersChanged((AnalyticsListener.EventTime) target, (TrackSelectionParameters) payload, (AnalyticsListener) listener);
                break;
        }
    }

    @Override
    public void onResult(boolean cache, ArrayList danmaku1, ArrayList danmaku2) {
        // Both danmaku lists are ignored, and the cache flag is read only in the default branch.
        switch (kind) {
            // Kind 14 applies the Config payload to the activity directly and does not use cache.
            case 14:
                ((SettingActivity) target).setConfig((Config) payload);
                break;
            default:
                SettingActivity activity = (SettingActivity) target;
                SettingCallback callback = new SettingCallback(activity, cache);
                // Passes the file and a callback built from the activity and cache flag to
                // App.execute, so the outcome returns through SettingCallback.
                App.execute(new FileTask((File) payload, callback));
                break;
        }
    }
}
