/*
 * Declares the main screen's views and a MainViewModel variable. The views are three ComposeViews,
 * a drawer layout, a banner container, a navigation view, tabs, a toolbar and a ViewPager2. The
 * fields are final and the constructor fills each one once, from views a concrete subclass
 * locates. That subclass implements setViewModel, and getViewModel returns the stored value.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.drarero.nozokimi.ui.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView topBannerComposeView;

  @NonNull
  public final ComposeView composeViewVoiceOverSwitch;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  protected MainViewModel mViewModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ComposeView topBannerComposeView,
      ComposeView composeViewVoiceOverSwitch, DrawerLayout drawerLayout,
      FrameLayout bannerContainer, NavigationView navigationView, TabLayout tabLayout,
      Toolbar toolbar, ViewPager2 viewPager) {
    // The base constructor runs first with the root and the number of observable slots; then each
    // view is stored exactly as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.topBannerComposeView = topBannerComposeView;
    this.composeViewVoiceOverSwitch = composeViewVoiceOverSwitch;
    this.drawerLayout = drawerLayout;
    this.bannerContainer = bannerContainer;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
