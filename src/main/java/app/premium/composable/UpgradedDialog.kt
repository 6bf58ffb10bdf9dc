/*
 * Shows a dialog after an upgrade that lets the user pick the starting on/off state of two
 * features before confirming. UpgradedDialog holds both switch values as local Compose state and
 * passes each one to a FeatureToggle row, which reports changes back through a callback. The
 * values reach the caller only when OK is tapped. Both switches start on, and the dialog cannot be
 * closed by tapping outside or pressing back because its dismiss request does nothing.
 */
package app.premium.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

/**
 * The caller receives an InitialFeatureState built positionally, stamp first and auto-remove
 * second, so this order must match that type's constructor. The caller must also remove the dialog
 * itself, since nothing here hides it.
 */
@Composable
fun UpgradedDialog(onClickOk: (InitialFeatureState) -> Unit) {
    // Each typography entry used below is called with a color to produce the text style.
    val local = LocalTypography.current

    // These values use remember rather than a saved state, so they survive recomposition while the
    // dialog is shown but go back to true whenever it leaves the composition and is shown again.
    var stampEnabled by remember { mutableStateOf(true) }
    var autoRemoveEnabled by remember { mutableStateOf(true) }

    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = {
                    onClickOk(
                        InitialFeatureState(
                            stampEnabled,
                            autoRemoveEnabled,
                        ),
                    )
                },
            ) {
                Text(
                    text = stringResource(R.string.common__ok),
                    style = local.bodyBoldMedium.invoke(
                        colorResource(R.color.light__primary),
                    ),
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.premium__upgraded_dialog_title),
                style = local.titleLarge.invoke(
                    colorResource(R.color.black_100),
                ),
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The three 72dp icons sit 8dp apart, grouped in the centre of the row. They are
                // decorative and have no content description.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_remove_ads),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_stamp_notification),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_auto_remove_notification),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                }
                Text(
                    text = stringResource(R.string.premium__upgraded_dialog_message_header),
                )

                // The toggles are wrapped in their own Column so they get no 16dp gap between
                // them, unlike the outer column's children.
                Column {
                    // Each toggle only displays the value passed in and writes changes back to the
                    // dialog's state. The switch therefore moves only after recomposition reads
                    // the updated variable.
                    FeatureToggle(
                        textId = R.string.common__premium_title_show_stamp_in_notification,
                        checked = stampEnabled,
                        onCheckedChange = { stampEnabled = it },
                    )
                    FeatureToggle(
                        textId = R.string.common__premium_title_auto_remove_notification,
                        checked = autoRemoveEnabled,
                        onCheckedChange = { autoRemoveEnabled = it },
                    )
                }

                Text(
                    text = stringResource(R.string.premium__upgraded_dialog_message_footer),
                )
            }
        },
    )
}

/**
 * Lays out a label and a switch in one row. It keeps no state, so the caller owns the checked
 * value and must update it in onCheckedChange, or the switch will not move.
 */
@Composable
internal fun FeatureToggle(
    @StringRes textId: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // SpaceEvenly spreads the free space around and between the label and the switch, so neither
    // one sits at the row's edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(textId),
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            // The thumb shows an icon only while the switch is on
            thumbContent = if (checked) {
                {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize),
                    )
                }
            } else {
                null
            },
            colors = SwitchDefaults.colors(checkedTrackColor = colorResource(R.color.light__primary)),
        )
    }
}
