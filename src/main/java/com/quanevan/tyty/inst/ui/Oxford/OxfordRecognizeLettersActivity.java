/*
 * Runs a pronunciation drill over a lesson's words. The words are fetched, then each word's
 * picture is shown and its audio played, and when playback finishes a five-second recording starts
 * that the speech recognizer scores. A result submits the score, plays a score animation, then
 * advances wordIndex and plays the next word, so play, record, score and next form a loop driven
 * entirely by callbacks. The words list and wordIndex are shared by every stage. The record
 * button, the countdown, the quit dialog and onPause can each end a recording early.
 */
package com.quanevan.tyty.inst.ui.Oxford;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatui.utils.CommonUtils;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.PermissionHelper;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.Word;
import com.quanevan.service.media.model.WordsResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.model.bookview.eScoreActionType;
import com.quanevan.tyty.common.thirdparty.iflytek.common.EvaluationResult;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.CircleProgressBar;
import com.quanevan.tyty.inst.ui.homework.custom.ePlayAudioActionType;
import com.quanevan.tyty.inst.ui.homework.custom.AudioPlayCallback;
import com.quanevan.tyty.inst.ui.realdialogue.model.speech.Recognizer;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class OxfordRecognizeLettersActivity extends BaseActivity {


    private String lessonId;

    private ImageView coverImage;
    private ImageView playImage;

    private AudioPlayer audioPlayer;

    private List<Word> words = new ArrayList<>();

    /**
     * Index of the word being practised; it is advanced only in onWordFinished, after the score
     * animation ends, and is read by playback, recognition and scoring.
     */
    private int wordIndex = 0;

    private Recognizer recognizer;

    private AutoRelativeLayout recordContainer;

    private CircleProgressBar recordProgressBar;
    private CountDownTimer countDownTimer;
    /**
     * Progress steps for one recording; the 5000 ms timer ticks every 100 ms, so 5000 / 100 = 50
     * ticks use up about one step each.
     */
    private final int maxProgress = 50;
    /**
     * Reset to maxProgress in showRecordingAnimation and counted down by each timer tick, so the
     * ring empties as the recording time runs out.
     */
    private int remainingProgress = maxProgress;

    private ImageView recordAnimationImage;
    private ImageView recordAnimationImage2;
    /**
     * One drawable reused by every recording; it is attached to recordAnimationImage2 while
     * recording and stopped in hideRecordingAnimation.
     */
    private AnimationDrawable recordingAnimation = (AnimationDrawable) i.b(R.drawable.animate_audio_recording_oxford_letter);

    private ImageView scoreImage;
    private TextView scoreText;

    /**
     * Set only in onPause, and only when a recording was live, so onResume restarts recording just
     * in that case.
     */
    private boolean recordingPaused = false;

    /**
     * Opens the drill only after the record-audio permission request reports success; on refusal
     * nothing starts. The lesson id travels as the extra that onCreate reads back.
     */
    public static void launch(BaseActivity activity, String lessonId) {

        PermissionHelper.instance.request(activity, new String[]{"android.permission.RECORD_AUDIO"}, new CompletionCallback() {
            @Override
            public void onFinish(boolean success) {
                if (success) {
                    Intent intent = new Intent(activity, OxfordRecognizeLettersActivity.class);
                    intent.putExtra("key_lesson_id", lessonId);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxford_recognize_letters);
        lessonId = getIntent().getStringExtra("key_lesson_id");
        findView(R.id.oxford_letter_back).setOnClickListener((v) -> showQuitDialog(v));
        coverImage = findView(R.id.oxford_letter_cover_img);
        playImage = findView(R.id.oxford_letter_play_img);
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrentWord();
            }
        });
        recordContainer = findView(R.id.oxford_letter_record_container);
        recordProgressBar = findView(R.id.oxford_letter_record_progress_bar);
        recordProgressBar.setProgressMax(maxProgress);
        recordAnimationImage = findView(R.id.oxford_letter_record_animation_img);
        recordAnimationImage2 = findView(R.id.oxford_letter_record_animation_img2);
        scoreImage = findView(R.id.oxford_letter_score_img);
        // showScoreAnimation later reads this background back and casts it to AnimationDrawable,
        // so whatever is set here must be one.
        scoreImage.setBackground(i.b(R.drawable.animate_audio_score_oxford_letter));
        scoreText = findView(R.id.oxford_letter_score_tv);
        recordContainer.setOnClickListener((v) -> onRecordClick(v));

        audioPlayer = new AudioPlayer();
        audioPlayer.bind(playImage, R.drawable.ls_opw_letter_audio_play_3, R.drawable.animate_audio_play_oxford_letter);
        audioPlayer.setCallback(new AudioPlayCallback() {
            @Override
            public void onPlayUrl(String url) {

            }


            @Override
            public void onAction(ePlayAudioActionType actionType) {
                // recording starts as soon as the letter audio has been played
                if (actionType == ePlayAudioActionType.onFinishPlayItem) {
                    startRecording();
                }
            }


            @Override
            public void onReset() {

            }
        });
        recognizer = new Recognizer(getActivity(), null, null);
        recognizer.setListener(new Recognizer.RecognizeListener() {
            @Override
            public void onResult(EvaluationResult evaluationResult) {
                // A null result is ignored, so nothing is scored and the index does not advance
                // until a later recording produces a result.
                if (evaluationResult != null) {
                    int stars = evaluationResult.getScore();

                    // Clamps the index to the last word, so a result that arrives after the index
                    // has run past the end is still reported against the final word.
                    if (wordIndex >= words.size())
                        wordIndex = words.size() - 1;
                    Word word = words.get(wordIndex);
                    // The score upload does not wait for its outcome: the callback is empty, so a
                    // failed submission never blocks the drill. The same getScore value is used
                    // both here and for the animation.
                    evaluateWord(word.word, evaluationResult.getScore(), new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onFinish(BaseResponse response, Exception exception) {
                        }
                    });
                    // The next word is played only from the animation's completion callback, so
                    // scores never overlap with the next word's audio.
                    showScoreAnimation(stars, (success) -> onWordFinished(success));
                }
            }

            // Ends the loop after the last word by notifying the app-wide action notifier.
            // Otherwise playCurrentWord restarts the cycle, because its playback finish triggers
            // startRecording again.
            private void onWordFinished(boolean success) {
                wordIndex++;
                if (wordIndex >= words.size()) {
                    AppConfig.DisplayConfig.actionNotifier.notifyAction(123, getActivity());
                } else {
                    playCurrentWord();
                }
            }

        });
        loadWords();
    }

    /**
     * Playback and recording are cancelled before the dialog opens, so nothing runs behind it;
     * choosing cancel leaves the drill idle until play or record is tapped, while confirm notifies
     * and closes the screen.
     */
    private void showQuitDialog(View v) {
        resetPlayAndRecord();
        ConfirmDialog.show(getActivity(), i.c(R.string.title_t_shi),
                i.c(R.string.message_quit_has_no_over),
                i.c(R.string.button_q_xiao),
                new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                i.c(R.string.button_q_ding),
                new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.DisplayConfig.actionNotifier.notifyAction(124);
                        OxfordRecognizeLettersActivity.this.finish();
                    }
                });
    }

    /**
     * The record area toggles the recording. Stopping ends it through recognizer.stop, whereas the
     * quit and pause paths use cancelRecording, which calls recognizer.cancel instead.
     */
    private void onRecordClick(View v) {
        if (recognizer.isRecording()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void resetPlayAndRecord() {

        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        cancelRecording();
    }

    /**
     * Runs once from onCreate, while wordIndex is still 0. A successful response replaces the list
     * and starts the first word; a failed check leaves the list empty and nothing plays.
     */
    private void loadWords() {
        CourseService.wordService.getWords(lessonId, new ResponseCallback<WordsResponse>() {
            @Override
            public void onFinish(WordsResponse response, Exception exception) {
                if (ResponseChecker2.checkResponse(response, exception, "")) {
                    if (words.size() > 0)
                        words.clear();
                    words.addAll(response.words);
                    playCurrentWord();
                }
            }
        });
    }

    /**
     * Does nothing silently when the index is past the end, so a tap on play after the last word
     * has no effect.
     */
    private void playCurrentWord() {

        if (words != null && wordIndex < words.size()) {
            Word word = words.get(wordIndex);
            AppConfig.ImageLoader.loadPhoto(word.photourl, coverImage);
            audioPlayer.play(word.audio);
        }
    }

    /**
     * Each call builds a fresh timer; its onFinish calls stopRecording, so an untouched recording
     * ends after 5000 ms. Ticks are delivered through the main looper after this method returns,
     * so showRecordingAnimation resets remainingProgress to 50 before the first tick.
     */
    private void startRecording() {
        countDownTimer = new CountDownTimer(5000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (remainingProgress >= 0) {
                    remainingProgress--;
                    recordProgressBar.setProgress(remainingProgress);
                }
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        };
        countDownTimer.start();
        // Disabling play keeps the word's audio from being restarted into the microphone while
        // recording.
        playImage.setEnabled(false);
        startRecognizing();
        showRecordingAnimation();
    }

    /**
     * Safe to call when nothing is recording: the timer may still be null before the first
     * recording, and stopRecognizing checks isRecording.
     */
    private void stopRecording() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        stopRecognizing();
        playImage.setEnabled(true);
        hideRecordingAnimation();
    }

    /**
     * Same teardown as stopRecording, but the recognizer session is cancelled rather than stopped.
     */
    private void cancelRecording() {

        if (countDownTimer != null)
            countDownTimer.cancel();
        cancelRecognizing();
        playImage.setEnabled(true);
        hideRecordingAnimation();
    }

    /**
     * Restores the full ring before each recording, so a recording that was cut short does not
     * leave a partly empty ring for the next one.
     */
    private void showRecordingAnimation() {
        recordProgressBar.setProgressMax(maxProgress);
        remainingProgress = maxProgress;
        recordProgressBar.setVisibility(View.VISIBLE);
        recordProgressBar.setProgress(remainingProgress);
        recordAnimationImage.setVisibility(View.GONE);
        recordAnimationImage2.setVisibility(View.VISIBLE);
        recordAnimationImage2.setBackground(recordingAnimation);
        recordingAnimation.start();
    }

    /**
     * Swaps back to the idle image; stop is called only while the drawable is running.
     */
    private void hideRecordingAnimation() {
        recordProgressBar.setVisibility(View.GONE);
        if (recordingAnimation.isRunning())
            recordingAnimation.stop();
        recordAnimationImage2.setVisibility(View.GONE);
        recordAnimationImage.setVisibility(View.VISIBLE);
    }

    /**
     * Recognition needs three things: external storage, a current word and the record-audio
     * permission. If storage or a word is missing, it returns without starting the recognizer. If
     * permission must be requested, the recognizer starts later in the callback, using wordIndex
     * as it stands at that moment.
     */
    private void startRecognizing() {
        if (!CommonUtils.isExitsSdcard()) {
            String message = getResources().getString(R.string.Send_voice_need_sdcard_support);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        if (words.isEmpty() || wordIndex >= words.size()) {
            return;
        }
        if (PermissionHelper.instance.hasRecordAudioPermission(activity)) {
            recognizer.start(words.get(wordIndex).word);
        } else {
            // If the permission request itself throws, any recognizer session is cancelled and a
            // failure toast is shown.
            try {
                PermissionHelper.instance.request(activity, new String[]{"android.permission.RECORD_AUDIO"}, new CompletionCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            recognizer.start(words.get(wordIndex).word);
                        }
                    }
                });
            } catch (Exception ee) {
                ee.printStackTrace();
                if (recognizer != null) {
                    recognizer.cancel();
                }
                Toast.makeText(activity, getString(R.string.recoding_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Guarded by isRecording, so a timer finishing after a manual stop does not stop the
     * recognizer a second time.
     */
    private void stopRecognizing() {
        if (recognizer.isRecording())
            recognizer.stop((Recognizer.StopCallback) null);

    }

    private void cancelRecognizing() {
        if (recognizer.isRecording())
            recognizer.cancel();
    }

    // 单词录音评测
    private void evaluateWord(String wordId, int stars, ResponseCallback<BaseResponse> callback) {

        // The parameter named wordId receives the word's text, and stars receives the recognizer's
        // score.
        CourseService.wordService.submitWordScore(lessonId, wordId, stars, callback);
    }

    /**
     * The score is scaled in over 400 ms while the one-shot frames play. A scale-out is then
     * scheduled 1350 ms later, and the score sound plays at once. After the 400 ms scale-out, the
     * views are hidden and the callback fires, so about 400 + 1350 + 400 = 2150 ms pass before the
     * next word.
     */
    private void showScoreAnimation(int score, CompletionCallback completionCallback) {

        scoreImage.setVisibility(View.VISIBLE);
        scoreText.setVisibility(View.VISIBLE);
        scoreText.setText(score + "");
        AnimationDrawable scoreDrawable = (AnimationDrawable) scoreImage.getBackground();
        // One-shot makes the score frames play once per score instead of looping.
        scoreDrawable.setOneShot(true);

        scaleIn(scoreText, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                scoreDrawable.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                AppConfig.DisplayConfig.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scaleOut(scoreText, 400, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                scoreText.setText("");
                                scoreDrawable.stop();
                                scoreImage.setVisibility(View.GONE);
                                scoreText.setVisibility(View.GONE);
                                completionCallback.onFinish(true);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }, 1350);
                AppConfig.soundPlayer.playScoreSound();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void scaleIn(View view, int duration, Animation.AnimationListener listener) {
        // Grows the view from half size to full size around a pivot given in pixels as half its
        // width and height; fill-after keeps it at full size once the animation ends.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, view.getWidth() / 2, view.getHeight() / 2);
        scaleAnim.setDuration(duration);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(true);
        scaleAnim.setAnimationListener(listener);
        view.startAnimation(scaleAnim);
    }

    public static void scaleOut(View view, int duration, Animation.AnimationListener listener) {
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.5f, 1f, 0.5f,
                view.getWidth() / 2, view.getHeight() / 2);
        scaleAnim.setDuration(duration);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setInterpolator(new LinearInterpolator());
        // Without fill-after the view drops back to its normal scale after shrinking; it is hidden
        // in the end callback at that point anyway.
        scaleAnim.setFillAfter(false);
        scaleAnim.setAnimationListener(listener);
        view.startAnimation(scaleAnim);
    }

    /**
     * Reads an action name from the result's "actiontype" extra. The string must exactly match an
     * eScoreActionType constant, since valueOf throws on any other name. Only BackToBookView is
     * handled, and it closes the drill.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (dataIntent == null)
            return;

        String strAction = dataIntent.getStringExtra("actiontype");
        if (strAction == null)
            return;

        eScoreActionType actionType = eScoreActionType.valueOf(strAction);
        switch (actionType) {
            case BackToBookView:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped and any recording is cancelled when the activity leaves the
        // foreground; the recording restarts on resume.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        if (recognizer.isRecording()) {
            recordingPaused = true;
            cancelRecording();
        }
    }

    /**
     * Restarts a full five-second recording on the same word that was interrupted, because onPause
     * left wordIndex unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (recordingPaused) {
            recordingPaused = false;
            startRecording();
        }
    }

}
