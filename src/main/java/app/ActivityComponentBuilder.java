package app;

import android.app.Activity;

/**
 * The runtime's ActivityComponentBuilder whose build() gives this app's component base.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(Activity activity);

  @Override
  UiComponentBase build();
}
