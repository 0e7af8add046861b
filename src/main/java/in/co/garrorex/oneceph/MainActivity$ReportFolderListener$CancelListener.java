package in.co.garrorex.oneceph;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Cancel button: closes the dialog and tells the user nothing was saved.
 */
class MainActivity$ReportFolderListener$CancelListener implements DialogInterface.OnClickListener {

    final MainActivity$ReportFolderListener owner;

    MainActivity$ReportFolderListener$CancelListener(MainActivity$ReportFolderListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.activity.getApplicationContext(), "Cancelled", 0).show();
    }
}
