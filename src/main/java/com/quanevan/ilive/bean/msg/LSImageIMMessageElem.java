/*
 * Wraps an image element built either from an SDK element, whose path it copies, or from a bare
 * local path. The SDK image list is converted to LSIMImage wrappers on first request and then
 * cached.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMImageElem;

import java.util.ArrayList;
import java.util.List;

public class LSImageIMMessageElem extends LSIMMessageElem {

    V2TIMImageElem _timImageElem;
    String         _path;
    List<LSIMImage> _imagelist;
    boolean _loaded = false;

    public LSImageIMMessageElem(V2TIMImageElem timImageElem){
        super(timImageElem);
        _timImageElem = timImageElem;
        _path = _timImageElem.getPath();
    }

    public LSImageIMMessageElem(String path){
        _path = path;
    }

    public String getPath(){
        return _path;
    }

    public List<LSIMImage> getImageList(){
        // _loaded is set even when nothing was built, so a path-only instance returns null on
        // every call and an SDK element with no images returns an empty list.
        if(_loaded == false){
            if(_timImageElem != null){
                _imagelist = new ArrayList<LSIMImage>();
                List<V2TIMImageElem.V2TIMImage> imagelist = _timImageElem.getImageList();
                if(imagelist != null && imagelist.size() > 0){

                    for (V2TIMImageElem.V2TIMImage image: imagelist) {
                        LSIMImage limage = new LSIMImage(image);
                        _imagelist.add(limage);
                    }
                }
            }
            _loaded = true;
        }

        return _imagelist;
    }
}
