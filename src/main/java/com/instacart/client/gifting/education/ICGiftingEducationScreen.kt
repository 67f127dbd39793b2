/*
 * Renders gifting education data into a top navigation layout that holds a header image, a pager,
 * a page indicator and two text views. Each render sets the title and the optional header image,
 * swaps in fresh page change callbacks, and gives the pager a new adapter built from the steps.
 * One callback forwards pager scroll and selection events to the page indicator, and the other
 * writes the selected step's title and its one-based number into the text views. The pageCallbacks
 * list is the state shared across renders, so that each render can remove the callbacks the
 * previous one added.
 */
package com.instacart.client.gifting.education

import com.instacart.client.gifting.education.adapterdelegate.ICGiftingEducationPagerItemViewFactory
import com.instacart.client.core.recycler.ICAdapterDelegateBuilder
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.gifting.education.adapterdelegate.ICGiftingEducationPagerItemRenderModel
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.rd.PageIndicatorView

internal class ICGiftingEducationScreen(
    val binding: IcImageRecipeCardLockupBinding,
    val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICGiftingEducationData> {

    val topNavigationLayout: ICTopNavigationLayout = binding.rootView as ICTopNavigationLayout
    /**
     * Accessibility focus moves to the toolbar only on the first render, so later data updates do
     * not pull focus back to it.
     */
    var firstLoad = true
    /**
     * Holds exactly the callbacks registered by the latest render, so that the next render can
     * unregister them.
     */
    private val pageCallbacks = mutableListOf<ViewPager2.OnPageChangeCallback>()

    /**
     * Runs once at construction, so the close icon and the collapsed state are set before any
     * render.
     */
    init {
        topNavigationLayout.setNavigationIcon(ICNavigationIcon.CLOSE)
        topNavigationLayout.setCollapsed(true)
    }

    private val rootLayout: ICTopNavigationLayout = topNavigationLayout
    override val rootView: View get() = rootLayout

    override val render = Renderer<ICGiftingEducationData> { renderModel ->
        if (firstLoad) {
            accessibilitySink.focus(topNavigationLayout.toolbar)
            firstLoad = false
        }
        topNavigationLayout.setTitle(renderModel.title)
        val titleBckgImage = renderModel.titleBckgImage
        // With no image in the model, the image view keeps whatever an earlier render loaded into
        // it.
        if (titleBckgImage != null) {
            val image = binding.image as ImageView
            val model = ICImageModel(titleBckgImage.url, titleBckgImage.alt)
            image.contentDescription = model.alt
            image.loadAny(model)
        }
        // Without this step, every render would add another pair of callbacks, and the old ones
        // would keep indexing into an earlier render's steps list.
        pageCallbacks.forEach { (binding.rowSecondLine as ViewPager2).unregisterOnPageChangeCallback(it) }
        pageCallbacks.clear()
        (binding.rowSecondLine as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                (binding.rowFirstLine as PageIndicatorView).onPageSelected(index)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (binding.rowFirstLine as PageIndicatorView).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                (binding.rowFirstLine as PageIndicatorView).onPageScrollStateChanged(state)
            }
        }.also { pageCallbacks += it })
        (binding.rowSecondLine as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position indexes the steps list captured by this render, and the adapter
                // items are mapped from that same list, so positions line up. For example,
                // position 2 shows the third step's title and the counter "3".
                val stepModel = renderModel.steps[position]
                (binding.rowThirdLine as ICNonActionTextView).text = stepModel.title
                (binding.cookTime as ICNonActionTextView).text = (position + 1).toString()
            }
        }.also { pageCallbacks += it })
        (binding.rowSecondLine as ViewPager2).adapter = ICSimpleDelegatingAdapter.build(
            ICAdapterDelegateBuilder<ICGiftingEducationPagerItemRenderModel>("gifting education pager item") {
                // Every item set below is of this type, so this delegate handles each page.
                it is ICGiftingEducationPagerItemRenderModel
            }.build(ICGiftingEducationPagerItemViewFactory())
        ).apply {
            // Each step is reduced to its title, image URL and alt text for the pager item view
            // factory.
            setItems(renderModel.steps.map { ICGiftingEducationPagerItemRenderModel(it.title, it.image.url, it.image.alt) })
        }
    }
}
