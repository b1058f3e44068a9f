/*
 * Every mask is a single power-of-two bit, so features combine with OR and are tested with AND.
 * For example, 16 | 512 = 528 holds both WriteMapNullValue and WriteClassName.
 */
package config;

// Writer feature flags, one bit each.
public enum WriterFeature {
    ReferenceDetection(1L),
    WriteMapNullValue(16L),
    BrowserCompatible(32L),
    WriteNonStringValueAsString(256L),
    WriteClassName(512L),
    NotWriteRootClassName(1024L),
    WriteEnumUsingToString(16384L),
    IgnoreErrorGetter(32768L),
    WriteBigDecimalAsPlain(524288L),
    WriteNullListAsEmpty(4194304L),
    WriteNullStringAsEmpty(8388608L),
    WriteNullNumberAsZero(16777216L),
    WriteNullBooleanAsFalse(33554432L);

    public final long mask;

    WriterFeature(long mask) {
        this.mask = mask;
    }
}
