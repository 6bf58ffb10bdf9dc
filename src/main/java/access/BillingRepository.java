package access;

import bo.g_2;
import app.line.notification.ChatId;
import app.line.notification.LineNotification;
import zm.e_2;

/**
 * Every method except observeProducts takes a continuation last and returns Object.
 * observeProducts returns a g_2 directly.
 */
public interface BillingRepository {
    Object fetchStatus(e_2 continuation);

    Object restorePurchases(e_2 continuation);

    Object awaitDelay(long millis, e_2 continuation);

    Object connect(e_2 continuation);

    Object purchase(ChatId chatId, e_2 continuation);

    Object queryProducts(ChatId chatId, e_2 continuation);

    Object acknowledge(LineNotification lineNotification, e_2 continuation);

    g_2 observeProducts(ChatId chatId, AccessLevel accessLevel);

    Object consume(ChatId chatId, e_2 continuation);
}
