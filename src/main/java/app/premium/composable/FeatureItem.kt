/*
 * Lays out one feature row: a 40dp icon on the left and, to its right, a title over a description,
 * all three taken from resource ids.
 */
package app.premium.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

/** One row of the feature list (FeatureItemKt.java is its decompiled form). */
@Composable
fun FeatureItem(@DrawableRes icon: Int, @StringRes title: Int, @StringRes content: Int) {
    val typography = LocalTypography.current
    // Padding is 16dp at the sides and 12dp vertically, and spacedBy puts 12dp after the icon, so
    // the text starts 16 + 40 + 12 = 68dp from the left edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // two texts.
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(title), style = typography.titleSmall(colorResource(R.color.black_100)))
            // Phrase word breaking wraps lines at phrase boundaries instead of between any two
            // characters, where the platform supports it.
            Text(
                stringResource(content),
                style = typography.bodyNormalSmall(colorResource(R.color.black_54)).copy(
                    lineBreak = LineBreak.Paragraph.copy(wordBreak = LineBreak.WordBreak.Phrase),
                ),
            )
        }
    }
}
