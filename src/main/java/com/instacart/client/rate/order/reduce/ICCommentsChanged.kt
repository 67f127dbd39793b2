/*
 * Carries updated comment text, which may be null, with its list of steps.
 */
package com.instacart.client.rate.order.reduce

class ICCommentsChanged(
    val comments: String?,
    val steps: List<String>,
)
