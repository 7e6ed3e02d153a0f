/*
 * Binds AI dialogue rows of three kinds (received, sent, transition) and drives their voice
 * playback in two ways. A tap on a message plays its local audio through one AudioPlayController,
 * downloading the file first when there is no local copy. Separately, an AudioQueue auto-plays
 * enqueued remote audio by list index. Both paths mark the row's AiChatMessage as playing or not
 * and re-notify the list, and bindMessage reads that flag to run or reset the voice animation. The
 * host gets start and stop events through PlaybackCallback and calls release when it is finished.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.cominterface.OnFinishCallback;
import com.quanevan.common.downloader.eDownloadQuene;
import com.quanevan.service.ai.model.SScenario;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.CircleImageView;
import com.quanevan.tyty.common.tools.CommonTools;
import com.quanevan.tyty.common.ui.TextFormatter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.aisparring.model.AiChatMessage;
import com.quanevan.tyty.inst.ui.homework.custom.AudioPlayCallback;
import com.quanevan.tyty.inst.ui.homework.custom.AudioPlayController;
import com.quanevan.tyty.inst.ui.homework.custom.AudioQueue;
import com.quanevan.tyty.inst.ui.homework.custom.ePlayAudioActionType;
import com.quanevan.tyty.inst.ui.realdialogue.AutoPlayListener;
import com.logging.debug.DebugLog;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class AiChatAdapter extends BaseMultiItemQuickAdapter<AiChatMessage, BaseViewHolder> {
    /**
     * Receives playback events from both the tap player and the auto-play queue.
     */
    private PlaybackCallback callback;
    /**
     * Holds the current tap player; each tap that starts playback replaces it with a new
     * controller, and release sets it to null.
     */
    private AudioPlayController audioPlayer;
    /**
     * Created in the constructor and set to null by release; startQueue checks for null, so it
     * does nothing after release.
     */
    private AudioQueue audioQueue;

    public AiChatAdapter(Context context, List<AiChatMessage> data, PlaybackCallback callback) {
        super(data);
        mContext = context;
        // Each type code gets its own row layout; bindItem switches on the same codes, so a new
        // type needs both a layout here and a case there.
        addItemType(11, R.layout.item_received_msg);
        addItemType(12, R.layout.item_sent_msg);
        addItemType(15, R.layout.item_transition);
        this.callback = callback;
        // Built here so that enqueueAudio can be called as soon as the adapter exists.
        initAudioQueue();
    }

    @Override
    protected void convert(BaseViewHolder helper, AiChatMessage item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, AiChatMessage item) {
        // A type with no matching case falls through the switch, and its row is left as inflated.
        int eChatItemType = item.getItemType();
        // 11: received message, 12: sent message, 15: transition
        switch (eChatItemType) {
            case 11:
            case 12:
                bindMessage(helper, item);
                break;

            case 15:
                // A transition row shows only the translation text, as its title.
                setTransitionTitle(helper, item.contents.getTranslate());
                break;
        }
    }

    private void loadAvatar(CircleImageView imageView, String nickName) {
        // Only type 12 rows reach this, and it always loads the signed-in user's photo; nickName
        // is passed along and is empty unless the message is the user's own.
        AppConfig.ImageLoader.displayAvatar(AppConfig.AppSession.userInfo.photourl, imageView, nickName);
    }

    private void setTransitionTitle(BaseViewHolder helper, String translate) {
        helper.setText(R.id.tv_transition_title, TextFormatter.forDisplay(translate));
    }

    private void bindMessage(BaseViewHolder helper, AiChatMessage item) {
        SScenario.SContents contents = item.contents;
        // Only the user's own messages show a name; AI lines get an empty name.
        String nickName = contents.isMine() ? TextFormatter.forDisplay(AppConfig.AppSession.userInfo.nickname) : "";
        // Received rows (type 11) get the fixed AI avatar image; sent rows load the user's photo.
        if (item.getItemType() == 11) {
            i.a((ImageView) helper.getView(R.id.iv_userhead), R.drawable.img_user_ai);
        } else {
            loadAvatar((CircleImageView) helper.getView(R.id.iv_userhead), nickName);
        }
        i.b((TextView) helper.getView(R.id.tv_length), R.color.ls_color_ai_bule);
        // The sending spinner is hidden on every bind.
        helper.getView(R.id.pb_sending).setVisibility(View.GONE);
        // For the user's own turn the main line is the recognized voice content; for the AI turn
        // it is the scripted language text. The second line always shows the translation.
        helper.setText(R.id.tv_english_lines, TextFormatter.forDisplay(contents.isMine() ? contents.getVoiceContent() : contents.getLanguage()));
        helper.setText(R.id.tv_chinese_lines, TextFormatter.forDisplay(contents.getTranslate()));
        helper.setText(R.id.tv_name, nickName);
        helper.getView(R.id.line_ll).setMinimumWidth(com.zhy.autolayout.c.b_2.a(203));
        View iv_voice = helper.getView(R.id.iv_voice);
        // The click handler is rebound on each bind and captures this holder, so the row position
        // is read when the row is tapped.
        helper.getView(R.id.rl_message).setOnClickListener(view -> onMessageClick(helper, item, view));
        // Runs on every bind because playback changes only trigger notify calls; the animation is
        // set here from the item's playing flag.
        updateVoiceAnimation(iv_voice, item);
        // getLen is multiplied by 1000 before formatting, so a length of 7 is passed as 7000; the
        // download step divides a measured duration by 1000 to keep this unit.
        helper.setText(R.id.tv_length, AudioPlayController.formatDuration(contents.getLen() * 1000));
        // Scores appear only on the user's own messages.
        if (contents.isMine()) {
            String score = "0";
            try {
                // round the score to the nearest integer
                double roundedScore = Double.parseDouble(contents.getScore());
                // Adding 0.5 and then truncating rounds half up for positive values: "86.5"
                // becomes 87.0 and gives 87, while "86.4" becomes 86.9 and gives 86.
                score = String.valueOf((int) (roundedScore + 0.5));
            } catch (Exception ignored) {

            } finally {
                // Runs in finally so the score text is always set; when getScore is null or not a
                // number, parseDouble throws and the text shows "0".
                helper.setText(R.id.tv_score, String.format(i.c(R.string.description_fen_enq_s), score));
            }
        }
    }

    private void onMessageClick(BaseViewHolder holder, AiChatMessage item, View view) {
        // getLayoutPosition is read at tap time, so it gives the row's current place and not its
        // place when it was bound.
        int position = holder.getLayoutPosition();
        playMessageAudio(position, item);
    }

    /**
     * 更新播放动画
     *
     * @param imageView 语音播放动画所在view
     */
    private void updateVoiceAnimation(View imageView, AiChatMessage item) {
        // The view's background is cast to AnimationDrawable; a null background is handled in both
        // branches below.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        if (item.isAudioPlaying()) {
            //播放

            if (drawable == null) {
                // The user's own messages use the outgoing voice animation, and AI messages use
                // the incoming one.
                drawable = (AnimationDrawable) i.b(item.contents.isMine() ? R.drawable.ani_voice_to_icon : R.drawable.ani_voice_from_icon);
                imageView.setBackground(drawable);
            }
            drawable.start();
        } else {
            //停止

            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
            // A new, unstarted drawable replaces the stopped one, so the icon does not stay on
            // whatever frame the old one stopped at.
            imageView.setBackground((AnimationDrawable) i.b(item.contents.isMine() ? R.drawable.ani_voice_to_icon : R.drawable.ani_voice_from_icon));

        }


    }


    /**
     * Plays a tapped message. With a local file it stops any current playback and starts a new
     * controller; without one it downloads first and calls itself again.
     */
    private void playMessageAudio(int position, AiChatMessage item) {
        SScenario.SContents contents = item.contents;
        // A local path means the audio is already downloaded; otherwise the else branch fetches it
        // and calls this method again.
        if (contents.getLanguageAudiolocalPath() != null) {
            if (audioPlayer != null) {
                //正在播放中点击
                if (audioPlayer.isPlaying()) {
                    // A tap while anything is playing stops that playback first and refreshes
                    // every row, since the playing row may be anywhere in the list.
                    audioPlayer.stop();
                    notifyDataSetChanged();
                    // A tap on the message that is already playing works as a stop toggle: after
                    // stopping, return without replaying it.
                    if (audioPlayer.getAudioPath().equals(contents.getLanguageAudiolocalPath())) {
                        return;
                    }
                }
            }
            // The callbacks capture this item and position, so each controller updates only its
            // own row.
            audioPlayer = new AudioPlayController(new AudioPlayCallback() {

                @Override
                public void onPlayStart() {
                    if (callback != null) {
                        callback.onPlayStarted();
                    }
                    // updateVoiceAnimation reads this flag when notifyItemChanged rebinds the row.
                    item.setAudioPlaying(true);
                    notifyItemChanged(position);

                }

                @Override
                public void onPlayStop(ePlayAudioActionType playActionType) {
                    if (callback != null) {
                        callback.onPlayStopped();
                    }
                    // Cleared whatever the stop reason, so the row's animation resets on rebind.
                    item.setAudioPlaying(false);
                    notifyItemChanged(position);
                }

                @Override
                public void onPlayMessage(String audioUrl) {

                }


            }, contents.getLanguageAudiolocalPath());
            if (!audioPlayer.isPlaying()) {
                audioPlayer.play();
                audioPlayer.resetToStart();
            }
        } else {
            // On failure the callback does nothing, so the tap has no visible effect.
            downloadAudio(contents.getLanguageAudio(), (isSuccess, path) -> {
                if (isSuccess) {
                    contents.setLanguageAudiolocalPath(path);
                    // A length of 0 is filled from the downloaded file's duration, divided by 1000
                    // into the unit that bindMessage multiplies back.
                    if (contents.getLen() == 0) {
                        contents.setLen(CommonTools.getAudioDuration(contents.getLanguageAudiolocalPath()) / 1000);

                    }
                    // Calling again now that the local path is set takes the first branch and
                    // plays.
                    playMessageAudio(position, item);
                }
            });
        }


    }


    /**
     * Queues the download at priority and turns its result into a success flag and a local path
     * for the caller.
     */
    private void downloadAudio(String audioPath, OnFinishCallback<Boolean, String> onFinish) {
        AppConfig.downloader.download(audioPath, eDownloadQuene.priority,
                null,
                null,
                (isSuccess, downloadResult) -> onFinish.onFinish(isSuccess, downloadResult.localPath));
    }


    private void initAudioQueue() {
        // Queue indexes are used directly as positions in getData(), so each enqueued index must
        // be a valid list position.
        audioQueue = new AudioQueue(new AutoPlayListener() {
            @Override
            public void onAutoPlayStart(int index) {
                DebugLog.print((Object) ("开始自动播放音频的位置" + index));
                getData().get(index).setAudioPlaying(true);
                callback.onAutoPlayStart(index);
                // Refreshes every row rather than one, so a row that was playing before is rebound
                // too.
                notifyDataSetChanged();
            }

            @Override
            public void onAutoPlayEnd(int index) {
                DebugLog.print((Object) ("结束自动播放音频的位置" + index));
                getData().get(index).setAudioPlaying(false);
                // The end event is not passed to the host; only start and action events are.
                notifyDataSetChanged();
            }

            @Override
            public void onAutoPlayAction(int index, ePlayAudioActionType playAudioActionType) {
                callback.onAutoPlayAction(index, playAudioActionType);

            }
        }, true);

        // Durations reported by the queue are stored in the item's contents and show on its next
        // bind, since no notify call is made here.
        audioQueue.setDurationListener((index, audioLength) -> {
            setMessageLength(index, audioLength);
        });

    }

    private void setMessageLength(int index, int audioLength) {
        getData().get(index).contents.setLen(audioLength);
    }


    /**
     * Queues the remote audio URL, not a local path, tagged with the row index that the auto-play
     * callbacks report back.
     */
    public void enqueueAudio(SScenario.SContents contents, int index) {
        String url = contents.getLanguageAudio();
        AudioQueue.AudioQueueItem audioQueueItem = new AudioQueue.AudioQueueItem(url, index);
        audioQueue.add(audioQueueItem);

    }

    public void startQueue() {
        if (audioQueue != null) {
            audioQueue.start();
        }
    }

    /**
     * Stops the tap player before releasing it, then drops both references; startQueue and
     * stopAudio do nothing after this.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        if (audioQueue != null) {
            audioQueue.release();
            audioQueue = null;
        }

    }

    /**
     * Stops only tap-started playback and leaves the auto-play queue alone; all rows are
     * refreshed.
     */
    public void stopAudio() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            notifyDataSetChanged();

        }
    }

    /**
     * Tap playback reports onPlayStarted and onPlayStopped; the queue reports onAutoPlayStart and
     * onAutoPlayAction with the list index.
     */
    public interface PlaybackCallback {
        void onPlayStarted();

        void onPlayStopped();

        void onAutoPlayStart(int currentPlayAudioIndex);

        void onAutoPlayAction(int currentPlayAudioIndex, ePlayAudioActionType playAudioActionType);
    }
}
