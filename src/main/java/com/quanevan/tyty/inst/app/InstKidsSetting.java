/*
 * Institution code and group for kids, loaded through ConfigBase at construction; AppBootstrap
 * sets both and saves.
 */
package com.quanevan.tyty.inst.app;

import android.content.Context;

import com.quanevan.common.config.ConfigBase;

/**
 * 机构儿童 个性化信息
 *
 */
public class InstKidsSetting extends ConfigBase {
    public String institutionCode;
    public String institutionGroup;

    protected InstKidsSetting(Context context) {
        super(context);
        this.load();
    }
}
