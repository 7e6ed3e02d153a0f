/*
 * Static logging helpers that always pass each message to the i class first. When a call is
 * flagged for upload, they also create a new LSLogUtils record with topic infoCollection and a
 * source name, add the text as its "message" entry, and send it through CourseService.logSink.
 * Public entry points only choose the upload flag and the source, then hand off to a few private
 * d, e and i overloads that do the work. d(String, Object) and e never upload, the plain d and i
 * overloads upload only when isLog2Ali is set, and the Ali and topic variants always upload.
 */
package com.quanevan.service.utils;

import android.text.TextUtils;

import com.b.a.i;
import com.b.a.k;
import com.b.a.m;
import com.quanevan.common.log.model.AliLogBase;
import com.quanevan.common.log.model.eLogTopic;
import com.quanevan.service.common.CourseService;

public class LSLogUtils extends AliLogBase {

    // 是否输出日志
    public final static boolean sLoggable = false;

    /**
     * Upload switch for the overloads that do not choose one themselves; it starts false, so they
     * skip the upload until it is set.
     */
    private static boolean isLog2Ali = false;//log调试输出日志到阿里云

    /**
     * These constants are passed as the source argument of LSLogUtils(String) by the topic helpers
     * below, so each one names the source of the uploaded record.
     */
    public static final String FINANCE_TYPE = "FINANCE_TYPE";
    public static final String POINT = "preset_point";
    public static final String WISDOM = "wisdom";
    public static final String RECORD_ERROR = "record_error";//录音错误
    public static final String SMART_CLASSROOM = "smart_classroom";
    public static final String TWB = "twb";
    public static final String LIVE = "live";
    public static final String TIM = "tim";
    public static final String COMMAND = "command";
    public static final String EVALUATE = "evaluate_result";
    public static final String DURATION = "duration";
    public static final String RECORD = "recordLog";
    public static final String UPLOAD = "upload";
    public static final String ERROR = "logicError";
    /**
     * Each topic helper uses tag as the format pattern and args as its arguments, and always
     * uploads under its constant; point("seek %d", 12) uploads "seek 12" with source preset_point,
     * and finance and financeError both use FINANCE_TYPE.
     */
    public static void point(String tag, Object... args){
        dSource(POINT,tag,args);
    }
    public static void duration(String tag, Object... args){
        dSource(DURATION,tag,args);
    }
    public static void smartClassroom(String tag, Object... args){
        dSource(SMART_CLASSROOM,tag,args);
    }
    public static void evaluate(String tag, Object... args){
        dSource(EVALUATE,tag,args);
    }
    public static void saveRecordError(String tag, Object... args){
        dSource(RECORD_ERROR,tag,args);
    }
    public static void record(String tag, Object... args){
        dSource(RECORD,tag,args);
    }
    public static void finance(String tag, Object... args){
        dSource(FINANCE_TYPE,tag,args);
    }
    public static void financeError(String tag, Object... args){
        dSource(FINANCE_TYPE,tag,args);
    }
    /**
     * Tag and message are joined by a newline before formatting, so both become part of the
     * pattern and a literal % in either one must be written %%.
     */
    public static void logicError(String tag, String message, Object... args){
        dSource(ERROR, tag + "\n" + message, args);
    }
    public static void dUpload(String tag, Object... args){
        dSource(UPLOAD,tag,args);
    }

    /**
     * Default records use the source "Logger"; every upload path creates a fresh instance, so
     * records never share entries.
     */
    public LSLogUtils() {
        super(eLogTopic.infoCollection, "Logger");
    }

    public LSLogUtils(String source) {
        super(eLogTopic.infoCollection, source);
    }

    /**
     * Uploads only when isLog2Ali is set.
     */
    public static void d(Object msg){
        d(isLog2Ali,msg);
    }

    /**
     * Never uploads; tag and msg go only to i.a.
     */
    public static void d(String tag,Object msg){
        i.a(tag,msg);
    }

    /**
     * Builds the pattern tag:%s, so dTag("net", 5) formats to net:5 when uploaded, and msg itself
     * is never read as a pattern.
     */
    public static void dTag(String tag,Object msg){
        d(isLog2Ali, tag + ":%s", new Object[]{msg});
    }
    /**
     * Same pattern as dTag, but it always uploads with the default source.
     */
    public static void dTagAli(String tag,Object msg){
        dAli(tag + ":%s",msg);
    }
    public static void dTag(String tag,String msg,Object... args){
        d(tag + ":" + msg, args);
    }

    public static void dAli(Object msg){
        d(true,msg);
    }
    /**
     * When uploading, msg must be non-null, since toString is called on it.
     */
    private static void d(boolean isLog2Ali, Object msg) {
        i.a(msg);
        if(isLog2Ali) {
            LSLogUtils logUtils = new LSLogUtils();
            logUtils.addLog("message", msg.toString());
            CourseService.logSink.send(logUtils);
        }
    }

    private static void e(boolean isLog2Ali, Object msg) {
        i.b(m.a(msg));
        if(isLog2Ali) {
            LSLogUtils logUtils = new LSLogUtils();
            logUtils.addLog("message", msg.toString());
            CourseService.logSink.send(logUtils);
        }
    }

    /**
     * Both e overloads pass false, so they never upload, whatever isLog2Ali holds.
     */
    public static void e(String tag) {
        e(false, null, tag,null);
    }
    public static void e(String tag,Object args) {
        e(false, null, tag,args);
    }

    public static void eAli(String tag) {
        e(true, null, tag,null);
    }
    public static void eAli(String tag,Object args) {
        e(true, null, tag,args);
    }

    private static void e(boolean isLog2Ali, String source, String msg,Object args) {
        // An Object[] is used as the argument list as it is, and anything else is wrapped;
        // eAli("code %d", 7) gives {7} and uploads "code 7", while eAli("x") gives {null}, which
        // String.format ignores for a pattern without specifiers.
        Object[] formatArgs = args instanceof Object[] ? (Object[]) args : new Object[]{args};
        i.b(msg,formatArgs);
        if(isLog2Ali) {
            LSLogUtils logUtils = null;
            if(source == null) logUtils = new LSLogUtils();
            else logUtils = new LSLogUtils(source);
            // The message is formatted even when logSink is null; only the send is skipped then.
            logUtils.addLog("message", String.format(msg,formatArgs));
            if (CourseService.logSink != null)
                CourseService.logSink.send(logUtils);
        }
    }

    public static void d(String tag, Object... args) {
        d(isLog2Ali,tag,args);
    }

    @Deprecated
    public static void dSimple(String msg,Object... args){
        k.a(false);
        d(isLog2Ali,msg,args);
    }
    @Deprecated
    public static void dSource(String source,String msg,Object... args){
        d(true,source,msg,args);
    }
    public static void eSource(String source,String msg,Object... args){
        e(true,source,msg,args);
    }

    /**
     * Three String arguments select the private d(String, String, String), so this always uploads
     * under LIVE, with msg unformatted and tag as a separate "tag" entry.
     */
    public static void dLiveTag(String tag,String msg){
        d(LIVE,tag,msg);
    }
    public static void dLive(String msg,Object... args){
        d(true,LIVE,msg,args);
    }

    public static void dTimTag(String tag,String msg){
        d(TIM,tag,msg);
    }
    /**
     * Only prefixes TIM into the pattern; it follows isLog2Ali, and the uploaded record keeps the
     * "Logger" source.
     */
    public static void dTim(String msg,Object... args){
        d(TIM + " : " + msg, args);
    }

    public static void dTwbTag(String tag,String msg){
        d(TWB,tag,msg);
    }

    public static void dTwb(String msg,Object... args){
        d(TWB + " : " + msg, args);
    }

    public static void dAli(String msg,Object... args){
        d(true,msg,args);
    }

    private static void d(boolean isLog2Ali, String msg, Object... args) {
        d(isLog2Ali, null, msg,args);
    }

    /**
     * Central formatted path: msg is the String.format pattern on upload, so a literal % must be
     * written %% or formatting throws before anything is sent.
     */
    private static void d(boolean isLog2Ali, String source,String msg, Object... args) {

        i.a(msg,args);

        if(isLog2Ali) {
            LSLogUtils logUtils = null;
            if(source == null) logUtils = new LSLogUtils();
            else logUtils = new LSLogUtils(source);
            logUtils.addLog("message", String.format(msg,args));
            if (CourseService.logSink != null)
                CourseService.logSink.send(logUtils);
        }
    }

    /**
     * Uploads unconditionally; the "tag" entry is added only when tag is neither null nor empty.
     */
    private static void d(String source,String tag,String msg) {
        i.a(msg);
        LSLogUtils logUtils = null;
        if(source == null) logUtils = new LSLogUtils();
        else logUtils = new LSLogUtils(source);
        logUtils.addLog("message", msg);
        if(!TextUtils.isEmpty(tag)) logUtils.addLog("tag",tag);
        if (CourseService.logSink != null)
            CourseService.logSink.send(logUtils);
    }


    public static void i(String tag, Object... args) {
        i(isLog2Ali,tag, args);
    }

    public static void iAli(String tag, Object... args) { i( true,tag, args); }

    /**
     * The upload text is String.format(tag, args), so tag acts as the pattern here.
     */
    public static void i(boolean isLog2Ali, String tag, Object... args) {
        i.c(tag,args);
        if(isLog2Ali) {
            LSLogUtils logUtils = new LSLogUtils();
            logUtils.addLog("message", String.format(tag, args));
            CourseService.logSink.send(logUtils);
        }
    }
    public static void i(String tag) {
        i(isLog2Ali,tag);
    }
    public static void iAli(String tag) { i( true, tag); }
    /**
     * On upload, tag also goes to i.a as well as i.c, unformatted.
     */
    public static void i(boolean isLog2Ali, String tag) {
        i.c(tag);
        if(isLog2Ali) {
            i.a(tag);
            LSLogUtils logUtils = new LSLogUtils();
            logUtils.addLog("message", tag);
            CourseService.logSink.send(logUtils);
        }
    }

}
