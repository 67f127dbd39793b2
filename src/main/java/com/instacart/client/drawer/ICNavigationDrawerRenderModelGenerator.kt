package com.instacart.client.drawer

import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.formula.FormulaContext

/**
 * Builds navigation drawer render pieces from one query result and state snapshot; the callbacks
 * built from it read these captured values, not later state.
 */
internal class ICNavigationDrawerRenderModelGenerator(
    val input: ICNavigationDrawerFormula.Listener,
    val state: ICNavigationDrawerFormula.State,
    context: FormulaContext<out ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State>,
    val queryData: GetNavDrawerLayoutQuery.Data,
    val v3state: ICNavigationDrawerFormula.NavigationDrawerDataV3,
    val layoutAnalytics: ICLayoutAnalytics
) {
    /**
     * Narrows the variance-projected context so transitions typed on the exact Listener can be
     * registered; the cast is unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val context = context as FormulaContext<ICNavigationDrawerFormula.Listener, ICNavigationDrawerFormula.State>

    internal fun track(event: TrackingEvent?) {
        // A null event is a silent no-op, so callers may pass optional tracking fields straight
        // through.
        event ?: return
        event.into(layoutAnalytics::track).invoke()
    }

    /**
     * Returns null when the key is absent or its value is not a String, rather than throwing.
     */
    internal fun getSourceType(event: TrackingEvent): String? {
        return event.properties.value["source_type"] as? String
    }

    /**
     * Twelve dp of space, a one dp line inset twelve dp each side, then twelve dp more: 25 dp tall
     * overall.
     */
    fun divider(): List<ICIdentifiable> {
        return listOf(
            ICSpaceAdapterDelegate.RenderModel(height = DIVIDER_SPACE),
            ICDivider(
                size = Dimension.Dp(1),
                startMargin = DIVIDER_MARGIN,
                endMargin = DIVIDER_MARGIN
            ),
            ICSpaceAdapterDelegate.RenderModel(height = DIVIDER_SPACE)
        )
    }

    /**
     * True when either express string is present; a missing profile menu yields false.
     */
    val isExpress = listOfNotNull(
        queryData.expressUserSubscriptionCollection.viewSection.profileMenu?.expressMemberSinceString,
        queryData.expressUserSubscriptionCollection.viewSection.profileMenu?.expressTrialTimeLeftStringFormatted
    ).isNotEmpty()

    companion object {
        val SPACE_BETWEEN_GROUPS = Dimension.Dp(16)
        val DIVIDER_SPACE = Dimension.Dp(12)
        val DIVIDER_MARGIN = Dimension.Dp(12)
    }
}
