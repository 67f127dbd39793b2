/*
 * Hosts an order rating flow in one activity that switches between a tip view, a self-service
 * issue view, a report-issues list, an order-issues fragment container and a container for Formula
 * fragments. onCreate reads the intent extras, restores any saved state, builds the loading/error
 * renderer and starts fetchRatingDetails, which waits for the user bundle and then loads the
 * rating details. onFetchRatingDetails turns the fetched details into one feedback entry per issue
 * option, builds the controller for the tip component, fills the views and shows the first step.
 * displayView sets currentState and starts an animation, and the shared animation listener hides
 * every other container when it ends, so currentState must be set before any animation starts.
 * onBackAction walks back through the same states, and onSaveInstanceState stores the state as
 * fixed integer codes that onCreate maps back.
 */
package com.instacart.client.receipt.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.checkout.v2.tip.ICTipStep
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.receipt.rate.ICFetchRatingRequestParams
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.api.receipt.rate.ICOrderIssueOption
import com.instacart.client.api.receipt.rate.ICOrderIssuesSection
import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.api.receipt.rate.ICRatingDetailsUseCase
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.api.v2.action.ICSerializableLabelledContainerAction
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.core.ICActivities
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.bindView
import com.instacart.client.core.cache.ICCacheSource
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogContract
import com.instacart.client.core.dialog.ICConfirmDialogRenderModel
import com.instacart.client.core.dialog.ICSimpleDialogContract
import com.instacart.client.core.dialog.ICSimpleDialogRenderModel
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.features.tip.ICCustomTipDialogConfiguration
import com.instacart.client.core.features.tip.ICCustomTipDialogFragment
import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.fragments.ICFragmentManagerHelper
import com.instacart.client.fragments.setArgument
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.orderissues.ICOrderIssuesContractFactory
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.rate.RatingsState
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationContract
import com.instacart.client.receipt.ICReceiptContract
import com.instacart.client.receipt.rate.selfservice.ICSelfServiceListFactory
import com.instacart.client.receipt.rate.selfservice.ICSelfServiceView
import com.instacart.client.receipt.rate.tip.ICRateTipComponentInterface
import com.instacart.client.receipt.rate.tip.ICRateTipUseCase
import com.instacart.client.receipt.rate.tip.ICRateTipView
import com.instacart.client.receipt.rate.tip.ICRateTipViewPresenter
import com.instacart.client.receipt.rate.tip.tipchangereason.ICTipReasonFormula
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.alert.Alert
import com.instacart.formula.FormulaAndroid
import com.instacart.formula.Renderer
import com.instacart.formula.android.BackCallback
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICDialogRenderView
import com.instacart.library.animation.ILAnimationListenerStub
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.BigDecimal
import kotlin.reflect.KClass

class ICRateActivity : ICBaseActivity(),
    ICDependencyProvider,
    ICRateTipViewPresenter.Router,
    ICRateTipUseCase.Router,
    ICSelfServiceView.Listener,
    ICReportIssuesLayout.Listener,
    ICOnDialogResultListener {

    /**
     * findComponent delegates here, so every lookup returns null while this is unset.
     */
    var dependencyProvider: ICDependencyProvider? = null

    /**
     * These collaborators are lateinit and are not assigned in this class; reading one before it
     * is set throws UninitializedPropertyAccessException, and onCreate reads several of them once
     * it passes the initialized check.
     */
    internal lateinit var activityDelegate: ICActivityDelegate
    internal lateinit var accessibilityService: ICAccessibilityManager
    internal lateinit var animationDelegate: ICAnimationDelegate
    internal lateinit var dialogRenderView: ICDialogRenderView
    internal lateinit var orderIssuesContractFactory: ICOrderIssuesContractFactory
    internal lateinit var editTextEventBus: ICSimpleEditTextEventBus

    internal lateinit var receiptLinkUseCase: ICReceiptLinkUseCase
    lateinit var orderRepo: ICOrderV2Repo
    internal lateinit var rateService: ICRateService
    internal lateinit var tipReasonFormula: ICTipReasonFormula
    internal lateinit var accessibilityController: ICAccessibilityController
    internal lateinit var ratingDetailsUseCase: ICRatingDetailsUseCase
    lateinit var rateAnalyticsService: ICRateAnalyticsService
    internal lateinit var userBundleManager: ICUserBundleManager

    /**
     * Receives every UCT emitted by fetchRatingDetails on the main thread; it is built in onCreate
     * before the first fetch starts.
     */
    internal lateinit var renderer: Renderer<in UCT<out ICRatingDetails>>
    /**
     * The enter and exit animations share animationListener, so each one ends by hiding the
     * containers that do not belong to currentState.
     */
    internal lateinit var enterAnimation: Animation
    private lateinit var exitAnimation: Animation

    /**
     * Used only by navigateToReceipt, which pushes into its own receipt container.
     */
    private val fragmentManagerHelper = ICFragmentManagerHelper(this)

    /**
     * Rebuilt on every onFetchRatingDetails call and handed to rateTipComponent when that
     * component is set.
     */
    private var ratingDetailsController: ICRatingDetailsController? = null
    /**
     * Both are null until set from outside; displayView with TIP dereferences tipView with !!, so
     * it must be set before the TIP step is shown.
     */
    var rateTipComponent: ICRateTipComponentInterface? = null
    var tipView: ICRateTipView? = null

    lateinit var selfServiceListFactory: ICSelfServiceListFactory
    internal val selfServiceView: ICSelfServiceView by bindView(R.id.ic__rate_view_selfservice)
    private val newFlowContainer: FrameLayout by bindView(R.id.ic__rate_container)
    private val reportIssuesView: ICReportIssuesLayout by bindView(R.id.ic__rate_report_issues)
    private val newOrderIssuesView: FrameLayout by bindView(R.id.ic__new_order_issues)
    internal val tipExperienceContainerView: ViewStub by bindView(R.id.ic__rate_view_tip_stub)

    private val lceContainer: View by bindView(R.id.ic__rate_activity_lce_container)

    /**
     * Read from the intent in onCreate; a missing extra becomes an empty string instead of leaving
     * the field uninitialized.
     */
    internal lateinit var orderId: String
    internal lateinit var sourceType: String

    /** Current state of the Rating Activity. */
    internal var currentState: RatingsState = RatingsState.NEW_FLOW

    /**
     * The step the intent asked to open on; onBackAction uses it to decide whether leaving
     * REPORT_ISSUES or NEW_REPORT_ISSUES returns to NEW_FLOW or finishes.
     */
    private var initialStep: RatingsState = RatingsState.NEW_FLOW
    /**
     * True unless the activity opened on TIP; onFetchRatingDetails recomputes it from the fetched
     * details, and when it is false a back press from NEW_FLOW goes to the tip view instead of
     * finishing.
     */
    private var skipTipStep: Boolean = false
    /**
     * When true, showRatingOrFinish finishes instead of moving on to the rating screen.
     */
    private var onlyTip: Boolean = false

    internal var viewSetup = false

    /**
     * Not assigned in this class; while false, onCreate hands off to the signed-out flow and
     * finishes, and touch events are not forwarded to activityDelegate.
     */
    var initialized = false

    /**
     * Runs at the end of every animation that uses it and hides all containers except the one for
     * currentState; callers set currentState first, so the view that just slid in stays visible.
     */
    private val animationListener = object : ILAnimationListenerStub() {
        override fun onAnimationEnd(animation: Animation) {
            when (currentState) {
                // The tip step leaves tipView as it is and hides the other four containers.
                RatingsState.TIP -> {
                    selfServiceView.visibility = View.GONE
                    reportIssuesView.visibility = View.GONE
                    newOrderIssuesView.visibility = View.GONE
                    newFlowContainer.visibility = View.GONE
                }
                RatingsState.SELF_SERVICE -> {
                    tipView?.let {
                        it.visibility = View.GONE
                    }
                    reportIssuesView.visibility = View.GONE
                    newOrderIssuesView.visibility = View.GONE
                    newFlowContainer.visibility = View.GONE
                }
                RatingsState.REPORT_ISSUES -> {
                    tipView?.let {
                        it.visibility = View.GONE
                    }
                    selfServiceView.visibility = View.GONE
                    newFlowContainer.visibility = View.GONE
                    newOrderIssuesView.visibility = View.GONE
                }
                RatingsState.NEW_REPORT_ISSUES -> {
                    tipView?.let {
                        it.visibility = View.GONE
                    }
                    selfServiceView.visibility = View.GONE
                    newFlowContainer.visibility = View.GONE
                    reportIssuesView.visibility = View.GONE
                }
                // Both states show their content in newFlowContainer, so that container is the one
                // kept visible.
                RatingsState.NEW_FLOW, RatingsState.REPORT_ISSUES_CONFIRMATION -> {
                    tipView?.let {
                        it.visibility = View.GONE
                    }
                    selfServiceView.visibility = View.GONE
                    reportIssuesView.visibility = View.GONE
                    newOrderIssuesView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * One entry per issue option plus the trailing no-problem option, built in
     * onFetchRatingDetails, saved under ALL_ISSUES and sent whole to orderRepo when self-service
     * feedback is done.
     */
    private var feedback: ArrayList<ICIssueFeedback> = arrayListOf()
    private var selectedIssueFeedback: ICIssueFeedback? = null

    /**
     * Starts as an empty ICRatingDetails and is replaced by the restored copy in onCreate or by
     * the fetched copy in onFetchRatingDetails.
     */
    private var details: ICRatingDetails = ICRatingDetails()
    private val disposables = CompositeDisposable()
    internal var fetchedData: ICRatingDetails? = null
    private var initialTip: BigDecimal? = null

    /**
     * An alpha change from 1 to 1 makes no visible change but still fires onAnimationEnd, so the
     * listener hides the other containers right away without a slide.
     */
    private val noOpAnimation = AlphaAnimation(1f, 1f).apply {
        setAnimationListener(animationListener)
    }

    /**
     * Builds the order-issues contract from the intent extras and replaces, instead of adding, the
     * fragment in its container, so repeated calls leave a single fragment there.
     */
    internal fun addNewOrderIssuesFragment() {
        val contract = orderIssuesContractFactory.contract(
            orderId,
            intent.getStringExtra(DELIVERY_ID).orEmpty(),
            sourceType,
            intent.getBooleanExtra(SHOW_SKIP, false),
            intent.getParcelableExtra<ICOrderSatisfactionFlowPayload>(ORDER_SATISFACTION_FLOW_PAYLOAD)
        )
        val fragment = FormulaFragment.newInstance(contract)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ic__new_order_issues, fragment, contract.tag)
        transaction.commit()
    }

    /**
     * The event is handled by the view hierarchy first and is then published to activityDelegate;
     * the initialized check keeps the lateinit delegate from being read before it exists.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val event = ICMotionEvent(motionEvent.action, motionEvent.x, motionEvent.y)
        val superDispatchResult = super.dispatchTouchEvent(motionEvent)
        if (initialized) {
            activityDelegate.activityTouchEvents.accept(event)
        }
        return superDispatchResult
    }

    /**
     * tipView is hidden first in every case, and for TIP it becomes visible again because it is
     * the chosen container; the other containers stay visible until the animation ends and the
     * listener hides them.
     */
    internal fun displayView(step: RatingsState, animation: Animation) {
        ICLog.i("displayView, step: $step")
        currentState = step
        tipView?.let {
            it.visibility = View.GONE
        }
        val container = when (step) {
            RatingsState.TIP -> tipView!!
            RatingsState.SELF_SERVICE -> selfServiceView
            RatingsState.REPORT_ISSUES -> reportIssuesView
            RatingsState.NEW_REPORT_ISSUES -> newOrderIssuesView
            RatingsState.NEW_FLOW, RatingsState.REPORT_ISSUES_CONFIRMATION -> newFlowContainer
        }
        container.visibility = View.VISIBLE
        container.startAnimation(animation)
    }

    /**
     * Each call adds a new subscription to disposables, and onDestroy clears all of them.
     * switchMap drops any fetch still in flight when a new user bundle arrives. Loading and error
     * values pass straight through, content starts a fetch, and any other type throws inside the
     * stream.
     */
    internal fun fetchRatingDetails() {
        disposables += userBundleManager.bundleEventStream
            .doOnNext { }
            .switchMap { uct ->
                when(val type = uct.asLceType()) {
                    is Type.Loading.UnitType -> Observable.just(type)
                    is Type.Content -> {
                        (type.value as ICV3Bundle).currentUser.id
                        // The request carries the order id and a color resolved from resources for
                        // the current configuration.
                        val params = ICFetchRatingRequestParams(orderId, ContextCompat.getColor(this, R.color.ic__rate_mask_issueoption))
                        ratingDetailsUseCase.fetchRatingDetails(params)
                    }
                    is Type.Error.ThrowableType -> Observable.just(type)
                    else -> error("this should not happen: $type")
                }
            }
            .map { uct ->
                when(val type = uct.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> type
                    is Type.Error.ThrowableType -> {
                        // The error is wrapped in ICRetryableException whose retry action calls
                        // fetchRatingDetails again, which starts a fresh subscription.
                        ICLog.i("Creating retryable exception from error ${type.value}")
                        // Errors become retryable so the error screen can fetch again
                        UCT.error(ICRetryableException(type.value) { fetchRatingDetails() })
                    }
                    else -> error("this should not happen: $type")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                renderer(response)
            }
    }

    override fun <T> findComponent(name: String): T? {
        return dependencyProvider?.findComponent(name)
    }

    /**
     * Should this issue option be sent directly to the confirmation screen?
     */
    private fun navigateDirectlyToConfirmationPage(option: ICOrderIssueOption): Boolean {
        // Only issue type ids 108 and 110 match; onFetchRatingDetails leaves these options out of
        // the self-service list, and onReportIssueSelected opens the confirmation screen for them.
        return option.orderIssueTypeId in listOf(108L, 110L)
    }

    /**
     * Shows newFlowContainer in the confirmation state and then swaps in the confirmation
     * fragment; commitAllowingStateLoss lets this run even after the state has been saved, at the
     * cost of losing the transaction if the activity is later restored.
     */
    private fun navigateToOrderIssuesConfirmationScreen(
        contract: ICOrderRatingConfirmationContract,
    ) {
        displayView(RatingsState.REPORT_ISSUES_CONFIRMATION, enterAnimation)
        val confirmationFragment = FormulaFragment.newInstance(contract)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.ic__rate_container,
                confirmationFragment,
                contract.tag
            ).commitAllowingStateLoss()
    }

    /**
     * Shows newFlowContainer as NEW_FLOW and replaces its fragment with one built from the
     * action's container path, so any confirmation fragment already there is swapped out.
     */
    fun navigateToPrimarySection(primaryAction: ICSerializableLabelledContainerAction) {
        displayView(RatingsState.NEW_FLOW, enterAnimation)
        val key = ICReturnsKey.createFromPath((primaryAction.data.container.path))
        val fragment = FormulaFragment.newInstance(key)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.ic__rate_container,
                fragment,
                key.tag
            ).commitAllowingStateLoss()
    }

    /**
     * Pushes the receipt onto a separate container with bottom-to-top animations, leaving the
     * rating containers and currentState unchanged.
     */
    override fun navigateToReceipt(receiptLink: String) {
        val contract = ICReceiptContract(receiptLink)
        val fragment = FormulaFragment.newInstance(contract)
        fragmentManagerHelper.pushFragment(
            R.id.ic__receipt_container,
            fragment,
            contract.tag,
            true,
            *animationDelegate.bottomToTopFragmentAnimations
        )
    }

    /**
     * Forwards the result to Formula so the Formula fragments hosted here can react to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val activityResult = ActivityResult(requestCode, resultCode, data)

        FormulaAndroid.onActivityResult(this, activityResult)
    }

    /**
     * True when a Formula fragment consumed the back press, in which case the caller returns
     * without changing state.
     */
    private fun onBackPressedInFragment(): Boolean {
        return FormulaAndroid.onBackPressed(this)
    }

    /**
     * A branch that returns keeps the activity open, and any case that falls out of the when
     * finishes it. For example, opened on NEW_FLOW with tipping displayed: back from NEW_FLOW
     * shows TIP, and back from TIP finishes unless the tip reduction modal was showing.
     */
    fun onBackAction() {
        when {
            // newFlowContainer is made visible under the self-service view, then the exit
            // animation slides that view out and the listener hides it because currentState is
            // already NEW_FLOW.
            currentState == RatingsState.SELF_SERVICE -> {
                selfServiceView.showAddAnotherProblemView(false)
                newFlowContainer.visibility = View.VISIBLE
                currentState = RatingsState.NEW_FLOW
                selfServiceView.startAnimation(exitAnimation)
                return
            }
            // When REPORT_ISSUES was the opening step, this branch does not match and the when
            // ends without returning, so the activity finishes.
            currentState == RatingsState.REPORT_ISSUES && initialStep != RatingsState.REPORT_ISSUES -> {
                newFlowContainer.visibility = View.VISIBLE
                currentState = RatingsState.NEW_FLOW
                reportIssuesView.startAnimation(exitAnimation)
                return
            }
            // The order-issues fragment gets the back press first; when it does not consume it and
            // NEW_REPORT_ISSUES was the opening step, the activity finishes.
            currentState == RatingsState.NEW_REPORT_ISSUES -> {
                if (onBackPressedInFragment()) return

                if (initialStep != RatingsState.NEW_REPORT_ISSUES) {
                    newFlowContainer.visibility = View.VISIBLE
                    currentState = RatingsState.NEW_FLOW
                    newOrderIssuesView.startAnimation(exitAnimation)
                    return
                }
            }
            // Fragments in the container get the back press first; otherwise the tip view is shown
            // again unless the tip step is skipped.
            currentState == RatingsState.NEW_FLOW || currentState == RatingsState.REPORT_ISSUES_CONFIRMATION -> {
                if (onBackPressedInFragment()) return

                if (!skipTipStep) {
                    currentState = RatingsState.TIP
                    tipView?.visibility = View.VISIBLE
                    return
                }
            }
            // isShown is read before onBackPressed runs, so a back press that closes the tip
            // reduction modal does not also finish the activity.
            currentState == RatingsState.TIP -> {
                tipView?.let {
                    val isShown = it.tipReductionModalRouter.isShown()
                    (it.tipReductionModalRouter.lastRenderModel as? BackCallback)?.onBackPressed()
                    if (isShown) return
                }
            }
            else -> {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("rating state ${currentState.name} isn't tracked")
                }
            }
        }

        // The slide-down exit transition is skipped while spoken feedback is enabled.
        finish()
        if (!animationDelegate.accessibilityManager.isSpokenFeedbackEnabled()) {
            overridePendingTransition(0, R.anim.ic__core_slide_toptobottom)
        }
    }

    override fun onBackPressed() {
        onBackAction()
    }

    /**
     * Requests a fresh copy of the order before closing, so other screens can pick up the changes
     * made here.
     */
    fun onCloseFormula() {
        orderRepo.sendFetchOrderRequest(orderId)
        finish()
    }

    /**
     * FormulaAndroid.onPreCreate runs before super.onCreate, and the intent extras are read before
     * the initialized check so that orderId and sourceType are always set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("order id").orEmpty()
        sourceType = intent.getStringExtra("source type").orEmpty()

        FormulaAndroid.onPreCreate(this, savedInstanceState)

        if (!initialized) {
            // super.onCreate is still called on this path, because Android requires it even when
            // the activity finishes at once.
            ICAndroidDi.getDependency<ICStartSignedOutFlowAction>(this).startSignedOutActivity(this)
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The extra holds an enum ordinal written by createIntent; an out-of-range value such as
        // -1 falls back to NEW_FLOW instead of throwing.
        val savedInitialStep = intent.getIntExtra(INITIAL_STEP, RatingsState.NEW_FLOW.ordinal)
        initialStep = if (savedInitialStep < 0 || savedInitialStep > RatingsState.values().size-1) {
            RatingsState.NEW_FLOW
        } else {
            RatingsState.values()[savedInitialStep]
        }
        onlyTip = intent.getBooleanExtra(ONLY_TIP, false)

        // A first guess that onFetchRatingDetails replaces once the details say whether tipping is
        // displayed.
        skipTipStep = initialStep != RatingsState.TIP
        currentState = initialStep

        super.onCreate(savedInstanceState)

        setContentView(R.layout.ic__rate_activity)

        ICAppStyleExtensions.setLightNavigationBarEnabled(this, ICContexts.isAppInLightMode(this))

        // The loading/error screen is drawn into lceContainer, the callback hides that container
        // when it receives true and shows it otherwise, and content goes to
        // ICRateDataFetchedHandler.
        renderer = ICLceRenderer.Builder(
            ICLoadingErrorScreen(lceContainer.toViewParent()),
            {
                lceContainer.visibility = if (it) View.GONE else View.VISIBLE
            }).build(ICRateDataFetchedHandler(this))

        // The factory needs the order id and listener before selfServiceView.init receives it.
        selfServiceListFactory.orderId = orderId
        selfServiceListFactory.selfServiceListener = this

        selfServiceView.init(selfServiceListFactory)
        selfServiceView.setListener(this)

        reportIssuesView.listener = this

        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.ic__core_slide_righttoleft)
        enterAnimation.setAnimationListener(animationListener)

        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.ic__core_slide_lefttoright)
        exitAnimation.setAnimationListener(animationListener)

        // With no saved state this is a blank ICIssueFeedback rather than null, and a saved value
        // of another type throws ClassCastException.
        selectedIssueFeedback = (savedInstanceState?.getSerializable(SELECTED_ISSUE)
            ?: ICIssueFeedback()) as ICIssueFeedback

        @Suppress("UNCHECKED_CAST")
        feedback = (savedInstanceState?.getSerializable(ALL_ISSUES)
            ?: arrayListOf<ICIssueFeedback>()) as ArrayList<ICIssueFeedback>

        // The saved integer codes match those written in onSaveInstanceState (0 and 3 to 7); any
        // other value, including the default 2, maps to NEW_FLOW and logs an error. The restored
        // state replaces the value derived from initialStep.
        details = ICRatingDetails()
        if (savedInstanceState != null) {
            currentState = when (savedInstanceState.getInt(STATE, 2)) {
                0 -> RatingsState.TIP
                3 -> RatingsState.SELF_SERVICE
                4 -> RatingsState.REPORT_ISSUES
                5 -> RatingsState.NEW_FLOW
                6 -> RatingsState.REPORT_ISSUES_CONFIRMATION
                7 -> RatingsState.NEW_REPORT_ISSUES
                else -> RatingsState.NEW_FLOW.also { ICLog.e("Incorrect State") }
            }
            initialTip = savedInstanceState.getSerializable(INITIAL_TIP) as BigDecimal?
            details = savedInstanceState.getSerializable(RATING_DETAILS) as? ICRatingDetails
                ?: details
        }

        rateAnalyticsService.analytics.track(
            "ratings.view_order_totals",
            mapOf("source_type" to sourceType, "source_value" to orderId)
        )

        // The fetch runs on every creation, including after a restore, so restored details are
        // replaced once fresh ones arrive.
        fetchRatingDetails()
        // Comment dialog results are written into the selected issue by the event consumer.
        val dialogResultConsumer = ICRateActivityEventConsumer(this)
        // Null results are dropped; every other result goes to the event consumer.
        disposables += editTextEventBus.relay
            .subscribe { result ->
                result?.let { dialogResultConsumer.accept(it) }
            }

        if (initialized) {
            disposables += accessibilityController.handle(ICActivities.getView(this))
        }

        // Each render model class is mapped to the contract that shows it;
        // showSimpleEditTextDialog depends on ICSimpleDialogRenderModel being registered here.
        dialogRenderView = ICDialogRenderView.Builder(this).apply {
            register(ICSimpleDialogRenderModel::class, ICSimpleDialogContract(tag = "comment issue"))
            register(Alert::class, ICAlertDialogContract())
            register(ICConfirmDialogRenderModel::class, ICConfirmDialogContract())
        }.build()

        // After a recreation the fragment manager has already restored the fragment, so a new one
        // is added only when the container is empty.
        if (initialStep == RatingsState.NEW_REPORT_ISSUES && supportFragmentManager.findFragmentById(R.id.ic__new_order_issues) == null) {
            addNewOrderIssuesFragment()
        }
    }

    /**
     * The isInitialized check covers the early-finish path in onCreate, which returns before
     * dialogRenderView is built.
     */
    override fun onDestroy() {
        disposables.clear()

        rateTipComponent?.detach()

        if (::dialogRenderView.isInitialized) {
            dialogRenderView.dispose()
        }
        super.onDestroy()
    }

    /**
     * For the custom tip code, an OK result with data requires rateTipComponent and both extras to
     * be present, because the !! operators throw otherwise; any other outcome is tracked as a
     * cancelled popup.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when(requestCode) {
            CUSTOM_TIP_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    rateTipComponent!!.onCustomAmountSelected(
                        data.getParcelable<ICTipStep>(SELECTED_TIP_STEP)!!,
                        data.getSerializable(TIP_VALUE) as BigDecimal)
                } else {
                    rateAnalyticsService.analytics.track("ratings.cancel_popup", mapOf("source_value" to orderId))
                }
            }
        }
    }

    /**
     * Returns early if the activity is already destroyed. The details are marked as an in-memory
     * copy with the current time, which lets onSaveInstanceState tell them apart from an empty
     * default.
     */
    fun onFetchRatingDetails(
        details: ICRatingDetails,
    ) {
        if (isDestroyed) return

        details.cacheSource = ICCacheSource.MEMORY
        details.cacheUpdatedAt = System.currentTimeMillis()

        val order = details.order
        val orderIssueOptions = details.orderIssueOptions ?: emptyList()
        val resolutionOptions = details.resolutionOptions ?: emptyList()
        val orderDeliveries = order.orderDeliveries ?: emptyList()
        val noProblemOption = details.noProblemOption

        var allIssues = ArrayList<ICIssueFeedback>()
        // The no-problem option is appended last, so the list always ends with one disabled entry.
        val issueOptions = (orderIssueOptions.toMutableList() + noProblemOption)
        for (option in issueOptions) {
            // Keeps only the resolution options named by this option; for example ids [1, 3]
            // against options with ids 1, 2 and 3 keep 1 and 3.
            val resolutionForOption = option.resolutionOptionIds.let { resolutionOptionIds ->
                resolutionOptions.filter { resolutionOptionIds.contains(it.resolutionId) }
            }
            val orderFeedback = ICIssueFeedback().also {
                it.isEnabled = !option.isNoProblemIssueOption()
                it.setOrderDeliveries(orderDeliveries)
                it.orderIssueOption = option
                it.resolutionOptions = resolutionForOption
                it.selectedResolutionId = option.defaultResolutionId
                it.isShowOtherIssues = "uncategorized" == option.type
            }
            allIssues.add(orderFeedback)
        }

        feedback = allIssues

        // The tip step is skipped only when the details do not display tipping and the activity
        // did not open on TIP. When it is skipped, nextStep keeps currentState, which may be a
        // restored step; otherwise the tip view is shown first.
        initialTip = order.tipAttributes.amount
        skipTipStep = details.displayTipping().not() && initialStep != RatingsState.TIP
        val nextStep = if (skipTipStep) currentState else RatingsState.TIP

        val capturedDetails = details
        val capturedAllIssues = allIssues
        val capturedInitialTip = initialTip
        this.details = capturedDetails
        this.feedback = capturedAllIssues
        this.initialTip = capturedInitialTip

        ratingDetailsController = ICRatingDetailsController(
            capturedDetails,
            receiptLinkUseCase,
            orderRepo,
            rateAnalyticsService,
            tipReasonFormula,
            capturedInitialTip
        )

        val capturedOrder = details.order
        val capturedController = ratingDetailsController
        // When no tip component is set, the controller is built but not passed on.
        rateTipComponent?.setRatingDetailsController(capturedController!!)

        // Options that lead straight to confirmation are dropped from the self-service list but
        // stay in feedback and in the report-issues list.
        val displayableIssues = ArrayList<ICIssueFeedback>()
        for (allIssue in capturedAllIssues) {
            val issueOption = allIssue.orderIssueOption
            if (!navigateDirectlyToConfirmationPage(issueOption)) {
                displayableIssues.add(allIssue)
            }
        }
        selfServiceView.setOrderIssueOptions(displayableIssues)

        var newFlowModel: ICPrimaryIssueView.RenderModel? = null

        // new order issues
        val flowSections = details.orderIssuesSections
        // A primary-section model is built only when a PRIMARY section exists and has an action;
        // the ORDER_ISSUES section just supplies the secondary title, and the model stays null
        // otherwise.
        if (flowSections.isNotEmpty()) {
            val primarySection = flowSections.firstOrNull { it.type == ICOrderIssuesSection.SectionType.PRIMARY }
            val flowSection = flowSections.firstOrNull { it.type == ICOrderIssuesSection.SectionType.ORDER_ISSUES }

            if (primarySection != null) {
                val primaryAction = primarySection.action
                if (primaryAction == null) {
                    ICLog.e("No action for order issues primary section $primarySection.")
                } else {
                    newFlowModel = ICPrimaryIssueView.RenderModel(
                        primarySectionTitle = primarySection.title,
                        description = primarySection.description,
                        buttonText = primarySection.action?.label,
                        onClick = into(primaryAction, ::navigateToPrimarySection),
                        secondaryTitle = flowSection?.title
                    )
                }
            }
        }
        val model = newFlowModel

        reportIssuesView.setIssueSections(model)
        reportIssuesView.setIssueFeedbacks(capturedAllIssues)
        // Pushes the restored or previously selected issue into the self-service view so that it
        // matches the new details.
        selfServiceView.setSelectedOrderIssue(
            selectedIssueFeedback,
            capturedOrder.orderItems,
            capturedOrder.orderDeliveries
        )
        // noOpAnimation shows the first step without a slide and still triggers the listener that
        // hides the other containers.
        displayView(nextStep, noOpAnimation)
    }

    /**
     * A matching primary section takes precedence; otherwise the feedback entry with that type id
     * is selected, and an unknown id does nothing.
     */
    override fun onIssueFeedbackIdSelected(orderIssueTypeId: Long) {
        val serializableAction = primaryActionForType(orderIssueTypeId)
        if (serializableAction == null) {
            var newSelectedFeedback = feedback.firstOrNull { it.orderIssueOption.orderIssueTypeId == orderIssueTypeId }
            onIssueFeedbackSelected(newSelectedFeedback ?: return)
        } else {
            navigateToPrimarySection(serializableAction)
        }
    }

    /**
     * The self-service view always receives the new issue, but the enter animation runs only when
     * the view is not already showing.
     */
    override fun onIssueFeedbackSelected(selectedIssueFeedback: ICIssueFeedback) {
        this.selectedIssueFeedback = selectedIssueFeedback
        val order = details.order
        selfServiceView.setSelectedOrderIssue(selectedIssueFeedback, order.orderItems, order.orderDeliveries)
        if (currentState == RatingsState.SELF_SERVICE) {
            return
        }
        displayView(RatingsState.SELF_SERVICE, enterAnimation)
    }

    /**
     * There are three outcomes: types 108 and 110 open the confirmation screen, a type with a
     * primary section opens that section, and any other type opens self-service for the selected
     * issue.
     */
    override fun onReportIssueSelected(selectedIssueFeedback: ICIssueFeedback) {
        val option = selectedIssueFeedback.orderIssueOption
        if (navigateDirectlyToConfirmationPage(option)) {
            val orderUuid = details.order.uuid
            val sourceType = sourceType
            val builder = ICQueryParamsBuilder()
            // The issue type is passed to the confirmation screen as the order_issue query
            // parameter.
            builder.add("order_issue", option.type)
            val params = builder.build()

            navigateToOrderIssuesConfirmationScreen(
                ICOrderRatingConfirmationContract(
                    containerPath = "next_gen/order_rating_issues_confirmation/${orderUuid}",
                    uuid = orderUuid,
                    sourceType = sourceType,
                    baseQueryParams = params
                )
            )
        } else {
            val orderIssueId = selectedIssueFeedback.orderIssueOption.orderIssueTypeId
            val primaryAction = primaryActionForType(orderIssueId)

            if (primaryAction != null) {
                navigateToPrimarySection(primaryAction)
            } else {
                this.selectedIssueFeedback = selectedIssueFeedback
                selfServiceView.setSelectedOrderIssue(selectedIssueFeedback, details.order.orderItems, details.order.orderDeliveries)
                displayView(RatingsState.SELF_SERVICE, enterAnimation)
            }
        }
    }

    /**
     * Details are saved only when their cache source is not EMPTY, and they are stamped as coming
     * from saved state; the state codes written here are the ones onCreate maps back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (ICCacheSource.EMPTY != details.cacheSource) {
            details.cacheUpdatedAt = System.currentTimeMillis()
            details.cacheSource = ICCacheSource.SAVED_INSTANCE_STATE
            outState.putSerializable(RATING_DETAILS, details)
        }
        outState.putSerializable(SELECTED_ISSUE, selectedIssueFeedback)
        outState.putSerializable(ALL_ISSUES, feedback)
        outState.putInt(
            STATE, when (currentState) {
                RatingsState.TIP -> 0
                RatingsState.SELF_SERVICE -> 3
                RatingsState.REPORT_ISSUES -> 4
                RatingsState.NEW_REPORT_ISSUES -> 7
                RatingsState.NEW_FLOW -> 5
                RatingsState.REPORT_ISSUES_CONFIRMATION -> 6
            }
        )

        outState.putSerializable(INITIAL_TIP, initialTip)
    }

    /**
     * The full feedback list for every option is saved, and then the confirmation screen opens
     * without the order_issue parameter that onReportIssueSelected adds.
     */
    override fun onSelfServiceFeedbackDone() {
        val deliveries: List<ICOrderDelivery> = details.order.orderDeliveries
        orderRepo.sendSaveFeedbackRequest(orderId, feedback, deliveries)

        val orderUuid = details.order.uuid
        val sourceType = sourceType

        navigateToOrderIssuesConfirmationScreen(
            ICOrderRatingConfirmationContract(
                containerPath = "next_gen/order_rating_issues_confirmation/${orderUuid}",
                uuid = orderUuid,
                sourceType = sourceType
            )
        )
    }

    override fun onUpPressed() {
        onBackAction()
    }

    /**
     * Returns the action of the first section whose type id matches, or null when no section
     * matches or that section has no action.
     */
    fun primaryActionForType(orderIssueTypeId: Long): ICSerializableLabelledContainerAction? {
        return details.orderIssuesSections
            .firstOrNull { it.orderIssueTypeId == orderIssueTypeId }
            ?.action
    }

    /**
     * Any dialog already shown under the same tag is removed, and executePendingTransactions
     * completes that removal before show, so only one tip dialog is on screen; the request code
     * stored in the arguments is the one onDialogResult matches.
     */
    override fun showCustomTipSelection(configuration: ICCustomTipDialogConfiguration) {
        val fragment = ICCustomTipDialogFragment()
        fragment.setArgument(DIALOG_CONFIGURATION, configuration)

        val requestCode: Int = CUSTOM_TIP_REQUEST_CODE
        val args = fragment.arguments ?: Bundle()

        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(CUSTOM_TIP_DIALOG_TAG)?.let {
            transaction.remove(it)
        }

        args.putInt(REQUEST_CODE_KEY, requestCode)
        fragment.arguments = args
        transaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
        fragment.show(supportFragmentManager, CUSTOM_TIP_DIALOG_TAG)
    }

    /**
     * Editable details move on to the rating screen unless only the tip was requested; in every
     * other case the activity finishes.
     */
    override fun showRatingOrFinish() {
        if (details.isEditable && !onlyTip) {
            displayView(RatingsState.NEW_FLOW, enterAnimation)
        } else {
            finish()
        }
    }

    /**
     * The title argument becomes the dialog message, the dialog title is a fixed string, and
     * description prefills the input; both callbacks are no-ops.
     */
    override fun showSimpleEditTextDialog(title: String, description: String, requestCode: Int) {
        val contract = ICSimpleDialogRenderModel(
            requestCode = requestCode,
            title = getString(R.string.ic__rate_text_tellaboutexperience),
            message = title,
            hint = getString(R.string.ic__core_text_dialoghint),
            inputValidation = false,
            defaultValue = description)

        dialogRenderView.render(ICDialogRenderModel.Shown(contract, noOp(), noOp()))
    }

    companion object {
        /**
         * ORDER_ID and SOURCE_TYPE hold the same strings that onCreate reads as literals, so the
         * extras written by createIntent are the ones read back.
         */
        private const val RATING_DETAILS = "rating_details"
        private const val STATE = "state"
        private const val INITIAL_TIP = "initial tip"
        private const val SELECTED_ISSUE = "issue feedback"
        private const val ALL_ISSUES = "self service feedback"
        private const val APP_STYLES = "app styles"
        private const val ORDER_ID = "order id"
        private const val DELIVERY_ID = "delivery id"
        private const val SOURCE_TYPE = "source type"
        private const val INITIAL_STEP = "initial step"
        private const val ONLY_TIP = "only tip"
        private const val SHOW_SKIP = "show skip"
        private const val ORDER_SATISFACTION_FLOW_PAYLOAD = "order satisfaction flow payload"

        private const val CUSTOM_TIP_DIALOG_TAG = "tips dialog"
        private const val CUSTOM_TIP_REQUEST_CODE = 121
        private const val REQUEST_CODE_KEY = "request code"
        private const val DIALOG_CONFIGURATION = "dialog configuration"
        private const val SELECTED_TIP_STEP = "selected tip step"
        private const val TIP_VALUE = "tip value"

        /**
         * initialStep is stored as its ordinal and mapped back in onCreate with a bounds check;
         * the app styling config is looked up through ICAndroidDi and added to the intent.
         */
        fun createIntent(
            context: Context,
            orderId: String,
            deliveryId: String = "",
            sourceType: String,
            showSkip: Boolean = false,
            orderSatisfactionFlowPayload: ICOrderSatisfactionFlowPayload? = null,
            initialStep: RatingsState = RatingsState.NEW_FLOW,
            onlyTip: Boolean = false,
        ): Intent {
            val styles = ICAndroidDi.getDependency<ICAppStylingConfig>(context)

            return Intent(context, ICRateActivity::class.java).apply {
                putExtra(APP_STYLES, styles)
                putExtra(ORDER_ID, orderId)
                putExtra(DELIVERY_ID, deliveryId)
                putExtra(SOURCE_TYPE, sourceType)
                putExtra(INITIAL_STEP, initialStep.ordinal)
                putExtra(ONLY_TIP, onlyTip)
                putExtra(SHOW_SKIP, showSkip)
                putExtra(ORDER_SATISFACTION_FLOW_PAYLOAD, orderSatisfactionFlowPayload)
            }
        }
    }
}
