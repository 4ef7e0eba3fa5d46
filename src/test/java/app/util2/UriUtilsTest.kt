package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

/** Ad request URLs are read back as key/value pairs through these extensions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UriUtilsTest {
    @Test
    fun queryParametersAreListedAsKeyValuePairs() {
        assertEquals(
            listOf("a" to "1", "b" to "", "c" to "3"),
            URI("http://ads.test/vast?a=1&b&c=3&").getListOfQueryParams()
        )
    }
}
