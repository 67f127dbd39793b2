/*
 * Terms text, the birthdate prompt chosen for that birthdate, and the birthdate itself.
 */
package com.instacart.client.core.legal

import java.util.Date

data class ICAlcoholTermContentRenderModel(
   val terms: String,
   val birthdateDescription: String,
   val birthdate : Date
)
