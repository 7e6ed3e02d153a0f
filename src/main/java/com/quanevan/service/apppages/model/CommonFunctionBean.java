/*
 * One entry in a common-functions list: icon, name key, action types and a hot flag.
 */
package com.quanevan.service.apppages.model;

public class CommonFunctionBean {
    public eMainItemActionType superModuleType;//功能(超级权限)模块的唯一标示
    public String iconUrl;
    public String funcNameKey;
    public eMainItemActionType moduleActionType;
    public boolean isHot ;
}
