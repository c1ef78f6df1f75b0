// Stand-in for LoadSir (com.kingja.loadsir) in this app's build, not the real library: maps a
// caller's status value to the Callback class LoadService.showWithConvertor shows.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
