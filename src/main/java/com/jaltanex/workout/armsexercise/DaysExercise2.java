/*
 * Runs a day's workout as a sequence of timed exercises, counting one repetition every three
 * seconds. The sequence comes from the static gifs, moves and title arrays, which must be filled
 * before launch, as ExerciseActivityFrag2Female does, and gifCount indexes the current exercise.
 * updateTimer runs on each tick: it either advances the count and progress views or, when an
 * exercise is done, pauses and shows a rest dialog, or a rewarded-ad dialog if an ad is loaded.
 * The Next button and onRewardedVideoAdClosed both reset the counters, load the next exercise and
 * save progress through DatabaseHelper. After the last exercise Completion is opened.
 */
package com.jaltanex.workout.armsexercise;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.workout.armsexercise.database.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.todddavies.components.progressbar.ProgressWheel;

public class DaysExercise2 extends AppCompatActivity implements RewardedVideoAdListener {

    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    ProgressBar progressBar;
    ProgressWheel pw;
    TextView secText;
    TextView textProgress;
    ImageView GIF;
    TextView Info;
    ImageView Back;
    TextView UperCount;
    TextView TotalUperCount;
    /**
     * Exercise names, one per exercise, in the same order as gifs and moves.
     */
    public static String title[];
    ImageView Pause;
    ImageView Play;
    TextView CountDown;
    TextView CountDown2;
    RelativeLayout countRel;
    TextView Skip;
    String daycount;
    String day;
    /**
     * Index into gifs, moves and title for the exercise in progress; static, so it keeps its value
     * across instances of this activity in the same process.
     */
    public static  int gifCount=0;
    /**
     * Repetitions counted so far in the current exercise; compared with max on each tick.
     */
    int count = 0;
    int numCount=0;
    /**
     * Target repetitions for the current exercise, read from moves[gifCount].
     */
    int max = 0;
    int gint = 0;
    /**
     * Circular progress in degrees, from 0 to 360.
     */
    float result = 0;
    int size = 0;
    /**
     * Starts at 1 and grows by one per finished exercise; it scales mainProgress.
     */
    int percCount = 1;
    Dialog dialog;
    float mainProgress=0;
    boolean pauseChk = false;
    boolean DialogCheck = false;
    private DatabaseHelper db;
    /**
     * moves holds the repetition targets and gifs the image resources, one entry per exercise.
     * They must match title in length, since size is taken from gifs alone.
     */
    public static Integer[] moves;
    public static Integer[] gifs;
    public static int len = 1;
    private boolean timerRunning;
    CountDownTimer countDownTimer;

    /**
     * Remaining countdown time, where 600000 ms is ten minutes. onTick keeps it current, so a
     * restarted timer resumes from the last tick rather than from ten minutes.
     */
    private long timeLeftInMilliseconds = 600000;
    /**
     * Zero-based day index; it is stored to the database as position + 1.
     */
    public static int position = 0;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_exercise2);

        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        pw = (ProgressWheel) findViewById(R.id.pw_spinner);
        secText =  (TextView) findViewById(R.id.myText2);
        Back = (ImageView) findViewById(R.id.back);
        UperCount = (TextView) findViewById(R.id.uprCount);
        TotalUperCount = (TextView) findViewById(R.id.uprTotalCount);
        textProgress = (TextView) findViewById(R.id.myTextProgress);
        CountDown = (TextView) findViewById(R.id.CountDown);
        countRel = (RelativeLayout) findViewById(R.id.countRel);
        Skip = (TextView) findViewById(R.id.skip);
        Pause = (ImageView)findViewById(R.id.pause);
        Play = (ImageView)findViewById(R.id.play);
        GIF = (ImageView) findViewById(R.id.gif);
        Info = (TextView) findViewById(R.id.information);
        db = new DatabaseHelper(this);
        // Requires gifs, moves and title to be set already; size is the total exercise count,
        // shown as "/size".
        size = gifs.length;
        GIF.setImageResource(gifs[gifCount]);
        max=moves[gifCount];
        progressBar.setMax(max);
        secText.setText("/"+max);
        Info.setText("" + title[gifCount]);
        // gifCount is zero-based, so the first exercise of five shows "1" and "/5".
        UperCount.setText(Integer.toString(gifCount+1));
        TotalUperCount.setText("/" + Integer.toString(size));
        // Starts the timer, since timerRunning is still false here.
        startStop();
        // Pause and Play both call startStop and swap their visibility, so the visible button
        // offers the opposite of the current timer action.
        Pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStop();
                Pause.setVisibility(View.INVISIBLE);
                Play.setVisibility(View.VISIBLE);

            }
        });
        Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStop();
                Play.setVisibility(View.INVISIBLE);
                Pause.setVisibility(View.VISIBLE);


            }
        });



        Back.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


        }
    /**
     * Toggles on timerRunning. stopTimer relies on countDownTimer having been created by an
     * earlier start.
     */
    public void startStop() {
        if (timerRunning) {
            stopTimer();
        } else {
            startTimer();
        }
    }

    public void startTimer() {
        // A new CountDownTimer is built on each start from the remaining time, with a 3000 ms
        // interval, and each tick is one repetition. onFinish does nothing, so ticks simply stop
        // once the remaining time runs out.
        countDownTimer = new CountDownTimer(timeLeftInMilliseconds, 3000) {
            @Override
            public void onTick(long l) {
                timeLeftInMilliseconds = l;
                updateTimer();
            }
            @Override
            public void onFinish() {

            }
        }.start();
        timerRunning = true;
    }

    public void stopTimer() {
        countDownTimer.cancel();
        timerRunning = false;
    }

    public void updateTimer() {
        // Formats the remaining time as m:ss. For example, 125000 ms gives 2 minutes and 125000 %
        // 60000 / 1000 = 5 seconds, shown as "2:05".
        int minutes = (int) timeLeftInMilliseconds / 60000;
        int seconds = (int) timeLeftInMilliseconds % 60000 / 1000;

        String timeLeftText;

        timeLeftText = "" + minutes;
        timeLeftText += ":";
        if(seconds < 10) timeLeftText += "0";
        timeLeftText += seconds;
        CountDown.setText(timeLeftText);

        // The tick after count reaches max ends the exercise; that tick is not counted as a
        // repetition.
        if (count == max) {
            DialogCheck=true;
            // Advances before testing for the end: with size 5, finishing the fifth exercise makes
            // gifCount 5 and takes the completion path.
            gifCount++;
            if (size == gifCount) {
                Intent i = new Intent(DaysExercise2.this, Completion.class);
                startActivity(i);
                // Saves the number of finished exercises for this one-based day before leaving.
                daycount = String.valueOf(gifCount);
                day = String.valueOf(position+1);
                db.updateCountDB(daycount, day);
                // Lets Completion set MainActivity.rate when the user leaves it.
                Completion.rateCheck=true;
                stopTimer();
                finish();
                return;
            }
            // DialogCheck was set just above, so every exercise but the last reaches here, and the
            // timer stays stopped until the dialog moves on.
            if (DialogCheck){
                stopTimer();
                // With an ad loaded, the rewarded dialog is shown and the next exercise starts
                // when the ad closes. Otherwise a rest dialog with a Next button does the same
                // work directly.
                if (mRewardedVideoAd.isLoaded()) {
                    rewardDialog();
                }
                else{
                    final Dialog dialog = new Dialog(DaysExercise2.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setTitle(R.string.help_description_title);
                    dialog.setCancelable(true);
                    TextView text = (TextView) dialog.findViewById(R.id.txt);
                    text.setText(R.string.help_description);
                    dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Acts only on the key-up of a back press that was not canceled; the
                            // key-down and canceled presses fall through and return false.
                            if (keyCode == KeyEvent.KEYCODE_BACK
                                    && event.getAction() == KeyEvent.ACTION_UP
                                    && !event.isCanceled()) {
                                // Back pressed: save progress and return to the main screen
                                daycount = String.valueOf(gifCount);
                                day = String.valueOf(position+1);
                                db.updateCountDB(daycount, day);
                                DaysExercise2.this.finish();
                                Intent i = new Intent(DaysExercise2.this, MainActivity.class);
                                startActivity(i);
                                dialog.cancel();
                                return true;
                            }
                            return false;
                        }
                    });
                    // CountDown2 is taken from the dialog layout, but no text is set on it here.
                    CountDown2 = (TextView) dialog.findViewById(R.id.CountDown);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                    Button next = (Button) dialog.findViewById(R.id.next);

                    Animation anim = AnimationUtils.loadAnimation(DaysExercise2.this, R.anim.alpha);
                    anim.reset();
                    next.clearAnimation();
                    next.startAnimation(anim);

                    next.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            // Resets the counters and both progress views, restarts the timer from
                            // its saved remaining time, then loads the exercise at the already
                            // advanced gifCount.
                            Skip.setVisibility(View.GONE);
                            count = 0;
                            result = 0;
                            pw.setProgress(0);
                            textProgress.setText(String.valueOf(count));
                            progressBar.setProgress(count);
                            pw.setProgress((int) result);
                            pw.setText("0%");
                            startTimer();
                            DialogCheck = false;
                            len++;
                            // Integer division: with size 5, 360 / 5 = 72, so the first Next gives
                            // 72 and the second gives 144.
                            mainProgress =( 360 /size) * percCount;
                            daycount = String.valueOf(gifCount);
                            day = String.valueOf(position+1);
                            db.updateCountDB(daycount, day);
                            percCount = percCount + 1;
                            UperCount.setText(Integer.toString(gifCount + 1));
                            TotalUperCount.setText("/" + Integer.toString(size));
                            // Guards the array reads; a gifCount equal to the length is handled by
                            // the completion path before this dialog is shown.
                            if (gifCount < moves.length) {
                                max = moves[gifCount];
                                GIF.setImageResource(gifs[gifCount]);
                                progressBar.setMax(max);
                                secText.setText("/"+max);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        } else {
            count++;
            // Example: count 6 of max 12 gives result 180 degrees and progress1 (180 / 360) * 100
            // = 50, shown as "50%".
            result = 360F * count / max;
            int progress1 = (int) ((result / 360.0F) * 100.0F);
            Info.setText("" + title[gifCount]);
            progressBar.setProgress(count);
            textProgress.setText(String.valueOf(count));
            pw.setProgress((int) result);
            pw.setText(String.valueOf(progress1) + "%");
        }
    }
    /**
     * Full-screen dialog offering the rewarded video. The watch button shows the ad only while it
     * is loaded and then dismisses the dialog; the ad-closed callback continues the workout.
     */
    public void rewardDialog() {
        dialog = new Dialog(DaysExercise2.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_rewarded);
        dialog.setCancelable(true);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Unlike the rest dialog, back here goes to the main screen without saving
                // progress.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP
                        && !event.isCanceled()) {
                    // Back pressed: return to the main screen
                    Intent i = new Intent(DaysExercise2.this, MainActivity.class);
                    startActivity(i);
                    DaysExercise2.this.finish();
                    dialog.cancel();
                    return true;
                }
                return false;
            }
        });
        TextView watch = (TextView) dialog.findViewById(R.id.rwdAd_btn);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // The timer is stopped while the confirmation is open. No restarts it from the remaining
        // time; Yes leaves for the main screen without saving progress.
        stopTimer();
        AlertDialog.Builder builder = new AlertDialog.Builder(DaysExercise2.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setMessage("Do you want to cancel this workout?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(DaysExercise2.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        startTimer();

                    }
                });


        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Requests a new ad for the next break, then does the same reset and advance as the rest
     * dialog's Next button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        Skip.setVisibility(View.GONE);
        count = 0;
        result = 0;
        pw.setProgress(0);
        textProgress.setText(String.valueOf(count));
        progressBar.setProgress(count);
        pw.setProgress((int) result);
        pw.setText("0%");
        startTimer();
        DialogCheck = false;
        len++;
        mainProgress =( 360 /size) * percCount;
        daycount = String.valueOf(gifCount);
        day = String.valueOf(position+1);
        db.updateCountDB(daycount, day);
        percCount = percCount + 1;
        UperCount.setText(Integer.toString(gifCount + 1));
        TotalUperCount.setText("/" + Integer.toString(size));
        if (gifCount < moves.length) {
            max = moves[gifCount];
            GIF.setImageResource(gifs[gifCount]);
            progressBar.setMax(max);
            secText.setText("/"+max);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    /**
     * Requested in onCreate and again after each close, so isLoaded can be true at the next break.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
}
