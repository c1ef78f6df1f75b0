package unnamed;

import java.util.Map;

/**
 * A native page's event for Flutter; EventRouter sends its params as JSON on "native_page_event".
 */
public class PageEvent {
    public Map<String, Object> params;
}
