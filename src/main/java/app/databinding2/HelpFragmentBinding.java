package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.ui.help.HelpViewModel;

/**
 * Binding for the help screen: toolbar, web view with its loading row, and a top-level progress
 * bar.
 */
public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only its loading LiveData is read by the layout. The other views get no bound values.
   */
  protected HelpViewModel mViewModel;

  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout webContainer, ProgressBar progressBar,
      ProgressBar webProgressBar, TextView loadingText, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
    this.webProgressBar = webProgressBar;
    this.loadingText = loadingText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);
}
