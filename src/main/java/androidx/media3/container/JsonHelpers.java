/*
 * Static helpers for JSON text, a compact binary string encoding, string building, logging and
 * code-to-name lookups. toJsonString picks a writer, then writes a JsonObject directly or asks the
 * provider for an object writer for the value's runtime class. parseStream and parseJson read one
 * JSON object, resolve its pending references and reject trailing input. Each reader or writer is
 * closed on both the success path and the failure path, and a failure during close is attached to
 * the first error as suppressed. Unknown codes are handled two ways: some name lookups throw, and
 * others return the text "null".
 */
package androidx.media3.container;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import config.JsonConfig;

import listener.FloatSetter;

import json.reader.JsonReaderBase;
import json.reader.JsonWriterImpl;
import json.reader.JsonStringReader;
import json.reader.JsonReaderImpl;
import json.reader.JsonObject;
import json.reader.JsonStringWriter;
import json.reader.JsonDecoder;
import json.reader.JsonBuffer;
import json.reader.JsonEncoder;
import json.reader.JsonContextFactory;
import json.reader.JsonObjectSink;
import json.reader.JsonContext;
import json.reader.ParamNames;
import json.reader.JsonStreamHandler;

import util.MethodConsumer;
import util.MethodHandler;
import util.SerializeContext;

/**
 * Declared abstract so it is not instantiated directly, and every member is static.
 */
public abstract class JsonHelpers {
    /**
     * Serializes value to JSON text, and a null value becomes the JSON null literal.
     * NullPointerException and NumberFormatException raised anywhere in the body, closing
     * included, are rethrown as ParamNames naming the value.
     */
    public static String toJsonString(Object value) {
        JsonContext context = new JsonContext(JsonContextFactory.writerProvider);
        boolean referenceDetection = false;
        int wrapWriter = 0L != 0L ? 1 : 0;
        JsonWriterImpl jsonWriter;
        // jvmVersion 8 selects JsonStreamHandler, and otherwise the last branch builds a
        // JsonObjectSink.
        if (JsonConfig.jvmVersion == 8) {
            jsonWriter = new JsonStreamHandler(context);
        } else if (0L != 0L) {
            jsonWriter = new JsonReaderBase(context);
        } else {
            jsonWriter = new JsonObjectSink(context);
        }

        try {
            if (wrapWriter != 0) {
                jsonWriter = new JsonDecoder(jsonWriter);
            }

            String s;
            try {
                if (value == null) {
                    jsonWriter.writeNull();
                } else {
                    jsonWriter.setRootObject(value);
                    Class valueClass = value.getClass();
                    // This is an exact class comparison, so a subclass of JsonObject takes the
                    // generic object-writer path instead.
                    if (valueClass == JsonObject.class) {
                        jsonWriter.write((JsonObject) value);
                    } else {
                        JsonContext writerContext = jsonWriter.context;
                        // Reference detection is on when bit 1 of the writer context's features is
                        // set; otherwise it takes referenceDetection, which is false here.
                        boolean detectReferences = (writerContext.features & 1L) != 0L ? true : referenceDetection;
                        // The writer is looked up by the value's runtime class, which is passed
                        // for both class arguments.
                        writerContext.provider.getObjectWriter(valueClass, valueClass, detectReferences)
                                .write(jsonWriter, value, null, null, 0L);
                    }
                }
                s = jsonWriter.toString();
            } catch (Throwable error) {
                try {
                    jsonWriter.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }

                throw error;
            }

            jsonWriter.close();
            return s;
        } catch (NullPointerException | NumberFormatException throwable) {
            throw new ParamNames(("JSON#toJSONString cannot serialize \'" + value + "\'"), throwable);
        }
    }

    /**
     * Appends both strings and returns the builder's whole content, including anything already in
     * it. For example, a builder holding "x" with "a" and "b" gives "xab".
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Reads one JSON object from the stream. A null input returns null before any reader is
     * created, and an input that is the null literal also returns null.
     */
    public static JsonObject parseStream(InputStream input, Charset charset) throws IOException {
        if (input == null) {
            return null;
        }

        int readerMode = JsonStringReader.mode;
        SerializeContext serializeContext = JsonContextFactory.getSerializeContext();
        JsonBuffer buffer = new JsonBuffer(serializeContext);
        JsonStringReader reader;
        // A null or UTF-8 charset uses JsonReaderImpl, UTF-16 uses JsonStringWriter, and any other
        // charset throws ParamNames before reading. The checks compare by reference against the
        // StandardCharsets constants.
        if (charset != StandardCharsets.UTF_8 && charset != null) {
            if (charset != StandardCharsets.UTF_16) {
                throw new ParamNames(("not support charset " + charset), 0);
            }
            reader = new JsonStringWriter(buffer, input);
        } else {
            reader = new JsonReaderImpl(buffer, input);
        }

        parse: {
            JsonObject object;
            try {
                // A top-level null literal leaves the labelled block, so the reader is closed and
                // null is returned.
                if (reader.nextIfNull()) {
                    break parse;
                }

                object = new JsonObject();
                reader.read(object, 0L);
                // References are resolved against the root object only after the whole object has
                // been read.
                if (reader.pendingReferences != null) {
                    reader.resolvePendingReferences(object);
                }

                // 0x1A marks the end of the input
                if (reader.ch != '\u001a' && (reader.context.features & 0x100000L) == 0L) {
                    // Content after the object fails unless the context has feature bit 0x100000
                    // set, and the message comes from the reader's info().
                    throw new ParamNames(reader.info("input not end"), 0);
                }
            } catch (Throwable error) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }

            reader.close();
            return object;
        }

        reader.close();
        return null;
    }

    /**
     * Works like appendTwo but leads with an int. For example, 12 and " ms" on an empty builder
     * gives "12 ms".
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text)  {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Forwards method to the consumer unchanged, and any exception it throws propagates.
     */
    public static void acceptMethod(MethodConsumer consumer, Method method) {
        consumer.accept(method);
    }

    /**
     * Forwards method to the handler unchanged, and any exception it throws propagates.
     */
    public static void acceptReflectMethod(MethodHandler handler, Method method) {
        handler.accept(method);
    }

    /**
     * Appends the RecyclerView's exceptionLabel() and returns the builder's full content.
     */
    public static String appendViewName(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /**
     * Encodes a string in the binary form whose type bytes describeTypeByte names. The null marker
     * is the byte that describeTypeByte reports as NULL.
     */
    public static byte[] toBytes(String value) {
        if (value == null) {
            // single null marker byte
            return new byte[]{-81};
        }
        // The ASCII shortcut runs only when jvmVersion is 8; any other version, or a string
        // failing the checks below, goes through JsonEncoder.
        if (JsonConfig.jvmVersion == 8) {
            char[] charArray = value.toCharArray();
            int length = charArray.length;
            int i = 0;
            // short pure-ASCII strings: a length-tagged header byte followed by the characters
            asciiOnly: if (length <= 47) {
                // Any character above 0x7F leaves the labelled block and falls through to the
                // general encoder.
                for (char ch : charArray) {
                    if (ch > '\u007f') {
                        break asciiOnly;
                    }
                }
                byte[] bytes = new byte[charArray.length + 1];
                // The header byte is length + 73, so lengths 0..47 give 73..120, inside the
                // 73..121 band that describeTypeByte labels STR_ASCII. For example, "ab" becomes
                // {75, 97, 98}.
                bytes[i] = (byte) (length + 73);
                int length2 = i + 1;
                while (i < length) {
                    // Each char fits in one byte because every char was checked to be at most
                    // 0x7F.
                    bytes[length2] = (byte) charArray[i];
                    i++;
                    length2++;
                }
                return bytes;
            }
        }
        // try-with-resources closes the encoder after getBytes returns, or when writeString
        // throws.
        try (JsonEncoder jsonEncoder = new JsonEncoder(
                    new JsonContext(JsonContextFactory.writerProvider))) {
            jsonEncoder.writeString(value);
            return jsonEncoder.getBytes();
        }
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending. For example, ("a",
     * 1, "b", 2, "c") builds "a1b2c".
     */
    public static StringBuilder buildMixedString(String first, int firstNumber, String second, int secondNumber, String third) {
        return new StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    /**
     * Maps the method's own ordinal codes to status phrases; for example, 4 gives "OK" and 24
     * gives "Not Found". Any unlisted value throws NullPointerException through throw null.
     */
    public static String httpStatusText(int status) {
        switch (status) {
            case 7: return "Non Authoritative Information";
            case 30: return "Gone";
            case 37: return "Expectation Failed";
            case 4: return "OK";
            case 47: return "Insufficient Storage";
            case 5: return "Created";
            case 40: return "Failed Dependency";
            case 27: return "Proxy Authentication Required";
            case 10: return "Partial Content";
            case 1: return "Continue";
            case 13: return "Moved Permanently";
            case 22: return "Payment Required";
            case 16: return "See Other";
            case 18: return "Use Proxy";
            case 46: return "HTTP Version Not Supported";
            case 17: return "Not Modified";
            case 3: return "Processing";
            case 20: return "Bad Request";
            case 41: return "Server Error";
            case 43: return "Bad Gateway";
            case 34: return "Request-URI Too Long";
            case 9: return "Reset Content";
            case 11: return "Multi-Status";
            case 44: return "Service Unavailable";
            case 28: return "Request Timeout";
            case 6: return "Accepted";
            case 12: return "Multiple Choices";
            case 42: return "Not Implemented";
            case 45: return "Gateway Timeout";
            case 26: return "Not Acceptable";
            case 29: return "Conflict";
            case 19: return "Temporary Redirect";
            case 23: return "Forbidden";
            case 33: return "Request Entity Too Large";
            case 14: return "Moved Temporarily";
            case 21: return "Unauthorized";
            case 38: return "Unprocessable Entity";
            case 24: return "Not Found";
            case 36: return "Requested Range Not Satisfiable";
            case 32: return "Precondition Failed";
            case 2: return "Switching Protocols";
            case 25: return "Method Not Allowed";
            case 35: return "Unsupported Media Type";
            case 8: return "No Content";
            case 15: return "Found";
            case 39: return "Locked";
            case 31: return "Length Required";
            default:
                throw null;
        }
    }

    /**
     * Names a type byte for diagnostics as the name followed by the code, so -81 gives "NULL -81".
     * Single codes are matched first, and then the default branch tests ranges in order.
     */
    public static String describeTypeByte(byte code) {
        switch (code) {
            case 72:
                return appendInt(code, new StringBuilder("INT32 "));
            case 127:
                return appendInt(code, new StringBuilder("SYMBOL "));
            case -111:
                return appendInt(code, new StringBuilder("BINARY "));
            case -110:
                return appendInt(code, new StringBuilder("TYPED_ANY "));
            case -109:
                return appendInt(code, new StringBuilder("REFERENCE "));
            case -91:
                return appendInt(code, new StringBuilder("OBJECT_END "));
            case -90:
                return appendInt(code, new StringBuilder("OBJECT "));
            case -89:
                return appendInt(code, new StringBuilder("LOCAL_TIME "));
            case -88:
                return appendInt(code, new StringBuilder("LOCAL_DATETIME "));
            case -87:
                return appendInt(code, new StringBuilder("LOCAL_DATE "));
            case -86:
                return appendInt(code, new StringBuilder("TIMESTAMP_WITH_TIMEZONE "));
            case -85:
                return appendInt(code, new StringBuilder("TIMESTAMP_MILLIS "));
            case -84:
                return appendInt(code, new StringBuilder("TIMESTAMP_SECONDS "));
            case -83:
                return appendInt(code, new StringBuilder("TIMESTAMP_MINUTES "));
            case -82:
                return appendInt(code, new StringBuilder("TIMESTAMP "));
            case -81:
                return appendInt(code, new StringBuilder("NULL "));
            case -80:
                return appendInt(code, new StringBuilder("FALSE "));
            case -79:
                return appendInt(code, new StringBuilder("TRUE "));
            case -78:
            case -77:
            case -76:
            case -75:
                return appendInt(code, new StringBuilder("DOUBLE "));
            case -74:
            case -73:
                return appendInt(code, new StringBuilder("FLOAT "));
            case -72:
            case -71:
                return appendInt(code, new StringBuilder("DECIMAL "));
            case -70:
            case -69:
                return appendInt(code, new StringBuilder("BIGINT "));
            case -68:
                return appendInt(code, new StringBuilder("INT16 "));
            case -67:
                return appendInt(code, new StringBuilder("INT8 "));
            case -66:
            case -65:
                return appendInt(code, new StringBuilder("INT64 "));
            case 122:
                return appendInt(code, new StringBuilder("STR_UTF8 "));
            case 123:
                return appendInt(code, new StringBuilder("STR_UTF16 "));
            case 124:
                return appendInt(code, new StringBuilder("STR_UTF16LE "));
            case 125:
                return appendInt(code, new StringBuilder("STR_UTF16BE "));
            default:
                // The range bands are -108..-92 for ARRAY, 73..121 for STR_ASCII, -16..71 for
                // INT32 in three bands, and -64..-17 for INT64 in three bands. For example, 80
                // gives "STR_ASCII 80".
                if (code >= -108 && code <= -92) {
                    return appendInt(code, new StringBuilder("ARRAY "));
                }
                if (code >= 73 && code <= 121) {
                    return appendInt(code, new StringBuilder("STR_ASCII "));
                }
                if (code >= -16 && code <= 47) {
                    return appendInt(code, new StringBuilder("INT32 "));
                }
                if (code >= 48 && code <= 63) {
                    return appendInt(code, new StringBuilder("INT32 "));
                }
                if (code >= 64 && code <= 71) {
                    return appendInt(code, new StringBuilder("INT32 "));
                }
                if (code >= -40 && code <= -17) {
                    return appendInt(code, new StringBuilder("INT64 "));
                }
                if (code >= -56 && code <= -41) {
                    return appendInt(code, new StringBuilder("INT64 "));
                }
                if (code >= -64 && code <= -57) {
                    return appendInt(code, new StringBuilder("INT64 "));
                }
                // A byte outside every case and band returns only its number, so 126 gives "126".
                return Integer.toString(code);
        }
    }

    /**
     * Logs message with number appended, under tag.
     */
    public static void logWarnWithInt(int number, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(number).toString());
    }

    /**
     * Appends the decimal text of number and returns the whole builder content; describeTypeByte
     * uses this to put the code after the name.
     */
    public static String appendInt(int number, StringBuilder builder) {
        builder.append(Integer.toString(number));
        return builder.toString();
    }

    /**
     * Maps alignment ordinals 1..9 to names, and any other value throws NullPointerException
     * through throw null.
     */
    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Appends the exception's toString(), which includes its class name, and a null exception
     * appends "null".
     */
    public static String concatException(String message, Exception exception) {
        return new StringBuilder(message).append(exception).toString();
    }

    /**
     * Parses text as one JSON object. Null or empty text returns null before any reader is
     * created, and so does text that is the null literal. Trailing content fails in the same way
     * as in parseStream.
     */
    public static JsonObject parseJson(String text) {
        if (text != null && !text.isEmpty()) {
            JsonStringWriter reader = JsonStringReader.of(text);
            parse: {
                JsonObject object;
                try {
                    if (reader.nextIfNull()) {
                        break parse;
                    }

                    object = new JsonObject();
                    reader.read(object, 0L);
                    if (reader.pendingReferences != null) {
                        reader.resolvePendingReferences(object);
                    }

                    // 0x1A marks the end of the input
                    if (reader.ch != '\u001a' && (reader.context.features & 0x100000L) == 0L) {
                        throw new ParamNames(reader.info("input not end"), 0);
                    }
                } catch (Throwable error) {
                    try {
                        reader.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }

                reader.close();
                return object;
            }

            reader.close();
            return null;
        }

        return null;
    }

    /**
     * Maps operator ordinals 1..21 to names, and an unlisted value returns the four-letter string
     * "null" rather than a null reference.
     */
    public static String operatorName(int operator) {
        switch (operator) {
            case 18: return "STARTS_WITH";
            case 20: return "CONTAINS";
            case 5: return "LT";
            case 21: return "NOT_CONTAINS";
            case 15: return "AND";
            case 1: return "EQ";
            case 3: return "GT";
            case 8: return "NOT_LIKE";
            case 11: return "IN";
            case 14: return "NOT_BETWEEN";
            case 9: return "RLIKE";
            case 6: return "LE";
            case 2: return "NE";
            case 12: return "NOT_IN";
            case 7: return "LIKE";
            case 19: return "ENDS_WITH";
            case 16: return "OR";
            case 4: return "GE";
            case 17: return "REG_MATCH";
            case 13: return "BETWEEN";
            case 10: return "NOT_RLIKE";
            default:
                return "null";
        }
    }

    /**
     * Maps cache location ordinals 1..5 to names; like operatorName, an unknown value gives the
     * string "null".
     */
    public static String cacheLocationName(int location) {
        switch (location) {
            case 2: return "REMOTE";
            case 4: return "RESOURCE_DISK_CACHE";
            case 1: return "LOCAL";
            case 5: return "MEMORY_CACHE";
            case 3: return "DATA_DISK_CACHE";
            default:
                return "null";
        }
    }

    /**
     * Accepts only null, and any non-null parcelable throws ClassCastException.
     */
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The output order differs from the parameter order: typeLabel, then index, then nameLabel.
     * For example, (3, "arg", "x") gives "arg3x".
     */
    public static String concatIntAndStrings(int index, String typeLabel, String nameLabel) {
        return new StringBuilder(typeLabel).append(index).append(nameLabel).toString();
    }
    /**
     * Logs message followed by detail, under tag.
     */
    public static void logWarnWithStrings (String message, String detail, String tag) {
        Log.w (tag, new StringBuilder(message).append(detail).toString());
    }
    /**
     * The inflater comes from parent's context, while the inflated view is attached to root only
     * when attachToRoot is true.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The cast throws ClassCastException when obj is not a Slider, and the value goes to setter
     * rather than to the slider.
     */
    public static void applySliderValue(
        FloatSetter setter, Object obj, float floatVal, boolean boolVal) {

        Slider slider =
                (Slider) obj;
        setter.setValue(floatVal);
    }
}
