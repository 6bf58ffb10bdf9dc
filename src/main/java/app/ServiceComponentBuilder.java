package app;

import android.app.Service;

/**
 * The runtime's ServiceComponentBuilder whose build() gives this app's component base.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  @Override
  ServiceComponentBuilder service(Service service);

  @Override
  ComponentBase build();
}
