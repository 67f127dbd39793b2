/*
 * Builds and runs the delivery handoff screen for one route key. For each key, `create` builds a
 * new `ICDeliveryHandoffFormula` from a V3 formula, a V4 formula and the logged-in configuration
 * formula, taking their services from `ICMainComponent`. It then builds an `Input` that pairs the
 * key's delivery id and path with navigation, toast and support callbacks. `toObservable` turns
 * the formula and input into the stream this integration returns. The formula must be fully built
 * before the input is passed to it.
 */
package com.instacart.client.main.integrations

import com.goterl.lazycode.lazysodium.LazySodiumAndroid
import com.goterl.lazycode.lazysodium.SodiumAndroid
import com.instacart.client.core.func.into
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAnalyticsService
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffContract
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffFormula
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffSubmitPoster
import com.instacart.client.deliveryhandoff.ICSubmitDeliveryHandoffUseCase
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewFormula
import com.instacart.client.deliveryhandoff.encryption.ICSealedBoxEncryptorImpl
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffConsultationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffDeliveryInfoModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffIdVerificationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffRelationshipModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffValidationModuleFormula
import com.instacart.client.deliveryhandoff.v3.ICDeliveryHandoffRowFactory
import com.instacart.client.deliveryhandoff.v3.ICDeliveryHandoffV3Formula
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryBootstrapFormula
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryDeliveryInfoIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryIdVerificationIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryItemReviewIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryRepo
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliverySignatureIntegration
import com.instacart.client.deliveryhandoff.v4.ICDeliveryHandoffV4Formula
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.routes.ICContactSupportRouter
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Binds the `ICDeliveryHandoffContract` key type to `ICMainComponent` dependencies and gives an
 * output typed only as `Any`.
 */
class ICDeliveryHandoffIntegration : Integration<ICMainComponent, ICDeliveryHandoffContract, Any>() {
    /**
     * Calling this again with the same key builds a fresh object graph. No formula, repo or
     * analytics service is reused between calls.
     */
    override fun create(component: ICMainComponent, key: ICDeliveryHandoffContract): Observable<out Any> {
        // The V3 and V4 branches each get their own module formula instances, so they share no
        // module instances. Three separate `ICDeliveryHandoffAnalyticsService` objects and two
        // `ICCertifiedDeliveryRepo` objects are built over the same component services. Only the
        // V3 submit path has an encryptor, a sealed-box one backed by libsodium through
        // LazySodiumAndroid. Its submitter sends requests through the component's
        // `sendRequestUseCase`.
        val formula = ICDeliveryHandoffFormula(
            deliveryHandoffV3Formula = ICDeliveryHandoffV3Formula(
                resourceLocator = component.resourceLocator(),
                containerFormula = component.loggedInContainerFormula(),
                rowFactory = ICDeliveryHandoffRowFactory(
                    deliveryInfoFormula = ICDeliveryHandoffDeliveryInfoModuleFormula(),
                    relationshipFormula = ICDeliveryHandoffRelationshipModuleFormula(),
                    consultationFormula = ICDeliveryHandoffConsultationModuleFormula(),
                    formula = ICDeliveryHandoffValidationModuleFormula(),
                    signatureFormula = ICDeliveryHandoffSignatureModuleFormula(),
                    reviewItemFormula = ICDeliveryHandoffItemReviewModuleFormula(),
                    idVerificationFormula = ICDeliveryHandoffIdVerificationModuleFormula(),
                    deliveryHandoffAnalytics = ICDeliveryHandoffAnalyticsService(
                        containerAnalyticsService = component.containerAnalyticsService(),
                        analyticsTracker = component.v3AnalyticsTracker(),
                    ),
                ),
                submitUseCase = ICSubmitDeliveryHandoffUseCase(
                    submitter = ICDeliveryHandoffSubmitPoster(
                        sendRequestUseCase = component.sendRequestUseCase(),
                    ),
                    encryptor = ICSealedBoxEncryptorImpl(
                        sodium = LazySodiumAndroid(SodiumAndroid()),
                    ),
                    objectMapper = component.objectMapper()
                ),
                analytics = ICDeliveryHandoffAnalyticsService(
                    containerAnalyticsService = component.containerAnalyticsService(),
                    analyticsTracker = component.v3AnalyticsTracker(),
                ),
                certifiedItemReviewFormula = ICCertifiedItemReviewFormula(),
            ),
            deliveryHandoffV4Formula = ICDeliveryHandoffV4Formula(
                resourceLocator = component.resourceLocator(),
                certifiedDeliveryBootstrapFormula = ICCertifiedDeliveryBootstrapFormula(
                    certifiedDeliveryRepo = ICCertifiedDeliveryRepo(component.apolloApi())
                ),
                certifiedDeliveryRepo = ICCertifiedDeliveryRepo(component.apolloApi()),
                deliveryInfoIntegration = ICCertifiedDeliveryDeliveryInfoIntegration(
                    formula = ICDeliveryHandoffDeliveryInfoModuleFormula()
                ),
                itemReviewIntegration = ICCertifiedDeliveryItemReviewIntegration(
                    formula = ICDeliveryHandoffItemReviewModuleFormula()
                ),
                idVerificationIntegration = ICCertifiedDeliveryIdVerificationIntegration(
                    formula = ICDeliveryHandoffIdVerificationModuleFormula()
                ),
                signatureIntegration = ICCertifiedDeliverySignatureIntegration(
                    formula = ICDeliveryHandoffSignatureModuleFormula()
                ),
                certifiedItemReviewFormula = ICCertifiedItemReviewFormula(),
                analytics = ICDeliveryHandoffAnalyticsService(
                    containerAnalyticsService = component.containerAnalyticsService(),
                    analyticsTracker = component.v3AnalyticsTracker(),
                ),
            ),
            loggedInConfigurationFormula = component.loggedInConfigurationFormula(),
        )
        // The input callbacks all use this one router, so closing and navigating act on the same
        // back stack.
        val router = component.mainRouter()
        // Id and path come straight from the key. `closeAndNavigateToOrder` replaces the current
        // key with an `ICAppRoute.Order` built from the callback argument's `legacyOrderId`,
        // `isMulti`, `isPickup` and `hideCancelButton`. `onNavigateToRating` replaces the key with
        // `ICAppRoute.RateOrder` and always sets `sourceType` to "handoff". Its `newFlow` comes
        // from the argument's `orderSatisfactionFlow`. `showToast` and `onContactSupport` are
        // function references, so they capture no state from the key.
        val input = ICDeliveryHandoffFormula.Input(
            orderDeliveryId = key.orderDeliveryId,
            containerPath = key.path,
            onClose = key.into(router::close),
            showToast = component.effectRelay()::showAndroidToast,
            closeAndNavigateToOrder = {
                router.closeAndNavigateTo(
                    current = key,
                    new = ICAppRoute.Order(
                        orderId = it.legacyOrderId,
                        isMulti = it.isMulti,
                        isPickup = it.isPickup,
                        hideCancelButton = it.hideCancelButton,
                    )
                )
            },
            onContactSupport = ICContactSupportRouter::contactSupport,
            onNavigateToRating = {
                router.closeAndNavigateTo(
                    current = key,
                    new = ICAppRoute.RateOrder(
                        orderId = it.legacyOrderId,
                        sourceType = "handoff",
                        newFlow = it.orderSatisfactionFlow
                    )
                )
            }
        )
        // The input is fixed for the stream's whole life. Only the formula's own state changes
        // what the returned observable emits.
        return formula.toObservable(input)
    }
}
