/*
 * An Rx Function that reduces a SelectionOptionsQuery response to its selectionOptions list. Being
 * a stateless object, it can be passed straight to map.
 */
package com.instacart.client.orderissues.optionselection.network

import com.instacart.client.orderissues.SelectionOptionsQuery
import io.reactivex.rxjava3.functions.Function

object SelectionOptionsMapper : Function<SelectionOptionsQuery.Data, List<SelectionOptionsQuery.SelectionOption>> {
    override fun apply(response: SelectionOptionsQuery.Data): List<SelectionOptionsQuery.SelectionOption> {
        return response.selectionOptions
    }
}
