/*
 * Builds the receipt screen's stream by pairing an ICReceiptFormula, which receives the
 * component's web view headers provider, with an Input that carries the contract's url and a close
 * callback.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.rate.R
import com.instacart.client.receipt.ICReceiptContract
import com.instacart.client.receipt.ICReceiptFormula
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICReceiptIntegration : Integration<ICMainComponent, ICReceiptContract, Any>() {
    override fun create(component: ICMainComponent, key: ICReceiptContract): Observable<out Any> {
        // The close callback is built from this key and mainRouter()::close, tying closing to this
        // receipt's own contract.
        return R.layout.toObservable(
            ICReceiptFormula(component.webViewHeadersProvider()),
            ICReceiptFormula.Input(
                key.url,
                key.into(component.mainRouter()::close)
            )
        )
    }
}
