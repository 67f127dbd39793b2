/*
 * Pairs a search address with its click handler for a list row. The differ treats rows whose
 * address ids are equal as the same item.
 */
package com.instacart.client.location.search

import com.instacart.client.core.recycler.diff.ICDiffer

data class ICAddressRow(
    val address: ICLocationSearchAddress,
    val onClick: () -> Unit
) {
    class Differ : ICDiffer<ICAddressRow> {
        override fun areItemsTheSame(old: ICAddressRow, new: ICAddressRow): Boolean {
            return old.address.id == new.address.id
        }
    }
}
