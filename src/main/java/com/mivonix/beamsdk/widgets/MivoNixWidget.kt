/*
 * Android view that registers a user from a stored widget request and shows that user's nonprofit
 * impact, switching between a zero-state card and a stateful card that is inflated on demand.
 * getImpact stores the request and attaches the lifecycle observer. onStart then registers the
 * user, saves the id and builds the request that getImpactRemote sends. Each successful impact
 * result decides which card is visible and also starts a global-impact fetch, whose data feeds the
 * see-more button. Errors go to onImpactListener, which onDestroy clears, and child view state is
 * kept inside this view's own SavedState.
 */
package com.mivonix.beamsdk.widgets

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.api.BeamUserRequest
import com.mivonix.beamsdk.api.MivoNixRequest
import com.mivonix.beamsdk.api.MivoNixView
import com.mivonix.beamsdk.api.MivoNixWidgetRequest
import com.mivonix.beamsdk.internal.set
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidUserException
import com.mivonix.beamsdk.internal.extensions.getSharedPreferences
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.extensions.restoreChildViewStates
import com.mivonix.beamsdk.internal.extensions.saveChildViewStates
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler
import com.mivonix.beamsdk.internal.lifecycles.ImpactWidgetLifecycleObserver
import com.mivonix.beamsdk.internal.networking.models.GlobalDto
import com.mivonix.beamsdk.internal.networking.models.ImpactDto
import com.mivonix.beamsdk.internal.widgets.MivoNixStatelessButton
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.instacart.client.starmarket.R
import timber.log.Timber

class MivoNixWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), MivoNixView, ViewActionHandler {
    /**
     * Must be assigned before getImpactRemote runs, or the lateinit read throws. onStart assigns
     * it once the user id arrives.
     */
    lateinit var mNonProfitRequestParams: MivoNixRequest
    /**
     * Latest user impact, cached so the see-more click uses the newest result rather than the one
     * captured when the button was wired.
     */
    private var impactData: ImpactDto? = null
    /**
     * Stays null until the asynchronous global fetch succeeds, so a click before then falls back
     * to an empty GlobalDto.
     */
    private var globalImpactData: GlobalDto? = null
    /**
     * Guards the stateful layout so it is inflated into this view only once. Later results only
     * refill and re-show it.
     */
    private var statefulViewInflated = false
    private var onImpactListener: OnImpactListener? = null
    /**
     * Set by getImpact and read by getUserId. While it is null, onStart does nothing at all.
     */
    private var mWidgetRequest: MivoNixWidgetRequest? = null

    /**
     * Looked up again on every access rather than cached.
     */
    private val preferences: SharedPreferences?
        get() = getSharedPreferences(context)

    private fun setZeroState(email: String?) {
        if (email == null) {
            findViewById<ImageView>(R.id.impact_stateless_gradient_iv).setImageResource(R.drawable.beam_default_bcg)
            findViewById<MivoNixStatelessButton>(R.id.impact_stateless_btn).setButtonType(true)
        } else {
            if (email == null) {
                findViewById<ImageView>(R.id.impact_stateless_gradient_iv)
                return
            }
            findViewById<ImageView>(R.id.impact_stateless_gradient_iv).setImageResource(R.drawable.beam_default_bcg)
            findViewById<MivoNixStatelessButton>(R.id.impact_stateless_btn).setButtonType(true)
        }
    }

    /**
     * Runs only if a widget request exists. The success path stores the id under "user_id" before
     * fetching, and any registration error is reported as an invalid-user exception whatever the
     * underlying cause.
     */
    override fun onStart() {
        getUserId { userId: String ->
            preferences?.set("user_id", userId)
            mNonProfitRequestParams = MivoNixRequest(userId = userId)
            getImpactRemote()
        }?.failure { error ->
            Timber.e("Beam SDK: No valid user id found, please try again.")
            onImpactListener?.onImpactError(BeamInvalidUserException("Beam SDK: No valid user id found, please try again."))
        }
    }

    override fun onStop() {}
    override fun onDestroy() {
        onImpactListener = null
    }

    /**
     * The request stored here is what onStart later registers, so this must be called before the
     * observer's start callback is expected to fetch anything.
     */
    override fun getImpact(lifecycle: Lifecycle, params: MivoNixWidgetRequest?) {
        lifecycle.addObserver(ImpactWidgetLifecycleObserver)
        ImpactWidgetLifecycleObserver.actionHandler = this
        mWidgetRequest = params
    }

    /**
     * Registers the widget's user and hands on the id; without a request there is no user to
     * register and null is returned. failure on the result takes the registration's error.
     */
    private fun getUserId(onUserId: (String) -> Unit): UserIdResult? {
        // With no request there is nothing to register, and the null result makes the caller's
        // ?.failure skip setting a handler.
        val request = mWidgetRequest ?: return null
        return UserIdResult().also { result ->
            BeamSdk.getInstance(context).registerUser(
                BeamUserRequest(request.firstName, request.lastName, request.email), onUserId
            ) { error -> result.onFailure?.invoke(error) }
        }
    }

    /**
     * Holds the failure handler that the registration's error lambda invokes. Until failure is
     * called, the handler is null and errors are dropped.
     */
    private class UserIdResult {
        var onFailure: ((Throwable) -> Unit)? = null

        fun failure(action: (Throwable) -> Unit) {
            onFailure = action
        }
    }

    // fetching impact data
    fun getImpactRemote() {
        val sdk = BeamSdk.getInstance()
        // On success the result is cached, then displayed. On error the handled error goes to the
        // listener and is then logged.
        sdk.getImpactAll(mNonProfitRequestParams, { impact: ImpactDto ->
            impactData = impact
            displayMyImpactIfAvailable(impact)
        }) { error: Throwable ->
            onImpactListener?.onImpactError(
                    handleError(error)
            )
            Timber.e(handleError(error))
        }
    }

    /**
     * A non-empty nonprofit list shows the stateful card and hides the zero-state card. An empty
     * or null list does the reverse, hiding the stateful card only if it was already inflated.
     * Both paths refresh global impact.
     */
    private fun displayMyImpactIfAvailable(impact: ImpactDto) {
        if (!impact.nonProfits.isNullOrEmpty()) {
            getGlobalImpactRemote()
            if (!statefulViewInflated) {
                // inflating stateful layout on lower of zero state widget
                setCustomLayout(R.layout.impact_stateful_widget)
                updateMyImpactWidget(impact)
                // The click reads the cached fields at click time, so data that arrives later is
                // used without rewiring the listener.
                val seeMoreBtn = findViewById<BeamTextView>(R.id.impact_stateful_see_more_btn)
                seeMoreBtn.setOnClickListener {
                    launchImpactDialog(
                        impactData ?: impact,
                        globalImpactData ?: GlobalDto(listOf())
                    )
                }
                statefulViewInflated = true
            } else {
                updateMyImpactWidget(impact)
                // show already inflated stateful widget
                findViewById<MaterialCardView>(R.id.stateful_impact_parent_layout).visibility = View.VISIBLE
            }
            // closed already opened zero state widget
            findViewById<MaterialCardView>(R.id.impact_stateless_parent_layout).visibility = View.GONE
        } else {
            getGlobalImpactRemote()
            // showing user impact zero state
            findViewById<MaterialCardView>(R.id.impact_stateless_parent_layout).visibility = View.VISIBLE
            // close already inflated stateful widget
            if (statefulViewInflated) {
                findViewById<MaterialCardView>(R.id.stateful_impact_parent_layout).visibility = View.GONE
            }
        }
    }

    private fun setCustomLayout(layoutId: Int) {
        // Passing this as root attaches the inflated views as children, which is why the flag
        // above must prevent a second inflation.
        LayoutInflater.from(context).inflate(layoutId, this)
        invalidate()
    }


    private fun setCustomGradientDrawable(v: View) {
    }

    /**
     * Fills the stateful card from the first nonprofit only. An empty list leaves the card
     * untouched.
     */
    fun updateMyImpactWidget(impactDto: ImpactDto) {
        if (impactDto.nonProfits.isNullOrEmpty()) {
            return
        }
        val nonProfit = impactDto.nonProfits.first()
        nonProfit.image?.let {
            val ivNp = findViewById<ImageView>(R.id.impact_stateful_iv)
            val requestManager = Glide.with(this)
            loadImage(ivNp, requestManager, it)
        }
        val causeName = findViewById<BeamTextView>(R.id.impact_stateful_cause_tv)
        causeName.text = nonProfit.causeName
        val title = findViewById<BeamTextView>(R.id.impact_stateful_nonprofit_tv)
        title.text = nonProfit.name
        // Progress falls back to 0 when the impact, its total donated or its target is missing.
        // For example, 30 donated of a 120 target gives 25.
        val pb = findViewById<ProgressBar>(R.id.impact_stateful_nonprofit_pb).apply {
            progress =
                nonProfit.impact?.let { impact ->
                    impact.total_donated?.let { donated -> calculateCausePercentage(donated, impact.target_donation_amt) }
                }
                    ?: 0
        }

        // Flattens the card by removing its corner radius and elevation.
        findViewById<MaterialCardView>(R.id.stateful_impact_parent_layout).apply {
            radius = 0F
            cardElevation = 0F
        }
    }

    /**
     * Percent is truncated to an Int. For example, 1 donated of a 3 target gives 33.33, which
     * becomes 33. A null target gives 0.
     */
    fun calculateCausePercentage(donated: Double, target: Double?): Int {
        return if (target != null) {
            (donated / target * 100 % 100).toInt()
        } else {
            0
        }
    }


    /**
     * Loads the URL as a bitmap scaled with fitCenter into the given view through the caller's
     * Glide manager.
     */
    fun loadImage(iv: ImageView, requestManager: RequestManager, imageUrl: String) {
        requestManager
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions().fitCenter())
            .into(iv)
    }

    // fetching global impact data
    private fun getGlobalImpactRemote() {
        val sdk = BeamSdk.getInstance()
        // Success only stores the data; nothing is redrawn until the see-more button is clicked.
        sdk.getGlobalImpact({ global: GlobalDto -> globalImpactData = global },
            { error: Throwable ->
                onImpactListener?.onImpactError(
                    handleError(error)
                )
                Timber.e(handleError(error))
            })
    }

    /**
     * Receives the cached data or the fallbacks from the see-more click, and returns at once when
     * both lists are empty.
     */
    fun launchImpactDialog(userImpactData: ImpactDto, globalImpactData: GlobalDto) {
        // nothing to show without any impact data
        if (userImpactData.nonProfits.isNullOrEmpty() && globalImpactData.nonProfits.isNullOrEmpty()) {
            return
        }
        if (userImpactData.nonProfits.isNullOrEmpty()) {
            globalImpactData.nonProfits.isNullOrEmpty()
        }
    }

    override fun setImpactListener(callback: OnImpactListener?) {
        onImpactListener = callback
    }

    /**
     * Child states are collected into SavedState here because dispatchSaveInstanceState below
     * stops children from saving into the shared container.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also { savedState ->
            savedState.childrenStates = saveChildViewStates()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState is passed to the superclass unchanged.
        if (state is SavedState) {
            val ss = state
            // The superclass state is restored before the children, mirroring how SavedState wraps
            // it.
            super.onRestoreInstanceState(ss.superState)
            ss.childrenStates?.let { restoreChildViewStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(null)
    }

    /**
     * Freezing only this view keeps child IDs out of the shared container, so several widgets on
     * one screen do not overwrite each other's child states.
     */
    override fun dispatchSaveInstanceState(container: android.util.SparseArray<Parcelable?>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Matches the save side: only this view thaws, and onRestoreInstanceState restores the
     * children.
     */
    override fun dispatchRestoreInstanceState(container: android.util.SparseArray<Parcelable?>) {
        dispatchThawSelfOnly(container)
    }

    interface OnImpactListener {
        fun onImpactError(error: Throwable)
    }

    class SavedState : View.BaseSavedState {

        /**
         * Null until onSaveInstanceState fills it, and null again after reading a parcel that held
         * no array.
         */
        var childrenStates: android.util.SparseArray<Parcelable>? = null

        /*
                 * Constructor called from [MivoNixWidget.onSaveInstanceState]
                 */
        internal constructor(superState: Parcelable?) : super(superState)

        /*
                 * Constructor called from [.CREATOR]
                 */
        constructor(`in`: Parcel) : super(`in`) {
            // The superclass constructor reads its part of the parcel first, so this read must
            // stay after it, matching the write order in writeToParcel.
            childrenStates = `in`.readSparseArray(this.javaClass.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data, in the same order the parcel constructor reads it
            // back.
            out.writeSparseArray(childrenStates as android.util.SparseArray<Any>)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {

                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return SavedState(`in`)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }

                }
        }
    }

}
