/*
 * Holds the account state model and the Disposable of its running subscription; initialize starts
 * the model and destroy disposes and nulls that subscription.
 */
package com.instacart.client.account.di

import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.core.ICScopeManager

import io.reactivex.rxjava3.disposables.Disposable

class ICAccountScopeManager(
    val accountModel: ICAccountStateModel,
) : ICScopeManager {
    var disposable: Disposable? = null

    override fun initialize() {
        disposable = accountModel.start()
    }

    override fun destroy() {
        disposable?.dispose()
        disposable = null
    }
}
