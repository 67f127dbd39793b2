/*
 * Wraps the value found under the JSON "data" key, so Jackson can unwrap a response envelope into
 * a typed payload.
 */
package com.instacart.library.network.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ILDataModel<T> {

    @JsonCreator
    public static <T> ILDataModel<T> create(@JsonProperty("data") T data) {
        return new ILDataModel<>(data);
    }

    private final T mData;

    public ILDataModel(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
