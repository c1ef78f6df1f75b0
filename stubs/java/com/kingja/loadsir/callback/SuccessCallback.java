// Stand-in for LoadSir (com.kingja.loadsir) in this app's build, not the real library: the
// "content" state; showing it shows the registered page itself again.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
