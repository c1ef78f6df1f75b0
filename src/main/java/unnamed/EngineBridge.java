/*
 * Declares what an engine wrapper offers: attaching a FlutterJNI handle, plugin registration,
 * coded requests, feature checks, events and teardown.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public interface EngineBridge {

    void attachJni(FlutterJNI jni);

    void registerPlugin(PluginRegistry pluginRegistry);

    String requestValue(int code, String message);

    void destroy();

    boolean hasFeature(int code, String message);

    void sendEvent(int code, String message);
}
