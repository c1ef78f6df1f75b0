package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * An animation of a guide page's step, played on the step's view once it is shown.
 */
public interface GuideStep {
    void attach(FrameLayout container, View guideView);

    void start();
}
