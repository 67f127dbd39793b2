/*
 * Contract for turning a loaded delivery, the topics layout and the topic list into row models for
 * the topics screen; the context lets an implementation create row callbacks that pass a
 * SelectedTopic to onIssueSelected.
 */
package com.instacart.client.orderissues.topics

import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.client.orderissues.OrderIssuesTopicsLayoutQuery
import com.instacart.client.orderissues.OrderIssuesTopicsQuery
import com.instacart.formula.FormulaContext

interface ICOrderIssuesTopicsRenderModelGenerator {
    fun generate(
        context: FormulaContext<ICOrderIssuesTopicsFormula.Input, Unit>,
        delivery: OrderDeliveriesQuery.OrderDelivery,
        layout: OrderIssuesTopicsLayoutQuery.OrderIssuesTopics,
        topics: List<OrderIssuesTopicsQuery.OrderIssuesTopic>,
        onIssueSelected: (ICOrderIssuesTopicsFormula.SelectedTopic) -> Unit
    ): List<Any>
}
