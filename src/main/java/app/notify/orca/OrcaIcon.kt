package app.notify.orca

import android.graphics.Bitmap

/** The last icon of a Messenger thread. */
class OrcaIcon(
    val orcaThreadTag: OrcaThreadTag,
    val time: Long,
    val icon: Bitmap?,
)
