package app.premium.composable

// The three things the purchase button can do (PurchaseAction.java is the decompiled form).
internal sealed interface PurchaseAction {
    data object ChangeSubscriptionPlan : PurchaseAction
    data object PurchaseLifetime : PurchaseAction
    data object StartTrial : PurchaseAction
}
