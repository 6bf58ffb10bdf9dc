package app;

import injection.ServiceComponentInjector;

/**
 * The notification and FCM service bases cast their component to these injectors.
 */
public abstract class ComponentBase implements NotificationGetterInjector, NozokimiFcmInjector, ServiceComponentInjector, fl.d_2, ml.a_2 {
}
