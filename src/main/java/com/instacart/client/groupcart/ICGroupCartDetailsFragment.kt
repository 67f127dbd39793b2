/*
 * Shows one group cart's details and lets the user rename it, share an invite link, or leave it.
 * The cart id comes from the fragment arguments. A fetch of all of the user's carts is then
 * narrowed to that cart and rendered as rows. Content events also store renderModel and
 * personalCartId, which the click handlers read, so those handlers rely on a first successful
 * load. Reloads all go through loadCartRelay: the first load, a successful rename and every retry
 * action. The leave flow runs its own stream and closes the screen once it succeeds.
 */
package com.instacart.client.groupcart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.transition.TransitionManager
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.core.startActivitySafe
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.api.groupcart.ICFetchGroupCartsResponse
import com.instacart.client.groupcart.delegates.DetailsHeaderRenderModel
import com.instacart.client.groupcart.delegates.GroupCartNameRenderModel
import com.instacart.client.groupcart.delegates.InviteToCartRenderModel
import com.instacart.client.groupcart.model.ICGroupCartCollaboratorRenderModel
import com.instacart.client.groupcart.model.ICGroupCartDetailsRenderModel
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.instacart.client.groupcart.network.ICLeaveDeleteGroupCartUseCase
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ICGroupCartDetailsFragment : ICBaseFragment(), ICGroupCartDetailsScreen.Listener, ICOnDialogResultListener {
    /**
     * Holds both the cart-load and leave subscriptions. It is cleared rather than disposed in
     * onDestroyView, so a recreated view can add to it again.
     */
    val disposables = CompositeDisposable()

    @Inject lateinit var dialogRouter: ICGroupCartDialogRouter
    @Inject lateinit var fetchCartUseCase: ICGroupCartDetailsUseCase
    @Inject lateinit var leaveCartUseCase: ICLeaveDeleteGroupCartUseCase

    lateinit var root: ViewGroup
    /**
     * Nullable because onDestroyView drops it while the fragment instance lives on, and late
     * callbacks reach it through safe calls.
     */
    var screen: ICGroupCartDetailsScreen? = null
    /**
     * Set only from a content event. Handlers that read it before the first load has succeeded
     * would hit an uninitialized lateinit.
     */
    lateinit var renderModel: ICGroupCartDetailsRenderModel
    /**
     * Each accept triggers a fresh fetch through the switchMap in onViewCreated.
     */
    val loadCartRelay = PublishRelay.create<Unit>()
    /**
     * Stays null until the first content event, so until then a confirmed leave does nothing.
     */
    var personalCartId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view callback uses the injected fields.
        ICAndroidDi.getDependency(this, Injector::class).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Root is kept for TransitionManager when leave progress changes the layout.
        return inflater.inflate(R.layout.ic__group_cart_details_fragment, container, false).also {
            root = it as ViewGroup
        }
    }

    override fun onDestroyView() {
        // Disposing the subscriptions here stops further emissions from reaching the destroyed
        // view.
        disposables.clear()
        screen = null
        super.onDestroyView()
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, extras: Bundle?) {
        // The request code matches the one passed to showNameDialog. Only a confirmed rename
        // reloads the cart, so the new name appears.
        if (requestCode == REQUEST_SET_NAME && resultCode == Activity.RESULT_OK) {
            // refresh the screen
            loadCartRelay.accept(Unit)
        }
    }

    override fun onGroupCartNameEditClicked() {
        // Passes the current id and description, so the dialog can start from the existing name.
        dialogRouter.showNameDialog(requireActivity(), renderModel.id, renderModel.description, REQUEST_SET_NAME)
    }

    override fun onInviteButtonClicked() {
        val context = requireContext()
        val shareDialogState = renderModel.shareDialogState
        val shareTitle = context.getString(R.string.ic__browse_text_sharedialogtitle)
        // The plain-text share carries shareCopy as its text and the localized title as its
        // subject, and is wrapped in a chooser with that same title.
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain").apply {
                val link = shareDialogState.shareCopy
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra(Intent.EXTRA_TEXT, link)
                putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context?.startActivitySafe(Intent.createChooser(shareIntent, shareTitle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen receives this fragment as its listener, which wires the rename and invite
        // callbacks; only the leave button is set here directly.
        val screen = ICGroupCartDetailsScreen(view, this).apply {
            leaveButton.setOnClickListener {
                dialogRouter.showLeaveCartConfirmation(requireActivity()) {
                    // Leaving needs the cart id, the personal cart id and isOwned from the last
                    // content event. Without a loaded personalCartId, nothing is sent.
                    personalCartId?.let { personalCartId ->
                        disposables += leaveCartUseCase.leaveOrDeleteStream(
                            cartId = renderModel.id,
                            personalCartId = personalCartId,
                            isCreatedByMe = renderModel.isOwned,
                            fulfillmentType = renderModel.collaborators.size
                        )
                            .map {
                                // Errors are wrapped in a retryable exception whose retry action
                                // reloads the cart details through loadCartRelay.
                                when (val type = it.asLceType()) {
                                    is Type.Loading -> type
                                    is Type.Content -> type
                                    is Type.Error -> {
                                        val error = type.value
                                        Type.Error.ThrowableType(
                                            ICRetryableException(error, retryAction = { loadCartRelay.accept(Unit) })
                                        )
                                    }
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // the fragment's current screen, which is cleared in onDestroyView
                                val fragment = this@ICGroupCartDetailsFragment
                                // The collaborator list stays hidden while the leave request is
                                // loading or has failed.
                                fragment.screen?.recyclerView?.isInvisible = !it.isContent()
                                // Animates the visibility and error or loading changes within
                                // root.
                                TransitionManager.beginDelayedTransition(fragment.root, null)
                                // Content means leave or delete finished, so the activity's back
                                // press closes this screen.
                                when (val type = it.asLceType()) {
                                    is Type.Loading -> fragment.screen?.render(Type.Loading.UnitType)
                                    is Type.Error -> fragment.screen?.showError(type.value)
                                    is Type.Content -> fragment.activity?.onBackPressed()
                                }
                            })
                    }
                }
            }
        }
        // Stored so that onDestroyView and later emissions can reach it, and so it can be cleared.
        this.screen = screen

        // startWithItem fires the first load at once. switchMap drops an in-flight fetch when a
        // new reload arrives, for example after a rename or retry.
        disposables += loadCartRelay.startWithItem(Unit)
            .switchMap {
                // With no argument, the id is empty, no shared cart matches, and toDetailsData
                // throws, so the fetch ends in an error.
                val cartId = arguments?.getString(ARG_CARD_ID) ?: ""
                fetchCartUseCase
                    .fetchGroupCartsUseCase
                    .fetchGroupCarts()
                    .map { response -> toDetailsData(response, cartId) }
                    .toObservable()
                    .toUCT()
                    .map<UCT<ICGroupCartDetailsData>> {
                        // Only unit loading, content and throwable errors are expected. Any other
                        // LCE variant throws IllegalStateException.
                        when (val type = it.asLceType()) {
                            is Type.Loading.UnitType -> type
                            is Type.Content -> type
                            is Type.Error.ThrowableType -> Type.Error.ThrowableType(
                                ICRetryableException(type.value, retryAction = { loadCartRelay.accept(Unit) })
                            )
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe { event ->
                val data = event.contentOrNull()
                // Loading and error events leave the last loaded personalCartId and renderModel in
                // place.
                if (data != null) {
                    personalCartId = data.personalCartId
                    renderModel = data.groupCart
                }
                // Content is turned into rows, while loading and error states pass through to the
                // screen unchanged.
                this.screen?.render(event.mapContent { rows(it.groupCart) })
            }
    }

    /**
     * The group cart with this id among the user's shared carts; the first owned cart is the
     * personal cart that leaving falls back to.
     */
    private fun toDetailsData(response: ICFetchGroupCartsResponse, cartId: String): ICGroupCartDetailsData {
        // Both checks throw IllegalStateException with a message when the carts list or the
        // matching shared cart is missing.
        val carts = checkNotNull(response.carts) { "missing carts" }
        val cart = checkNotNull(carts.shared.firstOrNull { it.id == cartId }) { "missing group cart $cartId" }
        // The creator is looked up among the collaborators, and its name is null when no
        // collaborator id equals creatorId.
        val creator = cart.cartCollaborators.firstOrNull { it.id == cart.creatorId }
        // isOwned compares the cart's creatorId with the signed-in account's userId and later goes
        // to the leave call as isCreatedByMe.
        return ICGroupCartDetailsData(
            groupCart = ICGroupCartDetailsRenderModel(
                id = cart.id,
                description = cart.description,
                collaborators = cart.cartCollaborators.map { ICGroupCartCollaboratorRenderModel(it.id, it.name, it.avatarUrl) },
                numberOfItems = cart.itemsCount,
                isOwned = cart.creatorId == fetchCartUseCase.accountService.userId,
                shareDialogState = ICGroupCartInviteModel(
                    cartId = cart.id,
                    creatorId = cart.creatorId,
                    shareCopy = getString(R.string.ic__browse_text_sharegroupcartlink, creator?.name, cart.shortLink),
                    shortLinkUrl = cart.shortLink
                )
            ),
            personalCartId = carts.owned.firstOrNull()?.id.orEmpty()
        )
    }

    /**
     * Rows are ordered as name, header, one per collaborator, then the invite row. For example, 2
     * collaborators give 5 rows.
     */
    private fun rows(cart: ICGroupCartDetailsRenderModel): List<Any> =
        listOf(GroupCartNameRenderModel(cart.description), DetailsHeaderRenderModel) +
            cart.collaborators +
            InviteToCartRenderModel

    interface Injector {
        fun inject(target: ICGroupCartDetailsFragment)
    }

    companion object {
        /**
         * Request code for the name dialog that onDialogResult checks.
         */
        private const val REQUEST_SET_NAME = 1234
        /**
         * Argument key under which the fragment reads the group cart id.
         */
        private const val ARG_CARD_ID = "cardId"
    }
}
