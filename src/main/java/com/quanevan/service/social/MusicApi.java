/*
 * Sends the music and playlist requests to the social service, all under one sampleReels base URL.
 * Each public method builds one request for a fixed path and passes it the Handler from
 * BaseService and the caller's callback. It then attaches either an argument object or query
 * parameters, sets a signer, calls prepare and hands the request to sendRequest. Write-style calls
 * use GetRequest with an argument object and forBody signing, except editMusicPlaylist, which
 * signs with forUpdate. Read-style calls use PostRequest with forQuery signing. In every method
 * here, all setters run before prepare, and sendRequest comes last.
 */
package com.quanevan.service.social;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.musicplaylist.AddMusicArgu;
import com.quanevan.service.social.model.musicplaylist.AddMusicPlayListArgu;
import com.quanevan.service.social.model.musicplaylist.AddMusicResponse;
import com.quanevan.service.social.model.musicplaylist.DeleteMusicArgu;
import com.quanevan.service.social.model.musicplaylist.DeleteMusicPlaylistArgu;
import com.quanevan.service.social.model.musicplaylist.EditMusicPlaylistArgu;
import com.quanevan.service.social.model.musicplaylist.MusicPlayHistoryResponse;
import com.quanevan.service.social.model.musicplaylist.MusicPlaylistResponse;
import com.quanevan.service.social.model.musicplaylist.MusicResponse;
import com.quanevan.service.social.model.musicplaylist.PlayRecordArgu;
import com.quanevan.service.social.model.musicplaylist.RemoveMusicArgu;
import com.quanevan.service.social.model.musicplaylist.SyncOldMusicArgu;

public class MusicApi extends BaseService {
    public MusicApi(Handler handler) {
        super(handler);
    }

    /**
     * The URL is rebuilt from ServiceUrls.instance on every call, so a changed
     * SocialServiceBaseUrl reaches the next request built by any method in this class.
     */
    public String getSampleReelsUrl() {
        return ServiceUrls.instance.SocialServiceBaseUrl + "/sampleReels";
    }

    /**
     * Uses the same path and signer as addMusic. Only the argument type and the expected response
     * class differ: BaseResponse here, AddMusicResponse there.
     */
    public void syncOldMusic(SyncOldMusicArgu syncOldMusicArgu, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "music", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(syncOldMusicArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    /**
     * This is the only write in this class whose callback expects a response class other than
     * BaseResponse.
     */
    public void addMusic(AddMusicArgu addMusicArgu, ResponseCallback<AddMusicResponse> callback) {
        GetRequest<AddMusicResponse> request = new GetRequest<>(getSampleReelsUrl(), "music", AddMusicResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(addMusicArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    /**
     * Targets delMusic for a single item. removeMusic targets remove/playlist, and
     * deleteMusicPlaylist targets delMusic/playlist, so each of the three deletions has its own
     * path.
     */
    public void deleteMusic(DeleteMusicArgu deleteMusicArgu, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "delMusic", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(deleteMusicArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    public void removeMusic(RemoveMusicArgu removeMusicArgu, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "remove/playlist", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(removeMusicArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    /**
     * addMusicPlaylist and editMusicPlaylist send a GetRequest to the same music/playlist path.
     * They differ only in argument type and signer: forBody here, forUpdate there.
     * getMusicPlaylist reads from that path too, but as a PostRequest.
     */
    public void addMusicPlaylist(AddMusicPlayListArgu addMusicPlayListArgu,ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "music/playlist", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(addMusicPlayListArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    public void deleteMusicPlaylist(DeleteMusicPlaylistArgu deleteMusicPlaylistArgu, ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "delMusic/playlist", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(deleteMusicPlaylistArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    public void editMusicPlaylist(EditMusicPlaylistArgu editMusicPlaylistArgu, ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "music/playlist", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(editMusicPlaylistArgu);
        // This is the one write in the class signed with forUpdate instead of forBody, so changing
        // it changes how the service sees this call compared with addMusicPlaylist.
        request.setSigner(RequestSigner.forUpdate());
        request.prepare();
        sendRequest(request);
    }


    /**
     * The user is identified through setUserId instead of an argument object, and the range is
     * sent as query parameters under forQuery signing.
     */
    public void getMusic(String userId, ResponseCallback<MusicResponse> callback){
        PostRequest<MusicResponse> request = new PostRequest<>(getSampleReelsUrl(), "music", MusicResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setUserId(userId);
        // startPos and endPos are both fixed at 0 here and in getMusicPlaylist, so callers cannot
        // choose a range.
        request.addParam("startPos", 0);
        request.addParam("endPos", 0);
        request.setSigner(RequestSigner.forQuery());
        request.prepare();
        sendRequest(request);
    }

    public void getMusicPlaylist(ResponseCallback<MusicPlaylistResponse> callback){
        PostRequest<MusicPlaylistResponse> request = new PostRequest<>(getSampleReelsUrl(), "music/playlist", MusicPlaylistResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("startPos", 0);
        request.addParam("endPos", 0);
        request.setSigner(RequestSigner.forQuery());
        request.prepare();
        sendRequest(request);
    }

    /**
     * addPlayRecord and getPlayHistory share the music/record path. They are told apart only by
     * request class and signer: GetRequest with forBody here, PostRequest with forQuery there.
     */
    public void addPlayRecord(PlayRecordArgu playRecordArgu, ResponseCallback<BaseResponse> callback){
        GetRequest<BaseResponse> request = new GetRequest<>(getSampleReelsUrl(), "music/record", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setArgu(playRecordArgu);
        request.setSigner(RequestSigner.forBody());
        request.prepare();
        sendRequest(request);
    }

    public void getPlayHistory(ResponseCallback<MusicPlayHistoryResponse> callback){
        PostRequest<MusicPlayHistoryResponse> request = new PostRequest<>(getSampleReelsUrl(), "music/record", MusicPlayHistoryResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        // No user id, parameters or argument object are set, so the request carries nothing beyond
        // what the signer and prepare add.
        request.setSigner(RequestSigner.forQuery());
        request.prepare();
        sendRequest(request);
    }

}
