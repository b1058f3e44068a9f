/*
 * Tests ProxyHelper and AppCallbacks under Robolectric, so views, loopers, dialogs and the package
 * manager are real or shadowed. Each is built from a number, a wrapped object, or both. Each test
 * builds the wrapped object, calls the helper method for one behaviour, and checks the wrapped
 * object's fields or the returned value. The shared ctx is the Robolectric application and serves
 * every view, dialog and resource lookup.
 */
package roles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.support.v4.media.session.*;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.*;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.database.ProxyHelper;
import app.locale.AppCallbacks;
import common.*;
import compat.*;
import di.Dependency;
import format.*;
import imageloading.AppRequestManager;
import menus.*;
import parser.FormatEngine;
import pooling.PooledItem;
import viewmodel.*;
import widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.logging.Level;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void metadataPutString() {
        // The cast below shows that target holds a Bundle. putString must store text under a text
        // key and reject a key the helper does not treat as text.
        var h = new ProxyHelper(25);
        var k = "android.media.metadata.TITLE";
        h.putString(k, "t");
        assertEquals("t", ((Bundle) h.target).getCharSequence(k));
        assertThrows(IllegalArgumentException.class, () -> h.putString("android.media.metadata.DURATION", "1"));
    }

    static InsetsCompat insets(int top) {
        return new InsetsCompat(new InsetsImpl(Insets.of(0, top, 0, 0), false));
    }

    @Test
    public void windowInsets() {
        var layout = new CoordinatorLayout(ctx);
        var h = new ProxyHelper(0, layout);
        var top = insets(24);
        // Laying out clears the pending layout request. The later isLayoutRequested checks then
        // show whether the insets call itself asked for a new layout.
        layout.layout(0, 0, 9, 9);
        h.onApplyWindowInsets(layout, top);
        // A nonzero top inset stores the insets, turns on the status-bar background, clears
        // willNotDraw and requests layout.
        assertTrue(layout.mLastInsets == top && layout.mDrawStatusBarBackground && !layout.willNotDraw() && layout.isLayoutRequested());
        layout.layout(0, 0, 9, 9);
        // Insets equal in value to the stored ones but a different object are ignored: mLastInsets
        // keeps the first object and no layout is requested.
        h.onApplyWindowInsets(layout, insets(24));
        assertTrue(layout.mLastInsets == top && !layout.isLayoutRequested());
        // A zero top inset turns the status-bar background off and lets the layout skip drawing
        // again.
        h.onApplyWindowInsets(layout, insets(0));
        assertTrue(!layout.mDrawStatusBarBackground && layout.willNotDraw());
    }

    /**
     * Counts close calls so the test can see which shown menu the helper closed.
     */
    static class Menu extends MenuModel {
        int closes;
        public void close(boolean all) { closes++; }
    }

    @Test
    public void menus() {
        var popup = new CascadingPopup();
        Menu a = new Menu(), b = new Menu();
        popup.showingMenus.add(new PopupInfo(a));
        popup.showingMenus.add(new PopupInfo(b));
        var h = new ProxyHelper(0, popup);
        var item = new MenuItemModel();
        var looper = shadowOf(Looper.myLooper());
        // A menu that is not in showingMenus schedules nothing on the popup's handler.
        h.onItemHoverEnter(new MenuModel(), item);
        assertFalse(popup.handler.hasMessagesOrCallbacks());
        h.onItemHoverEnter(a, item);
        h.onItemHoverEnter(a, item);
        h.onItemHoverExit(b, item);
        // Entering on a schedules the close of b, the menu shown after it. It fires at 200 ms, not
        // at 199, and once only despite the repeated enter and the exit on b.
        looper.idleFor(Duration.ofMillis(199));
        assertEquals(0, b.closes);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, b.closes);
        h.onItemHoverEnter(a, item);
        // Entering and then exiting on the same menu removes what the enter scheduled, so the
        // handler is empty.
        h.onItemHoverExit(a, item);
        assertFalse(popup.handler.hasMessagesOrCallbacks());
        var told = new ArrayList<>();
        var cb = new PresenterCallback() {
            public void onCloseMenu(MenuModel m, boolean all) { told.add(m); }
            public boolean onOpenSubMenu(MenuModel m) { return told.add(m); }
        };
        // Two nested submenus whose innermost parent is a, the menu the close below must reach.
        var sub = new SubMenuModel(new SubMenuModel(a, item), item);
        var p = new ProxyHelper(0, new MenuPresenterBase(b, cb));
        // With all set to true, the close walks up to the root menu a and closes it, and the
        // callback is told about sub.
        p.onCloseMenu(sub, true);
        assertEquals(1, a.closes);
        // The presenter's own menu b is refused without calling the callback. A submenu goes to
        // the callback, whose add returns true.
        assertTrue(!p.onOpenSubMenu(b) && p.onOpenSubMenu(sub));
        assertEquals(List.of(sub, sub), told);
        var view = new ActionMenuView(ctx);
        view.mMenuBuilderCallback = new MenuCallback() {
            public boolean onMenuItemSelected(MenuModel m, android.view.MenuItem i) { return false; }
            public void onMenuModeChange(MenuModel m) { told.add(m); }
        };
        var v = new ProxyHelper(0, view);
        // A mode change is forwarded to mMenuBuilderCallback, which records b as the third entry.
        v.onMenuModeChange(b);
        assertSame(b, told.get(2));
        var bar = new ToolbarMenuClickListener.Toolbar();
        view.mOnMenuItemClickListener = new ToolbarMenuClickListener(bar);
        // Item selection goes through the toolbar click listener. It reports unhandled until a
        // menu provider that returns true is added.
        assertFalse(v.onMenuItemSelected(b, null));
        bar.mMenuHostHelper.mMenuProviders.add(new androidx.fragment.app.FragmentMenuProvider(() -> true));
        assertTrue(v.onMenuItemSelected(b, null));
    }

    @Test
    public void componentFactory() {
        var src = new ComponentSource();
        var s = new MediaSessionCompat();
        // Factory 1 builds the component from the exact source and session it was given.
        var pair = (PairComponent) new ProxyHelper(1, new PairFactory(src, s)).create();
        assertTrue(pair.source == src && pair.session == s);
        Dependency d1 = new Dependency(), d2 = new Dependency(), d3 = new Dependency(), d4 = new Dependency();
        var so = new ServiceSource();
        var co = new ServiceConfig();
        // Factory 2 hands all seven arguments to the component by identity. d1 to d4 land in first
        // to fourth even though source and config sit between d1 and d2 in the argument list.
        var c = (ServiceComponent) new ProxyHelper(2, new ServiceFactory(d1, so, co, d2, d3, d4, s)).create();
        assertTrue(c.first == d1 && c.second == d2 && c.third == d3 && c.fourth == d4 && c.source == so && c.config == co && c.session == s);
    }

    @Test
    public void viewModels() {
        ViewModel v1 = new ViewModel() {}, v2 = new ViewModel() {};
        // Both initializers match String. The later entry, v2, is the one returned.
        ProxyHelper f = new ProxyHelper(new InitializerEntry[]{new InitializerEntry(String.class, e -> v1),
                new InitializerEntry(String.class, e -> v2)});
        var args = new CreationArgs() {};
        assertSame(v2, f.create(String.class, args));
        assertThrows(IllegalArgumentException.class, () -> f.create(Long.class, args));
        // The one-argument create without creation args is unsupported.
        assertThrows(UnsupportedOperationException.class, () -> f.create(String.class));
        // AppCallbacks numbered 21 and 2 create different view model types, each from a null
        // argument.
        assertTrue(new AppCallbacks(21).create(null) instanceof BasicViewModel);
        assertTrue(new AppCallbacks(2).create(null) instanceof androidx.fragment.app.FragmentManagerViewModel);
    }

    @Test
    public void dialogFragmentView() {
        var f = new DialogFragment();
        var view = new View(ctx);
        f.mView = view;
        f.mShowsDialog = true;
        f.mDialog = new Dialog(ctx);
        var owner = new LifecycleOwner() {};
        // With a non-null owner and mShowsDialog set, the fragment's view is placed inside the
        // dialog's content view.
        new ProxyHelper(0, f).onChanged(owner);
        assertSame(f.mDialog.findViewById(android.R.id.content), view.getParent());
        f.mView = new View(ctx);
        new FrameLayout(ctx).addView(f.mView);
        // A view that already has a parent cannot be moved into the dialog, so
        // IllegalStateException is expected.
        assertThrows(IllegalStateException.class, () -> new ProxyHelper(0, f).onChanged(owner));
    }

    @Test
    public void swipeDismiss() {
        View other = new View(ctx), v = new View(ctx);
        SwipeDismissBehavior b = new SwipeDismissBehavior() {
            // Only other is refused for swipe dismissal.
            public boolean canSwipeDismissView(View child) { return child != other; }
        };
        v.layout(0, 0, 300, 9);
        var h = new ProxyHelper(0, b);
        b.swipeDirection = 1;
        // Direction 1 slides the 300-pixel-wide view left by its full width to -300 and fades it
        // to alpha 0.
        assertTrue(h.perform(v) && v.getLeft() == -300 && v.getAlpha() == 0f);
        b.swipeDirection = 0;
        // Direction 0 moves it the other way by its width, from -300 back to 0.
        h.perform(v);
        assertEquals(0, v.getLeft());
        // A refused view is reported as not handled and keeps its alpha.
        assertTrue(!h.perform(other) && other.getAlpha() == 1f);
    }

    @Test
    public void transcode() {
        var bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        int[] gets = {0};
        var h = new ProxyHelper(0, ctx.getResources());
        Resource out = h.transcode(() -> ++gets[0] > 0 ? bm : null, null);
        // gets is read before out.get(). Its value of 0 shows that transcode does not pull the
        // bitmap until the result is asked for.
        assertTrue(gets[0] == 0 && ((BitmapDrawable) out.get()).getBitmap() == bm);
        assertNull(h.transcode(null, null));
    }

    /**
     * A view that also listens for dismissal, so the dialog built from it can report back.
     */
    static class Title extends View implements DialogInterface.OnDismissListener {
        boolean dismissed;
        Title(Context c) { super(c); }
        public void onDismiss(DialogInterface d) { dismissed = true; }
    }

    @Test
    public void titleDialog() {
        var title = new Title(ctx);
        // Building the helper from the view yields a Dialog whose context wraps ctx.
        var d = (Dialog) new ProxyHelper(title).target;
        assertSame(ctx, ((ContextWrapper) d.getContext()).getBaseContext());
        d.show();
        d.dismiss();
        // The dismiss listener runs from a posted message, so the looper is idled before the
        // check.
        shadowOf(Looper.myLooper()).idle();
        assertTrue(title.dismissed);
    }

    @Test
    public void controllerNeedsToken() {
        // A media controller cannot be built without a session token.
        assertThrows(IllegalArgumentException.class, () -> new ProxyHelper(ctx, (MediaSessionCompat.Token) null));
    }

    @Test
    public void signatureEngine() {
        // Building the helper from an OkHttpClient yields a FormatEngine whose table kind is that
        // engine's client.
        var e = (FormatEngine) new ProxyHelper(new OkHttpClient()).target;
        var t = e.table;
        assertTrue(t.patterns.size() == 11 && t.kind == e.client);
        // The 11 compiled patterns keep the order of DEFAULT_PATTERNS.
        for (int i = 0; i < 11; i++) assertEquals(FormatTable.DEFAULT_PATTERNS[i], ((Pattern) t.patterns.get(i)).pattern());
        int[] ids = new int[4];
        // Counts the mapped rules by id. Every id must be 0 to 3, or the index fails. The expected
        // totals are one each for 0, 1 and 2 and two for 3, five rules in all.
        for (Object r : t.mapping.values()) ids[((FormatRule) r).id]++;
        assertArrayEquals(new int[]{1, 1, 1, 2}, ids);
    }

    @Test
    public void appCallbacks() throws Exception {
        // applyLocale sets both the JVM default locale and the resource configuration.
        AppCallbacks.Companion.applyLocale(ctx, Locale.FRANCE);
        String tags = ctx.getResources().getConfiguration().getLocales().toLanguageTags();
        assertTrue(Locale.getDefault() == Locale.FRANCE && tags.startsWith("fr-FR"));
        // A second call with the same locale leaves the language tags unchanged, so nothing is
        // added twice.
        AppCallbacks.Companion.applyLocale(ctx, Locale.FRANCE);
        assertEquals(tags, ctx.getResources().getConfiguration().getLocales().toLanguageTags());
        PrintStream old = System.out;
        var out = new ByteArrayOutputStream();
        // Standard output is captured and restored before the assertion, so a failed match still
        // prints normally.
        System.setOut(new PrintStream(out, true));
        var c = new AppCallbacks(0);
        c.logPlain(Level.INFO, "hi");
        c.logWithTrace(Level.WARNING, "bad", new IllegalStateException("boom"));
        System.setOut(old);
        // Expects one "[LEVEL] message" line per call, with the exception's trace after the
        // warning line.
        assertTrue(out.toString().matches("(?s)\\[INFO] hi\\R\\[WARNING] bad\\R.*IllegalStateException: boom.*"));
        var five = new AppCallbacks(5);
        // Number 5 creates a fresh ArrayList on every call; number 0 creates a PooledItem.
        assertTrue(five.create() instanceof ArrayList && five.create() != five.create() && c.create() instanceof PooledItem);
        var list = new ArrayList<>(List.of(1, 2));
        // Number 4 leaves the list untouched; number 0 empties it.
        new AppCallbacks(4).clearList(list);
        assertEquals(2, list.size());
        c.clearList(list);
        assertTrue(list.isEmpty());
        var edit = new androidx.preference.EditTextPreference(ctx);
        // An edit preference with no text reads "Not set". With text set it shows the text, and a
        // list preference shows its entry.
        assertEquals("Not set", new AppCallbacks(14).provideSummary(edit));
        edit.text = "http://a";
        var pick = new androidx.preference.ListPreference(ctx);
        pick.entry = "Big";
        assertEquals("http://a Big", new AppCallbacks(14).provideSummary(edit) + " " + c.provideSummary(pick));
        var pm = ctx.getPackageManager();
        var info = new PackageInfo();
        info.packageName = "a.b";
        info.signatures = new Signature[]{new Signature("0a")};
        // Registers a package with one signature in the shadow package manager. Signatures are
        // read back by package name, and an unknown name throws NameNotFoundException.
        shadowOf(pm).installPackage(info);
        assertArrayEquals(info.signatures, c.getSignatures(pm, "a.b"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> c.getSignatures(pm, "x.y"));

        assertSame(ctx, ((AppRequestManager) c.build(new com.bumptech.glide.Glide(), new com.bumptech.glide.manager.Lifecycle() {},
                new com.bumptech.glide.manager.RequestManagerTreeNode() {}, ctx)).context);
        var bounds = new RectF();
        // The line from (1, 2) to (5, 8) has exactly those corner points as bounds.
        AppCallbacks.Companion.lineBetween(1f, 2f, 5f, 8f).computeBounds(bounds, true);
        assertEquals(new RectF(1f, 2f, 5f, 8f), bounds);
    }
}
