/*
 * Makes the element fully opaque or fully transparent. A hidden element still keeps its layout
 * space.
 */
package app.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.alphaIf(enabled: Boolean): Modifier {
    return this.then(Modifier.alpha(if(enabled) 1f else 0f))
}
