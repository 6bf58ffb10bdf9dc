/*
 * Shows the sale countdown: when the sale timer state is available it renders a centered, bold
 * title above a line giving the remaining time, and when it is not available it renders nothing.
 */
package app.premium.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sale.SaleTimerState
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun BradaRoCounter(
    uiState: SaleTimerState,
) {
    val typography = LocalTypography.current
    // The context is read from the composition because formatRemaining needs a Context to build
    // its text.
    val context = LocalContext.current
    when (uiState) {
        // This branch emits no UI, so the column and its top padding take no space while no sale
        // is running.
        SaleTimerState.NotAvailable -> {
            // not display
        }

        is SaleTimerState.Available -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = uiState.title,
                    style = typography.titleMedium(Color.Black).copy(fontWeight = FontWeight.Bold),
                )
                // The formatted remaining time is the format argument to the common__remain
                // string, so the resource's wording decides where the time appears.
                Text(
                    text = stringResource(id = R.string.common__remain, uiState.formatRemaining(context)),
                    style = typography.headLineSmall(Color.Black).copy(fontWeight = FontWeight.Normal),
                )
            }
        }
    }
}
