// Stand-in for media3 DeviceInfo.
package androidx.media3.common;

public final class DeviceInfo {
}
