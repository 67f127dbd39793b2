/*
 * Header row model made of icon, color and text resource ids, plus an optional bulk action.
 */
package com.instacart.client.receipt.rate.selfservice

data class ICItemIssueHeader(
    val icon: Int,
    val colorResId: Int,
    val textResId: Int,
    val action: Action? = null,
) {
    data class Action(
        val text: Int,
        val onSelected: () -> Unit
    )
}
