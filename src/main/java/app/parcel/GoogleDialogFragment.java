/*
 * Wraps a caller-supplied Dialog in a DialogFragment so it can be shown through a FragmentManager.
 * The newInstance factories validate the dialog, clear its own listeners and store it with an
 * optional cancel callback. onCreateDialog later returns that stored dialog, and onCancel forwards
 * cancel events to the callback.
 */
package app.parcel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class GoogleDialogFragment extends DialogFragment {

    private Dialog dialog;

    private DialogInterface.OnCancelListener cancelListener;

    private Dialog defaultDialog;

    public static GoogleDialogFragment newInstance(Dialog dialog) {
        // Same as the two-argument factory with no cancel callback, so onCancel then does nothing.
        return newInstance(dialog, null);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // If no dialog is stored, as on an instance not built by newInstance, dialog display is
        // switched off. A blank AlertDialog is then built once and reused. checkNotNull throws if
        // the fragment has no activity.
        if (dialog == null) {
            this.setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(this.getActivity())).create();
            }

            dialog = this.defaultDialog;
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String string) {
        super.show(fragmentManager, string);
    }

    public static GoogleDialogFragment newInstance(Dialog dialog,
                                                   DialogInterface.OnCancelListener cancelListener) {
        GoogleDialogFragment fragment = new GoogleDialogFragment();
        // Throws with this message on a null dialog. The dialog's existing cancel and dismiss
        // listeners are then cleared before the fragment keeps it.
        dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }

        return fragment;
    }
}
