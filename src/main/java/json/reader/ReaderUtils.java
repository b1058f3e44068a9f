/*
 * Static helpers for a JSON reading layer, plus string, quality-code and logging utilities. The
 * two central routines both let a type key hand the whole read to a different ClassReader.
 * readValueFromReader streams an object field by field and maps each key hash to a TypeAdapter.
 * readMapToObject builds an object from an already parsed Map and converts each value to its
 * field's type. The quality parsers turn names into small integer codes, which isMediumOrAbove
 * classifies.
 */
package json.reader;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import json.ClassReader;
import json.ReflectiveTypeAdapter;
import json.SerializeContext;
import json.TypeAdapter;

import app.factory.InstanceSupplier;
import app.factory.ObjectFactory;

import util.KeyHasher;
import util.TypeConverter;

import value.ValueHolder;

import okio.Path;

import org.xmlpull.mxp1.MXParser;

public abstract class ReaderUtils {
	/**
	 * Maps a name to a 1-based code in the order checked, so "hd720" gives 7 and "highres" gives
	 * 12. A null name throws NullPointerException, and any unmatched name, including one in
	 * another case, throws IllegalArgumentException.
	 */
	public static int parseVideoQuality(String name){
		if (name == null) {
			throw new NullPointerException("Name is null");
		} 
		if (name.equals("unknown")) {
			return 1;
		} else if (name.equals("noVideo")) {
			return 2;
		} else if (name.equals("tiny")) {
			return 3;
		} else if (name.equals("small")) {
			return 4;
		} else if (name.equals("medium")) {
			return 5;
		} else if (name.equals("large")) {
			return 6;
		} else if (name.equals("hd720")) {
			return 7;
		} else if (name.equals("hd1080")) {
			return 8;
		} else if (name.equals("hd1440")) {
			return 9;
		} else if (name.equals("hd2160")) {
			return 10;
		} else if (name.equals("hd2880p")) {
			return 11;
		} else if (name.equals("highres")) {
			return 12;
		} 
		throw new IllegalArgumentException("No enum constant com.github.kiulian.downloader.model.videos.quality.VideoQuality." + name);
	}

	/**
	 * Drops b characters from the front and a from the end: trimString(2, 1, "abcdef") is
	 * substring(1, 4), which is "bcd". It throws StringIndexOutOfBoundsException when a + b
	 * exceeds the length.
	 */
	public static String trimString(int a, int b, String s){
		return s.substring(b, s.length() - a);
	}

	/**
	 * Any non-null holder is rejected with ClassCastException.
	 */
	public static void requireNull(ValueHolder holder){
		if (holder != null) {
			throw new ClassCastException();
		}
	}

	/**
	 * The supplier is only dereferenced, so a null supplier throws NullPointerException. The
	 * result is always a new ObjectFactory.
	 */
	public static Object createInstance(InstanceSupplier supplier){
		supplier.getClass();
		return new ObjectFactory();
	}

	public static String appendPrintable(MXParser parser, char ch, StringBuffer sb){
		sb.append(parser.printable(ch));
		return sb.toString();
	}

	public static String appendPath(Path p, String b){
		return new StringBuilder(b).append(p).toString();
	}

	/**
	 * Codes 1 to 3 give false and codes 4 or 5 give true, which matches parseAudioQuality where
	 * "medium" is 4 and "high" is 5. Any other code reaches throw null, which raises
	 * NullPointerException.
	 */
	public static boolean isMediumOrAbove(int quality) {
		switch (quality) {
			case 1:
			case 2:
			case 3:
				return false;
			case 4:
			case 5:
				return true;
			default:
				throw null;
		}
	}

	/**
	 * Follows the same scheme as parseVideoQuality with five names, from "unknown" at 1 to "high"
	 * at 5.
	 */
	public static int parseAudioQuality(String name){
		if (name == null) {
			throw new NullPointerException("Name is null");
		} 
		if (name.equals("unknown")) {
			return 1;
		} else if (name.equals("noAudio")) {
			return 2;
		} else if (name.equals("low")) {
			return 3;
		} else if (name.equals("medium")) {
			return 4;
		} else if (name.equals("high")) {
			return 5;
		} 
		throw new IllegalArgumentException("No enum constant com.github.kiulian.downloader.model.videos.quality.AudioQuality." + name);
	}

	public static String appendClassName(Object obj, StringBuilder b){
		b.append(obj.getClass());
		return b.toString();
	}

	/**
	 * ORs the bits of every flag into one mask, so passing no flags gives a mask of 0.
	 */
	public static Object readWithFlags(ClassReader reader, Map map, ReadFlag... flags){
		long l = 0L;
		for (ReadFlag f : flags) {
			l |= f.bits;
		}

		return reader.readMapToObject(map, l);
	}

	public static String concatStrings(String first, String second) {
		return first + second;
	}

	/**
	 * Reads one object, either through the reader's direct path or field by field. Each key hash
	 * selects a TypeAdapter that writes into an instance created on first match. Keys with no
	 * adapter are skipped.
	 */
	public static Object readValueFromReader(ClassReader reg, JsonStringReader r, Type dest, Object seed, long ff) {
		if (r.canReadDirect() && r.isDirectMode()) {
			return reg.readDirect(r, dest, seed, ff);
		}
		r.beginObject();

		int offset = 0;
		Object ret = null;

		while (true) {
			// true once the end of the object is reached
			boolean end = r.hasNextField();

			ValueInfo info = r.currentInfo;

			if (end) {
				// ret stays null until some field is matched, so an object with no matched fields
				// still returns a new instance built from the caller's and info's flags combined.
				return ret == null ? reg.createInstance(ff | info.flags) : ret;
			}

			long hash = r.readKeyHash();

			// the first field may name the type, which can select another reader
			if (hash == reg.getSeedHash() && offset == 0) {

				// If neither the lookup by type name nor info.lookup by key name finds a reader, a
				// ReaderException is thrown. If the found reader is this one, the loop goes on and
				// reads the remaining fields normally.
				ClassReader delegate = reg.findAdapter(info, r.readTypeName());
				if (delegate == null) {
					String typeKey = r.readKeyName();
					delegate = info.lookup(null, typeKey);
					if (delegate == null) {
						throw new ReaderException(r.failMessage("No suitable ObjectReader found for" + typeKey), 0);
					}
				}

				if (delegate != reg) {
					return delegate.readValue(r, dest, seed, ff);
				}

			} else if (hash != 0) {

				// A zero hash matches neither branch, so for that key only offset advances.
				TypeAdapter reader = reg.findAdapterByHash(hash);

				if (reader == null) {

					// The alternate hash is read only when the combined caller and reader flag
					// mask is set on the reader, and it is looked up only when it differs from the
					// primary hash.
					long flags = ff | reg.getFlagMask();
					if (r.isFlagSet(flags)) {
						long alt = r.readAltHash();
						if (alt != hash)
							reader = reg.findAdapterByAltHash(alt);
					}
				}

				if (reader == null) {
					r.skipValue();
				} else {
					if (ret == null) {
						ret = reg.createInstance(ff | info.flags);
					}

					reader.writeValue(r, ret);
				}
			}

			// offset counts the fields seen so far, so a type field is honoured only when it is
			// the first key.
			offset++;
		}
	}

	public static StringBuilder buildString(long i, String s1, String s2){
		return new StringBuilder(s1).append(i).append(s2);

	}

	/**
	 * For example, computeIndex(25, 4, 3, 1): 25 / 4 = 6, then 6 % 3 = 0, plus 1 gives 1. Integer
	 * division truncates, and an l or step of 0 throws ArithmeticException.
	 */
	public static int computeIndex(int position, int l, int step, int offset) {
		return position / l % step + offset;
	}

	/**
	 * For example, computeOffset(25, 6, 4, 1) = 4 * (25 - 6) + 1 = 77.
	 */
	public static 
	int computeOffset(int position, int index, int l, int offset) {
		return l * (position - index) + offset;
	}

	/**
	 * Levels 10, 20, 30, 40 and 50 map to verbose, debug, info, warn and error, and any other
	 * level logs nothing. err is passed on only when it is non-null.
	 */
	public static void logMessage(String tag, int level, String message, Throwable err){

		// Determine which logging method to use based on the level
		if (err != null) {
			switch (level) {
					case 10:
						Log.v(tag, message.toString(), err);
						break;
					case 20:
						Log.d(tag, message.toString(), err);
						break;
					case 30:
						Log.i(tag, message.toString(), err);
						break;
					case 40:
						Log.w(tag, message.toString(), err);
						break;
					case 50:
						Log.e(tag, message.toString(), err);
						break;
			}
		} else {
			switch (level) {
					case 10:
						Log.v(tag, message.toString());
						break;
					case 20:
						Log.d(tag, message.toString());
						break;
					case 30:
						Log.i(tag, message.toString());
						break;
					case 40:
						Log.w(tag, message.toString());
						break;
					case 50:
						Log.e(tag, message.toString());
						break;
			}
		}
	}

	public static String concatPair(String a, String b) {
		return new StringBuilder(a).append(b).toString();
	}
	public static String concatFour(String a, String b, String c, String d) {
		return new StringBuilder(a).append(b).append(c).append(d).toString();
	}

	/**
	 * Tries the primary key hash first. Only when that misses and the fallback hash differs does
	 * it try the alternate-hash lookup, returning null when both miss.
	 */
	public static TypeAdapter findReaderByName(ClassReader reader2, String key){
			long hash = KeyHasher.hashKey(key);
			TypeAdapter reader = reader2.findAdapterByHash(hash);
			if (reader == null) {
				long alt = KeyHasher.hashKeyFallback(key);
				if (alt != hash) {
					reader = reader2.findAdapterByAltHash(alt);
				}
			}
			return reader;
	}

	/**
	 * Both parts are appended to the caller's builder, which keeps them afterward, and the
	 * combined text is then formatted by the reader's failMessage.
	 */
	public static String appendAndDecode(StringBuilder b, String one, String two, JsonStringReader r){
			b.append(one);
			b.append(two);
			return r.failMessage(b.toString());
	}

	public static void throwUnsupported(ClassReader r){
		throw new UnsupportedOperationException(r.getClass().getName());
	}

	/**
	 * A string under the type key may hand the whole map to another ClassReader. Otherwise each
	 * entry is matched to a field adapter by name, converted to the field's type and set on one
	 * new instance. Unmatched keys go to setUnknown, and a finisher, if present, is applied to the
	 * result.
	 */
	public static Object readMapToObject(ClassReader r, Map dict, long flags) {

		Object instance;

		SerializeContext registry = JsonContextFactory.create();

		// a type key in the map may select a different reader
		Object typeValue = dict.get(r.getTypeKey());
		if (typeValue instanceof String) {
			String typeString = (String) typeValue;
			long hash = KeyHasher.hashKey(typeString);

			ClassReader delegate = null;
			// A hash lookup in the context is tried only with flag 0x20 or a reflective adapter.
			// Otherwise a name lookup using the reader's default kind and flag mask decides, and a
			// miss there throws ReaderException.
			if ((flags & 0x20L) != 0 || r instanceof ReflectiveTypeAdapter) {
				delegate = r.findAdapterByHash(registry, hash);
			}
			if (delegate == null) {
				delegate = registry.findAdapter(typeString, r.getDefaultKind(), flags | r.getFlagMask());

				if (delegate == null) {
					throw new ReaderException("No suitable ObjectReader found for" + typeString, 0);
				}
			}

			if (delegate != r) {
				return delegate.readMapToObject(dict, flags);
			}
		}

		// The instance is created with flags 0 whatever the flags argument holds.
		instance = r.createInstance(0L);

		Iterator<Map.Entry<Object, Object>> iter = dict.entrySet().iterator();

		while (iter.hasNext()) {

			TypeAdapter repo;

			Map.Entry<Object, Object> en = iter.next();
			// Keys go through toString, so non-string keys are matched by their text form.
			String k = en.getKey().toString();

			Object val = en.getValue();

			repo = r.findAdapterByName(k);

			if (repo == null) {

				r.setUnknown(instance, k, en.getValue());

			} else {

				Class dT = repo.type;
				// In the first pass, when the value's class differs from the field's raw class, a
				// registered converter between the two replaces the value. With no converter the
				// value is kept unchanged.
				if (val != null) {

					Class cr = val.getClass();

					if (cr != dT) {
						Function defT = registry.findConverter(dT, cr);
						if (defT != null) {
							val = defT.apply(val);
						}
					}
				}

				if (val != null) {

					Type groupT = repo.genericType;
					Class<?> cT = val.getClass();

					// The second pass compares against the generic type. Buffered JSON values
					// become text for String fields, or are read by a new adapter for the generic
					// type. Other values are converted by TypeConverter when flags are 0, the
					// value is not an instance and there is no fallback. Failing that, they are
					// serialized to JSON text and read back through the field's own reader.
					if (groupT != cT) {

						if (val instanceof JsonStringWriter) {

							if (groupT == String.class) {
								val = ((JsonStringWriter) val).toString();
							} else {
								val = JsonContextFactory.create().createAdapter(groupT, false).readMapToObject((JsonStringWriter) val, 0L);
							}

						} else if (val instanceof JsonBuffer) {
							if (groupT == String.class) {
								val = val.toString();
							} else {
								val = JsonContextFactory.create().createAdapter(groupT, false).readFromBuffer((JsonBuffer) val);
							}

						} else if (flags == 0L && !dT.isInstance(val) && repo.fallback == null) {
							val = TypeConverter.convert(val, dT, registry);
						} else {
							// The try-with-resources block closes the temporary sink once the
							// field reader has finished.
							try (JsonObjectSink rr = JsonStringReader.fromValue(androidx.media3.container.JsonHelpers.toJsonString(val))) {
								val = repo.createReader(rr).readObject(rr, null, en.getKey(), flags);
							}
						}
					}
				}
				// A null value skips both conversion passes and is set as null.
				repo.setValue(instance, val);
			}
		}

		// When a finisher is present, its return value is what the caller gets, and it may differ
		// from instance.
		Function finF = r.getFinisher();

		if (finF != null) {
			return finF.apply(instance);
		}

		return instance;
	}

}
