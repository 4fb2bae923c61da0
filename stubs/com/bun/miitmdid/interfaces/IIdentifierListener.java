// Stand-in for the MSA OAID SDK (not served by any registry): the listener its callers implement.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
