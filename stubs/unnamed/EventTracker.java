// Stand-in for the analytics tracker (not served here): it logs each event.
package unnamed;

import android.util.Log;

public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void logEvent(TrackedEvent event) {
        Log.d("EventTracker", event.name + " / " + event.type + " / " + event.id);
    }
}
