// Stand-in for LoadSir (com.kingja.loadsir) in this app's build, not the real library: switches
// the page states of one registered target (showSuccess, showCallback, showWithConvertor).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {

    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    LoadService(LoadLayout loadLayout, Convertor<T> convertor) {
        this.loadLayout = loadLayout;
        this.convertor = convertor;
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        loadLayout.showCallback(convertor.map(t));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
