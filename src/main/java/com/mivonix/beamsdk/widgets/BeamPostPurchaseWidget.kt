package com.mivonix.beamsdk.widgets

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.mivonix.beamsdk.api.BeamPostPurchaseRequest
import com.mivonix.beamsdk.api.BeamPostPurchaseView
import com.mivonix.beamsdk.internal.BeamFileSource
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.getSharedPreferences
import com.mivonix.beamsdk.internal.extensions.restoreChildViewStates
import com.mivonix.beamsdk.internal.extensions.saveChildViewStates
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler
import com.mivonix.beamsdk.internal.lifecycles.PostPurchaseWidgetLifecycleObserver

import timber.log.Timber

/**
 * A post purchase view.
 *
 * @constructor Returns an instance of [BeamPostPurchaseWidget].
 */
class BeamPostPurchaseWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ViewActionHandler, BeamPostPurchaseView {

    /**
     * Set only by initView; reading it earlier throws UninitializedPropertyAccessException, so
     * getUserId must not run before initView.
     */
    internal lateinit var mRequestParams: BeamPostPurchaseRequest

    internal fun getPreferences(): SharedPreferences? = getSharedPreferences(context)
    /**
     * Initializes the widget view.
     *
     * To initialize an instance of the [BeamPostPurchaseWidget], call
     * `initView(lifecycle, requestParams)` inside of the `onCreate` method of your Activity or
     * Fragment. You will need to pass in your app's Lifecycle and an instance of the
     * [BeamPostPurchaseRequest] class, see the sub-sections for details.
     *
     * [BeamPostPurchaseRequest] Parameters:
     *
     * 1. `userId` - A unique identifier for the user. Typically an email address, phone number, or
     * account id. If omitted it will be pulled from the stored configuration.
     *
     * Example usage within an `Activity`:
     * ```java
     * // Java code
     * @Override
     * protected void onCreate(Bundle savedInstanceState) {
     *     super.onCreate(savedInstanceState);
     *     setContentView(R.layout.activity_main);
     *
     *     mBeamWidget = findViewById(R.id.beamPostPurchaseWidget);
     *     mBeamWidget.initView(getLifecycle(), new BeamPostPurchaseRequest.Builder(userId).build());
     * }
     * ```
     *
     * Example usage within a `Fragment`:
     * ```java
     * @Override
     * public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
     *     super.onViewCreated(view, savedInstanceState);
     *     mBeamWidget = view.findViewById(R.id.beamPostPurchaseWidget);
     *     mBeamWidget.initView(getLifecycle(), new BeamPostPurchaseRequest.Builder(userId).build());
     * ```

     * @param lifecycle              Your app's current lifecycle
     * @param params                 Configuration parameters
     */
    override fun initView(lifecycle: Lifecycle, params: BeamPostPurchaseRequest) {
        val callbacks = PostPurchaseWidgetLifecycleObserver()
        callbacks.actionHandler = this
        // Assigned after the observer is registered, so anything that observer triggers on
        // registration runs before the request parameters are stored.
        lifecycle.addObserver(callbacks)
        mRequestParams = params
    }

    /** @suppress */
    internal var onPostPurchaseListener: OnPostPurchaseListener? = null
    /** @suppress */
    override fun setListener(callback: OnPostPurchaseListener) {
        // The listener is told right away that no data is loaded yet, so it can set its initial
        // state before any fetch result arrives.
        onPostPurchaseListener = callback
        // fire onDataLoaded call back with with no data
        onPostPurchaseListener?.onDataLoaded(data = false)
    }

    // region Activity events
    /* @suppress */
    override fun onStart() {
        fetchData()
    }

    /* @suppress */
    override fun onStop() {
        // do nothing
    }

    /* @suppress */
    override fun onDestroy() {
        // Cleared here so errors raised after destruction are not delivered to a listener that may
        // hold on to a dead Activity or Fragment.
        onPostPurchaseListener = null
    }
    // endregion Activity events

    // region BeamView.ActionHandler
    /* @suppress */
    override fun fetchWidgetData() {
        fetchData()
    }

    fun fetchData() {
        // A stored nonprofit name means there is nothing to fetch. Every other path ends in the
        // error branch below.
        if (isNonprofitNameAvailable()) {
            // Do nothing
            return;
        }

        try {
            throw IllegalArgumentException(
                BeamGenericException("There was an error with the BeamPostPurchaseWidget view, please check initialization and try again.").toString()
            )
        } catch (e: Exception) {
            // Errors are always logged, but only reported if a listener is set; with none, the log
            // is the only trace.
            Timber.e(e)
            onPostPurchaseListener?.onError(e)
        }
    }

    fun isNonprofitNameAvailable(): Boolean {
        // check the stored file and see if we have a favorite nonprofit name saved already
        val nonprofitName = getNonprofitName()

        // A blank or whitespace-only name counts as missing, the same as null.
        return nonprofitName != null && !nonprofitName.isBlank()
    }

    private fun getNonprofitName(): String? = getPreferences()?.let {
        BeamFileSource[it, "nonprofit_name", null]
    }

    /**
     * An explicit userId in the request takes precedence over the stored one; the stored value is
     * read only when the request gives none.
     */
    private fun getUserId(): String? = mRequestParams.userId ?: getPreferences()?.let {
        BeamFileSource[it, "user_id", null]
    }

    /* @suppress */
    override fun requestLayout() {
        super.requestLayout()
        post(null)
    }
    // endregion BeamView.ActionHandler

    // region State Restoration
    /* @suppress */
    override fun onSaveInstanceState(): Parcelable {
        // Child states go into this SavedState rather than the shared container, because
        // dispatchSaveInstanceState below freezes only this view.
        return SavedState(super.onSaveInstanceState()).apply {
            childrenStates = saveChildViewStates()
        }
    }

    /* @suppress */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                // The parent state is restored first, then the children from the stored array,
                // mirroring the order used when saving.
                super.onRestoreInstanceState(state.superState)
                state.childrenStates
                    ?.also { restoreChildViewStates(it) }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /* @suppress */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children are skipped here, so their states are saved only once, through
        // onSaveInstanceState, and not also keyed by id in the container.
        dispatchFreezeSelfOnly(container)
    }

    /* @suppress */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order (super state, then the sparse array) must match the read order in
            // the Parcel constructor.
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(childrenStates as SparseArray<Any>)
        }

        constructor(parcel: Parcel) : super(parcel) {
            @Suppress("UNCHECKED_CAST")
            childrenStates =
                parcel.readSparseArray<Parcelable>(SavedState::class.java.classLoader) as SparseArray<Parcelable>?
        }

        /**
         * The companion is named CREATOR so it is exposed as the static CREATOR field that
         * Parcelable requires when unmarshalling.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
    // endregion State Restoration

    /**
     * A listener used to notify you of the post purchase view's events.
     */
    interface OnPostPurchaseListener {
        /**
         * An event fired when the view's data has been loaded.
         */
        fun onDataLoaded(data: Boolean)

        /**
         * An error event fired when the user's post purchase view fails to load
         */
        fun onError(e: Throwable)
    }

}
