/*
 * Pairs a threshold-taking load-more check with whether the layout manager scrolls horizontally.
 */
package com.instacart.client.core

internal class ManagerInfo(
    val loadMore: (Int) -> Boolean,
    val isHorizontal: Boolean
)
