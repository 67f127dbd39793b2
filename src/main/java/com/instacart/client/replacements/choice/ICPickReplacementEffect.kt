/*
 * Defines the closed set of effects for picking a replacement: two payload-free singletons, plus
 * data classes that carry modules, an item path, a search result or a replacement choice. Because
 * the class is sealed, a `when` over it can be exhaustive, so any new subtype must be handled
 * there.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICComputedModule
import com.pelvora.lce.UCT

sealed class ICPickReplacementEffect {
    object Done : ICPickReplacementEffect()
    object ResetQuery : ICPickReplacementEffect()
    data class RejectedReplacement(
        val module: ICComputedModule<ICPickReplacement>
    ) : ICPickReplacementEffect()

    /**
     * itemTrackingParams is nullable, so a pick can exist without tracking parameters.
     */
    data class PickedReplacement(
        val module: ICComputedModule<ICPickReplacement>,
        val itemTrackingParams: ICTrackingParams?
    ) : ICPickReplacementEffect()

    /**
     * replacementModule may be null, leaving only the item details module.
     */
    data class PickedReplacementFromItemDetails(
        val itemModule: ICComputedModule<ICItemDetailsData>,
        val replacementModule: ICComputedModule<ICPickReplacement>?
    ) : ICPickReplacementEffect()

    data class NavigateToItem(
        val path: String
    ) : ICPickReplacementEffect()

    data class SearchResultReceived(
        val result: ICSearchReplacementUseCase.SearchResult?
    ) : ICPickReplacementEffect()

    data class ReplacementChoiceSaved(
        val choice: UCT<ICReplacementChoice>
    ) : ICPickReplacementEffect()

    data class SaveReplacementChoice(
        val choice: ICReplacementPayload
    ) : ICPickReplacementEffect()
}
