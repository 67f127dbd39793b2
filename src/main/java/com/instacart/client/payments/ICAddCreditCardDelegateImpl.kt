/*
 * Builds the add-credit-card screen as a formula-driven Feature. createFeature assembles an
 * ICAddCreditCardFormula from the injected Dependencies and turns it into an observable for a
 * fixed input. It pairs that stream with a view factory that inflates the card form layout and
 * binds it to ICAccountAddCreditCardScreen. A lifecycle callback sets the activity window's secure
 * flag in onStart and clears it in onStop, so the flag is on only while the form is visible.
 */
package com.instacart.client.payments

import android.os.Bundle
import android.view.WindowManager
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.account.ICAddressListUseCase
import com.instacart.client.account.addcreditcard.ICAccountAddCreditCardScreen
import com.instacart.client.account.payments.ICCreatePaymentTracking
import com.instacart.client.address.ICAddressFormUseCase
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payment.ICAddCreditCardDataUseCase
import com.instacart.client.payment.ICAddCreditCardFormula
import com.instacart.client.payment.ICCreditCardFormAnalyticsService
import com.instacart.client.payment.address.ICAddressFormula
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.formula.android.views.DelegateLayoutViewFactory
import com.instacart.formula.rxjava3.toObservable

/**
 * Holds only the dependency provider and keeps no feature state between createFeature calls, since
 * each call builds its own formula graph.
 */
class ICAddCreditCardDelegateImpl(val dependencies: Dependencies) :
    ICAddCreditCardDelegate {

    /**
     * Provides everything the formula graph needs; context, analytics and accessibility come
     * through the inherited interfaces, which is where accessibilityManager(), used below, is
     * declared.
     */
    interface Dependencies : WithContext, WithAnalytics, WithAccessibility {
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun addressListUseCase(): ICAddressListUseCase
        fun paymentsRepo(): ICPaymentsRepo
        fun addressFormUseCase(): ICAddressFormUseCase
        fun rxGeocoder(): ICRxGeocoder
        fun countryTextHelper(): ICCountryTextHelper
        fun toastManager(): ICToastManager
        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
        fun resourceLocator(): ICResourceLocator
    }

    override fun createFeature(
        analytics: ICCreditCardFormAnalyticsService,
        onCreditCardAdded: (ICV3PaymentMethod) -> Unit,
        type: ICV3CreditCardProductType?,
        tracking: ICCreatePaymentTracking?
    ): Feature<*> {
        // Builds a new formula tree on every call: the data use case is built from the logged-in
        // configuration formula and the address list use case, and a nested ICAddressFormula
        // handles address entry with geocoding, country text and toasts.
        val formula = ICAddCreditCardFormula(
            analytics,
            ICAddCreditCardDataUseCase(
                loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
                addressListUseCase = dependencies.addressListUseCase()
            ),
            paymentsRepo = dependencies.paymentsRepo(),
            addressFormula = ICAddressFormula(
                addressFormUseCase = dependencies.addressFormUseCase(),
                accessibilityManager = dependencies.accessibilityManager(),
                rxGeocoder = dependencies.rxGeocoder(),
                countryTextHelper = dependencies.countryTextHelper(),
                toastManager = dependencies.toastManager(),
            ),
            dialogRenderModelFactory = dependencies.dialogRenderModelFactory(),
            resourceLocator = dependencies.resourceLocator()
        )

        // Null tracking falls back to a new default ICCreatePaymentTracking, so the formula input
        // never holds null there; onCreditCardAdded and type are passed through unchanged.
        return Feature(
            formula.toObservable(
                ICAddCreditCardFormula.Input(
                    null,
                    false,
                    true,
                    onCreditCardAdded,
                    type,
                    tracking ?: ICCreatePaymentTracking(),
                )
            ),
            DelegateLayoutViewFactory(R.layout.ic__core_fragment_add_creditcard) { instance ->
                val screen = ICAccountAddCreditCardScreen(instance.view)
                // The screen is registered together with this callback; only onStart and onStop do
                // any work, and the other overrides are empty.
                instance.featureView(screen, object : FragmentLifecycleCallback {
                    override fun onActivityCreated(savedInstanceState: Bundle?) {}

                    // Keeps card details out of screenshots and the recents screen while visible.
                    override fun onStart() {
                        screen.rootView.getActivity().window.addFlags(
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }

                    override fun onResume() {}

                    override fun onPause() {}

                    // Clears the flag set in onStart; without this the secure flag would stay on
                    // the shared activity window and keep blocking screenshots on whatever screen
                    // is shown next.
                    override fun onStop() {
                        screen.rootView.getActivity().window.clearFlags(
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }

                    override fun onDestroyView() {}

                    override fun onLowMemory() {}
                })
            }
        )
    }
}
