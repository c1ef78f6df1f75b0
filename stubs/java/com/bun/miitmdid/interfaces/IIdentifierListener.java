// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid) in this app's build, not the real
// library: receives the identifier lookup's outcome from MdidSdkHelper.InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
