/*
 * Holds a quick search screen's rows event, texts and open-search callback.
 */
package com.instacart.client.quicksearch

import com.pelvora.lce.UCT

data class ICQuickSearchRenderModel(
    val rowsEvent: UCT<List<Any>>,
    val title: String,
    val searchPlaceHolder: String,
    val onOpenSearch: () -> Unit
)
