/*
 * Defines three about-screen UI events, each a fieldless singleton reached through INSTANCE and
 * given a private constructor. Equality is by type, so any two instances of one class are equal.
 * Each class returns its own fixed hash code and returns its simple name from toString.
 */
package com.drarero.nozokimi.ui.about;

public interface AboutUiEvent {
    final class OnOssLicenseClick implements AboutUiEvent {
        public static final OnOssLicenseClick INSTANCE = new OnOssLicenseClick();

        private OnOssLicenseClick() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any other instance of this class counts as equal, because there are no fields to
            // compare.
            if (!(other instanceof OnOssLicenseClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, since all equal objects belong to this
            // one class.
            return -1827016751;
        }

        @Override
        public String toString() {
            return "OnOssLicenseClick";
        }
    }

    /**
     * Follows the same pattern as OnOssLicenseClick: a singleton with equality by type, a fixed
     * hash and a name string.
     */
    final class OnTrademarkClick implements AboutUiEvent {
        public static final OnTrademarkClick INSTANCE = new OnTrademarkClick();

        private OnTrademarkClick() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnTrademarkClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1808012572;
        }

        @Override
        public String toString() {
            return "OnTrademarkClick";
        }
    }

    /**
     * Follows the same singleton pattern, with its own hash value and name.
     */
    final class OnTrademarkDismiss implements AboutUiEvent {
        public static final OnTrademarkDismiss INSTANCE = new OnTrademarkDismiss();

        private OnTrademarkDismiss() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnTrademarkDismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1150522082;
        }

        @Override
        public String toString() {
            return "OnTrademarkDismiss";
        }
    }
}
