/*
 * Shows a yes/no confirmation for deleting a user and reports the answer to an optional listener.
 * The context and listener are fixed at construction; each show call builds a fresh DialogConfig,
 * without the checkbox view that the other dialogs add, and passes it to DialogUtils.
 */
package app;

import android.content.Context;

import app.shell.DialogUtils;
import app.shell.DialogUtils.DialogButton;
import app.shell.DialogUtils.DialogConfig;

import com.drarero.nozokimi.R;

public class UserDeleteDialog {
    private UserDeleteListener listener;

    private Context context;

    public UserDeleteDialog(Context context, UserDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private DialogConfig createDialog(Context context, UserDeleteListener listener) {
        return new DialogConfig(null,
                context.getString(R.string.user_delete_dialog_title),
                context.getString(R.string.user_delete_dialog_content),
                null,
                new DialogButton(context.getString(R.string.no), () -> {
                    // A null listener is accepted; either button then reports nothing.
                    if (listener != null) listener.onUserDeleteCancel();
                }),
                new DialogButton(context.getString(R.string.common__yes), () -> {
                    if (listener != null) listener.onUserDeleteConfirm();
                }),
                null, null, true);
    }

    public void show() {
        DialogUtils.show(context, createDialog(context, listener));
    }

    public interface UserDeleteListener {
        void onUserDeleteConfirm();

        void onUserDeleteCancel();
    }
}
