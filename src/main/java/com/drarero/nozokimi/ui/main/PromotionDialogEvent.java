/*
 * Defines four promotion dialog events as singletons, each with a private constructor, type-based
 * equals and a fixed hash code. Their toString names start with "On" and spell out "Dialog", so
 * they differ from the class names. For example, VoiceOverPromotionDismiss prints
 * OnVoiceOverPromotionDialogDismiss. Searching for the class name in printed output will therefore
 * not find these events.
 */
package com.drarero.nozokimi.ui.main;

public interface PromotionDialogEvent {

    final class VoiceOverPromotionCheckItOutClick implements com.drarero.nozokimi.ui.main.PromotionDialogEvent {

        /**
         * Only instance, because the constructor is private.
         */
        public static final VoiceOverPromotionCheckItOutClick INSTANCE =
                new VoiceOverPromotionCheckItOutClick();

        private VoiceOverPromotionCheckItOutClick() {
        }

        @Override
        public boolean equals(Object other) {
            // Equal to any object of this type; null fails the instanceof test.
            return this == other || other instanceof VoiceOverPromotionCheckItOutClick;
        }

        @Override
        public int hashCode() {
            // Constant hash, valid because all instances are equal.
            return 1125508085;
        }

        @Override
        public String toString() {
            return "OnVoiceOverPromotionDialogCheckItOutClick";
        }

    }

    final class VoiceOverPromotionDismiss implements com.drarero.nozokimi.ui.main.PromotionDialogEvent {

        /**
         * Shared singleton reached through INSTANCE.
         */
        public static final VoiceOverPromotionDismiss INSTANCE = new VoiceOverPromotionDismiss();

        private VoiceOverPromotionDismiss() {
        }

        @Override
        public boolean equals(Object other) {
            // Equality depends only on the type, not on identity.
            return this == other || other instanceof VoiceOverPromotionDismiss;
        }

        @Override
        public int hashCode() {
            return -810939854;
        }

        @Override
        public String toString() {
            return "OnVoiceOverPromotionDialogDismiss";
        }

    }

    final class WelcomeSalePromotionDismiss implements com.drarero.nozokimi.ui.main.PromotionDialogEvent {

        /**
         * Single instance of the welcome-sale dismiss event.
         */
        public static final WelcomeSalePromotionDismiss INSTANCE = new WelcomeSalePromotionDismiss();

        private WelcomeSalePromotionDismiss() {
        }

        @Override
        public boolean equals(Object other) {
            // Type-only check; null and other event types are unequal.
            return this == other || other instanceof WelcomeSalePromotionDismiss;
        }

        @Override
        public int hashCode() {
            return 1607068757;
        }

        @Override
        public String toString() {
            return "OnWelcomeSalePromotionDialogDismiss";
        }

    }

    final class WelcomeSalePromotionShowDetailClick implements com.drarero.nozokimi.ui.main.PromotionDialogEvent {

        /**
         * Sole instance of the show-detail click event.
         */
        public static final WelcomeSalePromotionShowDetailClick INSTANCE =
                new WelcomeSalePromotionShowDetailClick();

        private WelcomeSalePromotionShowDetailClick() {
        }

        @Override
        public boolean equals(Object other) {
            // Any instance of this type is equal to any other.
            return this == other || other instanceof WelcomeSalePromotionShowDetailClick;
        }

        @Override
        public int hashCode() {
            return 1255768901;
        }

        @Override
        public String toString() {
            return "OnWelcomeSalePromotionDialogShowDetailClick";
        }

    }

}
