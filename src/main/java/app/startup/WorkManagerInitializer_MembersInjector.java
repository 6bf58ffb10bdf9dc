package app.startup;

import androidx.hilt.work.HiltWorkerFactory;
import com.drarero.nozokimi.startup.WorkManagerInitializer;

/**
 * Field setter the component uses to inject a WorkManagerInitializer.
 */
public final class WorkManagerInitializer_MembersInjector {
  public static void injectWorkerFactory(WorkManagerInitializer instance, HiltWorkerFactory value) {
    instance.workerFactory = value;
  }
}
