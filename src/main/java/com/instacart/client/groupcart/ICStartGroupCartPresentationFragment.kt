/*
 * Shows a group cart introduction screen and lets the user start a group cart from it. The screen
 * content comes from the "cart_info" container state: a hero image, title, call-to-action text and
 * a list of icon rows. Tapping the call to action starts a cart through the V3 use case, closes
 * this screen and opens the invite flow. Both streams are subscribed in onViewCreated into one
 * CompositeDisposable, which is cleared in onDestroyView. The fireCloseAnalytics flag links the
 * result handlers to onBackPressed, so the exit event is tracked only when the user closes the
 * screen.
 */
package com.instacart.client.groupcart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.instacart.client.images.load
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.groupcart.ICStartGroupCartPresentationModule
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.instacart.client.groupcart.network.ICStartGroupCartV3UseCase
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.pelvora.lce.Type
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ICStartGroupCartPresentationFragment : ICBaseFragment(), ICOnBackPressedListener {
    /**
     * Injected in onCreate through Injector, so these fields must not be read before then.
     */
    @Inject lateinit var startGroupCartUseCase: ICStartGroupCartUseCase
    @Inject lateinit var startGroupCartV3UseCase: ICStartGroupCartV3UseCase
    @Inject lateinit var router: ICStartGroupCartRouter
    @Inject lateinit var analyticsService: ICAnalyticsInterface

    private val disposables = CompositeDisposable()
    /**
     * Set to false before each programmatic back press so that onBackPressed skips the exit event.
     */
    private var fireCloseAnalytics: Boolean = true
    /**
     * Guards the view analytics event so it fires once per fragment instance, including across
     * state restoration.
     */
    private var isPresentationSeen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh creation yields false. A restore yields the saved value, or true when the key is
        // absent.
        isPresentationSeen = savedInstanceState?.getBoolean(ARG_FIRST_CREATE, true) ?: false
        ICAndroidDi.getDependency(this, Injector::class).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ic__start_group_cart_presentation_fragment, container, false /* attachToRoot */)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Persisting the flag stops a configuration change from firing the view event again.
        outState.putBoolean(ARG_FIRST_CREATE, isPresentationSeen)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vc = ICStartGroupCartPresentationViewController(view as ViewGroup)

        // The toolbar navigation icon delegates to the activity's back handling, just as the
        // system back button does.
        disposables += vc.toolbar.navigationClicks().subscribe({ activity?.onBackPressed() }, Functions.ON_ERROR_MISSING)

        // The tap is tracked before the request starts. switchMap drops an in-flight request when
        // the button is tapped again.
        disposables += vc.cta.clicks().doOnNext {
            analyticsService.track("shared_cart.select_create_new_group_cart")
        }.switchMap {
            // The handler below touches views, so results are moved to the main thread.
            startGroupCartV3UseCase.changeCartStream(getString(R.string.ic__group_cart_default_name)).observeOn(AndroidSchedulers.mainThread())
        }.subscribe({ uct ->
            when (val type = uct.asLceType()) {
                is Type.Loading.UnitType -> {
                    vc.showLoading(true)
                }
                is Type.Content<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val groupCartInviteModel = (type.value as ICGroupCartInviteModel)
                    vc.showLoading(false)
                    // A successful creation is not an exit, so the close event is suppressed
                    // before the screen is popped.
                    fireCloseAnalytics = false
                    // The screen is popped first and the router then navigates to the invite flow
                    // with the created model.
                    activity?.onBackPressed()
                    router.navigateToInviteFriends(groupCartInviteModel)
                }
                is Type.Error.ThrowableType -> {
                    ICLog.e(type.value)
                    vc.showLoading(false)
                    // On failure the screen stays open and only a toast is shown, so the user can
                    // tap again.
                    Toast.makeText(requireContext(), R.string.ic__core_text_default_error, Toast.LENGTH_SHORT).show()
                }
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }, Functions.ON_ERROR_MISSING)

        disposables += startGroupCartUseCase.loggedInContainerUseCase
            .state("cart_info")
            .subscribe({ uct ->
                when (val type = uct.asLceType()) {
                    is Type.Content -> {
                        // If the first module's data is not a presentation module, the handler
                        // returns with loading hidden and nothing rendered.
                        vc.showLoading(false)
                        // The presentation content is carried by the first module of the container
                        val data = type.value.currentModules[0].data as? ICStartGroupCartPresentationModule ?: return@subscribe

                        val headerImageModel = data.headerImage?.imageModel
                        vc.heroImage.contentDescription = headerImageModel?.alt
                        vc.heroImage.load(headerImageModel)
                        vc.heroTitle.text = data.title
                        vc.cta.text = data.cta
                        vc.ctaFrame.isVisible = true

                        // Clearing first keeps rows from piling up on re-emission. It also keeps
                        // each row's child index equal to its item index.
                        vc.itemContainer.removeAllViews()
                        data.contentItems?.forEachIndexed { index, item ->
                            ICViewGroups.inflate<View>(vc.itemContainer, R.layout.ic__start_group_cart_presentation_item, true)
                            // The inflate call attaches the row to the container, and the row is
                            // then fetched back at position index.
                            val child = vc.itemContainer.getChildAt(index)
                            val titleView = child.findViewById<TextView>(R.id.ic__start_group_cart_item_title)
                            val descriptionView = child.findViewById<TextView>(R.id.ic__start_group_cart_item_description)
                            val iconView = child.findViewById<ImageView>(R.id.ic__start_group_cart_item_icon)
                            val iconModel = item.imageContainer?.imageModel
                            iconView.contentDescription = iconModel?.alt
                            iconView.load(iconModel)
                            titleView.text = item.header
                            descriptionView.text = item.body
                        }
                    }
                    is Type.Loading.UnitType -> {
                        vc.showLoading(true)
                    }
                    is Type.Error.ThrowableType -> {
                        ICLog.e(type.value)
                        // A load failure closes the screen without recording the exit event.
                        fireCloseAnalytics = false
                        activity?.onBackPressed()
                    }
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }, Functions.ON_ERROR_MISSING)

        // On first view creation this tracks the view event. Later view recreations see true and
        // skip it.
        if (!isPresentationSeen) {
            analyticsService.track("shared_cart.view_group_cart_feature_modal")
        }
        isPresentationSeen = true
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the composite usable when onViewCreated runs again
        // for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        if (fireCloseAnalytics) {
            analyticsService.track("shared_cart.exit_group_cart_feature_modal")
        }
        // Returns false so the back press is not reported as consumed here; this method only
        // tracks the exit event.
        return false
    }

    interface Injector {
        fun inject(fragment: ICStartGroupCartPresentationFragment)
    }

    companion object {
        /**
         * Bundle key for the isPresentationSeen flag.
         */
        const val ARG_FIRST_CREATE = "first creation"
    }
}
