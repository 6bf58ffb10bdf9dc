/*
 * The app's main screen: a tabbed pager, a navigation drawer, a toolbar premium item, and Compose
 * overlays for promotion dialogs, a voice-over switch and a top banner. Three view models are tied
 * to the activity lifecycle and observed here. MainViewModel's uiState and one-shot events drive
 * the dialogs, toasts, navigation and pager swiping. MainScreenViewModel's stepEventSource picks
 * which onboarding dialog to show, and each dialog's buttons report the outcome back through calls
 * such as reset or onInitialStepCompleted. AppUpdateViewModel's events start in-app update flows,
 * and selecting a tab recolors the screen chrome from the pager adapter's palette.
 */
package com.drarero.nozokimi.ui.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.about.AboutActivity
import com.drarero.nozokimi.ui.debug.DebugActivity
import com.drarero.nozokimi.ui.help.HelpActivity
import com.drarero.nozokimi.ui.premium.PremiumActivity
import com.drarero.nozokimi.ui.settings.SettingsActivity
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import app.bradaro.BradaRoBanner
import app.bradaro.VoiceOverPromotionDialog
import app.bradaro.VoiceOverSwitch
import compat.NotificationPermissionCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LabelBinding as BalloonVoiceOverBinding
import app.databinding2.MainBinding
import app.databinding2.NavDrawerHeaderBinding as MainNavHeaderBinding
import app.databinding.dataBinding
import app.dialog.BatteryOptimizationDialog
import app.dialog.NotificationPermissionDialog
import app.dialog.SettingsRequestDialog
import app.dialog.UseCautionDialog
import app.util.collectWithLifecycle
import app.util.overrideLegacyTransition as overridePendingTransitionCompat
import app.util.setStatusBarColor
import app.shell.CustomTabs
import launcher.ShareAction
import launcher.openPlayStore
import logging.AppLogger
import notice.NoticeDialog
import com.fondesa.kpermissions.extension.permissionsBuilder as createRequestBuilder
import app.premium.composable.WelcomeSalePromotionDialog
import com.fondesa.kpermissions.request.PermissionRequest
import app.review.ReviewDialogs
import com.fondesa.kpermissions.PermissionStatus
import app.ui2.IntentHelper
import app.typography.NozokimiTheme
import app.ext.showToast
import com.drarero.nozokimi.ui.main.MainTutorialTarget as PromotionSource

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

  private val binding: MainBinding by dataBinding()
  private val mainViewModel: MainViewModel by viewModels()
  private val actionViewModel: MainScreenViewModel by viewModels()
  private val oldViewModel: AppUpdateViewModel by viewModels()

  // The drawer header has its own binding, attached to the header view.
  private val MainBinding.navHeader: MainNavHeaderBinding?
    get() = DataBindingUtil.bind(navigationView.getHeaderView(0))

  /**
   * Maps the optional tab-name extra to a page index on the adapter. If the extra is missing, or
   * TargetTab.fromName gives something other than the three handled tabs, the pager stays on its
   * default page. For example, an intent built with a LineTab selects
   * adapter.tabIndexes.lineIndex.
   */
  private fun setupViewPager() {
    val intent = intent
    val tabString = intent.getStringExtra(KEY_INTENT_TARGET_TAB)
    val startTab = if (tabString != null) TargetTab.fromName(tabString) else null
    val adapter = MainPagerAdapter(this)
    val viewPager = binding.viewPager
    viewPager.adapter = adapter
    // Keeps one page on each side of the current one alive, so neighbouring tabs are not rebuilt
    // when swiping to them.
    viewPager.offscreenPageLimit = 1
    val startTabIndex = when (startTab) {
      is TargetTab.TwitterTab -> adapter.tabIndexes.twitterIndex
      is TargetTab.LineTab -> adapter.tabIndexes.lineIndex
      is TargetTab.OrcaTab -> adapter.tabIndexes.facebookIndex
      else -> null
    }
    // The jump is made without smooth scrolling, so the user never sees the pager pass through the
    // tabs in between.
    startTabIndex?.let {
      viewPager.setCurrentItem(it, false)
    }

    val tabLayout = binding.tabLayout
    // The listener is added before attach(), so it also receives the selections TabLayout makes
    // while the mediator fills in the tabs. This gives the first page its colors at start-up.
    setupTabSelectionListener(tabLayout, adapter)
    // Tab titles come from the adapter's string resource for each position. The mediator keeps the
    // tab strip and the pager in sync in both directions.
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      tab.text = getString(adapter.getTitleRes(position))
    }.attach()
  }

  /**
   * Recolors every tinted part of the screen from the palette the adapter returns for the selected
   * position: tab strip, toolbar, status bar, drawer header, indicator and tab text. The palette
   * fields are color resource ids, so each one is resolved with getColor.
   */
  private fun setupTabSelectionListener(tabLayout: TabLayout, adapter: MainPagerAdapter) {
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab changes nothing, and the previous colors stay.
        tab ?: return
        val tabIndex = tab.position
        val tabColors = adapter.getTabColors(tabIndex)

        val background = getColor(tabColors.background)

        tabLayout.setBackgroundColor(background)
        binding.toolbar.setBackgroundColor(background)
        this@MainActivity.setStatusBarColor(background)
        // navHeader binds header view 0 through DataBindingUtil on each access. If that yields
        // null, the header recolor is skipped and the other parts are still updated.
        binding.navHeader?.headerBackgroundView?.setBackgroundColor(getColor(tabColors.accent))
        tabLayout.setSelectedTabIndicatorColor(getColor(tabColors.indicator))
        tabLayout.setTabTextColors(getColor(tabColors.normal), getColor(tabColors.selected))
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
      override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)

    setupViewPager()

    binding.lifecycleOwner = this
    binding.viewModel = mainViewModel
    // The view models receive this activity's lifecycle callbacks directly, so they can start or
    // stop their own work without the activity forwarding each state.
    lifecycle.addObserver(mainViewModel)
    lifecycle.addObserver(actionViewModel)
    lifecycle.addObserver(oldViewModel)

    setSupportActionBar(binding.toolbar)
    // Only the premium item is consumed here. Returning false for any other id lets the default
    // menu handling run.
    binding.toolbar.setOnMenuItemClickListener {
      if (it.itemId == R.id.menu_item_action_premium) {
        mainViewModel.showPromotion(PromotionSource.ToolbarMenu)
        return@setOnMenuItemClickListener true
      }
      return@setOnMenuItemClickListener false
    }
    supportActionBar?.setDisplayShowTitleEnabled(false)

    // The two promotion flags are checked separately, so both dialogs can be composed at once. A
    // button press only sends an event to handleAction, and a dialog goes away only when the view
    // model clears its uiState flag.
    binding.composeView.setContent {
      val uiState by mainViewModel.uiState.collectAsStateWithLifecycle()
      NozokimiTheme {
        if (uiState.shouldShowWelcomeSalePromotion) {
          WelcomeSalePromotionDialog(
            onShowDetailClick = {
              mainViewModel.handleAction(PromotionDialogEvent.WelcomeSalePromotionShowDetailClick.INSTANCE)
            },
            onLaterClick = {
              mainViewModel.handleAction(PromotionDialogEvent.WelcomeSalePromotionDismiss.INSTANCE)
            }
          )
        }
        if (uiState.shouldShowVoiceOverPromotion) {
          VoiceOverPromotionDialog(
            onCheckItOutClick = {
              mainViewModel.handleAction(PromotionDialogEvent.VoiceOverPromotionCheckItOutClick.INSTANCE)
            },
            onLaterClick = {
              mainViewModel.handleAction(PromotionDialogEvent.VoiceOverPromotionDismiss.INSTANCE)
            }
          )
        }
      }
    }

    binding.composeViewVoiceOverSwitch.setContent {
      // Both values start as null until the LiveData emits, so VoiceOverSwitch must handle an
      // unknown premium or enabled state.
      val isPremium by mainViewModel.isPremium.observeAsState(null)
      val isVoiceOverEnabled by mainViewModel.isVoiceOverEnabled.observeAsState(null)
      NozokimiTheme {
        VoiceOverSwitch(isPremium, isVoiceOverEnabled) {
          mainViewModel.onVoiceOverToggled(it)
        }
      }
    }

    binding.topBannerComposeView.setContent {
      NozokimiTheme {
        BradaRoBanner {
          mainViewModel.showPromotion(PromotionSource.LimitedBradaRoBanner)
        }
      }
    }

    // Besides animating the hamburger icon, the toggle reports each open and close to the view
    // model.
    val drawerToggle = object : ActionBarDrawerToggle(
      this,
      binding.drawerLayout,
      binding.toolbar,
      R.string.drawer__open,
      R.string.drawer__close
    ) {
      override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        mainViewModel.onDrawerToggled(true)
      }

      override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        mainViewModel.onDrawerToggled(false)
      }
    }

    binding.navHeader?.voiceOverView?.setOnClickListener {
      mainViewModel.showPromotion(PromotionSource.DrawerHeader)
    }

    binding.drawerLayout.addDrawerListener(drawerToggle)
    drawerToggle.drawerArrowDrawable.color = getColor(R.color.white)
    // Matches the toggle icon to the drawer's current open or closed state. Otherwise the icon can
    // show the wrong state after the activity is recreated.
    drawerToggle.syncState()

    with(binding.navigationView) {
      val debugMenu = menu.findItem(R.id.nav_debug)
      // The debug entry is hidden when the drawer is set up.
      debugMenu?.isVisible = false
      showVersionName()
      // Every selection, including an id with no branch, closes the drawer and is reported as
      // handled.
      setNavigationItemSelectedListener {
        when (it.itemId) {
          R.id.nav_debug -> {
            openDebugScreen()
          }

          R.id.nav_opinion -> {
            openFeedbackForm()
          }

          R.id.nav_settings -> {
            openSettingsScreen()
          }

          R.id.nav_about -> {
            openAboutScreen()
          }

          R.id.nav_privacy_policy -> {
            openPrivacyPolicy()
          }

          R.id.nav_help -> {
            openHelpScreen()
          }

          R.id.nav_share_with_friends -> {
            shareApp()
          }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return@setNavigationItemSelectedListener true
      }
    }

    // While uiState says a child view is scrolling, pager swiping is turned off, so horizontal
    // drags reach the child instead of changing tabs.
    mainViewModel.uiState.collectWithLifecycle(this) {
      binding.viewPager.isUserInputEnabled = !it.isChildScrolling
    }

    with(mainViewModel) {
      // When premium status changes, the drawer header is updated and the options menu is
      // invalidated. The invalidation reruns onCreateOptionsMenu, which shows or hides the premium
      // item.
      isPremium.observe(this@MainActivity) {
        binding.navHeader?.isPremium = it
        invalidateOptionsMenu()
      }
      events.observe(this@MainActivity) {
        when (it) {
          is MainUiEvent.MoveToPremiumEvent -> {
            // Read from the intent that launched this activity. The extra defaults to false when
            // it is absent.
            val needGoogleLogin = intent.getBooleanExtra(KEY_NEED_GOOGLE_LOGIN, false)
            startActivity(
              PremiumActivity
                .createIntent(this@MainActivity, needGoogleLogin, it.forceMoveToOfferWall, it.shouldShowWelcomeSaleDialog)
                .apply {
                  flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
            // The premium screen slides up from the bottom. The 0 leaves this activity with no
            // exit animation.
            overridePendingTransitionCompat(R.anim.slide_in_up, 0)
          }

          MainUiEvent.MoveToSettingsEvent.INSTANCE -> {
            openSettingsScreen()
          }

          MainUiEvent.ShowBackPressedToastEvent.INSTANCE -> {
            showToast(getString(R.string.back_pressed_toast_message))
          }

          is MainUiEvent.ShowStartVoiceOverToastEvent -> {
            // The message is chosen by the event's isMute flag.
            showToast(
              getString(
                if (it.isMute) {
                  R.string.voice_over__started_toast_but_mute
                } else {
                  R.string.voice_over__started_toast
                }
              ),
              true,
              1
            )
          }

          MainUiEvent.ShowNotAvailableLanguageToastEvent.INSTANCE -> {
            showVoiceOverUnavailableToast()
          }

          MainUiEvent.ShowVoiceOverBalloonEvent.INSTANCE -> {
            showVoiceOverBalloon()
          }

          MainUiEvent.FinishEvent.INSTANCE -> {
            finish()
          }
        }
      }
    }

    // Shows at most one onboarding dialog per step. Each dialog's callbacks send the next state
    // back to actionViewModel, and a null step shows nothing.
    actionViewModel.stepEventSource.observe(this) {
      when (it) {
        is OnboardingStep.InitialSettings -> {
          showFirstTimeFlow(it.isFirstTime)
        }

        OnboardingStep.CautionBeforeUse -> {
          showPremiumOnboarding()
        }

        OnboardingStep.NotificationPermission -> {
          // When NotificationPermissionCompat says no runtime notification permission is needed,
          // the step is ended at once with reset.
          if (NotificationPermissionCompat.isRequired()) {
            showNotificationPermissionFlow()
          } else {
            actionViewModel.reset()
          }
        }

        OnboardingStep.IgnoreBatteryOptimization -> {
          // This step shows the battery-optimization dialog.
          showSubscriptionDialog()
        }

        OnboardingStep.Updated -> {
          showNoticeDialog()
        }

        OnboardingStep.ManualReview -> {
          showReviewPrompt()
        }

        OnboardingStep.InAppReview -> {
          // The activity is passed in because the view model needs it to launch the review flow.
          actionViewModel.requestReviewFlow(this)
        }

        null -> Unit
      }
    }

    with(oldViewModel) {
      flexibleUpdateEvents.observe(this@MainActivity) {
        // The view model emits the update info, and the activity starts the update because the
        // update flow runs in an activity.
        startFlexibleUpdate(this@MainActivity, it!!)
      }
      immediateUpdateEvents.observe(this@MainActivity) {
        startImmediateUpdate(this@MainActivity, it!!)
      }
      // If a flexible update is cancelled, a toast is shown and the main screen closes.
      flexibleUpdateCancelled.observe(this@MainActivity) {
        showToast(getString(R.string.app_updater__toast_finished_cuz_needs_update), true, 1)
        finish()
      }
    }

    // Back presses always go to the view model. It decides whether to show the back-pressed toast
    // or emit FinishEvent, which calls finish().
    onBackPressedDispatcher.addCallback {
      mainViewModel.onBackPressed()
    }
  }

  private fun showVoiceOverBalloon() {
    val balloonBinding = DataBindingUtil.inflate<BalloonVoiceOverBinding>(
      LayoutInflater.from(this),
      R.layout.balloon_voice_over,
      null,
      false
    )
    // Integer.MIN_VALUE for width and height is Balloon's wrap-content size, so the balloon sizes
    // itself to the inflated layout.
    val balloon = Balloon.Builder(this)
      .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
      .setWidth(Integer.MIN_VALUE)
      .setHeight(Integer.MIN_VALUE)
      .setLayout(balloonBinding!!)
      .setMargin(8)
      .setBackgroundColorResource(R.color.white)
      .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
      .setTextTypeface(Typeface.DEFAULT_BOLD)
      .setArrowSize(20)
      .setCornerRadius(16f)
      .setIsVisibleOverlay(true)
      .setDismissWhenTouchOutside(false)
      .setDismissWhenOverlayClicked(true)
      .setShouldPassTouchEventToAnchor(true)
      .setOverlayColorResource(R.color.black_87)
      .setPreferenceName("voice_over_balloon")
      .setLifecycleOwner(this)
      .build()

    // The balloon is anchored below the voice-over switch's compose view.
    binding.composeViewVoiceOverSwitch.showAlignBottom(balloon)
  }

  /**
   * On the very first run the dialog hides its extra buttons. "Set" marks the initial step done
   * before opening the notification-listener settings, so the flow has moved on when the user
   * returns. "Skip" ends it with reset.
   */
  private fun showFirstTimeFlow(isFirstTime: Boolean) {
    SettingsRequestDialog.showSettingsRequestDialog(
      context = this,
      hideExtraButtons = isFirstTime,
      onClickSet = {
        actionViewModel.onInitialStepCompleted()
        IntentHelper.openNotificationListenerSettings(this)
      },
      onClickSkip = {
        actionViewModel.reset()
      },
      onClickHelp = {
        openHelpScreen()
      }
    )
  }

  /**
   * If the system says a rationale should be shown, the user has denied the permission before. In
   * that case they are sent to a dialog that leads to the app's settings page instead of the
   * system prompt.
   */
  private fun showNotificationPermissionFlow() {
    val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
    if (shouldShowRequestPermissionRationale) {
      openNotificationSettingsScreen()
      return
    }
    requestNotificationPermission()
  }

  /**
   * The request's only listener logs the result and resets the flow whether the permission was
   * granted or denied. It then removes itself, so a later result cannot trigger a second reset.
   */
  private fun requestNotificationPermission() {
    val helper = createRequestBuilder(POST_NOTIFICATIONS).build()
    helper.addListener(object : PermissionRequest.Listener {
      override fun onPermissionsResult(result: List<PermissionStatus>) {
        // This can be null if the result list lacks the permission. The value is only logged.
        val permissionStatus = result.firstOrNull { it.permission == POST_NOTIFICATIONS }
        AppLogger.d("permissionStatus: $permissionStatus")
        actionViewModel.reset()
        helper.removeListener(this)
      }
    })
    helper.send()
  }

  /**
   * "Allow" opens the app-details settings without calling reset. Only dismissing the dialog ends
   * the step.
   */
  private fun openNotificationSettingsScreen() {
    NotificationPermissionDialog.showNotificationPermissionDialog(
      context = this,
      onClickAllow = {
        IntentHelper.openApplicationDetailsSettings(this)
      },
      onDismiss = {
        actionViewModel.reset()
      }
    )
  }

  /**
   * "Understood" is the only way this dialog reports back.
   */
  private fun showPremiumOnboarding() {
    UseCautionDialog.showCautionDialog(
      context = this,
      onClickUnderstood = {
        actionViewModel.onNotificationStepSkipped()
      }
    )
  }

  /**
   * The dialog's action is passed on as an upgrade request.
   */
  private fun showNoticeDialog() {
    NoticeDialog.show(this) {
      mainViewModel.onUpgradeRequested()
    }
  }

  private fun shareApp() {
    ShareAction.share(
      this,
      ShareAction.Data(
        getString(R.string.share_chooser_title),
        getString(R.string.share_subject),
        getString(R.string.share_url),
        getString(R.string.share_hash_tag)
      )
    )
  }

  private fun openFeedbackForm() {
    CustomTabs.open(
      this,
      getString(R.string.url_opinion_form)
    )
  }

  private fun openPrivacyPolicy() {
    CustomTabs.open(
      this,
      getString(R.string.url_privacy_policy)
    )
  }

  private fun openHelpScreen() {
    startActivity(
      HelpActivity
        .createIntent(this)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    )
  }

  private fun openSettingsScreen() {
    startActivity(
      SettingsActivity
        .createIntent(this)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    )
  }

  private fun openAboutScreen() {
    startActivity(
      AboutActivity
        .createIntent(this)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    )
  }

  private fun openDebugScreen() {
    startActivity(
      DebugActivity
        .createIntent(this)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    )
  }

  /**
   * This is the first of three review dialogs. "Good" leads to the store-review dialog, "bad"
   * leads to the feedback dialog, and "later" ends the flow.
   */
  private fun showReviewPrompt() {
    ReviewDialogs.showStartReviewDialog(
      context = this,
      onClickGood = {
        showGoodReviewFlow()
      },
      onClickBad = {
        showReviewFlow()
      },
      onClickLater = {
        actionViewModel.reset()
      }
    )
  }

  private fun showGoodReviewFlow() {
    ReviewDialogs.showGoodReviewDialog(
      context = this,
      onClickReview = {
        actionViewModel.disableCautionPrompt()
        showToast(getString(R.string.please_review_support_toast), true, 1)
        openPlayStore("com.drarero.nozokimi")
        actionViewModel.reset()
      },
      onClickComplaints = {
        showReviewFlow()
      },
      onClickLater = {
        actionViewModel.reset()
      }
    )
  }

  private fun showReviewFlow() {
    // The caution prompt is turned off as soon as the feedback dialog appears, even if the user
    // then picks "later".
    actionViewModel.disableCautionPrompt()
    ReviewDialogs.showBadReviewDialog(
      context = this,
      onClickFeedback = {
        openFeedbackForm()
        actionViewModel.reset()
      },
      onClickLater = {
        actionViewModel.reset()
      },
      onClickHelp = {
        openHelpScreen()
      }
    )
  }

  private fun showVoiceOverUnavailableToast() {
    showToast(
      getString(R.string.voice_over__not_available_language),
      true,
      0
    )
  }

  private fun showSubscriptionDialog() {
    // Both buttons pass the dialog's callback value on to the view model. "Allow" also opens the
    // battery-optimization settings screen before recording that the prompt is disabled.
    BatteryOptimizationDialog.showBatteryOptimizationDialog(
      context = this,
      onClickAllow = {
        val intent = IntentHelper.createBatteryOptimizationIntent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
          Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        actionViewModel.disableBatteryPrompt(it)
      },
      onClickLater = {
        actionViewModel.completeBatteryPrompt(it)
      }
    )
  }

  /**
   * Formats a fixed version name and code into the drawer header's version text. If the header or
   * view is missing, nothing is written.
   */
  private fun showVersionName() {
    binding.navHeader
      ?.versionView
      ?.text = getString(
        R.string.common__version_name_version_code,
        "18.6.0",
        164
      )
  }

  /**
   * The premium item is visible only when isPremium is exactly false, so an unknown (null) status
   * hides it too. Its title is wrapped in a span that colors the whole text white, and returning
   * true makes the menu show.
   */
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_main, menu)
    menu?.findItem(R.id.menu_item_action_premium)?.let {
      it.isVisible = mainViewModel.isPremium.value == false
      val premiumItem = SpannableString(
        getString(R.string.common__premium_with_crown)
      )
      premiumItem.setSpan(
        ForegroundColorSpan(getColor(R.color.white)),
        0,
        premiumItem.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      it.title = premiumItem
    }
    return true
  }

  companion object {

    /**
     * Extra keys shared by createIntent and the reads in setupViewPager and the premium event.
     */
    private const val KEY_INTENT_TARGET_TAB = "targetTab"
    private const val KEY_NEED_GOOGLE_LOGIN = "needGoogleLogin"

    /**
     * Both extras are written only when targetTab is non-null. Otherwise the intent carries
     * neither, and the reads fall back to no start tab and needGoogleLogin false.
     */
    fun createIntent(
      context: Context,
      targetTab: TargetTab? = null,
      needGoogleLogin: Boolean = false
    ): Intent {
      val intent = Intent(context, MainActivity::class.java)
      if (targetTab != null) {
        intent.putExtra(KEY_INTENT_TARGET_TAB, targetTab.name)
        intent.putExtra(KEY_NEED_GOOGLE_LOGIN, needGoogleLogin)
      }
      return intent
    }
  }
}
