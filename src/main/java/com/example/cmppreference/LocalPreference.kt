/*
 * Hands a CMPPreference to composables through a composition local, failing loudly when read
 * outside LocalPreferenceProvider.
 */
package com.example.cmppreference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The default factory throws, so reading this without a provider ancestor raises
 * IllegalStateException.
 */
val LocalPreference: ProvidableCompositionLocal<CMPPreference> = compositionLocalOf<CMPPreference> { throw IllegalStateException("preference failure") }

@Composable
fun LocalPreferenceProvider(content: @Composable () -> Unit) {
    // Holds no state of its own beyond the shared AppContext, so making one per composition is
    // cheap.
    val preference = CMPPreference(AppContext)
    CompositionLocalProvider(LocalPreference provides preference) {
        content()
    }
}
