// Stand-in for androidx.activity FullyDrawnReporter.
package androidx.activity;

public class oOoOoO0oOoO0OoOo_2 {
    public int reporterCount;
    public boolean reported;
    public Runnable onReport;

    public static synchronized void oOoOoOoOoOoOoO0o(oOoOoO0oOoO0OoOo_2 self) {
        if (self.reporterCount == 0 && !self.reported) {
            self.reported = true;
            self.onReport.run();
        }
    }
}
