package com.norbera.tools.component4;

/**
 * Request lifecycle callbacks. On failure, error is a message or a status code such as "401".
 */
public interface IObserver {
    void onStartRequest();

    void onCompleteResponse();

    void onFailure(String error);
}
