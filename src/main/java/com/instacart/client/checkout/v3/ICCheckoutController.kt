/*
 * Builds and owns the RecyclerView adapter for the checkout screen and pushes item lists into it
 * through a typed diff manager. The constructor registers every row delegate on one
 * ICSimpleDelegatingAdapter, sets up the differs and attaches the adapter to the given view. After
 * that, callers feed whole item lists into render, and diffManager.applyChanges updates the
 * adapter. Several input delegates share one autofill helper. The onBindPosition hook lets outside
 * code observe each position as it is bound.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.phone.Delegate
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.checkout.ICCheckoutAccessibilitySink
import com.instacart.client.checkout.ui.ICCheckoutBadgedFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutErrorAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFixedWidthButtonBarAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutFormattedTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleListItemAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSimpleTextWithTrailingActionAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutSmallFlatButtonAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepImageHeaderAdapterDelegate
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderAdapterDelegate
import com.instacart.client.checkout.ui.express.ICCheckoutPaymentExpressPlacementDelegateAdapterFactory
import com.instacart.client.checkout.ui.placement.ICCheckoutSimplePlacementAdapterDelegateFactory
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationDelegate
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorAdapterDelegate
import com.instacart.client.checkout.v3.alcohol.ICAlcoholEducationRenderModel
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholBirthdateAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutBuyMembershipBodyAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutCheckBoxAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryDisclaimerAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutDeliveryOptionErrorAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutExpressPlacementCheckboxAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutFlatButtonAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutFullWidthButtonAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutNoOptionsFormattedTextAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutRadioButtonAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutTextInputAdapterDelegate
import com.instacart.client.checkout.v3.delegate.ICCheckoutValuePropositionAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateCarouselAdapterDelegate
import com.instacart.client.checkout.v3.error.ICErrorAdapterDelegate
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementAdapterDelegate
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackToggleAdapterDelegate
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftCardsListDelegate
import com.instacart.client.checkout.v3.name.ICCheckoutNameInputAdapterDelegate
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorAdapterDelegate
import com.instacart.client.checkout.v3.payment.ICPaymentOptionAdapterDelegate
import com.instacart.client.checkout.v3.phone.ICCheckoutIntlPhoneInputAdapterRenderModel
import com.instacart.client.checkout.v3.phone.ICCheckoutPhoneInputAdapterDelegate
import com.instacart.client.checkout.v3.review.ICCheckoutItemAdapterDelegate
import com.instacart.client.checkout.v3.service.ICCheckoutTabsDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.tier.ICLoadingTieredServiceOptionAdapterDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.tier.ICTieredServiceOptionAdapterDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable.ICNoDeliveryOptionsAdapterDelegate
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsAdapterDelegate
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageAdapterDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.Renderer

/**
 * The constructor arguments are used only while the init block runs and are not kept as
 * properties. The view supplies the context for dependency lookup and for one delegate, and
 * becomes the adapter's host. The sink is shared by the header, list item and totals delegates.
 */
class ICCheckoutController(
    view: RecyclerView,
    sink: ICCheckoutAccessibilitySink,
    certifiedItemsFactory: ICCheckoutCertifiedItemsDelegateFactory,
    loadingFactory: ICLoadingDelegateFactory
    ) {

    /**
     * This is assigned once in the init block, not at its declaration, because it is built from an
     * anonymous subclass that reads onBindPosition. The diff manager writes into this same
     * instance on each render.
     */
    val adapter: ICSimpleDelegatingAdapter
    /**
     * This is assigned in the init block after the differs map is filled. render calls it on every
     * new item list.
     */
    val diffManager: ICTypedDiffManager
    /**
     * This is created from the same view that receives the adapter. The five autofill lambdas
     * passed to the delegates below capture this helper and only read it when a row asks for
     * autofill.
     */
    val autofillHandler = ICCheckoutAutofillHelper(view)
    /**
     * This is an optional listener that is invoked with the adapter position after each bind.
     * Leaving it null makes binding behave like the plain adapter.
     */
    var onBindPosition: ((position: Int) -> Unit)? = null

    init {
        this.adapter = object : ICSimpleDelegatingAdapter() {
            // Only the overload that takes payloads is overridden, so binds that go through this
            // path report their position.
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // The superclass binds the row first, so by the time the listener fires, the view
                // at that position already shows its model.
                super.onBindViewHolder(holder, position, payloads)
                // A safe call is used because the listener is optional and can be reassigned or
                // cleared at any time.
                onBindPosition?.invoke(position)
            }
        }.apply {
            // All row types are registered in one call on the new adapter. Three delegates receive
            // the accessibility sink. The address, phone, international phone, name and payment
            // editors each get a lambda that forwards the request to
            // autofillHandler.requestAutofill. The date carousel resolves ICAccessibilityManager
            // from view.context through ICAndroidDi. The express cash back placement also receives
            // the view and its context. Delegates built by injected factories (loadingFactory,
            // certifiedItemsFactory) sit alongside ones created directly.
            registerDelegates(
                ICCheckoutSimpleTextAdapterDelegate(),
                ICTextDelegate(),
                ICCheckoutStepTextHeaderAdapterDelegate(sink),
                ICCheckoutFormattedTextAdapterDelegate(),
                ICCheckoutBadgedFormattedTextAdapterDelegate(),
                ICCheckoutNoOptionsFormattedTextAdapterDelegate(),
                ICCheckoutAddressEditorAdapterDelegate { autofillHandler.requestAutofill(it) },
                ICCheckoutItemAdapterDelegate(),
                loadingFactory.createDelegate(),
                ICCheckoutPhoneInputAdapterDelegate { autofillHandler.requestAutofill(it) },
                ICCheckoutIntlPhoneInputAdapterRenderModel.Delegate { autofillHandler.requestAutofill(it) },
                ICCheckoutNameInputAdapterDelegate { autofillHandler.requestAutofill(it) },
                ICCheckoutTextInputAdapterDelegate(),
                ICCheckoutDeliveryOptionDateCarouselAdapterDelegate(
                    ICAndroidDi.getDependency(view.context, ICAccessibilityManager::class)
                ),
                ICCheckoutSimplePlacementAdapterDelegateFactory.createDelegate(),
                ICTieredServiceOptionAdapterDelegate.Delegate(),
                ICLoadingTieredServiceOptionAdapterDelegate.Delegate(),
                ICNoDeliveryOptionsAdapterDelegate.Delegate(),
                ICCheckoutSimpleListItemAdapterDelegate(sink),
                ICCheckoutStepImageHeaderAdapterDelegate(),
                ICCheckoutTotalsAdapterDelegate(sink),
                ICCheckoutWarningMessageAdapterDelegate(),
                ICCheckoutErrorAdapterDelegate(),
                ICErrorAdapterDelegate(),
                ICCheckoutAlcoholBirthdateAdapterDelegate(),
                ICAlcoholEducationRenderModel.Delegate(),
                ICCheckoutExpressPlacementCheckboxAdapterDelegate(),
                ICCheckoutExpressPlacementAdapterDelegate(),
                ICCheckoutPaymentMethodEditorAdapterDelegate { autofillHandler.requestAutofill(it) },
                ICPaymentOptionAdapterDelegate.Delegate(),
                ICExpressCashBackToggleAdapterDelegate(),
                ICExpressCashBackPlacementAdapterDelegate(view.context, view),
                ICCheckoutValuePropositionAdapterDelegate(),
                ICCheckoutBuyMembershipBodyAdapterDelegate(),
                ICCheckoutDeliveryDisclaimerAdapterDelegate(),
                ICCheckoutCheckBoxAdapterDelegate(),
                ICButtonAdapterDelegate(),
                ICCheckoutButtonBarAdapterDelegate(),
                ICCheckoutFixedWidthButtonBarAdapterDelegate(),
                ICCheckoutRadioButtonAdapterDelegate(),
                ICCheckoutFullWidthButtonAdapterDelegate(),
                ICCheckoutFlatButtonAdapterDelegate(),
                ICCheckoutSmallFlatButtonAdapterDelegate(),
                ICDividerAdapterDelegate(),
                ICSpaceAdapterDelegate(),
                ICCheckoutDeliveryOptionErrorAdapterDelegate(),
                certifiedItemsFactory.createDelegate(),
                ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.delegate(),
                ICCheckoutTabsDelegate.delegate(),
                ICCheckoutAccountCreationDelegate.delegate(),
                ICCheckoutPaymentExpressPlacementDelegateAdapterFactory.createDelegate(),
                ICCheckoutGiftCardsListDelegate.GiftCardsDelegate()
            )
            // The adapter starts with an empty list, so it has defined content before the first
            // render call delivers real items.
            setItems(emptyList())
        }

        // Differs keyed by the model type they compare.
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        // ICIdentifiableDiffer is registered under the ICIdentifiable interface class, not a
        // concrete model class.
        differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
        // The simple list item render model gets its own Differ instance, created once here and
        // reused by the diff manager.
        differs[ICCheckoutSimpleListItemAdapterDelegate.RenderModel::class.java] =
            ICCheckoutSimpleListItemAdapterDelegate.Differ()
        // Button render models are compared by the Differ nested in ICButtonAdapterDelegate.
        differs[ICButtonAdapterDelegate.RenderModel::class.java] = ICButtonAdapterDelegate.Differ()
        // toList turns the ArrayMap into a list of (model class, differ) pairs, which is the form
        // ICTypedDiffManager takes here. With the three entries above, the list holds three pairs.
        diffManager = ICTypedDiffManager(if (differs.isEmpty()) emptyList() else differs.toList())
        // The adapter is attached only after its delegates and initial empty items are in place,
        // so the view never sees a half-configured adapter.
        view.adapter = adapter
    }

    /**
     * This is the entry point for new screen state. Each emitted list replaces the previous one,
     * and diffManager.applyChanges compares it against the adapter's current items using the
     * registered differs. The third argument is always passed as false from here. This property is
     * declared after the init block, but it only touches adapter and diffManager when invoked, and
     * by then both are set.
     */
    val render = Renderer<List<Any>> { newItems ->
        diffManager.applyChanges(adapter, newItems, false)
    }
}
