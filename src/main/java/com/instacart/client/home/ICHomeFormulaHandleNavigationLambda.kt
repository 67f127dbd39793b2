/*
 * Packs one of six unrelated navigation or analytics actions into a single Effects object. Each
 * public constructor stores its two arguments as untyped p1 and p2 with a fixed classId, and
 * execute casts them back by that id. Argument order differs between constructors, so p1 is the
 * context in some and the formula or item in others. Each branch must cast in the same order its
 * constructor stored, or execution throws ClassCastException.
 */
package com.instacart.client.home

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.authv4.login.email.ICAuthLoginEmailContentFactory
import com.instacart.client.authv4.login.email.ICAuthLoginEmailFormula
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.itemdetail.ICItemDetailsAnalyticsService
import com.instacart.client.modules.items.details.ICItemDetailFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.getTrackingProperties
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsFormula
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.instacart.pickup.location.chooser.ui.ICPickupState

// Effects of several formulas, the one to run is picked by classId
class ICHomeFormulaHandleNavigationLambda private constructor(
    private val classId: Int,
    private val p1: Any,
    private val p2: Any,
): Effects {

    /**
     * Id 5 stores the context as p1 and the formula as p2, the reverse of the parameter order.
     */
    constructor(
        formula: ICPickupStatusFormula,
        context: TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>,
    ) : this(
        classId = 5,
        p1 = context,
        p2 = formula,
    )

    /**
     * Id 6 has no numbered branch; it is served by the else branch in execute.
     */
    constructor(
        formula: ICPickupLocationChooserFormula,
        context: TransitionContext<ICPickupLocationChooserFormula.Input, ICPickupState>,
    ) : this(
        classId = 6,
        p1 = context,
        p2 = formula,
    )

    /**
     * Id 2 keeps the whole context so the input is read only when execute runs.
     */
    constructor(
        context: TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>,
        selected: ICItemV4Selected,
    ) : this(
        classId = 2,
        p1 = context,
        p2 = selected,
    )

    /**
     * Id 1 stores input then factory, matching the casts in branch 1.
     */
    constructor(
        input: ICAuthLoginEmailFormula.Input,
        factory: ICAuthLoginEmailContentFactory,
    ) : this(
        classId = 1,
        p1 = input,
        p2 = factory,
    )

    constructor(
        item: ICV3Item,
        formula: ICItemDetailFormula,
    ) : this(
        classId = 3,
        p1 = item,
        p2 = formula,
    )

    /**
     * Id 4 stores the formula as p1 and the query data as p2, unlike the context-based
     * constructors.
     */
    constructor(
        formula: ICDeliveryDetailsFormula,
        data: DeliveryQuery.Data,
    ) : this(
        classId = 4,
        p1 = formula,
        p2 = data,
    )

    override fun execute() {
        when (classId) {
            // After the cast, p1 is smart cast, so isGuest is read from the same input that
            // performs the navigation.
            1 -> {
                (p1 as ICAuthLoginEmailFormula.Input).navigateToResetPassword(p1.isGuest)
                (p2 as ICAuthLoginEmailContentFactory).analytics.trackResetPasswordButtonPress()
            }
            2 -> {
                ((p1 as TransitionContext<*, *>).input as ICCollectionsDepartmentsAndAislesFormula.Input).navigateToItem.invoke(p2 as ICItemV4Selected)
            }
            // Tracks only when both the badge and its expressPlacement are non-null; otherwise
            // nothing happens.
            3 -> {
                (p1 as ICV3Item).pricing.badge?.expressPlacement?.let {
                    (p2 as ICItemDetailFormula).analytics.trackV3Event(it.action, ICItemDetailsAnalyticsService.EventType.VIEW)
                }
            }
            4 -> {
                // The event name is null when deliveryDetails is null, and that null is passed to
                // track unchanged.
                val data = p2 as DeliveryQuery.Data
                (p1 as ICDeliveryDetailsFormula).analytics.track(
                    data.viewLayout.orderStatus.deliveryDetails?.orderDeliveryDetailsViewTrackingEventName,
                    data.getTrackingProperties()
                )
            }
            // Reads the container path from the context's state at execute time and emits it on
            // the formula's relay.
            5 -> {
                val container = ((p1 as TransitionContext<*, *>).state as ICPickupStatusFormula.State).containerPath
                (p2 as ICPickupStatusFormula).containerPathRelay.accept(container)
            }
            else -> {
                // Any id other than 1 to 5 lands here, so only id 6 gives matching casts.
                val chooserFormula = p2 as ICPickupLocationChooserFormula
                chooserFormula.analyticsService.track(
                    "change_location",
                    ((p1 as TransitionContext<*, *>).state as ICPickupState).pickupLocationsRequest.contentOrNull(),
                )
            }
        }
    }
}
