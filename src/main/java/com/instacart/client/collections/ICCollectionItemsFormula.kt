/*
 * Maps each sort-filter option to a GraphQL FilterInput with its key and value, keeping list
 * order.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.sortfilter.ICSortFilterUi

fun List<ICSortFilterUi.ICFilterOption>.toFilterInputList(): List<FilterInput> {
    return map { FilterInput(it.key, it.value) }
}
