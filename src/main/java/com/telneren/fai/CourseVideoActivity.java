/*
 * Lists the videos of one course in a grid and handles navigation to and from that screen. The
 * course name arrives as an intent extra and selects the Firebase node "category/<course>". A
 * listener on that node refills four parallel lists, holding image, name, link and description, on
 * every data change. Load_video_list then zips these lists into CourseVideoModel objects for a
 * fresh VideoAdapter. The "fromclass" extra decides which screen Back returns to.
 */
package com.telneren.fai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telneren.fai.Adapter.VideoAdapter;
import com.telneren.fai.Models.CourseVideoModel;

import java.util.ArrayList;

public class CourseVideoActivity extends AppCompatActivity {
    /**
     * Four parallel lists where index i in each list describes the same video; they must always
     * grow and shrink together.
     */
    ArrayList<String> video_img, video_name, video_link, video_describ;
    GridView coursevideo;
    LinearLayout menu_layout;
    String course_name, fromclass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video);

        Intent intent = getIntent();
        course_name = intent.getStringExtra("coursename");
        fromclass = intent.getStringExtra("fromclass");

        Toast.makeText(CourseVideoActivity.this, course_name, Toast.LENGTH_SHORT).show();

        // View Initialization
        coursevideo = findViewById(R.id.coursevideo);
        menu_layout = findViewById(R.id.menu_layout);

        video_img = new ArrayList<>();
        video_name = new ArrayList<>();
        video_link = new ArrayList<>();
        video_describ = new ArrayList<>();


        /*Database Initialization*/
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("category/" + course_name);
        // The listener fires once with the current data and again on every later change, so the
        // grid follows live edits to the course node.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Clearing first stops repeated callbacks from appending duplicates to the
                // previous results.
                video_img.clear();
                video_name.clear();
                video_link.clear();
                video_describ.clear();

                // Each child of the course node is one video. A missing field is read as null and
                // still added, which keeps the four lists the same length.
                for (DataSnapshot df : dataSnapshot.getChildren()) {

                    final String id = df.child("id").getValue(String.class);
                    final String img = df.child("img").getValue(String.class);
                    final String name = df.child("name").getValue(String.class);
                    final String video = df.child("video").getValue(String.class);
                    final String describ = df.child("describ").getValue(String.class);

                    video_img.add(img);
                    video_name.add(name);
                    video_link.add(video);
                    video_describ.add(describ);
                }
                // Rebuilds the whole adapter from the refreshed lists on each data change.
                Load_video_list();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        if(!theme_detect()){
            menu_layout.setBackgroundResource(R.color.white);
        }
    }

    private void Load_video_list() {
        ArrayList<CourseVideoModel> courseVideoModels = new ArrayList<>();

        // Using video_img's size is valid only because each loop pass above adds exactly one entry
        // to all four lists.
        for (int i = 0; i < video_img.size(); i++) {
            CourseVideoModel courseVideoModel = new CourseVideoModel(video_name.get(i), video_img.get(i), video_describ.get(i), video_link.get(i));
            courseVideoModels.add(courseVideoModel);
        }

        VideoAdapter videoadapter = new VideoAdapter(CourseVideoActivity.this, courseVideoModels);
        coursevideo.setAdapter(videoadapter);
    }

    /**
     * Opens the profile and closes this screen, so Back from the profile does not return here.
     */
    public void profile_scr(View view) {
        startActivity(new Intent(CourseVideoActivity.this, ProfileActivity.class));
        finish();
    }

    public void home_menu(View view) {
        startActivity(new Intent(CourseVideoActivity.this, HomeActivity.class));
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        finish();
    }

    public void Course_menu(View view) {
        startActivity(new Intent(CourseVideoActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        finish();
    }


    @Override
    public void onBackPressed() {
        // The sender's "fromclass" extra must match one of these strings exactly. A null or any
        // other value falls through to the default Back behaviour.
        if("mainactivity".equals(fromclass)){
            startActivity(new Intent(CourseVideoActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            finish();
        }
        else if("homeacivity".equals(fromclass)){
            startActivity(new Intent(CourseVideoActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            finish();
        }
        else if("profileacivity".equals(fromclass)){
            startActivity(new Intent(CourseVideoActivity.this, ProfileActivity.class));
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    public Boolean theme_detect(){
        // Masks uiMode down to its night-mode bits. For example, UI_MODE_NIGHT_YES gives true,
        // while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives false.
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkModeOn = (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES);
        if(isDarkModeOn){
            return true;
        }
        else{
            return false;
        }
    }
}
