/*
 * Hosts a flow for adding an item to an existing order that switches between an add-item screen
 * and an alcohol terms screen. A parcelable navigation stack, restored from saved state or
 * arguments under the key "nav stack", decides what is shown. onHistoryChanged peeks the top
 * entry, builds the matching presenter and screen holder, and passes it to the screen swapper.
 * Presenter callbacks push, pop or replace stack entries and then call onHistoryChanged again,
 * while actions and the item-added event go up to the host's Listener.
 */
package com.instacart.client.itemdetail

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.instacart.client.account.ICAccountService
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICNavigationStack
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.flow.Direction
import com.instacart.client.core.flow.ICScreenAnimators
import com.instacart.client.core.flow.ICSimpleScreenSwapper
import com.instacart.client.core.flow.ScreenHolder
import com.instacart.client.core.inflate
import com.instacart.client.core.legal.ICAlcoholLegalUserState
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter
import com.instacart.client.core.legal.ICLegalScreenHolder
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.core.views.ICCorePseudoStatusBar
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class ICAddItemToOrderFlowFragment : ICBaseFragment(),
    ICOnBackPressedListener,
    ICOnDialogResultListener {

    interface Listener {

        fun onAction(action: ICAction)

        /**
         * Called, when the item is successfully added to the order that was being edited
         */
        fun onItemAddedToOrder()
    }

    /**
     * Set in onAttach by casting the context, so a host that does not implement Listener fails
     * with a ClassCastException; cleared in onDetach.
     */
    private var listener : Listener? = null

    @Inject internal lateinit var analyticsService : ICAnalyticsInterface
    @Inject internal lateinit var addItemToOrderPresenterProvider: Provider<ICAddItemToOrderScreenPresenter>
    @Inject internal lateinit var legalScreenPresenterProvider: Provider<ICAlcoholTermsScreenPresenter>
    @Inject internal lateinit var accountService: ICAccountService
    /**
     * Exists only between onViewCreated and onDestroyView; onHistoryChanged dereferences it with
     * !!, so it must not run outside that window.
     */
    private var screenSwapper: ICSimpleScreenSwapper? = null

    /**
     * The top entry must be an ICAddItemToOrderModel or an ICAlcoholLegalUserState; a null stack
     * or any other entry makes onHistoryChanged throw.
     */
    private var navigationStack : ICNavigationStack<Parcelable>? = null

    interface Component {
        fun inject(itemFragment: ICAddItemToOrderFlowFragment)
    }

    override fun onAttach(context: Context) {
        // Fills the @Inject fields from the component found through the context, so they are ready
        // before any later lifecycle method reads them.
        ICAndroidDi.getDependency(context, Component::class.java).inject(this)
        super.onAttach(context)
        listener = context as Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ic__itemdetail_fragment_addtoorder_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container = view.findViewById<ViewGroup>(R.id.ic__addtoorderflow_view_container)
        screenSwapper = ICSimpleScreenSwapper(container, ICScreenAnimators.topToBottomAnimator())

        view.findViewById<ICCorePseudoStatusBar>(R.id.ic__core_view_pseudostatusbar).apply {
            setBackgroundColor(ICAppStyleManager.getHeaderBgColor(view.context))
            elevation = 0f
        }

        // Saved state wins over arguments, so after recreation the user's current stack is
        // restored rather than the initial one; with neither, the stack is null and the following
        // onHistoryChanged throws "undefined key: null".
        val savedState = savedInstanceState ?: arguments ?: Bundle()
        navigationStack = savedState.getParcelable("nav stack")
        onHistoryChanged(Direction.FORWARD)

        analyticsService.track("existing_order.view_item")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("nav stack", navigationStack)
        super.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        // Detaching the current holder unbinds its presenter before the views go away, and
        // clearing it stops later lookups from reaching a dead screen.
        screenSwapper?.apply {
            currentScreenHolder?.detach()
            currentScreenHolder = null
        }
        screenSwapper = null
        super.onDestroyView()
    }

    /**
     * Results only reach a presenter while the legal screen is showing; otherwise they are
     * dropped.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        (screenSwapper?.currentScreenHolder as? ICLegalScreenHolder)?.presenter?.onDialogResult(requestCode, resultCode, data)
    }

    fun onHistoryChanged(direction: Direction) {
        val holder: ScreenHolder = when (val page = navigationStack?.peek()) {
            is ICAddItemToOrderModel -> {
                val view = screenSwapper!!.container.inflate<View>(R.layout.ic__itemdetail_screen_addtoorder)
                val presenter = addItemToOrderPresenterProvider.get()
                presenter.model = page
                // Tell the presenter that its model was replaced
                presenter.modelUpdateRelay.accept("new model")
                presenter.listener = object: ICAddItemToOrderScreenPresenter.Listener {
                    override fun onAlcoholicItemSelected() {
                        // Pushing the legal state above the model means accepting or going back
                        // returns to the add-item screen.
                        navigationStack?.stack?.add(ICAlcoholLegalUserState())
                        onHistoryChanged(Direction.FORWARD)
                    }

                    override fun onAction(action: ICAction) {
                        listener?.onAction(action)
                    }

                    override fun onModelChange(model: ICAddItemToOrderModel) {
                        // Only keeps the stack entry in sync so the edit survives saved state; the
                        // screen is not rebuilt.
                        navigationStack?.replaceCurrentWith(model)
                    }

                    override fun onItemAddedToOrder() {
                        listener?.onItemAddedToOrder()
                    }

                    override fun onCloseAddItemToOrderScreen() {
                        // Pops the fragment back stack, which closes the whole flow.
                        parentFragmentManager.popBackStack()
                    }
                }
                AddItemToOrderScreenHolder(presenter, view)
            }
            is ICAlcoholLegalUserState -> {
                val view = screenSwapper!!.container.inflate<View>(R.layout.ic__checkout_screen_legal)
                val presenter = legalScreenPresenterProvider.get()
                presenter.bind(page)
                presenter.listener = object: ICAlcoholTermsScreenPresenter.Listener {
                    override fun onLegalDocumentAccepted(acceptedTimestamp: Date) {
                        // Removes the legal state so the add-item model becomes the top entry
                        // again.
                        navigationStack?.stack?.pop()
                        val model = (navigationStack?.peek() as? ICAddItemToOrderModel)
                        model?.let {
                            // The model is treated as immutable: a copy with the terms marked as
                            // read replaces the top entry before the screen is rebuilt from it.
                            it.copy(
                                isReadAlcoholTerms = true,
                                birthDate = acceptedTimestamp,
                            )
                                .also {
                                    navigationStack?.replaceCurrentWith(it)
                                }
                            onHistoryChanged(Direction.FORWARD)
                        } ?: run {
                            // The legal state has already been popped here, yet no screen change
                            // is made, so the legal screen stays visible.
                            ICLog.e("Model was null for legal document accepted.")
                        }
                    }

                    override fun onBirthDateChanged(newBirthDate: Date) {
                        val userState = navigationStack?.peek() as? ICAlcoholLegalUserState
                        // Only acts while the legal screen is on top; the new state replaces it,
                        // the birthday is saved to the account, and the current presenter is
                        // rebound in place instead of building a new screen.
                        if (userState != null) {
                            val newState = ICAlcoholLegalUserState(newBirthDate)
                            navigationStack?.replaceCurrentWith(newState)
                            accountService.saveLastOrderBirthday(newBirthDate)

                            // Update presenter to new State
                            (screenSwapper?.currentScreenHolder as? ICLegalScreenHolder)?.presenter?.bind(newState)
                        } else {
                            ICLog.e("Model was null for birthday changed.")
                        }
                    }

                    override fun onExitLegalScreen() {
                        // With the usual stack of model plus legal state (size 2), this pops back
                        // to the add-item screen.
                        onBackPressed()
                    }
                }
                ICLegalScreenHolder(presenter, view)
            }
            else -> {
                // Reached for an unknown entry type and also when the stack is null or peek gives
                // null.
                throw IllegalStateException("undefined key: $page")
            }
        }
        // The direction only picks the animation; the holder is always built from the current top
        // entry.
        screenSwapper?.onScreenChange(holder, direction)
    }

    override fun onBackPressed(): Boolean {
        // For example, a stack of [model, legal] pops to [model], shows it and returns true; a
        // stack of [model] or none returns false so the host handles back itself.
        return if ((navigationStack?.stack?.size ?: 0) > 1) {
            navigationStack?.stack?.pop()
            onHistoryChanged(Direction.BACKWARD)
            true
        } else {
            false
        }
    }

    /**
     * Binds the presenter to a screen wrapping the inflated view on attach and unbinds it on
     * detach, as the swapper calls them.
     */
    private class AddItemToOrderScreenHolder(
        val presenter: ICAddItemToOrderScreenPresenter,
        override val view: View
    ) : ScreenHolder {

        /**
         * Built once per holder, so repeated attach calls reuse the same screen object.
         */
        val screen = ICAddItemToOrderScreen(view)

        override fun attach() {
            presenter.attach(screen)
        }

        override fun detach() {
            presenter.detach()
        }
    }

}
