/*
 * Maps recipe details events onto main router navigation. create copies the key's launch type into
 * the formula Input and supplies one onEvent handler. Depending on the event, it closes the
 * screen, shares a url, opens another recipe, goes home or opens the storefront.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsEvents
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsFormula
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsInputFactory
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.design.organisms.Toast

internal class ICRecipeDetailsInputFactoryImpl(private val router: ICMainRouter) : ICRecipeDetailsInputFactory {
    fun create(key: ICRecipeDetailsKey): ICRecipeDetailsFormula.Input {
        return ICRecipeDetailsFormula.Input(
            recipeLaunchType = key.recipeLaunchType,
            onEvent = {
                when (it) {
                    is ICRecipeDetailsEvents.Close -> {
                        // On Close the screen for this key is closed in both branches. When the
                        // event carries a toast, the toast is sent through effectRelay only after
                        // the close.
                        val toast: Toast? = it.toast
                        if (toast != null) {
                            router.close(key)
                            router.effectRelay.showToast(toast)
                        } else {
                            router.close(key)
                        }
                        // The storefront redirect needs both the key flag and the event's
                        // didAddToCart. For example, a true flag with nothing added results only
                        // in the close above.
                        if (key.redirectToStorefrontOnAddToCartAndClose && it.didAddToCart) {
                            router.openStorefront()
                        }
                    }
                    is ICRecipeDetailsEvents.Share -> {
                        router.routeTo(ICAppRoute.ShowShareForUrl(it.url, it.title))
                    }
                    is ICRecipeDetailsEvents.NavigateToRecipeDetails -> {
                        // The new key is built from the event's launch type alone, so any other
                        // key field takes whatever the constructor gives it rather than this key's
                        // values.
                        router.routeTo(ICRecipeDetailsKey(it.launchType))
                    }
                    // NavigateToHome and NavigateToStorefront are matched as values, not by type
                    // with is.
                    ICRecipeDetailsEvents.NavigateToHome -> {
                        router.routeTo(ICAppRoute.Home())
                    }
                    ICRecipeDetailsEvents.NavigateToStorefront -> {
                        router.openStorefront()
                    }
                }
            }
        )
    }
}
