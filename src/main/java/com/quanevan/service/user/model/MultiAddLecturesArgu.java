/*
 * Carries two separate id lists; nothing here pairs a user with a lecture.
 */
package com.quanevan.service.user.model;

import java.util.List;

/**
 * Adds several users to lectures at once.
 */
public class MultiAddLecturesArgu {
    public List<String> lectureIds;
    public List<String> userIds;
}
