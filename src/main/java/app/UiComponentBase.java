/*
 * Abstract supertype for the activity-scoped component, bundling injector interfaces for many
 * activities with Hilt's ActivityComponent and its view-model and fragment-builder entry points. A
 * generated component that extends it must supply every inject method that is listed.
 */
package app;

import com.drarero.nozokimi.ui.about.AboutActivityInjector;
import com.drarero.nozokimi.ui.help.HelpActivityInjector;
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailActivityInjector;
import com.drarero.nozokimi.ui.line.talk.LineTalkActivityInjector;
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerActivityInjector;
import com.drarero.nozokimi.ui.main.MainActivityInjector;
import com.drarero.nozokimi.ui.oss.OssLicensesActivityInjector;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkActivityInjector;
import com.drarero.nozokimi.ui.premium.PremiumActivityInjector;
import com.drarero.nozokimi.ui.settings.SettingsActivityInjector;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment-builder entry point lets fragment components be created from this one, and the
 * view-model entry points let activities obtain Hilt view-model factories; an activity whose
 * injector is not listed here gets no inject method on this component.
 */
public abstract class UiComponentBase implements AboutActivityInjector, HelpActivityInjector, ZoomedThumbnailActivityInjector, LineTalkActivityInjector, VoiceMessagePlayerActivityInjector, MainActivityInjector, OrcaTalkActivityInjector, OssLicensesActivityInjector, PremiumActivityInjector, SettingsActivityInjector, TwitterTalkActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
