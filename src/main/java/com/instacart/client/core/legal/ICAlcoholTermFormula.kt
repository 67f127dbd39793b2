package com.instacart.client.core.legal

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.alcohol.ICAlcoholTermUseCase

import io.reactivex.rxjava3.core.Observable
import java.util.Date

class ICAlcoholTermFormula(
   val alcoholTermUseCase: ICAlcoholTermUseCase,
   val resourceLocator: ICResourceLocator
) {
   /**
    * A null initial birthdate falls back to the last order's birthdate in the state mapper.
    */
   class Input(
      val initialBirthdate: Date?
   )

   /**
    * The terms load state mapped into the screen's render model: content carries the terms text
    * and the birthdate prompt, and the footer is enabled once a birthdate is known.
    */
   fun streamSetup(input: Input): Observable<ICAlcoholTermRenderModel> {
      return alcoholTermUseCase.termsDataEvents()
         .map(ICAlcoholTermStateMapper(this, input))
         .map(ICAlcoholTermFormulaFunction.RENDER_MODEL)
         .map { it as ICAlcoholTermRenderModel }
   }
}
