/*
 * Two Compose pieces work together here: a top app bar with a close button, and a helper that
 * builds its colours. The bar reads how far its scroll behaviour has collapsed it and passes that
 * fraction to dimmed, which returns a copy of the given colours with a more transparent container.
 * The title is optional, and the close action is supplied by the caller.
 */
package app.typography

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClosableTopAppBar(
    title: String?,
    onCloseClick: () -> Unit,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {

    // With no scroll behaviour the fraction stays 0, so the container keeps full opacity.
    val collapsedFraction = scrollBehavior?.state?.collapsedFraction ?: 0f

    // The fraction is one of the keys, so the derived colours are rebuilt each time it changes.
    val adjusted by remember(colors, collapsedFraction) {
        derivedStateOf { dimmed(colors, collapsedFraction) }
    }

    TopAppBar(
        title = {
            title?.let {
                // The title is kept to one line and cut with an ellipsis; a null title leaves the
                // slot empty.
                Text(text = it, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        },
        navigationIcon = {
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = adjusted,
        scrollBehavior = scrollBehavior
    )
}

private const val COLOR_DIMMING_RATIO = 0.3f

// The container fades out as the bar collapses.
@OptIn(ExperimentalMaterial3Api::class)
private fun dimmed(colors: TopAppBarColors, collapsedFraction: Float): TopAppBarColors {
    // The alpha is replaced, not scaled: a fraction of 0 gives 1.0, 0.5 gives 0.85, and 1 gives
    // 0.7.
    val tempColor =
        colors.containerColor.copy(alpha = 1f - COLOR_DIMMING_RATIO * collapsedFraction)

    // Both container slots get the same colour, so the bar shows no separate scrolled colour.
    return colors.copy(
        containerColor = tempColor,
        scrolledContainerColor = tempColor
    )
}
