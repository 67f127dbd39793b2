package com.forter.mobile.fortersdk.models;

/**
 * The actions that the app reports; INSTALL_REFERRER carries the install referrer and
 * ACCOUNT_ID_ADDED the account ids set so far; ACCOUNT_LOGOUT reports that the user signed out.
 */
public enum TrackType {
    APP_ACTIVE,
    ADD_TO_CART,
    REMOVE_FROM_CART,
    ACCOUNT_ID_ADDED,
    INSTALL_REFERRER,
    ACCOUNT_LOGOUT
}
