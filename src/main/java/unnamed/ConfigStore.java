/*
 * Declares named-list lookups and allowed or blocked checks per activity, with a callback.
 */
package unnamed;

import java.util.List;

public interface ConfigStore {
    void setCallback(ConfigCallback cb);

    List<String> queryList(String listName);

    boolean isAllowed(String activity);

    boolean isBlocked(String activity);
}
