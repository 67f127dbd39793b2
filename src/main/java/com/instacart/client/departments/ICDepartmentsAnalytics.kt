/*
 * Builds action-sheet entries and sends explore analytics events. Each instance holds exactly one
 * of four dependency types in an untyped field. Only an instance built with ICAnalyticsInterface
 * lets the tracking methods send anything; with the other three types they return without effect.
 * sheetAction does not use the held service.
 */
package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResource
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet

class ICDepartmentsAnalytics {
    /**
     * Typed as Any because each of the four constructors stores a different type, so every use has
     * to cast it first.
     */
    val analyticsService: Any

    constructor(analyticsService: ICAnalyticsInterface) {
        this.analyticsService = analyticsService
    }

    constructor(analyticsService: ICCountryTextHelper) {
        this.analyticsService = analyticsService
    }

    constructor(analyticsService: ICApolloApi) {
        this.analyticsService = analyticsService
    }

    constructor(analyticsService: ICResourceLocator) {
        this.analyticsService = analyticsService
    }

    /**
     * When color is null, the label keeps its default text color and the icon tint falls back to
     * TextColor.PRIMARY.enabled.
     */
    fun sheetAction(
        title: String,
        color: Color?,
        icon: IconResource,
        onClick: () -> Unit
    ) = ActionSheet.Action(
        label = Label(
            text = Text.value(title),
            textColor = color?.let { TextColor.toTextColor(it) }
        ),
        icon = ActionSheet.Icon(icon, color ?: TextColor.PRIMARY.enabled),
        onSelected = onClick,
    )

    /**
     * Tracks a tap on a department row when this holds the analytics service; with any other
     * dependency nothing is sent.
     */
    fun containerTapped(pageViewId: String, container: Department, containerType: String) {
        val analytics = analyticsService as? ICAnalyticsInterface ?: return
        // The event name and keys are fixed; the id and slug come from the Department, and
        // containerType is passed through unchanged.
        analytics.track(
            "explore.container_tap",
            mapOf(
                "page_view_id" to pageViewId,
                "container_id" to container.id,
                "container_slug" to container.slug,
                "container_type" to containerType
            )
        )
    }

    /**
     * Tracks the explore page view once: nothing is sent when the page load was already tracked.
     * The layout's tracking properties go with the event.
     */
    fun screenedViewed(pageLoadTracked: Boolean, pageViewId: String, layout: ICDepartmentsLayoutQueryFormula.Output?) {
        if (pageLoadTracked) return
        val analytics = analyticsService as? ICAnalyticsInterface ?: return
        // A null layout sends only page_view_id; otherwise the page_view_id pair is appended last,
        // so it wins over any page_view_id key already in the layout's map.
        analytics.track("explore.view", layout?.trackingProperties.orEmpty() + ("page_view_id" to pageViewId))
    }
}
