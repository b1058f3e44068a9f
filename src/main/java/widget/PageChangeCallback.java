/*
 * Receives scroll-state changes, page selections and in-progress scroll offsets by position.
 */
package widget;

public interface PageChangeCallback {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
