/*
 * Describes what the out-of-stock alternatives area for one item shows: placeholders while
 * loading, a carousel of alternatives, or nothing. Each loaded state carries the id of the item it
 * belongs to. Loading and OutOfStockAlternativesCarousel write their own equals, hashCode and
 * toString over chosen fields. Two separate instances with the same values therefore compare
 * equal.
 */
package com.instacart.client.youritems.outofstock

import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel

sealed class ICOutOfStockAlternativesRenderModel {
    class Loading(val itemIdToAttachTo: String, val columns: Int) : ICOutOfStockAlternativesRenderModel() {
        /**
         * Builds one default placeholder per column, so columns = 3 gives three lockup models. A
         * negative columns value makes List throw.
         */
        val loadingItems = List(columns) { ICItemCardGridLockupModel() }
        /**
         * Compares only itemIdToAttachTo and columns. loadingItems is left out, since it is
         * derived from columns.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false
            if (itemIdToAttachTo != other.itemIdToAttachTo) return false
            if (columns != other.columns) return false
            return true
        }
        override fun hashCode(): Int {
            var result = itemIdToAttachTo.hashCode()
            result = 31 * result + columns
            return result
        }
        override fun toString(): String {
            return "Loading(itemIdToAttachTo=$itemIdToAttachTo, columns=$columns)"
        }
    }

    class OutOfStockAlternativesCarousel(
        val itemIdToAttachTo: String,
        val carousel: List<Any>
    ) : ICOutOfStockAlternativesRenderModel() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OutOfStockAlternativesCarousel) return false
            if (itemIdToAttachTo != other.itemIdToAttachTo) return false
            // The List comparison checks elements in order using each element's own equals, so
            // carousel equality depends on those element types.
            if (carousel != other.carousel) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemIdToAttachTo.hashCode()
            result = 31 * result + carousel.hashCode()
            return result
        }

        override fun toString(): String {
            return "OutOfStockAlternativesCarousel(itemIdToAttachTo=$itemIdToAttachTo, carousel=$carousel)"
        }
    }

    /**
     * A single shared instance with no data, used for the empty case.
     */
    object None : ICOutOfStockAlternativesRenderModel()
}
