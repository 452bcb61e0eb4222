/*
 * Robolectric tests of CourseVideoActivity, which lists the videos stored at category/<course> in
 * the in-memory database and links to the other screens. Videos are written both before and after
 * the screen starts, so the tests check the first load and a live update; the fromclass extra
 * decides where back leads.
 */
package com.telneren.fai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseVideoActivityTest {

    /**
     * Writes the name, description and link as three child values; each setValue notifies
     * listeners above it, so a started screen is updated once per field.
     */
    private static void putVideo(String course, String key, String name) {
        DatabaseReference video = FirebaseDatabase.getInstance().getReference("category/" + course).child(key);
        video.child("name").setValue(name);
        video.child("describ").setValue(name + " lesson");
        video.child("video").setValue("https://videos.example/" + name);
    }

    private static CourseVideoActivity start(String course, String fromclass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class)
                .putExtra("coursename", course).putExtra("fromclass", fromclass);
        return Robolectric.buildActivity(CourseVideoActivity.class, intent).setup().get();
    }

    private static String nameAt(GridView grid, int position) {
        // Runs pending main-looper work so the grid lays out rows that were just added; otherwise
        // getChildAt may return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) grid.getChildAt(position).findViewById(R.id.video_name)).getText().toString();
    }

    @Test
    public void listsTheCourseVideosAndTheOnesAddedLater() {
        putVideo("Draping", "1", "Basics");
        putVideo("Draping", "2", "Pleats");
        CourseVideoActivity activity = start("Draping", "mainactivity");
        GridView grid = activity.findViewById(R.id.coursevideo);

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Basics", nameAt(grid, 0));
        assertEquals("Pleats", nameAt(grid, 1));
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.menu_layout).getBackground()).getColor());

        // Key 10 sorts after 2 because whole-number keys are ordered by value, so Hems is third,
        // even though as text "10" comes before "2".
        putVideo("Draping", "10", "Hems");
        assertEquals("Hems", nameAt(grid, 2));

        // Tapping the second row sends its link out through VideoAdapter's click listener.
        grid.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://videos.example/Pleats", play.getDataString());
    }

    @Test
    public void menuAndBackMoveBetweenScreens() {
        Class<?>[] targets = {HomeActivity.class, MainActivity.class, ProfileActivity.class};
        // Menu child i must open targets[i], in the order home, course list, profile; a new screen
        // is started for each click.
        for (int i = 0; i < targets.length; i++) {
            CourseVideoActivity activity = start("Draping", null);
            ((LinearLayout) activity.findViewById(R.id.menu_layout)).getChildAt(i).performClick();
            assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // With fromclass null, back finishes the screen instead of starting another.
        CourseVideoActivity fromCheckout = start("Draping", null);
        fromCheckout.onBackPressed();
        assertTrue(fromCheckout.isFinishing());

        // fromclass "homeacivity" makes back start HomeActivity.
        CourseVideoActivity activity = start("Draping", "homeacivity");
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
