/*
 * Shows an animated completion screen after a workout and, on back press, returns to the main
 * screen. DaysExercise2 sets the static rateCheck when the last exercise ends. onBackPressed
 * passes that flag on to MainActivity.rate and then clears it, so only the first return after a
 * finished workout raises it.
 */
package com.jaltanex.workout.armsexercise;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Completion extends AppCompatActivity {

    /**
     * Static so that another activity can set it before this one handles back.
     */
    public static boolean rateCheck=false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion);
        StartAnimations();
    }
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        RelativeLayout layout=(RelativeLayout) findViewById(R.id.Lin2);
        layout.clearAnimation();
        layout.startAnimation(anim);

        // One translate Animation instance drives both the star image and the completion text, so
        // the two move together.
        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        ImageView starImage=(ImageView) findViewById(R.id.starImg);
        starImage.clearAnimation();
        starImage.startAnimation(anim);
        TextView completeText = (TextView) findViewById(R.id.completeTxt);
        completeText.clearAnimation();
        completeText.startAnimation(anim);
    }
    @Override
    public void onBackPressed() {
        if (rateCheck){
            MainActivity.rate=true;
            rateCheck=false;
        }
             // The main screen is started and this activity finished, so this screen does not stay
             // on the back stack.
             Intent i =new Intent(this,MainActivity.class);
            startActivity(i);
            finish();
    }
}
