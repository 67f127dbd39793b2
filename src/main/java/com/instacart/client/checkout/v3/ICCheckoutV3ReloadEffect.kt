/*
 * Reloads the checkout container whenever an ICV3Bundle arrives; the bundle's contents are not
 * read, and the returned stream is always empty.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.user.ICV3Bundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3ReloadEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ICV3Bundle, Observable<ICCheckoutIntent>> {
    override fun apply(event: ICV3Bundle): Observable<ICCheckoutIntent> {
        formula.reloadContainer()
        return Observable.empty()
    }
}
