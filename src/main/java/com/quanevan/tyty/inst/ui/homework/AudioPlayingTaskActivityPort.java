/*
 * Plays one audio lesson passed in the launching Intent, showing its title, cover, a seek bar,
 * played and total time, and a speed selector. onCreate reads the task and, when it has no audio
 * URL yet, downloads the story first. bindMediaInfo then fills the views and reads the duration,
 * and startPlayer builds the AudioPlayer whose progress callback moves the position, seek bar and
 * time label. The playing, stopped, position and speedChanging fields are shared by the click
 * handlers, the player callback and the speed change. A one-second Timer counts elapsed seconds
 * while playing, and finishLesson cancels it and, when the lesson is complete, marks the task
 * listened and records it.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.view.control.LSSeekBar;
import com.bumptech.glide.Glide;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.utils.ScreenUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayer;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.bookview.BookPictureUtil;
import com.quanevan.tyty.common.model.bookview.BookStory;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.common.model.bookview.eScoreActionType;
import com.quanevan.tyty.common.model.bookview.task.BookViewTask;
import com.quanevan.tyty.common.model.cache.bitmap.BitmapCacheItem;
import com.quanevan.tyty.common.model.cache.bitmap.BitmapCacheUtil;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MusicPlayer.LessonRecorder;
import com.quanevan.tyty.inst.ui.opw.ui.dialog.SelectSpeedDialog;
import solid.ren.skinlibrary.b.i;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频Activity，支持设置播放速度
 */
public class AudioPlayingTaskActivityPort extends BaseActivity {


    private ImageView closeBtn;// 关闭按钮

    private TextView titleView;// 内容标题

    private ImageView coverImage;// 封面图

    private View playBarBg;// 播放控制条背景

    private ImageView playBtn;// 播放按钮

    private LSSeekBar seekBar;// 进度条

    /**
     * Label showing the current playback position, rewritten by updatePlayedTime on each progress
     * report.
     */
    private TextView playedTimeView;

    private TextView totalTimeView;// 时间条

    private ImageView speedBtn;   // 播放速度的按钮


    private BookViewTask task;// 数据源

    /**
     * True between startPlayback and pausePlayback or stopPlayback; seek and speed changes use it
     * to decide whether to resume or stay paused.
     */
    private boolean playing;

    private int position; // 当前播放位置

    /**
     * Set by stopPlayback and cleared by startPlayback; while it is true, progress reports no
     * longer move the position, the time label or the seek bar.
     */
    private boolean stopped;

    /**
     * Length read in bindMediaInfo; formatTime treats it as milliseconds, and onCreate also makes
     * it the seek bar maximum so bar and player positions share units.
     */
    private int duration;

    private String title;// 标题

    private String audioUrl; // 音频地址

    private String coverUrl;// 封面图地址

    private String lessonId;

    private AudioPlayer player;

    /**
     * Holds 1000 only until onCreate copies duration into it; the end-of-lesson checks compare
     * progress against it.
     */
    private int maxProgress = 1000;

    private float playSpeed;// 当前播放速度

    private SelectSpeedDialog speedDialog;

    private boolean speedChanging;// 是否在变速中

    private boolean actionPending;

    /**
     * Incremented once a second on the Timer's own thread while the timer runs.
     */
    private int elapsedSeconds = 0;

    private Timer timer;

    private TimerTask timerTask;

    private boolean isLoaded;

    private boolean isReady;

    /**
     * Last position reported by the player; it is reset to 0 once the end is reached.
     */
    int lastProgress = 0;

    LessonRecorder lessonRecorder = new LessonRecorder(true);

    /**
     * Indexed by the which value the speed dialog reports, so that index must lie between 0 and 5.
     */
    private final static int[] speedIcons = new int[]{
            R.drawable.icon_sp05_portrait,
            R.drawable.icon_sp075_portrait,
            R.drawable.icon_sp1_portrait,
            R.drawable.icon_sp125_portrait,
            R.drawable.icon_sp15_portrait,
            R.drawable.icon_sp2_portrait
    };

    /**
     * Speed starts at normal rate 1.0, which the speed dialog preselects when it is reopened.
     */
    public AudioPlayingTaskActivityPort() {
        super();

        playSpeed = 1.f;// 初始化播放速度为1
        isLoaded = true;
        isReady = true;
    }


    public static void launch(BaseActivity context, BookStory book, boolean isTracking) {
        // Delegates with playbeforetask set to true.
        launchWith(context, book, isTracking, true);
    }

    public static void launchWith(BaseActivity context, BookStory book, boolean isTracking, boolean playbeforetask) {
        // The book is stored in the Intent through HashUtil, and onCreate reads it back with
        // HashUtil.getObject.
        Intent intent = new Intent(context, AudioPlayingTaskActivityPort.class);
        HashUtil.putObject(intent, book);
        context.startActivity(intent);
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones get the portrait layout and other devices the landscape one; both must contain
        // every view id that initViews looks up.
        setContentView(ScreenUtils.isPhone(this) ? R.layout.activity_audio_content_play_port : R.layout.activity_audio_content_play_land_qp);

        // The task must be present in the Intent, because the next lines dereference it.
        task = HashUtil.getObject(getIntent(), BookViewTask.class);

        title = task.getTitle();
        coverUrl = task.getCoverUrl();
        audioUrl = task.getAudio();
        lessonId = task.getLessonId();

        isLoaded = false;
        isReady = true;

        initViews();

        //判断书籍是否下载好
        if (TextUtils.isEmpty(audioUrl)) {
            // With no audio URL, a percent progress dialog is shown while the story downloads; the
            // callback refreshes the story cache, hides the dialog and starts playback only when
            // the download succeeded and the page has audio.
            ShowPercentProgress progress = new ShowPercentProgress(this);
            progress.showProgress();

            task.downloadStroy(false, eLoadStoryType.noRecord, progress.getProgressListener(), (ret, page) -> {
                AppConfig.global.storyCache.update(task);
                progress.hideProgress();
                if (ret && page.hasAudio()) {
                    audioUrl = task.getAudio();
                    bindMediaInfo();
                    startPlayer(audioUrl);
                    // Once bindMediaInfo has read the duration, the bar range becomes 0..duration,
                    // for example 0..125000, and maxProgress follows so the end checks use the
                    // same scale.
                    seekBar.setMax(duration);
                    maxProgress = duration;
                }
            });
        } else {
            bindMediaInfo();
            startPlayer(audioUrl);
            seekBar.setMax(duration);
            maxProgress = duration;
        }
    }

    private void initViews() {

        // 关闭按钮
        closeBtn = findView(R.id.close_funpark);

        // 标题
        titleView = findView(R.id.audio_play_title);
        // 封面
        coverImage = findView(R.id.audio_play_img);

        playBtn = findView(R.id.bar_play_media_btn);
        //进度条背景
        playBarBg = findView(R.id.bar_play_bg);

        // 进度条
        seekBar = findView(R.id.audio_play_seekbar_progress);
        // Provisional range, replaced in onCreate once the duration is known.
        seekBar.setMax(maxProgress);
        seekBar.setProgressColor(i.a(R.color.ls_color_theme));
        seekBar.setProgressLineColor(i.a(R.color.ls_new_color_assist));

        // 播放时间
        playedTimeView = findView(R.id.bar_media_played_time);
        // 总时间
        totalTimeView = findView(R.id.media_total_time);

        // 播放速度的按钮
        speedBtn = findView(R.id.speed_btn);
        speedBtn.setOnClickListener(this::showSetSpeedDialog);

        // 关闭按钮的点击事件
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();

            }
        });

        // bar播放栏的点击事件
        playBarBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming plays from the stored position and restarts the timer, while pausing
                // stops the timer without recording the lesson.
                if (!playing) {
                    startPlayback();
                    startTimer();
                } else {
                    pausePlayback();
                    finishLesson(false);
                }
            }
        });

        // 进度条的点击监听
        seekBar.setOnClickProgressListener(new LSSeekBar.OnClickProgressListener() {
            @Override
            public void onClickProgress(int progress) {
                // A tap seeks and pauses, then resumes only if playback was running, so a paused
                // player stays paused at the new spot; a tap at or past the end stops playback and
                // records the lesson as finished.
                position = progress;
                seekBar.setProgress(position);
                player.seekTo(position);
                player.pause();

                if (playing) {
                    player.start(position);
                }
                if (position == duration || position > duration || progress == maxProgress) {
                    stopPlayback();
                    finishLesson(true);
                }
            }
        });

        // 进度条的改变的监听
        seekBar.setOnSeekBarChangeListener(new LSSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(LSSeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(LSSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(LSSeekBar bar) {
                double v = bar.getProgress();
                // The bar value is rounded up to a whole unit before seeking, and the rest follows
                // the same resume and end rules as a tap.
                position = (int) Math.ceil(v);
                seekBar.setProgress(position);
                player.seekTo(position);
                player.pause();
                if (playing) {
                    player.start(position);
                }
                if (position == duration || position > duration || position == maxProgress) {
                    stopPlayback();
                    finishLesson(true);
                }
            }
        });
    }

    // 播放速度选择的弹框
    public void showSetSpeedDialog(View ibHomeworkSpeed) {
        // The dialog is built once; on later opens it only preselects the current speed. Its
        // callback stores the chosen speed, swaps the button icon by index and applies the speed.
        if (speedDialog == null) {
            speedDialog = new SelectSpeedDialog(ibHomeworkSpeed.getContext(), (which, speed) -> {
                playSpeed = speed;
                i.a(speedBtn, speedIcons[which]);
                applySpeed(speed);
            });
        } else {
            speedDialog.setSelectedSpeed(playSpeed);
        }

        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }

    }


    // 绑定数据到页面上
    private void bindMediaInfo() {
        // 设置标题，标题为空时显示默认标题
        titleView.setText(TextUtils.isEmpty(title) ? i.c(R.string.title_wbt) : title);

        // 获得时长
        duration = HashUtil.getAudioDuration(audioUrl);

        // 设置全部时间长度
        totalTimeView.setText(formatTime(duration));
        // The task's pictures are converted to cache items so the first one can serve as the
        // cover.
        ArrayList<BitmapCacheItem> pictures = BookPictureUtil.toBitmapItems(task.getPictures());// 转成适合的封面的BitmapCacheItem类型
        loadCover(coverUrl, pictures);
    }


    // 加载封面
    private void loadCover(String coverUrl, List<BitmapCacheItem> pictures) {
        // The first task picture is preferred; otherwise the image cache is looked up by the key
        // of coverUrl. A cached bitmap is shown directly, Glide loads coverUrl when the bitmap is
        // missing, and nothing is loaded if no cache item is found.
        BitmapCacheItem cacheItem;
        if (pictures != null && pictures.size() > 0) {
            cacheItem = pictures.get(0);
        } else {
            String key = AppConfig.imageCache.keyOf(coverUrl);
            cacheItem = BitmapCacheUtil.fromKey(key);
        }

        if (cacheItem != null) {
            Bitmap bitmap = cacheItem.getBitmap();
            if (bitmap != null) {
                coverImage.setImageBitmap(bitmap);
            } else {
                if (!TextUtils.isEmpty(coverUrl)) {
                    Glide.with(getContext()).load(coverUrl).into(coverImage);
                }
            }
        }
    }

    //************************音频的接口信息****************************//
    // 创建并开启播放器
    private void startPlayer(String url) {
        // Resets the played time label to 00:00 before playback begins.
        updatePlayedTime(0);

        // The player is created only on the first call; later calls reuse it and ignore the url
        // argument.
        if (player == null) {
            player = new AudioPlayer( // 创建一个播放器
                    url,
                    new AudioPlayerCallback() {
                        @Override
                        public void onProgress(int currentPosition, ePlayerStatus status) {
                            // Reports that arrive after the activity is no longer active are
                            // dropped, so no view is touched.
                            if (!isActive()) return;

                            // 正在改变速度时
                            if (speedChanging) {
                                // Reports during a speed change are skipped so the position read
                                // in applySpeed is not overwritten.
                                return;
                            }

                            // 正在播放的时候
                            if (!stopped) {
                                updatePlayedTime(currentPosition);
                                position = currentPosition;
                                lastProgress = position;
                                // 设置进度
                                seekBar.setProgress(lastProgress);
                            }

                            // 当前进度为时间线末端的时候，关闭播放的进度获取
                            if (currentPosition == duration || currentPosition > duration || lastProgress == maxProgress || lastProgress > maxProgress) {
                                // 关闭播放 以及  进度获取
                                lastProgress = 0;
                                stopPlayback();
                                finishLesson(true);
                            }
                        }

                        @Override
                        public void onCompleted() {// 播放完成
                            // Completion only pauses; recording is left to the end check in
                            // onProgress.
                            if (!isActive()) return;
                            pausePlayback();
                        }

                        @Override
                        public String onError() {
                            if (!isActive()) return null;
                            // An error is treated as the end of the lesson: it is recorded,
                            // playback pauses and null is returned.
                            finishLesson(true);
                            pausePlayback();
                            return null;
                        }
                    },
                    100);
        }

        startPlayback();
        startTimer();
    }

    // 开始播放
    private void startPlayback() {
        // Needs a non-null player; playback starts from the stored position, and clearing stopped
        // lets progress reports update the views again.
        playing = true;
        i.a(playBtn, R.drawable.icon_audio_stop_portrait);
        player.start(position);
        stopped = false;
    }

    // 暂停播放
    private void pausePlayback() {
        playing = false;
        i.a(playBtn, R.drawable.icon_audio_play_portrait);
        player.pause();
    }

    // 停止播放
    private void stopPlayback() {
        playing = false;
        // Position returns to 0, so the next start plays from the beginning; the player null check
        // lets exit paths run before a player exists.
        position = 0;
        stopped = true;
        i.a(playBtn, R.drawable.icon_audio_play_portrait);
        seekBar.setProgress(position);
        if (player != null) {
            player.stop();
        }
        updatePlayedTime(0);
    }

    //************************音频的接口信息****************************//

    // 更新播放时间
    private void updatePlayedTime(int time) {
        playedTimeView.setText(formatTime(time));
    }


    // 时间的格式转换
    private String formatTime(int time) {
        SimpleDateFormat formatter;
        // Durations above one hour get an hours field: 4000000 ms gives "01:06:40", 125000 ms "02:05".
        if (time > 1000 * 3600) {
            formatter = new SimpleDateFormat("HH:mm:ss");// 初始化Formatter的转换格式。
        } else {
            formatter = new SimpleDateFormat("mm:ss");// 初始化Formatter的转换格式。
        }
        // Formatting in UTC makes the millisecond value read as elapsed time; otherwise the HH
        // field would include the device's zone offset.
        TimeZone utc = TimeZone.getTimeZone("GMT+00:00");
        formatter.setTimeZone(utc);
        return formatter.format(time);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the shared audio service and this player and finishes the page, then the
        // event still goes to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AppConfig.audioService.stop();
            stopPlayback();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出播放
     */
    private void exitPage() {
        // Same shutdown as the back key: the shared audio service, this player, then the activity.
        AppConfig.audioService.stop();
        stopPlayback();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭音频播放
        if (player != null) {
            player.release();
            player = null;
        }
        finishLesson(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts only if it carries an actiontype extra naming an eScoreActionType
        // constant.
        if (data == null)
            return;

        String val = data.getStringExtra("actiontype");

        if (val == null)
            return;

        eScoreActionType actionType = eScoreActionType.valueOf(val);
        if (actionType == null) {
            return;
        }

        switch (actionType) {
            // BackToBookView closes this page, while PlayAudio restarts the timer and resumes from
            // the stored position.
            case BackToBookView:
                exitPage();
                break;

            case PlayAudio:
                startTimer();
                startPlayback();
                actionPending = false;
                break;

            default:
                break;
        }

    }

    private void startTimer() {
        // Each call cancels any previous Timer and creates a new one. finishLesson cancels only the one held in this field.
        if (timer != null) {
            timer.cancel();
        }
        // A fresh named Timer thread is created because a cancelled Timer cannot schedule again.
        timer = new Timer("jsq");
        timerTask = new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds += 1;
            }
        };
        // 延时1000ms后执行，1000ms执行一次
        timer.schedule(timerTask, 1000L, 1000L);
    }

    /**
     * Always cancels the timer. The listened flag and the lesson record are written only when
     * finished is true.
     */
    private void finishLesson(boolean finished) {
        // Cancelling stops the elapsed-second count; clearing the fields lets startTimer begin a
        // new timer later.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        if (finished) {
            // 通知状态刷新
            task.setListened(this);
            lessonRecorder.record(lessonId, eContentType.EduLesson, duration, -1);
        }
    }

    // 变更播放速度。1.0是原速
    private void applySpeed(float speed) {
        if (player != null) {
            // The position is read before the speed changes so playback continues from the same
            // place; speedChanging makes onProgress ignore reports while setSpeed runs with the
            // audio URL.
            position = player.getPosition();
            speedChanging = true;
            // 音频播放调整速度
            player.setSpeed(speed, audioUrl);
            speedChanging = false;
            // A running player restarts at the saved position, while a paused one is prepared,
            // seeked and paused again so it stays paused there.
            if (playing) {
                player.start(position);
            } else {
                player.prepare();
                player.seekTo(position);
                player.pause();
            }
        }
    }
}
