/*
 * Abstract supertype that gathers the injector interfaces of several fragments together with
 * Hilt's FragmentComponent and its fragment view-model factory entry point. A generated component
 * that extends it must provide every inject method these interfaces declare, so one
 * fragment-scoped component can inject all of those fragments.
 */
package app;

import ads.AdsInjector;
import chat.linetalk.LineTalkInjector;
import app.orca.talk.OrcaTalkInjector;
import app.twitter2.TwitterInjector;

import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailFragmentInjector;
import com.drarero.nozokimi.ui.line.talk.LineTalkFragmentInjector;
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerFragmentInjector;
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkFragmentInjector;
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class PhotoComponentBase implements AdsInjector, ZoomedThumbnailFragmentInjector, LineTalkFragmentInjector, LineTalkInjector, VoiceMessagePlayerFragmentInjector, OrcaTalkFragmentInjector, OrcaTalkInjector, TwitterTalkFragmentInjector, TwitterInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
