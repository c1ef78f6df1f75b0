package unnamed;

/**
 * Records what the user does on the fake live page (to the app's log).
 */
public class StatisticTracker {

    public static void onReturnClicked() {
        Logger.log("StatisticTracker", "fake live: return clicked");
    }
}
