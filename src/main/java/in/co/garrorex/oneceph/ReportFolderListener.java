package in.co.garrorex.oneceph;

import android.app.AlertDialog;

import java.io.File;

/**
 * Runs after a folder is picked; shows where the report will go and lets the user continue, change
 * the name or cancel.
 */
class ReportFolderListener implements PathPicker.OnPathSelectedListener {

    final MainActivity activity;

    final boolean exportMode;

    final boolean showLines;

    /**
     * The two flags are kept so every button created below can pass them on unchanged to the
     * report writer or the info dialog.
     */
    ReportFolderListener(MainActivity mainActivity, boolean exportMode, boolean showLines) {
        this.activity = mainActivity;
        this.exportMode = exportMode;
        this.showLines = showLines;
    }

    @Override
    public void onPathSelected(String path) {
        // The folder is stored on the activity first because getNewReportFile reads it from there.
        this.activity.reportFolderPath = path;
        File file = MainActivity.getNewReportFile(this.activity, this.activity.reportFolderPath);
        // The folder is shown as the raw picked path and the file as its bare name, so the user
        // sees the two parts separately.
        String message = "This file will be stored at:\n" + this.activity.reportFolderPath + "\nFile name:\n" + file.getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.dialogContext);
        builder.setTitle("Please Note:");
        builder.setMessage(message + "\n\nClick CHANGE to change patient name before saving");
        // The file object is created once here and handed to Continue, so the saved name matches
        // the one shown.
        builder.setPositiveButton("Continue", new ReportContinueListener(this, file));
        builder.setNegativeButton("Change", new ReportChangeListener(this));
        builder.setNeutralButton("Cancel", new ReportCancelListener(this));
        builder.create().show();
    }
}
