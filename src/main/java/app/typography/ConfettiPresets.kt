/*
 * Builds the settings for one confetti burst with the Konfetti library, for callers that want a
 * ready-made celebration effect.
 */
package app.typography

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

class ConfettiPresets {

    companion object {

        /**
         * Each call returns a new single-entry list. Particles fly in every direction at speeds
         * from 0 to 30, starting at 50% of the width and 30% of the height, and at most 100 are
         * emitted over 100 ms.
         */
        fun createParty(): List<Party> {

            val colors = listOf(
                0xFCE18A,
                0xFF726D,
                0xF4306D,
                0xB48DEF
            )

            return listOf(
                Party(
                    spread = 360,
                    colors = colors,
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    position = Position.Relative(0.5, 0.3),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
                )
            )
        }
    }
}
