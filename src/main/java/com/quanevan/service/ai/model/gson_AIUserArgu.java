/*
 * Wraps one AIUser under the field name AiUser when serialized.
 */
package com.quanevan.service.ai.model;

public class gson_AIUserArgu
{
    private AIUser AiUser;

    public gson_AIUserArgu(AIUser AiUser)
    {
        this.AiUser = AiUser;
    }
}
