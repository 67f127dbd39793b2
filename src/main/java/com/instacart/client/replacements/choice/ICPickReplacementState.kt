/*
 * Holds pick-replacement state: an optional container event, the send-request status, which starts
 * in the content state, and the latest search result alongside its nullable search status.
 */
package com.instacart.client.replacements.choice

import arrow.core.Option
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICPickReplacementState(
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val sendRequestState: UCT<Any> = Type.Content(""),
    val searchResult: ICSearchReplacementUseCase.SearchResult? = null,
    val searchState: UCT<Option<ICSearchReplacementUseCase.SearchResult>>? = null
)
