/*
 * Shows a pre-checkout card for one nonprofit and then records a checkout transaction against it
 * through BeamSdk. getNonprofitWidget must run first: it stores the user and store ids and
 * registers this view as the actionHandler of NonprofitWidgetLifecycleObserver. onStart fetches
 * the nonprofit list, picks one, fills the card and makes it visible. The host reports the total
 * with updateCart and then calls completeCheckout, which reports its result through
 * OnNonprofitListener. SharedPreferences holds the earlier choice, and child view state is saved
 * inside this view's own SavedState.
 */
package com.mivonix.beamsdk.widgets

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.api.BeamNonprofitChoicePreCheckoutView
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidTransactionException
import com.mivonix.beamsdk.internal.extensions.convertToCents
import com.mivonix.beamsdk.internal.extensions.convertToPercent
import com.mivonix.beamsdk.internal.extensions.getSharedPreferences
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.mivonix.beamsdk.internal.extensions.restoreChildViewStates
import com.mivonix.beamsdk.internal.extensions.saveChildViewStates
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler
import com.mivonix.beamsdk.internal.lifecycles.NonprofitWidgetLifecycleObserver
import com.mivonix.beamsdk.internal.networking.models.NewTransactionRequest
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.Glide
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class BeamNonprofitChoicePreCheckoutWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BeamNonprofitChoicePreCheckoutView, ConstraintLayout(context, attrs), ViewActionHandler {
    /**
     * Lateinit, so onStart or completeCheckout before getNonprofitWidget throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNonProfitRequestParams: BeamNonProfitRequest

    /**
     * Set only by a successful fetch in getNonprofitRemote; completeCheckout refuses to run while
     * it is null.
     */
    private var selectedCarbonTileNonprofitId: Int? = null
    /**
     * Stays null unless set elsewhere; completeCheckout then falls back to the stored
     * "nonprofit_position".
     */
    private var selectedCarbonTileNonprofitPosition: Int? = null
    /**
     * Null until updateCart runs; holds the total already rounded to two decimals.
     */
    private var cartTotal: Double? = null
    private var onNonprofitListener: OnNonprofitListener? = null

    /**
     * Looked up again on every read, so each use sees the current preferences instance.
     */
    private val preferences: SharedPreferences?
        get() = getSharedPreferences(context!!)

    /**
     * The params copy keeps only userId and storeId.
     */
    override fun getNonprofitWidget(lifecycle: Lifecycle, params: BeamNonProfitRequest) {
        lifecycle.addObserver(NonprofitWidgetLifecycleObserver)
        NonprofitWidgetLifecycleObserver.actionHandler = this

        mNonProfitRequestParams = BeamNonProfitRequest(params.userId, params.storeId)
    }

    /**
     * The callback entry points onStart, onStop and onDestroy come from ViewActionHandler, which
     * this view provides to the observer.
     */
    override fun onStart() {
        getNonprofitRemote()
    }

    override fun onStop() {
        // Both subscription kinds are cleared, the list fetch and the transaction started by
        // completeCheckout.
        BeamSdk.getInstance(null).clearSubscriptions(BeamManager.BeamSubscription.NONPROFIT)
        BeamSdk.getInstance(null).clearSubscriptions(BeamManager.BeamSubscription.CREATE_TRANSACTION)
    }

    override fun onDestroy() {
        onNonprofitListener = null
    }

    /**
     * Rounds HALF_UP on the decimal form of the Double, so 19.995 becomes 20.0 and 10.124 becomes
     * 10.12.
     */
    override fun updateCart(cartTotal: Double) {
        this.cartTotal = BigDecimal.valueOf(cartTotal).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    override fun setListener(callback: OnNonprofitListener) {
        onNonprofitListener = callback
    }

    /**
     * Checks run in order: cart total, user id, store id, nonprofit id, then listener. The first
     * failure is both sent to the listener and logged, and no request is made.
     */
    override fun completeCheckout() {
        val userId: String = mNonProfitRequestParams.userId
        val storeId: String = mNonProfitRequestParams.storeId
        if (cartTotal == null) {
            onNonprofitListener?.onError(BeamInvalidTransactionException("Unable to complete checkout, please check cart total: $cartTotal").handleError())
            Timber.e(BeamInvalidTransactionException("Unable to complete checkout, please check cart total: $cartTotal").handleError())
        } else if (userId.isBlank()) {
            onNonprofitListener?.onError(BeamInvalidTransactionException("Unable to complete checkout, please check user id: $userId").handleError())
            Timber.e(BeamInvalidTransactionException("Unable to complete checkout, please check user id: $userId").handleError())
        } else if (storeId.isBlank()) {
            onNonprofitListener?.onError(BeamInvalidTransactionException("Unable to complete checkout, please check store id: $storeId").handleError())
            Timber.e(BeamInvalidTransactionException("Unable to complete checkout, please check store id: $storeId").handleError())
        } else if (selectedCarbonTileNonprofitId == null) {
            onNonprofitListener?.onError(BeamInvalidTransactionException("Unable to complete checkout, please check nonprofit id: $selectedCarbonTileNonprofitId").handleError())
            Timber.e(BeamInvalidTransactionException("Unable to complete checkout, please check nonprofit id: $selectedCarbonTileNonprofitId").handleError())
        } else if (onNonprofitListener == null) {
            onNonprofitListener?.onError(BeamInvalidTransactionException("Unable to complete checkout, please check listener: $onNonprofitListener").handleError())
            Timber.e(BeamInvalidTransactionException("Unable to complete checkout, please check listener: $onNonprofitListener").handleError())
        } else {
            val cartTotal: Double = this.cartTotal!!
            val nonprofitId = selectedCarbonTileNonprofitId!!

            val sharedPreferences = preferences
            // Uses 0 when nothing is stored or no preferences are available.
            val prevSelectedNonprofitPosition = sharedPreferences?.getInt("nonprofit_position", 0) ?: 0
            selectedCarbonTileNonprofitPosition = selectedCarbonTileNonprofitPosition ?: prevSelectedNonprofitPosition
            val newTransactionRequest = NewTransactionRequest(
                userId = userId,
                storeId = storeId,
                cartTotal = cartTotal,
                nonprofitId = nonprofitId,
                nonprofitPosition = selectedCarbonTileNonprofitPosition
            )

            // On success both stored keys are removed, in two separate edits, so the next fetch
            // uses the server's last_nonprofit. The success value then goes to onCheckoutSuccess.
            BeamSdk.getInstance(null).completeTransaction(newTransactionRequest,
                    {
                        preferences?.edit {
                            remove("nonprofit_position")
                        }
                        preferences?.edit {
                            remove("nonprofit_id")
                        }
                        onNonprofitListener?.onCheckoutSuccess(it)
                    },
                    {
                        Timber.e(it.handleError())
                        onNonprofitListener?.onError(it.handleError())
                    })
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(null)
    }

    /**
     * A stored "nonprofit_id" of 0 counts as no earlier choice. If no nonprofit in the response
     * matches, the callback returns early, so the card is neither filled nor shown.
     */
    private fun getNonprofitRemote() {
        BeamSdk.getInstance(null).getNonProfits(mNonProfitRequestParams,
            { res ->
                val prevNonProfitId = preferences?.getInt("nonprofit_id", 0) ?: 0
                val nonprofitFromList = if (prevNonProfitId != 0) {
                    getNonProfitFromList(res, prevNonProfitId)
                } else {
                    getNonProfitFromList(res, null)
                } ?: return@getNonProfits

                selectedCarbonTileNonprofitId = nonprofitFromList.id

                // A percentage takes precedence whenever donationPercentage is non-null.
                // donationAmount is used only without one.
                val hasPercentage: Boolean = res.store.donationPercentage != null
                val donationSign = Html.fromHtml("&cent;").toString()
                val donation: Int? = if (hasPercentage) res.store.donationPercentage?.let { convertToPercent(it) } else res.store.donationAmount?.let { convertToCents(it) }
                // Amounts of 100 cents or more are formatted as whole currency units in the
                // default locale; integer division drops the cents, so 250 becomes 2 units. Smaller
                // amounts keep the cent sign, and a percentage is shown as such.
                val donationText = if (!hasPercentage && donation != null && donation >= 100) {
                    val formatter = NumberFormat.getCurrencyInstance()
                    formatter.maximumFractionDigits = 0
                    formatter.currency = Currency.getInstance(Locale.getDefault())
                    formatter.format(donation / 100)
                } else if (hasPercentage) "$donation%" else donation?.let { "$it$donationSign" } ?: ""

                // Views are filled only after a successful fetch: first the donation text, then
                // the image, then the loading overlay is hidden and the parent is shown.
                val carbonChoiceWidgetDesc = findViewById<BeamTextView>(com.instacart.client.starmarket.R.id.carbon_choice_widget_desc)
                carbonChoiceWidgetDesc.setCustomFont(BeamManager.BeamFontType.BOLD)
                carbonChoiceWidgetDesc.setTextSize(16f)
                carbonChoiceWidgetDesc.setTextColor(Color.BLACK)
                carbonChoiceWidgetDesc.text = donationText

                val carbonChoiceWidgetIv = findViewById<AppCompatImageView>(com.instacart.client.starmarket.R.id.carbon_choice_widget_iv)
                // The Glide request is tied to this view, not to an activity.
                val glideInstance = Glide.with(this)
                carbonChoiceWidgetIv.loadImage(glideInstance, nonprofitFromList.image)

                val carbonChoiceWidgetOverlay = findViewById<View>(com.instacart.client.starmarket.R.id.carbon_choice_widget_overlay)
                carbonChoiceWidgetOverlay.visibility = View.GONE
                setParentWidgetVisibility(View.VISIBLE)

            }, {
                Timber.e(it.handleError())
                onNonprofitListener?.onError(it.handleError())
            })
    }

    /**
     * Returns the first nonprofit whose id matches, or null when the list is empty or none
     * matches.
     */
    fun getNonProfitFromList(dto: NonProfitDto, nonprofitId: Int?): NonProfit? {
        if (nonprofitId != null) {
            return dto.nonProfits.firstOrNull { nonprofitId == it.id }
        }
        // Without a requested id, fall back to the nonprofit chosen last time
        return dto.nonProfits.firstOrNull { dto.last_nonprofit == it.id }
    }

    /**
     * The same visibility goes to both the outer parent and its inner layout.
     */
    private fun setParentWidgetVisibility(visibility: Int) {
        val parentWidget = findViewById<ConstraintLayout>(com.instacart.client.starmarket.R.id.carbon_choice_widget_parent)
        parentWidget.visibility = visibility
        val parentWidgetLayout = findViewById<ConstraintLayout>(com.instacart.client.starmarket.R.id.carbon_choice_widget_parent_layout)
        parentWidgetLayout.visibility = visibility
    }

    /**
     * A stored value of 0 reads the same as a missing key, so a colour equal to 0 can never be
     * applied. Both colours must be non-zero, and only a GradientDrawable background is
     * recoloured.
     */
    private fun setCustomGradientDrawable(view: View) {
        val prefs = preferences
        val topColor = prefs?.getInt("beam_gradient_top_color", 0) ?: 0
        val bottomColor = prefs?.getInt("beam_gradient_bottom_color", 0) ?: 0

        if (topColor != 0 && bottomColor != 0) {
            (view.background as? GradientDrawable)?.colors = intArrayOf(topColor, bottomColor)
        }
    }

    /**
     * Child states are gathered here because dispatchSaveInstanceState below saves only this view.
     * They are then keyed under this widget rather than by child id in the shared container.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val ss = SavedState(super.onSaveInstanceState())
        ss.childrenStates = saveChildViewStates()
        return ss
    }

    /**
     * A state that is not a SavedState goes straight to the superclass without restoring children.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val childrenStates = state.childrenStates
            if (childrenStates != null) {
                restoreChildViewStates(childrenStates)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    // Child view states are kept in SavedState instead of being dispatched to the children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Carries the superclass state plus the children's SparseArray. The constructor that reads
     * from a Parcel must read in the same order that writeToParcel writes: the super state first,
     * then the array.
     */
    internal class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates as SparseArray<Any>)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(`in`: Parcel) : super(`in`) {
            // The class loader from this class is used to unmarshal the Parcelable child states.
            childrenStates = `in`.readSparseArray(javaClass.classLoader)
        }
    }

    /**
     * onCheckoutSuccess gets the value that completeTransaction's success callback passes on.
     * onError gets errors already passed through handleError.
     */
    interface OnNonprofitListener {
        fun onCheckoutSuccess(position: Int)

        fun onError(error: Throwable)
    }
}
