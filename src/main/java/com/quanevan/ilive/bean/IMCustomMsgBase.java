/*
 * Carries the common header of a custom IM message and serializes it with Gson. SetOffline moves
 * the real command between cmd and cmdo so a message can be flagged as offline.
 */
package com.quanevan.ilive.bean;

import com.google.gson.Gson;
import com.quanevan.common.cominterface.iNoObfuscateMember;

/**
 * Module:   IMCustomMsgBase
 *
 * Function: 自定义IM消息的基类
 */
public class IMCustomMsgBase implements iNoObfuscateMember {
    /**
     * 消息type，取值来{@link com.quanevan.ilive.bean.eCmdType}
     */
    public int cmd;

    /**
     * 离线消息type，取值来{@link com.quanevan.ilive.bean.eCmdType}
     * cmd与cmdo切换策略：{@link IMCustomMsgBase#SetOffline(boolean)}
     */
    public int cmdo;

    /**
     * 用户ID
     */
    public String uid;

    /**
     * 时间戳
     */
    public long t;

    /**
     * 是否是离线消息
     */
    public boolean offline;

    public String ej;


    public synchronized byte[] toJsonByte() {
        // Gson writes the public fields, omitting null ones by default, and getBytes uses the
        // platform default charset.
        return new Gson().toJson(this).getBytes();
    }

    public IMCustomMsgBase(IMCustomMsgBase copy) {
        this.cmd = copy.cmd;
        this.cmdo = copy.cmdo;
        this.uid = copy.uid;
        this.t = copy.t;
        this.offline = copy.offline;
        this.ej = copy.ej;
    }

    public IMCustomMsgBase() {
    }

    public IMCustomMsgBase(eCmdType cmd, long ts) {
        InitCmdType(cmd);
        this.t = ts;
    }

    public IMCustomMsgBase(eCmdType cmd, long ts, String uid) {
        InitCmdType(cmd);
        this.t = ts;
        this.uid = uid;
    }

    private void InitCmdType(eCmdType cmd)
    {
        this.cmd = cmd.id;
        // cmdo starts as UNKNOW (0) and holds the value that SetOffline will swap into cmd.
        this.cmdo = eCmdType.UNKNOW.id;
        this.offline = false;
    }

    /**
     * 切换cmd与cmdo。
     */
    public void SetOffline(boolean offline) {
        // Swaps only when the flag changes, so repeated calls with the same value do nothing. For
        // example, TEXT with cmd 3 and cmdo 0 becomes cmd 0 and cmdo 3 after SetOffline(true), and
        // SetOffline(false) restores it.
        if (this.offline != offline) {
            int swap = this.cmd;
            this.cmd = this.cmdo;
            this.cmdo = swap;
            this.offline = offline;
        }
    }
}
