/*
 * Injects a NozokimiFcmService; BaseFcmService casts its component to this.
 */
package app;

import com.drarero.nozokimi.NozokimiFcmService;

public interface NozokimiFcmInjector {
    void inject(NozokimiFcmService nozokimiFcmService);
}
