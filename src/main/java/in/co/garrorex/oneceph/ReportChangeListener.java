/*
 * Click handler that reopens the owner activity's report info dialog with flags false, false,
 * false, true plus the owner's exportMode and showLines; the clicked button is ignored.
 */
package in.co.garrorex.oneceph;

import android.content.DialogInterface;

class ReportChangeListener implements DialogInterface.OnClickListener {

    final ReportFolderListener owner;

    ReportChangeListener(ReportFolderListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.showReportInfoDialog(false, false, false, true, this.owner.exportMode, this.owner.showLines);
    }
}
