package unnamed;

/**
 * Tells a network listener that the connection is back, and of which type ("wifi", "mobile").
 */
public class LiveEvent {

    private final String networkType;

    public LiveEvent(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }
}
