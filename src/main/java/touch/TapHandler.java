package touch;

// Runs one action on a single tap and another on a double tap (null: nothing).
public final class TapHandler {

    public final Runnable single;
    public final Runnable twice;
    public long lastUpTime;
    public boolean doubleTap;

    public TapHandler(Runnable single, Runnable twice) {
        this.single = single;
        this.twice = twice;
    }

    public void onTap() {
        Runnable action = doubleTap ? twice : single;
        if (action != null) action.run();
    }
}
