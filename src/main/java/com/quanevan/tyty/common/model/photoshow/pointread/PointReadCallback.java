package com.quanevan.tyty.common.model.photoshow.pointread;

import com.quanevan.tyty.common.model.photoshow.PointReadHost;

/**
 * 课本里的点读回调类
 */
public interface PointReadCallback extends PointReadFilter, PointReadHost
{
}
