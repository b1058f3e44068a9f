/*
 * Compiles a small source class with the system Java compiler, reads the class bytes with
 * ClassFileReader into a MethodTarget, and checks the parameter names it recovers for chosen
 * methods. The reads are repeated with no debug info and with an extra constant spliced into the
 * pool. A second test uses the same reader class as an inset-animation callback on a View and
 * checks the translation it sets.
 */
package classfile;

import static org.junit.Assert.*;

import android.view.View;
import org.robolectric.RuntimeEnvironment;
import app.classfile.ClassFileReader;
import app.classfile.MethodTarget;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import javax.tools.ToolProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.core.view.WindowInsetsAnimationCompat;

@RunWith(RobolectricTestRunner.class)
public class ClassFileReaderTest {
    /**
     * Each method needs a different layout from the reader: an instance method and a static one
     * (static methods have no receiver slot), long and double parameters that take two local slots
     * each, two overloads told apart only by parameter type, a generic parameter and a throws
     * clause that add attributes after Code, and a last method so reading must go past the earlier
     * ones.
     */
    private static final String SRC = "class S { void inst(int count, String label) {} static void stat(String[] names, int[][] grid) {}"
            + " void wide(long big, double d, int after) {} void over(int a) {} void over(String b) {}"
            + " void join(java.util.List<String> parts, char sep) {} void open(String path) throws java.io.IOException {} void last(int n) {} }";

    private static String names(String g, String method, Class<?>... types) throws Exception {
        return names(g, false, method, types);
    }

    /**
     * Writes SRC to a fresh temp directory, compiles it with option g (such as -g or -g:none), and
     * optionally patches the bytes. It then selects a method by name and parameter types and
     * returns hasRealNames with the names text joined to it directly, so a bare false means the
     * names rendered as empty.
     */
    private static String names(String g, boolean dynamicConstant, String method, Class<?>... types) throws Exception {
        Path dir = Files.createTempDirectory("cf");
        Files.write(dir.resolve("S.java"), SRC.getBytes());
        // JavaCompiler.run returns 0 on success; the null streams make it use the standard system
        // streams.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, g, "-d", dir.toString(), dir.resolve("S.java").toString()));
        byte[] bytes = Files.readAllBytes(dir.resolve("S.class"));
        if (dynamicConstant) {
            // Appends a dynamic constant (tag 17, then two 2-byte indices) to the end of the pool.
            ClassFileReader plain = new ClassFileReader(new ByteArrayInputStream(bytes));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The new entry goes where the first reader found the pool's end, so every later byte
            // moves five places.
            out.write(bytes, 0, plain.endOffset);
            out.write(new byte[]{17, 0, 0, 0, 0});
            out.write(bytes, plain.endOffset, bytes.length - plain.endOffset);
            bytes = out.toByteArray();
            // In the class file format, offset 8 holds the constant pool count, after the 4-byte
            // magic and two 2-byte versions. It is raised by one so the reader expects the added
            // entry.
            ByteBuffer.wrap(bytes).putShort(8, (short) (plain.readUnsignedShort(8) + 1));
        }
        MethodTarget target = new MethodTarget(method, types);
        new ClassFileReader(new ByteArrayInputStream(bytes)).accept(target);
        return target.paramNames.hasRealNames + "" + target.paramNames.names;
    }

    @Test
    public void parameterNames() throws Exception {
        assertEquals("true,count,label", names("-g", "inst", int.class, String.class));
        assertEquals("true,names,grid", names("-g", "stat", String[].class, int[][].class));
        // For this instance method the slots are 0 for the receiver, 1 to 2 for big and 3 to 4 for
        // d, so after is in slot 5.
        assertEquals("true,big,d,after", names("-g", "wide", long.class, double.class, int.class));
        // Only the String overload must match, not over(int).
        assertEquals("true,b", names("-g", "over", String.class));
        // Code is followed by Signature or Exceptions here, and another method follows.
        assertEquals("true,parts,sep", names("-g", "join", java.util.List.class, char.class));
        assertEquals("true,path", names("-g", "open", String.class));
        // Same names as the plain read, so walking the pool must step over the tag-17 entry by its
        // length.
        assertEquals("true,count,label", names("-g", true, "inst", int.class, String.class));
        // With -g:none there is no debug info, and the result is just false.
        assertEquals("false", names("-g:none", "inst", int.class, String.class));
    }

    @Test
    public void slidesWithImeEntry() {
        View view = new View(RuntimeEnvironment.getApplication());
        ClassFileReader slider = new ClassFileReader(view);
        // endOffset serves here as the slide distance. The expected 75 equals 100 × (1 − 0.25), so
        // only the first animation of type 8 is used: ime, not later.
        slider.endOffset = 100;
        WindowInsetsAnimationCompat other = new WindowInsetsAnimationCompat(1), ime = new WindowInsetsAnimationCompat(8), later = new WindowInsetsAnimationCompat(8);
        other.impl.fraction = 0.5f;
        ime.impl.fraction = 0.25f;
        later.impl.fraction = 0.9f;
        // With no type-8 animation in the list, the view is not moved.
        slider.onProgress(null, Arrays.asList(other));
        assertEquals(0f, view.getTranslationY(), 0f);
        slider.onProgress(null, Arrays.asList(other, ime, later));
        assertEquals(75f, view.getTranslationY(), 0.001f);
    }
}
