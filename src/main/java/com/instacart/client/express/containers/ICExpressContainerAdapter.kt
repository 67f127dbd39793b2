/*
 * Shows the Express container's screens in a RecyclerView by building one delegating adapter that
 * maps each row model to a view delegate. At construction the caller's injector first fills the
 * three injected fields. The init block then registers every delegate in a single call, mixing
 * layout-per-class delegates, predicate-based delegates and delegates built by factories. Two of
 * the injected factories are used to build a banner delegate wrapped for tracking. A bold span
 * built from the context's font is exposed for code that styles text shown by these rows.
 */
package com.instacart.client.express.containers

import android.content.Context

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.api.express.modules.ICBulletListData
import com.instacart.client.api.express.modules.ICTextHeaderData
import com.instacart.client.containers.banners.ICGraphicsBannerDelegateFactory
import com.instacart.client.containers.banners.ICGraphicsImageLoadingUseCase
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountActivityDelegate
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountBenefitsDelegate
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountHeaderDelegate
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountLastOrderDelegate
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountOrderPromptDelegate
import com.instacart.client.express.account.member.delegatev3.ICExpressAndPartnershipAdapterDelegateFactory
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountBenefitItemAdapterDelegate
import com.instacart.client.express.account.member.delegatev3.ICFormattedTextBodyMedium2DelegateFactory
import com.instacart.client.express.account.member.delegatev3.ICFormattedTextTitleLargeDelegateFactory
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.express.account.partnerships.delegates.ICExpressPartnershipBenefitsSectionDelegateFactory
import com.instacart.client.express.account.partnerships.delegates.ICExpressPartnershipFAQSectionDelegateFactory
import com.instacart.client.express.account.partnerships.delegates.ICExpressPartnershipLandingPageHeroSectionDelegateFactory
import com.instacart.client.express.account.partnerships.delegates.ICExpressPartnershipTermsAndConditionsSectionDelegateFactory
import com.instacart.client.express.modules.ICAccountHeaderRenderModel
import com.instacart.client.express.modules.ICAccountSectionRenderModel
import com.instacart.client.express.modules.ICExpressEndFormRenderModel
import com.instacart.client.express.modules.ICOptionItemsRenderModel
import com.instacart.client.express.modules.ICSelectableViewDelegate
import com.instacart.client.express.modules.ICSkipLinkRenderModel
import com.instacart.client.express.modules.partnershipoffers.ICPartnershipOffersPromotionsAdapterDelegateFactory
import com.instacart.client.express.modules.triallanding.ICExpressAccountTrialPromoCodeItemDelegateFactory
import com.instacart.client.express.modules.triallanding.ICTrialLandingHeaderAdapterDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.delegates.ICBindableViewDelegate
import com.instacart.client.ui.delegates.ICSimpleTextAdapterDelegate
import javax.inject.Inject

/**
 * A implementation of [ICSimpleDelegatingAdapter] that contains support for the full Express container.
 */
class ICExpressContainerAdapter(
    val context: Context,
    injector: Injector
) : ICSimpleDelegatingAdapter() {

    /**
     * Built once per adapter while the constructor runs, before the init block, because Kotlin
     * runs property initializers and init blocks in declaration order. The font is resolved
     * through the passed context, so that context must be able to load font resources when the
     * adapter is created.
     */
    val boldSpan: ICSpan = ICSpan(ICSpanStyle(typeface = context.getFontCompat(R.font.ds_bold)))

    interface Injector {
        // Must assign every lateinit field marked @Inject on the given adapter, because init reads
        // some of them right after this call, and reading an unassigned lateinit property throws
        // UninitializedPropertyAccessException.
        fun inject(adapter: ICExpressContainerAdapter)
    }

    /**
     * Set by the injector and read only in init, where its createDelegate() result is the banner
     * delegate that gets wrapped for tracking.
     */
    @Inject
    lateinit var graphicsBannerDelegateFactory: ICGraphicsBannerDelegateFactory

    /**
     * Set by the injector; in init its decorate wraps the banner delegate, and the wrapped
     * delegate, not the bare one, is the one that gets registered.
     */
    @Inject
    lateinit var trackableDelegateFactory: ICTrackableRowDelegateFactory

    /**
     * Set by the injector call in init like the other injected fields, so it must not be read
     * before that call has returned.
     */
    @Inject
    lateinit var graphicsImageLoadingUseCase: ICGraphicsImageLoadingUseCase

    /**
     * The order inside this block matters: injection has to finish before registerDelegates
     * evaluates its arguments, because two of those arguments read injected fields.
     */
    init {
        // Assigns the @Inject fields; if this line moved below the registration, the decorate call
        // would read an unassigned lateinit field and construction would fail.
        injector.inject(this)

        // Each delegate decides which rows it handles. Delegates built with a class take items of
        // that class and inflate the given layout, so an ICBulletListData item uses the bullet
        // list layout. The two ICTextHeaderData delegates split on isDisplayedTallMobile with
        // opposite predicates, so each header matches exactly one of them: a header whose flag is
        // true uses the tall header layout and one whose flag is false uses the text header
        // layout. ICSelectableViewDelegate and ICSimpleTextAdapterDelegate take an integer key
        // together with a layout. The remaining delegates come ready-made from constructors or
        // factory createDelegate calls; a few factories are created with () before createDelegate
        // is called, while the rest call createDelegate directly on the factory name.
        registerDelegates(
            ICBindableViewDelegate<ICAccountHeaderRenderModel>(
                ICAccountHeaderRenderModel::class,
                R.layout.ic__module_view_account_header
            ),
            ICBindableViewDelegate<ICAccountSectionRenderModel>(
                ICAccountSectionRenderModel::class,
                R.layout.ic__module_view_account_section
            ),
            ICBindableViewDelegate<ICBulletListData>(ICBulletListData::class, R.layout.ic__module_view_bullet_list),
            ICBindableViewDelegate<ICOptionItemsRenderModel>(ICOptionItemsRenderModel::class, R.layout.ic__module_view_option_list),
            ICBindableViewDelegate<ICSkipLinkRenderModel>(ICSkipLinkRenderModel::class, R.layout.ic__module_view_skip_action),
            ICBindableViewDelegate<ICTextHeaderData>(
                predicate = { it is ICTextHeaderData && it.isDisplayedTallMobile },
                layoutResId = R.layout.ic__module_view_tall_header
            ),
            ICBindableViewDelegate<ICTextHeaderData>(
                predicate = { it is ICTextHeaderData && !it.isDisplayedTallMobile },
                layoutResId = R.layout.ic__module_view_text_header
            ),
            ICBindableViewDelegate<ICExpressEndFormRenderModel>(
                ICExpressEndFormRenderModel::class,
                R.layout.ic__module_view_end_membership_form
            ),
            ICSelectableViewDelegate(
                1, R.layout.ic__express_module_view_disclaimer
            ),
            ICSelectableViewDelegate(
                5, R.layout.ic__express_churn_footer_button
            ),
            ICSelectableViewDelegate(
                6, R.layout.ic__end_membership_form_view_footer_section
            ),
            ICSelectableViewDelegate(
                3, R.layout.ic__module_view_membership_choice
            ),
            ICSelectableViewDelegate(
                4, R.layout.ic__module_view_trial_benefits
            ),
            ICSimpleTextAdapterDelegate(
                2,
                R.layout.ic__module_view_formatted_text,
                R.id.ic__formatted_text,
                null
            ),
            ICSimpleTextAdapterDelegate(
                2,
                R.layout.ic__module_view_formatted_text,
                R.id.ic__formatted_text,
                null
            ),
            ICSpaceAdapterDelegate(),
            trackableDelegateFactory.decorate(graphicsBannerDelegateFactory.createDelegate()),
            ICSelectableViewDelegate(
                7, R.layout.ic__container_module_express_benefits
            ),
            ICExpressDowngradeAdapterDelegate(),
            ICSelectableViewDelegate(
                8, R.layout.ic__container_module_express_monthly_plan
            ),
            ICExpressMemberAccountHeaderDelegate(),
            ICExpressMemberAccountOrderPromptDelegate(),
            ICExpressMemberAccountLastOrderDelegate(),
            ICExpressMemberAccountActivityDelegate(),
            ICExpressMemberAccountBenefitsDelegate(),
            ICExpressMemberAccountBenefitItemAdapterDelegate(),
            ICFormattedTextTitleLargeDelegateFactory.createDelegate(),
            ICFormattedTextBodyMedium2DelegateFactory.createDelegate(),
            ICExpressAndPartnershipAdapterDelegateFactory.createDelegate(),
            ICDividerAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.createDelegate(),
            ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate(),
            ICExpressPartnershipLandingPageHeroSectionDelegateFactory.createDelegate(),
            ICExpressPartnershipBenefitsSectionDelegateFactory().createDelegate(),
            ICExpressPartnershipFAQSectionDelegateFactory().createDelegate(),
            ICExpressPartnershipTermsAndConditionsSectionDelegateFactory.createDelegate(),
            ICTrialLandingHeaderAdapterDelegateFactory.createDelegate(),
            ICExpressNonMemberAccountTextDelegate(),
            ICPartnershipOffersPromotionsAdapterDelegateFactory.createDelegate(),
            ICExpressAccountTrialPromoCodeItemDelegateFactory.createDelegate()
        )
    }
}
