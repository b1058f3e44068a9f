// Stand-in for androidx.activity ComponentActivity and its report-fully-drawn executor.
package androidx.activity;

public class ComponentActivity extends android.app.Activity {

    public static class ReportFullyDrawnExecutorImpl {
        public Runnable currentRunnable;
    }
}
