/*
 * Shows a modal welcome-sale promotion: an image, an optional countdown, action buttons and a
 * confetti overlay. Both public overloads get a SaleTimerViewModel (by default through Hilt),
 * collect its remainingState as Compose state, and pass the current value with their callbacks to
 * one private implementation. Which buttons appear depends only on which callbacks are non-null:
 * the first overload gives "show detail" and "later" buttons, and the second gives a single
 * "close" button. Back press and outside taps do not dismiss the dialog, so callers hide it by
 * removing it from composition in their callbacks.
 */
package app.premium.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import nl.dionsegijn.konfetti.compose.KonfettiView
import app.sale.SaleTimerState
import app.sale.SaleTimerViewModel
import app.typography.ConfettiPresets
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun WelcomeSalePromotionDialog(
  saleTimerViewModel: SaleTimerViewModel = hiltViewModel(),
  onLaterClick: () -> Unit,
  onShowDetailClick: () -> Unit
) {
  // The arguments are positional and follow the implementation's parameter order (detail, then
  // later), so swapping them would wire each callback to the other button.
  WelcomeSalePromotionDialogImpl(
    saleTimerViewModel.remainingState.collectAsState().value,
    onShowDetailClick,
    onLaterClick
  )
}

@Composable
fun WelcomeSalePromotionDialog(
  saleTimerViewModel: SaleTimerViewModel = hiltViewModel(),
  onCloseClick: () -> Unit
) {
  // The named argument leaves the detail and later callbacks null, so only the close button is
  // built.
  WelcomeSalePromotionDialogImpl(
    saleTimerViewModel.remainingState.collectAsState().value,
    onCloseClick = onCloseClick
  )
}

/**
 * Each nullable callback acts as a switch: a null callback hides its button, and a non-null one
 * shows it and runs on click.
 */
@Composable
private fun WelcomeSalePromotionDialogImpl(
  state: SaleTimerState,
  onShowDetailClick: (() -> Unit)? = null,
  onLaterClick: (() -> Unit)? = null,
  onCloseClick: (() -> Unit)? = null
) {
  val typography = LocalTypography.current
  Box(modifier = Modifier.fillMaxSize()) {
    Dialog(
      // Dismissing prefers the close action and falls back to the "later" action
      onDismissRequest = {
        if (onCloseClick != null) {
          onCloseClick()
        } else if (onLaterClick != null) {
          onLaterClick()
        }
      },
      properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
      )
    ) {
      // This rounded, wrap-sized box marks its content as a dialog for accessibility services. It
      // also holds both the card and the confetti so they share the same bounds.
      Box(
        modifier = Modifier
          .clip(RoundedCornerShape(16.dp))
          .wrapContentSize()
          .semantics { dialog() }
      ) {
        Column(
          modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .align(Alignment.Center)
        ) {
          Image(
            painter = painterResource(R.drawable.welcome_sale_creative),
            contentDescription = "Welcome Sale Promotion",
            modifier = Modifier
              .fillMaxWidth()
              .semantics { role = Role.Image }
          )

          // Timer counter if available
          when (state) {
            is SaleTimerState.Available -> {
              // The counter appears only while the timer state is Available. Any other state
              // renders nothing here, so the buttons sit directly under the image.
              BradaRoCounter(state)
            }
            else -> { }
          }

          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 32.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
          ) {
            // Buttons stack 8 dp apart in parameter order. With the first overload this gives a
            // filled, full-width detail button above a text "later" button.
            Column(
              verticalArrangement = Arrangement.spacedBy(8.dp),
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
              if (onShowDetailClick != null) {
                Button(
                  onClick = onShowDetailClick,
                  modifier = Modifier.fillMaxWidth(),
                  shape = RoundedCornerShape(12.dp),
                  colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.sale_blue)
                  )
                ) {
                  Text(
                    text = stringResource(R.string.common__show_detail),
                    style = typography.labelXSmall(colorResource(R.color.white))
                  )
                }
              }

              if (onLaterClick != null) {
                TextButton(
                  onClick = onLaterClick
                ) {
                  Text(
                    text = stringResource(R.string.common__later),
                    style = typography.labelLarge(colorResource(R.color.black_54))
                  )
                }
              }

              // Only the close-only overload sets this callback, so this button never appears
              // together with the other two from the public entry points.
              if (onCloseClick != null) {
                TextButton(
                  onClick = onCloseClick
                ) {
                  Text(
                    text = stringResource(R.string.common__close),
                    style = typography.labelLarge(colorResource(R.color.black_54))
                  )
                }
              }
            }
          }
        }

        // The confetti is declared after the Column in the same Box, so it draws on top of the
        // card. fillMaxSize confines it to the card's wrapped bounds, not the whole screen.
        KonfettiView(
          Modifier.fillMaxSize(),
          ConfettiPresets.createParty()
        )
      }
    }
  }
}
