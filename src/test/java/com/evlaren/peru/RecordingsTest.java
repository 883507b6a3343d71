/*
 * Tests RecordingActivity's list of recordings, held in a folder named by the app_name string that
 * open creates in the test's temporary folder. Each test fills that folder with empty files, opens
 * the activity and reads the titles the RecyclerView lays out. The cases cover listing only
 * regular files in reverse of the folder listing's order, a missing folder, a row tap that opens
 * RecordingPlayerActivity, and a delete that asks before removing the file and the row.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.peru.activities.RecordingActivity;
import com.evlaren.peru.activities.RecordingPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordingsTest extends AppTestBase {

    private File recordings;

    private RecordingActivity open(String... names) throws Exception {
        // TemporaryFolder.newFolder throws if the folder already exists, so open can run once per
        // test. The files exist before the activity is built, so its first listing sees them.
        recordings = folder.newFolder(app.getString(R.string.app_name));
        for (String name : names) {
            new File(recordings, name).createNewFile();
        }
        return Robolectric.buildActivity(RecordingActivity.class).setup().visible().get();
    }

    /**
     * Runs pending main-looper work so adapter updates land, then measures and lays the list out
     * at 480x800 by hand. Only rows that fit in that height get child views, so this helper suits
     * short lists.
     */
    private static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_station_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheRegularFilesNewestInsertionFirstAndSkipsFolders() throws Exception {
        RecordingActivity activity = open("a.wav", "b.wav", "c.wav");
        new File(recordings, "sub").mkdir();

        List<String> expected = new ArrayList<>();
        // Insertion at index 0 reverses the listing: if listFiles gives a, b, c, the rows read c,
        // b, a. listFiles has no fixed order, so the expectation follows whatever order it
        // returns.
        for (File file : recordings.listFiles()) {
            if (file.isFile()) {
                expected.add(0, file.getName());
            }
        }
        assertEquals(expected, rows(activity.lv_recording));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingFolderShowsNothing() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // With no folder the activity sets no adapter at all, rather than an empty one.
        assertNull(activity.lv_recording.getAdapter());
    }

    @Test
    public void aRowTapOpensThePlayerWithTheListAndIndex() throws Exception {
        RecordingActivity activity = open("a.wav", "b.wav");
        // The layout pass creates the child views so that one can be tapped; child 1 is the second
        // row shown.
        rows(activity.lv_recording);
        activity.lv_recording.getChildAt(1).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordingPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        // The whole list travels with the index, not just the tapped entry.
        assertEquals(2, ((ArrayList<?>) intent.getSerializableExtra("list_data")).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRowOrKeepsBoth() throws Exception {
        RecordingActivity activity = open("a.wav", "b.wav");
        List<String> before = rows(activity.lv_recording);
        // The same row view is used for both delete taps, which holds because the cancel leaves
        // the list unchanged.
        View firstRow = activity.lv_recording.getChildAt(0);

        firstRow.findViewById(R.id.iv_delete).performClick();
        // The negative button keeps both the row and the file on disk.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(before, rows(activity.lv_recording));
        assertTrue(new File(recordings, before.get(0)).exists());

        firstRow.findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.confirm_delete), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the file from disk and the row from the list, leaving only the second
        // title.
        assertEquals(before.subList(1, 2), rows(activity.lv_recording));
        assertFalse(new File(recordings, before.get(0)).exists());
    }
}
