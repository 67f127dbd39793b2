package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

/**
 * An event of the collector: its type, creation time, data, and the {"type", "data"} form that is
 * sent.
 */
public interface IForterEvent {
    JSONObject toJSON();

    JSONObject getEventDataJSON();

    String getEventType();

    long getTimestamp();
}
