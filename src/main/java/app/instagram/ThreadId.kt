/*
 * Instagram thread number, kept as a SubscriptionOption string value.
 */
package app.instagram

import app.entity.SubscriptionOption

class ThreadId(value: String) : SubscriptionOption(value)
