/*
 * Hosts a TalkFragment for one thread, which is identified by an OrcaThreadTag carried as the
 * "tag" string extra. createIntent writes that extra. createPendingIntent places the main screen,
 * opened on the Orca tab, beneath this screen so that Back leads there. onCreate reads the extra
 * back and finishes if it is missing. It adds the fragment only on first creation.
 */
package com.drarero.nozokimi.ui.orca.talk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.notify.orca.OrcaThreadTag
import app.util.setStatusBarColor
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.TargetTab
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLogger

@AndroidEntryPoint
class OrcaTalkActivity : Hilt_OrcaTalkActivity() {

    companion object {

        fun createIntent(context: Context, tag: OrcaThreadTag): Intent {
            return Intent(context, OrcaTalkActivity::class.java).apply {
                // The "tag" key must match the getStringExtra call in onCreate.
                putExtra("tag", tag.value)
            }
        }

        fun createPendingIntent(
            context: Context,
            tag: OrcaThreadTag,
            requestCode: Int
        ): PendingIntent? {
            // The back stack is built in order: the main screen first, then this screen on top.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(
                MainActivity.createIntent(context, TargetTab.OrcaTab)
            )
            val intent = createIntent(context, tag).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            stackBuilder.addNextIntent(intent)
            // FLAG_CANCEL_CURRENT replaces any pending intent with the same requestCode, so
            // callers need distinct codes to keep separate ones alive.
            return stackBuilder.getPendingIntent(
                requestCode,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orca_talk)
        setStatusBarColor(
            getColor(R.color.tab_orca_bg)
        )
        val tagString = intent.getStringExtra("tag")
        // With no tag there is no thread to show, so the error is logged and the activity closes.
        // The return stops the fragment from being created.
        if (tagString == null) {
            AppLogger.error(IllegalArgumentException("Tag must not be null."))
            finish()
            return
        }
        val tag = OrcaThreadTag(tagString)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, TalkFragment.newInstance(tag))
            }.commit()
        }
    }
}
