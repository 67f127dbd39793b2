/*
 * Lets the user name a group cart, share its invite text, and save the name before returning to
 * where the flow started. Invite data comes from the fragment arguments, and the other fields are
 * injected through the nested Injector at the end of onCreate; they are only used from
 * onViewCreated onward. The typed name and an analytics flag survive recreation through the
 * saved-instance bundle. A not-blank validator controls the done button, and the update request is
 * cleared when the view is destroyed.
 */
package com.instacart.client.groupcart

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.validation.ICTextInputHelper
import com.instacart.client.core.views.validation.ICTextValidatorListener
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.instacart.client.groupcart.network.ICUpdateGroupCartV3UseCase
import com.instacart.client.starmarket.R
import com.instacart.client.validation.ICNotBlankValidator
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ICStartGroupCartInviteFragment: ICBaseFragment(), ICTextValidatorListener {
    lateinit var inviteData: ICGroupCartInviteModel
    lateinit var router: ICStartGroupCartInviteRouter
    lateinit var updateGroupCartUseCase: ICUpdateGroupCartV3UseCase
    lateinit var analyticsService: ICAnalyticsInterface

    val shareButton by bindView<MaterialButton>(R.id.ic__start_group_cart_invite_share_button)
    private val toolbar by bindView<Toolbar>(R.id.ic__start_group_cart_invite_toolbar)
    private val groupNameEntryLayout by bindView<ICTextInputLayout>(R.id.ic__start_group_cart_invite_name_entry_layout)
    private val groupNameEntryEditText by bindView<TextView>(R.id.ic__start_group_cart_invite_name_entry_edit_text)
    private val doneButton by bindView<TextView>(R.id.ic__start_group_cart_done)
    /**
     * Starts as the default name resource and is replaced by the saved "title" on recreation. It
     * then seeds the name field in onViewCreated.
     */
    private lateinit var cartName: CharSequence

    /**
     * Saved under "firstCreation", so the invite-view event is tracked once across recreations
     * rather than once per view.
     */
    private var isPresentationSeen = false

    private var root: ViewGroup? = null
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment has no arguments or they hold no "data" parcelable.
        inviteData = checkNotNull(arguments) { "fragment created incorrectly" }.getParcelable("data")!!
        cartName = getString(R.string.ic__group_cart_default_name)

        // A null bundle means a fresh start, so the flag is false. A restored bundle without the
        // key counts as already seen.
        isPresentationSeen = savedInstanceState?.getBoolean("firstCreation", true) ?: false

        savedInstanceState?.apply {
            getCharSequence("title", cartName)?.apply {
                cartName = this
            }
        }

        ICAndroidDi.getDependency(this, Injector::class).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ic__start_group_cart_invite_fragment, container, false).apply {
            root = this as ViewGroup
        }
    }

    override fun onDestroyView() {
        // Drops a pending cart update so its callback cannot route away after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("firstCreation", isPresentationSeen)
        // Saves what the user typed, which may differ from cartName, so the edit survives
        // recreation.
        outState.putCharSequence("title", groupNameEntryEditText.text)

        super.onSaveInstanceState(outState)
    }

    override fun onTextChanged(view: EditText, input: CharSequence, isValid: Boolean) {
        // The not-blank validator marks a blank name invalid, which disables the done button.
        doneButton.isEnabled = isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = shareButton.context
        val shareColorStateList = ColorStateList.valueOf(SnacksUtils.getStyle(context).brandColor)
        shareButton.iconTint = shareColorStateList

        toolbar.setUp()

        doneButton.setOnClickListener {
            analyticsService.track("shared_cart.select_done_with_invites")
            // Sends the current field text as the cart name. Routing back runs on the main thread
            // once the update emits, and only if an activity is still attached.
            disposables.add(
                updateGroupCartUseCase.updateCartStream(inviteData.cartId, groupNameEntryEditText.text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        activity?.let { router.backToStartingLocation(it) }
                    })
            )
        }

        shareButton.setOnClickListener {
            router.sharePlainText(requireActivity(), getString(R.string.ic__browse_text_sharedialogtitle), inviteData.shareCopy)
        }

        val validator = ICNotBlankValidator(groupNameEntryLayout.context.getString(R.string.ic__start_group_cart_name_error))
        // The helper ties the layout to the validator and reports text changes to onTextChanged.
        // The saved or default name is then put into its edit text.
        ICTextInputHelper(groupNameEntryLayout, validator, this).editText.setText(cartName, TextView.BufferType.EDITABLE)

        if (!isPresentationSeen) {
            analyticsService.track("shared_cart.view_invite_to_group_cart")
            isPresentationSeen = true
        }

    }

    companion object

    interface Injector {
        fun inject(fragment: ICStartGroupCartInviteFragment)
    }
}
