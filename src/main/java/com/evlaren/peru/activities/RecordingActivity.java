/*
 * Lists the files in the app's download folder as rows of a vertical RecyclerView, with a back
 * button that runs the normal back handling. onCreate binds the views and sets the layout manager,
 * then SetList builds one bean per file and hands the list to CategoriesListAdapter.
 */
package com.evlaren.peru.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.peru.CategoriesListAdapter;
import com.evlaren.peru.CurrentPlayListBean;
import com.evlaren.peru.R;
import com.evlaren.peru.utilities.Constant;

import java.io.File;
import java.util.ArrayList;

public class RecordingActivity extends AppCompatActivity  {

    /**
     * Rebuilt on each SetList call from DOWNLOAD_PATH plus the app name.
     */
    File directory;

    private ArrayList<CurrentPlayListBean> list = new ArrayList<CurrentPlayListBean>();
    public RecyclerView lv_recording;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);

        lv_recording = findViewById(R.id.mList);
        ImageView iv_back = findViewById(R.id.back);

        lv_recording.setLayoutManager(new LinearLayoutManager(this));

        list.clear();
        SetList();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void SetList() {

        list = new ArrayList<CurrentPlayListBean>();

        // The app name is appended straight onto DOWNLOAD_PATH, with no separator added here.
        directory = new File(Constant.DOWNLOAD_PATH
                + getResources().getString(R.string.app_name));
        // getName logs only the last path segment, not the full path.
        Log.d("directory", directory.getName());
        // listFiles returns null when the path is not a readable directory, so a missing folder
        // leaves the list empty instead of throwing.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are skipped, and every file gets the same fixed image name.
                if(f.isFile()){
                    CurrentPlayListBean recording = new CurrentPlayListBean();
                    recording.setLink(f.getAbsolutePath());
                    recording.setTitle(f.getName());
                    recording.setImage("tyr.png");
                    // Inserting at index 0 reverses the order listFiles returned, so files a, b, c
                    // appear as c, b, a.
                    list.add(0, recording);
                }
            }
        }
        // With no files, no adapter is set and the list stays blank.
        if (list != null && !list.isEmpty()) {
            lv_recording.setAdapter(new CategoriesListAdapter(RecordingActivity.this, list));
        }
    }
}
