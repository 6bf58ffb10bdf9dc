/*
 * Shows a voice-over promotion dialog whose button area is a stacked pair of buttons placed in the
 * confirm slot: a full-width green button for the check-it-out path and a right-aligned text
 * button for later. The public composable reads the typography once from LocalTypography and
 * passes it down to the private helpers, which style their text with it. The dialog can close only
 * through the two callbacks supplied by the caller, since dismissal requests are ignored.
 */
package app.bradaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import app.typography.NozokimiTypography
import com.drarero.nozokimi.R

@Composable
fun VoiceOverPromotionDialog(
    onCheckItOutClick: () -> Unit,
    onLaterClick: () -> Unit,
) {
    val typography = LocalTypography.current
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            promotionDialogContent(
                onCheckItOutClick = onCheckItOutClick,
                typography = typography,
                onLaterClick = onLaterClick
            )
        },
        title = {
            Text(text = stringResource(R.string.voice_over__promotion_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.voice_over__promotion_dialog_description))
        },
    )
}

@Composable
private fun promotionDialogContent(
    onCheckItOutClick: () -> Unit,
    typography: NozokimiTypography,
    onLaterClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Button(
            onClick = onCheckItOutClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.gp_green)
            ),
        ) {
            promotionButtonContent(typography = typography)
        }
        // The TextButton's own align(CenterEnd) overrides the Box's centered contentAlignment, so
        // Later sits at the right edge of the full-width row.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            TextButton(
                onClick = onLaterClick,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                laterButtonContent(typography = typography)
            }
        }
    }
}

@Composable
private fun RowScope.promotionButtonContent(
    typography: NozokimiTypography
) {
    // Fills the button's row so both lines center within it; the second line, a
    // cancellable-at-any-time note, uses smaller label text, and both are white on the green
    // container.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.voice_over__promotion_dialog_button),
            style = typography.bodyBoldLarge(colorResource(id = R.color.white))
        )
        Text(
            text = stringResource(R.string.premium__description_cancellable_at_any_time),
            style = typography.labelSmall(colorResource(id = R.color.white))
        )
    }
}

@Composable
private fun RowScope.laterButtonContent(
    typography: NozokimiTypography
) {
    Text(
        text = stringResource(R.string.common__later),
        style = typography.labelMedium(colorResource(R.color.black_54))
    )
}
