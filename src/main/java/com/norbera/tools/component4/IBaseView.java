/*
 * Marker type: a view is an IObserver and gets the same request callbacks.
 */
package com.norbera.tools.component4;

public interface IBaseView extends IObserver {

}
