/*
 * Builds the product screen's render models from a container stream. The container path feeds a
 * parameter stream into the container formula, which builds rows through section providers for the
 * product details and product attributes modules, plus the grid strategy's status-bar header. Each
 * container event becomes a state update folded into an ICProductDataState. A model is emitted
 * only when the latest event carries a grid render model, titled with the product name once a
 * details module has been seen.
 */
package com.instacart.client.product

import androidx.collection.ArrayMap
import arrow.core.partially2
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.products.modules.ICProductDetailData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerGridStrategy
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.reduce
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.views.ICGeneralRowFactory
import io.reactivex.rxjava3.core.Observable

class ICProductPageFormula(
  val rowFactory: ICProductPageRowFactory,
  val containerParameterUseCase: ICLoggedInContainerParameterUseCase,
  val containerFormula: ICContainerRxFormula,
  val gridStrategy: GridStrategy
) {
  fun state(input: Input): Observable<ICProductScreenRenderModel> {
    // partially2 fixes the retailer callback as the second argument, so the container formula
    // receives a function of the container alone.
    return containerFormula.state(
      containerParameterUseCase.parameterStream(
        containerPath = input.containerPath,
      ),
      createSectionProviders = ::createSectionProviders.partially2(input.onRetailerSelected),
      gridStrategy = gridStrategy,
      analyticsStrategy = ICContainerAnalyticsStrategy.Default(mapOf("from_item_modal" to false)),
    ).map { containerEvent ->
      containerStateReducer(containerEvent)
    }.reduce(ICProductDataState()).flatMap { state ->
      val model = state.containerEvent?.gridRenderModel?.let {
        ICProductScreenRenderModel(
          toolbarTitle = state.title,
          containerGridRenderModel = it
        )
      }
      // States with no event yet, or whose event has no grid render model, emit nothing instead of
      // a null model.
      if (model != null) Observable.just(model) else Observable.empty()
    }
  }

  // Stores the latest container event and takes the title from the product details module, if present.
  private fun containerStateReducer(
    containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>
  ): (ICProductDataState) -> ICProductDataState {
    return { state ->
      val updatedState = state.copy(containerEvent = containerEvent)

      // If the content isn't loaded or lacks a details module, the earlier title is kept, since
      // only the event field was replaced.
      containerEvent.containerEvent.contentOrNull()
        ?.findModuleOfType(ICModules.TYPE_PRODUCT_DETAILS)
        ?.let { module ->
          updatedState.copy(title = (module.data as ICProductDetailData).product.name)
        } ?: updatedState
    }
  }

  private fun createSectionProviders(
    container: ICComputedContainer<*>,
    onRetailerSelected: (ICProductPageRetailerClickIntent) -> Unit
  ): ICModuleSectionProviders {
    return rowFactory.run {
      ICModuleSectionProviders(
        ArrayMap<String, ICModuleSectionProvider<*>>().apply {
          // A details provider is taken from the Provider on each call and then given this
          // screen's retailer callback.
          put(ICModules.TYPE_PRODUCT_DETAILS.type, productDetailSectionProvider.get().apply {
            this.onRetailerSelected = onRetailerSelected
          })
          put(ICModules.TYPE_PRODUCT_ATTRIBUTES.type, productAttributeSectionProvider)
        }
      )
    }
  }

  class GridStrategy(
    val generalRowFactory: ICGeneralRowFactory
  ) : ICContainerGridStrategy {

    /**
     * Puts a status-bar row above the grid content.
     */
    override fun headers(): List<Any> = listOf(generalRowFactory.statusBar())
  }

  class Input(
    val containerPath: String,
    val onRetailerSelected: (ICProductPageRetailerClickIntent) -> Unit
  )
}
