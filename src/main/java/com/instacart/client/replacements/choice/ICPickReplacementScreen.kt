/*
 * Binds a pick-replacement render model to an Android view hierarchy. Views are looked up once,
 * then a grid component is built over the recycler list with item, footer, empty-result,
 * no-suggestion and section-title delegates. Each render stores the model, passes the container
 * model to the grid, fills the toolbar and replaced-item header from the chrome state when
 * present, and finally hands the loading state to the LCE renderer, which toggles list and chrome
 * visibility. The query text watcher reads the stored model, so edits made before the first render
 * send nothing. The grid component starts from the root view's lifecycle binding.
 */
package com.instacart.client.replacements.choice

import android.os.Build
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooterDelegate
import com.instacart.client.replacements.choice.delegates.ICPickReplacementNoSearchResultsDelegate
import com.instacart.client.replacements.choice.delegates.ICPickReplacementNoSuggestionsDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.views.ILTextWatcherStub
import com.instacart.client.core.views.setRoundBackground

class ICPickReplacementScreen(override val rootView: View) : RenderView<ICPickReplacementRenderModel>, ICViewProvider {
    /**
     * Set by each render and read by the text watcher to reach onQueryChanged and searchPath; it
     * stays null until the first render.
     */
    private var renderModel: ICPickReplacementRenderModel? = null
    val toolbar: Toolbar = rootView.findViewById(R.id.ic__toolbar)
    private val subtitle: TextView = rootView.findViewById(R.id.ic__subtitle)
    private val replacedItemImage: ImageView = rootView.findViewById(R.id.ic__replacement_replaced_item)
    private val replacedItemName: TextView = rootView.findViewById(R.id.ic__replacement_item_ordered_name)
    private val replacedItemDescription: TextView = rootView.findViewById(R.id.ic__replacement_item_ordered_description)
    private val replacedItemDetails: TextView = rootView.findViewById(R.id.ic__replacement_item_ordered_secondary_details)
    private val queryEditText: EditText = rootView.findViewById(R.id.ic__replacement_row_edit_text)
    private val editTextContainer: ViewGroup = rootView.findViewById(R.id.ic__replacement_row_edit_text_container)
    private val list: RecyclerView = rootView.findViewById(R.id.ic__list)
    private val chromeGroup: Group = rootView.findViewById(R.id.ic__replacement_search_pick_chrome_group)

    // The list and the chrome are only shown while content is displayed
    private val renderLce = ICLceRenderer.Builder(ICLoadingErrorScreen(rootView.toViewParent())) { contentVisible ->
        list.setVisibility(if (contentVisible) View.VISIBLE else View.INVISIBLE)
        // The list becomes INVISIBLE and keeps its layout space, while the chrome becomes GONE and
        // gives its space up.
        chromeGroup.setVisibility(if (contentVisible) View.VISIBLE else View.GONE)
    }.build<Any>()

    /**
     * Runs during construction, and property initializers run in declaration order, so list and
     * renderLce must be declared above this block.
     */
    private val gridViewComponent = run {
        val factory = ICAndroidDi.getDependency(rootView.context, ICPickReplacementGridViewFactory::class)
        val gridViewFactory = factory.gridViewFactory
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        // Items that are ICIdentifiable are compared with ICIdentifiableDiffer when the list
        // updates.
        differs[ICIdentifiable::class.java] = ICIdentifiableDiffer
        gridViewFactory.create(
            list,
            listOf(
                factory.itemDelegateFactory.createItemDelegate(-1, 2, ICPickReplacementGridViewFactory.ELEVATION_DECORATOR),
                ICPickReplacementFooterDelegate(),
                ICPickReplacementNoSearchResultsDelegate(),
                ICPickReplacementNoSuggestionsDelegate(),
                // the list's header (a section title)
                ICAndroidDi.getDependency(rootView.context, ICComposeSectionTitleAdapterDelegateFactory::class).delegate()
            ),
            diffManager = ICTypedDiffManager(if (differs.isNotEmpty()) differs.toList() else emptyList(), null),
            lceRenderer = renderLce
        )
    }

    /**
     * A null container or chrome state skips its block, so those views keep whatever the previous
     * render set.
     */
    override val render = Renderer<ICPickReplacementRenderModel> { renderModel ->
        this.renderModel = renderModel
        renderModel.containerRenderModel?.also { containerRenderModel ->
            gridViewComponent.render(containerRenderModel)
        }
        renderModel.chromeState?.also { chromeState ->
            toolbar.title = chromeState.title
            ICTextViews.showText(subtitle, chromeState.subtitle)

            chromeState.item.apply {
                replacedItemName.text = name
                // The alt text is read alongside the image, so the content description matches the
                // image being loaded.
                val contentDescription = image?.alt
                replacedItemImage.loadAny(image) {
                    // Hardware bitmaps are allowed only on API 28 (P) and above.
                    allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    placeholder(R.drawable.ds_placeholder_square_rounded)
                    // Corners are rounded by 10% only in dark mode.
                    if (ICContexts.isAppInDarkMode(replacedItemImage.context)) {
                        roundCornersAsPercent(0.1f)
                    }
                }
                replacedItemImage.contentDescription = contentDescription
                replacedItemDescription.text = size
                replacedItemDetails.text = pricing.price
            }
        }

        // This runs last, so content and chrome are already filled when the loading state decides
        // their visibility.
        renderLce(renderModel.loadingState)
    }

    init {
        toolbar.setUp(ICNavigationIcon.CLOSE)
        toolbar.background = null

        // The 2 dp radius is converted to pixels for the rounded background.
        editTextContainer.setRoundBackground(R.color.ic__surface, ICContexts.dpToPx(2))

        list.setHasFixedSize(true)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // Only the start of a user drag hides the keyboard; settling and idle states are
            // ignored.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        list?.let {
                            ILKeyboardUtils.hideKeyboard(it)
                        }
                    }
                }
            }
        })

        // The grid component is started through the root view's lifecycle binding rather than
        // directly in init.
        rootView.bindToLifecycle {
            gridViewComponent.start()
        }

        with(queryEditText) {
            addTextChangedListener(object : ILTextWatcherStub() {
                override fun afterTextChanged(input: Editable) {
                    // Nothing is sent while renderModel is null. The query is trimmed, so "  milk
                    // " is sent as "milk", and edits that only change surrounding spaces send the
                    // same query again.
                    renderModel?.apply {
                        onQueryChanged(
                            ICSearchReplacementUseCase.Payload(
                                query = queryEditText.text.toString().trim(),
                                searchPath = searchPath
                            )
                        )
                    }
                }
            })
        }
    }
}
