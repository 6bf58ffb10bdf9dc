/*
 * Wraps screen content in the app's theme. A typography object is published through a composition
 * local, and MaterialTheme then applies the colour scheme chosen by the dark-theme flag.
 */
@file:JvmName("NozokimiThemeKt")

package app.typography

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

private val LightColorScheme = lightColorScheme()

private val DarkColorScheme = LightColorScheme

private fun createDefaultTypography() = NozokimiTypography()

/**
 * Code that reads this local outside NozokimiTheme gets a freshly made default typography.
 */
internal val LocalTypography = compositionLocalOf { createDefaultTypography() }

@Composable
fun NozokimiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    // A new typography instance is created on each recomposition and shadows the default provided
    // by the local.
    val lightTheme = NozokimiTypography()

    CompositionLocalProvider(
        LocalTypography provides lightTheme
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            content = content
        )
    }
}
