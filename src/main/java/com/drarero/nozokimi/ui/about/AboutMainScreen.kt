package com.drarero.nozokimi.ui.about

import androidx.compose.runtime.Composable
import app.typography.NozokimiTheme

/**
 * The About screen in the app theme, as AboutActivity sets it as content.
 */
@Composable
fun AboutMainScreen() {
    NozokimiTheme { AboutScreen() }
}
