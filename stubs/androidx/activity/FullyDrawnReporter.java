// Stand-in for androidx.activity FullyDrawnReporter.
package androidx.activity;

public class FullyDrawnReporter {
    public int reporterCount;
    public boolean reported;
    public Runnable onReport;

    /**
     * Runs onReport at once on the caller's thread, under the class lock, whereas the real
     * reporter posts its report to its executor.
     */
    public static synchronized void reportIfDone(FullyDrawnReporter self) {
        if (self.reporterCount == 0 && !self.reported) {
            self.reported = true;
            self.onReport.run();
        }
    }
}
