/*
 * Draws the premium purchase screen and connects it to PremiumViewModel through three channels:
 * collected UI state, one-shot effects, and actions sent with dispatch. PremiumScreen gathers the
 * view model state, the sale timer state and pending effects. It handles each effect and then
 * clears it, and it shows dialogs according to flags in the UI state. PremiumScreenContent lays
 * out the scrolling body and turns every click into an Action. Google login starts from a launcher
 * handed to the view model, and its result comes back here. Outside pages open in custom tabs
 * through the private helpers at the bottom.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import de.palm.composestateevents.EventEffect as PremiumEffectCollector
import app.ext.findActivity
import app.ext.observeLifecycle
import app.ext.showToast
import logging.AppLogger as Logger
import app.premium.composable.CautionaryNote
import app.premium.composable.FeatureItemsSection
import app.premium.composable.NeedGoogleLoginDialog
import app.premium.composable.OfferWallBanner
import app.premium.composable.PlanButtonColumn
import app.premium.composable.PremiumStatusHeader
import app.premium.composable.PurchaseButton
import app.premium.composable.RecommendGoogleLoginDialog
import app.premium.composable.BradaRoCounter
import app.premium.composable.UpgradedDialog
import app.premium.composable.WelcomeSalePromotionDialog
import ui.premium.stopCancellation.StopCancellationDialog
import app.sale.SaleTimerState
import app.sale.SaleTimerViewModel
import app.shell.CustomTabs
import app.typography.ClosableTopAppBar
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumAction as Action
import com.drarero.nozokimi.ui.premium.PremiumEvent
import com.drarero.nozokimi.ui.premium.PremiumViewModel
import com.drarero.nozokimi.ui.premium.UiState
import error.ui.ErrorUiSection

@Composable
fun PremiumScreen(
    viewModel: PremiumViewModel = hiltViewModel(),
    saleTimerViewModel: SaleTimerViewModel = hiltViewModel(),
) {
    // Both states are read as Compose state, so any new value emitted by either view model
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val timerState by saleTimerViewModel.remainingState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This runs on every recomposition with whichever lifecycle owner is current.
    viewModel.observeLifecycle(lifecycleOwner)

    // The launcher is remembered across recompositions and passed inside OnGoogleLoginClick, so
    // the view model can start the intent sender while the result still arrives in this callback.
    val googleLoginResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // On cancel or failure the code logs the result code and calls resetLoading before
            // returning, so the view model hears about the failed login attempt.
            Logger.log("googleLoginResultLauncher result is not ok. ${result.resultCode}")
            viewModel.resetLoading()
            return@rememberLauncherForActivityResult
        }
        // An OK result with no data intent returns here without reaching the view model.
        val intent = result.data ?: return@rememberLauncherForActivityResult
        viewModel.handleGoogleLoginResult(intent)
    }

    val snackbarHostState = remember { SnackbarHostState() }

    // Event Handling
    val event by viewModel.effects.collectAsState()
    // The block runs once for each triggered event, then onConsumed calls clearEffect so
    // recomposition does not handle the same effect again.
    PremiumEffectCollector(
        event = event,
        onConsumed = { viewModel.clearEffect() },
    ) { paywallEvent ->
        when (paywallEvent) {
            // findActivity can return null; in that case this effect and the other Activity-based
            // effects below do nothing.
            PremiumEvent.Finish -> context.findActivity()?.finish()
            is PremiumEvent.ShowToast -> context.showToast(
                paywallEvent.message.resolve(context),
                duration = Toast.LENGTH_LONG,
            )
            PremiumEvent.OpenCancelSubscription -> {
                context.findActivity()?.let { openCancelSubscriptionPage(activity = it) }
            }

            is PremiumEvent.OpenSkyfallOfferWall -> {
                // The close callback is forwarded to the custom tab so the view model learns when
                // the user comes back from the offer wall.
                context.findActivity()?.let { activity ->
                    openSkyfallOfferWall(activity, paywallEvent.url) {
                        viewModel.dispatch(Action.OnOfferWallTabClosed)
                    }
                }
            }

            PremiumEvent.OpenPhotoNote -> {
                context.findActivity()?.let { openPhotoNotePage(activity = it) }
            }
        }
    }

    // The method reference hands every UI action to the same dispatch entry point that the dialogs
    // below use.
    PremiumScreenContent(
        uiState = uiState,
        saleState = timerState,
        snackbarHostState = snackbarHostState,
        onAction = viewModel::dispatch,
    )
    // This shares the SnackbarHostState that the Scaffold in PremiumScreenContent shows, so
    // reported errors appear in that snackbar host.
    ErrorUiSection(
        snackbarHostState = snackbarHostState,
        errorUiHandler = viewModel.errorReporter,
    )

    // System back sends the same action as the toolbar close button, so both paths reach the same
    // view model logic.
    BackHandler { viewModel.dispatch(Action.OnCloseClick) }

    // This dialog and the one below send the same login action with the same launcher; only their
    // dismiss actions differ.
    if (uiState.shouldShowRecommendGoogleLoginDialog) {
        RecommendGoogleLoginDialog(
            onClickGoogleLogin = { viewModel.dispatch(Action.OnGoogleLoginClick(googleLoginResultLauncher)) },
            onDismiss = { viewModel.dispatch(Action.OnRecommendGoogleLoginDialogDismiss) },
        )
    }

    if (uiState.needsGoogleLoginPrompt) {
        NeedGoogleLoginDialog(
            onClickGoogleLogin = { viewModel.dispatch(Action.OnGoogleLoginClick(googleLoginResultLauncher)) },
            onDismiss = { viewModel.dispatch(Action.OnNeedGoogleLoginDialogDismiss) },
        )
    }

    // This dialog receives the sale timer view model itself, not the collected timerState.
    if (uiState.shouldShowWelcomeSaleDialog) {
        WelcomeSalePromotionDialog(saleTimerViewModel, onCloseClick = { viewModel.dispatch(Action.OnWelcomeSaleDialogDismiss) })
    }

    if (uiState.shouldShowUpgradedDialog) {
        // The dialog hands back an initial feature state, which is forwarded unchanged in the OK
        // action.
        UpgradedDialog(
            onClickOk = { initialFeatureState ->
                viewModel.dispatch(Action.OnUpgradedDialogOkClick(initialFeatureState))
            },
        )
    }

    // A null value hides the dialog; otherwise the pair carries the plan being subscribed to first
    // and the plan currently offered second.
    uiState.shouldShowStopCancellationDialog?.let { plans ->
        StopCancellationDialog(
            subscribingPlan = plans.first,
            currentOfferingPlan = plans.second,
            onContinueClick = { viewModel.dispatch(Action.OnStopCancellationDialogContinueClick) },
            onDismiss = { viewModel.dispatch(Action.OnStopCancellationDialogCloseClick) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PremiumScreenContent(
    uiState: UiState,
    saleState: SaleTimerState,
    snackbarHostState: SnackbarHostState,
    onAction: (Action) -> Unit,
) {
    val context = LocalContext.current
    // With nestedScroll on the Scaffold, this behavior collapses the top bar as the body scrolls
    // up and brings it back on any downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ClosableTopAppBar(
                title = null,
                onCloseClick = { onAction(Action.OnCloseClick) },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = colorResource(R.color.orange),
                    navigationIconContentColor = colorResource(R.color.white),
                ),
                scrollBehavior = scrollBehavior,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.systemBars,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Padding comes after verticalScroll, so the Scaffold insets are applied inside the
            // scrolling content and the first and last items clear the bars.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The status header appears only for premium users; everything below it is drawn
                // for all users.
                if (uiState.isPremiumUser) {
                    PremiumStatusHeader(
                        premiumStatus = uiState.premiumStatus,
                        onToMissionClick = { onAction(Action.OnToMissionClick) },
                    )
                }

                FeatureItemsSection(
                    onPhotoLinkClick = { onAction(Action.OnPhotoLinkClick) },
                    onVoiceOverLinkClick = { onAction(Action.OnVoiceOverLinkClick) },
                )

                // The counter appears only while the sale timer reports Available; every other
                // timer state shows nothing here.
                if (saleState is SaleTimerState.Available) {
                    BradaRoCounter(saleState)
                }

                when {
                    // Users with a lifetime plan see neither plan buttons nor a purchase button.
                    uiState.hasLifetimePlan -> {}

                    else -> {
                        // Plan buttons report only an id, which is resolved back to a plan object
                        // by searching planList before OnPlanSelect is dispatched.
                        PlanButtonColumn(
                            planList = uiState.planList,
                            salePlanList = uiState.salePlanList,
                            selectedProductId = uiState.selectedPlan?.id,
                            currentActivePlan = uiState.defaultPlan,
                            isPremium = uiState.shouldShowLifetimePlan,
                            onPlanSelected = { premiumPlanId ->
                                val plan = uiState.planList.first { it.id == premiumPlanId }
                                onAction(Action.OnPlanSelect(plan))
                            },
                            modifier = Modifier.padding(vertical = 16.dp),
                        )
                        // The purchase button shows only after a plan is selected; each callback
                        // needs an Activity for the action and sends nothing when findActivity
                        // returns null.
                        uiState.selectedPlan?.let { plan ->
                            PurchaseButton(
                                selectedPlan = plan,
                                purchaseButtonText = uiState.purchaseButtonText,
                                isLoading = uiState.defaultPlan != null,
                                onClickStartTrial = {
                                    context.findActivity()?.let { onAction(Action.OnStartTrialClick(it)) }
                                },
                                onClickPurchaseLifetimePlan = {
                                    context.findActivity()?.let { onAction(Action.OnPurchaseLifetimeClick(it)) }
                                },
                                onClickChangePlan = {
                                    context.findActivity()?.let { onAction(Action.OnChangePlanClick(it)) }
                                },
                            )
                        }
                    }
                }
                // The banner sends its own click action; opening the offer wall comes back later
                // as an OpenSkyfallOfferWall effect.
                if (uiState.shouldShowUpgradeBanner) {
                    OfferWallBanner(
                        imageUrl = uiState.skyfallPremiumBannerUrl,
                        onClick = { onAction(Action.OnOfferWallBannerClick) },
                    )
                }

                // The note is told it describes a subscription whenever uiState has a first
                // selectable plan.
                CautionaryNote(
                    isSubscription = uiState.firstSelectablePlan != null,
                    onCancelClick = { onAction(Action.OnCancelClick) },
                )
            }

            // The indicator is a later child of the Box, so it is drawn centered over the
            // scrolling column while isBusy is true.
            if (uiState.isBusy) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.light__primary),
                )
            }
        }
    }
}

/**
 * The cancellation link comes from a string resource and opens in a custom tab.
 */
private fun openCancelSubscriptionPage(activity: Activity) {
    val url = activity.getString(R.string.premium__url_cancel_subscription)
    CustomTabs.launch(activity = activity, url = url)
}

/**
 * The received url is placed into the offer wall string resource as a format argument, and
 * onClosed is passed on as the tab-closed callback.
 */
private fun openSkyfallOfferWall(activity: Activity, url: String, onClosed: () -> Unit) {
    val offerWallUrl = activity.getString(R.string.url__skyfall_offer_wall, url)
    CustomTabs.open(activity = activity, url = offerWallUrl, onTabClosed = onClosed)
}

/**
 * Same as the cancel page, except the toolbar title is turned off for this tab.
 */
private fun openPhotoNotePage(activity: Activity) {
    val url = activity.getString(R.string.premium__url__photo_note)
    CustomTabs.launch(activity = activity, url = url, disableTitleInToolbar = true)
}
