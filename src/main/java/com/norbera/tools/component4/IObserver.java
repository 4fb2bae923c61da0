package com.norbera.tools.component4;

/**
 * Request lifecycle callbacks. On failure, ett is error text or a status code such as "401".
 */
public interface IObserver {
    void onStartRequest();

    void onCompleteResponse();

    void onFailure(String ett);
}
