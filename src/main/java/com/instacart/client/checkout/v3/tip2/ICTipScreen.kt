/*
 * Binds a tip render model to the tip layout: the title goes to the top bar, list content goes
 * through a delegating adapter, the footer button is optional, and a heart animation plays at a
 * given position. The adapter and layout manager are wired once at construction. Each render call
 * then passes the content event to the renderer from createLceRenderer and replaces the footer
 * listener. It may also load, position and play the heart animation, and reports each play through
 * onAnimationPlayed.
 */
package com.instacart.client.checkout.v3.tip2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.instacart.client.checkout.databinding.IcCheckoutTipHeaderBinding
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICTipScreen(
    override val rootView: ViewGroup
) : ICViewProvider, RenderView<ICTipRenderModel> {

    private val topBar = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__tip_root)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__tip_list)
    private val animation = rootView.findViewById<LottieAnimationView>(R.id.animation)
    private val footerButton = rootView.findViewById<ICFooterButtonView>(R.id.ic__tip_footer_button)
    /**
     * Header rows are matched by the ICTipHeaderRenderModel class; differ, spanCount and
     * accessibility counting are left unset.
     */
    private val headerBuilder = ICAdapterDelegate.builder(ICTipHeaderRenderModel::class.java, null).apply {
        differ = null
        spanCount = null
        shouldCountForAccessibility = null
    }
    private val adapter = ICSimpleDelegatingAdapter.build(
        ICSectionAdapterDelegate(),
        headerBuilder.build { args ->
            val view = IcCheckoutTipHeaderBinding.inflate(args.inflater, args.parent, false)
            // Each bind loads the URL and loops the animation forever. playAnimation is posted to
            // the view's queue rather than started during binding.
            ICViewInstance(view.root, null) { data ->
                view.animationView.setAnimationFromUrl(data.animationPath)
                view.animationView.contentDescription = data.alt
                view.animationView.repeatCount = LottieDrawable.INFINITE
                view.animationView.post {
                    view.animationView.playAnimation()
                }
            }
        },
        ICTipSelectStepAdapterDelegate(),
        ICTipSelectStepCustomAdapterDelegate()
    )
    /**
     * List items reach the adapter only through this renderer, which gets the content event in
     * render.
     */
    private val renderLce = topBar.createLceRenderer(recyclerView).build<List<Any>> {
        adapter.applyChanges(it)
    }

    /**
     * Runs after the field initialisers, so the adapter already exists when it is assigned to the
     * list.
     */
    init {
        topBar.setCollapsed(true)
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter
    }

    override val render: Renderer<ICTipRenderModel> = Renderer({ data: ICTipRenderModel ->
        topBar.setTitle(data.title)
        renderLce(data.contentEvent)

        // A null label hides the footer, but the listener below is still set.
        if (data.primaryButton == null) {
            footerButton.visibility = View.GONE
        } else {
            footerButton.visibility = View.VISIBLE
            footerButton.setButtonText(data.primaryButton)
        }
        // The listener is replaced on every render, so a tap calls the latest model's onAction.
        footerButton.setListener {
            data.onAction()
        }

        // The URL is loaded only on the first render that has a path. Once the view is visible,
        // later paths are ignored, and this code never hides the view again.
        if (animation.visibility != View.VISIBLE && data.heartAnimationPath != null) {
            animation.setAnimationFromUrl(data.heartAnimationPath)
            animation.visibility = View.VISIBLE
        }

        // Plays only when a location is given and the view is visible. For example, a render that
        // first sets both the path and a location plays at once. onAnimationPlayed fires on every
        // such render, so a location kept in later models replays the animation.
        if (data.animationLocation != null && animation.visibility == View.VISIBLE) {
            animation.x = data.animationLocation.x
            animation.y = data.animationLocation.y
            animation.playAnimation()
            data.onAnimationPlayed()
        }
    }, null)
}
