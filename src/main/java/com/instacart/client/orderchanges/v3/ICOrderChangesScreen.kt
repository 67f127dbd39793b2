/*
 * Drives the order changes screen from render models. The init block builds two renderers over one
 * RecyclerView: a loading/error renderer that shows or hides the list and speaks accessibility
 * messages, and a container grid list renderer built from the row adapter delegates and a diff
 * manager. Each render stores the model, feeds its container content to both renderers, and starts
 * a ten-second timer that logs an error if loading lasts that long. The fragment start and stop
 * callbacks pass true or false to the latest stored model's onStart callback. All subscriptions
 * share one CompositeDisposable that is bound to the root view.
 */
package com.instacart.client.orderchanges.v3

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.orderchanges.chatprompt.ICChatPromptAdapterDelegate
import com.instacart.client.orderchanges.header.ICHeaderAdapterDelegate
import com.instacart.client.orderchanges.legacy.changes.ICItemChangeLegacyAdapterDelegate
import com.instacart.client.orderchanges.legacy.itemlist.ICShoppedItemHeaderLegacyAdapterDelegate
import com.instacart.client.orderchanges.legacy.itemlist.ICShoppedItemLegacyAdapterDelegate
import com.instacart.client.orderchanges.legacy.statusbanner.ICStatusBannerLegacyAdapterDelegate
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class ICOrderChangesScreen(
    override val rootView: ViewGroup,
    val accessibilitySink: ICAccessibilitySink,
) : ICViewProvider, RenderView<ICOrderChangesRenderModel>, FragmentLifecycleCallback {
    private val toolbar: Toolbar = rootView.findViewById(R.id.ic_order_changes_toolbar)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__order_changes_list)
    /**
     * Latest render model; it stays null until the first render, so onStart and onStop do nothing
     * before then.
     */
    private var state : ICOrderChangesRenderModel? = null

    /**
     * Holds the list renderer subscription and any pending delayed loading log, so disposing it
     * stops both.
     */
    private val disposables = CompositeDisposable()
    private val listRenderer : ICContainerGridViewComponent
    private val renderLce: Renderer<UCT<ICContainerGridContent>>

    init {
        // Handed to the loading/error renderer, which uses it to show or hide the list (GONE, not
        // INVISIBLE, so the list takes no space).
        val recyclerVisibility = { on: Boolean ->
            recyclerView.visibility = if (on) View.VISIBLE else View.GONE
        }
        val messenger = ICLoadingAccessibilityMessenger(
            axSink = accessibilitySink,
            messages = ICLceAccessibilityMessages.create(rootView.context)
        )
        renderLce = ICLceRenderer.Builder(
            ICLoadingErrorScreen(rootView.toViewParent()),
            recyclerVisibility
        )
            .apply { axMessenger = messenger }
            .build {
                // The block given to build moves accessibility focus to the toolbar.
                accessibilitySink.focus(toolbar)
            }
        val adapterDelegates = listOf(
            ICHeaderAdapterDelegate(),
            ICChatPromptAdapterDelegate(),
            ICStatusBannerLegacyAdapterDelegate(),
            ICShoppedItemLegacyAdapterDelegate(),
            ICSpaceAdapterDelegate(),
            ICShoppedItemHeaderLegacyAdapterDelegate(),
            ICItemChangeLegacyAdapterDelegate(),
        )
        // Registers ICIdentifiableDiffer for ICIdentifiable items; the map is passed to the typed
        // diff manager as a list of class–differ pairs, with null as its second argument.
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
        // The factory is looked up by class name and cast, so the cast throws if the registered
        // dependency is another type.
        listRenderer = (ICAndroidDi.getDependency(rootView.context, ICContainerGridViewFactory::class.java.name) as ICContainerGridViewFactory)
            .create(
                recyclerView = recyclerView,
                delegates = adapterDelegates,
                diffManager = ICTypedDiffManager(differs.toList(), null)
            )
        toolbar.title = rootView.context.getString(R.string.ic__order_changes_title)

        // The Disposable returned by start is kept so the list renderer is stopped together with
        // the other subscriptions.
        disposables.add(listRenderer.start())
        rootView.bindToLifecycle { disposables }
    }

    private var logLoadingDisposable: Disposable? = null
    override val render = Renderer<ICOrderChangesRenderModel> {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering state : $it")
        }

        // Stored before rendering so the lifecycle callbacks always use the newest model's
        // onStart.
        state = it

        try {
            // Logs an error when the container is still loading after a delay.
            if (it.containerRenderModel.content.isLoading()) {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("Container is in loading state")
                }
                // At most one timer runs at a time, and repeated loading renders don't restart it.
                // For example, loading renders at 0 s and 4 s still log at 10 s.
                if (logLoadingDisposable == null) {
                    if (ICLog.isDebugLoggingEnabled) {
                        ICLog.d("Starting new delayed loading log")
                    }
                    val disposable =
                        Observable.just(Unit).delay(10, TimeUnit.SECONDS).subscribe({
                            ICLog.e(OrderChangesLoadingException(), "Order changes loading taking too long")
                        })
                    logLoadingDisposable = disposable
                    disposables.add(disposable)
                }
            } else if (logLoadingDisposable != null) {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("Clearing delayed loading log")
                }
                // CompositeDisposable.remove also disposes the timer, so a log that has not fired
                // yet is cancelled. A new loading state after this starts a fresh ten-second
                // timer.
                disposables.remove(logLoadingDisposable!!)
                logLoadingDisposable = null
            }
        } catch (e: Exception) {
            // Any failure in the timer logic is logged and swallowed, so the two render calls
            // below still run.
            ICLog.e(e, "Swallowed crash when trying to log loading taking time")
        }

        // The loading/error state is applied first, then the list gets the full container model.
        renderLce.invoke(it.containerRenderModel.content)
        listRenderer.render(it.containerRenderModel)
    }

    override fun onStart() {
        state?.onStart?.invoke(true)
    }

    override fun onStop() {
        state?.onStart?.invoke(false)
    }

    /**
     * Gives the slow-loading error log its own exception type.
     */
    class OrderChangesLoadingException : RuntimeException()
}
