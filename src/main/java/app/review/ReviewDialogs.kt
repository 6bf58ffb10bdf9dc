/*
 * Builds three review dialogs whose buttons only forward to caller-supplied lambdas. The start
 * dialog asks for a good or bad rating, and choosing between the good and bad follow-up dialogs is
 * left to those lambdas. Each button goes through a private handler that ignores the dialog and
 * runs the action. The two cancelable dialogs can be closed with back or an outside tap without
 * calling any lambda, while the good-review dialog requires a button press.
 */
package app.review

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.drarero.nozokimi.R

object ReviewDialogs {

    fun showBadReviewDialog(
        context: Context,
        onClickFeedback: () -> Unit,
        onClickLater: () -> Unit,
        onClickHelp: () -> Unit
    ) {
        // Cancelable, so dismissing it without a button press runs none of the three actions.
        AlertDialog.Builder(context)
            .setTitle(R.string.please_review_bad_title)
            .setMessage(R.string.please_review_bad_content)
            .setPositiveButton(R.string.please_review_bad_button_yes) { dialog, _ -> onFeedbackClicked(onClickFeedback, dialog) }
            .setNegativeButton(R.string.please_review_bad_button_no) { dialog, _ -> onLaterClicked(onClickLater, dialog) }
            .setNeutralButton(R.string.common__help) { dialog, _ -> onHelpClicked(onClickHelp, dialog) }
            .setCancelable(true)
            .show()
    }

    fun showStartReviewDialog(
        context: Context,
        onClickGood: () -> Unit,
        onClickBad: () -> Unit,
        onClickLater: () -> Unit
    ) {
        // First dialog in the flow; its good and bad buttons hand control back so the caller can
        // open the matching follow-up dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.please_review_start_title)
            .setMessage(R.string.please_review_start_content)
            .setPositiveButton(R.string.please_review_start_button_good) { dialog, _ -> onGoodClicked(onClickGood, dialog) }
            .setNegativeButton(R.string.please_review_start_button_bad) { dialog, _ -> onBadClicked(onClickBad, dialog) }
            .setNeutralButton(R.string.please_review_start_button_later) { dialog, _ -> onStartLaterClicked(onClickLater, dialog) }
            .setCancelable(true)
            .show()
    }

    fun showGoodReviewDialog(
        context: Context,
        onClickReview: () -> Unit,
        onClickComplaints: () -> Unit,
        onClickLater: () -> Unit
    ) {
        // Inflated with no parent because setView attaches it to the dialog; as a result, layout
        // params on the XML root are not applied.
        val view = View.inflate(context, R.layout.layout_five_stars, null)

        // Not cancelable, so the dialog closes only through one of its three buttons, and one
        // action always runs.
        AlertDialog.Builder(context)
            .setTitle(R.string.please_review_good_title)
            .setMessage(R.string.please_review_good_content)
            .setView(view)
            .setPositiveButton(R.string.please_review_good_button_yes) { dialog, _ -> onReviewClicked(onClickReview, dialog) }
            .setNegativeButton(R.string.please_review_good_button_complaints) { dialog, _ -> onComplaintsClicked(onClickComplaints, dialog) }
            .setNeutralButton(R.string.please_review_good_button_later) { dialog, _ -> onGoodLaterClicked(onClickLater, dialog) }
            .setCancelable(false)
            .show()
    }



    /**
     * The dialog argument is unused here; AlertDialog buttons dismiss the dialog after the click,
     * so each handler only runs the caller's action.
     */
    private fun onFeedbackClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onLaterClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onHelpClicked(action: () -> Unit, dialog: DialogInterface) { action() }

    private fun onGoodClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onBadClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onStartLaterClicked(action: () -> Unit, dialog: DialogInterface) { action() }

    private fun onReviewClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onComplaintsClicked(action: () -> Unit, dialog: DialogInterface) { action() }
    private fun onGoodLaterClicked(action: () -> Unit, dialog: DialogInterface) { action() }
}
