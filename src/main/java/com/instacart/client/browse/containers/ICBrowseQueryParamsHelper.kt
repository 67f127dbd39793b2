/*
 * Lists the query parameter keys that browse treats as filters.
 */
package com.instacart.client.browse.containers

object ICBrowseQueryParamsHelper {
    val filterQueryParams = listOf(
        "dept_id",
        "aisle_id",
        "brand[]",
        "nutrition[]"
    )
}
