package app.ui.base;

import android.app.Dialog;

import app.ui.dialog.LoadingDialog;

public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    public LoadingDialog loadingDialog;

    /**
     * Does nothing when no loading dialog is set; the reference is kept after dismissing.
     */
    public void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * True only when getActivity() is non-null, not finishing, and isAdded() is true.
     */
    public boolean isActivityAvailable() {
        return getActivity() != null && (getActivity() == null || (!getActivity().isFinishing() && isAdded()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        onCleanup();
    }

    /**
     * Hook for subclasses, called from Q() after the loading dialog is dismissed.
     */
    public void onCleanup() {

    }

}
