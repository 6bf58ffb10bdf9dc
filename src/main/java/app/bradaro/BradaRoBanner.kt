/*
 * Shows a clickable green sale banner with a bold title and a countdown line, driven by the sale
 * timer view model. BradaRoBanner collects the view model's remaining state and passes each value
 * to BradaRoBannerContent. The content draws the banner only for an Available state that is not
 * purchased; NotAvailable draws nothing. Because the content function takes a plain state value
 * rather than the view model, it can be called with any SaleTimerState.
 */
package app.bradaro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sale.SaleTimerState
import app.sale.SaleTimerViewModel
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun BradaRoBanner(
    viewModel: SaleTimerViewModel = viewModel(),
    onClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes the
    // content, which keeps the countdown text current.
    val remaining by viewModel.remainingState.collectAsStateWithLifecycle()
    BradaRoBannerContent(remaining, onClick)
}

@Composable
private fun BradaRoBannerContent(
    remaining: SaleTimerState,
    onClick: () -> Unit,
) {
    val typography = LocalTypography.current
    val context = LocalContext.current
    // Binding the state to current gives the Available branch a smart-cast value, so its title and
    // formatRemaining can be read.
    when (val current = remaining) {
        is SaleTimerState.Available -> {
            // Nothing is shown once this state reports true
            if (current.isPurchased) return
            val textColor = Color.White
            // Padding comes last in the modifier chain, so both the click target and the green
            // background span the padded area.
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick.invoke() }
                    .background(colorResource(R.color.gp_green))
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    current.title,
                    style = typography.titleMedium(textColor).copy(fontWeight = FontWeight.Bold)
                )
                // The remaining time is formatted with the current context and then inserted into
                // the common__remain string resource.
                Text(
                    stringResource(R.string.common__remain, current.formatRemaining(context)),
                    style = typography.headLineSmall(textColor).copy(fontWeight = FontWeight.Normal)
                )
            }
        }

        // Returning nothing here means the banner takes up no layout space while the sale is
        // unavailable.
        SaleTimerState.NotAvailable -> {}
    }
}
