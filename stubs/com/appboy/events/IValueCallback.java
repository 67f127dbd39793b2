// Stand-in for the marketing SDK's value callback.
package com.appboy.events;

public interface IValueCallback<T> {
    void onSuccess(T value);

    void onError();
}
