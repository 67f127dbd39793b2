/*
 * Builds alcohol terms data from the account service's last entered birthday and emits it as one
 * content event for each subscription.
 */
package com.instacart.client.loggedin.alcohol

import com.instacart.client.account.ICAccountServiceImpl
import com.instacart.library.util.ILDateUtil
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

class ICAlcoholTermUseCaseImpl(
    private val accountService: ICAccountServiceImpl
) : ICAlcoholTermUseCase {
    override fun termsDataEvents(): Observable<UCT<ICAlcoholTermData>> {
        return ObservableFromCallable {
            // Read at subscription time rather than construction; a missing birthday falls back to
            // ILDateUtil.noDate instead of producing an error.
            val dateString = accountService.configuration.lastEnteredBirthdayDate ?: ILDateUtil.noDate
            Type.Content(
                ICAlcoholTermData(
                    lastOrderBirthdate = dateString
                )
            )
        }
    }
}
