package app.premium.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.drarero.nozokimi.R
import t0.l4_2

/**
 * Each property is built once and shared, so callers always receive the same lambda instance.
 */
internal object UpgradedDialogComposableSingletons {
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // A null contentDescription leaves this icon out of accessibility services.
            Icon(
                imageVector = q0.a_2.a(n0.a_2.b_2.a),
                contentDescription = null,
                modifier = Modifier.size(l4_2.d()),
                tint = colorResource(R.color.light__primary),
            )
        }

    @Suppress("ktlint:standard:property-naming", "unused")
    val `lambda-2`: @Composable () -> Unit =
        @Composable {
            UpgradedDialog(onConfirm = {})
        }

    @Suppress("ktlint:standard:property-naming")
    val `lambda-3`: @Composable () -> Unit =
        @Composable {
            // The toggle in its on state, with a change handler that does nothing; lambda-4 shows
            // it off.
            FeatureToggle(R.string.common__premium_title_show_stamp_in_notification, true, {})
        }

    @Suppress("ktlint:standard:property-naming")
    val `lambda-4`: @Composable () -> Unit =
        @Composable {
            FeatureToggle(R.string.common__premium_title_show_stamp_in_notification, false, {})
        }
}
