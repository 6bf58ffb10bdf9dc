/*
 * Draws a voice-over toggle as an icon and a Material switch in one row, both driving the same
 * onCheckedChange callback. Nothing is drawn while checked is null, so the caller can hide the
 * control until the state is known. Tapping the icon reports the opposite of the current value,
 * and the switch reports its new value, so both paths give the same result.
 */
package app.bradaro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ext.alphaIf
import com.drarero.nozokimi.R

@Composable
fun VoiceOverSwitch(enabled: Boolean?, checked: Boolean?, onCheckedChange: (Boolean) -> Unit) {
    checked?.let {
        Row(
            modifier = Modifier
                .background(color = Color.Transparent)
                .alphaIf(enabled != null),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.outline_record_voice_over_24),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        onClick = {
                            onCheckedChange(it.not())
                        }),
                tint = colorResource(R.color.white),
            )
            Switch(
                checked = it,
                onCheckedChange = onCheckedChange,
                thumbContent = if (it) {
                    {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(SwitchDefaults.IconSize)
                        )
                    }
                } else {
                    null
                },
                colors = SwitchDefaults.colors().copy(
                    checkedThumbColor = colorResource(R.color.white),
                    checkedTrackColor = colorResource(R.color.orange),
                    checkedBorderColor = colorResource(R.color.orange)
                )
            )
        }
    }
}
