/*
 * The JSON key is the field name, so renaming the field DotsConfirmArgu would change the key that
 * is sent.
 */
package com.quanevan.service.message.model.gson;

import com.quanevan.service.message.model.SDotsConfirmArgu;

/**
 * Wraps the argument under the key DotsConfirmArgu.
 */
public class gson_DotsConfirmArgu {
    public SDotsConfirmArgu DotsConfirmArgu;
}
