/*
 * Defines three purchase actions, each a stateless implementation of the package-private
 * PurchaseAction interface exposed as one shared instance. Every class has a private constructor,
 * so outside code obtains the value only through instance. Each class compares equal to any object
 * of its own class, returns a fixed hash code and prints its simple name.
 */
package app.premium.composable;

interface PurchaseAction {
    public static final class ChangeSubscriptionPlan implements PurchaseAction {
        /**
         * Created once when the class initializes, and no other construction appears in the code,
         * so identity and equals agree.
         */
        public static final ChangeSubscriptionPlan instance = new ChangeSubscriptionPlan();

        private ChangeSubscriptionPlan() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality is decided by type alone, since the class has no fields.
            if (!(obj instanceof ChangeSubscriptionPlan)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1500760799;
        }

        @Override
        public String toString() {
            return "ChangeSubscriptionPlan";
        }
    }

    public static final class PurchaseLifetime implements PurchaseAction {
        public static final PurchaseLifetime instance = new PurchaseLifetime();

        private PurchaseLifetime() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseLifetime)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1237557203;
        }

        @Override
        public String toString() {
            return "PurchaseLifetime";
        }
    }

    public static final class StartTrial implements PurchaseAction {
        public static final StartTrial instance = new StartTrial();

        private StartTrial() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartTrial)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -489763203;
        }

        @Override
        public String toString() {
            return "StartTrial";
        }
    }
}
