package santos.figurinhas.vikkynsnorth.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import santos.figurinhas.vikkynsnorth.R;

public class UtilsProgress {

    /**
     * A spinner dialog that the screens show while they wait and dismiss when they go on.
     */
    public static Dialog LoadingSpinner(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aux_progress_spinner);
        dialog.setCancelable(false);
        return dialog;
    }
}
