/*
 * Robolectric tests check that CMPPreference returns defaults, stores and reads back int, string
 * and boolean values, and fails with "Context Error" once AppContext's value field is cleared. The
 * compose helper runs content once through an applier that does nothing, so composition locals can
 * be tested without a UI. The provider test writes in one composition and reads in a second.
 */
package com.example.cmppreference

import android.content.Context
import androidx.compose.runtime.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import kotlin.coroutines.EmptyCoroutineContext

/** Composes [content] once; the applier does nothing. */
fun compose(content: @Composable () -> Unit) = Composition(object : AbstractApplier<Unit>(Unit) {
    override fun insertTopDown(index: Int, instance: Unit) {}
    override fun insertBottomUp(index: Int, instance: Unit) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}, Recomposer(EmptyCoroutineContext)).setContent(content)

@RunWith(RobolectricTestRunner::class)
class CMPPreferenceTest {
    // Property initializers run in order, so AppContext is set here before CMPPreference is built
    // on the next line, and JUnit repeats this for each test instance.
    private val app = RuntimeEnvironment.getApplication().also { AppContext.set(it) }
    private val preference = CMPPreference(AppContext)

    @Test
    fun readWithoutContextThrows() {
        // Reflection clears the context so the next read has none to use.
        AppContext::class.java.getDeclaredField("value").apply { isAccessible = true }.set(AppContext, null)
        assertEquals("Context Error", assertThrows(RuntimeException::class.java) { preference.getInt("n", 0) }.message)
    }

    @Test
    fun intPreference() {
        assertEquals(7, preference.getInt("n", 7))
        preference.put("n", 3)
        assertEquals(3, preference.getInt("n", 7))
    }

    @Test
    fun stringPreference() {
        assertNull(preference.getString("s"))
        preference.put("s", "text")
        assertEquals("text", preference.getString("s"))
    }

    @Test
    fun booleanPreference() {
        assertTrue(preference.getBoolean("b", true))
        preference.put("b", false)
        assertFalse(preference.getBoolean("b", true))
    }

    @Test
    fun providerHandsPreferenceToComposables() {
        compose { LocalPreferenceProvider { LocalPreference.current.put("k", 5) } }
        var read = 0
        compose { LocalPreferenceProvider { read = LocalPreference.current.getInt("k", 0) } }
        assertEquals(5, read)
        // The value must also appear in the "kmm_app" shared preferences, read directly.
        assertEquals(5, app.getSharedPreferences("kmm_app", Context.MODE_PRIVATE).getInt("k", 0))
        // Reading LocalPreference.current outside LocalPreferenceProvider must throw.
        val error = assertThrows(IllegalStateException::class.java) { compose { LocalPreference.current } }
        assertEquals("preference failure", error.message)
    }
}
