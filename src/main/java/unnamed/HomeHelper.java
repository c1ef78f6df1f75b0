package unnamed;

/**
 * Refreshes the home screen after a return to it: Flutter's home gets "nav_to_main".
 */
public class HomeHelper {

    public static void refresh() {
        EventRouter.getInstance().dispatch("nav_to_main", null);
    }
}
