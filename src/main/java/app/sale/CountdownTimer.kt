package app.sale

import android.os.CountDownTimer
import java.util.Date

/**
 * Android CountDownTimer running from now until endsAt, ticking each second and passing whole
 * seconds left, rounded down, to onTick, then calling onFinish.
 */
class CountdownTimer(
    endsAt: Date,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit
): CountDownTimer(
    endsAt.time - System.currentTimeMillis(),
    1000L
) {
    override fun onTick(millisUntilFinished: Long) {
        val remaining = millisUntilFinished / 1000
        onTick.invoke(remaining.toInt())
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
