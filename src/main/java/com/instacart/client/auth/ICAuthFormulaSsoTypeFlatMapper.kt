/*
 * Rx flat-map function that pulls out the request data's ssoType. A non-null value is emitted
 * once, while null yields an empty source, so requests without an SSO type add nothing downstream.
 */
package com.instacart.client.auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class ICAuthFormulaSsoTypeFlatMapper<T : Any, R : Any> : Function<ICDynamicDataRequestDataWithType, ObservableSource<String>> {
    override fun apply(request: ICDynamicDataRequestDataWithType): ObservableSource<String> {
        return ((request.data.ssoType?.let { ObservableJust(it) }
            ?: ObservableEmpty.INSTANCE) as Observable<String>)
    }
}
