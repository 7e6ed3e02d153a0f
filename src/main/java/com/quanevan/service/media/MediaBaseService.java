/*
 * Thin service subclass whose only member is a constructor passing the handler to BaseService.
 */
package com.quanevan.service.media;

import android.os.Handler;

import com.quanevan.service.common.BaseService;

public class MediaBaseService extends BaseService {

    public MediaBaseService(Handler handler) {
        super(handler);
    }
}
