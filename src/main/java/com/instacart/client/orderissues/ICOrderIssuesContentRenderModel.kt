/*
 * Holds what the order-issues screen shows: a UCT-wrapped list of rows, plus an optional title and
 * bottom button.
 */
package com.instacart.client.orderissues

import com.instacart.design.delegates.ICButtonRenderModel
import com.pelvora.lce.UCT

data class ICOrderIssuesContentRenderModel(
    val content: UCT<List<Any?>>,
    val title: String? = null,
    val bottomButton: ICButtonRenderModel? = null
)
