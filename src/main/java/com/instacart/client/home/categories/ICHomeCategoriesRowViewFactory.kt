/*
 * Builds one categories row view per call. It inflates the layout and sets up a horizontal nested
 * list with its own adapter, carousel state view and divider renderer, then returns them with a
 * bind function. Everything created here belongs to that single view instance, so no two row views
 * share an adapter or a decoration. Later binds go through ICHomeCategoriesRowRenderer using these
 * objects.
 */
package com.instacart.client.home.categories

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.home.categories.databinding.IcHomeCategoriesRowBinding
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

internal class ICHomeCategoriesRowViewFactory(
    private val factory: ICHomeCategoriesRowDelegateFactoryImpl
) : (ICViewArguments) -> ICViewInstance<ICHomeCategoriesRowRenderModel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICHomeCategoriesRowRenderModel> {
        // Inflated without attaching, since the container adds the returned root view itself.
        val binding = IcHomeCategoriesRowBinding.inflate(build.inflater, build.parent, false)
        val carouselStateRenderView = factory.carouselRenderViewFactory.build(binding.icHomeCategoriesList)

        val delegatingAdapter = ICSimpleDelegatingAdapter().apply {
            // Category items get the trackable decoration, and the loading delegate is registered
            // without it.
            registerDelegate(
                factory.trackableDelegateFactory.decorate(
                    factory.homeCategoryDelegateFactory.createDelegate()
                )
            )

            registerDelegate(factory.homeCategoryLoadingDelegateFactory.createDelegate())
        }

        // The spacing is 8 dp converted to pixels; for example, a density of 2.75 gives 22.
        val dividerRenderer = Renderer(
            render = ICHomeCategoriesDividerRenderer(
                binding = binding,
                divider = ICSpaceItemDecoration(
                    (8f * build.context.resources.displayMetrics.density).roundToInt(),
                    0
                )
            )
        )

        binding.icHomeCategoriesList.apply {
            adapter = delegatingAdapter
            layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        }
        return ICViewInstance(
            view = binding.root,
            bind = ICHomeCategoriesRowRenderer(
                binding = binding,
                carouselStateRenderView = carouselStateRenderView,
                delegatingAdapter = delegatingAdapter,
                dividerRenderer = dividerRenderer
            )
        )
    }
}
