/*
 * Drives app screens and small helpers under Robolectric: search suggestions, the crash and error
 * screens, edit-text end icons, committed keyboard content, numbered ActionRunnable tasks and
 * emoji font loading. The search test serves canned JSON from a JDK HttpServer on a free loopback
 * port. It polls with await, which sleeps real time and advances the main looper, so both
 * background responses and posted UI updates can land. Prefs and ConfigHolder.INSTANCE are global
 * and are set before the activity reads them. Most tests check outcomes through Robolectric
 * shadows: started intents, the latest dialog or toast, and recorded process kills.
 */
package screens;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Process;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.*;

import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Lifecycle;

import com.fongmi.android.okbhtv.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.*;
import com.github.catvod.utils.Prefs;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import action.ActionHolder;
import app.common.PairHolder;
import app.ui.callback.SearchResultCallback;
import app.ui.click.SwitchClickListener;
import app.ui.home.FontResult;
import app.ui.holder.*;
import app.ui.selector.*;
import app.ui.tasks.*;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import config.CrashConfig;
import configs.ConfigHolder;
import crash.CrashHelper;
import endicon.*;
import fragments.ResultFragment;
import inputs.CommitContentInfo;
import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Canned bodies with single-quoted JSON. HOT is the hot-word list, S1 answers the second
     * suggestion source with an "s" array, and S2 answers the other with a "data" list of names.
     */
    static final String HOT = "{'data':[{'title':'h1'},{'title':'h2'}]}", S1 = "{'s':['t1']}", S2 = "{'data':[{'name':'o1'},{'name':'o2'}]}";

    /**
     * Tries up to 200 rounds, each a 20 ms sleep plus 20 ms of main-looper time, about 4 s in all.
     * It then asserts once more, so a timeout fails instead of passing silently.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The history screen's class name, used as the restart target in every CrashConfig here.
     */
    static final String H = HistoryActivity.class.getName();

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A synchronous call whose response body stays open, so the caller can hand it on and later
     * check that it was consumed.
     */
    static Response get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Runs the task numbered kind with the given payload at once on the test thread.
     */
    static void run(int kind, Object payload) {
        new ActionRunnable(kind, payload).run();
    }

    @Test
    public void search() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back for base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            // /api echoes its query string back as the item name, so the result shows what query
            // the site received. Any path not matched, such as /s2, gets S2.
            byte[] body = (p.equals("/hot") ? HOT : p.equals("/s1") ? S1 : p.equals("/api") ? "{'list':[{'vod_name':'" + ex.getRequestURI().getQuery() + "'}]}" : S2).getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Prefs.put takes the value first and the key second. The suggestion URLs end in wd= so
        // the keyword can be appended.
        Prefs.put(base + "/hot", "hot_url");
        Prefs.put(base + "/s1?wd=", "suggest_two_url");
        Prefs.put(base + "/s2?wd=", "suggest_url");
        // Setup fetches the hot words, which become the first word list.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> a.wordAdapter.items.equals(List.of("h1", "h2")));
        // Typing a keyword queries both suggestion sources. The test expects the t1 list first and
        // then its replacement by the o1, o2 list.
        a.binding.keyword.setText("ab");
        await(() -> a.wordAdapter.items.equals(List.of("t1")));
        await(() -> a.wordAdapter.items.equals(List.of("o1", "o2")));
        Response hot = get(base + "/hot");
        // Handing a response to the callback consumes its body, so a second read throws.
        new SearchResultCallback(a, 0).onResponse(null, hot);
        assertThrows(IllegalStateException.class, hot.body()::string);
        // Once the keyword is cleared, late responses are still read, as the later check on late
        // shows, but must not bring their words back.
        a.binding.keyword.setText("");
        Response late = get(base + "/s1");
        new SearchResultCallback(a, 1).onResponse(null, late);
        new SearchResultCallback(a, 2).onResponse(null, get(base + "/s2"));
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertFalse(a.wordAdapter.items.contains("o1") || a.wordAdapter.items.contains("t1"));
        assertThrows(IllegalStateException.class, late.body()::string);
        a.binding.keyword.setText("cd");
        await(() -> a.wordAdapter.items.equals(List.of("o1", "o2")));
        // The search action, or a picked word, opens the collect screen for the sites' results.
        Site site = new Site();
        site.api = base + "/api";
        site.key = "s";
        ConfigHolder.INSTANCE.sites = new ArrayList<>(List.of(site));
        // Surrounding spaces are trimmed: the site is queried with wd=ab, as the echoed result
        // shows.
        a.binding.keyword.setText(" ab ");
        a.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Starts the collect screen from the intent the search action launched.
        CollectActivity c = Robolectric.buildActivity(CollectActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Instantiating the first pager item gives access to the result fragment and its adapter.
        ResultFragment page = (ResultFragment) c.binding.pager.getAdapter().instantiateItem(c.binding.pager, 0);
        await(() -> page.adapter.items.toString().equals("[wd=ab]"));
        ((ViewGroup) page.binding.recycler).getChildAt(0).performClick();
        assertEquals("s", shadowOf(c).getNextStartedActivity().getStringExtra("key"));
        await(() -> a.wordAdapter.items.equals(List.of("o1", "o2")));
        // Clicking the second word writes it into the keyword box and starts a search with it as
        // the "keyword" extra.
        a.binding.word.getChildAt(1).performClick();
        assertEquals("o2 o2", a.binding.keyword.getText() + " " + shadowOf(a).getNextStartedActivity().getStringExtra("keyword"));
        // A blank keyword starts nothing.
        a.binding.keyword.setText(" ");
        a.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(a).getNextStartedActivity());
        server.stop(0);
    }

    @Test
    public void crashScreen() {
        // errorIntent carries the exception and a config whose restart target is the history
        // screen.
        CrashActivity c = Robolectric.buildActivity(CrashActivity.class, CrashHelper.errorIntent(app(), CrashActivity.class,
                new IllegalStateException("boom"), new CrashConfig(H))).setup().get();
        // The details button shows a dialog containing the stack trace.
        c.binding.details.performClick();
        assertTrue(shadowOf(latest()).getMessage().toString().contains("IllegalStateException: boom"));
        // Restart launches the configured screen, finishes this one and kills the process, which
        // the shadow records.
        c.binding.restart.performClick();
        assertEquals(H, shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        // Without the error intent there is no config, so restart fails with NullPointerException.
        c = Robolectric.buildActivity(CrashActivity.class).setup().get();
        assertThrows(NullPointerException.class, c.binding.restart::performClick);
    }

    @Test
    public void errorScreen() {
        CrashConfig config = new CrashConfig(H);
        DefaultErrorActivity e = Robolectric.buildActivity(DefaultErrorActivity.class,
                CrashHelper.errorIntent(app(), DefaultErrorActivity.class, new RuntimeException("bad"), config)).setup().get();
        // Listener 0 opens the error details dialog for the given screen.
        new SwitchClickListener(0, e).onClick(null);
        TextView message = latest().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("RuntimeException: bad"));
        // The message text uses the library's error-details text size.
        assertEquals(e.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size), message.getTextSize(), 0.01);
        // The neutral button copies the shown message to the clipboard.
        latest().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(message.getText().toString(), ((ClipboardManager) e.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // CrashClickListener 0 restarts into the configured screen.
        new app.ui.click.CrashClickListener(e, config, 0).onClick(null);
        assertEquals(H, shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        // Clears earlier kill records, so the later wasKilled check covers only the close path.
        ShadowProcess.clearKilledProcesses();
        // Allows every permission so normal code still runs, but turns System.exit into a
        // SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {}
            public void checkExit(int status) { throw new SecurityException("" + status); }
        });
        SecurityException x = assertThrows(SecurityException.class, () -> new app.ui.click.CrashClickListener(e, config, 1).onClick(null));
        // Removed at once, so later code is not blocked from exiting.
        System.setSecurityManager(null);
        // The close path exits with status 10. Because exit throws, the finish and kill checked
        // next must already have happened.
        assertEquals("10", x.getMessage());
        assertTrue(e.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void endIcons() {
        EditText text = new EditText(app());
        ImageView icon = new ImageView(app());
        text.setText("abc");
        // Installs a clear icon: a click empties the text and hides the icon.
        new ParamNames(text, icon);
        icon.performClick();
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        // Listener 6 runs on a holder with no text field and must not throw.
        new SwitchClickListener(6, new ParamNames(null, icon)).onClick(icon);
        text.setText("secret");
        text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        text.setSelection(3);
        // The password toggle shows the text, marks the icon selected and keeps the cursor at 3. A
        // second click restores password masking.
        new PasswordToggleDelegate(text, icon);
        icon.performClick();
        assertTrue(text.getTransformationMethod() == null && icon.isSelected());
        assertEquals(3, text.getSelectionEnd());
        icon.performClick();
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
        AtomicInteger runs = new AtomicInteger();
        // The custom icon runs its action on click, and listener 5 runs the holder's action.
        // Together they give 2 runs.
        new CustomIconDelegate(icon, runs::incrementAndGet);
        icon.performClick();
        new SwitchClickListener(5, new ActionHolder(runs::incrementAndGet)).onClick(icon);
        assertEquals(2, runs.get());
    }

    @Test
    public void imeContent() {
        Uri content = Uri.parse("content://a/b.png");
        // Content URI with an image/png description and a separate link URI.
        CommitContentInfo info = new CommitContentInfo(new InputContentInfo(content, new ClipDescription("i", new String[]{"image/png"}), Uri.parse("https://a/b")));
        View view = new View(app());
        ContentInfo[] got = new ContentInfo[1];
        // Returning null marks the content consumed, so onCommitContent reports true.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, p) -> { got[0] = p; return null; });
        // The payload passed on carries the content URI, the link URI and the original info under
        // the extras key.
        assertTrue(new dispatch.EventDispatcher(1, view).onCommitContent(request(info), 1, null));
        assertEquals(content, got[0].getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://a/b"), got[0].getLinkUri());
        assertNotNull(got[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // A listener that hands the payload back leaves it unconsumed, so the call reports false.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, p) -> p);
        assertFalse(new dispatch.EventDispatcher(1, view).onCommitContent(request(info), 0, null));
        // Info with no inner content info is rejected.
        assertFalse(new dispatch.EventDispatcher(1, view).onCommitContent(request(new CommitContentInfo(null)), 1, null));
    }

    static InputContentInfoCompat request(CommitContentInfo info) {
        return new InputContentInfoCompat(info);
    }

    @Test
    public void smallTasks() {
        var controller = Robolectric.buildActivity(CrashActivity.class).setup();
        CrashActivity app = controller.get();
        AtomicInteger ticks = new AtomicInteger();
        // Formats with the pattern "yyyy". The null entry in views must be skipped.
        TimeHolder time = new TimeHolder("yyyy");
        TextView a = new TextView(app);
        time.views.addAll(Arrays.asList(null, a));
        time.clock = ticks::incrementAndGet;
        // Task 0 formats time.date into each non-null view and calls the clock once, so ticks
        // becomes 1.
        run(0, new ClockRunner(time));
        assertEquals(time.formatter.format(time.date), a.getText().toString());
        // Task 1 shows the count from its string payload in a toast.
        run(1, "3");
        assertEquals("Ads removed: 3", ShadowToast.getTextOfLatestToast());
        Spinner spinner = new Spinner(app);
        spinner.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, List.of("a", "b", "c")));
        SpinnerHolder holder = new SpinnerHolder(spinner, 2);
        // Task 2 selects the holder's position, 2; task 3 resets the spinner to 0.
        run(2, holder);
        assertEquals(2, spinner.getSelectedItemPosition());
        run(3, new SpinnerOwner(holder));
        assertEquals(0, spinner.getSelectedItemPosition());
        // Task 24 runs the runnable, so ticks becomes 2, and sets the current thread's priority to
        // 10.
        run(24, (Runnable) ticks::incrementAndGet);
        assertEquals(2, ticks.get());
        assertEquals(10, Process.getThreadPriority(Process.myTid()));
        Prefs.put(true, "boot_live");
        // Task 17 clears boot_live and starts the live screen from App.context.
        run(17, new app.controller.ControllerHolder());
        assertFalse(Prefs.get().getBoolean("boot_live", true));
        assertEquals(LiveActivity.class.getName(), shadowOf(App.context).getNextStartedActivity().getComponent().getClassName());
        var list = new androidx.recyclerview.widget.RecyclerView(app, null);
        var carousel = new CarouselLayoutManager();
        list.setLayoutManager(carousel);
        list.layout(0, 0, 1, 1);
        // Task 18 asks the carousel's RecyclerView for a new layout after the earlier layout pass.
        run(18, carousel);
        assertTrue(list.isLayoutRequested());
        var box = new FloatingBox(app, 3);
        var parent = new FrameLayout(app);
        parent.addView(box);
        var holderBox = new ViewHolderBox(box);
        // With no App.context.view set, task 23 leaves box.view null.
        run(23, holderBox);
        assertNull(box.view);
        App.context.view = a;
        // With a view set, task 23 shows a dialog, moves the box out of its parent and records the
        // box's number, 3, as viewKind.
        run(23, holderBox);
        var d = ShadowDialog.getLatestDialog();
        var p = d.getWindow().getAttributes();
        var m = app.getResources().getDisplayMetrics();
        assertTrue(d.isShowing() && box.getParent() != parent && App.context.viewKind == 3);
        // The dialog window is 80% of the screen on each side, cut to whole pixels, with no
        // dimming. A 1080-pixel width gives 864.
        assertEquals((int) (m.widthPixels * 0.8f) + "x" + (int) (m.heightPixels * 0.8f) + " " + 0f, p.width + "x" + p.height + " " + p.dimAmount);
        // A second run reuses the shown dialog instead of making a new one.
        run(23, holderBox);
        assertSame(d, ShadowDialog.getLatestDialog());
        var menus = new Menus();
        run(25, menus);
        assertEquals(1, menus.invalidated);
        var pending = new androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl();
        pending.currentRunnable = ticks::incrementAndGet;
        // Between them, the two task-26 runs and the one task-27 run add two ticks, taking ticks
        // from 2 to 4.
        run(26, pending);
        run(26, pending);
        var drawn = new androidx.activity.FullyDrawnReporter();
        drawn.onReport = ticks::incrementAndGet;
        run(27, drawn);
        assertEquals(4, ticks.get());
        var process = new androidx.lifecycle.ProcessLifecycleOwner();
        List<Object> events = new ArrayList<>();
        process.registry.observers.add(events::add);
        process.pauseSent = false;
        process.resumedCounter = 1;
        // While the resumed counter is 1, task 29 sends nothing.
        run(29, process);
        assertTrue(events.isEmpty());
        process.resumedCounter = 0;
        process.startedCounter = 1;
        // With resumed at 0, task 29 sends ON_PAUSE. Once started is also 0, it sends ON_PAUSE and
        // ON_STOP.
        run(29, process);
        process.startedCounter = 0;
        run(29, process);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
        // Task 15 recreates the activity, so after idling the controller holds a new instance.
        run(15, app);
        ShadowLooper.idleMainLooper();
        assertNotSame(app, controller.get());
    }

    /**
     * Counts invalidateOptionsMenu calls so task 25 can be checked.
     */
    public static class Menus extends androidx.activity.ComponentActivity {
        int invalidated;
        public void invalidateOptionsMenu() { invalidated++; }
    }

    @Test
    public void emojiFont() throws Exception {
        var file = File.createTempFile("emoji", ".ttf");
        // Builds a small binary font file. Its last field is the long 42, which the loader must
        // hand back as the metadata buffer.
        ByteBuffer b = ByteBuffer.allocate(64).putInt(0x10000).putShort((short) 1).position(12);
        b.putInt(0x6d657461).putInt(0).putInt(28).putInt(36).putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456d6a69).putInt(28).putInt(8).putLong(42);
        file.deleteOnExit();
        Files.write(file.toPath(), b.array());
        Object[] got = new Object[2];
        var loader = loader(got, Uri.fromFile(file), 0);
        // Task 28 loads the font. On success, onLoaded gets a Typeface paired with the buffer, and
        // the callback is cleared.
        run(28, loader);
        var metadata = (PairHolder) got[0];
        assertTrue(metadata.first instanceof Typeface && loader.callback == null);
        assertEquals(42, ((ByteBuffer) metadata.second).getLong());
        // A font result status of 1 fails with the status in the message.
        run(28, loader(got, Uri.fromFile(file), 1));
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) got[1]).getMessage());
        // A file that does not exist fails with "Unable to open file."
        run(28, loader(got, Uri.fromFile(new File(file + "x")), 0));
        assertEquals("Unable to open file.", ((Throwable) got[1]).getMessage());
    }

    /**
     * Sets the loader's fields directly. Each call uses a single font result with the given URI
     * and status, and records success in got[0] and failure in got[1].
     */
    static FontRequestMetadataLoader loader(Object[] got, Uri uri, int status) {
        var loader = new FontRequestMetadataLoader();
        loader.context = app();
        loader.fontProviderHelper = new app.locale.AppLocale();
        loader.fonts = new FontResult[]{new FontResult(uri, status)};
        loader.callback = new androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(PairHolder metadata) { got[0] = metadata; }
            public void onFailed(Throwable throwable) { got[1] = throwable; }
        };
        return loader;
    }
}
