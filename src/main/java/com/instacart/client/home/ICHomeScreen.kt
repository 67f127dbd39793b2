/*
 * Builds and drives the home screen's list: a delegating RecyclerView adapter gets one delegate
 * per row kind, and each render diffs the model's content into it between two fixed spacers. The
 * render model flows through render, which fires the appear event, draws the header, scrolls to
 * the top for a scroll cache key, renders loading/error/content and may show a toast. The last
 * model is kept in renderModel, so onStart and onStop forward lifecycle events only after a first
 * render. A polling loop and an accessibility delegate set up in init handle list layout and
 * scroll-forward behaviour.
 */
package com.instacart.client.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.hasAccessibilityFocus
import com.instacart.client.home.categories.ICHomeCategoriesRowDelegateFactoryImpl
import com.instacart.client.home.databinding.IcHomeScreenBinding
import com.instacart.client.homemodules.ICHomeModulesAdapterDelegateFactoryImpl
import com.instacart.client.homemodules.ICHomeModulesLoadingAdapterDelegateFactoryImpl
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.storecard.ICStoreCardAdapterDelegate
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.organisms.ICStoreRowAdapterDelegate
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class ICHomeScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink,
    factory: ICHomeAdapterFactory
) : ICViewProvider, RenderView<ICHomeRenderModel>, FragmentLifecycleCallback {
    private val binding: IcHomeScreenBinding = IcHomeScreenBinding.bind(rootView)
    private val contentLayout = binding.topNavigationRoot
    private val headerRenderView = ICHeaderRenderView(contentLayout)
    /**
     * The cast requires the binding's listView to be a RecyclerView; any other view type throws at
     * construction.
     */
    private val recyclerView = binding.listView as RecyclerView
    /**
     * Several delegates are registered both plain and wrapped by
     * trackableDelegateFactory.decorate, so both variants are available to the adapter for their
     * row models.
     */
    private val adapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(ICSpaceAdapterDelegate())
        registerDelegate(factory.coreDelegateFactory.dividerDelegate())
        // Casting to the Impl class is a precondition: an injected factory of another
        // implementation throws ClassCastException while the screen is built.
        val homeModulesDelegateFactory = factory.homeModulesAdapterDelegateFactory as ICHomeModulesAdapterDelegateFactoryImpl
        registerDelegate(homeModulesDelegateFactory.createDelegate())
        registerDelegate(factory.trackableDelegateFactory.decorate(homeModulesDelegateFactory.createDelegate()))
        registerDelegate((factory.homeModulesLoadingAdapterDelegateFactory as ICHomeModulesLoadingAdapterDelegateFactoryImpl).createDelegate())
        registerDelegate(factory.orderNotificationCarouselDelegateFactory.createDelegate())
        registerDelegate(factory.retailerCollectionCarouselDelegateFactory.createDelegate())
        registerDelegate(ICRowAdapterDelegate())
        val storeRowDelegate = ICStoreRowAdapterDelegate()
        registerDelegate(storeRowDelegate)
        registerDelegate(factory.trackableDelegateFactory.decorate(storeRowDelegate))
        registerDelegate(factory.trackableDelegateFactory.decorate(ICStoreCardAdapterDelegate()))
        registerDelegate(ICSectionAdapterDelegate())
        registerDelegate(ICDividerRenderModel.delegate())
        registerDelegate(
            factory.trackableDelegateFactory.decorate(
                ICRowAdapterDelegate()
            )
        )
        with(factory.homeBannerCarouselDelegateFactory) {
            registerDelegate(createAnnouncementBannerDelegate())
            registerDelegate(createSecondaryBannerDelegate(false))
        }
        registerDelegate(factory.loadingRetailerRowDelegateFactory.createDelegate())
        registerDelegate(factory.loadingCardCarouselRowDelegateFactory.createDelegate())
        registerDelegate((factory.homeCategoriesRowDelegateFactory as ICHomeCategoriesRowDelegateFactoryImpl).createDelegate())
        registerDelegate(factory.trackableDelegateFactory.decorate(factory.tileColumnDelegateFactory.createDelegate()))
        // Item card carousels on this screen are always built with the SMALL card variant.
        registerDelegate(factory.itemCardCarouselDelegateFactory.createDelegate(ICItemCardConfig(ItemCardVariant.SMALL)))
        registerDelegate(ICDividerRenderModel.delegate())
    }
    /**
     * The only diff registration is keyed on ICIdentifiable, and every applyChanges call in
     * renderLce goes through it.
     */
    private val differ: ICTypedDiffManager = ICTypedDiffManager.build {
        register(ICIdentifiable::class.java, ICIdentifiableDiffer)
    }
    /**
     * Cleared after the first content render, so accessibility focus is moved at most once per
     * screen instance.
     */
    private var firstDataLoad = true
    /**
     * Wraps the content list in two spacer rows: three items become five, an 8-high "top-offset",
     * the three items, then a 32-high "bottom-offset". The ids are constant, so the spacers stay
     * put across renders.
     */
    private val renderLce = contentLayout.createLceRenderer(recyclerView).build { content: List<Any> ->
        differ.applyChanges(
            adapter = adapter,
            newItems = listOf(ICSpaceAdapterDelegate.RenderModel(id = "top-offset", height = 8)) +
                    content +
                    listOf(ICSpaceAdapterDelegate.RenderModel(id = "bottom-offset", height = 32)),
        )
        if (firstDataLoad) {
            accessibilitySink.focus(contentLayout.focusView())
            firstDataLoad = false
        }
    }

    /**
     * Null until the first render; onStart, onStop and the toast read it and do nothing while it
     * is null.
     */
    private var renderModel: ICHomeRenderModel? = null

    /**
     * Fed the scroll cache key on each render that has one; the key's value is ignored and the
     * list jumps to position 0.
     */
    private val scrollCacheRenderer = Renderer<Any>({
        recyclerView.scrollToPosition(0)
    })

    /**
     * The model is stored before showExpressCharityToast runs because that method reads the field,
     * not the argument.
     */
    override val render = Renderer<ICHomeRenderModel> {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $it")
        }
        viewEventOnAppear(it.onViewAppeared)
        renderModel = it
        it.header.contentOrNull()
            ?.let { headerRenderView.render(it) }
        // A null key skips scrolling, leaving the list's position unchanged.
        it.scrollCacheKey
            ?.let { scrollCacheRenderer(it) }
        renderLce(it.content)
        // Runs on every render, so any render whose model still has expressCharityToast shows it
        // again and calls onDisplayed again.
        showExpressCharityToast()
    }

    private fun showExpressCharityToast() {
        val renderModel = renderModel ?: return
        val toastModel = renderModel.expressCharityToast ?: return
        toastModel.onDisplayed()
        Toast(
            text = toastModel.text,
            toastDurationSeconds = 7,
            action = Toast.Action(
                text = toastModel.ctaText,
                onSelected = { toastModel.onClick() },
            ),
        ).show(contentLayout)
    }

    init {
        contentLayout.setDelegateNestedScrollingToParent(true)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(rootView.context)
            this.adapter = this@ICHomeScreen.adapter
            // Replaces the default RecyclerView accessibility delegate so scroll actions can be
            // vetoed per focus position.
            this.setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(this) {
                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    // Don't scroll the list forward while focus is inside the categories row.
                    return if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                        // Searches the list's bound child views, so the result is null when the
                        // categories row is not attached.
                        val categoriesList = findViewById<View>(R.id.ic__home_categories_list)
                        if (categoriesList != null && categoriesList.hasAccessibilityFocus()) {
                            // Returning false reports the scroll action as not handled, so the
                            // list does not move.
                            return false
                        }
                        super.performAccessibilityAction(host, action, args)
                    } else {
                        super.performAccessibilityAction(host, action, args)
                    }
                }
            })
        }

        // Keep requesting layout while the list is visible until it has been measured.
        rootView.bindToLifecycle {
            // Polls every 25 ms on the main thread. takeUntil also passes the tick where the list
            // is visible with non-zero width, so one last requestLayout runs before the stream
            // completes.
            val disposables = CompositeDisposable()
            disposables += Observable.interval(25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil { recyclerView.isVisible && recyclerView.width != 0 }
                .filter { recyclerView.isVisible }
                .subscribe { recyclerView.requestLayout() }
            // The disposable is handed back to bindToLifecycle so the polling can be stopped with
            // the view's lifecycle.
            disposables
        }
    }

    /**
     * The view event fires once per appearance; the tag on rootView keeps a re-render from firing
     * it again.
     */
    private fun viewEventOnAppear(onViewAppeared: () -> Unit) {
        // The tag is set before the callback runs, so a render triggered from inside
        // onViewAppeared does not fire it a second time.
        if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
            rootView.setTag(R.id.ic__analytics_view_event_fired, true)
            onViewAppeared()
        }
    }

    override fun onStart() {
        // Before the first render the model is null and the Start event is dropped, not queued.
        renderModel?.onLifecycleEvent?.invoke(ICHomeFormula.LifecycleEvent.Start)
    }

    override fun onStop() {
        // Stop is forwarded only when a model with an onLifecycleEvent callback has already been
        // rendered.
        renderModel?.onLifecycleEvent?.invoke(ICHomeFormula.LifecycleEvent.Stop)
    }
}
