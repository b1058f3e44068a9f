package callback;

// Marker for the app's analytics callbacks (EventAdapter).
public interface AnalyticsCallback {
}
