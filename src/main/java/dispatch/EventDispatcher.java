/*
 * Routes callbacks from many single-method interfaces (document traversal, Media3 extraction,
 * track selection and playback, permissions, LiveData results, IME content commits, file picks,
 * episode clicks) into one object. Each call casts `payload` to the type that method expects and
 * delegates to it, so one instance only works through the interfaces whose cast matches its
 * payload. Methods with several behaviours (`accept`, one-argument `invoke`, `onResult`,
 * `onChanged`) branch on `kind`, and an unmatched kind falls to the `default` branch. The other
 * methods ignore `kind`.
 */
package dispatch;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Sub;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.fongmi.android.tv.ui.custom.ProgressLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.CuesSink;

import presenters.VodPresenter;

import receive.ReceiveContent;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Shared callback object: {@code kind} selects the behaviour, {@code payload} holds the target it acts on.
 */
public final class EventDispatcher implements visitor.NodeVisitor,
        presenters.PresenterListener, androidx.lifecycle.ViewModelProvider.Factory, EventListener.Factory,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, callbacks.PermissionCallback,
        DecoderOutputBuffer.Owner, DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener,
        BinarySearchSeeker.SeekTimestampConverter, events.EpisodeListener, Consumer,
        widgets.CommitContentListener, widgets.FileSelectListener, observers.ResultObserver {
    /**
     * Read only by the switch statements. Any value not listed in a switch's cases takes that
     * switch's default branch instead of failing.
     */
    public final int kind;
    /**
     * Cast again on every call, so a payload of the wrong type throws ClassCastException only when
     * the mismatched callback fires, not at construction.
     */
    public final Object payload;

    /**
     * Stores both values unchecked; the pair must match the interface the instance is later
     * registered through.
     */
    public EventDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Adds each node's text to the StringBuilder payload on entry; `tail` does nothing, so the
     * buffer receives text in visiting order and depth is never read.
     */
    @Override
    public void head(nodes.Node node, int depth) {
        nodes.NodeText.appendText(node, (StringBuilder) payload);
    }

    @Override
    public void tail(nodes.Node node, int depth) {}

    /**
     * Kind 17 hands each cue batch to the SubtitleExtractor payload as a sample; every other kind
     * forwards it straight to a CuesSink payload.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 17:
                SubtitleExtractor.addSample((SubtitleExtractor) payload, (CuesWithTiming) o);
                return;
            default:
                {
                    CuesWithTiming timing = (CuesWithTiming) o;
                    ((CuesSink) payload).onCues(timing);
                    return;
                }
        }
    }

    /**
     * The returned track is whatever the FragmentedMp4Extractor payload's modifyTrack produces for
     * the incoming track.
     */
    @Override
    public Object apply(Object o) {
        return ((FragmentedMp4Extractor) payload).modifyTrack((Track) o);
    }

    /**
     * Builds the image track info list for one renderer and track group from the selector
     * Parameters held as payload.
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] support) {
        return DefaultTrackSelector.imageTrackInfos((DefaultTrackSelector.Parameters) payload, rendererIndex, group, support);
    }

    /**
     * Adaptive selection is delegated to the RandomTrackSelection.Factory payload, so the
     * resulting selection is built by that factory from the given definition.
     */
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.createSelection((RandomTrackSelection.Factory) payload,
                definition);
    }

    /**
     * Called once per registered listener: `payload` is the value being reported and `o` is the
     * listener. Kind 7 reports a Tracks change; every other kind reports MediaMetadata.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 7:
                SimpleBasePlayer.notifyTracksChanged((Tracks) payload, (Player.Listener) o);
                return;
            default:
                SimpleBasePlayer.notifyMediaMetadataChanged((MediaMetadata) payload, (Player.Listener) o);
                return;
        }
    }

    /**
     * Only `allGranted` is read; the granted and denied lists are ignored on every branch.
     */
    @Override
    public void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        // 0 is View.VISIBLE and 8 is View.GONE, so with kind 0 the hint is hidden when everything
        // was granted and shown otherwise.
        int visible = 0;
        Object target = payload;
        switch (kind) {
            case 0:
                ((TextView) ((PermissionPanel) target).binding.hint)
                        .setVisibility(allGranted ? 8 : visible);
                return;
            case 5:
                CustomMic.onPermissionResult((CustomMic) target, allGranted);
                return;
            // Any other kind opens the list dialog on the SettingCustomActivity, but only when
            // every permission was granted; otherwise nothing happens.
            default:
                {
                    SettingCustomActivity activity = (SettingCustomActivity) target;
                    if (allGranted) {
                        // The recycler gets its adapter, a fixed size, no item animations, a
                        // spacing decoration and a single-column grid before the dialog is shown.
                        ListDialog listDialog = new ListDialog(activity, 0);
                        bindings.DialogListBinding binding = (bindings.DialogListBinding) listDialog.binding;
                        binding.recycler.setAdapter(listDialog.adapter);
                        CustomRecyclerView recycler = binding.recycler;
                        recycler.setHasFixedSize(true);
                        recycler.setItemAnimator(null);
                        recycler.addItemDecoration(new widgets.SpaceItemDecoration(1, 16));
                        Dialog dialog = (popups.BaseDialog) listDialog.dialog;
                        recycler.setLayoutManager(new GridLayoutManager(dialog.getContext(), 1));
                        // Posting defers the runnable until the recycler's queued work runs, after
                        // the adapter and layout manager set here are attached.
                        recycler.post(new app.ui.tasks.ActionRunnable(5, listDialog));
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        // The factor always evaluates to 0.7, so the dialog is 70% of the screen
                        // width: 1920 px wide gives 1344 px.
                        attributes.width = (int) ((0 * 0.2F + 0.7F)
                                * tasks.ScreenUtil.getDisplayMetrics().widthPixels);
                        dialog.getWindow().setAttributes(attributes);
                        // A dim amount of 0 leaves the content behind the dialog undarkened.
                        dialog.getWindow().setDimAmount(0.0F);
                        dialog.show();
                    }
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object o) {
        // Kind 3 feeds a ResultFragment, 4 a TypeFragment, 19 a CollectActivity; any other kind
        // treats the payload as HomeActivity.
        switch (kind) {
            case 3:
                {
                    Result result = (Result) o;
                    fragments.ResultFragment resultFragment = (fragments.ResultFragment) payload;
                    // Page state is updated before the videos are added.
                    resultFragment.pageState.update(result);
                    resultFragment.addVideo(result.getList());
                    return;
                }
            case 4:
                {
                    Result result = (Result) o;
                    fragments.TypeFragment typeFragment = (fragments.TypeFragment) payload;
                    // Captured before `pageState.update` runs, so it reflects the page number held
                    // when this result arrived.
                    boolean first = typeFragment.pageState.page == 1;
                    int size = result.getList().size();
                    if (size > 0) {
                        // Folder arguments force the list style; otherwise the site's style is
                        // used, with the argument style as fallback when no pages are stored and a
                        // stored page's style when there are.
                        Style style = result.getStyle(typeFragment.args.getBoolean("folder")
                                ? Style.list()
                                : configs.ConfigHolder.INSTANCE.getSite(typeFragment.args.getString("key"))
                                .getStyle(typeFragment.pages.isEmpty()
                                ? (Style) typeFragment.args.getParcelable("style")
                                : ((Page) listing.ListItems.pick(typeFragment.pages, 1)).getStyle()));
                        // List style appends the new items after the existing ones; other styles
                        // go through addVideo with the chosen style.
                        if (style.isList()) {
                            rows.ItemsAdapter adapter = typeFragment.adapter;
                            adapter.addAll(adapter.items.size(), result.getList());
                        } else {
                            typeFragment.addVideo(result.getList(), style);
                        }
                    }
                    typeFragment.pageState.update(result);
                    Page page = typeFragment.page;
                    // A pending page with a positive position hides the recycler's extra views; a
                    // position below 1 shows them again.
                    if (page != null && page.getPosition() > 0) {
                        List views = typeFragment.binding.recycler.views;
                        if (views != null) {
                            for (View view : (List<View>) views) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }
                    Page current = typeFragment.page;
                    if (current != null && current.getPosition() < 1) {
                        typeFragment.binding.recycler.showViews();
                    }
                    Page selected = typeFragment.page;
                    // A pending page restores its selection; without one, only a first-page result
                    // in a fragment that is not restored scrolls to the top.
                    if (selected != null) {
                        typeFragment.binding.recycler
                                .setSelectedPosition(selected.getPosition());
                    } else if (first && !typeFragment.restored) {
                        typeFragment.binding.recycler.moveToTop();
                    }
                    // Clearing the pending page keeps later results from re-applying its position.
                    typeFragment.page = null;
                    // Few items on screen: fetch the next page right away.
                    if (typeFragment.pageState.hasMore && size != 0
                            && typeFragment.adapter.items.size() < 5) {
                        // For example, with more pages available, 3 new items and 3 items in the
                        // adapter, page 1 becomes 2 before the request, so the stored number and
                        // the requested one match.
                        typeFragment.getVideo(typeFragment.getTypeId(),
                                String.valueOf(++typeFragment.pageState.page));
                    }
                    // Reached on every kind 4 path, including an empty result, so the spinner
                    // never stays visible.
                    typeFragment.binding.progress.root.setVisibility(View.GONE);
                    return;
                }
            case 19:
                {
                    Result result = (Result) o;
                    CollectActivity activity = (CollectActivity) payload;
                    ((fragments.ResultFragment) activity.binding.pager
                            .getAdapter()
                            .instantiateItem((CustomViewPager) activity.binding.pager, 0))
                            .addVideo(result.getList());
                    activity.adapter.add(Collect.create(result.getList()));
                    activity.binding.pager.getAdapter().notifyDataSetChanged();
                    return;
                }
            default:
                {
                    HomeActivity activity = (HomeActivity) payload;
                    Result result = (Result) o;
                    // Stored on the activity before the types are filtered; the same object is
                    // then modified in place.
                    activity.result = result;
                    ArrayList<com.fongmi.android.tv.bean.Class> list = new ArrayList<>();
                    configs.SiteConfig siteConfig = configs.ConfigHolder.INSTANCE;
                    // Keep only the types named in the home site's categories, in that order.
                    for (String s : siteConfig.getHome().getCategories()) {
                        for (com.fongmi.android.tv.bean.Class c : result.getTypes()) {
                            if (s.trim()
                                    .equals(c.getTypeName())) {
                                list.add(c);
                            }
                        }
                    }
                    result.setTypes(list);
                    for (Map.Entry entry : result.getFilters().entrySet()) {
                        // The key joins "filter_", the home site key and the filter's key, e.g.
                        // site "a" and type "1" give "filter_a_1", matching the lookup below.
                        String s = "filter_" + siteConfig.getHome().getKey() + "_"
                                + (String) entry.getKey();
                        com.github.catvod.utils.Prefs.put(App.instance.gson.toJson(entry.getValue()), s);
                    }
                    // Each type reloads its filters from preferences under the same key pattern,
                    // defaulting to an empty string when nothing was stored.
                    for (com.fongmi.android.tv.bean.Class c : result.getTypes()) {
                        String typeId = c.getTypeId();
                        c.setFilters(Filter.arrayFrom(com.github.catvod.utils.Prefs.getString("filter_"
                                + siteConfig.getHome().getKey() + "_" + typeId, "")));
                    }
                    // Keeps only the first tab item: with 4 items, 3 are removed from index 1, and
                    // the new types are then inserted from index 1.
                    if (activity.adapter.items.size() > 1) {
                        rows.ItemsAdapter adapter = activity.adapter;
                        adapter.removeItems(1, adapter.items.size() - 1);
                    }
                    if (result.getTypes().size() > 0) {
                        activity.adapter.addAll(1, result.getTypes());
                    }
                    // A fresh PageAdapter replaces the old one so the pages follow the rebuilt
                    // type list; item 0 is marked as no-scroll.
                    activity.binding.pager.setAdapter(activity.pageAdapter = new homepage.PageAdapter(activity,
                            activity.fragmentManager(), 1));
                    activity.binding.pager.setNoScrollItem(0);
                    activity.pageAdapter.notifyDataSetChanged();
                    fragments.HomeFragment home = activity.getHomeFragment();
                    int fixedRows = home.getFixedRowCount();
                    // Rows past the home fragment's fixed row count are removed; the fixed rows
                    // stay.
                    if (home.adapter.items.size() > fixedRows) {
                        rows.ItemsAdapter adapter = home.adapter;
                        adapter.removeItems(fixedRows, adapter.items.size() - fixedRows);
                    }
                    Style style = result.getStyle(siteConfig.getHome().getStyle());
                    List<Vod> vods = result.getList();
                    // Videos are split by the column count for the home style; each chunk gets its
                    // own ItemsAdapter and VodPresenter and becomes one ListRow.
                    for (List row : (Iterable<List>) support.ListUtil.partition(grids.GridColumns.forStyle(style),
                            vods)) {
                        rows.ItemsAdapter rowAdapter = new rows.ItemsAdapter(new VodPresenter(home,
                                style));
                        rowAdapter.setItems(row);
                        home.adapter.add(new androidx.leanback.widget.ListRow(rowAdapter));
                    }
                    ((ProgressLayout) activity.getHomeFragment().binding.progress)
                            .setState(1);
                    App.post(new homepage.HomeTask(activity, 2), 200L);
                    return;
                }
        }
    }

    /**
     * Turns an IME content commit into a content payload for the View payload and returns true
     * only when ReceiveContent leaves no remainder.
     */
    public boolean onCommitContent(InputContentInfoCompat request, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // On API 25 and later, when the low flag bit is set, permission is requested first; if
        // that throws, the failure is logged and false is returned without delivering anything.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((inputs.CommitContentInfo) request.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return consumed;
            }
            Parcelable parcelable = (Parcelable) ((inputs.CommitContentInfo) request.impl)
                    .unwrap();
            // The caller's Bundle is copied rather than modified before the wrapped content info
            // is added to it.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        inputs.CommitContentInfo info;
        // The clip holds one item, the content URI, described by the commit's description.
        ClipData data = new ClipData(((inputs.CommitContentInfo) request.impl).getDescription(),
                new ClipData.Item((info = (inputs.CommitContentInfo) request.impl)
                .getContentUri()));
        receive.PayloadBuilder builder;
        // API 31 and later use BuilderCompat31Impl; older versions fill the legacy builder's
        // fields directly. Both paths then get the same link URI and extras.
        if (sdk >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(data, 2);
        } else {
            receive.LegacyPayloadBuilder legacy = new receive.LegacyPayloadBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(opts);
        receive.ContentPayload content = builder.build();
        // A null remainder means the view consumed the whole content.
        if (ReceiveContent.perform((View) payload, content) == null) {
            consumed = true;
        }
        return consumed;
    }

    public void onFileSelected(File file) {
        // The subtitle is set on the player before the dialog closes and the listener is told, so
        // the callback sees the new subtitle.
        subtitles.SubtitleChooser chooser = (subtitles.SubtitleChooser) payload;
        ((players.PlayerController) chooser.player)
                .setSub(Sub.from(file.getAbsolutePath()));
        dialogs.SubtitleDialog subtitleDialog = (dialogs.SubtitleDialog) chooser.dialog;
        // Dialog and listener are each optional; a null one is skipped.
        if (subtitleDialog != null) {
            subtitleDialog.alert.dismiss();
        }
        listeners.SubtitleCallback callback = (SubtitleHandler) chooser.listener;
        if (callback != null) {
            callback.onSubtitleChanged();
        }
    }

    @Override
    public void onItemClick(Episode episode) {
        EpisodeDialog target = (EpisodeDialog) payload;
        if (!target.host.playing || !episode.isActivated()) {
            target.host.selectEpisode(episode);
        }
        target.close();
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Recomputes the vsync duration from the new default display.
        VideoFrameReleaseHelper.updateVsyncDuration((VideoFrameReleaseHelper) payload, display);
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        ((Gav1Decoder) payload).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) payload).getSampleNumber(timeUs);
    }

    /**
     * Fixes the kind at 23 with the presenter as payload.
     */
    public EventDispatcher(presenters.TypePresenter presenter, com.fongmi.android.tv.bean.Class type) {
        kind = 23;
        payload = presenter;
    }

    @Override
    public EventListener create(Call call) {
        return (EventListener) payload;
    }

    @Override
    public void invoke(Object o, FlagSet set) {
        SimpleBasePlayer.notifyEvents((SimpleBasePlayer) payload, (Player.Listener) o, set);
    }
}
