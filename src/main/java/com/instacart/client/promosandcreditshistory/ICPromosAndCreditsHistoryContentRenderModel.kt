/*
 * Bundles the fetched history content, wrapped in UCT, with a loading flag and callbacks for
 * loading the next page and for pull-to-refresh.
 */
package com.instacart.client.promosandcreditshistory

import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistoryRenderModel
import com.pelvora.lce.UCT

data class ICPromosAndCreditsHistoryContentRenderModel(
    val contentFetch: UCT<PromosAndCreditsHistoryRenderModel>,
    val isLoading: Boolean,
    val onLoadNextPage: () -> Unit,
    val onPullToRefresh: () -> Unit
)
