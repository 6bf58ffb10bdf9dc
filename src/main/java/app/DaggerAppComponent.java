/*
 * Wires the app's Hilt object graph. An application component owns the shared singletons, and
 * child components for retained activity state, activities, fragments, view models and services
 * are built from it on request. Callers go through builder(), set the ApplicationContextModule and
 * call build(). Every child builder captures its parent components, so lookups reach the
 * application component's providers. Shared objects sit behind DoubleCheck or SingleCheck wrappers
 * around integer-keyed SwitchingProviders, so nothing is constructed until its first get(). Helper
 * use cases and view models are rebuilt on each request from those cached singletons, and view
 * models are found through maps keyed by class-name strings.
 */
package app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import ads.frequency.BannerFrequencyCapHandler;
import pelratia.AdEligibilityChecker;
import ads.BannerAdFragment;
import app.ads.BannerAdFragment_MembersInjector;
import ads.BannerAdViewModel;
import app.ads.BannerAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.ads.BannerAdViewModel_HiltModules_KeyModule;
import app.ads.BannerAdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ads.ImpressionHistory;
import ads.InterstitialAdLoader;
import app.billing.PremiumOfferRepository;
import app.billing.PurchaseManager;
import app.media.ChatFileSource;
import app.dao.LineMessageDao;
import app.dao.LineRecentListDao;
import app.dao.LineRecentTalkDao;
import app.dao.LineTalkDao;
import app.fcm.FcmTokenRepository;
import app.state.NativeAdSource;
import app.nativead.NativeAdCache;
import app.line.LineRecentMessageRepository;
import app.line.LineRecentTalkRepository;
import app.line.notification.LineTalkRepository;
import app.line.image.ImageLoader;
import app.line.image.LineMessageMediaRepository;
import app.linedata.LineTalkDataRepository;
import app.linemessage.LineMessageSaver;
import app.linemessage.LineMessageClearer;
import app.linemessage.RecentMessageListLoader;
import line.message.usecase.LineMessageCleaner;
import app.linenotify.LineIconSaver;
import app.linenotify.LineNotificationFilter;
import app.linenotify.LineTalkDeduplicator;
import app.linenotify.LineTalkSyncer;
import app.linenotify.NewArrivalNotifier;
import app.message.LineMessageLoader;
import line.message.usecase.LineMessageSearch;
import line.message.usecase.LineTalkTitleResolver;
import chat.linetalk.LineUserListFragment;
import app.lineuser.LineUserListFragment_MembersInjector;
import app.lineuser.LineUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.lineuser.LineUserListViewModel_HiltModules_KeyModule;
import app.lineuser.LineUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.media.ImageFetcher;
import access.BillingRepository;
import app.messages.ConversationDao;
import app.messages.MessageDao;
import app.messages.RecentTalkDao;
import app.module.AnalyticsEventLoggerFactory;
import app.module.AppModule;
import app.module.AppPrefsFactory;
import app.module.ApplicationScopeFactory;
import app.module.AuthManagerFactory;
import app.module.ChangeSourceFactory;
import app.module.ConversationDaoFactory;
import app.module.DatabaseFactory;
import app.module.DefaultDispatcherFactory;
import app.module.FcmTokenRepositoryFactory;
import app.module.FeedbackMailer;
import app.module.FeedbackMailerFactory;
import app.module.FirebaseAnalyticsFactory;
import app.module.FirebaseAuthFactory;
import app.module.ImageCacheFactory;
import app.module.ImpressionHistoryFactory;
import app.module.InterstitialAdLoaderFactory;
import app.module.IoDispatcherFactory;
import app.module.ItemSinkFactory;
import app.module.LineMessageDaoFactory;
import app.module.LineRecentListDaoFactory;
import app.module.LineRecentTalkDaoFactory;
import app.module.LineTalkDaoFactory;
import app.module.MessageDaoFactory;
import app.module.NetworkHelperFactory;
import app.module.NotificationHelperFactory;
import app.module.NotificationListenerFactory;
import app.module.OfferWallListenerFactory;
import app.module.OkHttpClientFactory;
import app.module.PowerManagerFactory;
import app.module.PremiumListenerFactory;
import app.module.PremiumManagerFactory;
import app.module.PurchaseManagerFactory;
import app.module.RecentTalkDaoFactory;
import app.module.RemoteConfigClientFactory;
import app.module.RootBeerFactory;
import app.module.SecondaryImageCacheFactory;
import app.module.SourceFactory;
import app.module.StateHolderFactory;
import app.module.TalkListenerFactory;
import network.NetworkHelper;
import app.notification.NotificationHelper;
import app.notification.NotificationListenerHelper;
import app.notification2.NotificationSender;
import app.notification2.RewardNotifier;
import app.notification2.WelcomeSaleNotifier;
import app.notifier.MessageNotifier;
import reward.SendRewardNotificationService;
import sale.SendWelcomeSaleReminderNotificationService;
import app.notify.orca.OrcaIconRepository;
import app.notify.orca.MessageStore;
import app.notify.orca.RecentMessageStore;
import app.notify.orca.OrcaTalkRepository;
import app.orca.dao.ChangeSource;
import app.orca.dao.ItemSink;
import app.orca.dao.Source;
import app.orca.dao.StateHolder;
import app.orcadata.OrcaIconDataRepository;
import app.orca.repo.OrcaMessageRepository;
import app.orca.repo.RecentMessageRepository;
import app.orcadata.OrcaTalkDataRepository;
import app.orcalist.OrcaMessageReader;
import usecase.recentmessage.OrcaMessageRefresher;
import app.orcamessage.OrcaMessageCleaner;
import usecase.recentmessage.OrcaMessageDeleter;
import app.notify.OrcaIconSyncer;
import app.notify.OrcaMessageNotifier;
import app.notify.PremiumNotificationUpdater;
import app.notify.OrcaTalkSyncer;
import app.orcatalk.OrcaMessageRemover;
import app.orcatalk.OrcaMessageSearch;
import app.orcatalk.OrcaTalkLoader;
import app.orca.talk.OrcaUserListFragment;
import app.orcauser.OrcaUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.orcauser.OrcaUserListViewModel_HiltModules_KeyModule;
import app.orcauser.OrcaUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import paywall.PackageRepository;
import app.prefs.NotificationPrefs;
import app.prefs.sync.NotificationPrefsStore;
import premium.purchase.PremiumPlansUseCaseImpl;
import premium.purchase.PurchaseUseCaseImpl;
import tts.TtsSpeaker;
import app.purchase.plan.PremiumPlanRepository;
import app.receiver.NozokimiBroadcastReceiver_MembersInjector;
import app.remoteconfig.RemoteConfigClient;
import app.review.ReviewPolicy;
import app.sale.SaleTimerViewModel;
import app.sale.SaleTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.sale.SaleTimerViewModel_HiltModules_KeyModule;
import app.sale.SaleTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import usecase.ScheduleWelcomeSaleReminderUseCase;
import signin.AuthManager;
import app.startup.WorkManagerInitializer_MembersInjector;
import app.status.NotificationStatusReader;
import app.storage.PersistedUriAccess;
import app.tracking.OfferWallListener;
import app.tracking.PremiumListener;
import app.tracking.TalkListener;
import app.twitter3.TwitterIconRepository;
import app.twitter3.TwitterMessageRepository;
import app.twitter.TwitterRecentRepository;
import app.twitterdata.TwitterIconDataRepository;
import app.twitterdata.TwitterMessageDataRepository;
import app.twitterdata.TwitterRecentDataRepository;
import app.twitter.messages.TwitterMessageReader;
import app.twitter.messages.TwitterMessageRefresher;
import app.twitter.messages.TwitterRecentMessagesUseCase;
import app.twittermessage.TwitterMessageCleaner;
import app.twittermessage.TwitterMessageDeleter;
import app.twittermessage.TwitterNotificationFilter;
import app.twitter.TwitterIconUpdater;
import app.twitter.TwitterMessageUpdater;
import app.twitter.TwitterNotificationSender;
import app.twittertalk.TwitterMessageRemover;
import app.twittertalk.TwitterTalkLoader;
import app.twitter2.TwitterUserListFragment;
import app.twitter2.TalkListViewModel;
import app.twitteruser.TwitterUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.twitteruser.TwitterUserListViewModel_HiltModules_KeyModule;
import app.twitteruser.TwitterUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import app.ui2.ClientFactory;
import app.ui2.StoreFactory;

import androidx.work.WorkManager;
import com.google.android.play.core.review.ReviewManager;
import com.scottyab.rootbeer.RootBeer;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.drarero.nozokimi.App;
import com.drarero.nozokimi.NotificationGetterService;
import com.drarero.nozokimi.NozokimiFcmService;
import com.drarero.nozokimi.infra.db.NozokimiDatabase;
import com.drarero.nozokimi.startup.WorkManagerInitializer;
import com.drarero.nozokimi.ui.about.AboutActivity;
import com.drarero.nozokimi.ui.about.AboutViewModel;
import com.drarero.nozokimi.ui.about.AboutTargetNamesCopy;
import com.drarero.nozokimi.ui.about.AboutFeatureFlags;
import com.drarero.nozokimi.ui.about.AboutTargetNames;
import com.drarero.nozokimi.ui.broadcastReceiver.NozokimiBroadcastReceiver;
import com.drarero.nozokimi.ui.help.HelpActivity;
import com.drarero.nozokimi.ui.help.HelpViewModel;
import com.drarero.nozokimi.ui.help.HelpTargetNamesCopy;
import com.drarero.nozokimi.ui.help.HelpFeatureFlags;
import com.drarero.nozokimi.ui.help.HelpTargetNames;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailActivity;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailFragment;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailTargetNamesCopy;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailFeatureFlags;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailTargetNames;
import com.drarero.nozokimi.ui.line.talk.LineTalkActivity;
import com.drarero.nozokimi.ui.line.talk.LineTalkFragment;
import com.drarero.nozokimi.ui.line.talk.LineTalkViewModel;
import com.drarero.nozokimi.ui.line.talk.LineTalkEntryNames;
import com.drarero.nozokimi.ui.line.talk.LineTalkFeatures;
import com.drarero.nozokimi.ui.line.talk.LineTalkClassNames;
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerActivity;
import com.drarero.nozokimi.ui.line.voice.VoiceMessageFragment;
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerViewModel;
import com.drarero.nozokimi.ui.line.voice.VoicePlayerEntryNames;
import com.drarero.nozokimi.ui.line.voice.VoicePlayerFeatures;
import com.drarero.nozokimi.ui.line.voice.VoicePlayerClassNames;
import com.drarero.nozokimi.ui.main.AppUpdateViewModel;
import com.drarero.nozokimi.ui.main.MainWidgetNames;
import com.drarero.nozokimi.ui.main.WelcomeSaleFeatures;
import com.drarero.nozokimi.ui.main.MainRouteNames;
import com.drarero.nozokimi.ui.main.MainActivity;
import com.drarero.nozokimi.ui.main.MainScreenViewModel;
import com.drarero.nozokimi.ui.main.SettingsRouteNames;
import com.drarero.nozokimi.ui.main.VoiceOverFeatures;
import com.drarero.nozokimi.ui.main.SettingsNames;
import com.drarero.nozokimi.ui.main.MainViewModel;
import com.drarero.nozokimi.ui.main.MainDeepLinkNames;
import com.drarero.nozokimi.ui.main.PremiumFeatures;
import com.drarero.nozokimi.ui.main.MainNavigationNames;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkActivity;
import com.drarero.nozokimi.ui.orca.talk.TalkFragment;
import app.orca.talk.OrcaTalkViewModel;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkClassNameRefs;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkFeatureToggles;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkClassNames;
import com.drarero.nozokimi.ui.oss.OssLicensesActivity;
import com.drarero.nozokimi.ui.premium.PremiumActivity;
import com.drarero.nozokimi.ui.premium.PremiumViewModel;
import com.drarero.nozokimi.ui.premium.PremiumClassNameRefs;
import com.drarero.nozokimi.ui.premium.PremiumFeatureToggles;
import com.drarero.nozokimi.ui.premium.PremiumClassNames;
import com.drarero.nozokimi.ui.settings.SettingsActivity;
import com.drarero.nozokimi.ui.settings.SettingsViewModel;
import com.drarero.nozokimi.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.drarero.nozokimi.ui.settings.SettingsViewModel_HiltModules_KeyModule;
import com.drarero.nozokimi.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivity;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkFragment;
import com.drarero.nozokimi.ui.twitter.talk.TalkViewModel;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkViewModel_HiltModules_KeyModule;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.drarero.nozokimi.ui.voiceOver.VoiceOverNotificationService;
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker;
import com.drarero.nozokimi.worker.WelcomeSaleReminderNotificationWorker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Only builder() is public, and every component implementation is a private nested class. The sole
 * way in is therefore builder() followed by build(), which hands back the application component
 * typed as StartupComponentBase.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on each call. Two builders that each reach build() produce two unrelated
   * graphs, each with its own database, preferences and other singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three modules the application component is constructed with. Only the context module
   * can be set from outside. The other two fields have no setter here and are filled in by
   * build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    /**
     * Written fully qualified because the simple name AppModule is already taken by the imported
     * app.module.AppModule. This module feeds the bindings that ClientFactory and StoreFactory
     * create.
     */
    private app.ui2.AppModule uiModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException on a null argument through checkNotNull, so a bad value fails at
     * this call instead of later inside a provider. Returns the builder for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The context module is the one required input: if applicationContextModule was never set,
     * checkBuilderRequirement throws IllegalStateException. The two other modules fall back to new
     * default instances. Each call constructs a fresh AppComponentImpl from the same modules, so
     * calling build() twice still gives two separate sets of singletons.
     */
    public StartupComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (uiModule == null) {
        this.uiModule = new app.ui2.AppModule();
      }
      return new AppComponentImpl(applicationContextModule, appModule, uiModule);
    }
  }

  /**
   * Builder for one view model component, tied to the application and retained components of the
   * activity or fragment that asked for it. It must receive both a SavedStateHandle and a
   * ViewModelLifecycle before build().
   */
  private static final class ViewModelComponentBuilder implements app.ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * The parent references are fixed here. Only the per-view-model values are set afterwards,
     * through the two setters.
     */
    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Null is rejected at once with NullPointerException. The handle stored here becomes the one
      // that every handle-taking view model of the resulting component receives.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VoiceComponentBase build() {
      // Both checks throw IllegalStateException when a setter was skipped. A new
      // ViewModelComponentImpl is built on each call, so two builds never share a
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for an activity component. It captures the application and retained components so that
   * the activity component can later pass both on to fragment and view model builders.
   */
  private static final class ActivityComponentBuilder implements app.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UiComponentBase build() {
      // Throws IllegalStateException if activity(...) was never called; otherwise it builds a new
      // ActivityComponentImpl on each call.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  /**
   * Builder for a fragment component. Besides the two outer components it keeps the enclosing
   * ActivityComponentImpl, which the fragment component uses both for the banner frequency handler
   * and for its view model factory.
   */
  private static final class FragmentComponentBuilder implements app.FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PhotoComponentBase build() {
      // Requires a non-null fragment from fragment(...); without it, checkBuilderRequirement
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Component that produces view models. It owns seventeen providers, one per view model class,
   * plus private methods that build the use-case helpers those view models take. None of the
   * providers here is cached, so each get() yields a new view model with new helpers.
   * Repositories, dispatchers and preferences still come from the application component's cached
   * providers, so those are shared.
   */
  private static final class ViewModelComponentImpl extends VoiceComponentBase {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    /**
     * Self-reference given to every SwitchingProvider, so a provider can call this component's
     * private helper methods and read its SavedStateHandle.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    /**
     * Set once in the constructor. The six view models built with a SavedStateHandle, at ids 5, 9,
     * 11, 13, 15 and 16, all receive this same object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Each of these seventeen fields holds an uncached SwitchingProvider whose id selects the view
     * model. They are read only when getHiltViewModelMap() assembles its map.
     */
    private Provider aboutViewModel;

    private Provider bannerAdViewModel;

    private Provider saleTimerViewModel;

    private Provider helpViewModel;

    private Provider appUpdateViewModel;

    private Provider lineTalkViewModel;

    private Provider lineUserListViewModel;

    private Provider mainViewModel;

    private Provider mainScreenViewModel;

    private Provider orcaTalkViewModel;

    private Provider orcaUserListViewModel;

    private Provider premiumViewModel;

    private Provider settingsViewModel;

    private Provider twitterTalkViewModel;

    private Provider twitterUserListViewModel;

    private Provider voiceMessagePlayerViewModel;

    private Provider zoomedThumbnailViewModel;

    ViewModelComponentImpl(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // The parent fields must be assigned before initialize(), because each SwitchingProvider
      // created there copies appComponent and retainedComponent into its own fields. A null copied
      // at that point would make every later get() fail.
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Static accessor through which SwitchingProvider reads the handle of the component it belongs
     * to.
     */
    static SavedStateHandle savedStateHandle(ViewModelComponentImpl component) {
      return component.savedStateHandle;
    }

    /**
     * Assigns ids 0 to 16, and each id must match a case in SwitchingProvider.get(). A shifted id
     * quietly builds the wrong view model, and an id with no case throws AssertionError at get()
     * time. Unlike the application providers, these are not wrapped, so nothing is cached here.
     */
    private void initialize(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 0);
      this.bannerAdViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 1);
      this.saleTimerViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 2);
      this.helpViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 3);
      this.appUpdateViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 4);
      this.lineTalkViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 5);
      this.lineUserListViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 6);
      this.mainViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 7);
      this.mainScreenViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 8);
      this.orcaTalkViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 9);
      this.orcaUserListViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 10);
      this.premiumViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 11);
      this.settingsViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 12);
      this.twitterTalkViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 13);
      this.twitterUserListViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 14);
      this.voiceMessagePlayerViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 15);
      this.zoomedThumbnailViewModel = new SwitchingProvider(appComponent, retainedComponent, viewModelComponent, 16);
    }

    /**
     * Like every helper method below, this builds a new object per call from cached application
     * singletons. Here it is an app.message.LineMessageSaver over lineMessageRepository (cast to
     * BillingRepository) and the IO dispatcher. Cases 5 and 6 each receive their own instance.
     */
    private app.message.LineMessageSaver lineMessageDeleter() {
      return new app.message.LineMessageSaver((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New OrcaMessageDeleter over orcaMessageRepository. Its provider, application id 41, builds
     * an OrcaMessageRepository, which must be a MessageStore for this cast to hold. Used by case
     * 10.
     */
    private OrcaMessageDeleter orcaMessageDeleter() {
      return new OrcaMessageDeleter((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New TwitterMessageDeleter over the TwitterMessageDataRepository that application id 49
     * builds and caches. Used by case 14.
     */
    private TwitterMessageDeleter twitterMessageDeleter() {
      return new TwitterMessageDeleter((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Combines the premium plan repository, the preferences and the IO dispatcher into a new
     * PurchaseUseCaseImpl, which case 11 passes to PremiumViewModel.
     */
    private PurchaseUseCaseImpl purchaseUseCaseImpl() {
      return new PurchaseUseCaseImpl((PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (AppPrefs) appComponent.appPrefs.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Returns a new ReviewPolicy built from remote config, preferences, the purchase manager and
     * the notification listener helper. Case 8 passes it to MainScreenViewModel.
     */
    private ReviewPolicy appStateChecker() {
      return new ReviewPolicy((RemoteConfigClient) appComponent.remoteConfigClient.get(), (AppPrefs) appComponent.appPrefs.get(), (PurchaseManager) appComponent.purchaseManager.get(), (NotificationListenerHelper) appComponent.notificationListenerHelper.get());
    }

    /**
     * Returns a new ScheduleWelcomeSaleReminderUseCase. Its WorkManager is the client singleton
     * from application id 15, the same instance that case 7 also passes to MainViewModel directly.
     */
    private ScheduleWelcomeSaleReminderUseCase reviewPolicy() {
      return new ScheduleWelcomeSaleReminderUseCase((WorkManager) appComponent.client.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (AppPrefs) appComponent.appPrefs.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Uses the application Context from the context module rather than an activity. Cases 5 and 12
     * each get a fresh instance.
     */
    private PersistedUriAccess persistedUriAccess() {
      return new PersistedUriAccess(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)));
    }

    /**
     * Builds a TtsSpeaker from the application Context, preferences, premium plans and the premium
     * listener. Cases 7 and 11 each get a separate instance. ServiceComponentImpl has its own
     * method that builds the same type from the same inputs.
     */
    private TtsSpeaker premiumNotificationUpdater() {
      return new TtsSpeaker(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (AppPrefs) appComponent.appPrefs.get(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (PremiumListener) appComponent.premiumListener.get());
    }

    /**
     * New NotificationStatusReader over the preferences and the notification listener helper, for
     * case 8.
     */
    private NotificationStatusReader notificationStatusReader() {
      return new NotificationStatusReader((AppPrefs) appComponent.appPrefs.get(), (NotificationListenerHelper) appComponent.notificationListenerHelper.get());
    }

    /**
     * Returns a new LineMessageClearer over the shared line message repository; case 6 receives
     * it.
     */
    private LineMessageClearer lineMessageWriter() {
      return new LineMessageClearer((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * OrcaMessageRefresher for case 10. It reads the same cached MessageStore as the other orca
     * helpers, so all of them act on one repository instance.
     */
    private OrcaMessageRefresher orcaMessageRefresher() {
      return new OrcaMessageRefresher((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * TwitterMessageRefresher for case 14. It shares the cached twitter message repository with
     * the reader, cleaner and deleter passed to the same view model.
     */
    private TwitterMessageRefresher twitterMessageRefresher() {
      return new TwitterMessageRefresher((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New LineMessageLoader for case 6, over the shared line message repository.
     */
    private LineMessageLoader lineMessageLoader() {
      return new LineMessageLoader((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * The unqualified LineMessageSaver here is the imported app.linemessage class. It is a
     * different type from the app.message.LineMessageSaver that lineMessageDeleter() builds, and
     * case 6 receives one of each.
     */
    private LineMessageSaver lineMessageReader() {
      return new LineMessageSaver((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New OrcaMessageRemover for case 9, over the shared MessageStore and the IO dispatcher.
     */
    private OrcaMessageRemover orcaMessageRemover() {
      return new OrcaMessageRemover((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Called separately for cases 9 and 10, so the two view models never share a reader, even
     * though the repository behind both readers is one cached instance.
     */
    private OrcaMessageReader orcaMessageReader() {
      return new OrcaMessageReader((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New TwitterMessageRemover for case 13, over the shared twitter message repository.
     */
    private TwitterMessageRemover twitterMessageRemover() {
      return new TwitterMessageRemover((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Called by both cases 13 and 14, and each call makes a separate reader over the same cached
     * repository.
     */
    private TwitterMessageReader twitterMessageReader() {
      return new TwitterMessageReader((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Gathers five inputs: premium plan state, the impression history, the network helper, the
     * RootBeer instance and the IO dispatcher. Cases 1 and 16 each get their own checker, but both
     * read the same cached ImpressionHistory from application id 16.
     */
    private AdEligibilityChecker adEligibilityChecker() {
      return new AdEligibilityChecker((PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (ImpressionHistory) appComponent.impressionHistory.get(), (NetworkHelper) appComponent.networkHelper.get(), (RootBeer) appComponent.rootBeer.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New LineMessageSearch for case 5.
     */
    private LineMessageSearch lineMessageSearch() {
      return new LineMessageSearch((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * The widest helper here, with nine inputs. localFileRepository comes from application id 35,
     * which builds a NativeAdCache that is handed over cast to NativeAdSource.
     * lineRecentMessageRepository and lineRecentTalkRepository come from ids 31 and 33. Case 6 is
     * the only caller.
     */
    private RecentMessageListLoader lineRecentListLoader() {
      return new RecentMessageListLoader((PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (LineRecentMessageRepository) appComponent.lineRecentMessageRepository.get(), (LineRecentTalkRepository) appComponent.lineRecentTalkRepository.get(), (LineTalkRepository) appComponent.lineTalkRepository.get(), (BillingRepository) appComponent.lineMessageRepository.get(), (NativeAdSource) appComponent.localFileRepository.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (NotificationListenerHelper) appComponent.notificationListenerHelper.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Returns a new LineTalkTitleResolver over the talk and message repositories; case 5 is its
     * only caller.
     */
    private LineTalkTitleResolver lineTalkLoader() {
      return new LineTalkTitleResolver((LineTalkRepository) appComponent.lineTalkRepository.get(), (BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New OrcaMessageSearch for case 9.
     */
    private OrcaMessageSearch orcaMessageSearch() {
      return new OrcaMessageSearch((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Fully qualified because the simple name RecentMessageListLoader is already imported from
     * app.linemessage for lineRecentListLoader(). This one reads from the orca recent-message,
     * icon and talk repositories at application ids 43, 45 and 39.
     */
    private usecase.recentmessage.RecentMessageListLoader recentMessageListLoader() {
      return new usecase.recentmessage.RecentMessageListLoader((RecentMessageStore) appComponent.orcaRecentMessageRepository.get(), (OrcaIconRepository) appComponent.orcaIconRepository.get(), (OrcaTalkRepository) appComponent.orcaTalkRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New OrcaTalkLoader that combines the orca talk repository with the MessageStore, for case 9.
     */
    private OrcaTalkLoader orcaTalkLoader() {
      return new OrcaTalkLoader((OrcaTalkRepository) appComponent.orcaTalkRepository.get(), (MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Builds a PremiumPlansUseCaseImpl from premium plans and premiumOfferRepository (application
     * id 20), for case 11.
     */
    private PremiumPlansUseCaseImpl premiumPlansUseCaseImpl() {
      return new PremiumPlansUseCaseImpl((PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (PremiumOfferRepository) appComponent.premiumOfferRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New TwitterTalkLoader for case 13.
     */
    private TwitterTalkLoader twitterTalkLoader() {
      return new TwitterTalkLoader((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New TwitterRecentMessagesUseCase for case 14, over the recent repository (id 51) and the
     * icon repository (id 53).
     */
    private TwitterRecentMessagesUseCase twitterRecentMessagesUseCase() {
      return new TwitterRecentMessagesUseCase((TwitterRecentRepository) appComponent.twitterRecentRepository.get(), (TwitterIconRepository) appComponent.twitterIconRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New LineMessageCleaner for case 5.
     */
    private LineMessageCleaner lineMessageCleaner() {
      return new LineMessageCleaner((BillingRepository) appComponent.lineMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New OrcaMessageCleaner for case 10.
     */
    private OrcaMessageCleaner orcaMessageCleaner() {
      return new OrcaMessageCleaner((MessageStore) appComponent.orcaMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * New TwitterMessageCleaner for case 14.
     */
    private TwitterMessageCleaner twitterMessageCleaner() {
      return new TwitterMessageCleaner((TwitterMessageRepository) appComponent.twitterMessageRepository.get(), (CoroutineDispatcher) appComponent.ioDispatcher.get());
    }

    /**
     * Rebuilds the map on every call with 17 entries. Each key is a class-name string taken from
     * the named constant, and each value is the provider, not an instance. LazyClassKeyMap.of lets
     * callers look up by Class while the keys stay strings, so a class matches only if its name
     * equals the stored string. Example: a lookup under the SaleTimerViewModel key returns
     * saleTimerViewModel, whose get() runs case 2 and builds a new SaleTimerViewModel.
     */
    @Override
    public Map getHiltViewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(17)
          .put(AboutTargetNamesCopy.targetClassName, aboutViewModel)
          .put(BannerAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bannerAdViewModel)
          .put(SaleTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, saleTimerViewModel)
          .put(HelpTargetNamesCopy.targetClassName, helpViewModel)
          .put(MainWidgetNames.className, appUpdateViewModel)
          .put(LineTalkEntryNames.className, lineTalkViewModel)
          .put(LineUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, lineUserListViewModel)
          .put(MainDeepLinkNames.className, mainViewModel)
          .put(SettingsRouteNames.className, mainScreenViewModel)
          .put(OrcaTalkClassNameRefs.targetClassName, orcaTalkViewModel)
          .put(OrcaUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, orcaUserListViewModel)
          .put(PremiumClassNameRefs.targetClassName, premiumViewModel)
          .put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModel)
          .put(TwitterTalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, twitterTalkViewModel)
          .put(TwitterUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, twitterUserListViewModel)
          .put(VoicePlayerEntryNames.className, voiceMessagePlayerViewModel)
          .put(ZoomedThumbnailTargetNamesCopy.targetClassName, zoomedThumbnailViewModel)
          .build());
    }

    /**
     * Returns an empty map on every call, so this component offers no view model through the
     * assisted path.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * A single class serves all seventeen view models, and the id chosen in initialize() selects
     * the constructor call. It keeps the three component references so that a case can reach
     * helpers of this component, the SavedStateHandle and application singletons.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final RetainedComponentImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      // Creates the view model registered under the given id.
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Needs no dependencies, so each call is a bare constructor.
          return new AboutViewModel();

          case 1:
          // Gets a fresh AdEligibilityChecker; the impression history inside it is the shared
          // cached one.
          return new BannerAdViewModel(viewModelComponent.adEligibilityChecker());

          case 2:
          // Example: the first get() of premiumOfferRepository on a fresh graph runs application
          // case 20, which calls PremiumManagerFactory with plans, purchases, remote config,
          // notifications and preferences, and caches the result. Every later SaleTimerViewModel
          // receives that same object.
          return new SaleTimerViewModel((PremiumOfferRepository) appComponent.premiumOfferRepository.get());

          case 3:
          return new HelpViewModel((AuthManager) appComponent.authManager.get(), (FeedbackMailer) appComponent.feedbackMailer.get());

          case 4:
          // provideApplication supplies the Application itself. Remote config and preferences come
          // from ids 7 and 3.
          return new AppUpdateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (AppPrefs) appComponent.appPrefs.get());

          case 5:
          // Twelve arguments whose order must match the constructor. Four are fresh helpers from
          // this component, two (SavedStateHandle and PersistedUriAccess) are per-component or
          // per-call, and the rest are cached application singletons.
          return new LineTalkViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), viewModelComponent.lineTalkLoader(), viewModelComponent.lineMessageSearch(), viewModelComponent.lineMessageDeleter(), viewModelComponent.lineMessageCleaner(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (PurchaseManager) appComponent.purchaseManager.get(), viewModelComponent.persistedUriAccess(), (AppPrefs) appComponent.appPrefs.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (PremiumListener) appComponent.premiumListener.get(), (AnalyticsEventLogger) appComponent.analyticsEventLogger.get());

          case 6:
          // Fully qualified because the imported simple name LineTalkViewModel belongs to the
          // ui.line.talk package. This chat.linetalk type receives four distinct line message
          // helpers together with the recent-list loader.
          return new chat.linetalk.LineTalkViewModel(viewModelComponent.lineRecentListLoader(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), viewModelComponent.lineMessageDeleter(), viewModelComponent.lineMessageLoader(), viewModelComponent.lineMessageReader(), viewModelComponent.lineMessageWriter(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (TalkListener) appComponent.talkListener.get(), (PremiumListener) appComponent.premiumListener.get());

          case 7:
          // The client singleton, cast to WorkManager, reaches this view model twice: directly
          // here, and inside the use case that reviewPolicy() builds.
          return new MainViewModel((PremiumPlanRepository) appComponent.premiumPlanRepository.get(), viewModelComponent.reviewPolicy(), (AppPrefs) appComponent.appPrefs.get(), (PurchaseManager) appComponent.purchaseManager.get(), viewModelComponent.premiumNotificationUpdater(), (WorkManager) appComponent.client.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (PremiumOfferRepository) appComponent.premiumOfferRepository.get(), (PremiumListener) appComponent.premiumListener.get());

          case 8:
          // store comes from application id 38 (StoreFactory with the ui module) and is cast to
          // the manager type this view model expects. The eleven arguments are in constructor
          // order.
          return new MainScreenViewModel((NotificationListenerHelper) appComponent.notificationListenerHelper.get(), (PowerManager) appComponent.powerManager.get(), viewModelComponent.notificationStatusReader(), (NotificationHelper) appComponent.notificationHelper.get(), viewModelComponent.appStateChecker(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (AppPrefs) appComponent.appPrefs.get(), (ReviewManager) appComponent.store.get(), (TalkListener) appComponent.talkListener.get(), (AnalyticsEventLogger) appComponent.analyticsEventLogger.get(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get());

          case 9:
          // Fully qualified because the unqualified TalkViewModel refers to the class imported
          // from the ui.twitter.talk package, which case 13 builds.
          return new com.drarero.nozokimi.ui.orca.talk.TalkViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), viewModelComponent.orcaTalkLoader(), viewModelComponent.orcaMessageSearch(), viewModelComponent.orcaMessageReader(), viewModelComponent.orcaMessageRemover(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (AppPrefs) appComponent.appPrefs.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (PremiumListener) appComponent.premiumListener.get(), (AnalyticsEventLogger) appComponent.analyticsEventLogger.get());

          case 10:
          // This OrcaTalkViewModel is the one imported from app.orca.talk. It takes the orca
          // reader, cleaner, deleter and refresher, all built fresh over one MessageStore.
          return new OrcaTalkViewModel(viewModelComponent.recentMessageListLoader(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), viewModelComponent.orcaMessageReader(), viewModelComponent.orcaMessageCleaner(), viewModelComponent.orcaMessageDeleter(), viewModelComponent.orcaMessageRefresher(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (TalkListener) appComponent.talkListener.get(), (PremiumListener) appComponent.premiumListener.get());

          case 11:
          // Both premium use cases are created fresh here, while auth, notification preferences
          // and listeners are the cached application objects.
          return new PremiumViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), viewModelComponent.premiumPlansUseCaseImpl(), viewModelComponent.purchaseUseCaseImpl(), (AuthManager) appComponent.authManager.get(), (NotificationPrefs) appComponent.notificationPrefs.get(), (AppPrefs) appComponent.appPrefs.get(), viewModelComponent.premiumNotificationUpdater(), (PremiumListener) appComponent.premiumListener.get(), (OfferWallListener) appComponent.offerWallListener.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get());

          case 12:
          // Gets the Application, the cached notification helper, the power manager and the
          // notification preferences (id 47), plus a fresh PersistedUriAccess.
          return new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (NotificationHelper) appComponent.notificationHelper.get(), (PowerManager) appComponent.powerManager.get(), (NotificationPrefs) appComponent.notificationPrefs.get(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), viewModelComponent.persistedUriAccess(), (AppPrefs) appComponent.appPrefs.get(), (AuthManager) appComponent.authManager.get());

          case 13:
          // The unqualified TalkViewModel here is the one imported from the ui.twitter.talk
          // package, built with the handle and fresh twitter helpers.
          return new TalkViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), viewModelComponent.twitterTalkLoader(), viewModelComponent.twitterMessageReader(), viewModelComponent.twitterMessageRemover(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (AppPrefs) appComponent.appPrefs.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (PremiumListener) appComponent.premiumListener.get(), (AnalyticsEventLogger) appComponent.analyticsEventLogger.get());

          case 14:
          // Like case 10 but for twitter: one fresh reader, cleaner, deleter and refresher, all
          // over the cached twitter message repository.
          return new TalkListViewModel(viewModelComponent.twitterRecentMessagesUseCase(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), viewModelComponent.twitterMessageReader(), viewModelComponent.twitterMessageCleaner(), viewModelComponent.twitterMessageDeleter(), viewModelComponent.twitterMessageRefresher(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (TalkListener) appComponent.talkListener.get(), (PremiumListener) appComponent.premiumListener.get());

          case 15:
          // Needs only the Application and this component's SavedStateHandle.
          return new VoiceMessagePlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), ViewModelComponentImpl.savedStateHandle(viewModelComponent));

          case 16:
          // interstitialAdLoader() is not cached, so each view model built here gets its own
          // loader next to its own eligibility checker.
          return new ZoomedThumbnailViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), viewModelComponent.adEligibilityChecker(), appComponent.interstitialAdLoader(), (RemoteConfigClient) appComponent.remoteConfigClient.get());

          // Reached only if initialize() assigned an id with no case; as written, ids 0 to 16 are
          // all covered.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It builds the view model factory for its activity, hands out
   * fragment builders and creates the banner frequency handler. Its inject methods set no fields.
   */
  private static final class ActivityComponentImpl extends UiComponentBase {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    /**
     * Passed to each FragmentComponentBuilder so that every fragment of the activity works through
     * this same activity component.
     */
    private final ActivityComponentImpl activityComponent = this;

    ActivityComponentImpl(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Builds a new handler per call over the cached impression history from application id 16.
     * injectBannerAdFragment2 calls it once for each fragment it injects.
     */
    private BannerFrequencyCapHandler bannerFrequencyCapHandler() {
      return new BannerFrequencyCapHandler((ImpressionHistory) appComponent.impressionHistory.get());
    }

    /**
     * Builds a new InternalFactoryFactory on each call, from the key map and a new
     * ViewModelComponentBuilder tied to this activity's retained component. Fragments reach this
     * method through FragmentComponentImpl, so their view models come from the same retained
     * component as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelComponentBuilder(appComponent, retainedComponent));
    }

    @Override
    public Map getViewModelKeys() {
      // Rebuilt on each call as 17 class-name keys, each paired with the Boolean returned by the
      // isEnabled() or provide() method on its line. A class found here has its provider looked up
      // by string in ViewModelComponentImpl.getHiltViewModelMap(), so both maps must carry the
      // same name for the same class.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17)
          .put(AboutTargetNames.targetClassName, AboutFeatureFlags.isEnabled())
          .put(BannerAdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BannerAdViewModel_HiltModules_KeyModule.provide())
          .put(SaleTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SaleTimerViewModel_HiltModules_KeyModule.provide())
          .put(HelpTargetNames.targetClassName, HelpFeatureFlags.isEnabled())
          .put(MainRouteNames.className, WelcomeSaleFeatures.isEnabled())
          .put(LineTalkClassNames.className, LineTalkFeatures.isEnabled())
          .put(LineUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LineUserListViewModel_HiltModules_KeyModule.provide())
          .put(MainNavigationNames.className, PremiumFeatures.isEnabled())
          .put(SettingsNames.className, VoiceOverFeatures.isEnabled())
          .put(OrcaTalkClassNames.targetClassName, OrcaTalkFeatureToggles.isEnabled())
          .put(OrcaUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrcaUserListViewModel_HiltModules_KeyModule.provide())
          .put(PremiumClassNames.targetClassName, PremiumFeatureToggles.isEnabled())
          .put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules_KeyModule.provide())
          .put(TwitterTalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TwitterTalkViewModel_HiltModules_KeyModule.provide())
          .put(TwitterUserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TwitterUserListViewModel_HiltModules_KeyModule.provide())
          .put(VoicePlayerClassNames.className, VoicePlayerFeatures.isEnabled())
          .put(ZoomedThumbnailTargetNames.targetClassName, ZoomedThumbnailFeatureFlags.isEnabled())
          .build());
    }

    @Override
    public app.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, bound to this activity's application and retained components; it
      // still needs a handle and a lifecycle before build().
      return new ViewModelComponentBuilder(appComponent, retainedComponent);
    }

    @Override
    public app.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment builder carries this activity component, so fragments share its helpers.
      return new FragmentComponentBuilder(appComponent, retainedComponent, activityComponent);
    }

    /**
     * Empty: MainActivity gets no field injection from this component, and the same is true of
     * every activity inject method that follows.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void injectActivity(ZoomedThumbnailActivity zoomedThumbnailActivity) {
    }

    @Override
    public void injectActivity(OrcaTalkActivity orcaTalkActivity) {
    }

    @Override
    public void injectActivity(HelpActivity helpActivity) {
    }

    @Override
    public void inject(
        VoiceMessagePlayerActivity voiceMessagePlayerActivity) {
    }

    @Override
    public void injectTwitterTalkActivity(TwitterTalkActivity twitterTalkActivity) {
    }

    @Override
    public void inject(PremiumActivity premiumActivity) {
    }

    @Override
    public void inject(LineTalkActivity lineTalkActivity) {
    }

    @Override
    public void injectActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(OssLicensesActivity ossLicensesActivity) {
    }
  }

  /**
   * Fragment-level component. It sets fields on two fragment types and leaves view model creation
   * to its activity component.
   */
  private static final class FragmentComponentImpl extends PhotoComponentBase {
    private final AppComponentImpl appComponent;

    private final RetainedComponentImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent = this;

    FragmentComponentImpl(AppComponentImpl appComponent,
        RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Sets the single field on a BannerAdFragment to a handler freshly built by the activity
     * component. It returns the same instance it was given.
     */
    private BannerAdFragment injectBannerAdFragment2(BannerAdFragment instance) {
      BannerAdFragment_MembersInjector.injectBannerFrequencyCapHandler(instance, activityComponent.bannerFrequencyCapHandler());
      return instance;
    }

    /**
     * LineUserListFragment gets the cached remote config client from application id 7, so every
     * such fragment shares it.
     */
    private LineUserListFragment injectLineUserListFragment2(LineUserListFragment instance) {
      LineUserListFragment_MembersInjector.injectRemoteConfigClient(instance, (RemoteConfigClient) appComponent.remoteConfigClient.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment uses the activity's key map and retained
      // component for its view models.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Empty, as are the other fragment inject methods below, except the two for BannerAdFragment
     * and LineUserListFragment.
     */
    @Override
    public void injectFragment(ZoomedThumbnailFragment zoomedThumbnailFragment) {
    }

    @Override
    public void injectFragment(TalkFragment orcaTalkFragment) {
    }

    @Override
    public void injectTwitterTalkFragment(TwitterTalkFragment twitterTalkFragment) {
    }

    @Override
    public void injectOrcaUserListFragment(OrcaUserListFragment orcaUserListFragment) {
    }

    @Override
    public void inject(LineTalkFragment lineTalkFragment) {
    }

    @Override
    public void injectTwitterUserListFragment(TwitterUserListFragment twitterUserListFragment) {
    }

    @Override
    public void inject(
        VoiceMessageFragment voiceMessagePlayerFragment) {
    }

    @Override
    public void injectBannerAdFragment(BannerAdFragment bannerAdFragment) {
      // Delegates to the helper that sets the banner frequency handler.
      injectBannerAdFragment2(bannerAdFragment);
    }

    @Override
    public void injectLineUserListFragment(LineUserListFragment lineUserListFragment) {
      // Delegates to the helper that sets the remote config client.
      injectLineUserListFragment2(lineUserListFragment);
    }
  }

  /**
   * Builder for the retained component. Its only input is the SavedStateHandleHolder, which
   * build() requires.
   */
  private static final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private RetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TalkComponentBase build() {
      // Throws IllegalStateException when savedStateHandleHolder(...) was skipped. Each call
      // builds a new RetainedComponentImpl with its own cached lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedComponentImpl(appComponent, savedStateHandleHolder);
    }
  }

  /**
   * Builder for service components; it needs the Service before build().
   */
  private static final class ServiceComponentBuilder implements app.ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ComponentBase build() {
      // Throws IllegalStateException if service(...) was skipped, and otherwise builds a new
      // ServiceComponentImpl per call.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Service-level component that sets fields on two service types. All its dependencies come
   * straight from the application component, apart from its own TtsSpeaker factory method.
   */
  private static final class ServiceComponentImpl extends ComponentBase {
    private final ServiceComponentImpl serviceComponent = this;

    private final AppComponentImpl appComponent;

    ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    /**
     * Sets eighteen fields. The first fourteen receive objects newly built for this injection (the
     * syncers, updaters, notifiers, filters and a TtsSpeaker), and the last four receive cached
     * application singletons. Each argument is what the code passes, whatever the setter is named.
     */
    private NotificationGetterService injectNotificationGetterService2(
        NotificationGetterService instance) {
      NotificationGetterFieldInjector.injectMessageReader(instance, appComponent.lineTalkSyncer());
      NotificationGetterFieldInjector.injectWorker(instance, appComponent.lineTalkDeduplicator());
      NotificationGetterFieldInjector.injectMessageFilter(instance, appComponent.lineIconSaver());
      NotificationGetterFieldInjector.injectReplyHandler(instance, appComponent.orcaTalkSyncer());
      NotificationGetterFieldInjector.injectNotifier(instance, appComponent.orcaIconSyncer());
      NotificationGetterFieldInjector.injectFormatter(instance, appComponent.twitterMessageUpdater());
      NotificationGetterFieldInjector.injectClock(instance, appComponent.twitterIconUpdater());
      NotificationGetterFieldInjector.injectRepository(instance, appComponent.newArrivalNotifier());
      NotificationGetterFieldInjector.injectCache(instance, appComponent.orcaMessageNotifier());
      NotificationGetterFieldInjector.injectPreferences(instance, appComponent.twitterNotificationSender());
      NotificationGetterFieldInjector.injectSettingsStore(instance, appComponent.lineNotificationFilter());
      NotificationGetterFieldInjector.injectAccountStore(instance, appComponent.orcaNotificationFilter());
      NotificationGetterFieldInjector.injectSyncScheduler(instance, appComponent.twitterNotificationFilter());
      NotificationGetterFieldInjector.injectLogger(instance, premiumNotificationUpdater());
      NotificationGetterFieldInjector.injectBridge(instance, (WorkManager) appComponent.client.get());
      NotificationGetterFieldInjector.injectTalkHandler(instance, (AppPrefs) appComponent.appPrefs.get());
      NotificationGetterFieldInjector.injectVoiceHandler(instance, (AnalyticsEventLogger) appComponent.analyticsEventLogger.get());
      NotificationGetterFieldInjector.injectEventListener(instance, (TalkListener) appComponent.talkListener.get());
      return instance;
    }

    private NozokimiFcmService injectNozokimiFcmService2(NozokimiFcmService instance) {
      // Sets five fields, all from cached application providers: the auth manager, the FCM token
      // repository, premium plans, the purchaseNotifier object and the offer wall listener. Every
      // instance of the service therefore shares them.
      NozokimiFcmFieldInjector.injectFcmHandler(instance, (AuthManager) appComponent.authManager.get());
      NozokimiFcmFieldInjector.injectTokenStore(instance, (FcmTokenRepository) appComponent.fcmTokenRepository.get());
      NozokimiFcmFieldInjector.injectRouter(instance, (PremiumPlanRepository) appComponent.premiumPlanRepository.get());
      NozokimiFcmFieldInjector.injectAnalytics(instance, (SendRewardNotificationService) appComponent.purchaseNotifier.get());
      NozokimiFcmFieldInjector.injectRegistrar(instance, (OfferWallListener) appComponent.offerWallListener.get());
      return instance;
    }

    @Override
    public void inject(NozokimiFcmService nozokimiFcmService) {
      // Delegates to the helper that sets the five fields.
      injectNozokimiFcmService2(nozokimiFcmService);
    }

    @Override
    public void inject(
        NotificationGetterService notificationGetterService) {
      // Delegates to the helper that sets the eighteen fields.
      injectNotificationGetterService2(notificationGetterService);
    }

    /**
     * Empty: VoiceOverNotificationService receives no fields here.
     */
    @Override
    public void injectVoiceOverNotificationService(
        VoiceOverNotificationService voiceOverNotificationService) {
    }

    /**
     * Builds the same TtsSpeaker as the view model component's method of the same name. Each
     * injection of the notification getter service gets a new one.
     */
    private TtsSpeaker premiumNotificationUpdater() {
      return new TtsSpeaker(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (AppPrefs) appComponent.appPrefs.get(), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (PremiumListener) appComponent.premiumListener.get());
    }
  }

  /**
   * Retained component, created once per SavedStateHandleHolder build. It hands out activity
   * builders and owns the ActivityRetainedLifecycle.
   */
  private static final class RetainedComponentImpl extends TalkComponentBase {
    private Provider provideActivityRetainedLifecycleProvider;

    private final RetainedComponentImpl retainedComponent = this;

    private final AppComponentImpl appComponent;

    RetainedComponentImpl(AppComponentImpl appComponent,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponent = appComponent;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance for this retained component, so every
      // getActivityRetainedLifecycle() call on it returns the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, retainedComponent, 0));
    }

    @Override
    public app.ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, sharing this retained component.
      return new ActivityComponentBuilder(appComponent, retainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory, and later calls return
      // the cached instance.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists, and any other id throws AssertionError in get().
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final RetainedComponentImpl retainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, RetainedComponentImpl retainedComponent,
          int id) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Application component. It holds the modules and one provider field per shared binding, built
   * through SwitchingProvider ids. Scoped bindings sit behind DoubleCheck (one instance, created
   * under a lock on first use), except the two worker factories, which use SingleCheck. Helpers
   * without a scope, such as the syncers and filters, are private methods that build new objects
   * per call. Child components read these fields directly through their appComponent reference.
   */
  private static final class AppComponentImpl extends StartupComponentBase {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final app.ui2.AppModule uiModule;

    /**
     * Self-reference handed to each SwitchingProvider so that its cases can read this component's
     * fields.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Cached preferences from id 3. More bindings read this than any other field.
     */
    private Provider appPrefs;

    private Provider purchaseManager;

    private Provider firebaseAuth;

    private Provider fcmTokenRepository;

    private Provider remoteConfigClient;

    private Provider applicationScope;

    private Provider authManager;

    /**
     * Dispatcher given to the data repositories built in the switch, and to cases 1 and 11.
     */
    private Provider defaultDispatcher;

    /**
     * The unwrapped provider for id 1. A direct get() on it would build another PackageRepository
     * beside the one cached in premiumPlanRepository.
     */
    private Provider packageRepositoryProvider;

    private Provider premiumPlanRepository;

    private Provider voiceOverNotificationServiceWorker;

    private Provider notificationHelper;

    private Provider welcomeSaleReminderNotifierProvider;

    private Provider welcomeSaleReminderNotifier;

    private Provider welcomeSaleReminderNotificationWorker;

    private Provider firebaseAnalytics;

    private Provider analyticsEventLogger;

    /**
     * Caches the object from id 15, which ClientFactory builds from the ui module; each reader
     * casts it to WorkManager.
     */
    private Provider client;

    private Provider impressionHistory;

    private Provider networkHelper;

    private Provider rootBeer;

    /**
     * Dispatcher given to the per-call helpers and use cases, while the data repositories take
     * defaultDispatcher instead.
     */
    private Provider ioDispatcher;

    private Provider premiumOfferRepository;

    private Provider powerManager;

    private Provider feedbackMailer;

    /**
     * The single database from id 25. The eleven DAO-style bindings at ids 24, 27, 32, 34, 40, 42,
     * 44, 46, 50, 52 and 54 all read this one instance.
     */
    private Provider database;

    private Provider lineTalkDao;

    private Provider lineTalkRepositoryProvider;

    private Provider lineTalkRepository;

    private Provider lineMessageDao;

    private Provider imageCache;

    private Provider secondaryImageCache;

    private Provider lineMessageRepositoryProvider;

    /**
     * Caches the LineMessageMediaRepository from id 26, which readers cast to BillingRepository.
     */
    private Provider lineMessageRepository;

    private Provider premiumListener;

    private Provider lineRecentListDao;

    private Provider lineRecentMessageRepositoryProvider;

    private Provider lineRecentMessageRepository;

    private Provider lineRecentTalkDao;

    private Provider lineRecentTalkRepositoryProvider;

    private Provider lineRecentTalkRepository;

    private Provider localFileRepositoryProvider;

    /**
     * Caches the NativeAdCache from id 35, which lineRecentListLoader() casts to NativeAdSource.
     */
    private Provider localFileRepository;

    private Provider notificationListenerHelper;

    private Provider talkListener;

    /**
     * Caches the object StoreFactory builds from the ui module at id 38; case 8 of the view model
     * provider casts it.
     */
    private Provider store;

    private Provider changeSource;

    private Provider orcaTalkRepositoryProvider;

    private Provider orcaTalkRepository;

    private Provider source;

    private Provider orcaMessageRepositoryProvider;

    private Provider orcaMessageRepository;

    private Provider stateHolder;

    private Provider orcaRecentMessageRepositoryProvider;

    private Provider orcaRecentMessageRepository;

    private Provider itemSink;

    private Provider orcaIconRepositoryProvider;

    private Provider orcaIconRepository;

    private Provider notificationPrefsProvider;

    private Provider notificationPrefs;

    private Provider offerWallListener;

    private Provider messageDao;

    private Provider twitterMessageRepositoryProvider;

    private Provider twitterMessageRepository;

    private Provider conversationDao;

    private Provider twitterRecentRepositoryProvider;

    private Provider twitterRecentRepository;

    private Provider recentTalkDao;

    private Provider twitterIconRepositoryProvider;

    private Provider twitterIconRepository;

    private Provider messageNotifierProvider;

    private Provider messageNotifier;

    private Provider okHttpClient;

    private Provider imageFetcherProvider;

    private Provider imageFetcher;

    private Provider purchaseNotifierProvider;

    private Provider purchaseNotifier;

    /**
     * The modules are stored first because the switch cases read them through the static accessors
     * below. The four initialize steps only create provider objects and never call get(), so
     * constructing the component builds no binding; the first real object appears when a caller
     * first reaches a provider.
     */
    AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, app.ui2.AppModule uiModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.uiModule = uiModuleParam;
      initialize(applicationContextModuleParam, appModuleParam, uiModuleParam);
      initialize2(applicationContextModuleParam, appModuleParam, uiModuleParam);
      initialize3(applicationContextModuleParam, appModuleParam, uiModuleParam);
      initialize4(applicationContextModuleParam, appModuleParam, uiModuleParam);
    }

    /**
     * Static accessors through which the nested SwitchingProvider classes of this and the child
     * components reach the modules.
     */
    static ApplicationContextModule applicationContextModule(AppComponentImpl component) {
      return component.applicationContextModule;
    }

    static AppModule appModule(AppComponentImpl component) {
      return component.appModule;
    }

    static app.ui2.AppModule uiModule(AppComponentImpl component) {
      return component.uiModule;
    }

    /**
     * Ids do not follow field order, so a field's binding is found by its id in
     * SwitchingProvider.get(), not by its position. Order inside these methods matters only where
     * a cached wrapper takes a raw provider field. DoubleCheck.provider rejects null, so each raw
     * field must be assigned on the line before its wrapper.
     */
    private void initialize(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, app.ui2.AppModule uiModuleParam) {
      this.appPrefs = DoubleCheck.provider(new SwitchingProvider(appComponent, 3));
      this.purchaseManager = DoubleCheck.provider(new SwitchingProvider(appComponent, 2));
      this.firebaseAuth = DoubleCheck.provider(new SwitchingProvider(appComponent, 6));
      this.fcmTokenRepository = DoubleCheck.provider(new SwitchingProvider(appComponent, 5));
      this.remoteConfigClient = DoubleCheck.provider(new SwitchingProvider(appComponent, 7));
      this.applicationScope = DoubleCheck.provider(new SwitchingProvider(appComponent, 8));
      this.authManager = DoubleCheck.provider(new SwitchingProvider(appComponent, 4));
      this.defaultDispatcher = DoubleCheck.provider(new SwitchingProvider(appComponent, 9));
      this.packageRepositoryProvider = new SwitchingProvider(appComponent, 1);
      // Wraps the raw id 1 provider, so the first get() runs case 1 and later calls return that
      // cached PackageRepository.
      this.premiumPlanRepository = DoubleCheck.provider(packageRepositoryProvider);
      // SingleCheck caches the worker factory without locking, so two threads racing on the first
      // get() could each build one. The factory holds only its SwitchingProvider, so either result
      // behaves the same.
      this.voiceOverNotificationServiceWorker = SingleCheck.provider(new SwitchingProvider(appComponent, 0));
      this.notificationHelper = DoubleCheck.provider(new SwitchingProvider(appComponent, 12));
      this.welcomeSaleReminderNotifierProvider = new SwitchingProvider(appComponent, 11);
      this.welcomeSaleReminderNotifier = DoubleCheck.provider(welcomeSaleReminderNotifierProvider);
      this.welcomeSaleReminderNotificationWorker = SingleCheck.provider(new SwitchingProvider(appComponent, 10));
      this.firebaseAnalytics = DoubleCheck.provider(new SwitchingProvider(appComponent, 14));
      this.analyticsEventLogger = DoubleCheck.provider(new SwitchingProvider(appComponent, 13));
      this.client = DoubleCheck.provider(new SwitchingProvider(appComponent, 15));
      this.impressionHistory = DoubleCheck.provider(new SwitchingProvider(appComponent, 16));
      this.networkHelper = DoubleCheck.provider(new SwitchingProvider(appComponent, 17));
      this.rootBeer = DoubleCheck.provider(new SwitchingProvider(appComponent, 18));
      this.ioDispatcher = DoubleCheck.provider(new SwitchingProvider(appComponent, 19));
      this.premiumOfferRepository = DoubleCheck.provider(new SwitchingProvider(appComponent, 20));
      this.powerManager = DoubleCheck.provider(new SwitchingProvider(appComponent, 22));
      // feedbackMailer (id 21) reads powerManager (id 22), which is assigned just above.
      // Resolution happens at get() time, so both only need to exist before the first call.
      this.feedbackMailer = DoubleCheck.provider(new SwitchingProvider(appComponent, 21));
    }

    /**
     * Sets up the database and the line, ad-cache, listener, store and first orca bindings. Each
     * repository is cached over a DAO that reads the single database from id 25.
     */
    private void initialize2(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, app.ui2.AppModule uiModuleParam) {
      this.database = DoubleCheck.provider(new SwitchingProvider(appComponent, 25));
      this.lineTalkDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 24));
      this.lineTalkRepositoryProvider = new SwitchingProvider(appComponent, 23);
      this.lineTalkRepository = DoubleCheck.provider(lineTalkRepositoryProvider);
      this.lineMessageDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 27));
      this.imageCache = DoubleCheck.provider(new SwitchingProvider(appComponent, 28));
      this.secondaryImageCache = DoubleCheck.provider(new SwitchingProvider(appComponent, 29));
      this.lineMessageRepositoryProvider = new SwitchingProvider(appComponent, 26);
      this.lineMessageRepository = DoubleCheck.provider(lineMessageRepositoryProvider);
      this.premiumListener = DoubleCheck.provider(new SwitchingProvider(appComponent, 30));
      this.lineRecentListDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 32));
      this.lineRecentMessageRepositoryProvider = new SwitchingProvider(appComponent, 31);
      this.lineRecentMessageRepository = DoubleCheck.provider(lineRecentMessageRepositoryProvider);
      this.lineRecentTalkDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 34));
      this.lineRecentTalkRepositoryProvider = new SwitchingProvider(appComponent, 33);
      this.lineRecentTalkRepository = DoubleCheck.provider(lineRecentTalkRepositoryProvider);
      this.localFileRepositoryProvider = new SwitchingProvider(appComponent, 35);
      this.localFileRepository = DoubleCheck.provider(localFileRepositoryProvider);
      this.notificationListenerHelper = DoubleCheck.provider(new SwitchingProvider(appComponent, 36));
      this.talkListener = DoubleCheck.provider(new SwitchingProvider(appComponent, 37));
      this.store = DoubleCheck.provider(new SwitchingProvider(appComponent, 38));
      this.changeSource = DoubleCheck.provider(new SwitchingProvider(appComponent, 40));
      this.orcaTalkRepositoryProvider = new SwitchingProvider(appComponent, 39);
      this.orcaTalkRepository = DoubleCheck.provider(orcaTalkRepositoryProvider);
      this.source = DoubleCheck.provider(new SwitchingProvider(appComponent, 42));
    }

    /**
     * Continues with the orca message, recent and icon repositories, notification preferences, the
     * offer wall listener, the twitter repositories, the message notifier, the HTTP client and the
     * image fetcher.
     */
    private void initialize3(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, app.ui2.AppModule uiModuleParam) {
      this.orcaMessageRepositoryProvider = new SwitchingProvider(appComponent, 41);
      this.orcaMessageRepository = DoubleCheck.provider(orcaMessageRepositoryProvider);
      this.stateHolder = DoubleCheck.provider(new SwitchingProvider(appComponent, 44));
      this.orcaRecentMessageRepositoryProvider = new SwitchingProvider(appComponent, 43);
      this.orcaRecentMessageRepository = DoubleCheck.provider(orcaRecentMessageRepositoryProvider);
      this.itemSink = DoubleCheck.provider(new SwitchingProvider(appComponent, 46));
      this.orcaIconRepositoryProvider = new SwitchingProvider(appComponent, 45);
      this.orcaIconRepository = DoubleCheck.provider(orcaIconRepositoryProvider);
      this.notificationPrefsProvider = new SwitchingProvider(appComponent, 47);
      this.notificationPrefs = DoubleCheck.provider(notificationPrefsProvider);
      this.offerWallListener = DoubleCheck.provider(new SwitchingProvider(appComponent, 48));
      this.messageDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 50));
      this.twitterMessageRepositoryProvider = new SwitchingProvider(appComponent, 49);
      this.twitterMessageRepository = DoubleCheck.provider(twitterMessageRepositoryProvider);
      this.conversationDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 52));
      this.twitterRecentRepositoryProvider = new SwitchingProvider(appComponent, 51);
      this.twitterRecentRepository = DoubleCheck.provider(twitterRecentRepositoryProvider);
      this.recentTalkDao = DoubleCheck.provider(new SwitchingProvider(appComponent, 54));
      this.twitterIconRepositoryProvider = new SwitchingProvider(appComponent, 53);
      this.twitterIconRepository = DoubleCheck.provider(twitterIconRepositoryProvider);
      this.messageNotifierProvider = new SwitchingProvider(appComponent, 55);
      this.messageNotifier = DoubleCheck.provider(messageNotifierProvider);
      this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(appComponent, 57));
      this.imageFetcherProvider = new SwitchingProvider(appComponent, 56);
      this.imageFetcher = DoubleCheck.provider(imageFetcherProvider);
    }

    /**
     * Sets up the last binding, the purchase notifier at id 58, using the same raw-then-cached
     * pair pattern.
     */
    private void initialize4(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, app.ui2.AppModule uiModuleParam) {
      this.purchaseNotifierProvider = new SwitchingProvider(appComponent, 58);
      this.purchaseNotifier = DoubleCheck.provider(purchaseNotifierProvider);
    }

    /**
     * Sets two fields on the broadcast receiver: the cached preferences and the WorkManager from
     * the client provider. Both are cached, so every receiver instance gets the same objects.
     */
    private NozokimiBroadcastReceiver injectNozokimiBroadcastReceiver2(
        NozokimiBroadcastReceiver instance) {
      NozokimiBroadcastReceiver_MembersInjector.injectAppPrefs(instance, (AppPrefs) appPrefs.get());
      NozokimiBroadcastReceiver_MembersInjector.injectClient(instance, (WorkManager) client.get());
      return instance;
    }

    /**
     * Injects a HiltWorkerFactory that is newly built for each initializer instance from
     * workerFactoryMap().
     */
    private WorkManagerInitializer injectWorkManagerInitializer2(WorkManagerInitializer instance) {
      WorkManagerInitializer_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Unscoped, so each call returns a new OrcaTalkSyncer over the cached MessageStore and talk
     * repository. ServiceComponentImpl calls this method and its siblings once per service
     * injection.
     */
    private OrcaTalkSyncer orcaTalkSyncer() {
      return new OrcaTalkSyncer((MessageStore) orcaMessageRepository.get(), (OrcaTalkRepository) orcaTalkRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    /**
     * New TwitterIconUpdater with the application Context and the cached icon repository from id
     * 53.
     */
    private TwitterIconUpdater twitterIconUpdater() {
      return new TwitterIconUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (TwitterIconRepository) twitterIconRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private TwitterMessageUpdater twitterMessageUpdater() {
      // New TwitterMessageUpdater over the cached twitter message repository.
      return new TwitterMessageUpdater((TwitterMessageRepository) twitterMessageRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    /**
     * Takes seven inputs, among them the notifier from id 55 (a NotificationSender cast to
     * MessageNotifier) and the image fetcher from id 56 (an ImageLoader cast to ImageFetcher).
     */
    private NewArrivalNotifier newArrivalNotifier() {
      return new NewArrivalNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MessageNotifier) messageNotifier.get(), (PremiumPlanRepository) premiumPlanRepository.get(), (ImageFetcher) imageFetcher.get(), (PremiumListener) premiumListener.get(), (AppPrefs) appPrefs.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private OrcaMessageNotifier orcaMessageNotifier() {
      // Shares the cached id 55 notifier with newArrivalNotifier() and
      // twitterNotificationSender(), but takes no image fetcher or premium inputs.
      return new OrcaMessageNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MessageNotifier) messageNotifier.get(), (AppPrefs) appPrefs.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private TwitterNotificationSender twitterNotificationSender() {
      // New TwitterNotificationSender with the same four inputs as orcaMessageNotifier().
      return new TwitterNotificationSender(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MessageNotifier) messageNotifier.get(), (AppPrefs) appPrefs.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private LineTalkSyncer lineTalkSyncer() {
      // New LineTalkSyncer over the cached line message and talk repositories.
      return new LineTalkSyncer((BillingRepository) lineMessageRepository.get(), (LineTalkRepository) lineTalkRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    @Override
    public app.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder for a service component.
      return new ServiceComponentBuilder(appComponent);
    }

    @Override
    public void inject(App app) {
    }

    @Override
    public AppPrefs getUserPreferences() {
      // Returns the cached preferences from id 3. On a fresh component, the first call builds them
      // through AppPrefsFactory.
      return (AppPrefs) appPrefs.get();
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Returns an empty set on every call.
      return ImmutableSet.of();
    }

    @Override
    public AnalyticsEventLogger getSubscriptionStatus() {
      // Returns the cached AnalyticsEventLogger from id 13, building it and the FirebaseAnalytics
      // instance from id 14 on first use.
      return (AnalyticsEventLogger) analyticsEventLogger.get();
    }

    @Override
    public void inject(WorkManagerInitializer myWorkManagerInitializer) {
      // Delegates to the helper that sets the worker factory.
      injectWorkManagerInitializer2(myWorkManagerInitializer);
    }

    @Override
    public void injectNozokimiBroadcastReceiver(
        NozokimiBroadcastReceiver nozokimiBroadcastReceiver) {
      // Delegates to the helper that sets preferences and WorkManager.
      injectNozokimiBroadcastReceiver2(nozokimiBroadcastReceiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call. Each retained component it builds keeps its own
      // ActivityRetainedLifecycle.
      return new RetainedComponentBuilder(appComponent);
    }

    private LineNotificationFilter lineNotificationFilter() {
      // This method, orcaNotificationFilter() and twitterNotificationFilter() take the same five
      // inputs in the same order, and each call builds a new object.
      return new LineNotificationFilter((AppPrefs) appPrefs.get(), (PremiumPlanRepository) premiumPlanRepository.get(), (NotificationHelper) notificationHelper.get(), (PremiumListener) premiumListener.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private PremiumNotificationUpdater orcaNotificationFilter() {
      // Despite sharing inputs with the other two filter methods, this one builds a
      // PremiumNotificationUpdater.
      return new PremiumNotificationUpdater((AppPrefs) appPrefs.get(), (PremiumPlanRepository) premiumPlanRepository.get(), (NotificationHelper) notificationHelper.get(), (PremiumListener) premiumListener.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private TwitterNotificationFilter twitterNotificationFilter() {
      // New TwitterNotificationFilter with the same five cached inputs.
      return new TwitterNotificationFilter((AppPrefs) appPrefs.get(), (PremiumPlanRepository) premiumPlanRepository.get(), (NotificationHelper) notificationHelper.get(), (PremiumListener) premiumListener.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory around a newly made map. The map values are the SingleCheck
      // providers, so the worker factories inside stay the same across calls.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    private InterstitialAdLoader interstitialAdLoader() {
      // Not cached: each call asks InterstitialAdLoaderFactory for a new loader built with the
      // Application, and case 16 of the view model provider is its caller.
      return InterstitialAdLoaderFactory.create(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    // Assisted worker factories keyed by the worker class name.
    private Map workerFactoryMap() {
      // Exactly two workers are registered, keyed by fully qualified class-name strings. A worker
      // matches only when its class name equals one of these strings exactly, so renaming or
      // moving a worker class without changing its string here leaves it with no factory in this
      // map.
      return ImmutableMap.of("com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker", voiceOverNotificationServiceWorker,
          "com.drarero.nozokimi.worker.WelcomeSaleReminderNotificationWorker", welcomeSaleReminderNotificationWorker);
    }

    private LineIconSaver lineIconSaver() {
      // Saves through lineRecentTalkRepository from id 33, using the application Context.
      return new LineIconSaver(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (LineRecentTalkRepository) lineRecentTalkRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private LineTalkDeduplicator lineTalkDeduplicator() {
      // New LineTalkDeduplicator over the cached line message repository.
      return new LineTalkDeduplicator((BillingRepository) lineMessageRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    private OrcaIconSyncer orcaIconSyncer() {
      // New OrcaIconSyncer over the cached orca icon repository from id 45.
      return new OrcaIconSyncer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (OrcaIconRepository) orcaIconRepository.get(), (CoroutineDispatcher) ioDispatcher.get());
    }

    /**
     * Single class behind every application binding. get() builds a new object each time it runs,
     * so caching comes only from the DoubleCheck or SingleCheck wrapper placed around it in the
     * initialize methods. Dependencies are fetched through appComponent fields inside each case,
     * which keeps every binding lazy.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      /**
       * Lets the anonymous worker factories in cases 0 and 10 reach appComponent through
       * SwitchingProvider.this, since this inside them refers to the factory.
       */
      static AppComponentImpl appComponent(SwitchingProvider provider) {
        return provider.appComponent;
      }

      // Creates the binding registered under the given id.
      @Override
      public Object get() {
        switch (id) {
          // Returns a factory, not a worker. Each create() call builds a new
          // VoiceOverNotificationServiceWorker from the Context and WorkerParameters it receives,
          // and reads premium plans and preferences from the cached providers at that moment.
          case 0:
          return new WorkerAssistedFactory() {
            @Override
            public VoiceOverNotificationServiceWorker create(Context context, WorkerParameters parameters) {
              return new VoiceOverNotificationServiceWorker(context, parameters,
                  (PremiumPlanRepository) SwitchingProvider.appComponent(SwitchingProvider.this).premiumPlanRepository.get(),
                  (AppPrefs) SwitchingProvider.appComponent(SwitchingProvider.this).appPrefs.get());
            }
          };

          case 1:
          // Example: the first premiumPlanRepository.get() lands here. purchaseManager runs case
          // 2, which first needs appPrefs from case 3. authManager runs case 4, which needs case 5
          // (reusing the cached preferences and building FirebaseAuth in case 6) plus cases 7 and
          // 8. defaultDispatcher runs case 9. Every result is cached, so a second get() never
          // reaches this case.
          return new PackageRepository((PurchaseManager) appComponent.purchaseManager.get(), (AuthManager) appComponent.authManager.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 2:
          // Reads appPrefs, so case 3 runs first on a fresh graph.
          return PurchaseManagerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (AppPrefs) appComponent.appPrefs.get());

          case 3:
          // Needs no other binding, which lets most other cases read appPrefs without forming a
          // loop.
          return AppPrefsFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 4:
          // Six inputs; fcmTokenRepository, firebaseAuth, remoteConfigClient and applicationScope
          // are resolved before AuthManagerFactory runs.
          return AuthManagerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (FcmTokenRepository) appComponent.fcmTokenRepository.get(), (FirebaseAuth) appComponent.firebaseAuth.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (CoroutineScope) appComponent.applicationScope.get());

          case 5:
          // Shares the cached FirebaseAuth with case 4, so both see one instance.
          return FcmTokenRepositoryFactory.create(AppComponentImpl.appModule(appComponent), (AppPrefs) appComponent.appPrefs.get(), (FirebaseAuth) appComponent.firebaseAuth.get());

          case 6:
          return FirebaseAuthFactory.create(AppComponentImpl.appModule(appComponent));

          case 7:
          return RemoteConfigClientFactory.create(AppComponentImpl.appModule(appComponent));

          case 8:
          return ApplicationScopeFactory.create(AppComponentImpl.appModule(appComponent));

          case 9:
          return DefaultDispatcherFactory.create(AppComponentImpl.appModule(appComponent));

          case 10:
          // Returns a factory that welcomeSaleReminderNotificationWorker caches through
          // SingleCheck; each create() builds a new worker from the Context and parameters it is
          // given.
          return new WorkerAssistedFactory() {
            @Override
            public WelcomeSaleReminderNotificationWorker create(Context context, WorkerParameters parameters) {
              // welcomeSaleReminderNotifier resolves to the WelcomeSaleNotifier built in case 11,
              // cast here to SendWelcomeSaleReminderNotificationService. It is fetched per create(), and being
              // scoped it is shared by every run of this worker.
              return new WelcomeSaleReminderNotificationWorker(context, parameters,
                  (SendWelcomeSaleReminderNotificationService) SwitchingProvider.appComponent(SwitchingProvider.this).welcomeSaleReminderNotifier.get());
            }
          };

          case 11:
          // Unlike the helper use cases, this notifier runs on defaultDispatcher, and it is cached
          // through welcomeSaleReminderNotifier.
          return new WelcomeSaleNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (NotificationHelper) appComponent.notificationHelper.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (AppPrefs) appComponent.appPrefs.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 12:
          return NotificationHelperFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 13:
          return AnalyticsEventLoggerFactory.create(AppComponentImpl.appModule(appComponent), (AppPrefs) appComponent.appPrefs.get(), (FirebaseAnalytics) appComponent.firebaseAnalytics.get());

          case 14:
          return FirebaseAnalyticsFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)));

          case 15:
          // Uses the ui module, not appModule. The result is what the client field caches and
          // every reader casts to WorkManager.
          return ClientFactory.create(AppComponentImpl.uiModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 16:
          return ImpressionHistoryFactory.create(AppComponentImpl.appModule(appComponent), (AppPrefs) appComponent.appPrefs.get());

          case 17:
          return NetworkHelperFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 18:
          return RootBeerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 19:
          return IoDispatcherFactory.create(AppComponentImpl.appModule(appComponent));

          case 20:
          // Reads five other cached bindings. Because PremiumPlanRepository (case 1) itself needs
          // purchases and auth, the first call can trigger most of cases 1 to 9.
          return PremiumManagerFactory.create(AppComponentImpl.appModule(appComponent), (PremiumPlanRepository) appComponent.premiumPlanRepository.get(), (PurchaseManager) appComponent.purchaseManager.get(), (RemoteConfigClient) appComponent.remoteConfigClient.get(), (NotificationHelper) appComponent.notificationHelper.get(), (AppPrefs) appComponent.appPrefs.get());

          case 21:
          // Reads authManager and powerManager, so a first get() here may also run cases 4 and 22.
          return FeedbackMailerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (AuthManager) appComponent.authManager.get(), (PowerManager) appComponent.powerManager.get(), (AppPrefs) appComponent.appPrefs.get());

          case 22:
          return PowerManagerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 23:
          // The data repositories in this switch each pair one DAO with defaultDispatcher; this
          // one wraps the line talk DAO from case 24.
          return new LineTalkDataRepository((LineTalkDao) appComponent.lineTalkDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 24:
          return LineTalkDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 25:
          // Built once through DatabaseFactory with the Application and cached; every DAO case
          // reads this instance.
          return DatabaseFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 26:
          // Combines the message DAO with the two image caches from cases 28 and 29. The result is
          // what readers cast to BillingRepository.
          return new LineMessageMediaRepository((LineMessageDao) appComponent.lineMessageDao.get(), (ChatFileSource) appComponent.imageCache.get(), (ChatFileSource) appComponent.secondaryImageCache.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 27:
          return LineMessageDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 28:
          return ImageCacheFactory.create(AppComponentImpl.appModule(appComponent));

          case 29:
          return SecondaryImageCacheFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 30:
          return PremiumListenerFactory.create(AppComponentImpl.appModule(appComponent), (FirebaseAnalytics) appComponent.firebaseAnalytics.get());

          case 31:
          return new LineRecentMessageRepository((LineRecentListDao) appComponent.lineRecentListDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 32:
          return LineRecentListDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 33:
          return new LineRecentTalkRepository((LineRecentTalkDao) appComponent.lineRecentTalkDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 34:
          return LineRecentTalkDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 35:
          // Needs the Application and defaultDispatcher; it is cached as localFileRepository.
          return new NativeAdCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 36:
          return NotificationListenerFactory.create(AppComponentImpl.appModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 37:
          return TalkListenerFactory.create(AppComponentImpl.appModule(appComponent), (FirebaseAnalytics) appComponent.firebaseAnalytics.get());

          case 38:
          // Built from the ui module with the Application; case 8 of the view model provider casts
          // it to the type it needs.
          return StoreFactory.create(AppComponentImpl.uiModule(appComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponent)));

          case 39:
          return new OrcaTalkDataRepository((ChangeSource) appComponent.changeSource.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 40:
          return ChangeSourceFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 41:
          return new OrcaMessageRepository((Source) appComponent.source.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 42:
          return SourceFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 43:
          return new RecentMessageRepository((StateHolder) appComponent.stateHolder.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 44:
          return StateHolderFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 45:
          return new OrcaIconDataRepository((ItemSink) appComponent.itemSink.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 46:
          return ItemSinkFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 47:
          // Cached as notificationPrefs and cast to NotificationPrefs by view model cases 11 and
          // 12.
          return new NotificationPrefsStore((AppPrefs) appComponent.appPrefs.get(), (NotificationHelper) appComponent.notificationHelper.get());

          case 48:
          return OfferWallListenerFactory.create(AppComponentImpl.appModule(appComponent), (FirebaseAnalytics) appComponent.firebaseAnalytics.get());

          case 49:
          return new TwitterMessageDataRepository((MessageDao) appComponent.messageDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 50:
          return MessageDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 51:
          return new TwitterRecentDataRepository((ConversationDao) appComponent.conversationDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 52:
          return ConversationDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 53:
          return new TwitterIconDataRepository((RecentTalkDao) appComponent.recentTalkDao.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 54:
          return RecentTalkDaoFactory.create(AppComponentImpl.appModule(appComponent), (NozokimiDatabase) appComponent.database.get());

          case 55:
          // Cached as messageNotifier and cast to MessageNotifier by the three notifier helper
          // methods.
          return new NotificationSender(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (NotificationHelper) appComponent.notificationHelper.get());

          case 56:
          // Wraps the cached OkHttpClient from case 57; newArrivalNotifier() casts the result to
          // ImageFetcher.
          return new ImageLoader((OkHttpClient) appComponent.okHttpClient.get(), (CoroutineDispatcher) appComponent.defaultDispatcher.get());

          case 57:
          return OkHttpClientFactory.create(AppComponentImpl.appModule(appComponent));

          case 58:
          // purchaseNotifier resolves to this RewardNotifier, which NozokimiFcmService receives
          // cast to SendRewardNotificationService.
          return new RewardNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponent)), (AuthManager) appComponent.authManager.get(), (PurchaseManager) appComponent.purchaseManager.get());

          // Reached only for an id with no case; ids 0 to 58 are all covered above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Has no fields or methods, and its only constructor is private, so no code outside
   * DaggerAppComponent can create one.
   */
  private static final class ActivityRetainedCBuilderHolder {
    private ActivityRetainedCBuilderHolder() {
    }
  }
}
