/*
 * Provides the mission-button label as a reusable composable lambda in ColumnScope. The companion
 * holds one shared instance and the lambda that calls its missionButtonCard, and the instance
 * property returns that same companion lambda.
 */
package app.premium.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

class PremiumStatusHeaderSingletons {
    @Composable
    fun ColumnScope.missionButtonCard() {
        val typography = LocalTypography.current
        Text(
            text = stringResource(R.string.premium__to_mission_button),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp),
            style = typography.titleSmall(colorResource(id = R.color.light__primary)),
        )
    }

    /**
     * This getter forwards to the companion, so the instance property and the companion property
     * return the same lambda object.
     */
    val missionButtonLambda: @Composable ColumnScope.() -> Unit
        get() = Companion.missionButtonLambda

    companion object {
        val instance = PremiumStatusHeaderSingletons()
        /**
         * The with block brings the ColumnScope extension into reach on the shared instance.
         */
        val missionButtonLambda: @Composable ColumnScope.() -> Unit = { with(instance) { missionButtonCard() } }
    }
}
