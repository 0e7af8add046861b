package in.co.garrorex.oneceph;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A folder chooser: lists the folders of the current one, goes into one or up, and hands the
 * current folder to the listener when the user chooses it.
 */
public class PathPicker {
    public interface OnPathSelectedListener {
        void onPathSelected(String path);
    }

    private final Context context;
    private final OnPathSelectedListener listener;
    private File current;

    public PathPicker(Context context, File start, OnPathSelectedListener listener) {
        this.context = context;
        this.current = start;
        this.listener = listener;
    }

    public void show() {
        File[] folders = current.listFiles(File::isDirectory);
        if (folders == null) folders = new File[0];
        Arrays.sort(folders);
        List<File> targets = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (current.getParentFile() != null) {
            targets.add(current.getParentFile());
            names.add(context.getString(R.string.folder_up));
        }
        for (File folder : folders) {
            targets.add(folder);
            names.add(folder.getName());
        }
        new AlertDialog.Builder(context).setTitle(current.getAbsolutePath())
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    current = targets.get(which);
                    show();
                })
                .setPositiveButton(R.string.choose_folder, (dialog, which) -> listener.onPathSelected(current.getAbsolutePath()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
