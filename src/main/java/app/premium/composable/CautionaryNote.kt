/*
 * Shows fine print as a column: a note about subscriptions, a tappable cancel-subscription link,
 * and, only for non-subscription purchases, an extra restoration note. It holds no state; the link
 * forwards taps to onCancelClick, and isSubscription only toggles the last note.
 */
package app.premium.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun CautionaryNote(
    isSubscription: Boolean,
    onCancelClick: () -> Unit
) {
    val typography = LocalTypography.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.premium__note_for_subscription),
            style = typography.labelMedium(colorResource(id = R.color.neutral__neutral70))
        )
        // The whole text is the tap target; what cancelling does is left to the caller's
        // onCancelClick.
        Text(
            text = stringResource(id = R.string.premium__link_cancel_subscription),
            modifier = Modifier.clickable { onCancelClick() },
            style = typography.labelMedium(colorResource(id = R.color.light__primary))
        )
        // The first two items show whatever isSubscription is. Column spacing also applies around
        // the Spacer, so the gap before this note is 12 + 20 + 12 = 44dp.
        if (!isSubscription) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.premium__note_for_restoration),
                style = typography.labelMedium(colorResource(id = R.color.neutral__neutral70))
            )
        }
    }
}
