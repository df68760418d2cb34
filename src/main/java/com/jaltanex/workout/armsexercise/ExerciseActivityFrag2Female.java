/*
 * Lists one of three preset day plans and starts it. The static position picks the plan. Each plan
 * is four parallel arrays in the same order, holding image resources, repetition labels,
 * repetition counts and titles, and the switch getters return them. The list is shown through
 * RecyclerViewFrag2 in a two-column grid. Start copies the selected arrays into DaysExercise2's
 * static fields before opening it.
 */
package com.jaltanex.workout.armsexercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExerciseActivityFrag2Female extends AppCompatActivity  {

    RecyclerView recyclerView;
    Context context=this;
    Button Start;
    private AdView mAdView;
    ImageView back;
    TextView day;
    /**
     * Selects the plan, 0 to 2; the getters return null for any other value.
     */
    public static int position=0;
    GridLayoutManager recyclerViewLayoutManager;
    /**
     * Index i of imagesN, moveN, movN and mTitleN describes the same exercise: moveN is the label
     * shown in the list, and movN is the count DaysExercise2 counts up to.
     */
    Integer[] images1={R.drawable.pile_squats,R.drawable.butt_bridge,R.drawable.donkey_kicks_right,R.drawable.donkey_kicks_left,
            R.drawable.side_lying_right,};
    String[] move1={"x12","x12","x12","x12","x12"};
    Integer[] mov1={12,12,12,12,12};

    Integer[] images2={R.drawable.heel_touch,R.drawable.pile_squats,R.drawable.side_lying_left,R.drawable.donkey_kicks_left,
            R.drawable.butt_bridge};
    String[] move2={"x20","x20","x12","x12","x20"};
    Integer[] mov2={20,20,12,12,20};

    Integer[] images3={R.drawable.donkey_kicks_right,R.drawable.side_lying_right,R.drawable.pile_squats,R.drawable.heel_touch,
            R.drawable.butt_bridge};
    String[] move3={"x20","x20","x24","x24","x24"};
    Integer[] mov3={20,20,24,24,24};

    private String []mTitle1={"SQUATS", "BUTT BRIDGE", "DONKEY KICKS\nRIGHT", "DONKEY KICKS\nLEFT", "SIDE-LYING LEG LIFT RIGHT"};
    private String []mTitle2={"HEEL TOUCH", "SQUATS", "SIDE-LYING LEG LIFT LEFT", "DONKEY KICKS\nLEFT", "BUTT BRIDGE"};
    private String []mTitle3={"DONKEY KICKS\nRIGHT","SIDE-LYING LEG LIFT RIGHT","PILE SQUATS","HEEL TOUCH","BUTT BRIDGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_frag2);
        back=(ImageView)findViewById(R.id.back);
        day=(TextView)findViewById(R.id.day);
        Start=(Button)findViewById(R.id.start);
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setFocusable(false);
        // Focus moves to this view and the list is made non-focusable, so the RecyclerView does
        // not take the initial focus.
        final View view= findViewById(R.id.temp);
        view.requestFocus();
        RecyclerView.Adapter exerciseRecycler = new RecyclerViewFrag2(context, getImgArray(position),getTitle(position),getMoves(position));
        // adapter for the selected day's exercises
        recyclerView.setAdapter(exerciseRecycler);
        recyclerViewLayoutManager = new GridLayoutManager(this,2);

        // The check uses only the item index, whatever the plan's length, so index 4 is the only
        // item that widens to both columns.
        recyclerViewLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 4) ? 2 : 1; // the fifth item spans the full row
            }
        });


        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses getMovBar rather than getMoves, so DaysExercise2 receives numeric targets
                // instead of "x12" style labels; MainActivity.Dayscounter is reset to 0 before the
                // launch.
                DaysExercise2.gifs = getImgArray(position);
                DaysExercise2.moves = getMovBar(position);
                DaysExercise2.title = getTitle(position);
                DaysExercise2.position = position;
                MainActivity.Dayscounter = 0;
                Intent i =new Intent(ExerciseActivityFrag2Female.this, DaysExercise2.class);
                startActivity(i);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
    }

    /**
     * Maps position to the plan's array with a switch; positions outside 0 to 2 leave arrayName
     * null. The three getters below follow the same pattern.
     */
    public Integer[] getImgArray(int position) {
        Integer [] arrayName=null;
        switch(position){
            case 0:
                arrayName= images1;
                break;
            case 1:
                arrayName= images2;
                break;
            case 2:
                arrayName= images3;
                break;
        }
        return arrayName;
    }
    public String[] getTitle(int position) {
        String [] arrayName=null;
        switch(position){
            case 0:
                arrayName= mTitle1;
                break;
            case 1:
                arrayName= mTitle2;
                break;
            case 2:
                arrayName= mTitle3;
                break;
        }
        return arrayName;
    }
    public String[] getMoves(int position) {
        String [] arrayName=null;
        switch(position){
            case 0:
                arrayName= move1;
                break;
            case 1:
                arrayName= move2;
                break;
            case 2:
                arrayName= move3;
                break;
        }
        return arrayName;
    }
    /**
     * Returns each plan's exercise count in plan order; with the arrays shown this is {5, 5, 5}.
     */
    public int[] getAllMoves() {
        int [] arrayName={mov1.length,mov2.length,mov3.length};
        return arrayName;
    }
    public Integer[] getMovBar(int position) {
        Integer [] arrayName=null;
        switch(position){
            case 0:
                arrayName= mov1;
                break;
            case 1:
                arrayName= mov2;
                break;
            case 2:
                arrayName= mov3;
                break;
        }
        return arrayName;
    }
}
