/*
 * Adapts an SDK message to the IIMMessage interface, forwarding ID, timestamp, sender and peer
 * reads to the wrapped V2TIMMessage. Elements are read through a cursor: getNextElem returns the
 * message's first element on the first call, then follows each SDK element's getNextElem link,
 * wrapping each in the matching LS element class or a shared unsupported element. resetNextElem
 * rewinds the cursor, and a priority value is carried separately.
 */
package com.quanevan.ilive.bean.msg;

import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_MERGER;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_NONE;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
import static com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;

import android.text.TextUtils;

import com.quanevan.ilive.bean.CmdTypePriority;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.ArrayList;
import java.util.List;

public class LSTXV2IMMessage implements IIMMessage {

    /**
     * One shared instance stands for every file, group tips and merger element and any unmatched
     * chained class, so all such results are the same object.
     */
    private static LSUnSurportIMMessageElem sUnSurportIMMessageElem = new LSUnSurportIMMessageElem();

    V2TIMMessage _timMessage;
    /**
     * Cursor for getNextElem: null means the walk has not started, otherwise it holds the SDK
     * element last returned.
     */
    V2TIMElem _element;
    /**
     * Stays Normal unless setMsgPriority is called.
     */
    int _msgPriority = CmdTypePriority.Normal;

    /**
     * Wraps each message in input order; an empty list gives an empty result.
     */
    public static List<LSTXV2IMMessage> creatListFromTIMMessages(List<V2TIMMessage> imMessages) {
        List<LSTXV2IMMessage> result = new ArrayList<>();
        for (V2TIMMessage item : imMessages) {
            result.add(new LSTXV2IMMessage(item));
        }

        return result;
    }

    /**
     * Builds a list holding one wrapper for a single message.
     */
    public static List<LSTXV2IMMessage> creatListFromTIMMessage(V2TIMMessage imMessage) {
        List<LSTXV2IMMessage> result = new ArrayList<>();
        result.add(new LSTXV2IMMessage(imMessage));

        return  result;
    }

    /**
     * The element cursor starts unset, so the first getNextElem reads the message's primary
     * element.
     */
    public LSTXV2IMMessage (V2TIMMessage msg){
        _timMessage = msg;
    }

    public void setMsgPriority(int priority) {
        _msgPriority = priority;
    }

    @Override
    public V2TIMMessage getTIMMessage() {
        return _timMessage;
    }

    @Override
    public String getMsgId() {
        return _timMessage.getMsgID();
    }

    @Override
    public long timestamp() {
        return _timMessage.getTimestamp();
    }

    @Override
    public boolean isSelf() {
        return _timMessage.isSelf();
    }

    @Override
    public String getSender() {
        return _timMessage.getSender();
    }

    @Override
    public String getPear() {
        // Group conversations report the group ID; when it is empty, the one-to-one user ID is
        // returned instead.
        if (!TextUtils.isEmpty(_timMessage.getGroupID())) {
            return _timMessage.getGroupID();
        } else {
            return _timMessage.getUserID();
        }
    }

    /**
     * Example: for a message holding a text element followed by an image, calls return the text
     * wrapper, then the image wrapper, then null; the null call clears the cursor, so a fourth
     * call starts over at the text.
     */
    @Override
    public LSIMMessageElem getNextElem(){
        if(_timMessage == null){
            return null;
        }

        if(_element == null){
            LSIMMessageElem lsMessageElem = null;
            // The first element is chosen from getElemType rather than the runtime class; each
            // case also stores the SDK element so the next call can follow its link.
            switch (_timMessage.getElemType()){
                case V2TIM_ELEM_TYPE_TEXT:{
                    V2TIMTextElem v2TIMTextElem = _timMessage.getTextElem();
                    lsMessageElem = new LSTextIMMessageElem(v2TIMTextElem);

                    _element = v2TIMTextElem;
                }
                break;
                case V2TIM_ELEM_TYPE_SOUND:{
                    V2TIMSoundElem v2TIMSoundElem = _timMessage.getSoundElem();
                    lsMessageElem = new LSSoundIMSoundElem(v2TIMSoundElem);
                    _element = v2TIMSoundElem;
                }
                break;
                case V2TIM_ELEM_TYPE_IMAGE:{
                    V2TIMImageElem v2TIMImageElem= _timMessage.getImageElem();
                    lsMessageElem = new LSImageIMMessageElem(v2TIMImageElem);
                    _element = v2TIMImageElem;
                }
                break;
                case V2TIM_ELEM_TYPE_VIDEO:{
                    V2TIMVideoElem v2TIMVideoElem = _timMessage.getVideoElem();
                    lsMessageElem = new LSVideoIMMessageElem(v2TIMVideoElem);
                    _element = v2TIMVideoElem;
                }
                break;
                case V2TIM_ELEM_TYPE_CUSTOM:{
                    V2TIMCustomElem v2TIMCustomElem = _timMessage.getCustomElem();
                    lsMessageElem = new LSCustmIMMessageElem(v2TIMCustomElem);
                    _element = v2TIMCustomElem;
                }
                break;
                case V2TIM_ELEM_TYPE_FILE:{
                    V2TIMFileElem tmfileElem = _timMessage.getFileElem();
                    // File, group tips and merger elements map to the shared unsupported element
                    // but still set the cursor, so the walk can continue past them.
                    lsMessageElem = sUnSurportIMMessageElem;
                    _element = tmfileElem;
                }
                break;
                case V2TIM_ELEM_TYPE_LOCATION:{
                    V2TIMLocationElem v2TIMLocationElem = _timMessage.getLocationElem();
                    lsMessageElem = new LSLocationIMMessageElem(v2TIMLocationElem);
                    _element = v2TIMLocationElem;
                }
                break;
                case V2TIM_ELEM_TYPE_FACE:{
                    V2TIMFaceElem v2TIMFaceElem = _timMessage.getFaceElem();
                    lsMessageElem = new LSFaceIMMessageElem(v2TIMFaceElem);
                    _element = v2TIMFaceElem;
                }
                break;
                case V2TIM_ELEM_TYPE_GROUP_TIPS:{
                    V2TIMGroupTipsElem v2TIMGroupTipsElem = _timMessage.getGroupTipsElem();
                    lsMessageElem = sUnSurportIMMessageElem;
                    _element = v2TIMGroupTipsElem;
                }
                break;
                case V2TIM_ELEM_TYPE_MERGER: {
                    V2TIMMergerElem v2TIMMergerElem = _timMessage.getMergerElem();
                    lsMessageElem = sUnSurportIMMessageElem;
                    _element = v2TIMMergerElem;
                }
                break;
                // With type NONE, or any type not listed, nothing is stored, so this and every
                // later call return null.
                case V2TIM_ELEM_TYPE_NONE:
                    break;
            }
            return lsMessageElem;
        }else{
            // Advance the cursor along the SDK chain before wrapping; reaching the end sets it
            // back to null.
            V2TIMElem v2TIMElem = _element.getNextElem();
            _element = v2TIMElem;
            if(v2TIMElem != null){
                LSIMMessageElem lsMessageElem = createLSElemFromTXElem(v2TIMElem);
                return lsMessageElem;
            }else{
                return null;
            }

        }
    }

    /**
     * Maps chained elements by class. Any class not listed here maps to the shared unsupported
     * element.
     */
    private LSIMMessageElem createLSElemFromTXElem(V2TIMElem v2TIMElem){
        // Runs on the runtime class because chained elements come from getNextElem, not from the
        // message's element type; file, group tips and merger elements fall through to the
        // unsupported element as in the switch.
        if(v2TIMElem instanceof V2TIMCustomElem){
            return new LSCustmIMMessageElem((V2TIMCustomElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMTextElem){
            return new LSTextIMMessageElem((V2TIMTextElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMImageElem){
            return new LSImageIMMessageElem((V2TIMImageElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMSoundElem){
            return new LSSoundIMSoundElem((V2TIMSoundElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMLocationElem){
            return new LSLocationIMMessageElem((V2TIMLocationElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMVideoElem){
            return new LSVideoIMMessageElem((V2TIMVideoElem)v2TIMElem);
        }else if(v2TIMElem instanceof V2TIMFaceElem){
            return new LSFaceIMMessageElem((V2TIMFaceElem)v2TIMElem);
        }else{
            return sUnSurportIMMessageElem;
        }
    }

    /**
     * Clears the cursor so the next getNextElem returns the first element again, allowing a second
     * pass over the same message.
     */
    @Override
    public void resetNextElem(){
        _element = null;
    }

    @Override
    public int getMsgPriority() {
        return _msgPriority;
    }
}
