/*
 * Gives typed accessors over a PrefsStore named App, where each one reads or writes a single key
 * and falls back to a default when that key is absent. Most keys pass AppPrefs as their first
 * argument. The sent FCM token passes a uid-suffixed argument instead, and first-log flags pass
 * the event name, so those values are kept apart per user and per event. Times are stored as epoch
 * milliseconds, with -1 meaning unset. The IfUnset setters keep whatever value was written first.
 * The two Flow properties expose stored values through observeBoolean and observeLong.
 */
package app

import android.content.Context
import app.shell.PrefsStore
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray

class AppPrefs(context: Context) : PrefsStore(context, "App") {

    companion object

    /**
     * Uses the same arguments and default as isTtsEnabled and setTtsEnabled, so the flow and the
     * getter read the same stored value.
     */
    private val ttsEnabled = observeBoolean("AppPrefs", "ttsEnabled", false)

    val ttsEnabledFlow: Flow<Boolean>
        get() = ttsEnabled

    /**
     * -1 is the unset marker and maps to null; every other value becomes a Date, so 0 becomes the
     * epoch itself rather than null.
     */
    val welcomeSaleStartDateFlow: Flow<Date?> =
        observeLong("AppPrefs", "welcomeSaleStartDate", -1L).map { value -> if (value != -1L) Date(value) else null }

    // region 通知
    val isEnabledLine: Boolean
        get() = getBoolean("AppPrefs", "enabledLine", true)

    /**
     * The three source toggles default to true, so a fresh install treats each source as enabled
     * until it is set to false.
     */
    fun setEnabledLine(value: Boolean): Boolean = putBoolean2("AppPrefs", "enabledLine", value)

    val isEnabledOrca: Boolean
        get() = getBoolean("AppPrefs", "enabledOrca", true)

    fun setEnabledOrca(value: Boolean): Boolean = putBoolean2("AppPrefs", "enabledOrca", value)

    val isEnabledTwitter: Boolean
        get() = getBoolean("AppPrefs", "enabledTwitter", true)

    fun setEnabledTwitter(value: Boolean): Boolean = putBoolean2("AppPrefs", "enabledTwitter", value)

    /**
     * The first argument includes the uid, so a token stored for one user is never returned for
     * another; returns null when nothing is stored for that uid.
     */
    fun getSentFcmToken(uid: String): String? = getString("AppPrefs_$uid", "sentFcmToken", null)

    fun setSentFcmToken(uid: String, token: String?) {
        putString2("AppPrefs_$uid", "sentFcmToken", token)
    }

    val isAutoRemoveNotification: Boolean
        get() {
            return getBoolean("AppPrefs", "autoRemoveNotification", false)
        }

    fun setAutoRemoveNotification(value: Boolean): Boolean = putBoolean2("AppPrefs", "autoRemoveNotification", value)

    /**
     * スタンプのみの通知をテキストだけの通知から分離して表示するか
     *
     * true: 分離して表示する, false: 分離しないで表示
     */
    val isSeparateNotification: Boolean
        get() = getBoolean("AppPrefs", "separateNotification", true)

    /**
     * 通知を表示するかどうか
     */
    val isShowNotification: Boolean
        get() = getBoolean("AppPrefs", "showNotification", true)

    fun setShowNotification(value: Boolean): Boolean = putBoolean2("AppPrefs", "showNotification", value)

    /**
     * メッセージ通知にスタンプ画像を表示するかどうか
     *
     * @return true: 表示, false: 表示しない
     */
    val isShowStampInNotification: Boolean
        get() = getBoolean("AppPrefs", "showStampInNotification", false)

    fun setStampInNotification(value: Boolean) {
        putBoolean2("AppPrefs", "showStampInNotification", value)
    }
    // endregion

    fun setShowStorageAccessPermissionDialog(value: Boolean) {
        putBoolean2("AppPrefs", "showStorageAccessPermissionDialog", value)
    }

    val isShowStorageAccessPermissionDialog: Boolean
        get() = getBoolean("AppPrefs", "showStorageAccessPermissionDialog", true)


    val isShowFinishConfirmToast: Boolean
        get() = getBoolean("AppPrefs", "showFinishConfirmToast", true)

    fun setShowFinishConfirmToast(value: Boolean): Boolean = putBoolean2("AppPrefs", "showFinishConfirmToast", value)

    val isShowBatteryOptimizationDialog: Boolean
        get() = getBoolean("AppPrefs", "showBatteryOptimizationDialog", true)

    /**
     * One-way: no method in this class sets the flag back to true, so once this is called the
     * getter returns false.
     */
    fun disableBatteryOptimizationDialog() {
        putBoolean2("AppPrefs", "showBatteryOptimizationDialog", false)
    }

    /**
     * The three ShowNever flags default to false, and their setters can only store true.
     */
    fun setLaunchLineTalkShowNever(): Boolean = putBoolean2("AppPrefs", "launchLineTalkShowNever", true)

    fun isLaunchLineTalkShowNever(): Boolean = getBoolean("AppPrefs", "launchLineTalkShowNever", false)

    fun setLaunchOrcaShowNever(): Boolean = putBoolean2("AppPrefs", "launchOrcaShowNever", true)

    fun isLaunchOrcaShowNever(): Boolean = getBoolean("AppPrefs", "launchOrcaShowNever", false)

    fun setLaunchTwitterShowNever(): Boolean = putBoolean2("AppPrefs", "launchTwitterShowNever", true)

    fun isLaunchTwitterShowNever(): Boolean = getBoolean("AppPrefs", "launchTwitterShowNever", false)

    val latestOrderId: String?
        get() = getString("AppPrefs", "latestOrderId", null)


    fun setLatestOrderId(orderId: String?) {
        putString2("AppPrefs", "latestOrderId", orderId)
    }

    fun isTtsEnabled(): Boolean = getBoolean("AppPrefs", "ttsEnabled", false)

    fun setTtsEnabled(value: Boolean) {
        putBoolean2("AppPrefs", "ttsEnabled", value)
    }

    fun getLastLaunchVersionCode(): Boolean = putInt2("AppPrefs", "lastLaunchVersionCode", 164)

    /**
     * Returns -1 when no version code has been stored.
     */
    fun getLastLaunchVersion(): Int = getInt("AppPrefs", "lastLaunchVersionCode", -1)

    fun setInAppReviewShownTime() {
        putLong2("AppPrefs", "inAppReviewShownTime", Date().time)
    }

    val inAppReviewShownTime: Long
        get() = getLong("AppPrefs", "inAppReviewShownTime", -1L)

    /**
     * Stores the current time only while the stored value is still the -1 default, so repeated
     * calls keep the first launch time.
     */
    fun setFirstLaunchDateIfUnset() {
        if (firstLaunchDate == -1L) {
            putLong2("AppPrefs", "firstLaunchDate", Date().time)
        }
    }

    val firstLaunchDate: Long
        get() = getLong("AppPrefs", "firstLaunchDate", -1L)


    /**
     * 起動した回数
     */
    val launchCount: Int
        get() = getInt("AppPrefs", "launchCount", 0)

    /**
     * Reads launchCount, which is 0 when absent, and stores that value plus one, so the first call
     * stores 1.
     */
    fun incrementLaunchCount(): Boolean = putInt2("AppPrefs", "launchCount", launchCount + 1)

    fun setFlexibleUpdateDeniedDate() {
        putLong2("AppPrefs", "flexibleUpdateDeniedDate", Date().time)
    }

    /**
     * アプリ内アップデートで、アプリ更新を断った時刻
     *
     * @return 未設定の場合は-1
     */
    fun getFlexibleUpdateDeniedDate(): Long = getLong("AppPrefs", "flexibleUpdateDeniedDate", -1L)

    /**
     * 再レビュー要請ダイアログを再表示してよいか
     *
     * @return ダイアログを再度表示してよいならtrue
     */
    fun canShowPleaseReviewAgain(): Boolean = getBoolean("AppPrefs", "canShowPleaseReviewAgain", true)

    /**
     * 再レビュー要請ダイアログを表示するか否かを設定する
     *
     * @param value ダイアログを再表示したい場合trueを指定。抑制する場合falseを指定する。
     */
    fun setCanShowPleaseReviewAgain(value: Boolean): Boolean {
        return putBoolean2("AppPrefs", "canShowPleaseReviewAgain", value)
    }

    fun getShownUpdatedDialogVersionCode(): Int =
        getInt("AppPrefs", "shown_updated_dialog_version_code", -1)

    fun setShownUpdatedDialogVersionCode(value: Int) {
        putInt2("AppPrefs", "shown_updated_dialog_version_code", value)
    }

    /**
     * Parses the stored text on every access and returns a new JSONArray; the default text []
     * gives an empty array, and malformed stored text makes the constructor throw JSONException.
     */
    val recentBannerClicks: JSONArray get() {
        val jsonString = getString("AppPrefs", "recentBannerClick", "[]")
        return JSONArray(jsonString)
    }

    /**
     * Replaces the whole stored array with the given ids, e.g. longArrayOf(3, 7) is stored as the
     * text [3,7].
     */
    fun addRecentBannerClick(campaignIds: LongArray): Boolean =
        putString2("AppPrefs", "recentBannerClick", JSONArray(campaignIds).toString())

    fun isCautionBeforeUseUnderstood(): Boolean = getBoolean("AppPrefs", "cautionBeforeUseUnderstood", false)

    fun setCautionBeforeUseUnderstood() {
        putBoolean2("AppPrefs", "cautionBeforeUseUnderstood", true)
    }


    /**
     * The -1 default means unset and yields null.
     */
    val welcomeSaleEndDate: Date?
        get() = getLong("AppPrefs", "welcomeSaleEndDate", -1L).let {
            when (it) {
                -1L -> null
                else -> Date(it)
            }
        }

    /**
     * Returns early when any value other than -1 is stored, so later calls with a different date
     * are ignored.
     */
    fun setWelcomeSaleEndDateIfUnset(endDate: Date) {
        if (getLong("AppPrefs", "welcomeSaleEndDate", -1L) != -1L) return
        putLong2("AppPrefs", "welcomeSaleEndDate", endDate.time)
    }

    val isWelcomeSalePromotionShown: Boolean
        get() = getBoolean("AppPrefs", "welcomeSalePromotionShown", false)

    fun setWelcomeSalePromotionShown() {
        putBoolean2("AppPrefs", "welcomeSalePromotionShown", true)
    }

    val isWelcomeSaleFinished: Boolean
        get() = getBoolean("AppPrefs", "welcomeSaleFinished", false)

    fun setWelcomeSaleFinished() {
        putBoolean2("AppPrefs", "welcomeSaleFinished", true)
    }

    /**
     * Same keep-first rule as the end date, but it stores the current time instead of a passed
     * date.
     */
    fun setWelcomeSaleStartDateIfUnset() {
        if (getLong("AppPrefs", "welcomeSaleStartDate", -1L) != -1L) return
        putLong2("AppPrefs", "welcomeSaleStartDate", Date().time)
    }

    /**
     * Any stored time of 0 or more counts as shown; only the -1 default means the prompt has not
     * been shown.
     */
    fun isReviewPromptShown(): Boolean = shownPleaseReviewTime > -1L

    val shownPleaseReviewTime: Long
        get() = getLong("AppPrefs", "shownPleaseReview", -1L)

    fun markPleaseReviewShown() = putLong2("AppPrefs", "shownPleaseReview", Date().time)

    /**
     * The stored flag is inverted, a never-show marker, so its default of false means the
     * thumbnail is shown.
     */
    fun shouldShowNoteZoomThumbnail(): Boolean = !getBoolean("AppPrefs", "noteZoomThumbnailShowNever", false)

    /**
     * Stores the never-show marker, after which shouldShowNoteZoomThumbnail returns false.
     */
    fun shouldShowNoteZoomThumbnailNever() =
        putBoolean2("AppPrefs", "noteZoomThumbnailShowNever", true)

    fun isConfirmDeleteMessageDialogShowNever(): Boolean =
        getBoolean("AppPrefs", "confirmDeleteMessageDialogShowNever", false)

    fun setConfirmDeleteMessageDialogShowNever() =
        putBoolean2("AppPrefs", "confirmDeleteMessageDialogShowNever", true)

    // region 一回しか送らないようにするための処理
    fun isFirstLogSent(eventType: String): Boolean = getBoolean(eventType, "firstLogSent", false)

    /**
     * The event name is the first argument and firstLogSent is the shared key, so each event keeps
     * its own flag; AnalyticsEventLogger passes lowercased enum names here.
     */
    fun setFirstLogSent(eventType: String): Boolean = putBoolean2(eventType, "firstLogSent", true)
    // endregion


    fun isPurchasesRestored(): Boolean = getBoolean("AppPrefs", "purchasesRestored", false)
    /**
     * One-way flag: no method in this class clears it.
     */
    fun setPurchasesRestored() {
        putBoolean2("AppPrefs", "purchasesRestored", true)
    }
}
