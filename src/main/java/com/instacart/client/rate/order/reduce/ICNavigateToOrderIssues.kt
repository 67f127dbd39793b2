/*
 * Bundles report-issues navigation data, which may be null, with an ICOrderRatingFormula input as
 * one value.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.action.ICNavigateToReportIssuesData
import com.instacart.client.rate.order.ICOrderRatingFormula

data class ICNavigateToOrderIssues(
    val action: ICNavigateToReportIssuesData?,
    val input: ICOrderRatingFormula.Input,
)
