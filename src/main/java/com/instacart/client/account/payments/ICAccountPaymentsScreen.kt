/*
 * Shows the account payments screen from each ICAccountPaymentsRenderModel passed to render. The
 * latest model is stored so that toolbar taps, the up button and PayPal close events reach its
 * callbacks; before the first render these taps do nothing. Each render sends the model's content
 * through an LCE renderer into a delegating list adapter, may start the PayPal flow, and switches
 * the toolbar between its edit and done menus. PayPal results are delivered on every resume, and
 * the PayPal event subscription is tied to the root view through bindToLifecycle. Init blocks and
 * property initializers run in declaration order, so binding must be assigned before renderLce and
 * the later init block read it.
 */
package com.instacart.client.account.payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.activity
import com.instacart.client.home.databinding.IcHomeScreenBinding
import com.instacart.client.logging.ICLog
import com.instacart.client.paypal.ICPayPal
import com.instacart.client.paypal.ICPayPalImpl
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICAccountPaymentsScreen(override val rootView: View, sink: ICAccessibilitySink) : ICViewProvider, FragmentLifecycleCallback, RenderView<ICAccountPaymentsRenderModel> {
    private val binding: IcHomeScreenBinding
    init {
        // The cast throws ClassCastException if the root view is not an ICTopNavigationLayout.
        val layout = rootView as ICTopNavigationLayout
        // The lookup fails early with an exception that names the missing resource, so a layout
        // without the list never reaches the adapter setup.
        val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.list))
        binding = IcHomeScreenBinding(layout, layout, list, 4)
    }
    private val payPal: ICPayPal = ICPayPalImpl()
    private var renderModel: ICAccountPaymentsRenderModel? = null

    /**
     * Takes the pair of the show flag and the token. PayPal opens only when the flag is true and
     * the token is non-null. A true flag with a null token only logs an error.
     */
    private val paypalRenderer = Renderer<Pair<Boolean, String?>>({ (showPaypal, brainTreeToken) ->
        if (showPaypal) {
            if (brainTreeToken != null) {
                payPal.showPaypal(rootView.activity as FragmentActivity, brainTreeToken)
            } else {
                ICLog.e("Braintree token is null")
            }
        }
    }, null)

    private val adapter = ICSimpleDelegatingAdapter()
    init {
        adapter.apply {
            registerDelegate(ICRowAdapterDelegate())
            registerDelegate(ICSectionAdapterDelegate())
            registerDelegate(ICDividerRenderModel.delegate())
            registerDelegate(ICSpaceAdapterDelegate())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
        // On each resume, PayPal is given the host activity to return its result, which requires
        // the activity to be a FragmentActivity.
        payPal.deliverPayPalResponse(rootView.activity as FragmentActivity)
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onLowMemory() {
    }

    override fun onDestroyView() {
    }

    /**
     * Declared after the first init block so that binding is already set. Loaded items go straight
     * to adapter.applyChanges.
     */
    private val renderLce = (binding.root as ICTopNavigationLayout).createLceRenderer(binding.listView as RecyclerView).build { items: List<Any> -> adapter.applyChanges(items) }

    init {
        (binding.listView as RecyclerView).layoutManager = ICLinearLayoutManager(rootView.context)
        (binding.listView as RecyclerView).adapter = adapter

        (binding.root as ICTopNavigationLayout).toolbar.setOnMenuItemClickListener { menuItem ->
            val renderModel = renderModel
            // Both the save and edit items pass their id to onMenuTap and count as handled. Any
            // other item returns false, so the toolbar handles it.
            when (menuItem.itemId) {
                R.id.ic__account_menuitem_save -> {
                    renderModel?.onMenuTap?.invoke(menuItem.itemId)
                    true
                }
                R.id.ic__account_menu_edit -> {
                    renderModel?.onMenuTap?.invoke(menuItem.itemId)
                    true
                }
                else -> false
            }
        }
        (binding.root as ICTopNavigationLayout).setNavigationOnClickListener {
            renderModel?.onUpTap?.invoke()
        }

        rootView.bindToLifecycle {
            // Each PayPal close event goes to the model that was rendered last at the time the
            // event arrives.
            payPal.payPalEventBus().subscribe { renderModel?.onPaypalClosed?.invoke(it) }
        }
    }

    override val render = Renderer<ICAccountPaymentsRenderModel>({ renderModel ->
        this.renderModel = renderModel
        renderLce(renderModel.content)
        paypalRenderer(renderModel.showPayPal to renderModel.brainTreeToken)

        val toolbar = (binding.root as ICTopNavigationLayout).toolbar
        val toolbarMenu = toolbar.menu
        if (renderModel.isEditing) {
            // Show "done" menu
            if (toolbarMenu.findItem(R.id.ic__account_menuitem_save) == null) {
                toolbarMenu.clear()
                toolbar.inflateMenu(R.menu.ic__payment_done)
            }
        } else {
            // Show "edit" menu
            if (toolbarMenu.findItem(R.id.ic__account_menu_edit) == null) {
                toolbarMenu.clear()
                toolbar.inflateMenu(R.menu.ic__payment_edit)
            }
        }
    }, null)
}
