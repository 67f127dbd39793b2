/*
 * Shows a user's personal impact card (image, header, description, call-to-action text and an
 * optional percentage progress bar) with data loaded through BeamSdk. The host calls initView with
 * a lifecycle, a CTA flag and request params. That registers a lifecycle observer whose action
 * handler is this widget. onStart or fetchWidgetData then runs fetchData, which resolves a user
 * id, requests the data, stores the returned PersonalDto and renders it through
 * updatePersonalImpactWidget; failures are reported to the listener. onStop clears the personal
 * impact subscription, and onDestroy drops the listener and context, after which fetchData throws.
 */
package com.mivonix.beamsdk.widgets

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.api.BeamPersonalImpactRequest
import com.mivonix.beamsdk.api.BeamPersonalImpactView
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.extensions.loadImageCircleCrop
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.interfaces.ViewActionHandler
import com.mivonix.beamsdk.internal.lifecycles.PersonalImpactWidgetLifecycleObserver
import com.mivonix.beamsdk.internal.networking.models.PersonalDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.Glide
import com.instacart.client.starmarket.R

import timber.log.Timber

class BeamPersonalImpactWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), ViewActionHandler, BeamPersonalImpactView {


    /**
     * With attachToRoot true the inflater returns the root, so this holds the widget itself;
     * updatePersonalImpactWidget renders nothing while it is null.
     */
    var layoutView: View? = null
    /**
     * Set in init and cleared in onDestroy; preferences and fetchData need it to be non-null.
     */
    var mContext: Context? = null
    /**
     * Last successful response; updatePersonalImpactWidget reads its percentage to decide whether
     * the progress bar is shown.
     */
    var personalImpactData: PersonalDto? = null
    var personalImpactListener: PersonalImpactListener? = null
    var mIsCtaVisible: Boolean = true
    /**
     * Must be assigned by initView before userId or fetchData is used, otherwise reading it
     * throws.
     */
    lateinit var mRequestParams: BeamPersonalImpactRequest

    // The views of beam_personal_impact_widget, by id.
    private val personal_impact_view get() = findViewById<View>(R.id.personal_impact_view)
    private val personal_impact_image get() = findViewById<ImageView>(R.id.personal_impact_image)
    private val personal_impact_header_text get() = findViewById<BeamTextView>(R.id.personal_impact_header_text)
    private val personal_impact_description_text get() = findViewById<BeamTextView>(R.id.personal_impact_description_text)
    private val personal_impact_cta_text get() = findViewById<BeamTextView>(R.id.personal_impact_cta_text)
    private val personal_impact_progress_bar get() = findViewById<ProgressBar>(R.id.personal_impact_progress_bar)
    private val personal_impact_percentage_text get() = findViewById<BeamTextView>(R.id.personal_impact_percentage_text)

    /**
     * After this, fetchData throws because mContext is null, and CTA clicks reach no listener.
     */
    override fun onDestroy() {
        personalImpactListener = null
        mContext = null
    }

    init {
        mContext = context
        layoutView = (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.beam_personal_impact_widget, this, true)

        // personalImpactData is still null at this point, so this hides personal_impact_view until
        // data arrives.
        updatePersonalImpactWidget(personalImpactData)
    }

    private val preferences: SharedPreferences
        get() = mContext!!.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)

    private val userId: String
        get() {
            // A blank userId in the request falls back to the stored "user_id" preference; a null
            // userId in the params throws at the !!.
            val userId: String? = if (mRequestParams!!.userId!!.isBlank()) preferences.getString("user_id", null) else mRequestParams!!.userId

            // A missing preference yields "", which fetchData treats as having no user.
            return userId ?: ""
        }

    fun fetchData() {

         if (mContext == null) {
             throw IllegalArgumentException(BeamGenericException("There was an error with the BeamPersonalImpactWidget view, please check initialization and try again.").toString())
         }

        // Without a user id the card stays visible with no progress bar or percentage, and no
        // request is made.
        if (userId.isBlank()) {
            personal_impact_view.visibility = VISIBLE
            personal_impact_progress_bar.visibility = GONE
            personal_impact_percentage_text.visibility = GONE
            return
        }

        setCustomProgressBarColor(
                personal_impact_progress_bar,
                ContextCompat.getColor(mContext!!, R.color.instacart_green_beam))

        // On success it reports loaded and stores the DTO before rendering, so the percentage
        // check sees it; on failure it logs, reports not loaded and forwards the handled error.
        BeamSdk.getInstance(mContext)
            .personalImpact(
                    mRequestParams,
                    { personalDto ->
                        personalImpactListener?.onPersonalImpactDataLoaded(true)
                        personalImpactData = personalDto
                        updatePersonalImpactWidget(personalDto)
                    },
                    { throwable: Throwable ->
                        Timber.e(throwable.handleError())
                        personalImpactListener?.onPersonalImpactDataLoaded(false)
                        val error: Throwable = throwable.handleError()
                        personalImpactListener?.onPersonalImpactError(error)
                    })
    }


    /**
     * Params and the CTA flag are stored before the observer is added, because a Lifecycle
     * delivers catch-up events to a new observer straight away.
     */
    override fun initView(lifecycle: Lifecycle, isCtaVisible: Boolean, params: BeamPersonalImpactRequest) {
        val observer = PersonalImpactWidgetLifecycleObserver()
        observer.actionHandler = this

        mRequestParams = params
        mIsCtaVisible = isCtaVisible
        lifecycle.addObserver(observer)
    }

    override fun fetchWidgetData() {
        fetchData()
    }

    override fun onStart() {
        fetchData()
    }

    override fun onStop() {
        BeamSdk.getInstance(mContext).clearSubscriptions(BeamManager.BeamSubscription.PERSONAL_IMPACT)
    }

    override fun setListener(callback: PersonalImpactListener) {
        personalImpactListener = callback
        // Reports not loaded right away, so the host starts from an unloaded state before any
        // fetch result arrives.
        personalImpactListener?.onPersonalImpactDataLoaded(false)

        // The listener is read at click time, so clicks do nothing once onDestroy has cleared it.
        personal_impact_cta_text.setOnClickListener { personalImpactListener?.onPersonalImpactCtaClick() }
    }

    interface PersonalImpactListener {
        fun onPersonalImpactCtaClick()
        fun onPersonalImpactDataLoaded(isLoaded: Boolean)
        fun onPersonalImpactError(error: Throwable)
    }

    fun updatePersonalImpactWidget(personalDto: PersonalDto?) {
        if (layoutView != null) {
            personalDto?.let {
                personal_impact_view.visibility = View.VISIBLE

                personal_impact_image.loadImageCircleCrop(Glide.with(layoutView!!), it.personalImpactImage)

                personal_impact_header_text.text = it.personalImpactHeader
                personal_impact_description_text.text = it.personalImpactDesc
                personal_impact_cta_text.text = it.personalImpactCta

                // Elvis binds tighter than >, so this is (percentage ?: 0) > 0, evaluated on the
                // stored personalImpactData rather than on personalDto; callers must store the DTO
                // first, as the success path in fetchData does. For example, a percentage of 42
                // shows the bar at 42 with the text "42%", while null or 0 hides both.
                var showProgressBar = personalImpactData?.percentage ?: 0 > 0

                if (showProgressBar) {
                    personal_impact_progress_bar.visibility = View.VISIBLE
                    personal_impact_percentage_text.visibility = View.VISIBLE

                    personal_impact_progress_bar.progress = it.percentage ?: 0
                    personal_impact_percentage_text.text = "${it.percentage ?: 0}%"
                } else {
                    personal_impact_progress_bar.visibility = View.GONE
                    personal_impact_percentage_text.visibility = View.GONE
                }

                personal_impact_cta_text.visibility = if (mIsCtaVisible) VISIBLE else GONE
            }
                ?: run {
                    // A null DTO hides the whole card, including the CTA.
                    personal_impact_view.visibility = View.GONE
                }
        }
    }
}
