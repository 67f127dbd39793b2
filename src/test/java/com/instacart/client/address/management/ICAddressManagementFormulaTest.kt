package com.instacart.client.address.management

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.address.ICAddressFormatterImpl
import com.instacart.client.address.analytics.ICAddressAnalytics
import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.address.details.ICAddressDetailsFormula
import com.instacart.client.address.graphql.ICAddressEventFormulaImpl
import com.instacart.client.address.graphql.ICAddressListFormulaImpl
import com.instacart.client.address.graphql.ICAddressManagementLayoutFormulaImpl
import com.instacart.client.address.graphql.ICAddressManagementUseCaseImpl
import com.instacart.client.address.graphql.ICCreateAddressRepo
import com.instacart.client.address.graphql.ICDeleteAddressRepoImpl
import com.instacart.client.address.graphql.ICEditAddressRepo
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3User
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.instacart.client.loggedin.ICChangeAddressUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.location.current.ICOpenAppSettingsUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.design.row.Row
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStore

/** Addresses: the user's saved addresses are listed with the active one selected; picking another makes it current and closes. */
@RunWith(RobolectricTestRunner::class)
class ICAddressManagementFormulaTest {
  private val account = AccountTestBackend()
  private val requestStore = ICRequestStoreImpl(account.rest, account.schedulers)
  private val running = requestStore.start()

  @After fun stop() {
    running.dispose()
    account.close()
  }

  @Test(timeout = 20000) fun savedAddressesListedAndPickedOneBecomesCurrent() {
    val home = account.user.addresses.first()
    account.user.addresses += BackendStore.Address("a-work", "500 Market St", "", home.city, home.postalCode, home.lat, home.lng)
    val config = account.configuration.copy(bundle = ICV3Bundle(cacheKey = "bundle", currentUser = ICV3User(activeAddressId = home.id)))
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    }
    val app = RuntimeEnvironment.getApplication()
    val dialogs = ICDialogRenderModelFactoryImpl()
    val formatter = ICAddressFormatterImpl()
    val analytics = ICAddressAnalytics(proxy())
    val graphQL = ICGraphQLRequestStoreImpl(account.apollo, requestStore)
    val changed = mutableListOf<String>()
    val changeAddress = proxy<ICChangeAddressUseCase> { name, args ->
      if (name == "request") Observable.just(Type.Content(Unit)).doOnSubscribe { changed.add(args!![0] as String) } else null
    }
    val formula = ICAddressManagementFormula(
      ICAddressDetailsFormula(ICAddressAutocompleteFormula(proxy(), account.schedulers, formatter), analytics, proxy(), dialogs, proxy(), proxy()),
      ICAddressEventFormulaImpl(ICCreateAddressRepo(graphQL), ICDeleteAddressRepoImpl(graphQL), ICEditAddressRepo(graphQL)),
      ICAddressListFormulaImpl(account.apollo), analytics,
      ICCurrentLocationFormula(
        ICCurrentLocationUseCase(proxy(), proxy(), proxy(), proxy(), ICFusedLocationProviderUseCase { throw UnsupportedOperationException() }),
        dialogs, ICOpenAppSettingsUseCase(app), proxy { _, _ -> Observable.just(ICPermissionStatus.DENIED) }
      ),
      changeAddress, ICAddressManagementLayoutFormulaImpl(ICAddressManagementUseCaseImpl(account.apollo)), configuration,
      UpdateAddressDialogFactory(app, dialogs), formatter, proxy()
    )
    var closed = 0
    val models = formula.toObservable(ICAddressManagementFormula.Input(ICAddressManagementFormula.Analytics("account", null), null, {}, { closed++ })).test()
    fun rows() = models.values().last().contentEvent.contentOrNull()?.filterIsInstance<Row>()?.filter { it.id.startsWith("address: ") }
    val until = System.currentTimeMillis() + 10_000
    while (rows() == null && System.currentTimeMillis() < until) Thread.sleep(20)

    val rows = rows()!!
    assertEquals(listOf(home.streetAddress, "500 Market St"), rows.map { it.leading.label.text.toString() })
    assertEquals(listOf(true, false), rows.map { (it.leading.leadingOption as Row.LeadingOption.Radio).isChecked })

    (rows[1].leading.leadingOption as Row.LeadingOption.Radio).onChecked!!(true)
    assertEquals(listOf("a-work"), changed)
    assertEquals(1, closed)
    models.dispose()
  }
}
