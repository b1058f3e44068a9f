/*
 * Static helpers for loading app configuration text, for strings, ranges and classes, and for
 * Android views and text, plus a few overridable hooks. decryptSource drives the config path:
 * readSource fetches raw text by scheme, and non-JSON text may then go through a Base64 token
 * step, an AES-CBC step and an AES-ECB step, in that order. resolveUrl then rewrites relative
 * paths against the source's folder. detectArch caches its result in the shared static libcArch.
 * parseMarkup sets up every tree-builder field itself and then pumps tokens until end of file.
 * Subclasses supply the abstract instance methods.
 */
package app.util;

import bits.BitOps;

import collections.Lists;

import coroutines.Coroutines;

import dom.MarkupDocument;

import futures.FutureState;
import futures.ListenerNode;
import futures.WaiterNode;

import listbuilder.ArrayListBuilder;

import listeners.ListenerCalls;

import markup.CharReader;
import markup.CharacterToken;
import markup.EndTagToken;
import markup.HtmlBuilder;
import markup.ParseErrors;
import markup.ParseOptions;
import markup.Token;
import markup.Tokenizer;
import markup.TreeBuilderState;

import net.HttpFetcher;

import parser.MarkupParser;

import paths.LocalPaths;

import pooling.PoolingListenerHolder;

import precomputed.TextMetricsParams;

import ranges.NumberRange;
import ranges.SteppedRange;

import reflection.TypeRef;

import runtime.JavaClassHolder;
import runtime.RuntimeChecks;

import sequences.SequenceIterator;

import stringutil.StringBuilders;

import tasks.TaskEntry;

import textutil.CharSequences;

import viewtree.DescendantWalker;

import widget.ActionModeCallbackWrapper;
import widget.TextViewApi23;
import widget.TextViewApi24;
import widget.TextViewApi28;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.leanback.transition.FadeAndShortSlide;

import androidx.core.math.MathUtils;
import androidx.core.util.Preconditions;
import com.github.catvod.utils.FileUtil;
import com.p2p.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public abstract class BaseTask {

    /**
     * Picks the loader by prefix with startsWith, so "https" is caught by the "http" check. Any
     * other prefix yields an empty string, which decryptSource treats as a failure.
     */
    public static String readSource(String src){
        if(src.startsWith("file")) return FileUtil.readFile(src);
        if(src.startsWith("assets")) return FileUtil.readAsset(src);
        if(src.startsWith("http")) return HttpFetcher.fetch(src);
        return "";
    }

    /**
     * Finds the first run of 8 letters or digits followed by "**" and returns everything after
     * that 10-character marker. For example, "xxabcdEFGH**payload" gives "payload". With no match
     * it returns an empty string.
     */
    public static String extractToken(String sm) {
        Matcher m = Pattern.compile("[A-Za-z0-9]{8}\\*\\*").matcher(sm);
        return m.find() ? sm.substring(sm.indexOf(m.group()) + 10) : "";}

    /**
     * Pads to exactly 16 characters. For example, "abc" gets 13 zeros appended. Text longer than
     * 16 characters makes substring throw.
     */
    public static String padRightWithZeros(String text){
        return StringBuilders.of(text).append("0000000000000000".substring(text.length())).toString();
    }

    /**
     * The source may carry a key as its third ';'-separated part, as in "url;x;key". A source with
     * one or two ';'-separated parts makes split(";")[2] throw. The key is read before the source
     * is cut to its first part.
     */
    public static String decryptSource(String source) throws Exception {
        String read, content, key = "";
        if (source.contains(";")) { key = source.split(";")[2]; }
        if (source.contains(";")) { source = source.split(";")[0]; }
        read = readSource(source);
        // A missing or unreadable source ends here with a bare Exception.
        if (read.isEmpty()) throw new Exception();

        // Text that already parses as JSON skips all decoding and goes straight to path
        // resolution.
        try { new JSONObject(read); } catch (Exception e) {
            if (read.contains("**")) {
                String token = extractToken(read);
                if (!token.isEmpty()) read = new String(android.util.Base64.decode(token, 0));
            }

            // Hex-decodes the whole text and lowercases it. The CBC key is taken from between the
            // "$#" and "#$" markers, and the IV from the last 13 characters, each padded to 16.
            // The ciphertext is the hex after the "2324" marker, minus the last 26 hex digits.
            // Those 26 digits are 13 bytes, the same tail that supplies the IV.
            if (read.startsWith("2423")) {
                content = new String(FileUtil.hexToBytes(read)).toLowerCase();
                String cbcKey = padRightWithZeros(content.substring(content.indexOf("$#") + 2, content.indexOf("#$")));
                String iv = padRightWithZeros(content.substring(content.length() - 13));
                SecretKeySpec secretKeySpec = new SecretKeySpec(cbcKey.getBytes(), "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                byte[] dc = c.doFinal(FileUtil.hexToBytes(read.substring(read.indexOf("2324") + 4,
                        read.length() - 26)));
                read = new String(dc, StandardCharsets.UTF_8);
            }
            // An explicit key from the source string applies AES-ECB to the current text as hex.
            // This runs after the CBC step, so both can apply in turn.
            if (key.length() > 0) {
                SecretKeySpec secretKeySpec = new SecretKeySpec(padRightWithZeros(key).getBytes(), "AES");
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, secretKeySpec);
                read = new String((c.doFinal(FileUtil.hexToBytes(read))), StandardCharsets.UTF_8);
            }
            return resolveUrl(source, read);}
        return resolveUrl(source, read);
    }

    /**
     * "../" is replaced before "./" because "./" is a substring of "../". In the other order,
     * every "../" would already be half rewritten.
     */
    public static String resolveUrl(String url, String jsonStr) {
        if (url.startsWith("file") || url.startsWith("assets")) url = LocalPaths.resolve(url);
        jsonStr = jsonStr.contains("../") ? jsonStr.replace("../", FileUtil.folderOf(url, "../")) : jsonStr;
        jsonStr = jsonStr.contains("./") ? jsonStr.replace("./", FileUtil.folderOf(url, "./")) : jsonStr;
        return jsonStr;
    }

    /**
     * True when the strings are equal, or when current is wrapped in exactly one outer pair of
     * parentheses and its trimmed inside equals other. For example, "( a )" against "a" gives
     * true. "(a)(b)" gives false, because the balance reaches zero at index 3, before the end.
     * Only one layer is removed, so "((a))" against "a" compares "(a)" and gives false.
     */
    public static boolean equalsUnwrapped(String current, String other) {
        RuntimeChecks.checkParameter(current, "current");

        if (current.equals(other)) return true;
        if (current.length() == 0) return false;

        int balance = 0;

        int i = 0;
        while (i < current.length()) {

            char c = current.charAt(i);

            // The first character must open a parenthesis. After that, the balance can only return
            // to zero on the final character.
            if (i++ == 0 && c != '(') return false;
            if (c == '(') { balance++; } else if (c == ')') {
                if (--balance == 0 && i != current.length()) return false;}
        }
        // A still-unbalanced string such as "(a" falls through to false.
        if (balance == 0) {
            String substring = current.substring(1, current.length() - 1);
            RuntimeChecks.checkExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return RuntimeChecks.areEqual(CharSequences.trim(substring).toString(), other);}

        return false;}

    public static List singletonListOf(Object element) {

        List<?> list = Collections.singletonList(element);
        RuntimeChecks.checkExpressionValue(list, "singletonList(element)");
        return list;}

    public static void requireNonNegative(String name, long value) {

        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");}}

    /**
     * Needs API 31. An adjustment of 0 or Integer.MAX_VALUE means there is nothing to apply. The
     * weight is clamped to 1..1000, so 400 + 300 gives 700 and 900 + 300 gives 1000. A null result
     * means the caller keeps its typeface.
     */
    public static Typeface applyFontWeightAdjustment(Configuration config, Typeface baseTypeface) {

        if (Build.VERSION.SDK_INT >= 31) {
            if (config.fontWeightAdjustment != Integer.MAX_VALUE && config.fontWeightAdjustment != 0
                    && baseTypeface != null) {

                int base = baseTypeface.getWeight();
                int adjusted = MathUtils.clamp(base + config.fontWeightAdjustment, 1, 1000);

                return Typeface.create(baseTypeface, adjusted, baseTypeface.isItalic());}}
        return null;}

    /**
     * Checks the primary ABI first, then reads CPU_ABI2 by reflection. Any reflection failure is
     * swallowed, which leaves only the primary result.
     */
    public static boolean hasAbi(String abi) {

        String currentAbi;
        currentAbi = Build.CPU_ABI;
        if (!TextUtils.isEmpty(currentAbi)) {
            if (currentAbi.equalsIgnoreCase(abi)) {
                return true;}}
        String secondaryAbi = null;
        try {
            Field secondAbiField = Build.class.getDeclaredField("CPU_ABI2");
            if (secondAbiField != null) {
                Object obj = secondAbiField.get(null);
                if (obj instanceof String) {
                    secondaryAbi = (String) obj;}}
        } catch (Exception e) {}
        if (!TextUtils.isEmpty(secondaryAbi)) {
             return secondaryAbi.equalsIgnoreCase(abi);}
        return false;}

    // 1 by default, otherwise set from the ELF machine type of libc.so
    public static int libcArch = 1;
    /**
     * Synchronized because it writes the shared static libcArch. If libc.so cannot be read, or its
     * machine type is unknown, the previous value is returned unchanged.
     */
    public static synchronized int detectArch() {
        byte[] buffer = new byte[20];
        RandomAccessFile raf = null;
        File so = new File(Environment.getRootDirectory(),"lib/libc.so");
        if (so.canRead()) {
            try {
                raf = new RandomAccessFile(so, "r");
                // readFully throws if the file is shorter than 20 bytes. That case is caught below
                // as an IOException and leaves libcArch as it was.
                raf.readFully(buffer);
                // e_machine field of the ELF header, little-endian
                int e_machine = ((buffer[19] & 0xFF) << 8) | (buffer[18] & 0xFF);
                // Maps machine types to internal codes. For example, bytes 0x28 and 0x00 at
                // offsets 18 and 19 give 40, which stores 2.
                switch (e_machine) {
                    case 3:
                        libcArch = 3;
                        break;
                    case 8:
                        libcArch = 4;
                        break;
                    case 40:
                        libcArch = 2;
                        break;
                    case 183:
                        libcArch = 5;
                        break;
                    default:
                        Log.e("NativeBitmapFactory", "libc.so is unknown arch: " + Integer.toHexString(e_machine));
                        break;
                }
                try {
                    raf.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }catch (FileNotFoundException e){
                e.printStackTrace();
                if(raf != null){
                    try {
                        raf.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e3) {
                e3.printStackTrace();
                if(raf != null){
                    try {
                        raf.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                if(raf != null){
                    try {
                        raf.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw t;
            }
        }
        return libcArch;
    }

    /**
     * Walks up the parent chain from child and returns true when root is reached, including when
     * child is root itself. It stops with false at the first parent that is not a View, such as
     * the top of the hierarchy.
     */
    public static boolean isDescendant(ViewGroup root, View child) {
        View view;
        ViewParent parent;
        for (view = child; view != null; view = (View) parent) {
            if (view == root) {
                return true;
            }
            parent = view.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }

    /**
     * Half-open range: until(0, 5) is 0..4 with step 1. An end of Integer.MIN_VALUE returns EMPTY,
     * because end - 1 would overflow.
     */
    public static NumberRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return NumberRange.EMPTY;
        }
        return new NumberRange(start, end - 1, 1);
    }

    /**
     * The step must be positive, and it takes the direction of the original range. Stepping a
     * range whose step is -1 by 2 gives a step of -2.
     */
    public static SteppedRange step(NumberRange step0, int step) {
        RuntimeChecks.checkParameter(step0, "<this>");
        boolean bl = step > 0 ? true : false;
        int n = step;
        if (!bl) {
            throw new IllegalArgumentException("Step must be positive, was: " + n + '.');
        }
        n = step0.step > 0 ? step : -step;
        return new SteppedRange(step0.first, step0.last, n);
    }

    /**
     * Swaps a primitive class for its wrapper, for example int for Integer, and returns
     * non-primitive classes as they are. The argument must also be a JavaClassHolder, or the cast
     * throws.
     */
    public static final Class<?> boxedClass(TypeRef type) {
        RuntimeChecks.checkParameter(type, "<this>");
        Class<?> c = ((JavaClassHolder) type).javaClass();
        if (!c.isPrimitive()) return c;
        switch (c.getName()) {
            case "double" -> {c = Double.class;}
            case "float" -> {c = Float.class;}
            case "long" -> {c = Long.class;}
            case "int" -> {c = Integer.class;}
            case "short" -> {c = Short.class;}
            case "byte" -> {c = Byte.class;}
            case "char" -> {c = Character.class;}
            case "boolean" -> {c = Boolean.class;}
            case "void" -> {c = Void.class;}

            default -> {}
        }
        return c;
    }

    public static void setTextAppearanceCompat(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(textView.getContext(), resId);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's own line spacing, so only the difference is added
     * as extra spacing. A current 20 with a desired 28 adds 8. A target smaller than the current
     * spacing gives a negative extra.
     */
    public static void setFontLineSpacing(TextView textView, int spacingPx) {
        Preconditions.checkArgumentNonnegative(spacingPx);
        int currentSpacing = textView.getPaint().getFontMetricsInt(null);
        if (spacingPx != currentSpacing) {
            textView.setLineSpacing((spacingPx - currentSpacing), 1.0f);
        }
    }

    public static void setBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner owner) {
        RuntimeChecks.checkParameter(view, "<this>");
        RuntimeChecks.checkParameter(owner, "onBackPressedDispatcherOwner");
        // Stores the owner as a view tag under a fixed resource id, where code reading that id can
        // find it.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner);
    }

    /**
     * Nulls indices fromIndex up to, but not including, toIndex. It does nothing when fromIndex >=
     * toIndex.
     */
    public static final void fillNull(Object[] arr, int fromIndex, int toIndex) {
        RuntimeChecks.checkParameter(arr, "<this>");
        while (fromIndex < toIndex) {
            arr[fromIndex] = null;
            ++fromIndex;
        }
    }

    /**
     * A null closeable is a no-op. When an exception is already in flight, a failure in close is
     * attached to it as suppressed. Otherwise the close failure propagates unchecked through
     * sneakyRethrow.
     */
    public static final void closeSuppressed(Closeable $this$closeSuppressed, Throwable exception) {
        try {
            if ($this$closeSuppressed == null) return;
            if (exception == null) {
                $this$closeSuppressed.close();
            } else {
                try {
                    $this$closeSuppressed.close();
                }
                catch (Throwable throwable) {
                    kotlin.ExceptionsKt.addSuppressed(exception, throwable);
                }
            }
            return;
        }
        catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // Notifies the pooling listeners registered on the view and its descendants
    public static final void releasePoolingContainer(View view) {
        RuntimeChecks.checkParameter(view, "<this>");
        DescendantWalker walker = new DescendantWalker(view, null);
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = Coroutines.createUnintercepted(iterator, walker, iterator);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // A view without a holder gets an empty one, so after this call every visited view
            // carries the tag.
            PoolingListenerHolder holder = (PoolingListenerHolder) child.getTag(com.fongmi.android.okbhtv.R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new PoolingListenerHolder();
                child.setTag(com.fongmi.android.okbhtv.R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.listeners;
            int lastIndex = Lists.lastIndex(listeners);
            // Listeners are called from the last registered to the first.
            for (int i = lastIndex; -1 < i; i--) {
                ListenerCalls.onRelease(listeners.get(i));
            }
        }
    }

    // Spreads the bits of the value over two words by a chain of delta swaps
    public static void interleaveBits(int index, long value, long[] out) {
        long spread = BitOps.swapBits(1,
                BitOps.swapBits(2,
                BitOps.swapBits(4,
                BitOps.swapBits(8,
                BitOps.swapBits(16, value, 4294901760L), 280375465148160L),
                67555025218437360L), 868082074056920076L), 2459565876494606882L);
        // 0xaaaa... keeps only the odd bit positions. The second word is shifted left one first,
        // so the even-positioned bits land on odd positions.
        out[index] = spread & 0xaaaaaaaaaaaaaaaaL;
        out[index + 1] = spread << 1 & 0xaaaaaaaaaaaaaaaaL;
    }

    /**
     * A builder with a backing list is refused. The builder is marked read-only, and an empty one
     * is swapped for the shared EMPTY instance.
     */
    public static ArrayListBuilder markFinished(ArrayListBuilder $this$markFinished) {
        if ($this$markFinished.backing != null) {
            throw new IllegalStateException();
        }
        $this$markFinished.checkMutable();
        $this$markFinished.readOnly = true;
        return $this$markFinished.length <= 0 ? ArrayListBuilder.EMPTY : $this$markFinished;
    }

    /**
     * Uses bottom when font padding is included, otherwise descent. Bottom padding becomes
     * fontPadding - amount, so 10 with a descent of 4 gives 6. Nothing changes unless fontPadding
     * exceeds |amount|.
     */
    public static void setBottomFontPadding(TextView textView, int fontPadding) {
        Preconditions.checkArgumentNonnegative(fontPadding);
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int amount = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
        if (fontPadding > Math.abs(amount)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), fontPadding - amount);
        }
    }

    /**
     * Below API 28, top and ascent are negative, so top padding becomes fontPadding + amount. For
     * example, 30 with an ascent of -22 gives 8. Nothing changes unless fontPadding exceeds
     * |amount|.
     */
    public static void setTopFontPadding(TextView textView, int fontPadding) {
        Preconditions.checkArgumentNonnegative(fontPadding);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, fontPadding);
            return;
        }
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int amount = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;
        if (fontPadding > Math.abs(amount)) {
            textView.setPadding(textView.getPaddingLeft(), fontPadding + amount, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static String trimLower(String text) {
        return toLowerSafe(text).trim();
    }

    public static String toLowerSafe(String text) {
        // Locale.ENGLISH keeps the lowercasing independent of the device locale. Null becomes an
        // empty string.
        String string = text != null ? text.toLowerCase(Locale.ENGLISH) : null;
        return string == null ? "" : string;
    }

    // Tokenizes the whole input until the end-of-file token and returns the built document
    public static MarkupDocument parseMarkup(String html) {
        HtmlBuilder builder = new HtmlBuilder();
        StringReader reader = new StringReader(html);
        MarkupParser parser = new MarkupParser(builder);
        (builder.document = new MarkupDocument("")).parser = parser;
        builder.parser = parser;
        builder.settings = ParseOptions.htmlDefault;
        CharReader charReader = new CharReader(reader, 32768);
        builder.reader = charReader;
        ParseErrors errors = (ParseErrors) parser.errors;
        // Newline positions are collected only when errors are tracked, so that errors can report
        // where they occurred. Otherwise the list is cleared.
        boolean trackErrors = errors.maxSize > 0;
        if (trackErrors && charReader.newlinePositions == null) {
            charReader.newlinePositions = new ArrayList<>(409);
            charReader.scanNewlines();
        } else if (!trackErrors) {
            charReader.newlinePositions = null;
        }
        builder.currentToken = null;
        builder.tokenizer = new Tokenizer(builder.reader, errors);
        builder.stack = new ArrayList<>(32);
        builder.seenTags = new HashMap<>();
        builder.baseUri = "";
        builder.state = TreeBuilderState.Initial;
        builder.originalState = null;
        builder.fosterInserts = false;
        builder.headElement = null;
        builder.formElement = null;
        builder.formattingElements = new ArrayList<>();
        builder.templateModes = new ArrayList<>();
        builder.pendingTableCharacters = new ArrayList<>();
        builder.emptyEnd = new EndTagToken();
        builder.framesetOk = true;
        builder.fragmentParsing = false;
        Tokenizer tokenizer = builder.tokenizer;
        while (true) {
            // The tokenizer advances state by state until it has something to emit.
            if (!tokenizer.emitPending) {
                tokenizer.state.read(tokenizer, tokenizer.reader);
                continue;
            }
            StringBuilder charsBuilder = tokenizer.charsBuilder;
            int length = charsBuilder.length();
            CharacterToken charToken = tokenizer.charToken;
            Token token = charToken;
            // Buffered characters go out first as the character token, then any pending character
            // string. Only when neither exists does the emitted token itself go out and clear the
            // pending flag. Text therefore reaches the builder before the token that followed it.
            if (length != 0) {
                String data = charsBuilder.toString();
                charsBuilder.delete(0, charsBuilder.length());
                charToken.data = data;
                tokenizer.charsString = null;
            } else {
                String data = tokenizer.charsString;
                if (data == null) {
                    tokenizer.emitPending = false;
                    token = tokenizer.emitted;
                } else {
                    charToken.data = data;
                    tokenizer.charsString = null;
                }
            }
            builder.process(token);
            token.reset();
            // type 6 is the end-of-file token
            if (token.type == 6) {
                // After end of file, the reader is closed and the parsing structures are dropped,
                // so only the document stays reachable.
                builder.reader.close();
                builder.reader = null;
                builder.tokenizer = null;
                builder.stack = null;
                builder.seenTags = null;
                return builder.document;
            }
        }
    }

    /**
     * Generic erasure lets any throwable, checked or not, be thrown without declaring it. The
     * RuntimeException return type lets callers write "throw sneakyRethrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    /**
     * Below API 28, the params are built by hand from a copy of the view's paint. Break strategy
     * and hyphenation default to 1 on API 23 and up, and are then read from the view.
     */
    public static TextMetricsParams getTextLayoutParams(TextView textView) {
        int hyphenationFrequency;
        int breakStrategy;
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextMetricsParams(TextViewApi28.getTextMetricsParams(textView));
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        int n = 23;
        breakStrategy = Build.VERSION.SDK_INT >= n ? 1 : 0;
        hyphenationFrequency = Build.VERSION.SDK_INT >= n ? 1 : 0;
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (Build.VERSION.SDK_INT >= n) {
            breakStrategy = TextViewApi23.getBreakStrategy(textView);
            hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textView);
        }
        // Password fields always measure as LTR.
        if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            if (Build.VERSION.SDK_INT < 28 || (textView.getInputType() & 0xF) != 3) {
                boolean rtlLayout = textView.getLayoutDirection() == 1;
                // Explicit text-direction values 2 to 7 map one-to-one to heuristics. Any other
                // value, such as inherit, follows the layout direction, where 1 means
                // right-to-left.
                switch (textView.getTextDirection()) {
                    case 2:
                        textDir = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDir = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDir = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDir = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case 7:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        textDir = rtlLayout ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                }
            } else {
                byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(TextViewApi24.getDecimalSymbols(textView.getTextLocale()))[0]
                        .codePointAt(0));
                if (directionality != 1 && directionality != 2) {
                    textDir = TextDirectionHeuristics.LTR;
                } else {
                    textDir = TextDirectionHeuristics.RTL;
                }
            }
        } else {
            textDir = TextDirectionHeuristics.LTR;
        }
        return new TextMetricsParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Wraps only on API 26 and 27, and only a non-null callback that is not already a wrapper, so
     * wrapping never nests.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        if (!(Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || callback instanceof ActionModeCallbackWrapper || callback == null)) {
            callback = new ActionModeCallbackWrapper(callback, textView);
        }
        return callback;
    }

    /**
     * Returns the inner callback on API 26 and up. Any other callback passes through.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper)callback).wrappedCallback;
        }
        return callback;
    }

    /**
     * By default this reports the view's current offset, so the transition moves it nowhere.
     * Subclasses can override it.
     */
    public float verticalTranslation(FadeAndShortSlide fade, ViewGroup sceneRoot, View view, int[] position){
        return view.getTranslationY();
    }
    public float horizontalTranslation(FadeAndShortSlide fade, ViewGroup sceneRoot, View view, int[] position){
        return view.getTranslationX();
    }
    /**
     * Default animation hooks do nothing.
     */
    public void onAnimationStart(){
    }
    public void onAnimationEnd(){
    }

    /**
     * The three boolean methods receive a state object with an expected and a replacement value,
     * and report the outcome as a boolean.
     */
    public abstract boolean canTransition(FutureState future, WaiterNode expect, WaiterNode update);

    public abstract boolean canInterrupt(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean shouldAnimate(FutureState future, Object expect, Object update);

    /**
     * setOffset and getOffset read and write a float on an arbitrary target object.
     */
    public abstract void setOffset(Object target, float value);

    public abstract float getOffset(Object target);
    /**
     * Subclasses decide how entries are prioritised and how waiter nodes are updated when their
     * thread or successor changes.
     */
    public abstract int getPriority(TaskEntry entry);
    public abstract void onThreadChange(WaiterNode waiter, Thread thread);
    public abstract void onMoveEntries(WaiterNode waiter, WaiterNode next);
}
