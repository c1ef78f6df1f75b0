/*
 * Starts four data requests together to fill caches early, and cancels them when the view model is
 * cleared.
 */
package com.melsanor.user;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.CourseRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UserViewModel extends BaseViewModel {

    private Disposable preload;

    /**
     * Warms the course and discover caches for the logged-in user while the splash shows.
     */
    public void preloadData() {
        // zip emits only after each of the four sources has produced a value, and the combined
        // value is ignored. The first error from any source ends the whole chain and shows its
        // message.
        preload = Observable.zip(CourseRepository.get().getCourses(),
                        DiscoverRepository.get().getDiscovers(),
                        DiscoverRepository.get().getBanners(),
                        DiscoverRepository.get().getSuggestionTabs(),
                        (courses, discovers, banners, tabs) -> Boolean.TRUE)
                .subscribe(loaded -> {
                }, error -> showNetworkErrorMsg(error.getMessage()));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // preload is still null if preloadData was never called, so it is checked before
        // disposing.
        if (preload != null) {
            preload.dispose();
        }
    }
}
