/*
 * Binds confirmation form models to a recycler list, a top navigation bar and a footer button. The
 * adapter and its row delegates are built once and attached to the list in init. Each render then
 * diffs the rows into that adapter, sets the title and back action, and sets the button's text,
 * click, enabled and loading state.
 */
package com.instacart.client.express.account.nonmember.confirmation

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.text.delegate.ICFormattedTextDelegate
import com.instacart.design.delegates.ICButtonDelegateFactory
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICExpressNonMemberAccountConfirmationFormScreen(
    override val rootView: ViewGroup
) : RenderView<ICExpressNonMemberAccountConfirmationFormRenderModel>, ICViewProvider {
    /**
     * Views are looked up once, and a missing id fails construction, since the non-null property
     * rejects a null findViewById result.
     */
    private val topNavLayout: ICTopNavigationLayout = rootView.findViewById(R.id.ic__express_non_member_account_confirmation_top_nav_layout)
    private val footerButton: FooterButton = rootView.findViewById(R.id.ic__express_non_member_account_confirmation_cta)
    private val adapter = ICSimpleDelegatingAdapter().apply {
        // These delegates set which kinds of row the list can draw.
        registerDelegates(
            ICFormattedTextDelegate(),
            ICSpaceAdapterDelegate(),
            ICButtonDelegateFactory.createDelegate(differ = ICIdentifiableDiffer),
            ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate(),
            ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.createDelegate(),
        )
    }
    /**
     * Only ICIdentifiable rows get a differ, and toList turns the map into class-to-differ pairs.
     */
    private val differ = ICTypedDiffManager(
        ArrayMap<Class<*>, ICIdentifiableDiffer>().apply {
            put(ICIdentifiable::class.java, ICIdentifiableDiffer)
        }.toList(),
        null,
    )
    /**
     * The diff manager gets the whole new row list on every render.
     */
    override val render = Renderer<ICExpressNonMemberAccountConfirmationFormRenderModel> { renderModel ->
        differ.applyChanges(adapter, renderModel.rows)

        topNavLayout.setTitle(renderModel.toolbarTitle)
        // Listeners are reset on each render so they call the latest model's handlers, not ones
        // captured from an earlier model.
        topNavLayout.setNavigationOnClickListener { renderModel.onBackPressed() }

        val ctaButton = footerButton.button

        ctaButton.setButtonText(renderModel.cta.text)
        ctaButton.setOnClick(renderModel.cta.onClick)

        // The button stays enabled while loading so the loading state is shown on an active button
        ctaButton.isEnabled = renderModel.cta.buttonState in listOf(
            ICExpressNonMemberAccountConfirmationFormFormula.CtaButtonState.LOADING,
            ICExpressNonMemberAccountConfirmationFormFormula.CtaButtonState.ENABLED,
        )
        // Together with the enabled rule above, LOADING gives an enabled button showing loading,
        // ENABLED gives a plain active one, and any other state gives a disabled, non-loading
        // button.
        ctaButton.setLoading(renderModel.cta.buttonState == ICExpressNonMemberAccountConfirmationFormFormula.CtaButtonState.LOADING)
    }

    /**
     * Runs after the property initializers above, so the adapter already exists when it is
     * attached.
     */
    init {
        rootView.findViewById<RecyclerView>(R.id.ic__express_non_member_account_confirmation_list).apply {
            layoutManager = ICLinearLayoutManager(rootView.context)
            // The qualified this is needed because inside apply, a bare adapter names the
            // RecyclerView's own property.
            adapter = this@ICExpressNonMemberAccountConfirmationFormScreen.adapter
        }
    }
}
