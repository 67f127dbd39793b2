/*
 * Lists what the low stock modal needs from its host component: a context through WithContext, the
 * logged-in container formula in its Rx form, and its analytics service.
 */
package com.instacart.client.lowstock.di

import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.lowstock.ICLowStockModalAnalyticsService

interface ICLowStockModalDI {

    interface Dependencies : WithContext {
        fun loggedInContainerFormulaRx(): ICLoggedInContainerFormula.Rx

        fun lowStockModalAnalyticsService(): ICLowStockModalAnalyticsService
    }
}
