package app;

import com.drarero.nozokimi.startup.DependencyGraphInitializer;
import com.drarero.nozokimi.startup.WelcomeSaleFinishedFlagInitializer;
import com.drarero.nozokimi.startup.WorkManagerEntryPoint;

import startup.AppStartupInjector;

/**
 * Implements AppInjector, the type BaseApplication casts its component to, alongside the startup
 * entry points.
 */
public abstract class StartupComponentBase implements AppInjector, DependencyGraphInitializer.DependencyGraphEntryPoint, WorkManagerEntryPoint, WelcomeSaleFinishedFlagInitializer.WelcomeSaleEntryPoint, AppStartupInjector, gl.a_2.a_3, kl.b_2.b_3, kl.i_2.a_2, ml.a_2 {
}
