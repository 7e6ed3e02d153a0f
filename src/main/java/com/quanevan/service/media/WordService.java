/*
 * Wraps the word-book endpoints: listing and searching books, collecting, removing and switching
 * books, gates and their words, lesson and word scores, and achievements. Every method follows one
 * pattern: build a request for a relative path, set the service's handler and the callback, add
 * path segments, parameters or a body, choose a signer, then call build() and submit(). Reads use
 * the get signer and carry ids in the path or parameters. Writes carry an argument object as the
 * body and use the post, put or delete signer. Most calls go to the media service; only
 * getAchievement uses the social service.
 */
package com.quanevan.service.media;

import android.os.Handler;
import android.text.TextUtils;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.media.model.GateListResponse;
import com.quanevan.service.media.model.LearningWordResponse;
import com.quanevan.service.media.model.WordAverageScoreResponse;
import com.quanevan.service.media.model.WordBookTypesResponse;
import com.quanevan.service.media.model.WordBooksResponse;
import com.quanevan.service.media.model.WordListResponse;
import com.quanevan.service.media.model.WordShareInfoResponse;
import com.quanevan.service.media.model.WordsHistoryScore;
import com.quanevan.service.media.model.WordsResponse;
import com.quanevan.service.media.model.gson.gson_WordBookUserScoreAgru;
import com.quanevan.service.media.model.gson.gson_WordBooksArgu;

import java.util.List;

public class WordService extends BaseService {


    public WordService(Handler handler) {
        super(handler);
    }

    /**
     * Base for every call except getAchievement: MediaServiceBaseUrl followed by "/word".
     */
    public String getMediaUrl() {
        return ServiceUrls.serverConfig.MediaServiceBaseUrl + "/word";
    }

    /**
     * Used only by getAchievement.
     */
    public String getSocialUrl() {
        return ServiceUrls.serverConfig.SocialServiceBaseUrl + "/word";
    }

    public void getWordBookTypes(ResponseCallback<WordBookTypesResponse> callback) {
        PostRequest<WordBookTypesResponse> request = new PostRequest<>(getMediaUrl(), "V2/WordBook/Type", WordBookTypesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * startPos and endPos are always sent as the page range. The search parameter is added only
     * when searchValue is non-empty, so null and "" both mean no filter. Example: type "7", search
     * "" and 0..19 sends startPos=0 and endPos=19 with no search.
     */
    public void getWordBooks(String wordBookTypeId, String searchValue, int startPos, int endPos, ResponseCallback<WordBooksResponse> callback) {
        PostRequest<WordBooksResponse> request = new PostRequest<>(getMediaUrl(), "V2/WordBooks", WordBooksResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(wordBookTypeId);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        if (!TextUtils.isEmpty(searchValue)) {
            request.addParam("search", searchValue);
        }
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * The whole id list is sent as one body, so several books are collected in a single request.
     */
    public void collectWordBooks(List<Integer> ids, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getMediaUrl(), "Collect/WordBook", BaseResponse.class);
        gson_WordBooksArgu data = new gson_WordBooksArgu(ids);
        request.setBody(data);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forPost());
        request.build();
        submit(request);
    }

    /**
     * The book id goes in the path, after "Remove/WordBook", and the delete signer is used.
     */
    public void removeWordBook(int wordBookId, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getMediaUrl(), "Remove/WordBook", BaseResponse.class);
        request.appendPath(String.valueOf(wordBookId));
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forDelete());
        request.build();
        submit(request);
    }

    /**
     * Same shape as removeWordBook but uses the put signer, so it changes which book is active
     * rather than deleting one.
     */
    public void switchWordBook(int wordBookId, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getMediaUrl(), "Switch/WordBook", BaseResponse.class);
        request.appendPath(String.valueOf(wordBookId));
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forPut());
        request.build();
        submit(request);
    }

    /**
     * Same paging parameters as getWordBooks, with no type or search filter, for the current
     * user's own books.
     */
    public void getMineWordBooks(int startPos, int endPos, ResponseCallback<WordBooksResponse> callback) {
        PostRequest<WordBooksResponse> request = new PostRequest<>(getMediaUrl(), "V2/Mine/WordBooks", WordBooksResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", startPos);
        request.addParam("endPos", endPos);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }


    /**
     * Path segments are appended in call order. For book 12 and gate 3 they add 12, Gate, 3, Words
     * after "WordBook".
     */
    public void getWordBookGateWords(int wordBookId, int gateId, ResponseCallback<WordsResponse> callback) {
        PostRequest<WordsResponse> request = new PostRequest<>(getMediaUrl(), "WordBook", WordsResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(String.valueOf(wordBookId));
        request.appendPath("Gate");
        request.appendPath(String.valueOf(gateId));
        request.appendPath("Words");
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * Returns a WordListResponse for the book id appended after "Words".
     */
    public void getWords(int wordBookId, ResponseCallback<WordListResponse> callback) {
        PostRequest<WordListResponse> request = new PostRequest<>(getMediaUrl(), "Words", WordListResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(String.valueOf(wordBookId));
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }


    /**
     * Takes no input; the current user comes from the request signing.
     */
    public void getLearningWordBook(ResponseCallback<LearningWordResponse> callback) {
        PostRequest<LearningWordResponse> request = new PostRequest<>(getMediaUrl(), "V2/Mine/Learning/WordBook", LearningWordResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * Adds the book id and "Gates" after "WordBook", and reads the result as a list of gates.
     */
    public void getWordBookGates(int wordBookId, ResponseCallback<GateListResponse> callback) {
        PostRequest<GateListResponse> request = new PostRequest<>(getMediaUrl(), "WordBook", GateListResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(String.valueOf(wordBookId));
        request.appendPath("Gates");
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }


    /**
     * gateToken is put in the path after the book id and sent with the put signer. The reply is a
     * gate list.
     */
    public void passGate(int wordBookId, String gateToken, ResponseCallback<GateListResponse> callback) {
        PostRequest<GateListResponse> request = new PostRequest<>(getMediaUrl(), "WordBook/Pass/Gate", GateListResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(String.valueOf(wordBookId));
        request.appendPath(gateToken);
        request.setSigner(RequestSigner.forPut());
        request.build();
        submit(request);
    }


    /**
     * The only call built on getSocialUrl().
     */
    public void getAchievement(ResponseCallback<WordShareInfoResponse> callback) {
        PostRequest<WordShareInfoResponse> request = new PostRequest<>(getSocialUrl(), "Achievement", WordShareInfoResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }


    /**
     * Unlike the other reads, its signer is marked cacheable, and the book id is a String added
     * as-is after "WordBook".
     */
    public void getWordBookWords(String wordBookId, ResponseCallback<WordsResponse> callback) {
        PostRequest<WordsResponse> request = new PostRequest<>(getMediaUrl(), "WordBook", WordsResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.appendPath(wordBookId);
        request.setSigner(RequestSigner.forGet().setCacheable(true));
        request.build();
        submit(request);
    }

    /**
     * lessonId is sent as a parameter. uploadLessonAverageScore uses the same relative path with a
     * body and the post signer.
     */
    public void getLessonAverageScore(String lessonId, ResponseCallback<WordAverageScoreResponse> callback) {
        PostRequest<WordAverageScoreResponse> request = new PostRequest<>(getMediaUrl(), "WordBook/LessonAverageScore", WordAverageScoreResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("lessonId",lessonId);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * Packs lessonId and score into the two-argument form of the score argument object and sends
     * it as the body.
     */
    public void uploadLessonAverageScore(String lessonId,int score,ResponseCallback<WordAverageScoreResponse> callback){
        GetRequest<WordAverageScoreResponse> request = new GetRequest<>(getMediaUrl(), "WordBook/LessonAverageScore", WordAverageScoreResponse.class);
        gson_WordBookUserScoreAgru param = new gson_WordBookUserScoreAgru(lessonId,score);
        request.setBody(param);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forPost());
        request.build();
        submit(request);
    }

    /**
     * The id is sent under the parameter name "word". The reply holds the history of scores for
     * that word.
     */
    public void getWordScoreHistory(String wordId,ResponseCallback<WordsHistoryScore> callback){
        PostRequest<WordsHistoryScore> request = new PostRequest<>(getMediaUrl(), "WordBook/Word/Score", WordsHistoryScore.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("word",wordId);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }

    /**
     * The three-argument constructor takes the book id before the word id, the reverse of this
     * method's parameter order.
     */
    public void uploadWordScore(String wordId,String wordBookId,int score,ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> request = new GetRequest<>(getMediaUrl(), "WordBook/Word/Score", BaseResponse.class);
        gson_WordBookUserScoreAgru param = new gson_WordBookUserScoreAgru(wordBookId,wordId,score);
        request.setBody(param);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forPost());
        request.build();
        submit(request);
    }


}
