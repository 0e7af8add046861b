package in.co.garrorex.oneceph;

import android.content.DialogInterface;

/**
 * Change button: reopens the report info dialog so the patient name can be edited before saving.
 */
class MainActivity$ReportFolderListener$ChangeListener implements DialogInterface.OnClickListener {

    final MainActivity$ReportFolderListener owner;

    MainActivity$ReportFolderListener$ChangeListener(MainActivity$ReportFolderListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity$ReportFolderListener listener = this.owner;
        // The two original report flags are passed through unchanged so the retry writes the same
        // kind of report.
        listener.activity.showReportInfodlg(false, false, false, true, listener.firstFlag, listener.secondFlag);
    }
}
