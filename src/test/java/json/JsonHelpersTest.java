/*
 * Exercises the statically imported helpers: lookups from small integer codes to names and back,
 * map and factory helpers, view and reflection helpers run under Robolectric, and string builders
 * and log calls checked through ShadowLog.
 */
package json;

import static androidx.media3.container.JsonHelpers.*;
import static json.reader.ReaderUtils.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.classfile.MapUtils;
import app.factory.*;
import com.google.android.material.slider.Slider;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import reader.ValueMap;

@RunWith(RobolectricTestRunner.class)
public class JsonHelpersTest {
    @Test
    public void nameTables() {
        assertEquals("OK", httpStatusText(4));
        // Codes outside a table fail in different ways. httpStatusText and isMediumOrAbove throw
        // NullPointerException, operatorName returns the text null, and parseVideoQuality is case
        // sensitive, so HD1080 throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> httpStatusText(48));
        assertEquals("CENTER", alignmentName(7));
        assertEquals("EQ", operatorName(1));
        assertEquals("null", operatorName(99));
        assertEquals("LOCAL", cacheLocationName(1));
        assertEquals(8, parseVideoQuality("hd1080"));
        assertThrows(IllegalArgumentException.class, () -> parseVideoQuality("HD1080"));
        assertEquals(5, parseAudioQuality("high"));
        // isMediumOrAbove is not a plain comparison: 3 gives false, 4 gives true and 6 throws.
        assertFalse(isMediumOrAbove(3));
        assertTrue(isMediumOrAbove(4));
        assertThrows(NullPointerException.class, () -> isMediumOrAbove(6));
    }

    @Test
    public void mapsAndFactories() {
        ValueMap vm = new ValueMap();
        Date d = new Date(1);
        MapUtils.putDate(vm, "k", d);
        // putDate keeps the first value stored under a key; the second call leaves d in place.
        MapUtils.putDate(vm, "k", new Date(2));
        assertSame(d, vm.get("k"));
        // Only RawTypeToken.class itself gets a ValueAdapter; an anonymous subclass of it gets
        // null.
        assertTrue(new AdapterFactory().createAdapter(null, RawTypeToken.class) instanceof ValueAdapter);
        assertNull(new AdapterFactory().createAdapter(null, new RawTypeToken() {}.getClass()));
        // The int chooses the product: 0 gives an ObjectFactory, 1 an unflagged CollectionFactory,
        // and -1 a flagged one.
        assertTrue(new InstanceSupplier(0).get() instanceof ObjectFactory);
        assertFalse(((CollectionFactory) new InstanceSupplier(1).get()).flagged);
        assertTrue(((CollectionFactory) new InstanceSupplier(-1).get()).flagged);
    }

    @Test
    public void viewAndReflectionHelpers() throws Exception {
        Application c = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(c);
        // With attach set to false, the inflated view is still built with the parent's context.
        assertSame(c, inflateView(parent, android.R.layout.simple_list_item_1, null, false).getContext());
        float[] got = {0};
        applySliderValue(v -> got[0] = v, new Slider(c), 0.5f, true);
        assertEquals(0.5f, got[0], 0f);
        // For a view that is not a Slider, the cast fails before the consumer runs, so got keeps
        // 0.5.
        assertThrows(ClassCastException.class, () -> applySliderValue(v -> got[0] = v, parent, 2f, true));
        assertEquals(0.5f, got[0], 0f);
        RecyclerView rv = new RecyclerView(c, null);
        assertEquals("x" + rv.exceptionLabel(), appendViewName(rv, new StringBuilder("x")));
        List<Object> seen = new ArrayList<>();
        // Each of acceptMethod and acceptReflectMethod passes its method to the consumer once.
        acceptMethod(seen::add, Object.class.getMethod("hashCode"));
        acceptReflectMethod(seen::add, Object.class.getMethod("toString"));
        assertEquals(2, seen.size());
    }

    @Test
    public void stringAndLogHelpers() {
        assertEquals("preab", appendTwo(new StringBuilder("pre"), "a", "b"));
        assertEquals("a1b2c", buildMixedString("a", 1, "b", 2, "c").toString());
        assertEquals("a3b", concatIntAndStrings(3, "a", "b"));
        assertEquals("cde", trimString(1, 2, "abcdef"));
        assertEquals(1, computeIndex(25, 4, 3, 1));
        assertEquals(20, computeOffset(10, 4, 3, 2));
        logMessage("T", 40, "m", null);
        logMessage("T", 11, "m", null);
        logWarnWithInt(7, "n", "T");
        // The earliest entry under tag T is a warning. The last one shows logWarnWithInt appending
        // the int after the message.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(android.util.Log.WARN, logs.get(0).type);
        assertEquals("n7", logs.get(logs.size() - 1).msg);
    }
}
