/*
 * Maps a your-recipes key to the formula's input; the implementation used comes from
 * `Dependencies`.
 */
package com.instacart.client.yourrecipes

interface ICYourRecipesInputFactory {
    fun create(key: ICYourRecipesKey): ICYourRecipesFormula.Input
}
