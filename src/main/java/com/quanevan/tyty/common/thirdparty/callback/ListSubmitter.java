/*
 * Sends a list of results through CourseService and reduces the reply to one boolean for
 * ResultCallback.
 */
package com.quanevan.tyty.common.thirdparty.callback;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;

import java.util.List;

/**
 * 提交列表
 */

public class ListSubmitter {

    public interface ResultCallback{
        /**
         * @param isAllOK true 表示提交成功
         * */
        void onResult(boolean isAllOK);
    }

    public static void submit(List dList, final ResultCallback callback) {
        CourseService.instance.submitResults(dList, new ResponseCallback<BaseResponse>() {
            @Override
            public void onFinish(BaseResponse baseResponse, Exception e) {
                // Success needs both a non-null response and code 200; a null response, any other
                // code, or a reply that comes with an exception all give false.
                if(baseResponse!=null && baseResponse.code == 200) {
                    callback.onResult(true);
                }else{
                    callback.onResult(false);
                }
            }
        });
    }
}
