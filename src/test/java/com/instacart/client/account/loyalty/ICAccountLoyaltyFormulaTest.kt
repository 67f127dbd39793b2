package com.instacart.client.account.loyalty

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormulaImpl
import com.instacart.client.api.loyalty.ICLoyaltyCardRepo
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.PartnershipOfferLoyaltyPartnerCode
import com.instacart.client.instacartloyalty.AddPartnerLoyaltyCardMutation
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ILServerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Loyalty cards: the user's cards come from the backend split into enrolled and not; a row opens the add-card form for it. */
@RunWith(RobolectricTestRunner::class)
class ICAccountLoyaltyFormulaTest {
  private val account = AccountTestBackend()

  @After fun stop() = account.close()

  @Test(timeout = 20000) fun cardsSplitByEnrolmentAndRowOpensForm() {
    account.user.loyaltyCards["2"] = "4000123"
    val manager = proxy<ICLoyaltyCardManager> { name, _ -> if (name == "onLoyaltyCardCacheInvalidated") Observable.never<Unit>() else null }
    val model = ICAccountStateModel(account.loggedInConfiguration, ICLoyaltyCardListUseCaseImpl(account.schedulers, manager, ICLoyaltyCardRepo(account.rest)))
    val running = model.start()
    val locator = proxy<ICResourceLocator> { name, args -> if (name == "getString") "string ${args!![0]}" else null }
    val formula = ICAccountLoyaltyFormula(
      ICLoyaltyCardUseCase(model),
      ICLoyaltyCardRenderModelGenerator(locator, RuntimeEnvironment.getApplication()),
      ICAddLoyaltyCardFormulaImpl(manager, ILServerManager(), locator, proxy(), proxy(), proxy { _, _ -> Observable.never<Any>() })
    )

    val models = formula.toObservable(ICAccountLoyaltyFormula.Input {}).test()
    // The cards arrive from the backend on an io thread (awaitCount gives up after 5 s).
    val until = System.currentTimeMillis() + 15_000
    while (models.values().lastOrNull()?.contentState?.contentOrNull() == null && System.currentTimeMillis() < until) Thread.sleep(20)
    val content = models.values().last().contentState.contentOrNull()!!
    fun Any.labels() = (this as Row).leading.let { listOf(it.label.text.toString(), it.label2?.text?.toString()) }

    assertEquals(listOf(listOf("Corner Market", "4000123")), content.enrolled.map { it.labels() })
    assertEquals(listOf("Green Grocer", "Bulk Barn"), content.notEnrolled.map { it.labels()[0] })

    (content.notEnrolled[0] as Row).leading.leadingOption!!.onSelected!!.invoke()
    val form = models.values().last().addLoyaltyCardScreenRenderModel!!
    assertEquals("Green Grocer Rewards" to "Card number", form.loyaltyProgramName to form.loyaltyInputLabel)
    models.dispose()
    running.dispose()
  }

  /** A partner card's number, given with its programme as the service declares (programme first), is sent for that programme. */
  @Test fun partnerCardIsSentForItsProgramme() {
    val sent = mutableListOf<Any?>()
    val service = ICV4LoyaltyCardServiceImpl(proxy { name, args -> if (name == "mutate") Single.never<Any>().also { sent += args!![0] } else null })
    val responses = service.createOrUpdateResponses().test()
    (service as ICV4LoyaltyCardService).createOrUpdateLoyaltyCard("delta", "600123")
    assertEquals(listOf(AddPartnerLoyaltyCardMutation("600123", PartnershipOfferLoyaltyPartnerCode.DELTA)), sent)
    responses.dispose()
  }
}
