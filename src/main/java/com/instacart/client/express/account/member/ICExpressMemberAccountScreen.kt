/*
 * Binds an express member account layout to a render model. Construction wires the recycler to a
 * delegating adapter and hides the keyboard. Each render diffs the model's rows into that adapter,
 * then restyles the collapsing top navigation from the header data, choosing a dark or light
 * banner by the app's current mode. A promo code entry screen is built lazily from the same root
 * view and receives the model's promo code render model on every render.
 */
package com.instacart.client.express.account.member

import android.view.View
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.addpromocode.ICAddPromoCodeRouter
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.getString
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountBenefitItemAdapterDelegate
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountOffersRenderModel
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory
import com.instacart.client.express.account.member.delegatev3.ICExpressMemberAccountStatsAdapterDelegate
import com.instacart.client.express.account.member.delegatev3.OffersViewFactory
import com.instacart.client.express.databinding.IcExpressAccountMemberBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R as ICR
import com.instacart.client.ui.richcollapsingtopnavigation.ICRichCollapsingTopNavigationLayout
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressMemberAccountScreen(
    override val rootView: ICRichCollapsingTopNavigationLayout
) : ICViewProvider, RenderView<ICExpressMemberAccountRenderModel> {

    /**
     * The delegates registered here are the row renderers available to the rows that render hands
     * to the differ.
     */
    val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegates(
            ICSpaceAdapterDelegate(),
            ICExpressMemberAccountStatsAdapterDelegate(),
            ICDividerAdapterDelegate(),
            ICAdapterDelegate.builder<ICExpressMemberAccountOffersRenderModel>().build(OffersViewFactory()),
            ICExpressMemberAccountBenefitItemAdapterDelegate(),
            ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory().createDelegate(),
            ICSectionAdapterDelegate(),
            ICRowAdapterDelegate(),
        )
    }

    /**
     * Rows that are ICIdentifiable are compared through ICIdentifiableDiffer whenever render
     * applies a new row list to the adapter.
     */
    val differ = ICTypedDiffManager {
        register(ICIdentifiable::class.java, ICIdentifiableDiffer)
    }
    /**
     * Lazy, so ICAddPromoCodeRouter builds this screen from rootView only when render first reads
     * value; init never reads it.
     */
    private val promoCodeEntry = lazy { ICAddPromoCodeRouter.createScreen(rootView) }

    /**
     * Property initializers run in declaration order before this block, so adapter already exists
     * when it is assigned to the recycler.
     */
    init {
        val binding = IcExpressAccountMemberBinding.bind(rootView)
        val recycler = binding.icExpressAccountMemberRecycler
        recycler.layoutManager = ICLinearLayoutManager(rootView.context)
        recycler.adapter = adapter
        // The keyboard is hidden once, when the screen is constructed, not on each render.
        ILKeyboardUtils.hideKeyboard(rootView.context.getActivity())
    }

    /**
     * Rows are diffed first; the header and promo code entry are then updated from the same model.
     */
    override val render = Renderer<ICExpressMemberAccountRenderModel> { model ->
        differ.applyChanges(adapter, model.rows)

        rootView.apply {
            val headerData = model.headerData
            val backgroundColor: ResourceColor
            val backgroundImage: ICImageModel
            // Checked on every render, so a mode change takes effect on the next render: in dark
            // mode both the dark banner color and urlDarkMode are used, otherwise the light color
            // and url.
            if (ICContexts.isAppInDarkMode(context)) {
                backgroundColor = ResourceColor(ICR.color.ic__express_member_account_banner_dark_background)
                backgroundImage = ICImageModel(headerData.backgroundImage.urlDarkMode)
            } else {
                backgroundColor = ResourceColor(ICR.color.ic__express_member_account_banner_light_background)
                backgroundImage = ICImageModel(headerData.backgroundImage.url)
            }

            // The top bar content color is the same resource in both modes.
            setTopBarContentColor(TextColor.toTextColor(ResourceColor(ICR.color.ic__express_text_benefits_header)))
            setTitle(headerData.headerText.toCharSequence(context))
            setExpandedBackgroundImage(backgroundImage.toCoilNonItemImage())
            setTopBarColor(backgroundColor)
            // The format string receives two arguments, member text first and date text second.
            setSubtitle(
                getString(
                    ICR.string.ic__express_member_account_header_subtitle_format,
                    headerData.memberText.toCharSequence(context),
                    headerData.dateText.toCharSequence(context),
                )
            )

            // Set again on every render, so the close button always invokes the latest model's
            // onCloseClicked.
            setNavigationOnClickListener {
                model.onCloseClicked.invoke()
            }
        }
        // Called on every render, so the promo code entry screen is created on the first render
        // even when addPromoCodeRenderModel is null.
        promoCodeEntry.value.renderNullable(model.addPromoCodeRenderModel)
    }
}
