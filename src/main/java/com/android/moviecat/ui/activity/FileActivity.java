/*
 * Lets the user pick a file from external storage. onCreate asks for read permission if needed,
 * and either way the grant outcome goes to DispatchAdapter kind 6. openDirectory fills the list,
 * whose rows match the files list index for index. A click either opens a folder or returns the
 * file as a file Uri.
 */
package com.android.moviecat.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.extractor.DispatchAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A file browser: once storage may be read (DispatchAdapter kind 6) it lists the storage root;
 * a folder opens, a file is handed back as the result.
 */
public class FileActivity extends AppCompatActivity {
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer from others.
     */
    public static final int REQUEST_CODE = 1001;

    private ListView list;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        setContentView(list);
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new DispatchAdapter(this, 6).onResult(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            new DispatchAdapter(this, 6).onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** Lists the folder: its parent (unless it is the storage root) first, then folders, then files, by name. */
    public void openDirectory(File dir) {
        setTitle(dir.getAbsolutePath());
        files.clear();
        // listFiles gives null for a folder it cannot read, which then lists at most its parent.
        File[] children = dir.listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        // Directories come first because false sorts before true, then names compared in lower
        // case: a folder Clips and files a.mp4, B.mkv give Clips, a.mp4, B.mkv.
        files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
        List<String> names = new ArrayList<>();
        if (dir.getParentFile() != null && !dir.equals(Environment.getExternalStorageDirectory())) {
            // Added after sorting so it stays first; the ".." entry makes names.size() 1, so the
            // loop skips the parent and names stays aligned with files for the click listener.
            files.add(0, dir.getParentFile());
            names.add("..");
        }
        for (File file : files.subList(names.size(), files.size())) {
            names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void open(File file) {
        if (file.isDirectory()) {
            openDirectory(file);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
