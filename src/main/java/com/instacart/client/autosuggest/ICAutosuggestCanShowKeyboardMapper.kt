/*
 * Turns a can-show-keyboard flag into a stream: true waits 200 ms and then emits once on the main
 * thread, and false completes without emitting.
 */
package com.instacart.client.autosuggest

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

object ICAutosuggestCanShowKeyboardMapper : Function<Boolean, Observable<Long>> {

    override fun apply(canShow: Boolean): Observable<Long> {
        return if (canShow) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.empty()
        }
    }
}
