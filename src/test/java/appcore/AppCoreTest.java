/*
 * Runs the app's screens under Robolectric against configs read from temporary files or served by
 * a local HTTP server. It covers decrypting and resolving config sources, applying a config URL
 * from settings, refreshing, loading a chosen file, and permission results with the file dialog.
 * It also feeds results into the home, type, collect and result screens, down to opening a video.
 * setUp resets the shared config and site list before each test, and await pumps the main looper
 * so background loads can finish before the asserts.
 */
package appcore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.database.DatabaseUtils;
import android.util.Base64;
import androidx.leanback.widget.ListRow;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import app.event.EventAdapter;
import app.ui.callback.*;
import app.util.BaseTask;
import configs.ConfigHolder;
import dispatch.EventDispatcher;
import dispatch.PermissionPanel;
import fragments.*;
import settings.AppConfigState;

// Config loading, file and permission tasks, home, type and video screens; serve(): a local http server.
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    /**
     * A minimal config with one site keyed a and named A, with one category M. Tests replace API
     * with a real or relative address.
     */
    static final String SITES = "{\"sites\":[{\"key\":\"a\",\"name\":\"A\",\"api\":\"API\",\"categories\":[\"M\"]}]}";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * AppConfigState and ConfigHolder are shared singletons, so each test starts from an empty
     * Config and no sites.
     */
    @Before public void setUp() {
        AppConfigState.INSTANCE.setConfig(new Config());
        ConfigHolder.INSTANCE.sites.clear();
    }

    /**
     * Encrypts text with AES in the given mode with PKCS5 padding and returns the ciphertext as
     * hex. Mode 1 is Cipher.ENCRYPT_MODE, ECB takes a null IV, and the key and IV texts are 16
     * bytes.
     */
    static String aes(String mode, String key, String iv, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/" + mode + "/PKCS5Padding");
        c.init(1, new SecretKeySpec(key.getBytes(), "AES"), iv == null ? null : new IvParameterSpec(iv.getBytes()));
        return okio.ByteString.of(c.doFinal(text.getBytes())).hex();
    }

    String file(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return "file://" + file.getAbsolutePath();
    }

    @Test
    public void decryptSourceForms() throws Exception {
        String root = "file://" + tmp.getRoot();
        // A config stored at d/c with keys ./s and ../u resolves both against the file's
        // directory, giving root/d/s and root/u.
        assertEquals("{\"" + root + "/d/s\":\"" + root + "/u\"}", BaseTask.decryptSource(file("d/c", "{\"./s\":\"../u\"}")));
        // Only the text after ** is Base64-decoded into the result; the prefix before it does not
        // appear.
        assertEquals("{\"b\":2}", BaseTask.decryptSource(file("b", "xabcd1234**" + Base64.encodeToString("{\"b\":2}".getBytes(), 2))));
        // The CBC body ends with the UTF-8 hex of 1234567890abc, the IV text that the test pads
        // with zeros to 16 bytes when encrypting.
        String cbc = "2423616263" + "2324" + aes("CBC", "abc0000000000000", "1234567890abc000", "{\"c\":3}") + okio.ByteString.encodeUtf8("1234567890abc").hex();
        assertEquals("{\"c\":3}", BaseTask.decryptSource(file("h", cbc)));
        // The text after ;pk; is the ECB key; the result matches only if it is padded with zeros
        // to 16 bytes, as key1000000000000 is.
        assertEquals("{\"d\":4}", BaseTask.decryptSource(file("e", aes("ECB", "key1000000000000", null, "{\"d\":4}")) + ";pk;key1"));
        // An empty file cannot be decoded and throws.
        assertThrows(Exception.class, () -> BaseTask.decryptSource(file("empty", "")));
    }

    @Test
    public void settingConfigUrl() throws Exception {
        // The site's api is relative (./api), the same form decryptSource resolves against the
        // config's location.
        String base = serve(Map.of("/cfg", SITES.replace("API", "./api"), "/api", "{\"class\":[{\"type_id\":\"1\",\"type_name\":\"M\"}],\"list\":[{}]}"), new ArrayList<>());
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.binding.url.setText(base + "/cfg");
        setting.binding.apply.performClick();
        // Clicking apply loads the URL in the background; await waits until the site name A is
        // shown.
        await(() -> "A".contentEquals(setting.binding.name.getText()));
        // The query joins url and json, so base/cfg directly followed by { shows that both were
        // saved.
        assertTrue(DatabaseUtils.stringForQuery(AppDatabase.get().getReadableDatabase(), "SELECT url||json FROM Config", null).contains(base + "/cfg{"));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // A new home screen picks up the saved config, and both its fragment's adapter and its own
        // adapter reach two items.
        await(() -> home.getHomeFragment().adapter.items.size() == 2);
        assertEquals(2, home.adapter.items.size());
    }

    @Test
    public void refresh() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // With the empty config from setUp, refresh applies nothing.
        new HomeConfigCallback(home, 1).refresh();
        assertNull(home.applied);
        Config config = Config.create(file("r", SITES)).json("{}");
        AppConfigState.INSTANCE.setConfig(config);
        new HomeConfigCallback(home, 1).refresh();
        // With a file config, refresh reloads it, shows the toast and applies that very instance.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Config refreshed", ShadowToast.getTextOfLatestToast());
        assertSame(config, home.applied);
    }

    @Test
    public void fileTask() throws Exception {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        String url = file("f", SITES);
        new EventAdapter(setting, new File(url.substring(7)), 0).onResult(false, null, null);
        await(() -> "A".contentEquals(setting.binding.name.getText()));
        Config config = AppConfigState.INSTANCE.getConfig();
        // The joined string shows that url is the file URL and json is empty.
        assertEquals(url + "|", config.url + "|" + config.json);
    }

    @Test
    public void permissionResults() throws Exception {
        // Request code 7001 is used throughout; the results -1 and 0 are PackageManager's denied
        // and granted values.
        String p = Manifest.permission.READ_EXTERNAL_STORAGE, m = Manifest.permission.RECORD_AUDIO;
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        search.binding.mic.performClick();
        search.onRequestPermissionsResult(7001, new String[]{m}, new int[]{-1});
        // The first call drains any activity started so far; after the denial, no further activity
        // may be queued.
        shadowOf(search).getNextStartedActivityForResult();
        assertNull(shadowOf(search).getNextStartedActivityForResult());
        shadowOf(search.getApplication()).grantPermissions(m);
        search.binding.mic.performClick();
        // Once the permission is granted, the mic button starts speech recognition.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(search).getNextStartedActivityForResult().intent.getAction());
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.binding.custom.performClick();
        assertEquals(SettingCustomActivity.class.getName(), shadowOf(setting).peekNextStartedActivity().getComponent().getClassName());
        SettingCustomActivity custom = Robolectric.buildActivity(SettingCustomActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        custom.binding.apply.performClick();
        // Denying storage on the custom screen opens no dialog.
        custom.onRequestPermissionsResult(7001, new String[]{p}, new int[]{-1});
        assertNull(ShadowDialog.getLatestDialog());
        SettingCustomActivity other = Robolectric.setupActivity(SettingCustomActivity.class);
        PermissionPanel panel = new PermissionPanel(other, p, m);
        // With storage granted and audio denied, the panel's hint stays visible. With its only
        // permission granted, a new panel's hint is gone.
        other.onRequestPermissionsResult(7001, new String[]{p, m}, new int[]{0, -1});
        assertEquals(View.VISIBLE, panel.binding.hint.getVisibility());
        shadowOf(custom.getApplication()).grantPermissions(p);
        assertEquals(View.GONE, new PermissionPanel(custom, p).binding.hint.getVisibility());
        // A file in the app's external files directory lets apply open the dialog. The dialog is
        // 70% of the screen width, so a 1000-pixel screen gives 700, and it has no dimming.
        new File(custom.getExternalFilesDir(null), "a").createNewFile();
        custom.binding.apply.performClick();
        var d = ShadowDialog.getLatestDialog();
        var a = d.getWindow().getAttributes();
        assertEquals((int) (0.7f * custom.getResources().getDisplayMetrics().widthPixels), a.width);
        assertEquals(0f, a.dimAmount, 0);
        View list = d.findViewById(com.fongmi.android.okbhtv.R.id.recycler);
        // After its list is scrolled by 9, running the looper brings it back to the top.
        list.scrollTo(0, 9);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getScrollY());
    }

    static String serve(Map<String, String> bodies, List<String> log) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            log.add(String.valueOf(ex.getRequestURI()));
            byte[] b = bodies.getOrDefault(ex.getRequestURI().getPath(), "").getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s in all, running main-looper tasks each
     * round, then runs them once more. It does not fail on timeout, so the asserts that follow
     * report it.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Parses JSON into a Result with the app's Gson instance.
     */
    static Result result(String json) {
        return App.instance.gson.fromJson(json, Result.class);
    }

    /**
     * Makes a site keyed and named h the home site, with the given api and categories, and adds it
     * to the site list.
     */
    static void site(String api, String... categories) {
        Site site = ConfigHolder.INSTANCE.home = new Site();
        site.key = site.name = "h";
        site.api = api;
        site.categories = List.of(categories);
        ConfigHolder.INSTANCE.sites.add(site);
    }

    /**
     * Builds a Result with n empty vods placed after the extra fields: n = 3 gives
     * "list":[{},{},{}], and n = 0 gives an empty list. rest must end with a comma when it is not
     * empty.
     */
    static Result vods(int n, String rest) {
        return result("{" + rest + "\"list\":[" + "{},".repeat(n).replaceAll(",$", "") + "]}");
    }

    @Test
    public void homeContent() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        site("", "M", "S");
        Object pages = home.pageAdapter;
        home.getHomeFragment().binding.recycler.setSelectedPosition(2);
        // Classes arrive as S, then X without an id, then M, with filters keyed by type id 1.
        new EventDispatcher(0, home).onChanged(vods(7, "\"class\":[{\"type_id\":\"2\",\"type_name\":\"S\"},{\"type_name\":\"X\"},"
                + "{\"type_id\":\"1\",\"type_name\":\"M\"}],\"filters\":{\"1\":[{\"key\":\"y\"}]},"));
        // The tabs follow the site's category order after Home. X, which has no type_id and is not
        // among the categories, is left out.
        assertEquals("[Home, M, S]", home.adapter.items.toString());
        // M, whose id is 1, receives the filter with key y.
        assertEquals("y", ((com.fongmi.android.tv.bean.Class) home.adapter.items.get(1)).filters.get(0).key);
        // The pager gets a new adapter.
        assertNotSame(pages, home.binding.pager.getAdapter());
        assertEquals(2, ((ListRow) home.getHomeFragment().adapter.items.get(2)).adapter.items.size());
        assertEquals(1, home.getHomeFragment().binding.progress.state);
        assertEquals("Home", home.binding.title.getText().toString());
        // The title shows Home at first and switches to the site name h after 200 ms. The
        // selection set to 2 before the update goes back to 0.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("h", home.binding.title.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.getHomeFragment().binding.recycler.getSelectedPosition());
    }

    @Test
    public void typePage() throws Exception {
        List<String> log = new ArrayList<>();
        site(serve(Map.of(), log));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        TypeFragment type = TypeFragment.newInstance("h", "7", false, new Style("rect", 1));
        home.getFragmentManager().beginTransaction().add(type, "t").commitNow();
        // The first request returns an empty body, so paging stops.
        await(() -> !type.pageState.hasMore);
        // Page(null, 3) makes the next update restore position 3, after which page is cleared.
        type.page = new Page(null, 3);
        new EventDispatcher(4, type).onChanged(vods(3, "\"pagecount\":3,"));
        assertEquals(1, type.adapter.items.size());
        assertEquals(3, ((CustomVerticalGridView) type.binding.recycler).getSelectedPosition());
        assertNull(type.page);
        await(() -> log.size() > 1);
        // The second logged request asks for type 7, page 2, because pagecount 3 allows more
        // pages.
        assertTrue(log.get(1).endsWith("t=7&pg=2"));
        new EventDispatcher(4, type).onChanged(vods(6, "\"pagecount\":3,\"style\":{\"type\":\"list\"},"));
        new EventDispatcher(4, type).onChanged(vods(0, ""));
        // A list-style update followed by an empty one leaves seven items and no further pages.
        assertEquals(7, type.adapter.items.size());
        assertFalse(type.pageState.hasMore);
    }

    @Test
    public void resultAndCollect() {
        CollectActivity collect = Robolectric.setupActivity(CollectActivity.class);
        // Kind 19 feeds the collect screen and kind 3 its first result page; three more vods leave
        // that page with five items.
        new EventDispatcher(19, collect).onChanged(vods(2, ""));
        assertEquals(1, collect.adapter.items.size());
        ResultFragment page = (ResultFragment) collect.binding.pager.getAdapter().instantiateItem(collect.binding.pager, 0);
        new EventDispatcher(3, page).onChanged(vods(3, ""));
        assertEquals(5, page.adapter.items.size());
    }

    @Test
    public void titleClick() throws Exception {
        // The first site has no key. Choosing the second from the title dialog shows B and stores
        // its key b as config.home.
        Config config = Config.create("file:///none").json("{\"sites\":[{\"name\":\"A\"},{\"key\":\"b\",\"name\":\"B\"}]}");
        AppConfigState.INSTANCE.setConfig(config);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        await(() -> "A".contentEquals(home.binding.title.getText()));
        home.binding.title.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "B".contentEquals(home.binding.title.getText()));
        assertEquals("b", config.home);
    }

    @Test
    public void gridSelection() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // ItemSelectListener with kind 1 moves the home grid selection to the given position.
        new ItemSelectListener(home, 1).onSelected(2);
        assertEquals(2, home.binding.recycler.getSelectedPosition());
    }

    @Test
    public void videoCardOpensTheVideoScreen() throws Exception {
        // vod_play_url lists episodes separated by #, each as name$url, so One$u1#Two$u2 gives
        // episodes One (u1) and Two (u2).
        String base = serve(Map.of("/api", "{'list':[{'vod_id':'x','vod_name':'V','vod_play_url':'One$u1#Two$u2'}]}"), new ArrayList<>());
        AppConfigState.INSTANCE.setConfig(Config.create("c").json(SITES.replace("API", base + "/api")));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        await(() -> home.getHomeFragment().adapter.items.size() == 2);
        ((ViewGroup) home.getHomeFragment().binding.recycler.getChildAt(1)).getChildAt(0).performClick();
        // Clicking the first card of row 1 starts the video screen. It opens with site key a and
        // vod V, and the first episode is active with url u1.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("a V", video.getKey() + " " + video.vod);
        ViewGroup list = video.binding.episode;
        assertEquals("One Two", ((TextView) list.getChildAt(0)).getText() + " " + ((TextView) list.getChildAt(1)).getText());
        assertTrue(video.episode.activated && "u1".equals(video.episode.url));
    }
}
