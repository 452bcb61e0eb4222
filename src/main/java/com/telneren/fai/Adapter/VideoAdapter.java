/*
 * Supplies course videos to a list view such as the course screen's GridView: getView fills a row
 * layout with one video's name and description, and makes the row hand the video's link to
 * whatever app handles ACTION_VIEW when it is tapped.
 */
package com.telneren.fai.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telneren.fai.Models.CourseVideoModel;
import com.telneren.fai.R;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
    Context context;
    ArrayList<CourseVideoModel> courseVideoModels;

    public VideoAdapter(Context context, ArrayList<CourseVideoModel> courseVideoModels) {
        this.context = context;
        this.courseVideoModels = courseVideoModels;
    }

    @Override
    public int getCount() {
        return courseVideoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return courseVideoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views, so both texts and the click listener are set again below
        // and nothing of its previous video remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_video, parent, false);
        }
        // Final so the listener below captures this row's video; a recycled row gets a new
        // listener for its new video.
        final CourseVideoModel courseVideoModel = courseVideoModels.get(position);
        ((TextView) convertView.findViewById(R.id.video_name)).setText(courseVideoModel.getName());
        ((TextView) convertView.findViewById(R.id.video_describ)).setText(courseVideoModel.getDescrib());

        // Play the video through the app that opens its link
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(courseVideoModel.getVideo())));
            }
        });
        return convertView;
    }
}
