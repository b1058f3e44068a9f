/*
 * Callback interface with a single no-argument notification method for subtitle changes.
 */
package listeners;

public interface SubtitleCallback {
    void onSubtitleChanged();
}
