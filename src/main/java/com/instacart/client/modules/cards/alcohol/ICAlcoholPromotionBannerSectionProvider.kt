/*
 * Provides the alcohol promotion banner section, with each module's visibility stored under its id
 * in private shared preferences. createType seeds a BehaviorRelay with the stored flag and maps
 * each value to either a one-item list holding the render model or an empty list. The dismiss
 * callback given to the render model writes false to preferences and then pushes false into the
 * relay. The section therefore re-emits an empty list at once and stays hidden the next time it is
 * built.
 */
package com.instacart.client.modules.cards.alcohol

import android.content.Context
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.jakewharton.rxrelay3.BehaviorRelay

class ICAlcoholPromotionBannerSectionProvider(
    context: Context,
    val actionHandlerFactory: ICModuleActionRouterFactory,
    val analyticsService: ICAnalyticsInterface,
    val alcoholPromotionBannerUseCase: ICAlcoholPromotionBannerUseCase
) : ICModuleSectionProvider<ICAlcoholPromotionBannerData> {
    val preferences = context.getSharedPreferences("alcohol-promotions-banner", Context.MODE_PRIVATE)

    override fun createType(module: ICComputedModule<ICAlcoholPromotionBannerData>): ICModuleSection {
        // A missing key reads as true, so a module that was never dismissed starts visible.
        val dismissable = BehaviorRelay.createDefault(preferences.getBoolean(module.id, true))
        return ICModuleSection.fromObservable(dismissable
            .map { visible ->
                fun onDismiss() {
                    preferences
                        .edit()
                        .putBoolean(module.id, false)
                        .apply()
                    dismissable.accept(false)
                }

                // A new controller and action router are built on every emission of the relay, not
                // once per module.
                val controller = ICAlcoholPromotionsBannerController(
                        analyticsHelper = ICAlcoholPromotionsBannerController.AnalyticsHelper(analyticsService, module.analytics.params),
                        actionRouter = actionHandlerFactory.createRouter(module),
                        alcoholPromotionBannerUseCase = alcoholPromotionBannerUseCase,
                    )
                val renderModel = try {
                    // first() throws NoSuchElementException when departmentSet is empty; the catch
                    // turns that into a logged null, so no row is shown even while visible is
                    // true.
                    ICAlcoholPromotionBannerRenderModel(module.data, module.data.departmentSet.first(), controller, ::onDismiss)
                } catch (e: NoSuchElementException) {
                    ICLog.e(e, "department_set is empty")
                    // in case `department_set` is empty
                    null
                }
                if (visible && renderModel != null) {
                    listOf(renderModel)
                } else {
                    emptyList()
                }
            })
    }
}
