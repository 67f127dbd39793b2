package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

/**
 * An event that also has a form without its short-lived values.
 */
public interface IForterCacheableEvent extends IForterEvent {
    JSONObject toCacheableJSON();
}
