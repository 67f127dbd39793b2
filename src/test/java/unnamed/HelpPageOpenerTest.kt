package unnamed

import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.network.ICWebPageRouterImpl
import com.instacart.client.network.ICWebViewHeaderProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The help center: the web page opens on the server's /help page, with the UJET parameter only when asked. */
class HelpPageOpenerTest {

  @Test(timeout = 20000) fun opensHelpPageWithAndWithoutUjet() {
    val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICApiUrlInterface::class.java)) { _, method, args ->
      if (method.name == "getFullUrl") "https://shop.example${args!![0]}" else null
    } as ICApiUrlInterface
    val opened = mutableListOf<Pair<String, Map<String, String>>>()
    val router = ICWebPageRouterImpl(
      object : ICWebPageRouterImpl.Delegate {
        override fun open(url: String, customHeaders: Map<String, String>, saveCustomHeaders: Boolean): Boolean {
          opened.add(url to customHeaders)
          return true
        }
      },
      object : ICWebViewHeaderProvider {
        override fun headers(ignoreExternalHeaders: Boolean) = mapOf("X-Client" to "android")
      }
    )

    HelpPageOpener(urls, router).openHelpWebPage(true)
    HelpPageOpener(urls, router).openHelpWebPage(false)

    assertEquals(
      listOf(
        "https://shop.example/help?mobile_app=true&ujet=android&contact_methods_page=android" to mapOf("X-Client" to "android"),
        "https://shop.example/help?mobile_app=true&contact_methods_page=android" to mapOf("X-Client" to "android"),
      ),
      opened
    )
  }
}
