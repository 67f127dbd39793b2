/*
 * Declares what the loyalty card modal's component must be given: the Rx logged-in container
 * formula, the modal's analytics, a loyalty card worker, a request use case and the user bundle
 * manager, plus whatever WithApi supplies.
 */
package com.instacart.client.price.parity.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.price.parity.ICLoyaltyCardModalAnalytics
import com.instacart.client.price.parity.ICLoyaltyCardWorker

interface ICLoyaltyCardModalDI {
  interface Dependencies : WithApi {
    fun loggedInContainerFormulaRx(): ICLoggedInContainerFormula.Rx
    fun loyaltyCardModalAnalytics(): ICLoyaltyCardModalAnalytics
    fun loyaltyCardWorker(): ICLoyaltyCardWorker
    fun sendRequestUseCase(): ICSendRequestUseCase
    fun userBundleManager(): ICUserBundleManager
  }
}
