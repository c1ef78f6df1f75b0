// Stand-in for the Flutter embedding (io.flutter) in this app's build, not the real library: the
// link between the app's channels and the Dart side, which this build does not have. Instead of
// byte messages it takes the channels' handlers; DartExecutor plays the Dart side with them.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (null: removes) the handler of the method channel named channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Registers (null: removes) the stream handler of the event channel named channel. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);
}
