/*
 * Shows one row per entry of images, with that image as an icon and a progress bar whose value
 * comes from proArray at the same index. Clicking an icon stores the row index in a static field
 * of ExerciseActivityFrag2Female and stores the day's saved count from DatabaseHelper in
 * DaysExercise2.gifCount. It then compares that count with the length of getMovBar for the row,
 * which decides whether Completion or ExerciseActivityFrag2Female is started.
 */
package com.jaltanex.workout.armsexercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.workout.armsexercise.database.DatabaseHelper;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Static and reassigned on every bind, so it always refers to the bar of the row bound most
     * recently, not to a fixed row.
     */
    public static ProgressBar progressBar;
    private TextView progressText;
    public TextView title;
    private Integer[] images;
    Context context;
    int[] proArray;
    int[] perArray;
    public static String choice;
    private DatabaseHelper db;




    /**
     * proArray must have at least images.length entries, because every index from 0 to
     * getItemCount()-1 is read from both arrays.
     */
    public RecyclerViewAdapter(Context context, Integer[] images, int[] proArray) {
        this.context = context;
        this.images=images;
        this.proArray=proArray;
    }


    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment2_listwview, viewGroup, false);
        // The click listeners read db when they run, so they use the helper from the latest
        // onCreateViewHolder call.
        db = new DatabaseHelper(context);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder viewHolder, int position) {
        // Point the fields at the bound row, which need not be the row inflated last.
        progressBar = viewHolder.progressBar;
        progressText = viewHolder.progressText;
        progressBar.setMax(100);
        // With max 100 the values act as percentages: 40 fills the bar to 40% and the label reads
        // "40%".
        progressBar.setProgress(proArray[position]);
        progressText.setText(proArray[position] + "%");

        viewHolder.icon_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseActivityFrag2Female.position = position;
                // Rows start at 0 but days are looked up from 1, so row 0 reads the count stored
                // for day 1.
                int gifCnt = db.getCountDB(position+1);
                DaysExercise2.gifCount = gifCnt;
                ExerciseActivityFrag2Female exercises = new ExerciseActivityFrag2Female();
                // An instance is built only to call getMovBar. With a count of 8 and an array of
                // length 8, Completion opens; with a count of 5, the exercise screen opens.
                int gifLength = exercises.getMovBar(position).length;
                // all exercises of the day done: show the completion screen
                if(gifCnt==gifLength){
                    Intent intent2 = new Intent(v.getContext(),Completion.class);
                    v.getContext().startActivity(intent2);

                }else {

                    Intent intent = new Intent(v.getContext(), ExerciseActivityFrag2Female.class);
                    v.getContext().startActivity(intent);
                }
            }
        });

        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        viewHolder.icon_image.setVisibility(View.VISIBLE);
        viewHolder.icon_image.setImageResource(images[position]);

        if (isHeader(position)) {

        }
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding only sets values on them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon_image;
        RelativeLayout container;
        ProgressBar progressBar;
        TextView progressText;

        public ViewHolder(View v) {
            super(v);
            icon_image = (ImageView) v.findViewById(R.id.icon_image);
            container = (RelativeLayout) v.findViewById(R.id.container);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBarMain);
            progressText = (TextView) v.findViewById(R.id.progresstext);

        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String choice);
    }
}
