/*
 * Runs one of many small UI and lifecycle actions from a single Runnable. The integer kind picks a
 * branch in run, and payload is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException when run executes. Most branches scroll a list or grid to a computed index,
 * restore a spinner, or seek a player by an offset and restart its timers. Others tick a clock,
 * recreate an activity, show a floating dialog, load emoji font metadata, or send process pause
 * and stop events. Instances keep no state beyond kind and payload; they read and write fields on
 * the payload and on static holders such as VideoPlaybackState and RecreateHelper.
 */
package app.ui.tasks;

import app.player.ui.ControllerBinding;
import app.check.ArgChecker;
import app.common.PairHolder;
import app.compat.ActivityCallbacks;
import app.compat.RecreateHelper;
import app.controller.ControllerHolder;
import app.databinding.EpisodeAdapterHolder;
import app.databinding.TrackAdapterHolder;
import app.dispatch.Dispatcher;
import app.io.FontFile;
import app.locale.AppLocale;
import app.metadata.MetadataReader;
import app.locale.AppCallbacks;
import app.player.PlayerController;
import app.runnable.PostTask;
import app.state.SelectionState;
import app.state.VideoPlaybackState;
import app.typeface.FontBuilder;
import app.ui.dialog.EpisodeGridHolder;
import app.ui.dialog.SelectionHolder;
import app.ui.dialog.TrackHolder;
import app.ui.floating.FloatingDialog;
import app.ui.holder.CastHolder;
import app.ui.holder.FloatingBox;
import app.ui.holder.VideoHolder;
import app.ui.holder.ViewHolderBox;
import app.ui.list.ListHolder;
import app.ui.selector.SpinnerHolder;
import app.ui.selector.SpinnerOwner;
import app.ui.wrapper.ViewWrapper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.provider.FontsContract;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.CastActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.github.catvod.utils.Prefers;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

// Runs one of several small actions, chosen by kind, on the given payload.
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value falls to
     * the default process-lifecycle branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, for example a
     * String for kind 1 and a Runnable for kind 24.
     */
    public final Object payload;

    public ActionRunnable(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Executes only the branch for kind; nothing checks that payload matches kind before the cast.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Clock tick: the shared Date is set to the current time once, then formatted
                // separately for each non-null view.
                final ClockRunner runner = (ClockRunner) this.payload;
                final TimeHolder holder = runner.holder;
                final Date date = holder.date;

                // Any exception from the callback, the formatter or setText ends this tick
                // silently, and views after the failing one keep their old text.
                try {
                    // Updating the date first means onTick and every view in this tick see the
                    // same instant.
                    date.setTime(System.currentTimeMillis());

                    final ClockCallback callback = holder.clock;
                    if (callback != null) {
                        callback.onTick();
                    }

                    final Iterator<TextView> iterator = holder.views.iterator();
                    while (iterator.hasNext()) {
                        final TextView view = iterator.next();
                        if (view != null) {
                            // Formatting happens inside the loop, so with three non-null views the
                            // formatter runs three times on the same date.
                            final String formatted = holder.formatter.format(date);
                            view.setText(formatted);
                        }
                    }
                } catch (final Exception ignored) {
                }
                break;
            }

            case 1:
                // Formats the remove_ads_num string with the payload string as its argument and
                // shows it as a toast.
                AppCallbacks.showToast(ResourceText.formatString(R.string.remove_ads_num, (String) this.payload));
                break;

            case 2: {
                final SpinnerHolder sh = (SpinnerHolder) this.payload;
                // The holder carries both the spinner and the position to restore.
                sh.spinner.setSelection(sh.position);
                break;
            }

            // Resets the owner's spinner to its first entry.
            case 3:
                ((SpinnerOwner) this.payload).holder.spinner.setSelection(0);
                break;

            case 4: {
                // Kinds 4 and 6 do the same thing: scroll the episode list to the top, reaching
                // the holder through the session's impl field.
                final EpisodeAdapterHolder eh =
                        (EpisodeAdapterHolder) ((android.support.v4.media.session.MediaSessionCompat) this.payload).impl;
                eh.recycler.scrollTo(0);
                break;
            }

            case 5: {
                // Scrolls the episode list to the position stored with the selection.
                final SelectionHolder sh = (SelectionHolder) this.payload;
                ((EpisodeAdapterHolder) sh.binding).recycler.scrollTo(sh.position);
                break;
            }

            case 6: {
                final EpisodeAdapterHolder eh =
                        (EpisodeAdapterHolder) ((android.support.v4.media.session.MediaSessionCompat) this.payload).impl;
                eh.recycler.scrollTo(0);
                break;
            }

            case 7: {
                // The target index comes from the TrackAdapter in second and is applied to the
                // recycler held in first.
                final PairHolder eh = (PairHolder) this.payload;
                final TrackAdapter ad = (TrackAdapter) eh.second;
                ((TrackAdapterHolder) eh.first).recycler.scrollTo(ad.target);
                break;
            }

            case 8: {
                final EpisodeGridHolder egh = (EpisodeGridHolder) this.payload;
                // Starts at 0, so when the list is empty or no episode is activated the grid
                // selects the first position.
                int match = 0;

                int i = 0;
                // Stops at the first activated episode; with episodes [off, on, on], match becomes
                // 1.
                while (i < ((ArrayList) egh.episodes.value).size()) {
                    if (((Episode) ((ArrayList) egh.episodes.value).get(i)).isActivated()) {
                        match = i;
                        break;
                    }
                    ++i;
                }

                final VerticalGridView grid = (VerticalGridView) egh.grid.value;
                grid.setSelectedPosition(match);
                final int position = match;
                // After selecting immediately, posts an EventDispatcher carrying the same
                // position, the number 1 and the holder on the grid 300 ms later.
                grid.postDelayed(new EventDispatcher(position, 1, egh), 300L);
                break;
            }

            // Scrolls to the index reported by Dispatcher.currentIndex.
            case 9:
                ((EpisodeAdapterHolder) ((PairHolder) this.payload).first).recycler.scrollTo(Dispatcher.currentIndex());
                break;

            // If the current item is not in the queue, indexOf returns -1 and that value is passed
            // to scrollTo unchanged.
            case 10:
                ((TrackAdapterHolder) ((PairHolder) this.payload).first).recycler.scrollTo(
                        VideoPlaybackState.instance.queue().indexOf(VideoPlaybackState.instance.current())
                );
                break;

            // Same as kinds 4 and 6, but the holder comes from PairHolder.first.
            case 11: {
                final PairHolder ta = (PairHolder) this.payload;
                ((EpisodeAdapterHolder) ta.first).recycler.scrollTo(0);
                break;
            }

            // Scrolls to the index reported by Dispatcher.lastIndex.
            case 12:
                ((EpisodeAdapterHolder) ((PairHolder) this.payload).first).recycler
                        .scrollTo(Dispatcher.lastIndex());
                break;

            case 13: {
                final SelectionHolder sh = (SelectionHolder) this.payload;
                final CustomRecyclerView recycler = ((ControllerBinding) sh.parent).list;
                // Uses the secondary selection state; as in kind 10, a current item missing from
                // items yields -1.
                final SelectionState state = VideoPlaybackState.secondary;
                recycler.scrollTo(
                        state.items().indexOf(state.current())
                );
                break;
            }

            case 14: {
                final TrackHolder th = (TrackHolder) this.payload;
                final CustomRecyclerView recycler = (CustomRecyclerView) th.list.value;
                // Defaults to 0 as in kind 8: the first selected track, or 0 when none is
                // selected.
                int match = 0;

                int i = 0;
                for (final List tracks = th.tracks.items; i < tracks.size(); ++i) {
                    if (((Track) tracks.get(i)).isSelected()) {
                        match = i;
                        break;
                    }
                }

                recycler.scrollTo(match);
                break;
            }

            case 15: {
                final Activity activity = (Activity) this.payload;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    break;
                }

                final int sdk = Build.VERSION.SDK_INT;
                // API 28 and above go straight to the platform recreate.
                if (sdk >= Build.VERSION_CODES.P) {
                    final Class<?> threadClass = RecreateHelper.threadClass;
                    activity.recreate();
                    break;
                }

                // On API 26/27 the relaunch goes through the reflected thread method
                boolean legacyRecreate = true;
                // legacyRecreate stays true only on API 26 and 27.
                if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) {
                    legacyRecreate = false;
                }

                final Method relaunchMethod = RecreateHelper.relaunchMethod;
                // Only API 26 or 27 without a reflected relaunch method takes the plain recreate
                // here; other levels below 28 continue.
                final boolean canTryLegacy =
                        !legacyRecreate || relaunchMethod != null;
                if (!canTryLegacy) {
                    activity.recreate();
                    break;
                }

                // Without either hook the reflective path is not attempted.
                if (RecreateHelper.primaryHook == null && RecreateHelper.secondaryHook == null) {
                    activity.recreate();
                    break;
                }

                try {
                    // Token and thread are read reflectively from the activity; a null for either
                    // falls back to recreate.
                    final Object token = RecreateHelper.tokenField.get(activity);
                    if (token == null) {
                        activity.recreate();
                        break;
                    }

                    final Object thread = RecreateHelper.threadField.get(activity);
                    if (thread == null) {
                        activity.recreate();
                        break;
                    }

                    final Application app = activity.getApplication();
                    // Callbacks are registered on the application before the relaunch, and a
                    // PostTask with code 2 is queued on the helper's handler ahead of it.
                    final ActivityCallbacks callbacks = new ActivityCallbacks(activity);
                    app.registerActivityLifecycleCallbacks(callbacks);

                    final Handler handler = RecreateHelper.handler;
                    handler.post(new PostTask(callbacks, token, 2));

                    try {
                        if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                            // Only on API 26 and 27 the thread's relaunch method is invoked with
                            // the token followed by fixed null, zero and false arguments; other
                            // levels use recreate inside the same try.
                            relaunchMethod.invoke(
                                    thread, token, null, null, 0, false, null, null, false, false
                            );
                        } else {
                            activity.recreate();
                        }
                    } finally {
                        // Posted in finally, so the PostTask with the application, callbacks and
                        // code 3 is queued even when the invoke throws.
                        handler.post(new PostTask(app, callbacks, 3));
                    }
                } catch (final Throwable ignored) {
                    // Any Throwable, including reflection failures, falls back to recreate.
                    activity.recreate();
                }
                break;
            }

            // Scrolls the grid back to the top.
            case 16:
                ((CustomVerticalGridView) ((ListHolder) this.payload).grid.value)
                        .scrollTo(0);
                break;

            // The payload is only dereferenced, so a null holder throws before the preference is
            // written.
            case 17: {
                ((ControllerHolder) this.payload).getClass();
                // Stores false under boot_live before starting LiveActivity with the application
                // context.
                Prefers.putBoolean(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.context);
                break;
            }

            // Schedules a new layout pass for the carousel.
            case 18:
                ((CarouselLayoutManager) this.payload).requestLayout();
                break;

            case 19: {
                final CastHolder ch = (CastHolder) this.payload;
                // The offset is captured before castView.index is cleared, so the seek uses it;
                // position 60000 with index 10000 seeks to 70000.
                final int value = ch.index;
                final CastActivity activity = (CastActivity) ch.payload;
                activity.castView.index = 0;
                final PlayerController player = activity.player;
                player.seekTo(player.getPosition() + value);
                // After seeking, the activity refreshes its player state and restarts its timer.
                activity.refreshPlayer();
                activity.startTimer();
                break;
            }

            case 20: {
                final VideoHolder vh = (VideoHolder) this.payload;
                // Same capture-then-clear order as kind 19, but the seek happens before index is
                // reset.
                final int value = vh.index;
                final VideoActivity activity = (VideoActivity) vh.payload;
                final PlayerController player = activity.player;
                player.seekTo(player.getPosition() + value);
                activity.seekView.index = 0;
                // The video variant also updates the player's time and restarts progress instead
                // of a timer.
                activity.refreshPlayer();
                activity.player.updateTime();
                activity.startProgress();
                break;
            }

            // Hides the seek view.
            case 21: {
                ((CustomSeekView) this.payload).hide();
                break;
            }

            // Only the visible field is cleared; nothing here changes the view's own visibility.
            case 22:
                ((CustomTitleView) this.payload).visible = false;
                break;

            case 23: {
                final FloatingBox box = ((ViewHolderBox) this.payload).box;
                // Acts only when the box has no dialog yet and App.context.view is set, so once
                // box.view is assigned, further runs do nothing.
                if (box.view == null && App.context.view != null) {
                    // Detaches the box from its current parent first, since Android throws
                    // IllegalStateException when a view that already has a parent is added
                    // elsewhere.
                    if (box.getParent() != null) {
                        ((ViewGroup) box.getParent()).removeView(box);
                    }
                    final ViewWrapper wrapper = new ViewWrapper(box);
                    final Dialog dialog = (FloatingDialog) wrapper.payload;
                    final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    // Sizes the dialog to 80% of the screen; a height of 1080 pixels gives 864.
                    params.height = (int) (ResourceText.metrics().heightPixels * 0.8f);
                    params.width = (int) (ResourceText.metrics().widthPixels * 0.8f);
                    dialog.getWindow().setAttributes(params);
                    // A dim amount of 0 leaves the content behind the dialog undarkened.
                    dialog.getWindow().setDimAmount(0.0f);
                    dialog.show();
                    // The wrapper is recorded on the box and App.setView is given the box's kind
                    // only after the dialog is shown.
                    box.view = wrapper;
                    App.setView(box.kind);
                }
                break;
            }

            case 24: {
                // The priority applies to the calling thread and stays in effect after the payload
                // returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.payload).run();
                break;
            }

            // Asks the activity to rebuild its options menu.
            case 25:
                ((ComponentActivity) this.payload).invalidateOptionsMenu();
                break;

            case 26: {
                final androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl holder = (androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl) this.payload;
                // Runs the pending task once and then clears it, so a second run finds nothing; if
                // the task throws, the field is not cleared.
                final Runnable pending = holder.currentRunnable;
                if (pending != null) {
                    pending.run();
                    holder.currentRunnable = null;
                }
                break;
            }

            case 27:
                // Delegates to FullyDrawnReporter.reportIfDone with the payload as the reporter.
                androidx.activity.FullyDrawnReporter.reportIfDone((androidx.activity.FullyDrawnReporter) this.payload);
                break;

            case 28: {
                final androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) this.payload;
                // When no callback remains, run returns at once without loading fonts.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }

                try {
                    final app.ui.home.FontResult result = loader.retrieveFontInfo();
                    final int status = result.status;
                    // An unavailable font still reaches the not-OK check below and is reported
                    // through onFailed.
                    if (status == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any status other than OK is thrown and then reported through the failure
                    // branch below.
                    if (status != FontsContract.Columns.RESULT_CODE_OK) {
                        throw new RuntimeException(
                                "fetchFonts result is not OK. (" + status + ")"
                        );
                    }

                    final PairHolder emojiMetadata;
                    try {
                        // Each trace section is closed in a finally block, so the sections stay
                        // balanced when building or opening the file throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        AppLocale locale = loader.fontProviderHelper;
                        Context context = loader.context;
                        locale.getClass();

                        final Typeface typeface =
                                FontBuilder.impl.build(context, new app.ui.home.FontResult[]{result}, Typeface.NORMAL);
                        final MappedByteBuffer buffer = FontFile.open(loader.context, result.entry);
                        // A missing buffer or typeface becomes a failure reported through the
                        // catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Pairs the typeface with the metadata read from the mapped font file.
                            emojiMetadata = new PairHolder(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, and onLoaded is called only when
                    // it is still non-null.
                    synchronized (loader.lock) {
                        final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(emojiMetadata);
                        }
                    }
                    // cleanUp runs after both the success and the failure report.
                    loader.cleanUp();
                } catch (final Throwable throwable) {
                    synchronized (loader.lock) {
                        final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    loader.cleanUp();
                }
                break;
            }

            default: {
                // Reached for any kind outside 0 to 28; the payload must be a non-null
                // ProcessLifecycleOwner.
                final ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
                ArgChecker.checkNotNull(owner, "this$0");

                final androidx.lifecycle.LifecycleRegistry registry = owner.registry;
                // ON_PAUSE is sent only when no activity is resumed; ON_STOP also requires a sent
                // pause, so from here it never comes before ON_PAUSE. With resumed 0 and started
                // 1, only the pause is sent.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            }
        }
    }
}
