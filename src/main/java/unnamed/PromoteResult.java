package unnamed;

import java.util.List;

/**
 * The promotions a live room pushes: when not enabled, none is shown.
 */
public class PromoteResult {
    public boolean enabled;
    public List<PromoteItem> promotes;

    public boolean isEnabled() {
        return enabled;
    }

    public List<PromoteItem> getPromotes() {
        return promotes;
    }
}
