// Stand-in for the Flutter embedding (io.flutter) in this app's build, not the real library: an
// AppCompatActivity whose onCreate creates a FlutterEngine, shows an empty frame where the Flutter
// UI would be, and hands the engine to configureFlutterEngine, where subclasses set up channels.
// getFlutterEngine().getDartExecutor() then plays the Dart side (see DartExecutor).
package io.flutter.embedding.android;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends AppCompatActivity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(new FrameLayout(this));
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
