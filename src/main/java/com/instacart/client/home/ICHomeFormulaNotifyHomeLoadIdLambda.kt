/*
 * Packs one of seven side effects from several screens into a single Effects object. Each public
 * constructor stores two arguments as untyped p1 and p2 with a fixed classId, and execute casts
 * them back by that id. Ids 1 to 6 have their own branches, and any other id, including 7, goes to
 * else. Because constructors store arguments in differing orders, each branch must cast in the
 * same order its constructor used, or execution throws ClassCastException.
 */
package com.instacart.client.home

import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.api.user.ICOverHeader
import com.instacart.client.authv4.home.R
import com.instacart.client.authv4.login.email.ICAuthLoginEmailContentFactory
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.collections.ICCollectionImageLoaded
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.buildPathMetricsExtraProperties
import com.instacart.client.modules.items.details.ICItemDetailFormula
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.orderstatus.getTrackingProperties
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsFormula
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.client.storefront.promotion.ICPromotionFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.pelvora.lce.UCT

/**
 * Effects of several formulas, the one to run is picked by classId
 */
class ICHomeFormulaNotifyHomeLoadIdLambda private constructor(
    private val classId: Int,
    private val p1: Any,
    private val p2: Any,
): Effects {

    constructor(
        model: ICAuthSsoButtonRenderModel,
        factory: ICAuthLoginEmailContentFactory,
    ) : this(
        classId = 1,
        p1 = model,
        p2 = factory,
    )

    /**
     * Id 4 stores the context as p1 and the formula as p2, the reverse of the parameter order.
     */
    constructor(
        formula: ICDeliveryDetailsFormula,
        context: TransitionContext<ICDeliveryDetailsFormula.Input, ICDeliveryDetailsFormula.State>,
    ) : this(
        classId = 4,
        p1 = context,
        p2 = formula,
    )

    constructor(
        formula: ICPickupStatusFormula,
        context: TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>,
    ) : this(
        classId = 5,
        p1 = context,
        p2 = formula,
    )

    /**
     * Id 6 stores the formula as p1 and the over header as p2.
     */
    constructor(
        currentFormula: ICPromotionFormula,
        overHeader: ICOverHeader,
    ) : this(
        classId = 6,
        p1 = currentFormula,
        p2 = overHeader,
    )

    constructor(
        context: TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>,
        data: ICCollectionImageLoaded,
    ) : this(
        classId = 2,
        p1 = context,
        p2 = data,
    )

    /**
     * The context's state type is a wildcard; branch 3 reads only its input.
     */
    constructor(
        context: TransitionContext<ICModuleFormula.CustomModuleInput<ICItemDetailFormula.Input>, *>,
        id: String,
    ) : this(
        classId = 3,
        p1 = context,
        p2 = id,
    )

    /**
     * Id 7 has no numbered branch; it is served by the else branch.
     */
    constructor(
        uct: UCT<ICRetailerPickupLocationResponse>,
        formula: ICPickupLocationChooserFormula,
    ) : this(
        classId = 7,
        p1 = uct,
        p2 = formula,
    )

    override fun execute() {
        when (classId) {
            // If onTap is null, no tap runs, yet both analytics events are still tracked.
            1 -> {
                (p1 as ICAuthSsoButtonRenderModel).onTap?.invoke()
                (p2 as ICAuthLoginEmailContentFactory).analytics.trackGoogleSsoButtonPress()
                // p2 is already smart cast by the cast on the line above.
                p2.analytics.trackGoogleSsoFormSubmit()
            }
            2 -> {
                val context = p1 as TransitionContext<*, *>
                val state = context.state as ICCollectionsDepartmentsAndAislesFormula.State
                // Tracks an item image load using the page view id from state, the scroll flag
                // from the event and extra properties built from the input's collection hub
                // category.
                state.pathMetrics.trackShopItemImage(
                    R.fraction.pathMetricsEndpoint(state.pageViewId, ICPathSurface.COLLECTIONS),
                    (p2 as ICCollectionImageLoaded).scrolled,
                    (context.input as ICCollectionsDepartmentsAndAislesFormula.Input).collectionHubCategory.buildPathMetricsExtraProperties(),
                )
            }
            // Unwraps two input layers, the custom module input and then the item detail input,
            // before passing the string id to the replace callback.
            3 -> {
                (((p1 as TransitionContext<*, *>).input as ICModuleFormula.CustomModuleInput<*>).input as ICItemDetailFormula.Input).onReplaceItemDetailsContainer.invoke(p2 as String)
            }
            4 -> {
                // Analytics runs only when the state's data has content, but navigation to
                // reschedule runs either way. Adding the source1 pair to the tracking properties
                // replaces any existing source1 entry.
                with(p2 as ICDeliveryDetailsFormula) {
                    val context = p1 as TransitionContext<*, *>
                    (context.state as ICDeliveryDetailsFormula.State).data.contentOrNull()?.let { data ->
                        analytics.track(
                            data.viewLayout.orderStatus.deliveryDetails?.orderRescheduleClickTrackingEventName,
                            data.getTrackingProperties() + ("source1" to "delivery_details"),
                        )
                    }
                    // orderId and deliveryId are read from the input at execute time.
                    with(context.input as ICDeliveryDetailsFormula.Input) {
                        onNavigateToReschedule.invoke(orderId, deliveryId)
                    }
                }
            }
            // Emits the pickup status container path read from the context's state on the
            // formula's relay.
            5 -> {
                val container = ((p1 as TransitionContext<*, *>).state as ICPickupStatusFormula.State).containerPath
                (p2 as ICPickupStatusFormula).containerPathRelay.accept(container)
            }
            // Tracks the over header with the fixed action view.
            6 -> {
                (p1 as ICPromotionFormula).trackableAnalytics.track(p2 as ICOverHeader, "view")
            }
            else -> {
                ((p1 as UCT<*>).contentOrNull() as ICRetailerPickupLocationResponse?)?.let {
                    (p2 as ICPickupLocationChooserFormula).analyticsService.track(
                        "view",
                        it,
                    )
                }
            }
        }
    }
}
