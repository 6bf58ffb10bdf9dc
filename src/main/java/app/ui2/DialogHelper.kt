/*
 * Builds and shows AlertDialogs from optional parts: either a message dialog with up to three
 * buttons, or a list whose entries are tapped. Each button or entry holds a string resource label
 * and a callback. The short forms near the end pass their arguments by name to the two full
 * methods. Button colors are set only after show(), because the dialog's buttons are not available
 * before it is shown.
 */
package app.ui2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.drarero.nozokimi.R

object DialogHelper {

  fun showDialog(
      context: Context,
      title: Int? = null,
      titleString: String? = null,
      message: String? = null,
      customView: View? = null,
      positive: DialogButton? = null,
      negative: DialogButton? = null,
      neutral: DialogButton? = null,
      cancelable: Boolean = true,
      themeRes: Int? = null,
      iconResId: Int? = null,
  ) {
    val builder =
        if (themeRes != null) {
          AlertDialog.Builder(context, themeRes)
        } else {
          AlertDialog.Builder(context)
        }

    iconResId?.let { builder.setIcon(it) }
    title?.let { builder.setTitle(it) }
    // If both title and titleString are given, titleString is set last and wins.
    titleString?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }

    customView?.let { builder.setView(it) }

    // The label comes from the resId string; a click runs onClick, and the AlertDialog then closes
    // by default.
    positive?.let { btn ->
      builder.setPositiveButton(btn.resId) { _, _ ->
        btn.onClick()
      }
    }
    negative?.let { btn ->
      builder.setNegativeButton(btn.resId) { _, _ ->
        btn.onClick()
      }
    }
    neutral?.let { btn ->
      builder.setNeutralButton(btn.resId) { _, _ ->
        btn.onClick()
      }
    }

    // With false, the back key and taps outside the dialog do not close it.
    builder.setCancelable(cancelable)
    val dialog = builder.create()
    dialog.show()

    // The positive button gets the badge_line color in bold; the negative and neutral buttons get
    // black_54. Each is styled only if that button was passed.
    positive?.let {
      val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
      button.setTextColor(ContextCompat.getColor(context, R.color.badge_line))
      button.setTypeface(null, Typeface.BOLD)
    }
    negative?.let {
      val button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
      button.setTextColor(ContextCompat.getColor(context, R.color.black_54))
    }
    neutral?.let {
      val button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
      button.setTextColor(ContextCompat.getColor(context, R.color.black_54))
    }
  }

  fun showListDialog(
      context: Context,
      title: String? = null,
      dialogButtonList: List<DialogButton>,
      themeRes: Int? = null,
  ) {
    val builder =
        if (themeRes != null) {
          AlertDialog.Builder(context, themeRes)
        } else {
          AlertDialog.Builder(context)
        }

    title?.let { builder.setTitle(it) }

    // Labels keep list order, so the tapped index maps back to the same DialogButton; an empty
    // list shows no entries.
    val labels = dialogButtonList.map { context.getString(it.resId) }.toTypedArray()
    builder.setItems(labels) { _, which ->
      dialogButtonList[which].onClick()
    }

    // builder.show() creates and shows the dialog in one call; no handle to it is kept.
    builder.show()
  }


  /** The form SettingsRequestDialog calls: a string title, an icon and the buttons by role. */
  fun showDialog(
      context: Context,
      iconResId: Int,
      title: String,
      message: String,
      positiveButton: DialogButton,
      neutralButton: DialogButton?,
      negativeButton: DialogButton?,
      isCancelable: Boolean,
  ) {
    // The string title goes to titleString and the resource title stays null; themeRes is left at
    // its default.
    showDialog(
        context, titleString = title, message = message, positive = positiveButton,
        negative = negativeButton, neutral = neutralButton, cancelable = isCancelable,
        iconResId = iconResId,
    )
  }

  /** The form the list fragments call, with the buttons named items. */
  fun showListDialog(context: Context, title: String? = null, items: List<DialogButton>) =
      showListDialog(context, title, dialogButtonList = items)

  /**
   * One button or list entry: a string resource id for its label and the action run on tap.
   */
  data class DialogButton(
      val resId: Int,
      val onClick: () -> Unit,
  ) {
    companion object {
      /** The form the X list screen calls, with the label named titleRes. */
      operator fun invoke(titleRes: Int, onClick: () -> Unit) = DialogButton(titleRes, onClick)
    }
  }
}
