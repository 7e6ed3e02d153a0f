/*
 * Serializable holder; pages and agcVideo are independent, and agcVideo stays null when there is
 * no video.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;
import java.util.List;

/**
 * A created (AGC) content: its pages and an optional video.
 */
public class SAgcContent implements Serializable {

    public List<SContentPage> pages;
    public SAgcVideo agcVideo;
}
