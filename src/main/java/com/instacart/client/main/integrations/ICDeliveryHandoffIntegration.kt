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
import com.instacart.client.rate.R
import com.instacart.client.routes.ICContactSupportRouter
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the delivery handoff screen for one ICDeliveryHandoffContract key; each create call wires
 * a fresh object graph, so nothing built here is shared between two open handoff screens.
 */
class ICDeliveryHandoffIntegration : Integration<ICMainComponent, ICDeliveryHandoffContract, Any>() {
    override fun create(component: ICMainComponent, key: ICDeliveryHandoffContract): Observable<out Any> {
        // The top formula receives a V3 formula, a V4 formula and the logged-in configuration
        // formula. Both versions are constructed on every call, even though a given session may
        // only use one of them.
        val formula = ICDeliveryHandoffFormula(
            ICDeliveryHandoffV3Formula(
                resourceLocator = component.resourceLocator(),
                loggedInContainerFormula = component.loggedInContainerFormula(),
                rowFactory = ICDeliveryHandoffRowFactory(
                    deliveryInfoModuleFormula = ICDeliveryHandoffDeliveryInfoModuleFormula(),
                    relationshipModuleFormula = ICDeliveryHandoffRelationshipModuleFormula(),
                    consultationModuleFormula = ICDeliveryHandoffConsultationModuleFormula(),
                    idValidationModuleFormula = ICDeliveryHandoffValidationModuleFormula(),
                    signatureFormula = ICDeliveryHandoffSignatureModuleFormula(),
                    itemReviewModuleFormula = ICDeliveryHandoffItemReviewModuleFormula(),
                    idVerificationModuleFormula = ICDeliveryHandoffIdVerificationModuleFormula(),
                    analyticsService = ICDeliveryHandoffAnalyticsService(
                        containerAnalyticsService = component.containerAnalyticsService(),
                        analyticsTracker = component.v3AnalyticsTracker(),
                    ),
                ),
                poster = ICSubmitDeliveryHandoffUseCase(
                    poster = ICDeliveryHandoffSubmitPoster(
                        requestUseCase = component.sendRequestUseCase(),
                    ),
                    encryptor = ICSealedBoxEncryptorImpl(
                        sodium = LazySodiumAndroid(SodiumAndroid()),
                    ),
                    objectMapper = component.objectMapper()
                ),
                analyticsService = ICDeliveryHandoffAnalyticsService(
                    containerAnalyticsService = component.containerAnalyticsService(),
                    analyticsTracker = component.v3AnalyticsTracker(),
                ),
                itemReviewFormula = ICCertifiedItemReviewFormula(),
            ),
            v4Formula = ICDeliveryHandoffV4Formula(
                resourceLocator = component.resourceLocator(),
                bootstrapFormula = ICCertifiedDeliveryBootstrapFormula(
                    repository = ICCertifiedDeliveryRepo(component.apolloApi())
                ),
                repository = ICCertifiedDeliveryRepo(component.apolloApi()),
                deliveryInfoIntegration = ICCertifiedDeliveryDeliveryInfoIntegration(
                    deliveryInfoModuleFormula = ICDeliveryHandoffDeliveryInfoModuleFormula()
                ),
                itemReviewIntegration = ICCertifiedDeliveryItemReviewIntegration(
                    itemReviewFormula = ICDeliveryHandoffItemReviewModuleFormula()
                ),
                idVerificationIntegration = ICCertifiedDeliveryIdVerificationIntegration(
                    idVerificationModuleFormula = ICDeliveryHandoffIdVerificationModuleFormula()
                ),
                signatureIntegration = ICCertifiedDeliverySignatureIntegration(
                    signatureModuleFormula = ICDeliveryHandoffSignatureModuleFormula()
                ),
                itemReviewFormulaV2 = ICCertifiedItemReviewFormula(),
                analyticsService = ICDeliveryHandoffAnalyticsService(
                    containerAnalyticsService = component.containerAnalyticsService(),
                    analyticsTracker = component.v3AnalyticsTracker(),
                ),
            ),
            configurationFormula = component.loggedInConfigurationFormula(),
        )
        // The router is read once here so that every output callback below closes or navigates
        // through the same router instance.
        val router = component.mainRouter()
        // Input keeps the contract's orderDeliveryId and path unchanged. Every exit route is a
        // callback, so the formula itself never touches routing or toasts.
        val input = ICDeliveryHandoffFormula.Input(
            orderDeliveryId = key.orderDeliveryId,
            path = key.path,
            output = key.into(router::close),
            outputAndroidToast = component.effectRelay()::showAndroidToast,
            outputNavigateToOrder = {
                router.closeAndNavigateTo(
                    contract = key,
                    route = ICAppRoute.Order(
                        legacyOrderId = it.legacyOrderId,
                        isMulti = it.isMulti,
                        isPickup = it.isPickup,
                        hideCancelButton = it.hideCancelButton,
                    )
                )
            },
            outputOpenHelpCenter = ICContactSupportRouter::contactSupport,
            outputNavigateToRating = {
                router.closeAndNavigateTo(
                    contract = key,
                    route = ICAppRoute.RateOrder(
                        legacyOrderId = it.legacyOrderId,
                        originatingPageForAnalytics = "handoff",
                        orderSatisfactionFlow = it.orderSatisfactionFlow
                    )
                )
            }
        )
        // The R used here is the one imported from the rate module, not a local R class, so the
        // layout reference must exist in that module's resources.
        return R.layout.toObservable(formula, input)
    }
}
