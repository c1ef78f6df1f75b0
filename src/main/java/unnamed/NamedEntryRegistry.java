/*
 * Stores ServiceEntry objects in a HashMap keyed by channel. register returns false and keeps the
 * existing entry when the key is already present, and get returns null for unknown channels.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NamedEntryRegistry implements Registry {
    public final Map<String, ServiceEntry> entries = new HashMap<>();

    @Override
    public boolean register(String channel, ServiceEntry entry) {
        if (entries.containsKey(channel)) {
            return false;
        }
        entries.put(channel, entry);
        return true;
    }

    public ServiceEntry get(String channel) {
        return entries.get(channel);
    }
}
