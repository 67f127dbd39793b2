/*
 * Builds the referral screen's view layer. A toolbar-backed loading/content renderer diffs the
 * content rows into a delegating adapter on the recycler view. Transient notifications pass
 * through a toast manager into a tray on the root view. Each render call stores the latest model,
 * starts a delayed transition, renders the content state and forwards any notification. On resume,
 * the stored model's callback is invoked.
 */
package com.instacart.client.referral

import android.view.ViewGroup
import androidx.transition.TransitionManager
import arrow.core.toOption
import com.instacart.client.browse.notification.ICNotificationTrayViewComponent
import com.instacart.client.browse.notification.ICToastNotificationManager
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.recycler.diff.createTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.referral.delegates.ICContactDelegate
import com.instacart.client.referral.delegates.ICContactsPermissionDelegate
import com.instacart.client.referral.delegates.ICHeroHeaderDelegate
import com.instacart.client.referral.delegates.ICNoResultsDelegate
import com.instacart.client.referral.delegates.ICRecommendedContactsDelegate
import com.instacart.client.referral.delegates.ICSearchDelegate
import com.instacart.client.referral.delegates.ICSharingOptionsDelegate
import com.instacart.client.referral.impl.databinding.IcScreenReferralBinding
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICReferralScreen(
    binding: IcScreenReferralBinding
) : ICViewProvider, RenderView<ICReferralRenderModel>, FragmentLifecycleCallback {
    override val rootView: ViewGroup = binding.typedRoot
    /**
     * Wraps the recycler in the toolbar's LCE renderer; its content branch diffs the row list into
     * listAdapter.
     */
    val renderLce: Renderer<UCT<List<Any>>>
    val listAdapter: ICSimpleDelegatingAdapter
    val diffManager: ICTypedDiffManager
    val notificationManager: ICToastNotificationManager
    val notificationTray: ICNotificationTrayViewComponent

    init {
        val screenLayout = binding
        val toolbar: ICTopNavigationLayout = screenLayout.icReferralTopbar
        val recyclerView = screenLayout.icReferralList
        // The lambda reads diffManager and listAdapter only when content is rendered, which
        // happens after this init block has assigned both, so declaring it first is fine.
        renderLce = toolbar.createLceRenderer(recyclerView).build { renderModel ->
            diffManager.applyChanges(listAdapter, renderModel)
        }
        // Registers one delegate for each kind of row the referral list can contain.
        listAdapter = ICSimpleDelegatingAdapter().apply {
            registerDelegates(
                listOf(
                    ICContactsPermissionDelegate(),
                    ICContactDelegate(),
                    ICHeroHeaderDelegate(),
                    ICRecommendedContactsDelegate(),
                    ICSharingOptionsDelegate(),
                    ICSearchDelegate(),
                    ICNoResultsDelegate(),
                )
            )
        }
        // Rows implementing ICIdentifiable are compared with ICIdentifiableDiffer when list
        // changes are computed.
        diffManager = createTypedDiffManager {
            register(ICIdentifiable::class, ICIdentifiableDiffer)
        }
        notificationManager = ICToastNotificationManager()
        notificationTray = ICNotificationTrayViewComponent(rootView)

        toolbar.setTitle(com.instacart.client.starmarket.R.string.ic__referral_title)
        toolbar.setCollapsed(true)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = ICLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = listAdapter
        // Item animations are off; render instead starts a delayed transition on the root view for
        // layout changes.
        recyclerView.itemAnimator = null

        // Both subscriptions go into one CompositeDisposable returned to bindToLifecycle, so tray
        // rendering and the notification manager share one lifetime.
        rootView.bindToLifecycle {
            val disposable = CompositeDisposable()
            disposable += notificationManager.stateRelay.subscribe(notificationTray.render::invoke)
            disposable += notificationManager.start()
            disposable
        }
    }

    /**
     * Null until the first render, so onResume does nothing before then.
     */
    var renderModel: ICReferralRenderModel? = null

    override val render = Renderer<ICReferralRenderModel> {  renderModel ->
        this.renderModel = renderModel
        TransitionManager.beginDelayedTransition(rootView)
        renderLce(renderModel.content)
        // Only a non-null notification is sent, wrapped as an Option, into the manager's event
        // relay.
        renderModel.transientNotificationRenderModel?.let {
            notificationManager.eventRelay.accept(it.toOption())
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls the latest render model's optional resume callback.
        renderModel?.onResume?.invoke()
    }
}
