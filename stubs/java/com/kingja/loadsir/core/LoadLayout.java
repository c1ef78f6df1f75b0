// Stand-in for LoadSir (com.kingja.loadsir) in this app's build, not the real library: the frame
// that takes the registered page's place. It holds the page (the success view) and one view per
// Callback; showCallback shows exactly one of them.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Each layout gets its own instance of a committed callback (its view has one parent). */
    void addCopyOf(Callback prototype) {
        try {
            Callback copy = prototype.getClass().getDeclaredConstructor().newInstance();
            addCallback(copy.setCallback(getContext(), onReloadListener));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Callback needs a no-argument constructor: " + prototype.getClass(), e);
        }
    }

    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void showCallback(final Class<? extends Callback> status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback(status);
                }
            });
            return;
        }
        if (status != SuccessCallback.class && !callbacks.containsKey(status)) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is nonexistent.");
        }
        successView.setVisibility(status == SuccessCallback.class ? VISIBLE : GONE);
        for (Map.Entry<Class<? extends Callback>, Callback> entry : callbacks.entrySet()) {
            boolean shown = entry.getKey() == status;
            View view = entry.getValue().getRootView();
            if (shown && view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (view.getParent() == this) {
                view.setVisibility(shown ? VISIBLE : GONE);
            }
        }
    }
}
