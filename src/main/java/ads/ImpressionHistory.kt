/*
 * Keeps up to ten recent impression times in milliseconds in AppPrefs and answers whether the
 * display cap is hit. recordImpression loads the list, trims it, appends now and saves;
 * isCapReached judges the time span of the same list.
 */
package ads

import app.AppPrefs
import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.AppLogger

class ImpressionHistory(private val appPrefs: AppPrefs) {

    companion object {
        private const val MAX_IMPRESSIONS = 10
    }

    // Entries read before a failure are kept.
    private fun loadImpressionTimes(): ArrayList<Long> {
        val list = ArrayList<Long>()
        runCatching {
            val array = appPrefs.recentBannerClicks
            for (i in 0 until array.length()) {
                array.getString(i)?.let { list.add(it.toLong()) }
            }
        }
        return list
    }

    private fun saveImpressionTimes(ls: LongArray) {
        runCatching {
            appPrefs.addRecentBannerClick(ls)
        }
    }

    fun isCapReached(): Boolean {
        val impressionTimes = loadImpressionTimes()
        impressionTimes.forEachIndexed { index, l ->
            AppLogger.d("!!! index: $index, date: $l")
        }
        AppLogger.d("!!! ==============================")
        // Capped only with ten or more entries whose first and last are at most 48 hours apart and
        // whose last is within 48 hours of now, e.g. first at 0 h, last at 40 h, now 45 h gives
        // true.
        return if (impressionTimes.size < MAX_IMPRESSIONS) {
            // 表示回数に満たないので制限内
            false
        } else {
            // 表示回数に達した
            val dur48h = TimeUnit.HOURS.toMillis(48)
            val elapsedMillis = impressionTimes.last() - impressionTimes.first()
            // 直近の表示から48時間以内か
            val withinLast48Hours = abs(Date().time - impressionTimes.last()) < dur48h
            // 48時間以内なので制限
            elapsedMillis <= dur48h && withinLast48Hours
        }
    }

    fun recordImpression() {
        val que = try {
            ArrayBlockingQueue<Long>(MAX_IMPRESSIONS, true, loadImpressionTimes())
        } catch (e: Exception) {
            ArrayBlockingQueue(MAX_IMPRESSIONS)
        }
        // Dropping the oldest until below ten leaves room for offer: ten stored become nine plus
        // now.
        while (que.size >= MAX_IMPRESSIONS) {
            que.poll()
        }
        que.offer(Date().time)
        saveImpressionTimes(que.toLongArray())
    }
}
