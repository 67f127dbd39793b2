package com.instacart.client.core.views.validation

import java.util.regex.Pattern

/**
 * Used for handling validation for zip code fields
 *
 * @param charPatterns list of regex patterns corresponding to each character's position in the code
 */
class ICZipCodePattern(val charPatterns: List<Pattern>)
