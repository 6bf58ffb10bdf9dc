/*
 * Provides the app's standard top app bar, with an optional one-line title and a back arrow that
 * calls the caller's up action. By default it starts from the Material colour defaults and
 * overrides the container, title and navigation icon colours. Callers can pass their own colours
 * and a scroll behaviour, both of which are handed straight to TopAppBar.
 */
package app.typography

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Only the three named colour slots differ from the Material defaults. Because onUpClick comes
 * last, callers can pass it as a trailing lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NozokimiTopAppBar(
    title: String?,
    colors: TopAppBarColors =
        TopAppBarDefaults.topAppBarColors().copy(
            containerColor = argbDefault,
            titleContentColor = maxValue,
            navigationIconContentColor = maxValue
        ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onUpClick: () -> Unit
) {

    TopAppBar(
        title = {
            title?.let {
                Text(text = it, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        },
        navigationIcon = {
            IconButton(onClick = onUpClick) {
                // The auto-mirrored arrow flips in right-to-left layouts. Its null content
                // description gives it no spoken label.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}
