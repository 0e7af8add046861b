/*
 * Click handler that stores the chosen file's absolute path in the activity's reportInfo, then
 * calls MainActivity.writeReport with the owner's exportMode and showLines. The path is assigned
 * first, so it is in place when writing starts; the clicked button is ignored.
 */
package in.co.garrorex.oneceph;

import android.content.DialogInterface;

import java.io.File;

class ReportContinueListener implements DialogInterface.OnClickListener {

    final ReportFolderListener owner;

    final File file;

    ReportContinueListener(ReportFolderListener listener, File file) {
        this.owner = listener;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.reportInfo.filePath = this.file.getAbsolutePath();
        MainActivity.writeReport(this.owner.activity, this.owner.exportMode, this.owner.showLines);
    }
}
