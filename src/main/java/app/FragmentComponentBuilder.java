package app;

import androidx.fragment.app.Fragment;

/**
 * The runtime's FragmentComponentBuilder whose build() gives this app's component base.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(Fragment fragment);

  @Override
  PhotoComponentBase build();
}
