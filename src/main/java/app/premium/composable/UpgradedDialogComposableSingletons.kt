/*
 * Holds fixed composable lambdas as object properties, so each is created once and reused. They
 * are a check icon, an UpgradedDialog with an empty OK action, and FeatureToggle called with true
 * and with false.
 */
package app.premium.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.drarero.nozokimi.R
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

internal object UpgradedDialogComposableSingletons {
    /**
     * The icon uses the Material 3 switch icon size and the light primary color resource, with no
     * content description.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(SwitchDefaults.IconSize),
                tint = colorResource(R.color.light__primary),
            )
        }

    @Suppress("ktlint:standard:property-naming", "unused")
    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            // The OK callback does nothing, so this only renders the dialog.
            UpgradedDialog(onClickOk = {})
        }

    /**
     * lambda-3 and lambda-4 differ only in the Boolean passed to FeatureToggle, and both pass an
     * empty callback.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-3`: @Composable () -> Unit =
        @Composable {
            FeatureToggle(R.string.common__premium_title_show_stamp_in_notification, true, {})
        }

    @Suppress("ktlint:standard:property-naming")
    val `lambda-4`: @Composable () -> Unit =
        @Composable {
            FeatureToggle(R.string.common__premium_title_show_stamp_in_notification, false, {})
        }
}
