/*
 * Wraps a voice element as a path, duration and UUID, built from an SDK sound element or from a
 * local path and duration. Only the SDK-built form can download the audio, which goes through the
 * SDK download call and reports to a ConnectCallback.
 */
package com.quanevan.ilive.bean.msg;

import com.quanevan.ilive.callback.ConnectCallback;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;

public class LSSoundIMSoundElem  extends LSIMMessageElem {

    V2TIMSoundElem _timSoundElem;
    String  _path;
    long _duration;
    String _uuid;

    public LSSoundIMSoundElem(V2TIMSoundElem timSoundElem){
         super(timSoundElem);
         _timSoundElem = timSoundElem;
         _path = timSoundElem.getPath();
         _duration = timSoundElem.getDuration();
         _uuid = timSoundElem.getUUID();
     }

     /**
      * Leaves _timSoundElem and _uuid null, so getSoundToFile needs an instance from the other
      * constructor.
      */
     public LSSoundIMSoundElem(String path,long duration){
        _path = path;
        _duration = duration;
    }


    public String getPath(){
        return _path;
    }
    public String getUuid(){
        return _uuid;
    }
    public long getDuration(){
        return _duration;
    }

    public void getSoundToFile(String fileName, final ConnectCallback callback){
        // Success maps to onConnect and errors pass code and description through; progress is
        // ignored and a null callback is allowed.
        _timSoundElem.downloadSound(fileName, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo currentInfo) {

            }

            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onConnect();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if(callback != null){
                    callback.onError(code,desc);
                }
            }

        });

    }
}
