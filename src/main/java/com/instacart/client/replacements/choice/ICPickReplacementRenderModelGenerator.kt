/*
 * Builds the screen's render model from state. The header and search path are taken from the first
 * module whose data is an ICPickReplacement in the container content. Missing values fall back to
 * empty strings or ICV3Item.EMPTY, and chromeState is null while there is no content. Query
 * changes are pushed into the caller-supplied queryRelay.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.containers.ICComputedContainer
import com.instacart.formula.RenderModelGenerator
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.merge
import com.pelvora.lce.Type

class ICPickReplacementRenderModelGenerator(
    val queryRelay: PublishRelay<ICSearchReplacementUseCase.Payload>
) : RenderModelGenerator<ICPickReplacementState, ICPickReplacementRenderModel> {
    override fun toRenderModel(state: ICPickReplacementState): ICPickReplacementRenderModel {
        val container = state.containerEvent?.containerEvent?.contentOrNull()

        // If no module matches, the title and subtitle become empty and the item becomes
        // ICV3Item.EMPTY, so the header still gets a non-null state whenever content exists.
        val screenChromeFactory = { computerContainer: ICComputedContainer<*> ->
            val replacement = computerContainer.rawContainer
                .modules
                .firstOrNull {
                    it.data is ICPickReplacement
                }
                ?.data as? ICPickReplacement
            ICPickReplacementChromeState(
                title = replacement?.title.orEmpty(),
                subtitle = replacement?.subtitle.orEmpty(),
                item = replacement?.replacedItem ?: ICV3Item.EMPTY
            )
        }

        val pathFactory = { computerContainer: ICComputedContainer<*> ->
            val replacement = computerContainer.rawContainer
                .modules
                .firstOrNull {
                    it.data is ICPickReplacement
                }
                ?.data as? ICPickReplacement
            replacement?.searchPath
        }

        val gridRenderModel = state.containerEvent?.gridRenderModel

        // When no grid render model exists yet, Loading is passed to merge in its place, alongside
        // sendRequestState.
        return ICPickReplacementRenderModel(
            chromeState = container?.let(screenChromeFactory),
            containerRenderModel = gridRenderModel,
            searchPath = container?.let(pathFactory).orEmpty(),
            loadingState = merge(gridRenderModel?.content ?: Type.Loading.UnitType, state.sendRequestState),
            onQueryChanged = {
                queryRelay.accept(it)
            }
        )
    }
}
