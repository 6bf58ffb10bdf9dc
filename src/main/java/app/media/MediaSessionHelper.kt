/*
 * Converts the given TalkAction with a MediaBridge and passes the result on.
 */
package app.media

import bridge.MediaBridge

class MediaSessionHelper {
    private val converter = MediaBridge()

    fun process(definition: TalkAction, actions: Any?) {
        android.support.v4.media.session.b_2.a(converter.convert(definition))
    }
}
