/*
 * Lays out one premium feature row: a fixed-size icon on the left and, to its right, a column with
 * a title, a description and a single line of small text that ends in an orange link. All text
 * comes from string resources resolved during composition. A tap on that last line calls
 * onLinkClick only if its character offset falls inside the link span.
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun FeatureItemWithNote(
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    @StringRes linkTextId: Int?,
    @StringRes linkId: Int,
    onLinkClick: () -> Unit,
) {
    val typography = LocalTypography.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the title carries the meaning.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp),
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(titleId),
                style = typography.titleSmall(colorResource(R.color.black_100)),
            )

            Text(
                text = stringResource(descriptionId),
                style = typography.bodyNormalSmall(colorResource(R.color.black_54)),
            )

            // When linkTextId is null the string is only the link text, so the whole line is
            // tappable.
            val annotatedString = buildAnnotatedString {
                if (linkTextId != null) {
                    append(stringResource(linkTextId))
                }
                // onClick looks this range up by the tag alone; the annotation value is never
                // read.
                pushStringAnnotation(tag = "DETAIL_LINK", annotation = "Unused annotation.")
                withStyle(SpanStyle(color = colorResource(R.color.orange))) {
                    append(stringResource(linkId))
                }
                // pop() closes the annotation opened above, so the tag covers only the link text
                // and not the optional lead-in text before it.
                pop()
            }

            // getStringAnnotations with start and end both at the tap offset returns the tags
            // covering that one character. With a 4-character lead-in, offset 2 returns an empty
            // list and nothing happens, while offset 5 lands in the link.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(top = 4.dp),
                style = typography.labelXSmall(colorResource(R.color.black_54)),
                onClick = { offset ->
                    // Only taps on the tagged link part trigger the callback
                    annotatedString.getStringAnnotations("DETAIL_LINK", offset, offset)
                        .firstOrNull()
                        ?.let { onLinkClick() }
                },
            )
        }
    }
}
