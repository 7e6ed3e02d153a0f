/*
 * Flat holder of a user id, an institution id and a token, filled by the constructor; the
 * snake_case field names are kept as declared.
 */
package com.quanevan.service.social.model;

public class gson_PayAttentionArgu {

    public String user_id;

    public String inst_id;

    public String token;

    public gson_PayAttentionArgu(String user_id, String inst_id, String token) {
        this.user_id = user_id;
        this.inst_id = inst_id;
        this.token = token;
    }
}
