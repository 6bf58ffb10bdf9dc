/*
 * Hosts TwitterTalkFragment for one notification title passed as an intent extra. createIntent
 * stores the title's string value, and createPendingIntent places MainActivity on the Twitter tab
 * beneath this screen, so Back from a notification lands there. onCreate rebuilds the title, logs
 * and finishes when it is missing, and adds the fragment only on first creation.
 */
package com.drarero.nozokimi.ui.twitter.talk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.TargetTab
import dagger.hilt.android.AndroidEntryPoint
import app.twitter3.NotificationTitle
import app.util.setStatusBarColor

@AndroidEntryPoint
class TwitterTalkActivity : Hilt_TwitterTalkActivity() {

    companion object {

        private const val ARG_TWITTER_TITLE = "twitterTitle"

        fun createIntent(context: Context, twitterTitle: NotificationTitle): Intent {
            val intent = Intent(context, TwitterTalkActivity::class.java)
            intent.putExtra(ARG_TWITTER_TITLE, twitterTitle.value)
            return intent
        }

        fun createPendingIntent(
            context: Context,
            twitterTitle: NotificationTitle,
            requestCode: Int
        ): PendingIntent? {
            // TaskStackBuilder puts MainActivity first in the stack. FLAG_CANCEL_CURRENT replaces
            // any earlier PendingIntent with the same requestCode, so the newest title extra is
            // used, and FLAG_IMMUTABLE keeps the receiver from altering the intent.
            return TaskStackBuilder.create(context)
                .addNextIntent(MainActivity.createIntent(context, TargetTab.TwitterTab))
                .addNextIntent(
                    createIntent(context, twitterTitle).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                .getPendingIntent(requestCode, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twitter_talk)
        setStatusBarColor(getColor(R.color.tab_twitter_bg))

        val twitterTitle = intent.getStringExtra(ARG_TWITTER_TITLE)?.let {
            NotificationTitle(it)
        } ?: run {
            // Without a title the fragment cannot be built, so the screen closes; return stops
            // onCreate before any fragment transaction.
            timber.log.Timber.e(IllegalArgumentException("TwitterTitle must not be null."))
            finish()
            return
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, TwitterTalkFragment.newInstance(twitterTitle))
                commit()
            }
        }
    }
}
