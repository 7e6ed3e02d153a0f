/*
 * Holds one LSInstUserArgu, which is either built from ak, sk, an institution id and a locale,
 * built from ak, sk, a login code and a parameter list, or passed in ready-made.
 */
package com.quanevan.service.social.model;

import java.util.List;

public class gson_instUserArgu {

    public LSInstUserArgu InstUserArgu;

    public gson_instUserArgu(String ak, String sk, String instId, String locale) {
        this.InstUserArgu = new LSInstUserArgu(ak, sk, instId, locale);
    }

    public gson_instUserArgu(LSInstUserArgu arg) {
        this.InstUserArgu = arg;
    }

    public gson_instUserArgu(String ak, String sk, String loginCode, String instId, List<String> params) {
        this.InstUserArgu = new LSInstUserArgu(ak, sk, loginCode, instId, params);
    }
}
