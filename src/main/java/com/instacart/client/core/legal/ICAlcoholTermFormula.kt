package com.instacart.client.core.legal

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.alcohol.ICAlcoholTermUseCase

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



}
