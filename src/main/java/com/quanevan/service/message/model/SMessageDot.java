/*
 * Unread-dot entry: its dotType, the targetId it refers to, and a count.
 */
package com.quanevan.service.message.model;

/**
 * One unread dot of a given type; id is what confirmDots sends back.
 */
public class SMessageDot {
    public String id;
    public eDotType dotType;
    public String targetId;
    public int count;
}
