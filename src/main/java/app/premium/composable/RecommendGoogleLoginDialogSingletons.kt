/*
 * Provides the message and later-button pieces for the login recommendation dialog as composable
 * lambdas. The companion keeps these lambdas private, so callers reach them only through the
 * public getters.
 */
package app.premium.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.drarero.nozokimi.R

class RecommendGoogleLoginDialogSingletons {
    /**
     * Every instance returns the same lambda from the companion rather than building a new one on
     * each access.
     */
    val messageLambda: @Composable () -> Unit
        get() = Companion.messageLambda

    val laterButtonLambda: @Composable RowScope.() -> Unit
        get() = Companion.laterButtonLambda

    @Composable
    fun RowScope.laterButton() {
        Text(
            text = stringResource(id = R.string.common__later),
            color = colorResource(id = R.color.black_54)
        )
    }

    @Composable
    fun messageText() {
        Text(stringResource(R.string.premium__recommend_login_dialog_message))
    }

    companion object {
        val instance = RecommendGoogleLoginDialogSingletons()
        private val messageLambda: @Composable () -> Unit = { instance.messageText() }

        /**
         * The with block lets the lambda call the RowScope extension laterButton on the shared
         * instance.
         */
        private val laterButtonLambda: @Composable RowScope.() -> Unit = { with(instance) { laterButton() } }
    }
}
