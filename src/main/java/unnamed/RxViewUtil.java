package unnamed;

import android.view.View;

import io.reactivex.Observable;

/**
 * Clicks of a view as an Observable; disposing it removes the click listener.
 */
public class RxViewUtil {
    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
