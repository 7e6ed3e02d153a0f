/*
 * Holds one teacher verdict on a report and its attached media in verdictImgs, where each item's
 * fileType string is "image", "audio" or "video". The getFile and getFilesWithType methods filter
 * that list by type. The temp/rm methods work as a pair: initTempImgIds or initTempMediaIds
 * snapshot the ids before the list is edited, and getRmImgIds or getRmMediaIds, called after the
 * edit, leave in the rm lists the ids that are gone. setContent appends items built from an
 * SAgcContent.
 */
package com.quanevan.service.social.model.evaluatecenter;

import android.text.TextUtils;

import com.quanevan.service.social.model.SAgcContent;
import com.quanevan.service.social.model.SPageItem;

import java.util.ArrayList;
import java.util.List;

public class Verdict {
    public int verdictId;
    public int teacherId;
    public int reportId;
    public int verdictScore;
    public int projectNum;
    public int duration;
    public int percentage;
    public String evaluationContent;
    /**
     * Snapshot of image ids taken by initTempImgIds; getRmImgIds later trims it in place, and
     * rmImgIds ends up as this same list object.
     */
    public List<String> tempImgIds;
    public List<String> tempMediaIds;
    /**
     * Null until getRmImgIds runs with a non-null tempImgIds.
     */
    public List<String> rmImgIds;
    public List<String> rmMediaIds;
    public List<VerdictImg> verdictImgs;

    /**
     * Returns a new list holding the items whose fileType equals type, or an empty list when
     * verdictImgs is null; each item's fileType must be non-null or equals throws.
     */
    public ArrayList<VerdictImg> getFile(String type){
        ArrayList<VerdictImg> imgs= new ArrayList<>();
        if (verdictImgs!=null){
            for (VerdictImg s:verdictImgs){
                if (s.fileType.equals(type)){
                    imgs.add(s);
                }
            }
        }
        return imgs;
    }
    /**
     * Collects the imgId of every item whatever its fileType, so image ids are included too, and
     * video items made by setContent add a null. Does nothing, and keeps any old list, when
     * verdictImgs is null.
     */
    public void initTempMediaIds(){
        if (verdictImgs!=null){
            tempMediaIds= new ArrayList<>();
            for (VerdictImg item:verdictImgs){
                String imgId=item.imgId;
                tempMediaIds.add(imgId);
            }
        }
    }
    /**
     * Like initTempMediaIds but keeps only items whose fileType is "image"; it must run before
     * verdictImgs is edited for getRmImgIds to find the removed ids.
     */
    public void initTempImgIds(){
        if (verdictImgs!=null){
            tempImgIds= new ArrayList<>();
            for (VerdictImg item:verdictImgs){
                if (item.fileType.equals("image")){
                    String imgId=item.imgId;
                    tempImgIds.add(imgId);
                }
            }
        }
    }
    /**
     * For each current item, List.remove(Object) drops the first equal id from the snapshot, so
     * what is left is the removed ids: snapshot [a,b,c] with items a and c left gives [b]. If the
     * snapshot is null, rmImgIds is not touched.
     */
    public void getRmImgIds(){
        if (tempImgIds!=null){
            if (verdictImgs!=null){
                for (VerdictImg item:verdictImgs){
                    // The argument is a String, so this is remove(Object), not remove(int); a
                    // duplicated id in the snapshot loses only one copy.
                    tempImgIds.remove(item.imgId);
                }
            }
            rmImgIds=tempImgIds;

        }
    }
    /**
     * Same subtraction as getRmImgIds, applied to the media snapshot from initTempMediaIds.
     */
    public void getRmMediaIds(){
        if (tempMediaIds!=null){
            if (verdictImgs!=null){
                for (VerdictImg item:verdictImgs){
                    tempMediaIds.remove(item.imgId);
                }
            }
            rmMediaIds=tempMediaIds;
        }
    }


    /**
     * Same result as getFile, built by index, returned as a List.
     */
    public List<VerdictImg> getFilesWithType(String type) {
        List<VerdictImg> filteredFiles = new ArrayList<>();
        if (verdictImgs != null) {
            for (int i = 0; i < verdictImgs.size(); i++) {
                if (verdictImgs.get(i).fileType.equals(type)) {
                    filteredFiles.add(verdictImgs.get(i));
                }

            }
        }
        return filteredFiles;
    }

    /**
     * Appends to verdictImgs without clearing it, so calling twice adds the items twice; a null
     * content returns before the list is even created.
     */
    public void setContent(SAgcContent content) {
        if (content==null){
            return;
        }
        if (verdictImgs == null) {
            verdictImgs = new ArrayList<>();
        }

        // 老师评语内容
        if (content.pages!=null&&content.pages.size()>0) {
            // Only the first page is read; items on later pages are ignored.
            List<SPageItem> items = content.pages.get(0).items;
            if(items!=null){
                for (SPageItem item : items) {
                    // TextUtils.isEmpty is true for null and "", so items with no contentUrl are
                    // skipped.
                    if (TextUtils.isEmpty(item.contentUrl)) {
                        continue;
                    }
                    VerdictImg verdictImg = new VerdictImg();
                    // item.fileType must be non-null here. PagePhoto and PagePhotoMix both become
                    // "image"; any other type falls through, and the new VerdictImg is simply
                    // dropped.
                    switch (item.fileType) {
                        case PagePhoto:
                            //mediaUrl 为oss的contentUrl
                            verdictImg.imgId = item.id;
                            verdictImg.fileType = "image";
                            verdictImg.mediaUrl = item.contentUrl;
                            verdictImgs.add(verdictImg);
                            break;

                        case PagePhotoMix:
                            verdictImg.imgId = item.id;
                            verdictImg.fileType = "image";
                            verdictImg.mediaUrl = item.contentUrl;
                            verdictImgs.add(verdictImg);
                            break;
                        case PageAudio:
                            verdictImg.imgId = item.id;
                            verdictImg.fileType = "audio";
                            verdictImg.mediaUrl = item.contentUrl;
                            verdictImgs.add(verdictImg);
                            break;
                    }

                }
            }
        }

        // 老师评语视频
        if (content.agcVideo != null) {
            // The video item is added last and gets no imgId, only the source and thumbnail URLs.
            VerdictImg verdictImg = new VerdictImg();
            verdictImg.fileType = "video";
            verdictImg.mediaUrl= content.agcVideo.srcOssUrl;
            verdictImg.thumbnailUrl=content.agcVideo.thumbnailUrl;
            verdictImgs.add(verdictImg);
        }
    }
}
