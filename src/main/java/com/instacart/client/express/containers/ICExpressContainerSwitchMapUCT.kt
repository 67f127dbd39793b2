/*
 * Turns a stream of loading, content and error states for an account or membership container into
 * an Observable for downstream code. Loading and error states pass straight through as single-item
 * streams. A content state holds a computed container. For each content state, apply builds a
 * fresh registry that maps module type constants to section providers, passes the registry and the
 * container to the formula's moduleToListUseCase, runs analytics on each emitted value, and maps
 * the result to rows. The formula, state and delegate given to the constructor are shared by the
 * providers built here.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.modules.ICModules
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.modules.ICAccountEndMembershipFormProvider
import com.instacart.client.express.modules.ICAccountHeaderProvider
import com.instacart.client.express.modules.ICAccountSectionsModuleProvider
import com.instacart.client.express.modules.ICExpressBenefitsSectionProvider
import com.instacart.client.express.modules.ICExpressDowngradeSectionProvider
import com.instacart.client.express.modules.ICExpressMemberAccountBannerSectionProvider
import com.instacart.client.express.modules.ICExpressMemberAccountBenefitsSectionProvider
import com.instacart.client.express.modules.ICExpressMemberAccountStatsSectionProvider
import com.instacart.client.express.modules.ICExpressMonthlyPlanSectionProvider
import com.instacart.client.express.modules.ICExpressNonMemberAccountConfirmationFormSectionProvider
import com.instacart.client.express.modules.ICExpressNonMemberAccountLandingSectionProvider
import com.instacart.client.express.modules.ICExpressNonMemberAccountPlanSelectorSectionProvider
import com.instacart.client.express.modules.ICExpressNonMemberAccountPromotionsSectionProvider
import com.instacart.client.express.modules.ICExpressPaidPlacementPlanOptionsModelProvider
import com.instacart.client.express.modules.ICExpressPartnershipConfirmSubscriptionFormProvider
import com.instacart.client.express.modules.ICExpressPartnershipFAQsSectionProvider
import com.instacart.client.express.modules.ICExpressPartnershipHeroSectionProvider
import com.instacart.client.express.modules.ICExpressPartnershipOfferIntroProvider
import com.instacart.client.express.modules.ICExpressPartnershipPaymentDetailsProvider
import com.instacart.client.express.modules.ICExpressPartnershipPlanSelectorProvider
import com.instacart.client.express.modules.ICExpressPartnershipPostSubscriptionProvider
import com.instacart.client.express.modules.ICExpressPartnershipServiceBenefitsSectionProvider
import com.instacart.client.express.modules.ICExpressPartnershipTermsAndConditionsSectionProvider
import com.instacart.client.express.modules.ICExpressSavingsPlacementFirstStepModelProvider
import com.instacart.client.express.modules.ICExpressSelectableSectionProvider
import com.instacart.client.express.modules.ICExpressTrialPlacementModelProvider
import com.instacart.client.express.modules.ICOptionItemsProvider
import com.instacart.client.express.modules.ICSkipLinkSectionProvider
import com.instacart.client.express.modules.createModuleSection
import com.instacart.client.express.modules.partnershipoffers.ICPartnershipOffersSectionProvider
import com.instacart.client.express.modules.triallanding.ICTrialLandingSectionProvider
import com.instacart.client.express.account.ICExpressAccountLastOrderProvider
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICPassThroughModuleDataProvider
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

// Maps each container state to a stream; content is turned into rows through the registered section providers.
class ICExpressContainerSwitchMapUCT<T, R>(
    val formula: ICExpressContainerFormula,
    val state: ICExpressContainerState,
    val delegate: ICExpressActionDelegate
) : io.reactivex.rxjava3.functions.Function<UCT<*>, Observable<*>> {
    /**
     * The result is an untyped Observable because the branches emit different things: the original
     * Loading or Error value, or the mapped rows. An exception thrown here escapes from apply.
     * That includes the ClassCastException from the cast below and the IllegalStateException for
     * unhandled types. When apply runs inside an RxJava operator, RxJava delivers such an
     * exception downstream as an error.
     */
    override fun apply(t: UCT<*>): Observable<*> {
        // asLceType narrows the UCT to a Type. Only Loading.UnitType, Content and
        // Error.ThrowableType are handled, and any other subtype reaches the else branch and
        // throws with the value in its message. Loading and error emit the same lce object once
        // and then complete, so callers receive them unchanged.
        return when (val lce = t.asLceType()) {
            is Type.Loading.UnitType -> Observable.just(lce)
            is Type.Content -> {
                // Only the ICComputedContainer class is checked at runtime. Content of another
                // class fails here with ClassCastException, while the configuration type argument
                // is erased and not checked.
                val container = lce.value as ICComputedContainer<ICLoggedInAppConfiguration>

                // with(formula) makes the formula the receiver. Names used below without
                // qualification, such as containerAnalytics, moduleToListUseCase, context and the
                // various formula providers, are therefore read from it.
                with(formula) {
                    // One ModuleActionHandler is created per content emission. Every provider
                    // below that takes rowsCallback shares it, so row actions from those sections
                    // all reach the same handler built on this formula.
                    val rowsCallback = ModuleActionHandler(formula)
                    // The registry is rebuilt on each content emission rather than once per
                    // instance. Several providers capture the current container and the value of
                    // state.path at build time, so a provider kept from an earlier emission would
                    // still hold the older container.
                    val sectionProviders =
                        ICModuleSectionProviders.Builder().apply {
                            // The graphics banner provider comes from a factory on the formula and
                            // is created with a null argument.
                            register(ICModules.TYPE_GRAPHICS_BANNER, graphicsBannerSectionProviderFactory.create(null))
                            register(ICModules.TYPE_ACCOUNT_END_MEMBERSHIP_FORM, ICAccountEndMembershipFormProvider(rowsCallback))
                            // Account section and account payment modules get two separate
                            // ICAccountSectionsModuleProvider instances built from the same
                            // callback and analytics, so both types render through the same
                            // provider class.
                            register(
                                ICModules.TYPE_ACCOUNT_SECTION,
                                ICAccountSectionsModuleProvider(rowsCallback, containerAnalytics)
                            )
                            register(ICModules.TYPE_ACCOUNT_MOBILE_HEADER, ICAccountHeaderProvider())
                            register(
                                ICModules.TYPE_ACCOUNT_PAYMENT,
                                ICAccountSectionsModuleProvider(rowsCallback, containerAnalytics)
                            )
                            // ICPassThroughModuleDataProvider is passed as a value, not
                            // constructed. The status bar, bullet list, formatted text, text
                            // header, and the express account header, order prompt, activity and
                            // benefits types therefore all share one provider.
                            register(ICModules.TYPE_ANDROID_STATUS_BAR, ICPassThroughModuleDataProvider)
                            register(
                                ICModules.TYPE_OPTION_LIST, ICOptionItemsProvider(rowsCallback, containerAnalytics)
                            )
                            register(
                                ICModules.TYPE_BULLET_LIST, ICPassThroughModuleDataProvider
                            )
                            // The selectable section providers differ only in their third
                            // argument: 1 for the disclaimer, 3 for express plan and membership,
                            // and 4 for renew and trial benefits. Keep each number paired with its
                            // module type when moving a registration.
                            register(
                                ICModules.TYPE_DISCLAIMER,
                                ICExpressSelectableSectionProvider(
                                    rowsCallback,
                                    containerAnalytics,
                                    1
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PLAN,
                                ICExpressSelectableSectionProvider(
                                    rowsCallback,
                                    containerAnalytics,
                                    3
                                )
                            )
                            register(
                                ICModules.TYPE_FORMATTED_TEXT, ICPassThroughModuleDataProvider
                            )
                            register(
                                ICModules.TYPE_MEMBERSHIP,
                                ICExpressSelectableSectionProvider(
                                    rowsCallback,
                                    containerAnalytics,
                                    3
                                )
                            )
                            register(
                                ICModules.TYPE_RENEW_BENEFITS,
                                ICExpressSelectableSectionProvider(
                                    rowsCallback,
                                    containerAnalytics,
                                    4
                                )
                            )
                            register(ICModules.TYPE_SKIP_LINK, ICSkipLinkSectionProvider(rowsCallback, containerAnalytics))
                            register(
                                ICModules.TYPE_TEXT_HEADER,
                                ICPassThroughModuleDataProvider
                            )
                            register(
                                ICModules.TYPE_TRIAL_BENEFITS,
                                ICExpressSelectableSectionProvider(
                                    rowsCallback,
                                    containerAnalytics,
                                    4
                                )
                            )
                            // The churn benefits, downgrade and monthly plan providers take only
                            // the shared callback and receive no containerAnalytics.
                            register(ICModules.TYPE_EXPRESS_CHURN_BENEFITS, ICExpressBenefitsSectionProvider(rowsCallback))
                            register(ICModules.TYPE_EXPRESS_CHURN_DOWNGRADE, ICExpressDowngradeSectionProvider(rowsCallback))
                            register(
                                ICModules.TYPE_EXPRESS_CHURN_MONTHLY_PLAN,
                                ICExpressMonthlyPlanSectionProvider(rowsCallback)
                            )
                            // The trial placement and the NUX v3 new-design placement use two
                            // instances of the same provider class with the same
                            // trialPlacementFormulaProvider and delegate. Both module types
                            // therefore produce the same kind of placement model.
                            register(
                                ICModules.TYPE_EXPRESS_TRIAL_PLACEMENT,
                                ICExpressTrialPlacementModelProvider(trialPlacementFormulaProvider, delegate)
                            )
                            register(
                                ICModules.TYPE_EXPRESS_NUX_V3_MOBILE_NEW_DESIGN_PLACEMENT,
                                ICExpressTrialPlacementModelProvider(trialPlacementFormulaProvider, delegate)
                            )
                            // Both deprecated savings placement modal types, paid and trial, use
                            // the first-step provider built on paidPlacementFormulaProvider.
                            // state.path is read when the registry is built, so each rebuild picks
                            // up the path the state holds at that moment.
                            register(
                                ICModules.TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED,
                                ICExpressSavingsPlacementFirstStepModelProvider(
                                    state.path,
                                    paidPlacementFormulaProvider,
                                    delegate
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED,
                                ICExpressSavingsPlacementFirstStepModelProvider(
                                    state.path,
                                    paidPlacementFormulaProvider,
                                    delegate
                                )
                            )
                            // The paid placement value props show the paid placement of the same
                            // path, formula provider and delegate as the other paid placement types.
                            register(
                                ICModules.TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS,
                                ICModuleSectionProvider { createModuleSection(state.path, paidPlacementFormulaProvider, delegate) }
                            )
                            // Plan options use their own provider class but take the same three
                            // inputs as the savings modal providers above: the path,
                            // paidPlacementFormulaProvider and the delegate.
                            register(
                                ICModules.TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS,
                                ICExpressPaidPlacementPlanOptionsModelProvider(
                                    state.path,
                                    paidPlacementFormulaProvider,
                                    delegate
                                )
                            )
                            // The non-member landing, plan selector and promotions providers each
                            // get their own refresh object built from formula. Each also gets the
                            // container from this emission, so it works against the container it
                            // was built with.
                            register(
                                ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING,
                                ICExpressNonMemberAccountLandingSectionProvider(
                                    nonMemberAccountFormulaProvider,
                                    delegate,
                                    NonMemberLandingContainerRefresh(formula),
                                    container
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR,
                                ICExpressNonMemberAccountPlanSelectorSectionProvider(
                                    nonMemberAccountFormulaProvider,
                                    delegate,
                                    NonMemberPlanSelectorContainerRefresh(formula),
                                    container
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_OFFERS,
                                ICExpressNonMemberAccountPromotionsSectionProvider(
                                    nonMemberAccountFormulaProvider,
                                    delegate,
                                    NonMemberPromotionsContainerRefresh(formula),
                                    container
                                )
                            )
                            // The confirmation form provider takes the delegate first and its
                            // formula provider second, the reverse of the other non-member
                            // providers. It receives no container and no refresh object.
                            register(
                                ICModules.TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM,
                                ICExpressNonMemberAccountConfirmationFormSectionProvider(
                                    delegate,
                                    nonMemberAccountConfirmationFormulaProvider
                                )
                            )
                            // The partnership hero, service benefits and FAQ providers take only
                            // the shared callback. The terms and conditions provider below takes
                            // no arguments at all.
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION,
                                ICExpressPartnershipHeroSectionProvider(rowsCallback)
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS,
                                ICExpressPartnershipServiceBenefitsSectionProvider(rowsCallback)
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_FAQS,
                                ICExpressPartnershipFAQsSectionProvider(rowsCallback)
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS,
                                ICExpressPartnershipTermsAndConditionsSectionProvider()
                            )
                            // Account trial landing and the trial flow refresh modal use two
                            // instances of ICTrialLandingSectionProvider on the same callback, so
                            // both module types render through one provider class.
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_TRIAL_LANDING,
                                ICTrialLandingSectionProvider(rowsCallback)
                            )
                            register(
                                ICModules.TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL,
                                ICTrialLandingSectionProvider(rowsCallback)
                            )
                            register(ICModules.TYPE_EXPRESS_PARTNERSHIP_OFFERS,
                                ICPartnershipOffersSectionProvider(rowsCallback)
                            )
                            // The member account banner, stats and benefits providers follow the
                            // same pattern as the non-member ones. They take
                            // memberAccountFormulaProvider, the delegate, a refresh object of
                            // their own built from formula, and the container from this emission.
                            register(
                                ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER,
                                ICExpressMemberAccountBannerSectionProvider(
                                    memberAccountFormulaProvider,
                                    delegate,
                                    MemberBannerContainerRefresh(formula),
                                    container
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_STATS,
                                ICExpressMemberAccountStatsSectionProvider(
                                    memberAccountFormulaProvider,
                                    delegate,
                                    MemberStatsContainerRefresh(formula),
                                    container
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS,
                                ICExpressMemberAccountBenefitsSectionProvider(
                                    memberAccountFormulaProvider,
                                    delegate,
                                    MemberBenefitsContainerRefresh(formula),
                                    container
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_HEADER,
                                ICPassThroughModuleDataProvider
                            )
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_ORDER_PROMPT,
                                ICPassThroughModuleDataProvider
                            )
                            // The last-order provider is the only one here that uses context and
                            // addOrderItemsToCartService. Instead of the delegate itself, it
                            // receives a CreateRowsCloseFlowReference wrapping the delegate.
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_LAST_ORDER,
                                ICExpressAccountLastOrderProvider(
                                    context,
                                    addOrderItemsToCartService,
                                    CreateRowsCloseFlowReference(delegate)
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_ACTIVITY,
                                ICPassThroughModuleDataProvider
                            )
                            register(
                                ICModules.TYPE_EXPRESS_ACCOUNT_BENEFITS,
                                ICPassThroughModuleDataProvider
                            )
                            // The four partnership wizard steps take the same path,
                            // expressPartnershipStepWizardProvider and delegate. Those steps are
                            // offer intro, plan selector, payment details and post subscription,
                            // and all are driven through that one wizard provider.
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO,
                                ICExpressPartnershipOfferIntroProvider(
                                    state.path,
                                    expressPartnershipStepWizardProvider,
                                    delegate
                                )
                            )
                            // The confirm subscription form is the only provider here that
                            // receives resourceLocator and selectedPaymentMethodRelay, alongside
                            // the delegate and the shared callback.
                            register(
                                ICModules.TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM,
                                ICExpressPartnershipConfirmSubscriptionFormProvider(
                                    delegate,
                                    rowsCallback,
                                    resourceLocator,
                                    selectedPaymentMethodRelay
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR,
                                ICExpressPartnershipPlanSelectorProvider(
                                    state.path,
                                    expressPartnershipStepWizardProvider,
                                    delegate
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS,
                                ICExpressPartnershipPaymentDetailsProvider(
                                    state.path,
                                    expressPartnershipStepWizardProvider,
                                    delegate
                                )
                            )
                            register(
                                ICModules.TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION,
                                ICExpressPartnershipPostSubscriptionProvider(
                                    state.path,
                                    expressPartnershipStepWizardProvider,
                                    delegate
                                )
                            )
                        }.build()

                    // toStream is given the finished registry and this container and returns a
                    // stream. doOnNext runs ContainerAnalyticsConsumer on each emission before
                    // map, so analytics sees the raw output of toStream rather than the rows.
                    // ContainerRowsMapper, built with this same container, then converts each
                    // emission.
                    moduleToListUseCase.toStream(sectionProviders, container)
                        .doOnNext(
                            ContainerAnalyticsConsumer(
                                formula,
                                container
                            )
                        )
                        .map(ContainerRowsMapper<List<Any>, Any>(container))
                }
            }
            is Type.Error.ThrowableType -> Observable.just(lce)
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }
}
