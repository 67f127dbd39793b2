/*
 * Decides which retailer selections the store chooser keeps. Each variant returns a predicate:
 * Permissive accepts every selection, and ById accepts matching ids.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.modules.retailer.ICStoreChooserRetailerSelection

sealed class ICStoreChooserRetailerFilter {
    abstract fun filter(): (ICStoreChooserRetailerSelection) -> Boolean

    object Permissive : ICStoreChooserRetailerFilter() {
        override fun filter(): (ICStoreChooserRetailerSelection) -> Boolean = { true }
    }

    data class ById(val ids: List<String>) : ICStoreChooserRetailerFilter() {
        /**
         * The match is on exact id membership, so an empty list rejects every selection.
         */
        override fun filter(): (ICStoreChooserRetailerSelection) -> Boolean = { ids.contains(it.id) }
    }
}
