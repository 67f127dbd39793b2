/*
 * A marker type for page render models, typed by header, footer and cart.
 */
package com.instacart.client.recipes.recipedetails

interface ICRecipeDetailsPageRenderModel<Header, Footer, Cart>
