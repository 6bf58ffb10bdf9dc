/*
 * Shows a help page in a WebView and turns link taps into actions on the device. Every URL the
 * page tries to load goes to HelpViewModel.handleUri. When the view model claims a URL, the
 * WebView stays on the page and the matching HelpAction arrives through viewModel.events. onCreate
 * observes those events and opens a custom tab, notification-listener settings, a file app or a
 * mail intent. A WebChromeClient drives a loading label until the page finishes.
 */
package com.drarero.nozokimi.ui.help

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.HelpFragmentBinding
import app.shell.CustomTabs
import app.shell.ShellUtils
import app.ui2.IntentHelper
import app.util.setUpToolbarWithHomeUp
import com.drarero.nozokimi.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, HelpActivity::class.java)
    }

    private val viewModel by viewModels<HelpViewModel>()
    /**
     * Returning true from handleUri stops the WebView from loading the URL, so claimed links never
     * replace the help page; false lets it navigate in place.
     */
    private val webViewClient by lazy {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                return viewModel.handleUri(request.url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Setting this to false gives light status-bar icons, drawn over the edge-to-edge content.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        val binding = DataBindingUtil.setContentView<HelpFragmentBinding>(
            this,
            R.layout.activity_help,
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setUpToolbarWithHomeUp(binding.toolbar)
        // The toolbar takes the top and side insets, and the content frame takes the bottom and
        // sides. The IME is included, so an open keyboard raises the bottom padding. Returning
        // CONSUMED keeps child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            binding.toolbar.setPadding(
                insets.left,
                insets.top,
                insets.right,
                binding.toolbar.paddingBottom,
            )
            binding.frameHelpContainer.setPadding(
                insets.left,
                binding.frameHelpContainer.paddingTop,
                insets.right,
                insets.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        setupWebView(binding)

        viewModel.events.observe(this) { action ->
            when (action) {
                is HelpAction.OpenExternalUrl -> {
                    CustomTabs.launch(this, action.url)
                }
                HelpAction.OpenNotificationListenerSettings -> {
                    IntentHelper.openNotificationListenerSettings(this)
                }
                HelpAction.OpenFileApp -> {
                    ShellUtils.openPackage(this, "com.google.android.documentsui")
                }
                is HelpAction.OpenMail -> {
                    // This assignment replaces any flags the intent already carried with these
                    // two.
                    action.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(action.intent)
                }
            }
        }
    }

    private fun setupWebView(binding: HelpFragmentBinding) {
        val webView = binding.webViewHelp
        val webContainer = binding.linearWebViewLoading
        val loadingText = binding.textWebViewLoading

        // Starts the label at 0 percent, before any progress callback arrives.
        loadingText.text = getString(R.string.loading_in_progress, 0)

        webView.webViewClient = webViewClient

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                when {
                    // At 100 the whole loading container is hidden; below that, only the label's
                    // percentage is updated.
                    newProgress == 100 -> webContainer.visibility = View.GONE
                    else -> loadingText.text = getString(R.string.loading_in_progress, newProgress)
                }
            }
        }

        with(webView.settings) {
            javaScriptEnabled = true
            // The brand and model go in front of the WebView's default user agent, which stays at
            // the end.
            userAgentString =
                "Brand: ${Build.BRAND}; Model: ${Build.MODEL}; ${this.userAgentString}"
        }

        webView.loadUrl("https://help-site.example/help/help.html")
    }
}
