/*
 * Shows the About screen as a list of trademark and open-source license entries driven by
 * AboutViewModel. Taps are sent to the view model as Action values. The trademark flag in UiState
 * decides whether the dialog is drawn. The license tap comes back as a one-shot event that opens
 * OssLicensesActivity and is then marked consumed.
 */
package com.drarero.nozokimi.ui.about

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drarero.nozokimi.R
import app.ext.findActivity
import app.typography.NozokimiTopAppBar
import ui.about.trademark.TrademarkDialog
import com.drarero.nozokimi.ui.oss.OssLicensesActivity
import de.palm.composestateevents.EventEffect

@Composable
fun AboutScreen(viewModel: AboutViewModel = hiltViewModel()) {
    // Collection pauses while the screen is below the started lifecycle state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Stays triggered until onConsumedEvent resets it, so a later recomposition does not start the
    // activity again.
    val navigationEvent by viewModel.ossLicenses.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // UIを更新
    AboutScreenContent(viewModel::onAction)

    // UIイベント処理
    EventEffect(
        event = navigationEvent,
        onConsumed = viewModel::onConsumedEvent,
        action = { event ->
            when (event) {
                // This is the only event case, and it opens the license screen with the captured
                // context.
                AboutNavigationEvent.MoveToOssLicense.INSTANCE -> openOssLicenses(context)
            }
        }
    )

    // 商標一覧の表示
    if (uiState.shouldShowTrademark) {
        // Dismissing clears the flag through OnTrademarkDismiss, so the dialog is dropped on the
        // next recomposition.
        TrademarkDialog(onDismiss = { viewModel.onAction(Action.OnTrademarkDismiss) })
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun AboutScreenContent(onAction: (Action) -> Unit) {
    val context = LocalContext.current

    // With safeDrawing insets, innerPadding covers system bars and cutouts, and passing it as
    // contentPadding keeps the entries clear of them.
    Scaffold(
        topBar = {
            NozokimiTopAppBar(
                title = stringResource(R.string.common__about),
                onUpClick = { context.findActivity()?.finish() }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = innerPadding
        ) {
            // Both entries share one item, so they are laid out and scrolled as a single block.
            item {
                AboutScreenItem(
                    title = stringResource(R.string.common__trademark),
                    onClick = { onAction(Action.OnTrademarkClick) }
                )
                AboutScreenItem(
                    title = stringResource(R.string.common__oss),
                    onClick = { onAction(Action.OnOssLicenseClick) }
                )
            }
        }
    }
}

private fun openOssLicenses(context: Context) {
    val intent = OssLicensesActivity.createIntent(context)
    // NEW_TASK lets the start succeed from a non-activity context, and CLEAR_TOP finishes
    // activities above an existing instance instead of stacking another.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(intent)
}

@Composable
private fun AboutScreenItem(
    title: String,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the whole full-width padded row responds to taps,
    // not only the text.
    Text(
        text = title,
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(16.dp)
    )
}
