package app.typography

import androidx.compose.ui.graphics.Color

// The top app bar's default colours (ColorDefaults.java is their decompiled form).
val argbDefault = Color(0xFF464D65)
val maxValue = Color(0xFFFFFFFF)
