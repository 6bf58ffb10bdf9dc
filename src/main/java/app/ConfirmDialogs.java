/*
 * Builds and shows a warning confirmation dialog with a never-show-again checkbox, then reports
 * the button pressed and the checkbox state to one listener. show builds the config from the
 * application context, then hands it to DialogUtils together with the activity.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.shell.DialogUtils;
import app.shell.DialogUtils.DialogButton;
import app.shell.DialogUtils.DialogConfig;
import app.shell.DrawableUtils;

import com.drarero.nozokimi.R;

public abstract class ConfirmDialogs {
    private static DialogConfig createDialog(Context context, String title, String message,
                                             ConfirmListener listener) {
        // A fresh checkbox view is inflated for each dialog, so every listener call reads the
        // state of this dialog's own box.
        View view = View.inflate(context, R.layout.checkbox, null);
        AppCompatCheckBox checkBox =
                (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        checkBox.setText(context.getString(R.string.common__never_show));

        // Cancel reports launch=false and Launch reports launch=true; both read the checkbox at
        // click time, so a change made just before pressing is what gets reported.
        DialogButton cancel = new DialogButton(
                context.getString(R.string.common__cancel),
                () -> listener.onConfirmResult(false, checkBox.isChecked())
        );

        DialogButton launch = new DialogButton(
                context.getString(R.string.launch),
                () -> listener.onConfirmResult(true, checkBox.isChecked())
        );

        return new DialogConfig(
                DrawableUtils.getDrawable(context, R.drawable.ic_warning_black_48dp),
                title,
                message,
                view,
                cancel,
                launch,
                null,
                null,
                true
        );
    }

    public static void show(Activity activity,
                            String title,
                            String message,
                            ConfirmListener listener) {

        // String resources and the inflated view come from the application context; only the final
        // show call uses the activity.
        Context appContext = activity.getApplicationContext();
        DialogConfig dialog = createDialog(appContext, title, message, listener);
        DialogUtils.show(activity, dialog);
    }

    public interface ConfirmListener {
        void onConfirmResult(boolean launch, boolean neverShowAgain);
    }
}
