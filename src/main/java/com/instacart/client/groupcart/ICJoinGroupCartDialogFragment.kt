/*
 * Shows a dialog inviting the user to join a group cart. show() puts the cart id and token into
 * the fragment arguments, onCreate reads them back, and onViewCreated passes them to
 * ICJoinGroupCartFormula as input. Each model the formula emits rebinds the join and stay buttons
 * and hands its loading state to an LCE renderer, which fills in the title and a circular avatar
 * from the invitation. The subscription sits in a CompositeDisposable that is cleared in
 * onDestroyView, so it only lasts as long as the view.
 */
package com.instacart.client.groupcart

import com.instacart.client.groupcart.model.ICGroupCartInvitation
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.TransitionManager

import coil.load
import coil.transform.CircleCropTransformation

import com.google.android.material.button.MaterialButton
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.groupcart.join.ICJoinGroupCartFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.rxjava3.toObservable

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class ICJoinGroupCartDialogFragment : ICCoreDialogFragment() {

    /**
     * Set by injection in onAttach; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var formula: ICJoinGroupCartFormula

    /**
     * Both are assigned in onCreate from the arguments, and onViewCreated reads them, so it
     * depends on onCreate having run first.
     */
    private lateinit var cartId: String
    private lateinit var token: String

    private val header: ImageView by bindView(R.id.ic__browse_view_shop_with_friends_header)
    private val title: TextView by bindView(R.id.ic__browse_view_shop_with_friends_title)
    private val profilePic: ImageView by bindView(R.id.ic__browse_view_shop_with_friends_profile_pic)
    private val joinButton: MaterialButton by bindView(R.id.ic__browse_view_shop_with_friends_join)
    private val stayButton: MaterialButton by bindView(R.id.ic__browse_view_shop_with_friends_nope)
    /**
     * Root of the delayed transition started when the invitation is bound, so the title and avatar
     * changes animate inside it.
     */
    private val container: ViewGroup by bindView(R.id.ic__core_view_dialogcontainer)

    private val loadingGroup: Group by bindView(R.id.ic__browse_view_shop_with_friends_group_loading)
    private val contentGroup: Group by bindView(R.id.ic__browse_view_shop_with_friends_group_content)

    /**
     * clear() rather than dispose() in onDestroyView leaves this container usable, so a recreated
     * view can subscribe again.
     */
    private val disposables = CompositeDisposable()

    override fun getFragmentLayoutId() = R.layout.ic__browse_dialog_joincart_v2

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so formula is already set before any later
        // lifecycle step reads it.
        ICAndroidDi.getDependency(this, Injector::class).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle fails with IllegalStateException, and a missing key fails
        // with NullPointerException from !!, so the fragment has to be built through show().
        checkNotNull(arguments) { "fragment created incorrectly" }.run {
            cartId = getString("cart_id")!!
            token = getString("token")!!
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints the header with the primary action colour from the app styling config.
        header.setBackgroundColor(ICAppStylingConfigProvider.getStyle(requireContext()).primaryActionColor)

        val renderer = ICLceRenderer.Builder(
            lceScreen = ICLoadingErrorScreen(view.toViewParent()),
            showContent = { isLoading ->
                loadingGroup.visibility = if (isLoading) View.GONE else View.VISIBLE
                contentGroup.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        ).build<ICGroupCartInvitation> { invitation ->
            TransitionManager.beginDelayedTransition(container, null)
            // This block receives the ICGroupCartInvitation, which supplies the title text and the
            // avatar URL.
            title.text = invitation.text
            profilePic.load(invitation.avatarUrl) {
                transformations(CircleCropTransformation())
            }
        }
        // The input callbacks tie the formula to this dialog: a message is both announced for
        // accessibility and shown, and onClose dismisses the dialog.
        disposables += formula.toObservable(
            input = ICJoinGroupCartFormula.Input(
                cartId = cartId,
                token = token,
                showAndroidToast = { msg ->
                    view.announceForAccessibility(msg)
                    showMessage(msg)
                },
                onClose = this::dismiss
            )
        ).subscribe( { model ->
            joinButton.setOnClickListener(model.onJoinButtonSelected)
            // Listeners are reassigned on every emission, so the buttons always call the latest
            // model's handlers.
            stayButton.setOnClickListener(model.onStayButtonSelected)
            renderer(model.loading)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /**
     * Resolved through ICAndroidDi.getDependency in onAttach to inject this fragment.
     */
    interface Injector {
        fun inject(fragment: ICJoinGroupCartDialogFragment)
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, cartId: String, token: String) {
            val fragment = ICJoinGroupCartDialogFragment().apply {
                // These keys must match the ones onCreate reads, or onCreate fails.
                setArgument("cart_id", cartId)
                setArgument("token", token)
            }
            // The style is set before showing, so the dialog is created without a title.
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, ICDialogStyle.dialogAxStyle)
            ICCoreDialogFragment.show(activity, fragment, "join group cart dialog fragment", null)
        }
    }
}
