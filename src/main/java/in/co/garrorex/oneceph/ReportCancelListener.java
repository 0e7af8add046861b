package in.co.garrorex.oneceph;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Cancel button: closes the dialog and tells the user nothing was saved.
 */
class ReportCancelListener implements DialogInterface.OnClickListener {

    final ReportFolderListener owner;

    ReportCancelListener(ReportFolderListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Using cancel rather than dismiss also runs any cancel listener set on the dialog;
        // nothing is written here.
        dialog.cancel();
        Toast.makeText(this.owner.activity.getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
    }
}
