/*
 * Shows the user's personal and group carts and acts on taps from ICGroupCartListScreen, which
 * draws the view and calls back into this fragment as its Listener. Navigation goes to the host
 * activity through Parent. onResume calls loadGroupCarts, which keeps the latest content in
 * renderModel; the leave dialog reads that model, and a finished leave or personal-cart switch
 * reloads the list. All subscriptions share one CompositeDisposable that is cleared in
 * onDestroyView, after which screen and parent are null and the ?. calls do nothing.
 */
package com.instacart.client.groupcart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.groupcart.ICJoinCartParams
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.groupcart.delegates.ICPersonalCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartsScreenRenderModel
import com.instacart.client.groupcart.network.ICJoinCartV3UseCase
import com.instacart.client.groupcart.network.ICLeaveDeleteGroupCartUseCase
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.main.ICMainActivityStoreModuleConsumer
import com.instacart.client.starmarket.R
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils
import com.pelvora.lce.Type
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ICGroupCartsListFragment : ICBaseFragment(), ICGroupCartListScreen.Listener {
    /**
     * The hosting activity must implement this, because onViewCreated casts the activity to it and
     * throws ClassCastException otherwise.
     */
    interface Parent {
        fun navigateBackToCart()

        fun showGroupCartDetails(cartId: String)

        // triggered when the create a new cart buttons in this screen are triggered
        fun showStartGroupCart()
    }

    interface Injector {
        fun inject(fragment: ICGroupCartsListFragment)
    }

    /**
     * Holds every subscription this fragment starts; clear() disposes them but leaves the
     * container usable for the next view.
     */
    val disposables = CompositeDisposable()

    @Inject lateinit var groupCartsUseCase: ICGroupCartsUseCase
    @Inject lateinit var joinCartUseCase: ICJoinCartV3UseCase
    @Inject lateinit var leaveGroupCartUseCase: ICLeaveDeleteGroupCartUseCase
    @Inject lateinit var analyticsService: ICAnalyticsInterface

    var screen: ICGroupCartListScreen? = null
    var parent: Parent? = null
    /**
     * Latest content from groupCartsStream; while it is null, for example before the first load
     * succeeds, confirming the leave dialog does nothing.
     */
    var renderModel: ICGroupCartsScreenRenderModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, so none of them may be read before onCreate.
        ICAndroidDi.getDependency(this, Injector::class).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ic__group_carts_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = activity as Parent
        screen = ICGroupCartListScreen(view, this)
    }

    override fun onResume() {
        super.onResume()
        loadGroupCarts()
    }

    /**
     * Disposing first stops pending callbacks from reaching the view; the fields are then nulled
     * so nothing keeps the view or activity once the view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        screen = null
        parent = null
        super.onDestroyView()
    }

    override fun onGroupCartClick(model: ICGroupCartRenderModel) {
        analyticsService.track("shared_cart.select_different_cart")
        // Switches to the tapped group cart and navigates back to the cart each time the stream
        // emits.
        disposables += joinCartUseCase
            .changeCartStream(ICJoinCartParams(model.id))
            .subscribe(Consumer {
                parent?.navigateBackToCart()
            })
    }

    override fun onEditGroupCartClick(model: ICGroupCartRenderModel) {
        parent?.showGroupCartDetails(model.id)
    }

    override fun onLeaveGroupCartClick(model: ICGroupCartRenderModel) {
        // No dialog is built while the fragment has no activity.
        val activity = activity ?: return
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.ic__leave_group_cart_dialog_title)
            .setMessage(R.string.ic__leave_group_cart_dialog_message)
            .setPositiveButton(R.string.ic__leave_group_cart_dialog_leave) { _, _ ->
                val screenModel = renderModel
                if (screenModel != null) {
                    // The second argument depends on whether the tapped cart is active: leaving
                    // active cart "g1" passes firstPersonalCartId (say "p1"), while leaving an
                    // inactive cart passes the unchanged activeCartId.
                    val cartIdToLeave = if (model.isActiveCart) screenModel.firstPersonalCartId else screenModel.activeCartId
                    disposables += leaveGroupCartUseCase
                        .leaveOrDeleteStream(model.id, cartIdToLeave, model.isOwned, model.collaborators.size)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            loadGroupCarts()
                        })
                }
            }
            .setNegativeButton(R.string.ic__core_cancel, null)
            .create()
        dialog.window?.decorView?.let { decorView ->
            // tint the dialog buttons with the brand color before the first draw
            OneShotPreDrawListener.add(decorView) {
                val brandColor = SnacksUtils.getStyle(activity).brandColor
                for (buttonType in AlertDialogDelegate.BUTTON_TYPES) {
                    dialog.getButton(buttonType)?.setTextColor(brandColor)
                }
            }
        }
        dialog.show()
    }

    /**
     * Each call adds a new subscription; content is stored in renderModel before the screen sees
     * it, and throwable errors go through showError instead of straight to the screen.
     */
    fun loadGroupCarts() {
        disposables += groupCartsUseCase.groupCartsStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lce ->
                when (val type = lce.asLceType()) {
                    is Type.Content -> {
                        renderModel = type.value
                        // The carts listed: the user's own, the group carts they share, then the create row.
                        ICMainActivityStoreModuleConsumer(this).accept(lce)
                        // map { } drops the model, so the screen receives only the loading,
                        // content or error state.
                        screen?.renderLce?.invoke(lce.map { })
                    }
                    is Type.Error.ThrowableType -> {
                        showError(type.value)
                    }
                    else -> {
                        screen?.renderLce?.invoke(lce.map { })
                    }
                }
            }
    }

    fun showError(e: Throwable) {
        // The lambda wrapped with the error is loadGroupCarts, which starts a new subscription
        // when it runs.
        val retryable = ICRetryableException(e) { loadGroupCarts() }
        screen?.renderLce?.invoke(Type.Error.ThrowableType(retryable))
    }

    override fun onCreateCartClicked() {
        analyticsService.track("shared_cart.select_create_new_cart")
        parent?.showStartGroupCart()
    }

    override fun onPersonalCartClick(model: ICPersonalCartRenderModel) {
        analyticsService.track("shared_cart.select_different_cart")
        // Loading is ignored; after a successful switch the list reloads so each row's
        // isActiveCart is computed again, and a failure is rendered as a retryable error.
        disposables += groupCartsUseCase.changeActiveCart(model.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lce ->
                when (val type = lce.asLceType()) {
                    is Type.Content -> {
                        loadGroupCarts()
                    }
                    is Type.Error.ThrowableType -> {
                        showError(type.value)
                    }
                    else -> Unit
                }
            }
    }
}
