/*
 * Marks the welcome sale as finished for users who have already logged the first-launch talk
 * event, as long as the flag is still unset and the sale end date has not been reached. It gets
 * the preferences and the logger through a Hilt entry point, so it must run after
 * DependencyGraphInitializer. It catches every failure, so startup goes on.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import app.AppPrefs
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import timber.log.Timber

/**
 * 既存ユーザーのウェルカムセール終了フラグを設定するInitializer。
 *
 * 条件:
 * - AnalyticsEventLogger.isFirstLaunchTalkLogged = true
 * - isWelcomeSaleFinishedがfalseのままの状態
 * - ウェルカムセールの期限が切れている状態（endDate が null or 未来日付でない）
 */
class WelcomeSaleFinishedFlagInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    migrateWelcomeSaleFlag(context)
  }

  fun migrateWelcomeSaleFlag(context: Context) {
    try {
      val entryPoint = WelcomeSaleEntryPoint.accessor.getEntryPoint(context)

      val userPrefs = entryPoint.getUserPreferences()
      val isFirstLaunchTalkLogged = entryPoint.getSubscriptionStatus().isFirstLaunchTalkLogged()
      val endDate = userPrefs.welcomeSaleEndDate
      // まだ期限が切れていない状態
      val isDeadline = endDate?.after(Date()) == true

      // The isWelcomeSaleFinished check skips the write once the flag already reads true.
      if (isFirstLaunchTalkLogged && !userPrefs.isWelcomeSaleFinished && !isDeadline) {
        Timber.d("Setting welcome sale finished flag for existing user")
        userPrefs.setWelcomeSaleFinished()
      }
    } catch (e: Throwable) {
      Timber.e(e, "Failed to initialize WelcomeSaleFinishedFlagInitializer")
      // Initializerの失敗でアプリ起動を妨げない
    }
  }

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(
      // Hiltインジェクションを使用するDependencyGraphInitializerに依存
      DependencyGraphInitializer::class.java,
      // ロギング機能に依存
      TimberInitializer::class.java,
    )

  @dagger.hilt.EntryPoint
  @InstallIn(dagger.hilt.components.SingletonComponent::class)
  interface WelcomeSaleEntryPoint {
    fun getUserPreferences(): AppPrefs

    fun getSubscriptionStatus(): app.AnalyticsEventLogger

    companion object {
      val accessor = WelcomeSaleAccessor.instance
    }

    class WelcomeSaleAccessor private constructor() {
      fun getEntryPoint(context: android.content.Context): WelcomeSaleEntryPoint {
        // A null application context throws a NullPointerException here, which the catch in
        // migrateWelcomeSaleFlag logs.
        val appContext = context.applicationContext!!
        return EntryPointAccessors.fromApplication(
          appContext,
          WelcomeSaleEntryPoint::class.java,
        )
      }

      companion object {
        val instance = WelcomeSaleAccessor()
      }
    }
  }
}
