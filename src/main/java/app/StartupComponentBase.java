/*
 * Abstract supertype that combines AppInjector with several startup entry points and with Hilt's
 * activity-retained and service component builder entry points. A component of this type satisfies
 * the AppInjector cast in BaseApplication.injectDependencies, and through the builder entry points
 * it can create the activity-retained and service components.
 */
package app;

import com.drarero.nozokimi.startup.DependencyGraphInitializer;
import com.drarero.nozokimi.startup.WelcomeSaleFinishedFlagInitializer;
import com.drarero.nozokimi.startup.WorkManagerEntryPoint;

import startup.AppStartupInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class StartupComponentBase implements AppInjector, DependencyGraphInitializer.DependencyGraphEntryPoint, WorkManagerEntryPoint, WelcomeSaleFinishedFlagInitializer.WelcomeSaleEntryPoint, AppStartupInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
