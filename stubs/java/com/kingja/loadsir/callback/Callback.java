// Stand-in for LoadSir (com.kingja.loadsir) in this app's build, not the real library: one page
// state (loading, error, empty ...) shown by a LoadLayout in place of the page. Subclasses give the
// state's layout in onCreateView(); a click on that view calls the OnReloadListener, unless
// onReloadEvent() handles it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private Context context;
    private OnReloadListener onReloadListener;
    private View rootView;

    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state's view, inflated once from onCreateView() (0 gives an empty view). */
    public View getRootView() {
        if (rootView == null) {
            int layout = onCreateView();
            rootView = layout != 0 ? View.inflate(context, layout, null) : new View(context);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    protected abstract int onCreateView();

    /** Return true to handle the click here instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }
}
