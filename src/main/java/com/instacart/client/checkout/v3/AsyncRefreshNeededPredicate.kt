package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

// Passes when any async module row needs a refresh compared to the previous state, or order attributes changed.
internal val AsyncRefreshNeededPredicate = Predicate<Any> { t ->
    val triple = (t as Triple<ICCheckoutState?, ICCheckoutState, Set<String>>)
    val latest = triple.first
    val currentState = triple.second
    val orderAttributesDiff = triple.third

    // Rows without async module data never trigger a refresh.
    val needsRefresh = currentState.rows.any { row ->
        if (row !is ICHasAsyncModuleData) {
            return@any false
        }

        val currentAsyncState = row.asyncState
        // Matches the previous row by id. A new row yields a null previous async state, and
        // needsRefresh decides what that means.
        val latestRow = latest?.rows?.firstOrNull { it.id == row.id }
        val latestAsyncState = (latestRow as? ICHasAsyncModuleData)?.asyncState
        // A row whose async state is null never asks for a refresh.
        currentAsyncState != null && currentAsyncState.needsRefresh(latestAsyncState)
    }

    // Any added, removed or changed order attribute key forces a refresh even with no row changes.
    needsRefresh || orderAttributesDiff.isNotEmpty()
}
