package unnamed;

import java.util.Map;

/**
 * Posted on EventBus when a tracked page or video pauses: type, startTimestamp and endTimestamp
 * (epoch ms) of the time spent on it.
 */
public class PageStayEvent {

    public final Map<String, Object> data;

    public PageStayEvent(Map<String, Object> data) {
        this.data = data;
    }
}
