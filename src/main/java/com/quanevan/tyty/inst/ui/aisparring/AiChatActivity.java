package com.quanevan.tyty.inst.ui.aisparring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.ai.AiService;
import com.quanevan.service.ai.model.SScenario;
import com.quanevan.service.ai.model.VoiceEvaluation;
import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.service.ai.model.gson_VoiceEvaluation;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.aisparring.model.AiChatMessage;
import com.quanevan.tyty.inst.ui.aisparring.recognition.RecognitionCallback;
import com.quanevan.tyty.inst.ui.aisparring.recognition.SpeechRecognizer;
import com.quanevan.tyty.inst.ui.homework.custom.ePlayAudioActionType;
import com.tencent.aai.model.AudioRecognizeRequest;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The AI chat of one scenario: the AI's lines are shown and played in turn; at each of the user's
 * lines the user speaks, the speech is recognised and scored by the server. In learning mode the
 * line to say is shown, in practice mode only its translation. Finishing sends the mean score as
 * a match record and returns OK (with the task parameter updated in task mode).
 */
public class AiChatActivity extends BaseActivity implements AiChatAdapter.PlaybackCallback, RecognitionCallback.ResultCallback {

    private String scenarioId;
    private eMatchRecordType recordType;
    private AIChatParameter parameter;
    private final List<AiChatMessage> messages = new ArrayList<>();
    private final List<Integer> scores = new ArrayList<>();
    private List<SScenario.SContents> lines = new ArrayList<>();
    private int linePos;
    private SScenario.SContents waitingLine;
    private AiChatAdapter adapter;
    private SpeechRecognizer recognizer;
    private TextView hintText;
    private Button recordButton;
    private Button finishButton;
    private boolean recording;

    public static void start(BaseActivity activity, String scenarioId, eMatchRecordType type, ActivityResults.ResultCallback callback) {
        start(activity, scenarioId, type, null, callback);
    }

    public static void start(BaseActivity activity, String scenarioId, eMatchRecordType type, AIChatParameter parameter, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, AiChatActivity.class);
        intent.putExtra("key_scenario_id", scenarioId);
        intent.putExtra("record_type", type);
        intent.putExtra("ai_chat_parameter", parameter);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scenarioId = getIntent().getStringExtra("key_scenario_id");
        recordType = (eMatchRecordType) getIntent().getSerializableExtra("record_type");
        parameter = (AIChatParameter) getIntent().getSerializableExtra("ai_chat_parameter");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        hintText = new TextView(this);
        root.addView(hintText);
        recordButton = new Button(this);
        recordButton.setText(i.c(R.string.l14_ai_record));
        recordButton.setEnabled(false);
        recordButton.setOnClickListener(this::onRecordClick);
        root.addView(recordButton);
        finishButton = new Button(this);
        finishButton.setText(i.c(R.string.l14_ai_finish));
        finishButton.setVisibility(View.GONE);
        finishButton.setOnClickListener(v -> submit());
        root.addView(finishButton);
        setContentView(root);

        adapter = new AiChatAdapter(this, messages, this);
        adapter.bindToRecyclerView(list);
        recognizer = new SpeechRecognizer(this);
        recognizer.setCallback(this);
        AiService.instance.getScenario(scenarioId, (response, e) -> {
            if (response != null && response.isSuccess() && response.scenario != null && response.scenario.contents != null) {
                lines = response.scenario.contents;
                advance();
            }
        });
    }

    /**
     * Shows the AI's lines up to the user's next line, then waits for the user; past the last line
     * the chat can be finished.
     */
    private void advance() {
        while (linePos < lines.size()) {
            SScenario.SContents line = lines.get(linePos);
            if (line.isMine()) {
                waitingLine = line;
                boolean learning = recordType == eMatchRecordType.LearningModel;
                hintText.setText(learning ? String.format(i.c(R.string.l14_ai_say), line.getLanguage()) : i.c(R.string.l14_ai_your_turn) + " " + line.getTranslate());
                recordButton.setEnabled(true);
                adapter.notifyDataSetChanged();
                adapter.startQueue();
                return;
            }
            messages.add(AiChatMessage.fromContents(line));
            if (line.getLanguageAudio() != null) {
                adapter.enqueueAudio(line, messages.size() - 1);
            }
            linePos++;
        }
        adapter.notifyDataSetChanged();
        adapter.startQueue();
        waitingLine = null;
        hintText.setText("");
        recordButton.setEnabled(false);
        finishButton.setVisibility(View.VISIBLE);
    }

    private void onRecordClick(View view) {
        if (!recording) {
            adapter.stopAudio();
            recording = recognizer.startRecognize() != null;
        } else {
            recognizer.stopRecognize();
        }
        recordButton.setText(i.c(recording ? R.string.l14_ai_stop : R.string.l14_ai_record));
    }

    @Override
    public void onPartialResult(AudioRecognizeRequest request, String result) {
        hintText.setText(result);
    }

    @Override
    public void onFinalResult(AudioRecognizeRequest request, String result, String path) {
        recording = false;
        recordButton.setText(i.c(R.string.l14_ai_record));
        final SScenario.SContents line = waitingLine;
        if (line == null) {
            return;
        }
        recordButton.setEnabled(false);
        line.setVoiceContent(result);
        gson_VoiceEvaluation argu = new gson_VoiceEvaluation();
        argu.VoiceEvaluationArgu.scenarioId = scenarioId;
        argu.VoiceEvaluationArgu.scenarioContentId = line.getId();
        VoiceEvaluation evaluation = new VoiceEvaluation();
        evaluation.setSrcText(line.getLanguage());
        evaluation.setUserText(result);
        argu.VoiceEvaluationArgu.voiceEvaluation = evaluation;
        AiService.instance.evaluateVoice(argu, (response, e) -> {
            double score = response != null && response.voiceEvaluation != null ? response.voiceEvaluation.score : 0;
            line.setScore(String.valueOf(score));
            scores.add((int) (score + 0.5));
            messages.add(AiChatMessage.fromContents(line));
            linePos++;
            advance();
        });
    }

    @Override
    public void onError(AudioRecognizeRequest request, String result) {
        recording = false;
        recordButton.setText(i.c(R.string.l14_ai_record));
        hintText.setText(result);
    }

    /** The mean of the line scores, rounded down; 0 with no lines. */
    static int meanScore(List<Integer> scores) {
        int sum = 0;
        for (int s : scores) {
            sum += s;
        }
        return scores.isEmpty() ? 0 : sum / scores.size();
    }

    private void submit() {
        final int score = meanScore(scores);
        finishButton.setEnabled(false);
        AiService.instance.submitMatchRecord(scenarioId, recordType, score, parameter != null ? parameter.taskId : null, (response, e) -> {
            finishButton.setEnabled(true);
            if (response == null || !response.isSuccess()) {
                return;
            }
            Intent data = new Intent();
            if (parameter != null) {
                parameter.finishedCount++;
                parameter.bestScore = Math.max(parameter.bestScore, score);
                HashUtil.put(data, parameter);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void onAutoPlayStart(int currentPlayAudioIndex) {
    }

    @Override
    public void onAutoPlayAction(int currentPlayAudioIndex, ePlayAudioActionType playAudioActionType) {
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        recognizer.release();
        super.onDestroy();
    }
}
