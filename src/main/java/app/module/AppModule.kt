/*
 * Hilt bindings for the application-wide singleton component: the HTTP client, Firebase analytics
 * and auth objects, billing, ad, notification and device helpers, and the Room database with its
 * migration chain. Bindings marked @Singleton are created once and shared, while the rest are
 * rebuilt on every injection. Providers depend on one another through their parameters, so Hilt
 * resolves AppPrefs, FirebaseAuth, RemoteConfigClient and the database before the objects that
 * take them; for example, FcmTokenRepository feeds AuthManager, which in turn feeds
 * FeedbackMailer. Every DAO binding is read off the one database instance.
 */
package app.module

import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.room.Room
import androidx.room.migration.Migration
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import com.drarero.nozokimi.infra.db.NozokimiDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import app.AppPrefs
import app.AnalyticsEventLogger
import app.analytics.FirebaseEventTracker
import app.billing.PremiumOfferRepository
import app.billing.PurchaseManager
import app.media.ChatFileSource
import app.chat.LocalChatFileSource
import app.chat.TreeChatFileSource
import app.dao.LineMessageDao
import app.dao.LineRecentListDao
import app.dao.LineRecentTalkDao
import app.dao.LineTalkDao
import app.db.migrations.LegacyMigrationHelper
import app.db.migrations.Migration81To82Provider
import app.db.migrations.Migration82To83Provider
import app.db.migrations.Migration83To84Provider
import app.db.migrations.Migration84To85Provider
import app.fcm.FcmTokenRepository
import app.messages.ConversationDao
import app.messages.MessageDao
import app.messages.RecentTalkDao
import app.notification.NotificationHelper
import app.notification.NotificationListenerHelper
import app.orca.dao.ChangeSource
import app.orca.dao.ItemSink
import app.orca.dao.Source
import app.orca.dao.StateHolder
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.tracking.OfferWallListener
import app.tracking.PremiumListener
import app.tracking.TalkListener
import ads.ImpressionHistory
import ads.InterstitialAdLoader
import signin.AuthManager
import com.scottyab.rootbeer.RootBeer
import network.NetworkHelper

/**
 * Installed in SingletonComponent, so every binding here lives as long as the Application and can
 * be injected anywhere that component reaches.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    // ── Network ──────────────────────────────────────────────────────────────

    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .callTimeout(15, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    // ── Analytics ─────────────────────────────────────────────────────────────

    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Unscoped, so each injection of TalkListener gets a fresh FirebaseEventTracker around the
     * shared FirebaseAnalytics. The next two bindings do the same for PremiumListener and
     * OfferWallListener, so the three interfaces never share one tracker object.
     */
    @Provides
    fun provideTalkTrackingRepository(analytics: FirebaseAnalytics): TalkListener =
        FirebaseEventTracker(analytics)

    @Provides
    fun provideAnalytics(analytics: FirebaseAnalytics): PremiumListener =
        FirebaseEventTracker(analytics)

    @Provides
    fun provideOfferWallTracker(analytics: FirebaseAnalytics): OfferWallListener =
        FirebaseEventTracker(analytics)

    // ── Ads ───────────────────────────────────────────────────────────────────

    @Provides
    fun provideInterstitialAdLoader(application: Application): InterstitialAdLoader =
        InterstitialAdLoader(application)

    // ── FCM / Auth ────────────────────────────────────────────────────────────

    @Provides @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = Firebase.auth

    /**
     * A new FcmTokenRepository is built on each injection, though the AppPrefs and FirebaseAuth it
     * receives are the shared singletons.
     */
    @Provides
    fun provideFcmTokenRepository(
        appPrefs: AppPrefs,
        firebaseAuth: FirebaseAuth
    ): FcmTokenRepository = FcmTokenRepository(appPrefs, firebaseAuth)

    /**
     * Cached for the component's life, so PremiumOfferRepository and AuthManager read from the
     * same RemoteConfigClient.
     */
    @Provides @Singleton
    fun provideRemoteConfigClient(): RemoteConfigClient = RemoteConfigClient()

    /**
     * The one long-lived scope for background work. SupervisorJob keeps a failing child coroutine
     * from cancelling the scope or its siblings, and Dispatchers.Default runs the work on the
     * shared CPU pool. Any unqualified CoroutineScope injected from this component resolves to it.
     */
    @Provides @Singleton
    fun provideApplicationScope(): CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Not scoped, so each consumer gets its own AuthManager, and the singleton FeedbackMailer
     * keeps the one it was built with. All instances share the same FirebaseAuth,
     * RemoteConfigClient and application scope.
     */
    @Provides
    fun provideAuthManager(
        application: Application,
        cloudFunctionsClient: FcmTokenRepository,
        firebaseAuth: FirebaseAuth,
        remoteConfigClient: RemoteConfigClient,
        coroutineScope: CoroutineScope
    ): AuthManager = AuthManager(application, cloudFunctionsClient, firebaseAuth, remoteConfigClient, coroutineScope)

    @Provides
    fun provideImpressionHistory(appPrefs: AppPrefs): ImpressionHistory =
        ImpressionHistory(appPrefs)

    // ── Billing ───────────────────────────────────────────────────────────────

    @Provides @Singleton
    fun providePurchaseManager(
        application: Application,
        appPrefs: AppPrefs,
    ): PurchaseManager = PurchaseManager(application, appPrefs)

    /**
     * As a singleton, its dependencies, including the singleton PurchaseManager and
     * NotificationHelper, are resolved once, on first use.
     */
    @Provides @Singleton
    fun providePremiumOfferRepository(
        premiumPlanRepository: PremiumPlanRepository,
        revenueCatClient: PurchaseManager,
        remoteConfigClient: RemoteConfigClient,
        notificationHelper: NotificationHelper,
        appPrefs: AppPrefs,
    ): PremiumOfferRepository = PremiumOfferRepository(premiumPlanRepository, revenueCatClient, remoteConfigClient, notificationHelper, appPrefs)

    // ── Chat file source ──────────────────────────────────────────────────────

    @Provides
    @Named("ChatFileSourceDebug")
    fun provideChatFileSourceDebug(): ChatFileSource = LocalChatFileSource()

    @Provides @Singleton
    @Named("ChatFileSourceRelease")
    fun provideChatFileSourceRelease(
        application: Application
    ): ChatFileSource = TreeChatFileSource(application)

    // ── Database & DAOs ───────────────────────────────────────────────────────

    @Provides @Singleton
    fun provideNozokimiDatabase(
        application: Application
    ): NozokimiDatabase {
        // Built once per process because of @Singleton, and every DAO binding below reads from
        // this instance.
        val builder = Room.databaseBuilder(
            application,
            NozokimiDatabase::class.java,
            NozokimiDatabase.DATABASE_NAME
        )
        // Room looks for a chain of registered migrations from the installed schema version to the
        // current one. No destructive fallback is set on this builder, so a gap in the chain makes
        // opening an older database fail.
        val migrations = mutableListOf<Migration>()
        // Because 1 until 81 excludes 81, fromVersion runs from 1 to 80, which gives eighty calls
        // to LegacyMigrationHelper.createMigration.
        for (fromVersion in 1 until 81) {
            migrations += LegacyMigrationHelper.createMigration(fromVersion, application)
        }
        // The steps from 81→82 through 84→85 come from dedicated providers, which brings the list
        // to 84 entries. A new schema version needs its provider appended after these.
        migrations += Migration81To82Provider.create(application)
        migrations += Migration82To83Provider.create(application)
        migrations += Migration83To84Provider.create(application)
        migrations += Migration84To85Provider.create(application)
        // The spread operator passes the list to Room's vararg parameter.
        builder.addMigrations(*migrations.toTypedArray())
        return builder.build()
    }

    @Provides fun provideLineRecentTalkDao(db: NozokimiDatabase): LineRecentTalkDao = db.offerDao
    @Provides fun provideLineMessageDao(db: NozokimiDatabase): LineMessageDao = db.accountDao
    @Provides fun provideLineTalkDao(db: NozokimiDatabase): LineTalkDao = db.subscriptionDao
    @Provides fun provideLineRecentListDao(db: NozokimiDatabase): LineRecentListDao = db.rewardDao
    @Provides fun provideMessageDao(db: NozokimiDatabase): MessageDao = db.cacheDao
    @Provides fun provideConversationDao(db: NozokimiDatabase): ConversationDao = db.historyDao
    @Provides fun provideRecentTalkDao(db: NozokimiDatabase): RecentTalkDao = db.logDao
    @Provides @Singleton
    fun provideNotificationAppDao(db: NozokimiDatabase): Source = db.notificationDao
    @Provides @Singleton
    fun providePremiumDao(db: NozokimiDatabase): StateHolder = db.premiumDao
    @Provides @Singleton
    fun provideTrackingDao(db: NozokimiDatabase): ItemSink = db.trackingDao
    @Provides @Singleton
    fun provideSettingsDao(db: NozokimiDatabase): ChangeSource = db.settingsDao

    // ── App utilities ─────────────────────────────────────────────────────────

    @Provides @Singleton
    fun provideAppPrefs(
        application: Application,
    ): AppPrefs = AppPrefs(application)

    /**
     * One shared logger built from the cached AppPrefs and FirebaseAnalytics.
     */
    @Provides @Singleton
    fun provideAnalyticsEventLogger(
        appPrefs: AppPrefs,
        firebaseAnalytics: FirebaseAnalytics
    ): AnalyticsEventLogger = AnalyticsEventLogger(appPrefs, firebaseAnalytics)

    /**
     * Looked up once from the system services and reused. FeedbackMailer reads the battery
     * optimization state from it.
     */
    @Provides @Singleton
    fun providePowerManager(
        application: Application
    ): PowerManager =
        application.getSystemService(PowerManager::class.java)

    /**
     * The singleton captures the AuthManager handed to it at creation, so it never sees a newer
     * AuthManager injected elsewhere.
     */
    @Provides @Singleton
    fun provideFeedbackMailer(
        application: Application,
        authClient: AuthManager,
        powerManager: PowerManager,
        appPrefs: AppPrefs,
    ): FeedbackMailer = FeedbackMailer(application, authClient, powerManager, appPrefs)

    @Provides @Singleton
    fun provideNotificationHelper(
        application: Application,
    ): NotificationHelper = NotificationHelper(application)

    // ── Dispatchers ───────────────────────────────────────────────────────────

    @MainDispatcher
    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @DefaultDispatcher
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    // ── Device state ──────────────────────────────────────────────────────────

    @Provides @Singleton
    fun provideNetworkHelper(application: Application): NetworkHelper = NetworkHelper(application)

    /**
     * Built once with the Application context and reused by every consumer.
     */
    @Provides @Singleton
    fun provideRootBeer(application: Application): RootBeer = RootBeer(application)

    @Provides @Singleton
    fun provideNotificationListenerHelper(application: Application): NotificationListenerHelper =
        NotificationListenerHelper(application)
}
