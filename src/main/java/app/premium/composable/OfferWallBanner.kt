/*
 * Shows a full-width clickable card holding a banner image, loaded from a URL when one is given or
 * taken from a bundled drawable otherwise. The card keeps no state of its own and forwards every
 * click to the caller's callback.
 */
package app.premium.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.drarero.nozokimi.R

/**
 * Padding comes before clickable in the modifier chain, so the 16dp margin around the card does
 * not react to taps. Pressing raises the elevation from 2dp to 6dp.
 */
@Composable
fun OfferWallBanner(
    imageUrl: String?,
    onClick: () -> Unit,
) = Card(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .clickable { onClick.invoke() },
    shape = RoundedCornerShape(4.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
) {
    // Falls back to the bundled banner when no remote image is given
    val painter = if (imageUrl != null) {
        // Size.ORIGINAL asks the loader for the image at its source dimensions instead of scaling
        // it to the card's measured size.
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current).data(imageUrl).size(Size.ORIGINAL).build(),
        )
    } else {
        painterResource(R.drawable.banner_skyfall_premium)
    }
    // Crop fills the full width and cuts off whatever overflows, so parts of the banner may be
    // trimmed. No content description is set, so accessibility services get no label.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )
}
