/*
 * Declares the help screen's views and a HelpViewModel variable for its binding. A concrete
 * subclass finds the views in the inflated layout, passes them to this constructor and implements
 * setViewModel. getViewModel returns whatever that setter last stored.
 */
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

public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameHelpContainer;

  @NonNull
  public final LinearLayout linearWebViewLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final TextView textWebViewLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewHelp;

  /**
   * Holds the last value passed to setViewModel and is null until then; the subclass reads it on
   * each rebind and getViewModel returns it.
   */
  protected HelpViewModel mViewModel;

  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameHelpContainer, LinearLayout linearWebViewLoading, ProgressBar progressBar,
      ProgressBar webProgressBar, TextView textWebViewLoading, Toolbar toolbar, WebView webViewHelp) {
    // The base constructor must run first because it takes the root view and the number of
    // observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameHelpContainer = frameHelpContainer;
    this.linearWebViewLoading = linearWebViewLoading;
    this.progressBar = progressBar;
    this.webProgressBar = webProgressBar;
    this.textWebViewLoading = textWebViewLoading;
    this.toolbar = toolbar;
    this.webViewHelp = webViewHelp;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  public HelpViewModel getViewModel() {
    return mViewModel;
  }
}
