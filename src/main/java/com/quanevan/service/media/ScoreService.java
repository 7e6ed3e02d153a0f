/*
 * Fetches the scores of one story from the "/score" endpoint of the media service. The request is
 * built with storyId added to the path after "Scores", given the service's handler and callback,
 * signed with the get signer, then built and submitted.
 */
package com.quanevan.service.media;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.media.model.ScoresResponse;

public class ScoreService extends BaseService {


    public ScoreService(Handler handler) {
        super(handler);
    }

    /**
     * Read from ServiceUrls.serverConfig on each call, so a change to the config takes effect on
     * the next request.
     */
    public String getScoreUrl() {
        return ServiceUrls.serverConfig.MediaServiceBaseUrl + "/score";
    }

    public void getScores(String storyId, ResponseCallback<ScoresResponse> callback) {
        PostRequest<ScoresResponse> request = new PostRequest<>(getScoreUrl(), "Scores", ScoresResponse.class);
        // storyId is the only input and goes into the path, not into a parameter or body.
        request.appendPath(storyId);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }
}
