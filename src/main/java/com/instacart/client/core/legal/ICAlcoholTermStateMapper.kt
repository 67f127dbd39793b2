/*
 * Maps each terms load state into the content render model. Loading and error states pass through
 * unchanged. Content is rebuilt from the terms data and the input birthdate, and any other state
 * type throws IllegalStateException.
 */
package com.instacart.client.core.legal

import com.instacart.client.loggedin.alcohol.ICAlcoholTermData
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDateUtil
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

class ICAlcoholTermStateMapper(
   private val formula: ICAlcoholTermFormula,
   private val input: ICAlcoholTermFormula.Input
) : Function<Any, Any>{

   override fun apply(data: Any): Any {
      return when (val type = (data as UCT<*>).asLceType()){
         is Type.Loading.UnitType -> type
         is Type.Error.ThrowableType -> type
         is Type.Content -> {
            val termData = type.value as ICAlcoholTermData
            val termHack = formula.resourceLocator.getString(R.string.ic__alcohol_terms_hack)
            // A birthdate given in the input wins over the last order's, so with a null
            // initialBirthdate the lastOrderBirthdate is used.
            val birthdate = input.initialBirthdate ?: termData.lastOrderBirthdate

            // An empty birthdate selects the provide-birthdate prompt; otherwise the
            // verify-birthdate prompt is used.
            val description = if (ILDateUtil.isEmpty(birthdate)) R.string.ic__checkout_text_providebirthdate else R.string.ic__checkout_text_verifybirthdate
            Type.Content(
               value = ICAlcoholTermContentRenderModel(
                  termHack,
                  formula.resourceLocator.getString(description),
                  birthdate
               )
            )
         }
         else -> throw IllegalStateException("this should not happen: $type")
      }
   }
}
