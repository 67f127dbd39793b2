/*
 * Declares an empty builder class with no members or behavior.
 */
package com.instacart.client.replacements.choice

class ICReplacementChoiceDoNotReplaceBuilder
