/*
 * Combines Hilt's ServiceComponent with injectors for both services, satisfying their
 * injectDependencies casts.
 */
package app;

import injection.ServiceComponentInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements NotificationGetterInjector, NozokimiFcmInjector, ServiceComponentInjector, ServiceComponent, GeneratedComponent {
}
