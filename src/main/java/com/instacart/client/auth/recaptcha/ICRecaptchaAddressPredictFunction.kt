/*
 * Maps an address query to an Observable from addressHandler.predictAsync, skipping the lookup for
 * short input.
 */
package com.instacart.client.auth.recaptcha

import com.google.android.gms.tasks.zzb
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICRecaptchaAddressPredictFunction(
    private val addressHandler: zzb
) : Function<String, Observable<*>> {
    override fun apply(query: String): Observable<*> {
        // Queries under three characters emit one empty list instead. For example, "ab" yields []
        // while "abc" goes to predictAsync.
        return if (query.length >= 3) {
            addressHandler.predictAsync(query, null)
        } else {
            Observable.just(emptyList<Any>())
        }
    }
}
