package com.quanevan.service.social.model;

/**
 * 说明question attrs配置对象
 */
public interface iConfigInfo {
}
