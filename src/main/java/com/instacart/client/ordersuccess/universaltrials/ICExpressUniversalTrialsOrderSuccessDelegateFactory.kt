/*
 * Holds the plan-info delegate factory that the view builder registers on the price items adapter.
 */
package com.instacart.client.ordersuccess.universaltrials

class ICExpressUniversalTrialsOrderSuccessDelegateFactory(
    val planInfoDelegateFactory: ICExpressUniversalTrialsOrderSuccessPlanInfoDelegateFactory
)
