/*
 * Shows an account screen for non-members: a collapsing top navigation layout with a header and a
 * recycler list of rows taken from a render model. Construction registers one adapter delegate per
 * row type, builds a diff manager, attaches both to the recycler and hides the soft keyboard once.
 * Each render call diffs the model's rows into the shared adapter. It then updates the header
 * title, subtitle, image, bar color and close listener. Finally it forwards the optional promo
 * code model to a lazily created overlay router.
 */
package com.instacart.client.express.account.nonmember

import androidx.collection.ArrayMap
import com.instacart.client.core.views.util.getActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.addpromocode.ICAddPromoCodeRenderModel
import com.instacart.client.addpromocode.ICAddPromoCodeRouter
import com.instacart.client.addpromocode.ICAddPromoCodeScreen
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.button.ICFlatButtonAdapterDelegate
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountBulletDelegate
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPlanCardDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPromotionCardDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountRelaunchBenefitsAdapterDelegateFactory
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountTextDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICErrorViewAdapterDelegate
import com.instacart.client.ui.richcollapsingtopnavigation.ICRichCollapsingTopNavigationLayout
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.design.atoms.ValueColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICButtonViewFactory
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressNonMemberAccountScreen(
    override val rootView: ICRichCollapsingTopNavigationLayout
) : ICViewProvider, RenderView<ICExpressNonMemberAccountRenderModel> {

    /**
     * Render never sets rows on the adapter directly; it always goes through the differ, which
     * applies the changes to this adapter.
     */
    private val adapter: ICSimpleDelegatingAdapter
    private val differ: ICTypedDiffManager

    /**
     * Built on first access, which happens on the first render because render calls renderNullable
     * on every pass.
     */
    private val promoCodeEntry: ICScreenOverlayRouter<ICAddPromoCodeScreen, ICAddPromoCodeRenderModel> by lazy {
        ICAddPromoCodeRouter.createScreen(rootView)
    }

    init {
        val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__express_account_non_member_recycler)

        adapter = ICSimpleDelegatingAdapter().apply {
            // Row models in renderModel.rows are bound by these delegates according to their type,
            // so a new row type needs its delegate registered here.
            registerDelegates(
                ICLoadingIndicatorAdapterDelegate(),
                ICErrorViewAdapterDelegate(),
                ICFormattedTextDelegate(),
                ICSpaceAdapterDelegate(),
                ICDividerAdapterDelegate(),
                ICAdapterDelegate.builder(ICButtonRenderModel::class.java, null).apply {
                    // Button rows are compared through the identifiable differ when the list is
                    // diffed.
                    this.differ = ICIdentifiableDiffer
                }.build(ICButtonViewFactory()),
                ICExpressNonMemberAccountBulletDelegate(),
                ICExpressNonMemberAccountTextDelegate(),
                ICExpressNonMemberAccountRelaunchBenefitsAdapterDelegateFactory().createDelegate(),
                ICFlatButtonAdapterDelegate {
                    // Each flat button view gets the plans section background color when it is
                    // created.
                    it.setBackgroundResource(R.color.ic__express_nonmember_account_plans_section_background)
                },
                ICExpressNonMemberAccountPlanCardDelegateFactory().createDelegate(),
                ICExpressNonMemberAccountPromotionCardDelegateFactory().createDelegate()
            )
        }
        val differs = ArrayMap<Class<*>, ICIdentifiableDiffer>()
        differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
        // The map has exactly one entry, so the manager receives a one-element list pairing
        // ICIdentifiable with the identifiable differ.
        differ = ICTypedDiffManager(if (differs.isNotEmpty()) differs.toList() else emptyList())
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter
        // Runs once per screen instance, not on each render.
        ILKeyboardUtils.hideKeyboard(rootView.context.getActivity())
    }

    /**
     * Rows are applied first; header and overlay updates follow on the same pass, so every field
     * reflects the same model.
     */
    override val render = Renderer<ICExpressNonMemberAccountRenderModel> { renderModel ->
        differ.applyChanges(adapter, renderModel.rows)

        val headerData = renderModel.headerData
        val image = headerData.header.image.toCoilNonItemImage()
        // Either the dark-mode or the normal hex string is chosen; only the chosen one is parsed
        // below.
        val hexColor = if (ICContexts.isAppInDarkMode(rootView.context)) headerData.header.colorDarkMode else headerData.header.color
        rootView.setTitle(headerData.title.toCharSequence(rootView.context))
        rootView.setSubtitle(headerData.subtitle.toCharSequence(rootView.context))
        // The relaunch layout shows the header image as an expanded background instead of a badge
        if (renderModel.isRelaunchFeatureEnabled) {
            rootView.setExpandedBackgroundImage(image)
        } else {
            rootView.setBadgeImage(image)
        }
        // If parsing yields null, setTopBarColor is skipped and the bar keeps the color from the
        // previous render or the layout default.
        val color = ICColorUtils.parse(hexColor)?.let { ICColor(it.toInt()) }
        if (color != null) {
            rootView.setTopBarColor(ValueColor(color.colorInt))
        }
        // Re-registered each render so a close click calls the newest model's onCloseClicked, not
        // a stale one.
        rootView.setNavigationOnClickListener {
            renderModel.onCloseClicked()
        }
        // The promo code model may be null and is passed to the router as it is on every render.
        promoCodeEntry.renderNullable(renderModel.addPromoCodeRenderModel)
    }
}
