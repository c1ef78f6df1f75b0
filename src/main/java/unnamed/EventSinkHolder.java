package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

/**
 * One named event channel to Flutter. The sink is there while the Dart side listens, and null
 * before it listens or after it cancels.
 */
public class EventSinkHolder implements EventChannel.StreamHandler {

    private EventChannel.EventSink sink;

    public EventSinkHolder(BinaryMessenger messenger, String name) {
        new EventChannel(messenger, name).setStreamHandler(this);
    }

    public EventChannel.EventSink getSink() {
        return sink;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
