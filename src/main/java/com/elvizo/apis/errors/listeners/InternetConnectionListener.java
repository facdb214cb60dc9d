/*
 * Two-method contract for querying network availability and reacting when none exists.
 */
package com.elvizo.apis.errors.listeners;

public interface InternetConnectionListener {
    boolean isNetworkAvailable();

    void onInternetUnavailable();
}
