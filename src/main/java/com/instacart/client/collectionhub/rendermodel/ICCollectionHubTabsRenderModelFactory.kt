/*
 * Turns collection hub data and the formula snapshot into a tab bar model, or a loading state.
 * create reads the selected index from formula state and sends tab taps through
 * ICTabSelectedTransition to the snapshot's onSelectedTabIndexChanged transition. It then picks
 * image tabs or text tabs.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICTabSelected
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.data.ICCollectionHubTabLayout
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.design.molecules.TabLayout
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICCollectionHubTabsRenderModelFactory(
    @JvmField val resourceLocator: ICResourceLocator
) {

    /**
     * Inputs for one create call; the whole object goes to ICTabSelectedTransition, which reads
     * only onSelectedTabIndexChanged from it.
     */
    data class Params(
        val snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
        val collectionHubLayout: ICCollectionHubLayout?,
        val collectionHubData: ICCollectionHubData?,
        val onSelectedTabIndexChanged: Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTabSelected>
    )

    /**
     * One tab per hub collection, in the order of the collections list, so a tab index is the
     * collection index. Image tabs are used only when the layout asks for them and every
     * collection has a tab image. Loading until hub data is present.
     */
    fun create(params: Params): UCT<ICCollectionHubTabsRenderModel> {
        val data = params.collectionHubData ?: return Type.Loading.UnitType
        val collections = data.collections.elements.map { it.data }
        /**
         * Both tab kinds use this value as it stands; it is not checked against the number of
         * collections.
         */
        val selectedIndex = params.snapshot.state.selectedTabIndex
        /**
         * onEvent binds the transition to this snapshot's context, so each tapped tab index runs
         * through ICTabSelectedTransition.
         */
        val onTabSelected = params.snapshot.context.onEvent(ICTabSelectedTransition(params))
        val images = collections.map { it.tabImage }
        /**
         * Example: with three collections, one of which has a null tabImage, the all check fails
         * and text tabs are used even under the Images layout; passing this check is what lets the
         * !! below hold.
         */
        val tabModel: TabLayout.TabModel<*> = if (data.tabLayout == ICCollectionHubTabLayout.Images && images.all { it != null }) {
            TabLayout.ImageText(
                tabs = collections.map { TabLayout.ImageTab(CoilNonItemImage.GraphImage(it.tabImage!!), it.name) },
                selectedIndex = selectedIndex,
                onTabSelected = onTabSelected
            )
        } else {
            TabLayout.Model(
                tabs = collections.map { it.name },
                selectedIndex = selectedIndex,
                onTabSelected = onTabSelected
            )
        }
        return Type.Content(ICCollectionHubTabsRenderModel(tabModel))
    }
}
