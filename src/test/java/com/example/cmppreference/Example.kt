/*
 * Shows how an app uses the library. With AppContext set to the Robolectric application, composed
 * content under the provider bumps a launch counter, stores a name and a flag, and prints what it
 * reads back.
 */
package com.example.cmppreference

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How an app uses the library, with Robolectric as the device. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun main() {
        AppContext.set(RuntimeEnvironment.getApplication())
        compose {
            LocalPreferenceProvider {
                val preference = LocalPreference.current
                // When no value is stored, the default 0 makes this 1.
                val launches = preference.getInt("launches", 0) + 1
                preference.put("launches", launches)
                preference.put("user", "Ada")
                preference.put("darkMode", true)
                println("launches $launches, user ${preference.getString("user")}, darkMode ${preference.getBoolean("darkMode", false)}")
            }
        }
    }
}
