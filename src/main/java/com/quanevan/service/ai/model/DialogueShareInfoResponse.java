/*
 * Reply with the title, description, share link and snapshot image of a shared dialogue
 * production.
 */
package com.quanevan.service.ai.model;

import com.quanevan.service.common.BaseResponse;

/**
 * Share information of an AI dialogue production.
 */
public class DialogueShareInfoResponse extends BaseResponse
{
    public String title;
    public String desc;
    public String shareUrl;
    public String snapshotUrl;
}
