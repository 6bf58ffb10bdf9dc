/*
 * Opens the conversation screen for one chat. createIntent stores the chat id string as an extra,
 * and createPendingIntent places that intent on a back stack under the main screen's LINE tab.
 * onCreate reads the extra back and attaches the talk fragment. If the extra is missing, the
 * activity logs an error and closes.
 */
package com.drarero.nozokimi.ui.line.talk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.line.notification.ChatId
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.TargetTab
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import app.util.setStatusBarColor

@AndroidEntryPoint
class LineTalkActivity : Hilt_LineTalkActivity() {

    companion object {
        private const val CHAT_ID_KEY = "chatId"

        fun createIntent(context: Context, chatId: ChatId): Intent =
            Intent(context, LineTalkActivity::class.java).apply {
                putExtra(CHAT_ID_KEY, chatId.value)
            }

        /**
         * Because the stack has MainActivity below this screen, back from the talk screen returns
         * to the LINE tab. FLAG_CANCEL_CURRENT cancels a matching pending intent with the same
         * request code and replaces it. An older notification reusing that code therefore stops
         * working.
         */
        fun createPendingIntent(
            context: Context,
            chatId: ChatId,
            requestCode: Int,
        ): PendingIntent? =
            TaskStackBuilder.create(context).run {
                addNextIntent(MainActivity.createIntent(context, TargetTab.LineTab))
                addNextIntent(createIntent(context, chatId).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
                getPendingIntent(
                    requestCode,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_line_talk)

        setStatusBarColor(getColor(R.color.tab_line_bg))

        // The key must be the same CHAT_ID_KEY that createIntent writes. A null here means the
        // intent was built some other way.
        val chatIdValue = intent.getStringExtra(CHAT_ID_KEY)
        if (chatIdValue == null) {
            Timber.e(IllegalArgumentException("ChatId must not be null."))
            finish()

        } else {
            val chatId = ChatId(chatIdValue)

            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores it, and adding it again would stack a second copy in the container.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().run {
                    add(
                        R.id.container,
                        LineTalkFragment.newInstance(chatId)
                    )
                    commit()
                }
            }
        }
    }
}
