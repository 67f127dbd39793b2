/*
 * Builds the recipe details page: a list between a header and a footer button, with a cart badge
 * action in the header toolbar. The constructor inflates the layout, finds the three child views,
 * and sets up renderers for the header and the cart badge. Setup for the list waits until the
 * first render call, because it needs adapterFactory. Each render passes the content event to
 * renderLce, which pushes rows into the adapter. It then shows or hides the header scrims and the
 * footer, depending on whether that event is an error.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.mainstore.databinding.IcStorefrontLoadingOverlayBinding
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsAdapterFactory
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsPageRenderModel
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsPageView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.CartButtonActionView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICRecipeDetailsView : ConstraintLayout, ICRecipeDetailsPageView {
    // Holds the footer button as rootView and the header as overlayLoadingIndicator.
    private val binding: IcStorefrontLoadingOverlayBinding
    private val recyclerView: RecyclerView

    /**
     * Created by adapterFactory on the first render that gets past the early returns; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ICSimpleDelegatingAdapter

    private val renderCartBadge: Renderer<ICCartBadgeRenderModel>
    private val renderHeader: Renderer<ICRecipeHeaderRenderModel>
    /**
     * Built in the same one-time setup as adapter, and only after adapter exists.
     */
    private lateinit var renderLce: Renderer<UCT<List<Any>>>
    /**
     * Guards that one-time setup; once it is true, a later change to adapterFactory does not
     * rebuild the adapter.
     */
    private var setupComplete = false

    /**
     * Must be set before render has any effect; while it is null, render returns without touching
     * any view.
     */
    internal var adapterFactory: ICRecipeDetailsAdapterFactory? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ic__recipe_details_view, this)
        // Each lookup fails fast with a NullPointerException that names the resource, so a layout
        // missing any of the three ids breaks at construction rather than at the first render.
        val footerButton = ViewBindings.findChildViewById<ICRecipeDetailsFooter>(this, R.id.footer_button)
            ?: throw missingViewException(R.id.footer_button)
        val header = ViewBindings.findChildViewById<ICRecipeDetailsHeader>(this, R.id.header)
            ?: throw missingViewException(R.id.header)
        val list = ViewBindings.findChildViewById<RecyclerView>(this, R.id.list)
            ?: throw missingViewException(R.id.list)
        binding = IcStorefrontLoadingOverlayBinding(this, footerButton, header, list)
        recyclerView = list
        renderHeader = header.createRenderer()

        // Cart button shown as an action view in the header toolbar.
        val cartButton = CartButtonActionView(header.context)
        val text = header.rootView.resources.getString(R.string.ic__browse_menuitem_cart)
        // The cart entry is a plain menu item whose content is replaced by cartButton through
        // setActionView; show-as-action is set to always both before and after that call.
        val cartItem = header.binding.toolbar.menu.add(text)
        cartItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setIconTintList(cartItem, TextColor.PRIMARY.colorStateList(header))
        cartItem.setActionView(cartButton).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        renderCartBadge = cartButton.createCartBadgeRenderer()
    }

    private fun missingViewException(id: Int): NullPointerException {
        // getResourceName turns the numeric id into its package:type/name form for the message.
        return NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun render(renderModel: ICRecipeDetailsPageRenderModel<*, *, *>) {
        // Both early returns leave every view unchanged, including the cart badge.
        val adapterFactory = adapterFactory ?: return
        if (renderModel !is RecipeDetailsRenderModel) {
            return
        }
        if (!setupComplete) {
            // The factory configures recyclerView and returns its adapter; the renderer built next
            // forwards each row list to adapter.applyChanges, so adapter must be assigned first.
            adapter = adapterFactory.setupRecyclerView(recyclerView)

            renderLce = (binding.overlayLoadingIndicator as ICRecipeDetailsHeader).createLceRenderer(recyclerView) { rows ->
                adapter.applyChanges(rows)
            }
            setupComplete = true
        }

        // Runs before the branch below, so the list state follows every content event, error or
        // not.
        renderLce(renderModel.contentEvent)

        // On error, the header model is not rendered at all; the footer is hidden and the scrims
        // are turned off.
        if (renderModel.contentEvent.isError()) {
            (binding.rootView as ICRecipeDetailsFooter).visibility = View.GONE
            (binding.overlayLoadingIndicator as ICRecipeDetailsHeader).setScrimsShown(false)
        } else {
            (binding.overlayLoadingIndicator as ICRecipeDetailsHeader).setScrimsShown(true)
            renderHeader(renderModel.headerRenderModel)
            (binding.rootView as ICRecipeDetailsFooter).visibility = View.VISIBLE
            (binding.rootView as ICRecipeDetailsFooter).bind(renderModel.footerRenderModel)
        }
        // Runs on both branches, once render gets past its early returns.
        renderCartBadge(renderModel.cartRenderModel)
    }

}
