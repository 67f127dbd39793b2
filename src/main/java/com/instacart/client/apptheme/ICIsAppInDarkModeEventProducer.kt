package com.instacart.client.apptheme

import io.reactivex.rxjava3.core.Observable

interface ICIsAppInDarkModeEventProducer {
    /**
     * Emits a value every time the in-app night mode changes.
     * */
    fun isAppInDarkModeEvents(): Observable<Boolean>
}
