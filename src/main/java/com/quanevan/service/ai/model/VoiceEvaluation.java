/*
 * Holds one speech-evaluation sample: the source text and audio the learner works from, and the
 * learner's own text and audio. Both audio fields start as empty strings, while both text fields
 * stay null until set.
 */
package com.quanevan.service.ai.model;

public class VoiceEvaluation
{
    public String getSrcText()
    {
        return srcText;
    }

    public void setSrcText(String srcText)
    {
        this.srcText = srcText;
    }

    public String getSrcAudio()
    {
        return srcAudio;
    }

    public void setSrcAudio(String srcAudio)
    {
        this.srcAudio = srcAudio;
    }

    public String getUserText()
    {
        return userText;
    }

    public void setUserText(String userText)
    {
        this.userText = userText;
    }

    public String getUserAudio()
    {
        return userAudio;
    }

    public void setUserAudio(String userAudio)
    {
        this.userAudio = userAudio;
    }

    public String srcText;
    public String srcAudio = "" ;
    public String userText;
    public String userAudio = "" ;
}
