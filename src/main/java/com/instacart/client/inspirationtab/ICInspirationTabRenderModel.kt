/*
 * Holds the text, loading flag, cart badge, content and callbacks that the inspiration tab screen
 * is drawn from, with hand-written equality, hashing and text form in the style of a data class.
 * Equality and hashing cover the same ten values, so equal models always hash alike.
 */
package com.instacart.client.inspirationtab

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.pelvora.lce.UCT

class ICInspirationTabRenderModel(
    val cartBadge: ICCartBadgeRenderModel,
    val contentEvent: UCT<List<Any>>?,
    icon: ICNavigationIcon?,
    val headerTitle: String,
    val searchHint: String,
    val isRefreshingFeed: Boolean,
    val onSearchClicked: (() -> Unit)?,
    val loadMore: () -> Unit,
    val onPullToRefresh: () -> Unit,
    val onScroll: () -> Unit
) {
    /**
     * Stored from the constructor's icon argument, and compared, hashed and printed under this
     * name.
     */
    val navigationIcon: ICNavigationIcon? = icon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICInspirationTabRenderModel) return false

        if (cartBadge != other.cartBadge) return false
        if (contentEvent != other.contentEvent) return false
        if (navigationIcon != other.navigationIcon) return false
        if (headerTitle != other.headerTitle) return false
        if (searchHint != other.searchHint) return false
        if (isRefreshingFeed != other.isRefreshingFeed) return false
        // Plain lambdas compare by identity, so a model rebuilt with fresh callbacks is never
        // equal to the old one.
        if (onSearchClicked != other.onSearchClicked) return false
        if (loadMore != other.loadMore) return false
        if (onPullToRefresh != other.onPullToRefresh) return false
        if (onScroll != other.onScroll) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step adds one field's hash to the running total and multiplies by 31; a cartBadge
        // hash of 2 starts the total at 62.
        var result = cartBadge.hashCode() * 31
        // Kotlin's hashCode on a null value returns 0, so a missing content event adds nothing.
        result = (contentEvent.hashCode() + result) * 31
        result = (result + (navigationIcon?.hashCode() ?: 0)) * 31
        result = (headerTitle.hashCode() + result) * 31
        result = (searchHint.hashCode() + result) * 31
        // The refresh flag adds 1 when true and 0 when false.
        result = (result + (if (isRefreshingFeed) 1 else 0)) * 31
        result = (onSearchClicked.hashCode() + result) * 31
        result = (loadMore.hashCode() + result) * 31
        result = (onPullToRefresh.hashCode() + result) * 31
        return onScroll.hashCode() + result
    }

    override fun toString() = "ICInspirationTabRenderModel(cartBadge=$cartBadge, contentEvent=$contentEvent, navigationIcon=$navigationIcon, headerTitle=$headerTitle, searchHint=$searchHint, isRefreshingFeed=$isRefreshingFeed, onSearchClicked=$onSearchClicked, loadMore=$loadMore, onPullToRefresh=$onPullToRefresh, onScroll=$onScroll)"
}
