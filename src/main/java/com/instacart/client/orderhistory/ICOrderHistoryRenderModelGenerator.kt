/*
 * Holds the order row render model generator so that callers get it as one dependency.
 */
package com.instacart.client.orderhistory

import com.instacart.client.orderhistory.order.ICOrderHistoryOrderRenderModelGenerator

class ICOrderHistoryRenderModelGenerator(
    val orderRenderModelGenerator: ICOrderHistoryOrderRenderModelGenerator
)
