/*
 * Receives BaseResp responses from an RxJava stream and routes code 1 to onSuccess and any other
 * code to onError(code, message), both empty hooks for overriding. Passing a view model registers
 * the observer there, so clearing that view model disposes the subscription saved in onSubscribe.
 */
package com.melsanor.commonlib.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class LifecycleObserver<T> implements Observer<BaseResp<T>> {

    private BaseViewModel baseViewModel;
    private Disposable disposable;

    public LifecycleObserver(BaseViewModel model) {
        baseViewModel = model;
        if (baseViewModel != null) {
            baseViewModel.addLifecycleObserver(this);
        }
    }

    public void onClear() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResp<T> resp) {
        // A null response reaches neither callback.
        if (resp != null) {
            if (resp.getCode() == 1) {
                onSuccess(resp.getData());
            } else {
                String msg = resp.getMessage();
                if (msg == null) {
                    // A missing message is passed as an empty string, so onError overrides get no
                    // null message from this path.
                    msg = "";
                }
                onError(resp.getCode(), msg);
            }
        }
    }

    public void onError(int code, String errorMsg) {

    }

    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        // Only a CustomException is turned into onError(code, message). Other throwables invoke
        // neither callback.
        if (e instanceof CustomException) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            onError(((CustomException) e).getErrorCode(), message);
        }
    }

    @Override
    public void onComplete() {

    }
}
