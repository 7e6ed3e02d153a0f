/*
 * Wrapper that builds an _ExternalUserArgu from the same four constructor arguments and keeps it
 * in a field named ExternalUserArgu, nesting the values one level down.
 */
package com.quanevan.service.social.model.external;

public class gson_ExternalUserArgu {
    public gson_ExternalUserArgu(String instId,String userId, String systemId,String systemName){
        ExternalUserArgu = new _ExternalUserArgu(instId,userId,systemId,systemName);
    }
    _ExternalUserArgu ExternalUserArgu;
}
