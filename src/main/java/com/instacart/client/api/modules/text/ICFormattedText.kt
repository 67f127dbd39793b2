package com.instacart.client.api.modules.text

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

/**
 * Text which can be formatted with styling and hyperlinks
 */
data class ICFormattedText(
  @JsonProperty("strings")
  val strings: List<Text> = emptyList(),

  /**
   * Action associated with this text
   */
  @JsonProperty("action")
  val action: ICAction = ICAction.EMPTY,

  /**
   * Alternative text for accessibility
   */
  @JsonProperty("alt")
  val alt: String = "",
) {

  companion object {
    /**
     * Exposed as a static field so Java callers can read ICFormattedText.EMPTY directly.
     */
    @JvmField
    val EMPTY = ICFormattedText()

    /**
     * Builds text holding a single fragment with no action and empty alt text, so the result
     * differs from EMPTY even when text is "".
     */
    fun create(text: String, attributes: List<String> = emptyList()) = ICFormattedText(
      strings = listOf(Text(
        valueAny = text,
        attributes = attributes,
      )),
      action = ICAction.EMPTY,
      alt = "",
    )
  }

  /**
   * A fragment of text that follows the given styling attributes
   */
  data class Text(
    /**
     * Either a String, or a list whose items are joined with spaces into [value].
     */
    @JsonProperty("value")
    private val valueAny: Any? = null,

    /**
     * Alt text for accessibility.
     */
    @JsonProperty("alt")
    val alt: String? = null,

    /**
     * Color of the text fragment. For a color that differs in dark mode,
     * set the dark_theme_color field as well.
     */
    @JsonProperty("color")
    val color: String = "",

    /**
     * Color of the text fragment in dark theme.
     */
    @JsonProperty("dark_theme_color")
    val darkThemeColor: String = "",

    /**
     * This is how you specify which, if any, styling attributes apply to the text.
     */
    @JsonProperty("attributes")
    val attributes: List<String> = listOf(),

    /**
     * Action associated with this text fragment
     */
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
  ) {
    /**
     * Derived once at construction from the raw JSON value. A list is joined with single spaces,
     * so ["Free", "delivery"] becomes "Free delivery". Null or any other type becomes "", never
     * null.
     */
    val value: String = when (valueAny) {
      is String -> valueAny
      is List<*> -> valueAny.joinToString(" ") { it.toString() }
      else -> ""
    }
  }
}
