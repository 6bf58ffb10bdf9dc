/*
 * Builds the premium feature list as one block: a gradient background holds a heading and a white
 * rounded card with five feature rows. Three rows are plain icon, title and text entries. The
 * voice-over and photo rows also show a link, and their clicks go to the two callbacks the caller
 * passes in. The section keeps no state of its own, so taps are handled only by the caller.
 */
package app.premium.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

/**
 * Each callback is tied to exactly one row: onVoiceOverLinkClick to the voice-over row and
 * onPhotoLinkClick to the photo row.
 */
@Composable
fun FeatureItemsSection(
    onVoiceOverLinkClick: () -> Unit,
    onPhotoLinkClick: () -> Unit,
) {
    val typography = LocalTypography.current
    // The gradient fills the whole padded area behind the heading and the card, because background
    // comes before padding in the modifier chain.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(id = R.color.premium_gradation_start),
                        colorResource(id = R.color.premium_gradation_end),
                    )
                )
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.premium__header_title_normal),
            style = typography.titleLarge(colorResource(id = R.color.black_100)),
        )
        // The inner white card has no padding or spacing of its own, so the gap between rows comes
        // from the feature row composables.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(8.dp),
                ),
        ) {
            FeatureItem(
                icon = R.drawable.ic_remove_ads,
                title = R.string.premium__remove_ads_title,
                content = R.string.premium__remove_ads_content,
            )
            // linkTextId is null here, so this row passes no note text and only the sample link is
            // given, while the photo row below passes both.
            FeatureItemWithNote(
                iconId = R.drawable.ic_voice_over,
                titleId = R.string.common__premium_voice_over_title,
                descriptionId = R.string.common__premium_voice_over_content,
                linkTextId = null,
                linkId = R.string.premium__voice_over_sample,
                onLinkClick = onVoiceOverLinkClick,
            )
            FeatureItem(
                icon = R.drawable.ic_stamp_notification,
                title = R.string.common__premium_title_show_stamp_in_notification,
                content = R.string.common__premium_content_show_stamp_in_notification,
            )
            FeatureItem(
                icon = R.drawable.ic_auto_remove_notification,
                title = R.string.common__premium_title_auto_remove_notification,
                content = R.string.common__premium_content_auto_remove_notification,
            )
            // The photo row pairs a note string with a show-detail link, and the link goes to
            // onPhotoLinkClick.
            FeatureItemWithNote(
                iconId = R.drawable.ic_show_photo,
                titleId = R.string.premium__show_photo_title,
                descriptionId = R.string.premium__show_photo_content,
                linkTextId = R.string.premium__show_photo_note,
                linkId = R.string.common__show_detail,
                onLinkClick = onPhotoLinkClick,
            )
        }
    }
}
