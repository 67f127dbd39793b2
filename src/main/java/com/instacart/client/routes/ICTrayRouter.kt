/*
 * Shows info-tray screens as modal fragments and picks each tray's configuration from its path.
 * The constructor decides how the class is used. Built from an ICMainFragmentRouter, it holds that
 * router and four fixed path strings, which configuration and both route methods use. Built from
 * remote event data, it holds those five values in the same fields and sets classId to 1, and only
 * toString uses them.
 */
package com.instacart.client.routes

import com.google.firebase.firestore.model.SnapshotVersion
import com.instacart.client.infotray.ICInfoTrayConfiguration
import com.instacart.client.infotray.ICInfoTrayContext
import com.instacart.client.infotray.ICInfoTrayContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.library.util.containsAnyOf

class ICTrayRouter {
    // 0 when built from a fragment router, 1 when built from remote event data.
    val classId: Int
    val fragmentRouter: Any
    val deliveryNoticePath: Any
    val alcoholEducationPath: Any
    val virtualConveniencePath: Any
    val pickupChooserModalAction: Any

    constructor(fragmentRouter: ICMainFragmentRouter) {
        classId = 0
        this.fragmentRouter = fragmentRouter
        deliveryNoticePath = "next_gen/checkout/contactless_delivery_notice"
        alcoholEducationPath = "next_gen/checkout/alcohol_id_education_notice"
        virtualConveniencePath = "next_gen/checkout/virtual_convenience_notice"
        pickupChooserModalAction = "show_pickup_chooser_confirmation_modal"
    }

    /**
     * Instances built here fail the String and ICMainFragmentRouter casts in configuration and
     * route, so only toString applies to them.
     */
    constructor(
        snapshotVersion: SnapshotVersion,
        targetChanges: Map<*, *>,
        targetMismatches: Set<*>,
        documentUpdates: Map<*, *>,
        resolvedLimboDocuments: Set<*>
    ) {
        classId = 1
        fragmentRouter = snapshotVersion
        deliveryNoticePath = targetChanges
        alcoholEducationPath = targetMismatches
        virtualConveniencePath = documentUpdates
        pickupChooserModalAction = resolvedLimboDocuments
    }

    /**
     * Paths containing one of the known notice paths or the pickup chooser action get a dismissible
     * configuration instead of the default [ICInfoTrayConfiguration].
     */
    fun configuration(path: String): ICInfoTrayConfiguration {
        // Example: an InfoTrayFromAction whose type is "show_pickup_chooser_confirmation_modal"
        // matches the fourth entry and gets ICInfoTrayConfiguration(false, true). A path that
        // matches none of the four gets DEFAULT.
        return if (path.containsAnyOf(
                listOf(
                    deliveryNoticePath as String,
                    alcoholEducationPath as String,
                    virtualConveniencePath as String,
                    pickupChooserModalAction as String
                )
            )
        ) {
            ICInfoTrayConfiguration(false, true)
        } else {
            ICInfoTrayConfiguration.DEFAULT
        }
    }

    /**
     * Shows an Info Tray with the path of the given [tray]
     */
    fun route(tray: ICAppRoute.InfoTray) {
        // Both route methods pass the same "info tray" name and layout, plus the router's fade-in
        // animations. They differ only in the context built from the route.
        val configuration = configuration(tray.path)
        val fragmentRouter = this.fragmentRouter as ICMainFragmentRouter
        fragmentRouter.showContractAsModalFragment(
            ICInfoTrayContract(
                ICInfoTrayContext.Container(tray.path),
                configuration,
                "info tray",
                R.layout.ic__info_tray_screen
            ),
            fragmentRouter.animationDelegate.fadeInFragmentAnimations
        )
    }

    /**
     * Shows an Info Tray from the type and data of the given [action]
     */
    fun route(action: ICAppRoute.InfoTrayFromAction) {
        // The action's type serves as the path, both for configuration matching and in the
        // PickupModal context alongside the warehouse location id.
        val path = action.type
        val configuration = configuration(path)
        val fragmentRouter = this.fragmentRouter as ICMainFragmentRouter
        fragmentRouter.showContractAsModalFragment(
            ICInfoTrayContract(
                ICInfoTrayContext.PickupModal(
                    path,
                    action.data.warehouseLocationId
                ),
                configuration,
                "info tray",
                R.layout.ic__info_tray_screen
            ),
            fragmentRouter.animationDelegate.fadeInFragmentAnimations
        )
    }

    override fun toString(): String {
        // classId 1 prints the stored remote event parts under their field names; classId 0 falls
        // back to Any.toString.
        return when (classId) {
            1 -> "RemoteEvent{snapshotVersion=" + fragmentRouter +
                    ", targetChanges=" + deliveryNoticePath +
                    ", targetMismatches=" + alcoholEducationPath +
                    ", documentUpdates=" + virtualConveniencePath +
                    ", resolvedLimboDocuments=" + pickupChooserModalAction +
                    '}'
            else -> super.toString()
        }
    }
}
