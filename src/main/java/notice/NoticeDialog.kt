package notice

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.drarero.nozokimi.R

/** The "updated" notice: what this version brings (voice-over), with a button to try it. */
object NoticeDialog {
    fun show(context: Context, onClickTry: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.notice_dialog_title)
            .setMessage(R.string.notice_dialog_content)
            .setPositiveButton(R.string.notice_dialog_button_try) { _, _ -> onClickTry() }
            .setNegativeButton(R.string.common__close, null)
            .show()
    }
}
