/*
 * Binds the cancellation survey layout and renders a model that switches between the survey list
 * and a comments editor. The init block looks up the views and builds a loading/error renderer
 * that toggles the content group. It also creates the grid list renderer with the three survey row
 * delegates, starts that renderer with the root view's lifecycle, and pads the bottom by the
 * system window inset. Each render call then decides from the model's comments field which part is
 * visible, while the footer is updated every time.
 */
package com.instacart.client.receipt.cancelation

import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.Group
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.fade
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.logging.ICLog
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.client.receipt.cancelation.rows.ICSurveyChoiceDelegate
import com.instacart.client.receipt.cancelation.rows.ICSurveyCommentDelegate
import com.instacart.client.receipt.cancelation.rows.ICSurveyTitleDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

internal class ICCancelationSurveyScreen(
    override val rootView: ViewGroup,
    private val axSink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICCancelationSurveyRenderModel> {
    private val lceViews: View
    private val list: RecyclerView
    private val comments: ICSurveyCommentsView
    private val footer: ICPickupButtonContainerView
    private val contentGroup: Group
    private val renderLce: Renderer<UCT<ICContainerGridContent>>
    private val listRenderer: ICContainerGridViewComponent

    /**
     * Visibility is driven by a single check: a non-null comments model means the comments editor
     * is showing.
     */
    override val render: Renderer<ICCancelationSurveyRenderModel> = Renderer { model ->
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering : $model")
        }
        // In comments mode the content group and loading/error views fade out, and the list is not
        // re-rendered, so it keeps the rows it last showed.
        val isCommentsView = model.comments != null
        contentGroup.fade(!isCommentsView)
        lceViews.fade(!isCommentsView)
        if (!isCommentsView) {
            listRenderer.render(model.containerRenderModel)
        }
        // The loading/error state is still rendered in both modes.
        renderLce(model.containerRenderModel.content)
        // The comments view is rendered when a comments model exists and is faded out otherwise.
        model.comments?.let { comments.render(it) } ?: comments.fade(false)
        // The footer and its click handler are refreshed on every render, whichever mode is shown.
        footer.render(model.footer)
        footer.setOnClick(model.onAction)
    }

    init {
        this.lceViews = rootView.findViewById(R.id.ic__cancelation_standard_view)
        this.list = rootView.findViewById(R.id.ic__cancelation_list)
        this.comments = rootView.findViewById(R.id.ic__cancelation_comments_container)
        this.footer = rootView.findViewById(R.id.ic__cancelation_footer)
        this.contentGroup = rootView.findViewById(R.id.ic__cancelation_content_group)
        // The loading/error screen is attached to the root view's parent. Content visibility is
        // applied to the whole content group, using GONE rather than INVISIBLE.
        val builder = ICLceRenderer.Builder(
            lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
            showContent = { visible ->
                contentGroup.visibility = if(visible) View.VISIBLE else View.GONE
            }
        )
        builder.axMessenger = ICLoadingAccessibilityMessenger(
            axSink = axSink,
            messages = ICLceAccessibilityMessages.create(rootView.context)
        )
        // The block given to build moves accessibility focus to the survey list.
        renderLce = builder.build {
            axSink.focus(list)
        }

        // The factory comes from the dependency graph reached through the root view's context. The
        // three delegates match the three row model types that ICCancelationSurveyRowFormula
        // emits.
        listRenderer = ICAndroidDi.getDependency(rootView.context, ICContainerGridViewFactory::class).create(
            delegates = listOf(ICSurveyTitleDelegate(), ICSurveyChoiceDelegate(), ICSurveyCommentDelegate()),
            recyclerView = list,
            diffManager = ICTypedDiffManager(
                arrayMapOf(
                    ICSurveyTitleDelegate.RenderModel::class.java to ICSurveyTitleDelegate.Differ,
                    ICSurveyChoiceDelegate.RenderModel::class.java to ICSurveyChoiceDelegate.Differ,
                    ICSurveyCommentDelegate.RenderModel::class.java to ICSurveyCommentDelegate.Differ
                ).toList(),
                null
            )
        )
        // The list renderer is started through bindToLifecycle on the root view, tying it to that
        // view's lifecycle.
        bindToLifecycle(rootView) {
            listRenderer.start()
        }
        // Bottom padding follows the system window inset, keeping the footer and list above the
        // system bars.
        WindowInsetProvider.onInsetChanged(rootView) { insets ->
            rootView.updatePadding(bottom = insets.systemWindowInsetBottom)
        }
    }
}
