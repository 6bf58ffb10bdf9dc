/*
 * Declares a single navigation event, MoveToOssLicense. It is a fieldless singleton whose
 * instances are equal by type and share one fixed hash code.
 */
package com.drarero.nozokimi.ui.about;

public interface AboutNavigationEvent {
    final class MoveToOssLicense implements AboutNavigationEvent {
        public static final MoveToOssLicense INSTANCE = new MoveToOssLicense();

        /**
         * Private, so callers use INSTANCE.
         */
        private MoveToOssLicense() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoveToOssLicense)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 91348484;
        }

        @Override
        public String toString() {
            return "MoveToOssLicense";
        }
    }
}
