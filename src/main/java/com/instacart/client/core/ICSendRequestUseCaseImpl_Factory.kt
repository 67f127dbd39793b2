/*
 * Builds one of six objects chosen by a fixed class id, pulling two dependencies from the two
 * untyped providers and casting them to the types that id needs. The provider field names describe
 * id 0 only; for other ids they simply hold the first and second argument. Ids 0 through 4
 * construct a new object on every get call, and any id outside 0 to 4 delegates to a static toast
 * manager method.
 */
package com.instacart.client.core

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.account.notifications.ICMarketingPushNotificationIntegration
import com.instacart.client.account.notifications.ICNotificationSettingsManager
import com.instacart.client.api.ICApiServer
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.auth.recaptcha.ICRecaptchaUseCase
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactoryImpl
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneNumberFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICContainerAdapterFactory
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.notification.ICNotificationService
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.receipt.rate.ICRateModule
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.formula.android.ActivityStoreContext
import javax.inject.Provider

class ICSendRequestUseCaseImpl_Factory(
    private val serverProvider: Provider<*>,
    private val mapperProvider: Provider<*>,
    private val classId: Int
): Provider<Any?> {
    override fun get(): Any? {
        // The casts are unchecked until here, so a provider wired to the wrong type fails with a
        // ClassCastException only when get runs.
        return when (classId) {
            0 -> ICSendRequestUseCaseImpl(serverProvider.get() as ICApiServer, mapperProvider.get() as ObjectMapper)
            1 -> {
                ICMarketingPushNotificationIntegration(
                    serverProvider.get() as ICNotificationSettingsManager,
                    mapperProvider.get() as ICNotificationService
                )
            }
            2 -> {
                ICRecaptchaUseCase(
                    serverProvider.get() as ICContainerAnalyticsService,
                    mapperProvider.get() as ICGoogleRecaptchaUseCase
                )
            }
            3 -> {
                ICBrowseContainerGridViewFactoryImpl(
                    serverProvider.get() as ICContainerGridViewFactory,
                    mapperProvider.get() as ICContainerAdapterFactory
                )
            }
            4 -> {

                ICCheckoutInternationalPhoneNumberFormula(
                    serverProvider.get() as ICUpdateUsersPhoneNumberUseCase,
                    mapperProvider.get() as ICPhoneNumberInputFormula
                )
            }
            else -> {
                // Negative ids and ids above 4 also land here, so an id with no case surfaces as a
                // cast failure rather than an unknown-id error.
                return ICRateModule.toastManager(serverProvider.get() as ActivityStoreContext<*>, mapperProvider.get() as ICToastRenderView)
            }
        }
    }
}
