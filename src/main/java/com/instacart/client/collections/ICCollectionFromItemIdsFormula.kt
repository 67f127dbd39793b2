/*
 * Builds a collection screen from a fixed list of item ids given in the input. Each evaluation
 * runs a header child built from the title and the search callback. It also runs a collection
 * items child that lays the ids out as a grid and passes item taps to navigateToItem. The child's
 * output is reduced to its rows and combined with the navigation button and the default card
 * config. State is never changed here, so the output follows only the input.
 */
package com.instacart.client.collections

import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICCollectionFromItemIdsFormula(
    private val collectionItemsFormula: ICCollectionItemsFormula,
    private val headerSection: ICHeaderSection,
    private val layoutAnalytics: ICLayoutAnalytics
) : Formula<ICCollectionFromItemIdsFormula.Input, ICCollectionFromItemIdsFormula.State, ICCollectionsRenderModel>() {

    data class Input(
        val navigationButton: ICNavigationButton? = ICNavigationButton(ICNavigationIcon.BACK, null),
        val title: String = "",
        val ids: List<String>,
        val navigateToSearch: () -> Unit,
        val navigateToItem: (ICItemV4Selected) -> Unit
    )

    data class State(
        val itemIds: List<String> = emptyList()
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionsRenderModel> {
        val header = context.child(headerSection, ICHeaderSection.Input(
            name = input.title,
            onOpenSearchSelected = input.navigateToSearch
        ))
        val navigationButton = input.navigationButton
        /**
         * The key "from-ids" names this child within the context; the browse tracker receives the
         * title and empty analytics.
         */
        val collectionItems = context.key("from-ids") {
            context.child(collectionItemsFormula, ICCollectionItemsFormula.Input(
                onShowItem = input.navigateToItem,
                collectionPresentation = ICCollectionItemsFormula.CollectionPresentation.Grid(
                    itemIds = input.ids,
                    analytics = emptyMap()
                ),
                // Image load events don't change any state.
                onImageLoaded = context.eventCallback { none() },
                browseItemTracker = ICBrowseItemTracker(
                    layoutAnalytics,
                    emptyMap(),
                    input.title,
                    ""
                )
            ))
        }.asLceType().map {
            // The content value is cast to the aisle-section model and reduced to its rows, then
            // converted back with asUCE.
            val model = it as ICAisleSectionRenderModel
            model.rows
        }.asUCE()

        /**
         * No updates are declared, so this formula handles no events of its own; the third slot is
         * null and the trailing callback does nothing.
         */
        return Evaluation(
            renderModel = ICCollectionsRenderModel(
                navigationButton,
                header,
                null,
                collectionItems,
                ICItemCardConfig.DEFAULT,
                {}
            ),
            updates = context.updates { }
        )
    }
}
