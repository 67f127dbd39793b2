package com.forter.mobile.fortersdk.models;

/**
 * Kind of page that a navigation event reports; its lower-cased name is the event's path.
 */
public enum NavigationType {
    PRODUCT,
    CART,
    CHECKOUT
}
