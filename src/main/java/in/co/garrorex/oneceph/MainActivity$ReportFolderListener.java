package in.co.garrorex.oneceph;

import android.app.AlertDialog;

import java.io.File;

/**
 * Runs after a folder is picked; shows where the report will go and lets the user continue, change
 * the name or cancel.
 */
class MainActivity$ReportFolderListener implements PathPicker.OnPathSelectedListener {

    final MainActivity activity;

    final boolean firstFlag;

    final boolean secondFlag;

    MainActivity$ReportFolderListener(MainActivity mainActivity, boolean firstFlag, boolean secondFlag) {
        this.activity = mainActivity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void onPathSelected(String path) {
        // The folder is stored on the activity first because getNewReportFile reads it from there.
        this.activity.reportFolderPath = path;
        MainActivity mainActivity = this.activity;
        File file = MainActivity.getNewReportFile(mainActivity, mainActivity.reportFolderPath);
        String pathMsg = this.activity.reportFolderPath + "\n";
        String str = "This file will be stored at:\n" + pathMsg + "File name:\n" + file.getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.dialogContext);
        builder.setTitle("Please Note:");
        builder.setMessage(str + "\n\nClick CHANGE to change patient name before saving");
        // The file object is created once here and handed to Continue, so the saved name matches
        // the one shown.
        builder.setPositiveButton("Continue", new MainActivity$ReportFolderListener$ContinueListener(this, file));
        builder.setNegativeButton("Change", new MainActivity$ReportFolderListener$ChangeListener(this));
        builder.setNeutralButton("Cancel", new MainActivity$ReportFolderListener$CancelListener(this));
        builder.create().show();
    }
}
