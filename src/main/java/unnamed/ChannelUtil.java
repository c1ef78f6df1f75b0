package unnamed;

/**
 * The distribution channel of this build of the app, reported to Flutter and to the live room.
 */
public class ChannelUtil {

    private static final String CHANNEL = "official";

    public static String getChannel() {
        return CHANNEL;
    }
}
