/*
 * Builds an email intent that opens a mail app with a prefilled support message.
 * buildFeedbackIntent reads the signed-in user and passes its uid and expiry to getMailArray.
 * getMailArray gathers device, package, battery and purchase details into a Mail value, and
 * buildFeedbackIntent then copies its address, subject and text into the intent extras. The two
 * version helpers fall back to null and -1 when a package cannot be read.
 */
package app.module

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.net.toUri
import app.AppPrefs
import app.notification.MessagingApp
import com.drarero.nozokimi.R
import signin.AuthManager
import timber.log.Timber

class FeedbackMailer(
    private val context: Context,
    private val authClient: AuthManager,
    private val powerManager: PowerManager,
    private val appPrefs: AppPrefs,
) {

    companion object {
        private const val DOCUMENTS_UI_PACKAGE_NAME = "com.google.android.documentsui"
    }

    suspend fun buildFeedbackIntent(): Intent {
        val user = authClient.getLoggedInUser()
        // With no signed-in user, the expiry becomes 0L and the uid null, so the body line reads
        // Reward: null/0.
        val expiryDate = user?.getExpiryDate() ?: 0L
        val rewardUid = user?.uid

        val mailArray = getMailArray(context, rewardUid,expiryDate)
        return Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps.
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailArray.address))
            putExtra(Intent.EXTRA_SUBJECT, mailArray.subject)
            putExtra(Intent.EXTRA_TEXT, mailArray.text)
            // The context injected here is the Application, and starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * メール情報を生成する。
     */
    private fun getMailArray(context: Context, uid: String?, expriryDate: Any): Mail {
        val ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        val latestOrderId = appPrefs.latestOrderId
        val subject = context.getString(R.string.mail_subject)
        val message = """
${context.getString(R.string.mail_explain)}
${context.getString(R.string.mail_divider)}
Brand: ${Build.BRAND}
Device: ${Build.DEVICE}
Model: ${Build.MODEL}
OS Version: ${Build.VERSION.RELEASE}
App Version: 18.6.0 (164)
L Version: ${getVersionName(context, MessagingApp.Line.packageName)} (${getVersionCode(context, MessagingApp.Line.packageName)})
F Version: ${getVersionName(context, DOCUMENTS_UI_PACKAGE_NAME)} (${getVersionCode(context, DOCUMENTS_UI_PACKAGE_NAME)})
Optimized: $ignoringBatteryOptimizations
Reward: $uid/$expriryDate
Latest Order: $latestOrderId
      """

        // trimIndent drops the blank first line and the whitespace-only last line. The body lines
        // already start at column zero, so nothing else shifts.
        val text = message.trimIndent()

        return Mail(
            address = context.getString(R.string.mail_address),
            subject = subject,
            text = text
        )
    }

    /**
     * バージョン名（VersionName）を取得する。
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return バージョン名。取得に失敗した場合は null
     */
    private fun getVersionName(context: Context, packageName: String): String? {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. The
            // catch turns that into null here and -1 in getVersionCode, so the body prints null
            // (-1).
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo?.versionName
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * バージョン番号（VersionCode）を取得する。
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return バージョン番号。取得に失敗した場合は-1
     */
    private fun getVersionCode(context: Context, packageName: String): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo?.versionCode ?: -1
        } catch (e: Exception) {
            Timber.e(e)
            -1
        }
    }
}

/**
 * メールの情報を保持するデータクラス。
 */
private data class Mail(
    val address: String,
    val subject: String,
    val text: String,
)
