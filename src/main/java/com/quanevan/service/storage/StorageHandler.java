/*
 * Service subclass that only passes the given Handler to BaseService and adds no behavior of its
 * own.
 */
package com.quanevan.service.storage;

import android.os.Handler;

import com.quanevan.service.common.BaseService;

public class StorageHandler extends BaseService {

    public StorageHandler(Handler handler) {
        super(handler);
    }

}
