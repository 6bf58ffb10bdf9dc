/*
 * Declares a zoomable thumbnail image, a progress bar, a container and a ZoomedThumbnailViewModel
 * variable. A subclass implements setViewModel and binds from the model, and getViewModel returns
 * the last model that setter stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailViewModel;

public abstract class PhotoZoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZoomageView imageThumbnail;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel runs; the subclass reads it on each rebind to find the LiveData it
   * observes.
   */
  protected ZoomedThumbnailViewModel mViewModel;

  protected PhotoZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ZoomageView imageThumbnail, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageThumbnail = imageThumbnail;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable ZoomedThumbnailViewModel viewModel);

  public ZoomedThumbnailViewModel getViewModel() {
    return mViewModel;
  }
}
