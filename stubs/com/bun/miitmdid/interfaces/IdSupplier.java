// Stand-in for the MSA OAID SDK (not served by any registry): the ids it hands to the listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
