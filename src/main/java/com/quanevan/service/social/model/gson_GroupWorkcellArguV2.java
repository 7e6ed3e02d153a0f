/*
 * A single public field with no constructor, so it stays null until assigned.
 */
package com.quanevan.service.social.model;

public class gson_GroupWorkcellArguV2 {

    public SGroupWorkcellArguV2 GroupWorkcellArguV2;
}
