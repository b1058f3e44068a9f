/*
 * Tests BaseTask's static helpers under Robolectric. They cover a forgiving markup parser with
 * text traversal, integer ranges and steps, bit interleaving, parenthesis-aware string comparison,
 * list helpers, primitive boxing, and ABI and libc architecture detection. They also cover
 * TextView font padding, spacing, appearance, text direction, action-mode wrapping, font weight,
 * the back-press owner tag, close handling and pooling-container release. types() changes the
 * Android root directory and BaseTask.libcArch, and puts both back at its end.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.text.TextDirectionHeuristics;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherOwner;

import dispatch.EventDispatcher;
import dom.MarkupDocument;
import listbuilder.ArrayListBuilder;
import listeners.ListenerCalls;
import nodes.Element;
import nodes.LeafNode;
import pooling.PoolingListenerHolder;
import ranges.NumberRange;
import ranges.SteppedRange;
import reflection.ClassRef;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseTaskTest {

    @Test
    public void parseMarkupBuildsTreeAndText() {
        // The input mixes a doctype, an upper-case DIV, single- and double-quoted attributes,
        // entities, unclosed p tags and a trailing comment.
        MarkupDocument doc = BaseTask.parseMarkup("<!DOCTYPE html><title>Shows &amp; more</title><DIV id=main class='list'>"
                + "<h1>Top <b>picks</b></h1><p>first<p>second <a href=\"/v?id=1&amp;p=2\">play</a></div><!-- end -->");
        // The doctype becomes a leaf whose data is html, placed ahead of the html element.
        assertEquals("html", ((LeafNode) doc.children.get(0)).data);
        Element html = (Element) doc.children.get(1);
        // head and body are created even though the source contains neither tag.
        Element head = (Element) html.children.get(0), body = (Element) html.children.get(1);
        assertEquals("head body", head.tag + " " + body.tag);
        assertEquals("title", ((Element) head.children.get(0)).tag);
        Element div = (Element) body.children.get(0);
        // Tag names come out in lower case.
        assertEquals("div", div.tag);
        assertEquals("main", div.attributes.get("id"));
        assertEquals("list", div.attributes.get("class"));
        // the unclosed p ends where the next p starts
        assertEquals(3, div.children.size());
        Element p = (Element) div.children.get(2);
        assertEquals("p", p.tag);
        // Entities are decoded in attribute values too, so &amp; becomes &.
        assertEquals("/v?id=1&p=2", ((Element) p.children.get(1)).attributes.get("href"));
        // The comment after the div ends up as a body leaf of kind 1.
        assertEquals(1, ((LeafNode) body.children.get(1)).kind);
        StringBuilder text = new StringBuilder();
        // Traversing with a kind-0 EventDispatcher over a StringBuilder collects only text, with
        // spaces between the pieces. The comment's text does not appear.
        doc.traverse(new EventDispatcher(0, text));
        assertEquals("Shows & more Top picks first second play", text.toString().trim());
    }

    @Test
    public void rangesAndNumbers() {
        // until has an exclusive end, so until(1, 5) covers 1 to 4.
        NumberRange range = BaseTask.until(1, 5);
        assertEquals(1, range.first);
        assertEquals(4, range.last);
        // A plain end − 1 would wrap Integer.MIN_VALUE to Integer.MAX_VALUE; the assert requires
        // an empty range instead.
        NumberRange empty = BaseTask.until(7, Integer.MIN_VALUE);
        assertTrue(empty.first > empty.last);
        // Stepping from 10 down to 1 by 4 keeps the sign of the source step, giving -4. last is
        // trimmed to the final reachable value, following 10, 6, 2.
        SteppedRange down = BaseTask.step(new NumberRange(10, 1, -1), 4);
        assertEquals(-4, down.step);
        assertEquals(2, down.last);
        assertEquals(3, BaseTask.step(range, 3).step);
        // A zero step is rejected.
        assertThrows(IllegalArgumentException.class, () -> BaseTask.step(range, 0));
        // Zero passes; only negative values throw.
        BaseTask.requireNonNegative("n", 0);
        assertThrows(IllegalArgumentException.class, () -> BaseTask.requireNonNegative("n", -1));
        long[] out = new long[3];
        // low half goes to even bits, high half to odd bits
        BaseTask.interleaveBits(1, (1L << 32) | 2L, out);
        // With index 1, the high half 1 lands in out[1] as 2 and the low half 2 lands in out[2] as
        // 8. In both halves bit k moves to bit 2k + 1.
        assertArrayEquals(new long[] {0, 2, 8}, out);
        BaseTask.interleaveBits(0, 0xFFFFFFFFL, out);
        assertEquals(0, out[0]);
        // Index 0 with a zero high half and an all-ones low half gives 0 in out[0] and every odd
        // bit set in out[1].
        assertEquals(0xAAAAAAAAAAAAAAAAL, out[1]);
    }

    @Test
    public void strings() {
        // Parentheses that enclose the whole string are removed before comparing, so (( a ))
        // matches ( a ).
        assertTrue(BaseTask.equalsUnwrapped("(( a ))", "( a )"));
        assertTrue(BaseTask.equalsUnwrapped("x", "x"));
        // These three pairs differ. In the first, the parentheses do not enclose the whole string;
        // in the second, they are unbalanced; in the third, text comes before the opening
        // parenthesis.
        assertFalse(BaseTask.equalsUnwrapped("(a)(b)", "a)(b"));
        assertFalse(BaseTask.equalsUnwrapped("((a)", "(a"));
        assertFalse(BaseTask.equalsUnwrapped("x(a)", "a"));
        assertEquals("abc", BaseTask.trimLower("  AbC "));
        // null gives an empty string rather than an exception.
        assertEquals("", BaseTask.toLowerSafe(null));
        List list = BaseTask.singletonListOf("x");
        assertEquals(List.of("x"), list);
        // The single-element list rejects additions.
        assertThrows(UnsupportedOperationException.class, () -> list.add("y"));
        Object[] array = {1, 2, 3, 4};
        // The end index is exclusive, so only indices 1 and 2 are cleared.
        BaseTask.fillNull(array, 1, 3);
        assertArrayEquals(new Object[] {1, null, null, 4}, array);
        // An empty builder is swapped for the shared EMPTY instance.
        assertSame(ArrayListBuilder.EMPTY, BaseTask.markFinished(new ArrayListBuilder<>()));
        ArrayListBuilder<String> builder = new ArrayListBuilder<>();
        builder.add("a");
        // A non-empty builder is returned itself but becomes read-only, and finishing it a second
        // time throws.
        assertSame(builder, BaseTask.markFinished(builder));
        assertEquals(List.of("a"), builder);
        assertThrows(UnsupportedOperationException.class, () -> builder.add("b"));
        assertThrows(UnsupportedOperationException.class, () -> BaseTask.markFinished(builder));
    }

    @Test
    public void types() throws Exception {
        // Primitives map to their wrapper classes, void maps to Void, and reference classes pass
        // through unchanged.
        assertEquals(Integer.class, BaseTask.boxedClass(new ClassRef(int.class)));
        assertEquals(Void.class, BaseTask.boxedClass(new ClassRef(void.class)));
        assertEquals(String.class, BaseTask.boxedClass(new ClassRef(String.class)));
        // The ABI check ignores case, since the upper-cased device ABI still matches.
        assertTrue(BaseTask.hasAbi(Build.CPU_ABI.toUpperCase()));
        assertFalse(BaseTask.hasAbi("mips-none"));
        File system = Environment.getRootDirectory(), root = Files.createTempDirectory("root").toFile();
        // The Android root directory is pointed at an empty temporary folder, and libcArch is
        // reset to 1 before detecting.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", root);
        BaseTask.libcArch = 1;
        // With no lib/libc.so under the root, detectArch returns 1.
        assertEquals(1, BaseTask.detectArch());
        byte[] elf = new byte[64];
        // A 64-byte lib/libc.so holding 183 at offset 18 makes detectArch return 5, so the result
        // depends on the file's content.
        elf[18] = (byte) 183;
        new File(root, "lib").mkdirs();
        Files.write(new File(root, "lib/libc.so").toPath(), elf);
        assertEquals(5, BaseTask.detectArch());
        // The real root and libcArch are restored so that later tests see the original state.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", system);
        BaseTask.libcArch = 1;
    }

    @Test
    public void viewsAndText() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(app);
        FrameLayout frame = new FrameLayout(app);
        TextView tv = new TextView(app);
        root.addView(frame);
        frame.addView(tv);
        // isDescendant follows parents up through the frame, and is false in the reverse
        // direction.
        assertTrue(BaseTask.isDescendant(root, tv));
        assertFalse(BaseTask.isDescendant(frame, root));

        Paint.FontMetricsInt fm = tv.getPaint().getFontMetricsInt();
        // The bottom padding is the requested value minus the font's bottom metric: fm.bottom
        // gives 0, and fm.bottom + 5 gives 5.
        BaseTask.setBottomFontPadding(tv, fm.bottom);
        assertEquals(0, tv.getPaddingBottom());
        BaseTask.setBottomFontPadding(tv, fm.bottom + 5);
        assertEquals(5, tv.getPaddingBottom());
        // The top padding is the value plus the font's top metric, which is negative, so -fm.top +
        // 4 gives 4.
        BaseTask.setTopFontPadding(tv, -fm.top + 4);
        assertEquals(4, tv.getPaddingTop());
        int spacing = tv.getPaint().getFontMetricsInt(null);
        // The line spacing extra is the requested spacing minus the font's own line spacing: an
        // equal value gives 0, and six more gives 6.
        BaseTask.setFontLineSpacing(tv, spacing);
        assertEquals(0f, tv.getLineSpacingExtra(), 0f);
        BaseTask.setFontLineSpacing(tv, spacing + 6);
        assertEquals(6f, tv.getLineSpacingExtra(), 0f);
        BaseTask.setTextAppearanceCompat(tv, android.R.style.TextAppearance_Large);
        // TextAppearance.Large yields a text size of 22 in this environment.
        assertEquals(22f, tv.getTextSize(), 0.01f);

        // RTL support is switched on in the application flags. The default direction then resolves
        // to first-strong LTR, an explicit RTL direction gives RTL, and a password transformation
        // forces LTR.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        assertSame(TextDirectionHeuristics.FIRSTSTRONG_LTR, BaseTask.getTextLayoutParams(tv).textDir);
        tv.setTextDirection(View.TEXT_DIRECTION_RTL);
        assertSame(TextDirectionHeuristics.RTL, BaseTask.getTextLayoutParams(tv).textDir);
        tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        assertSame(TextDirectionHeuristics.LTR, BaseTask.getTextLayoutParams(tv).textDir);

        // The callback is a dynamic proxy that returns null from every method.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ActionMode.Callback.class}, (proxy, method, args) -> null);
        // For this TextView, wrapCallback returns the callback unchanged, and unwrapCallback
        // recovers the inner callback from an ActionModeCallbackWrapper.
        assertSame(callback, BaseTask.wrapCallback(callback, tv));
        assertSame(callback, BaseTask.unwrapCallback(new widget.ActionModeCallbackWrapper(callback, tv)));

        Configuration config = new Configuration();
        config.fontWeightAdjustment = Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED;
        // An undefined weight adjustment yields null; a set adjustment yields a typeface.
        assertNull(BaseTask.applyFontWeightAdjustment(config, Typeface.DEFAULT));
        config.fontWeightAdjustment = 300;
        assertNotNull(BaseTask.applyFontWeightAdjustment(config, Typeface.DEFAULT));

        OnBackPressedDispatcherOwner owner = new OnBackPressedDispatcherOwner() {};
        BaseTask.setBackPressedDispatcherOwner(tv, owner);
        // The owner is stored as a view tag under view_tree_on_back_pressed_dispatcher_owner.
        assertSame(owner, tv.getTag(com.p2p.R.id.view_tree_on_back_pressed_dispatcher_owner));

        RuntimeException error = new RuntimeException();
        IOException closeFailure = new IOException();
        Closeable failing = () -> { throw closeFailure; };
        // When an error is already pending, the close failure is attached to it as suppressed;
        // when the error is null, the close failure is thrown.
        BaseTask.closeSuppressed(failing, error);
        assertSame(closeFailure, error.getSuppressed()[0]);
        assertThrows(IOException.class, () -> BaseTask.closeSuppressed(failing, null));

        // every listener of the view and its descendants is released, last registered first
        List<String> released = new ArrayList<>();
        for (View view : new View[] {root, tv}) {
            PoolingListenerHolder holder = new PoolingListenerHolder();
            // Each view gets a PoolingListenerHolder tag whose listeners 1 and 2 log the view's
            // class name.
            for (String name : new String[] {"1", "2"}) holder.listeners.add(() -> released.add(view.getClass().getSimpleName() + name));
            view.setTag(com.fongmi.android.okbhtv.R.id.pooling_container_listener_holder_tag, holder);
        }
        // Only root is released. tv's listeners still fire because tv is a descendant, and they
        // run after root's own.
        BaseTask.releasePoolingContainer(root);
        assertEquals(List.of("LinearLayout2", "LinearLayout1", "TextView2", "TextView1"), released);
    }
}
