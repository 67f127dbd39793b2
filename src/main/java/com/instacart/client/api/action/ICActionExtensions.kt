package com.instacart.client.api.action

inline fun ICAction.ifNotEmpty(run: (ICAction) -> Unit) {
    if(isEmpty()) return
    run(this)
}

/**
 * Lazy way to handle nulls and empty actions
 *
 * instead of doing:
 *
 * if(action != null && action.isNotEmpty()) action else null
 *
 * action.takeIfNotEmpty() ?: actionTwo.takeIfNotEmpty()
 *
 * you can do:
 *
 * action.ifNullOrEmpty { actionTwo }
 */
inline fun ICAction?.ifNullOrEmpty(run: () -> ICAction) : ICAction {
    // Null and empty are both treated as absent, so a non-empty receiver is always returned
    // unchanged.
    return if(this == null || isEmpty()) run() else this
}

fun ICAction.takeIfNotEmpty(): ICAction? {
    return if(isNotEmpty()) this else null
}
