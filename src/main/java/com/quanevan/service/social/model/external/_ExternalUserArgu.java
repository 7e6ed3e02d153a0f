/*
 * Argument holder whose constructor copies four strings into public fields; gson_ExternalUserArgu
 * builds and nests it.
 */
package com.quanevan.service.social.model.external;

public class _ExternalUserArgu {

    /**
     * Parameter and field names differ: systemId is stored in instCode and systemName in serverId,
     * so callers must pass arguments in this exact order.
     */
    public _ExternalUserArgu(String instId,String userId, String systemId,String systemName){
        this.instId=instId;
        this.userId=userId;
        this.serverId=systemName;
        this.instCode=systemId;
    }
    public String userId;
    public String instCode;
    public String instId;
    public String serverId;
}
