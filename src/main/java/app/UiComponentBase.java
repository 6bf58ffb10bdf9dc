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

/**
 * Lists every activity injector this component must implement, and the concrete subclass supplies
 * each inject method. An activity whose injector is not listed here cannot be injected through
 * this component.
 */
public abstract class UiComponentBase implements AboutActivityInjector, HelpActivityInjector, ZoomedThumbnailActivityInjector, LineTalkActivityInjector, VoiceMessagePlayerActivityInjector, MainActivityInjector, OrcaTalkActivityInjector, OssLicensesActivityInjector, PremiumActivityInjector, SettingsActivityInjector, TwitterTalkActivityInjector, fl.a_2, jl.a_2.a_3, jl.e_2, kl.g_2.a_2, ml.a_2 {
}
