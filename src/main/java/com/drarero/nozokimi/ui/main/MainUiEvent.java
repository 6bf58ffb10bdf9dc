/*
 * Defines the events of type MainUiEvent as nested final classes. Events without data are
 * singletons reached through INSTANCE; they have private constructors, type-based equals and fixed
 * hash codes. MoveToPremiumEvent and ShowStartVoiceOverToastEvent carry boolean flags and compare
 * and hash by those flags. toString returns a short name, plus field values where there are any.
 */
package com.drarero.nozokimi.ui.main;

public interface MainUiEvent {

    final class FinishEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Only instance outside this class, since the constructor is private.
         */
        public static final FinishEvent INSTANCE = new FinishEvent();

        private FinishEvent() {
        }

        @Override
        public boolean equals(Object other) {
            // Any FinishEvent counts as equal, not just this reference; null fails the instanceof
            // test.
            return this == other || other instanceof FinishEvent;
        }

        @Override
        public int hashCode() {
            // Fixed constant; because all instances are equal, they share one hash code as equals
            // requires.
            return 2056268686;
        }

        @Override
        public String toString() {
            return "Finish";
        }

    }

    final class MoveToPremiumEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Together with the next flag, this makes up the event's whole state; both are final and
         * used by equals and hashCode.
         */
        private final boolean forceMoveToOfferWall;

        private final boolean shouldShowWelcomeSaleDialog;

        public MoveToPremiumEvent(
                boolean forceMoveToOfferWall,
                boolean shouldShowWelcomeSaleDialog
        ) {
            this.forceMoveToOfferWall = forceMoveToOfferWall;
            this.shouldShowWelcomeSaleDialog = shouldShowWelcomeSaleDialog;
        }

        public final boolean getForceMoveToOfferWall() {
            return forceMoveToOfferWall;
        }

        public final boolean getShouldShowWelcomeSaleDialog() {
            return shouldShowWelcomeSaleDialog;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) is false.
            if (!(other instanceof com.drarero.nozokimi.ui.main.MainUiEvent.MoveToPremiumEvent)) {
                return false;
            }
            com.drarero.nozokimi.ui.main.MainUiEvent.MoveToPremiumEvent that =
                    (com.drarero.nozokimi.ui.main.MainUiEvent.MoveToPremiumEvent) other;
            // Fields are compared in declaration order, and the first difference returns false.
            if (forceMoveToOfferWall != that.forceMoveToOfferWall) {
                return false;
            }
            if (shouldShowWelcomeSaleDialog != that.shouldShowWelcomeSaleDialog) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = java.lang.Boolean.hashCode(forceMoveToOfferWall);
            // Example: forceMoveToOfferWall true and shouldShowWelcomeSaleDialog false give 31 *
            // 1231 + 1237 = 39398, using Boolean.hashCode values 1231 for true and 1237 for false.
            result = 31 * result + java.lang.Boolean.hashCode(shouldShowWelcomeSaleDialog);
            return result;
        }

        @Override
        public String toString() {
            // Example: new MoveToPremiumEvent(true, false) prints
            // MoveToPremium(forceMoveToOfferWall=true, shouldShowWelcomeSaleDialog=false).
            return "MoveToPremium(forceMoveToOfferWall=" + forceMoveToOfferWall + ", "
                    + "shouldShowWelcomeSaleDialog=" + shouldShowWelcomeSaleDialog + ")";
        }

    }

    final class MoveToSettingsEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Single shared instance; the private constructor prevents others.
         */
        public static final MoveToSettingsEvent INSTANCE = new MoveToSettingsEvent();

        private MoveToSettingsEvent() {
        }

        @Override
        public boolean equals(Object other) {
            // Type check makes every MoveToSettingsEvent equal, and null unequal.
            return this == other || other instanceof MoveToSettingsEvent;
        }

        @Override
        public int hashCode() {
            // Constant hash that stays consistent with the type-only equals.
            return 664747626;
        }

        @Override
        public String toString() {
            return "MoveToSettings";
        }

    }

    final class ShowBackPressedToastEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Single shared instance, reached through INSTANCE.
         */
        public static final ShowBackPressedToastEvent INSTANCE = new ShowBackPressedToastEvent();

        private ShowBackPressedToastEvent() {
        }

        @Override
        public boolean equals(Object other) {
            // Equality depends only on the type, so any two instances compare equal.
            return this == other || other instanceof ShowBackPressedToastEvent;
        }

        @Override
        public int hashCode() {
            // Fixed hash shared by all equal instances.
            return -441694588;
        }

        @Override
        public String toString() {
            return "ShowBackPressedToast";
        }

    }

    final class ShowNotAvailableLanguageToastEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Sole instance, since the constructor below is private.
         */
        public static final ShowNotAvailableLanguageToastEvent INSTANCE =
                new ShowNotAvailableLanguageToastEvent();

        private ShowNotAvailableLanguageToastEvent() {
        }

        @Override
        public boolean equals(Object other) {
            // Equal to any object of this type; null fails the instanceof check.
            return this == other || other instanceof ShowNotAvailableLanguageToastEvent;
        }

        @Override
        public int hashCode() {
            // Constant hash matching the type-only equals.
            return -1691326911;
        }

        @Override
        public String toString() {
            return "ShowNotAvailableLanguageToast";
        }

    }

    final class ShowStartVoiceOverToastEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Only state of the event; equals and hashCode use nothing else.
         */
        private final boolean isMute;

        public ShowStartVoiceOverToastEvent(boolean isMute) {
            this.isMute = isMute;
        }

        public final boolean isMute() {
            return isMute;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Rejects null and every other type before the field is compared.
            if (!(other instanceof com.drarero.nozokimi.ui.main.MainUiEvent.ShowStartVoiceOverToastEvent)) {
                return false;
            }
            com.drarero.nozokimi.ui.main.MainUiEvent.ShowStartVoiceOverToastEvent that =
                    (com.drarero.nozokimi.ui.main.MainUiEvent.ShowStartVoiceOverToastEvent) other;
            if (isMute != that.isMute) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives 1231 when isMute is true and 1237 when it is false.
            return java.lang.Boolean.hashCode(isMute);
        }

        @Override
        public String toString() {
            // Example: new ShowStartVoiceOverToastEvent(true) prints
            // ShowStartVoiceOverToast(isMute=true).
            return "ShowStartVoiceOverToast(isMute=" + isMute + ")";
        }

    }

    final class ShowVoiceOverBalloonEvent implements com.drarero.nozokimi.ui.main.MainUiEvent {

        /**
         * Shared singleton for this event.
         */
        public static final ShowVoiceOverBalloonEvent INSTANCE = new ShowVoiceOverBalloonEvent();

        private ShowVoiceOverBalloonEvent() {
        }

        @Override
        public boolean equals(Object other) {
            // Type-only equality, so null and every other event type compare unequal.
            return this == other || other instanceof ShowVoiceOverBalloonEvent;
        }

        @Override
        public int hashCode() {
            // Fixed hash consistent with the type-only equals.
            return 41139457;
        }

        @Override
        public String toString() {
            return "ShowVoiceOverBalloon";
        }

    }

}
