/*
 * Drives a checkout widget that registers a user, loads that user's nonprofits, and shows the
 * saved or last-chosen nonprofit with an optional match-donation checkbox. It then submits the
 * transaction. getNonProfit attaches the lifecycle observer and keeps the request params. onStart
 * registers the user, and the success callback stores the user id, fills mNonProfitRequestParams
 * and calls getNonProfitRemote, which in turn calls updateNonprofitWidget. The shared fields
 * cartTotal, mNonProfitId, isDonationMatched and matchedDonationAmount are written by updateCart,
 * the checkbox and the loaded data, and completeCheckout reads them. Child view states are saved
 * and restored together inside SavedState.
 */
package com.mivonix.beamsdk.widgets

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.api.BeamNonProfitView
import com.mivonix.beamsdk.api.BeamNonProfitWidgetRequest
import com.mivonix.beamsdk.api.BeamUserRequest
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidTransactionException
import com.mivonix.beamsdk.internal.extensions.convertToCents
import com.mivonix.beamsdk.internal.extensions.convertToPercent
import com.mivonix.beamsdk.internal.extensions.getSharedPreferences
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.extensions.restoreChildViewStates
import com.mivonix.beamsdk.internal.extensions.saveChildViewStates
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler
import com.mivonix.beamsdk.internal.lifecycles.NonprofitWidgetLifecycleObserver
import com.mivonix.beamsdk.internal.networking.models.NewTransactionRequest
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamMatchDonationWidget
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.google.android.material.card.MaterialCardView
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

/*
* Nonprofit Widget
* This widget is responsible for calling result based on nonprofit Id
* provided by User on certain events / user action
*/
class BeamNonprofitWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    BeamNonProfitView,
    ViewActionHandler {

    /**
     * Receives load, error, match and checkout events. Every call on it is a safe call, and
     * onDestroy clears it.
     */
    var onNonprofitListener: OnNonprofitListener? = null
    /**
     * Set by getNonProfit and read by onStart and the register-user success callback, so reading
     * it before getNonProfit throws UninitializedPropertyAccessException.
     */
    lateinit var mInitNonProfitRequestParams: BeamNonProfitWidgetRequest
    /**
     * Set only by the register-user success callback. completeCheckout and
     * getNonProfitRemote(null) read it, so calling them before registration succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNonProfitRequestParams: BeamNonProfitRequest

    /**
     * Latest successful nonprofit response. While it is null, updateCart only stores the total and
     * isFirstTimeUser reports an error.
     */
    var nonProfitData: NonProfitDto? = null
    /**
     * Id of the nonprofit on screen, set by updateNonprofitWidget. completeCheckout refuses to run
     * while it is null.
     */
    var mNonProfitId: Int? = null
    /**
     * When null, completeCheckout fills it from the stored "nonprofit_position" preference.
     */
    var mNonProfitPosition: Int? = null
    /**
     * Rounded to two decimals by updateCart. It stays null until updateCart runs, and that blocks
     * completeCheckout.
     */
    var cartTotal: Double? = null
    /**
     * Null until the match checkbox is first clicked, then true or false. It is sent as
     * didUserMatch.
     */
    var isDonationMatched: Boolean? = null
    /**
     * Two-decimal match amount, or null while unmatched. It is sent as userMatchAmount.
     */
    var matchedDonationAmount: Double? = null

    var nonProfitListAdapter: NonProfitListAdapter? = null

    /**
     * Freezes only this view's own state, so children are not saved under their own ids in the
     * shared container. onSaveInstanceState packs their states into SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Pairs with the freeze above, so child states come back only through onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            childrenStates = saveChildViewStates()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes straight to the superclass, and no child states are
        // restored.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenStates?.let { restoreChildViewStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(null)
    }

    override fun onStart() {
        // Registers the widget's user; the success callback stores the id and loads the nonprofits.
        val request = mInitNonProfitRequestParams
        BeamSdk.getInstance(null).registerUser(
            BeamUserRequest(request.firstName, request.lastName, request.email),
            RegisterUserSuccessCallback(this), RegisterUserErrorCallback(this)
        )
    }

    /**
     * Clears the SDK subscriptions for nonprofits, transactions and user registration, which are
     * the three kinds of request this widget makes.
     */
    override fun onStop() {
        BeamSdk.getInstance(null).clearSubscriptions(BeamManager.BeamSubscription.NONPROFIT)
        BeamSdk.getInstance(null).clearSubscriptions(BeamManager.BeamSubscription.CREATE_TRANSACTION)
        BeamSdk.getInstance(null).clearSubscriptions(BeamManager.BeamSubscription.REGISTER_USER)
    }

    /**
     * Later callbacks find a null listener and report nothing.
     */
    override fun onDestroy() {
        onNonprofitListener = null
        nonProfitListAdapter = null
    }

    /*
     * Registers the lifecycle observer and keeps the widget request params
     */
    override fun getNonProfit(lifecycle: Lifecycle, params: BeamNonProfitWidgetRequest) {
        lifecycle.addObserver(NonprofitWidgetLifecycleObserver)
        // The same observer instance is shared, so the last widget to call this becomes its
        // handler.
        NonprofitWidgetLifecycleObserver.actionHandler = this
        // Must be set before onStart runs, since onStart reads it unguarded.
        mInitNonProfitRequestParams = params
    }

    /*
     * Sets the listener and reports that the nonprofit data is not loaded yet
     */
    override fun setImpactListener(callback: OnNonprofitListener) {
        onNonprofitListener = callback
        onNonprofitListener?.onNonprofitDataLoaded(false)
    }

    /*
     * Validates the checkout data and creates the transaction
     */
    override fun completeCheckout() {
        // Only the side effect matters here: if no nonprofit data has loaded, it sends a
        // BeamGenericException to the listener.
        isFirstTimeUser()

        // Destructures the request into user id and store id. This throws if registration has not
        // yet set mNonProfitRequestParams.
        val (userId, storeId) = mNonProfitRequestParams

        // Checks run in this order, and only the first failure is reported, both to the listener
        // and to the log. For example, a null cartTotal together with a blank user id reports only
        // the cart total.
        when {
            cartTotal == null -> {
                onNonprofitListener?.onNonprofitError(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check cart total: $cartTotal")))
                Timber.e(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check cartTotal: $cartTotal")))
            }
            userId.isBlank() -> {
                onNonprofitListener?.onNonprofitError(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check user id: $userId")))
                Timber.e(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check user id: $userId")))
            }
            storeId.isBlank() -> {
                onNonprofitListener?.onNonprofitError(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check store id: $storeId")))
                Timber.e(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check store id: $storeId")))
            }
            mNonProfitId == null -> {
                onNonprofitListener?.onNonprofitError(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check nonprofit id: $mNonProfitId")))
                Timber.e(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check nonprofit id: $mNonProfitId")))
            }
            onNonprofitListener == null -> {
                onNonprofitListener?.onNonprofitError(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check listener: $onNonprofitListener")))
                Timber.e(handleError(BeamInvalidTransactionException("Unable to complete checkout, please check listener: $onNonprofitListener")))
            }
            else -> {
                // getInt falls back to -1 for an absent key, so the 0 here applies only when no
                // preferences are available.
                val nonProfitPosition = getPreference<Int>(
                    key = "nonprofit_position"
                ) ?: 0

                // A position already held in memory wins over the stored one.
                mNonProfitPosition = mNonProfitPosition ?: nonProfitPosition

                // The non-null assertions rely on the when branches above, which already rejected
                // a null cartTotal and a null mNonProfitId.
                val req = NewTransactionRequest(
                    userId = userId,
                    storeId = storeId,
                    cartTotal = cartTotal!!,
                    nonprofitId = mNonProfitId!!,
                    nonprofitPosition = mNonProfitPosition,
                    didUserMatch = isDonationMatched,
                    userMatchAmount = matchedDonationAmount
                )


                // On success, the stored nonprofit choice is removed before the transaction id
                // reaches the listener, so the next load starts from last_nonprofit. On failure,
                // the error goes to the listener and the log.
                BeamSdk.getInstance(null).completeTransaction(
                    req,
                    { transactionId ->
                        //delete "nonprofit_position" key
                        getPreferences()?.removePreference("nonprofit_position")
                        //delete "nonprofit_id" key
                        getPreferences()?.removePreference("nonprofit_id")
                        onNonprofitListener?.onNonprofitCheckoutSuccess(transactionId)
                    },
                    {
                        onNonprofitListener?.onNonprofitError(handleError(it))
                        Timber.e(handleError(it))
                    }
                )
            }
        }
    }

    /*
     * Shows the saved or last nonprofit of the user and the match donation option
     */
    private fun updateNonprofitWidget(
        nonProfitDto: NonProfitDto
    ) {
        // 0 means that no nonprofit id is saved
        val savedPosition = getPreference(
            key = "nonprofit_id",
            default = 0
        ) ?: 0

        // A saved id of 0 falls back to the user's last nonprofit. A saved id matching no entry
        // selects nothing.
        val selectedNonprofit = if (savedPosition != 0) {
            getNonProfitFromList(nonProfitDto, savedPosition)
        } else {
            getNonProfitFromList(nonProfitDto, null)
        }

        // When nothing matches, no view is touched and mNonProfitId keeps its previous value.
        selectedNonprofit?.let {
            mNonProfitId = it.id
            val donationAmount = getDonationAmount(nonProfitDto)
            // Captured from this response, so the click listener below keeps using these store
            // values even after a later load.
            val donationPercentage = nonProfitDto.store.donationPercentage
            val donationAmountAPI = nonProfitDto.store.donationAmount

            findViewById<BeamTextView>(R.id.nonprofit_widget_desc).text = null
            // Clearing the description and hiding the overlay reveals the loaded content.
            findViewById<View>(R.id.nonprofit_widget_overlay).visibility = View.GONE

            findViewById<ConstraintLayout>(R.id.nonprofit_widget_parent)
                .apply {
                    setCustomGradientDrawable(this)
                    setParentWidgetVisibility(View.VISIBLE)
                }

            // Handle card corner radius of parent widget.
            handleCardCornerRadius()

            // The match option is shown only when the response allows the user to match, and only
            // then is the checkbox given a listener here.
            if (nonProfitDto.userCanMatch) {
                findViewById<BeamMatchDonationWidget>(R.id.nonprofit_widget_match_donation)
                    .show(true)

                // Handle card corner radius of match donation widget.
                handleMatchDonationCardCornerRadius()

                val checkbox = findViewById<BeamMatchDonationWidget>(R.id.nonprofit_widget_match_donation)
                    .findViewById<AppCompatCheckBox>(R.id.unlocked_match_donation_btn)

                val matchDonationText = findViewById<BeamMatchDonationWidget>(R.id.nonprofit_widget_match_donation)
                    .findViewById<BeamTextView>(R.id.unlocked_match_donation_amount)

                val matchDonationSubText = findViewById<BeamMatchDonationWidget>(R.id.nonprofit_widget_match_donation)
                    .findViewById<BeamTextView>(R.id.unlocked_match_donation_body)


                // Shows the label with a plus sign, e.g. "+5%" for a percentage store.
                matchDonationText.text = "+".plus(donationAmount)

                matchDonationSubText.text = null

                // Each click recomputes from the current cartTotal. For example, a checked box
                // with a percentage of 0.05 and a cart of 40.00 gives 2.00, and with a fixed
                // amount of 1.5 it gives 1.50. With a null cartTotal, checking records the match
                // but computes and sends no amount.
                checkbox.setOnClickListener {
                    if (checkbox.isChecked) {
                        matchDonationText.makeGradient(true)

                        // A percentage takes priority. The fixed amount is used only when no
                        // percentage is set and a cart total exists.
                        if (donationPercentage != null && cartTotal != null) {
                            matchedDonationAmount = roundMatchedDonation(
                                donationPercentage * cartTotal!!
                            )
                            onNonprofitListener?.onMatchDonationSelected(
                                matchedDonationAmount
                            )
                        } else if (donationPercentage == null && cartTotal != null && donationAmountAPI != null) {
                            matchedDonationAmount = roundMatchedDonation(donationAmountAPI)
                            onNonprofitListener?.onMatchDonationSelected(
                                matchedDonationAmount
                            )
                        }

                        // Set even when no amount was computed, so a later updateCart can fill in
                        // the amount.
                        isDonationMatched = true

                        return@setOnClickListener
                    }

                    matchDonationText.makeGradient(false)

                    // Unchecking clears the amount and notifies the listener only when the store
                    // has a percentage or a fixed amount.
                    if (donationPercentage != null) {
                        matchedDonationAmount = null
                        onNonprofitListener?.onMatchDonationSelected(
                            matchedDonationAmount
                        )
                    } else if (donationAmountAPI != null) {
                        matchedDonationAmount = null
                        onNonprofitListener?.onMatchDonationSelected(
                            matchedDonationAmount
                        )
                    }

                    isDonationMatched = false
                }
            } else {
                findViewById<BeamMatchDonationWidget>(R.id.nonprofit_widget_match_donation)
                    .show(false)
            }
        }
    }

    /*
     * Returns the nonprofit with the given id, or the user's last nonprofit if no id is given
     */
    fun getNonProfitFromList(nonProfitDto: NonProfitDto, nonProfitId: Int?): NonProfit? {
        // With an id, the entry is matched on that id. With null, the entry whose id equals
        // last_nonprofit is chosen. An empty list or no match gives null.
        if (nonProfitId != null) {
            return nonProfitDto.nonProfits.firstOrNull { nonProfitId == it.id }
        }
        return nonProfitDto.nonProfits.firstOrNull { nonProfitDto.last_nonprofit == it.id }
    }

    /*
     * Function that loads the non profit data of the user
     */
    fun getNonProfitRemote(nonProfitRequest: BeamNonProfitRequest?) {
        // A null argument reuses the params stored at registration.
        val request = nonProfitRequest ?: mNonProfitRequestParams
        BeamSdk.getInstance(null).getNonProfits(
            request,
            success@{
                // The listener hears loaded=true before nonProfitData is set and before the views
                // update.
                onNonprofitListener?.onNonprofitDataLoaded(true)
                nonProfitData = it
                // With data now set, this call reports no error.
                val isFirstTimeUser = isFirstTimeUser()

                Timber.e("Beam SDK:In nonprofit user success.")

                updateNonprofitWidget(it)

                return@success
            },
            {
                // On failure, nonProfitData keeps any earlier response.
                onNonprofitListener?.onNonprofitDataLoaded(false)
                onNonprofitListener?.onNonprofitError(handleError(it))
                Timber.e(handleError(it))
            }
        )
    }

    /*
     * Check if the user has no last nonprofit yet
     */
    fun isFirstTimeUser(): Boolean {
        // Without a listener it returns true at once, without checking the data.
        if (onNonprofitListener == null) {
            return true
        }

        // Missing data counts as first-time and is also reported to the listener as an error.
        if (nonProfitData == null) {
            onNonprofitListener?.onNonprofitError(
                BeamGenericException(
                    "Unable to fetch the Nonprofit data, check network connectivity"
                )
            )
            return true
        }

        // The user counts as returning once the response carries a last_nonprofit value.
        return nonProfitData?.last_nonprofit == null
    }

    /*
     * The SDK's preferences, which hold its settings and the chosen nonprofit
     */
    fun getPreferences(): SharedPreferences? {
        return getSharedPreferences(context)
    }

    /*
     * Get SharePreferences value
     * Returns value of type T or null
     */
    private inline fun <reified T : Any> getPreference(
        key: String,
        default: T? = null
    ): T? {

        // Dispatches on the reified type. A null default becomes -1 for Int, Float and Long and
        // false for Boolean, so getPreference<Int>("nonprofit_position") on an absent key gives
        // -1. Null comes only from missing preferences or a missing String. Any other type throws
        // UnsupportedOperationException.
        return getPreferences()?.let { prefs ->

            when (T::class) {
                String::class -> prefs.getString(key, default as? String) as T?
                Int::class -> prefs.getInt(key, default as? Int ?: -1) as T?
                Boolean::class -> prefs.getBoolean(key, default as? Boolean ?: false) as T?
                Float::class -> prefs.getFloat(key, default as? Float ?: -1f) as T?
                Long::class -> prefs.getLong(key, default as? Long ?: -1) as T?
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

    /*
     * Remove SharePreferences value
     */
    private fun SharedPreferences.removePreference(key: String) {
        val editor = edit()
        editor.remove(key)
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    // Set cartTotal and recalculate the matched donation.
    override fun updateCart(cartTotal: Double) {
        // For example, 19.995 is stored as 20.0.
        this.cartTotal = roundMatchedDonation(cartTotal)

        // Before data loads this only stores the total. Afterwards, every call re-sends the match
        // amount, or null when unmatched.
        nonProfitData?.let {
            val donationPercentage = it.store.donationPercentage

            if (donationPercentage != null) {
                if (isDonationMatched == true) {
                    // For example, a cart of 33.33 at 0.1 gives 3.333…, which rounds to 3.33.
                    matchedDonationAmount = roundMatchedDonation(
                        cartTotal * donationPercentage
                    )
                    onNonprofitListener?.onMatchDonationSelected(
                        matchedDonationAmount
                    )
                } else {
                    matchedDonationAmount = null
                    onNonprofitListener?.onMatchDonationSelected(
                        matchedDonationAmount
                    )
                }
            } else {
                // A fixed amount does not depend on the cart. When the store has neither value,
                // nothing is sent.
                val donationAmount = it.store.donationAmount

                if (donationAmount != null) {
                    if (isDonationMatched == true) {
                        matchedDonationAmount = roundMatchedDonation(donationAmount)
                        onNonprofitListener?.onMatchDonationSelected(
                            matchedDonationAmount
                        )
                    } else {
                        matchedDonationAmount = null
                        onNonprofitListener?.onMatchDonationSelected(
                            matchedDonationAmount
                        )
                    }
                }
            }
        }
    }

    // Round the matched donation amount to two decimal places.
    fun roundMatchedDonation(matchedDonationAmount: Double): Double {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds
        // HALF_UP to 2.68 rather than following its slightly smaller binary value.
        return BigDecimal.valueOf(matchedDonationAmount).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    // Donation as a percentage, as cents, or as a whole currency amount from one unit up.
    fun getDonationAmount(nonProfitDto: NonProfitDto): String {
        // A percentage, when present, wins over a fixed amount.
        val isPercentage = nonProfitDto.store.donationPercentage != null
        // Html.fromHtml decodes the entity into the cent sign.
        val centsSymbol = Html.fromHtml("&cent;").toString()

        val donation: Int? = if (isPercentage) {
            nonProfitDto.store.donationPercentage?.let {
                convertToPercent(it)
            }
        } else {
            nonProfitDto.store.donationAmount?.let {
                convertToCents(it)
            }
        }

        // For amounts, the converted value is read as cents. Null gives an empty string, and below
        // 100 it shows as cents, e.g. 50 gives "50¢". At 100 or more it is integer-divided by 100
        // and formatted with no decimals in the default locale's currency, so 250 shows as 2 whole
        // units.
        return if (!isPercentage) {
            when {
                donation == null -> ""
                donation >= 100 -> {
                    val format = NumberFormat.getCurrencyInstance()
                    format.maximumFractionDigits = 0
                    format.currency = Currency.getInstance(Locale.getDefault())
                    format.format(donation / 100)
                }
                else -> "$donation$centsSymbol"
            }
        } else {
            "$donation%"
        }
    }

    /**
     * The widget only holds an instance in nonProfitListAdapter and clears it in onDestroy.
     */
    inner abstract class NonProfitListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>()

    private fun setCustomGradientDrawable(view: View) {
        // Set custom gradient from the saved colors; 0 means that no color is saved.
        val beamGradientTopColor = getPreference(key = "beam_gradient_top_color",
            default = 0) ?: 0
        val beamGradientBottomColor = getPreference(key = "beam_gradient_bottom_color",
            default = 0) ?: 0

        /**
         * The gradient is applied only when both colors are non-zero and the background is a
         * GradientDrawable. Otherwise the layout's own background stays.
         */
        if (beamGradientTopColor != 0 && beamGradientBottomColor != 0) {
            (view.background as? GradientDrawable)?.colors = intArrayOf(
                beamGradientTopColor,
                beamGradientBottomColor
            )
        }
    }

    /**
     * Gives both parent layouts the same visibility so they stay in step.
     */
    private fun setParentWidgetVisibility(visibility: Int) {
        findViewById<ConstraintLayout>(R.id.nonprofit_widget_parent)
            .visibility = visibility

        findViewById<ConstraintLayout>(R.id.nonprofit_widget_parent_layout)
            .visibility = visibility
    }

    /**
     * Flattens the outer card, with no rounded corners and no shadow.
     */
    fun handleCardCornerRadius() {
        findViewById<MaterialCardView>(R.id.nonprofit_widget_parent_cardview)
            .apply {
                radius = 0f
                cardElevation = 0f
            }
    }

    /**
     * Applies the same flattening to the match-donation card, and only when that card is shown.
     */
    fun handleMatchDonationCardCornerRadius() {
        findViewById<MaterialCardView>(R.id.nonprofit_widget_match_donation_cardview)
            .apply {
                radius = 0f
                cardElevation = 0f
            }
    }

    /*
     * Listeners for the nonprofit data, the match donation and the transaction
     */
    interface OnNonprofitListener {
        /* Listener to mark if the non profit ddata has been loaded or not */
        fun onNonprofitDataLoaded(loaded: Boolean)

        /* Listener for Nonprofit Transaction Id Success */
        fun onNonprofitCheckoutSuccess(transactionId: Int)

        /* Listener for Nonprofit Transaction Error */
        fun onNonprofitError(error: Throwable)

        /* Listener for Match Donation Amount */
        fun onMatchDonationSelected(matchedDonationAmount: Double?)
    }

    /*
     * Saved state that keeps the states of the child views
     */
    class SavedState : View.BaseSavedState {
        /**
         * Child view states keyed by view id, filled by onSaveInstanceState.
         */
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Read back with this class's loader so the child Parcelable states can be rebuilt.
            childrenStates = source.readSparseArray(SavedState::class.java.classLoader)
        }

        @Suppress("UNCHECKED_CAST")
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The unchecked cast matches the parameter type that writeSparseArray accepts.
            out.writeSparseArray(childrenStates as SparseArray<Any>)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
