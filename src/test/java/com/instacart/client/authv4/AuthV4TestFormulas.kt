package com.instacart.client.authv4

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class TestLayoutFormula(private val layout: ICAuthLayoutOutput = testLayout) :
  ICRetryEventFormula<Unit, ICAuthLayoutOutput>(), ICAuthLayoutFormula {
  override fun operation(input: Unit): Single<ICAuthLayoutOutput> = Single.just(layout)
}

class IdleGoogleSso : StatelessFormula<ICGoogleSsoButtonFormula.Input, ICAuthSsoButtonRenderModel>(), ICGoogleSsoButtonFormula {
  override fun Snapshot<ICGoogleSsoButtonFormula.Input, Unit>.evaluate() = Evaluation(ICAuthSsoButtonRenderModel())
  override fun cancel() {}
}

class IdleFacebookSso : StatelessFormula<ICFacebookSsoButtonFormula.Input, ICAuthSsoButtonRenderModel>(), ICFacebookSsoButtonFormula {
  override fun Snapshot<ICFacebookSsoButtonFormula.Input, Unit>.evaluate() = Evaluation(ICAuthSsoButtonRenderModel())
  override fun cancel() {}
}
