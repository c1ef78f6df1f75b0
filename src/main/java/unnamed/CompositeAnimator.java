package unnamed;

/**
 * Moves the live room's bars together: shows and hides them as one, and holds them all while the
 * user touches any of them.
 */
public class CompositeAnimator implements Animatable, Animatable.Listener {

    /** Where the bars' timeline ends: 200 ms in, 5000 ms shown, 200 ms out. */
    private static final long HIDDEN_AT = 5200;

    private final Animatable[] animatables;
    private boolean started;

    private CompositeAnimator(Animatable[] animatables) {
        this.animatables = animatables;
    }

    public static CompositeAnimator of(Animatable... animatables) {
        return new CompositeAnimator(animatables);
    }

    @Override
    public void start() {
        started = true;
        for (Animatable animatable : animatables) {
            animatable.start();
        }
    }

    @Override
    public void stop() {
        if (started) {
            for (Animatable animatable : animatables) {
                animatable.stop();
            }
        }
    }

    @Override
    public void pause() {
        if (started) {
            for (Animatable animatable : animatables) {
                animatable.pause();
            }
        }
    }

    @Override
    public void resume() {
        if (started) {
            for (Animatable animatable : animatables) {
                animatable.resume();
            }
        }
    }

    /** Shown while every bar is shown. */
    @Override
    public boolean isRunning() {
        for (Animatable animatable : animatables) {
            if (!animatable.isRunning()) {
                return false;
            }
        }
        return true;
    }

    /** Past the end of the timeline the bars go out; before they were ever started nothing moves. */
    @Override
    public void seekTo(long playTime) {
        if (playTime >= HIDDEN_AT) {
            stop();
        }
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onResume() {
        resume();
    }
}
