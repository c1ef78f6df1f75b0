// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid) in this app's build, not the real
// library: the looked-up identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
