/*
 * Holds the common-function lists for the teaching, member and admin roles. The constants pair a
 * remote JSON address with a local file name, once for the default set and once for the qipei set.
 */
package com.quanevan.service.apppages.model;

import java.util.List;

public class CustomNoveltyCommonResponse{

    public static final String novelty_common_function_url= "https://res.example/appui/commonusefunc/commonUseFunc.json";
    public static final String novelty_common_function_localPath ="commonUseFunc.json";

    public static final String qipei_novelty_common_function_url= "https://res.example/appui/commonusefunc/CommonUseFunctionBusiness.json";
    public static final String qipei_novelty_common_function_localPath ="CommonUseFunctionBusiness.json";

    public List<CommonFunctionBean> teachFuncs ;
    public List<CommonFunctionBean> memberFuncs ;
    public List<CommonFunctionBean> adminFuncs ;


}
