/*
 * Maps values emitted in an RxJava stream, choosing one of three conversions by classId. Checkout
 * payment data becomes an Observable that pairs optional PayPal device data with the original UCT.
 * A logged-in configuration becomes a background-action configuration. A layout query result
 * becomes an ICYourRecipesLayout. Each public constructor fixes classId together with its matching
 * target, and apply casts its input to the type that branch expects.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.firestore.ICFirestoreConfig
import com.instacart.client.loggedin.background.ICBackgroundActionUseCaseImpl
import com.instacart.client.yourrecipes.YourContentLayoutQuery
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayout
import com.instacart.client.yourrecipes.layout.ICYourRecipesLayoutFormula
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// Holds several merged lambdas; classId selects which one runs.
class ICCheckoutAsyncDependencyServiceLambda12 private constructor(
    val classId: Int,
    val target: Any
) : Function<Any, Any> {

    /**
     * Only these three constructors set classId, so it is always 0, 1 or 2, and target always has
     * the type its branch casts it to.
     */
    constructor(service: ICCheckoutAsyncDependencyService) : this(0, service)

    constructor(impl: ICBackgroundActionUseCaseImpl) : this(1, impl)

    constructor(formula: ICYourRecipesLayoutFormula) : this(2, formula)

    override fun apply(t: Any): Any {
        return when (classId) {
            0 -> {
                val service = target as ICCheckoutAsyncDependencyService
                // The type argument is erased, so this cast checks only that t is a UCT.
                val uct = t as UCT<ICCheckoutPaymentMethodChooserModuleData>

                val moduleData = uct.contentOrNull()
                // A null module data or a null method list counts as no PayPal; then no token
                // lookup or device-data call is made.
                val hasPaypal = moduleData?.paymentMethods?.any { it.type == "paypal" } ?: false
                val observable = if (hasPaypal) {
                    // The token is read from the credit_card category only; if that category or
                    // its token is missing, the fallback below emits (null, uct).
                    val clientToken = moduleData?.paymentMethodCategories
                        ?.find { it.category == "credit_card" }
                        ?.braintreeClientToken

                    val dataObservable = clientToken?.let { service.getPayPalDeviceDataUseCase(it) }

                    // Every path emits a pair whose second element is the incoming uct, so
                    // downstream code always keeps the module data. For example, methods [card,
                    // paypal] with a credit_card token give (deviceData, uct), while [card] gives
                    // (null, uct).
                    dataObservable?.map { payPalDeviceData ->
                        payPalDeviceData to uct
                    } ?: Observable.just(null to uct)
                } else {
                    Observable.just(null to uct)
                }
                observable
            }

            1 -> {
                // The configuration is built from the bundle alone: its Firebase settings and the
                // current user's background-action Firestore refs form the ICFirestoreConfig,
                // which is paired with serializedAtMs.
                val configuration = t as ICLoggedInAppConfiguration
                val firebaseConfiguration = configuration.bundle.firebaseConfiguration
                val backgroundActions = configuration.bundle.currentUser.firestoreRefs.backgroundActions
                val config = ICFirestoreConfig(firebaseConfiguration, backgroundActions)
                val serializedAtMs = configuration.bundle.serializedAtMs
                ICBackgroundActionUseCaseImpl.Configuration(serializedAtMs, config)
            }

            else -> {
                val data = t as YourContentLayoutQuery.Data
                val yourContent = data.viewLayout.yourContent
                val filters = yourContent.filters
                val header = yourContent.header
                val content = yourContent.content
                val card = yourContent.card
                // Arguments are positional and must follow the ICYourRecipesLayout constructor
                // order; missing strings become empty strings, while missing images and tracking
                // events stay null.
                ICYourRecipesLayout(
                    filters?.allString ?: "",
                    filters?.purchasesString ?: "",
                    filters?.favoritesString ?: "",
                    header?.titleString ?: "",
                    content?.allEmptyStateTitleString ?: "",
                    content?.allEmptyStateBodyString ?: "",
                    content?.allEmptyStateImage?.fragments?.imageModel,
                    content?.purchasedEmptyStateTitleString ?: "",
                    content?.purchasedEmptyStateBodyString ?: "",
                    content?.purchasedEmptyStateImage?.fragments?.imageModel,
                    content?.favoritesEmptyStateTitleString ?: "",
                    content?.favoritesEmptyStateBodyString ?: "",
                    content?.favoritesEmptyStateImage?.fragments?.imageModel,
                    card?.clickTrackingEvent?.fragments?.trackingEvent,
                    card?.loadTrackingEvent?.fragments?.trackingEvent,
                    card?.viewTrackingEvent?.fragments?.trackingEvent
                )
            }
        }
    }
}
