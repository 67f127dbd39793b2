/*
 * Models the auth home screen: value-prop cards, the login and signup labels, and a footer kept as
 * formatted pieces.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutHome(
    val valueProps: List<ValueProp>,
    val loginButton: String,
    val signupButton: String,
    val footer: List<ICAuthFormattedStringPiece>,
) {
    /**
     * Light and dark image URLs are kept separately, but a single optional alt text serves both.
     */
    data class ValueProp(
        val header: String,
        val subheader: String,
        val imageUrlLightMode: String,
        val imageUrlDarkMode: String,
        val imageAltText: String?
    )
}
