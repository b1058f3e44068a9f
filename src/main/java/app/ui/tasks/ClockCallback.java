/*
 * Single-method callback invoked on each clock tick.
 */
package app.ui.tasks;

public interface ClockCallback {

    void onTick();
}
