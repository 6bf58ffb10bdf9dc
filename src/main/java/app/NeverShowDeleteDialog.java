/*
 * Shows a delete confirmation dialog with a never-show checkbox and forwards the choice to an
 * optional listener. The context and listener are stored at construction; each show call builds a
 * new DialogConfig from them and passes it to DialogUtils.
 */
package app;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.shell.DialogUtils;
import app.shell.DialogUtils.DialogButton;
import app.shell.DialogUtils.DialogConfig;

import com.drarero.nozokimi.R;

public class NeverShowDeleteDialog {
    private NeverShowDialogListener listener;

    private Context context;

    public NeverShowDeleteDialog(Context context, NeverShowDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private DialogConfig createDialog(Context context, NeverShowDialogListener listener) {
        View view = View.inflate(context, R.layout.checkbox, null);
        // If the inflated layout has no view with that id, findViewById returns null and setText
        // throws.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        checkBox.setText(context.getString(R.string.common__never_show));

        return new DialogConfig(null,
                context.getString(R.string.confirm_delete_message_dialog_title),
                context.getString(R.string.confirm_delete_message_dialog_content),
                view,
                new DialogButton(context.getString(R.string.no), () -> {
                    // A null listener is allowed; pressing No then reports nothing.
                    if (listener != null) listener.onNeverShowCancel();
                }),
                new DialogButton(context.getString(R.string.common__yes), () -> {
                    // Yes passes the checkbox state read at click time; No does not report it, so
                    // a ticked box is ignored on cancel.
                    if (listener != null) listener.onNeverShowConfirm(checkBox.isChecked());
                }),
                null, null, true);
    }

    public void show() {
        // Each call inflates a new checkbox, so a ticked state never carries over from one show to
        // the next.
        DialogUtils.show(context, createDialog(context, listener));
    }

    public interface NeverShowDialogListener {
        void onNeverShowConfirm(boolean neverShow);

        void onNeverShowCancel();
    }
}
