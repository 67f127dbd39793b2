/*
 * Logs an activity result's request code, result code and intent at warning level and emits no
 * intent, so nothing else is done with the result here.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog
import com.instacart.formula.android.events.ActivityResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3UnhandledActivityResultEffect : Function<ActivityResult, Observable<ICCheckoutIntent>> {

    override fun apply(result: ActivityResult): Observable<ICCheckoutIntent> {
        val requestCode = result.requestCode
        val resultCode = result.resultCode
        val data = result.data
        ICLog.w("onActivityResult unhandled requestCode: $requestCode - resultCode: $resultCode - data: $data")
        return Observable.empty()
    }
}
