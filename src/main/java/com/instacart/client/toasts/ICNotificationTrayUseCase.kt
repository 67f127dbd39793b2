/*
 * Exposes the tray's render models as an RxJava Observable stream.
 */
package com.instacart.client.toasts

import io.reactivex.rxjava3.core.Observable

interface ICNotificationTrayUseCase {
    fun notifications(): Observable<ICNotificationTrayRenderModel>
}
