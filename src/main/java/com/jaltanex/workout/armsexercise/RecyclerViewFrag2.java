/*
 * Adapter that fills one cell per exercise from three parallel arrays, indexing images, titles and
 * moves by the same position. The count comes from images alone, so the other two arrays must be
 * at least as long.
 */
package com.jaltanex.workout.armsexercise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One cell per exercise of a day: its image, title and repetitions.
 */
public class RecyclerViewFrag2 extends RecyclerView.Adapter<RecyclerViewFrag2.ViewHolder> {

    Context context;
    private Integer[] images;
    private String[] titles;
    private String[] moves;

    public RecyclerViewFrag2(Context context, Integer[] images, String[] titles, String[] moves) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.moves = moves;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot false lets the RecyclerView add the cell itself, while the layout params
        // still come from the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.exercise_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.image.setImageResource(images[position]);
        viewHolder.title.setText(titles[position]);
        viewHolder.moves.setText(moves[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Looks up the three views once per inflated cell, so rebinding a recycled cell only sets
     * values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView moves;

        public ViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
            title = (TextView) v.findViewById(R.id.title);
            moves = (TextView) v.findViewById(R.id.moves);
        }
    }
}
