/*
 * createRecommendStory returns a detached entry; callers must append it to recommendStories, which
 * starts as an empty list, or it is never sent.
 */
package com.quanevan.service.social.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of Recommend: {"RecommendStoriesArgu":{"recommendStories":[{shareId, index}, ...]}}.
 */
public class gson_RecommendStoriesArgu {

    public RecommendStoriesArgu RecommendStoriesArgu = new RecommendStoriesArgu();

    /**
     * Returns a new story whose shareId and index are both null.
     */
    public RecommendStory createRecommendStory() {
        return new RecommendStory();
    }

    public static class RecommendStoriesArgu {
        public List<RecommendStory> recommendStories = new ArrayList<>();
    }

    public static class RecommendStory {
        public String shareId;
        public String index;
    }
}
