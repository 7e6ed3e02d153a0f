/*
 * Wraps an ActiveCodeArgu in a public field. Each of the two static factories picks a different
 * ActiveCodeArgu constructor.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ActiveCodeArgu;

public class gson_CreateActiveCodeArgu  {




    public ActiveCodeArgu ActiveCodeArgu;



    /**
     * Builds the request from content type, content id, title and the origin of the activation
     * code.
     */
    public  static  gson_CreateActiveCodeArgu  createArgu(eContentType contentType, String contentId, String title, eActiveOrigin activeOrigin){
        gson_CreateActiveCodeArgu createActiveCodeArgu = new gson_CreateActiveCodeArgu();

        createActiveCodeArgu.ActiveCodeArgu = new ActiveCodeArgu(contentType,contentId,title,activeOrigin);

        return createActiveCodeArgu;

    }

    /**
     * Builds the request from a user id, an origin, a product id and an existing activation code,
     * rather than from content details.
     */
    public  static  gson_CreateActiveCodeArgu  createWatermelonReq(String userId, eActiveOrigin activeOrigin, String productId, String activeCode){
        gson_CreateActiveCodeArgu createActiveCodeArgu = new gson_CreateActiveCodeArgu();

        createActiveCodeArgu.ActiveCodeArgu = new ActiveCodeArgu(userId,activeOrigin,productId,activeCode);

        return createActiveCodeArgu;

    }
}
