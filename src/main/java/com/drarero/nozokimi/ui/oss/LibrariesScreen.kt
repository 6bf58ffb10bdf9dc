/*
 * Shows the app's open-source library list inside a Material 3 scaffold whose top bar's up action
 * closes the hosting activity. The list is read from a bundled raw resource and handed to
 * LibrariesContainer, which fills the screen and takes the scaffold's inner padding, so rows stay
 * clear of the safe-drawing insets.
 */
package com.drarero.nozokimi.ui.oss

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.typography.NozokimiTopAppBar
import androidx.compose.foundation.layout.safeDrawing
import com.drarero.nozokimi.R
import com.mikepenz.aboutlibraries.ui.compose.android.rememberLibraries
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import app.ext.findActivity

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun LibrariesScreen() {
  val context = LocalContext.current

  // null until the bundled library list has been loaded
  val libraries by rememberLibraries(R.raw.aboutlibraries)

  Scaffold(
    topBar = {
      NozokimiTopAppBar(
        title = stringResource(id = R.string.common__oss),
        onUpClick = remember(context) {
            { context.findActivity()?.finish() }
          },
      )
    },
    contentWindowInsets = WindowInsets.safeDrawing,
  ) { innerPadding ->
    LibrariesContainer(
      libraries = libraries,
      modifier = Modifier
        .fillMaxSize(),
      contentPadding = innerPadding,
    )
  }
}
