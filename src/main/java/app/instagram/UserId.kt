/*
 * Instagram user number, kept as a SubscriptionOption string value.
 */
package app.instagram

import app.entity.SubscriptionOption

class UserId(value: String) : SubscriptionOption(value)
