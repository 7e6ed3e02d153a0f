/*
 * Request argument whose two constructors fill different field sets: the first sets locale and
 * leaves loginCode and params null; the second sets loginCode and params and leaves locale null.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;
import java.util.List;

/**
 * Institution login by access key pair, either with a locale or with a login code and extra
 * parameters.
 */
public class LSInstUserArgu implements Serializable {

    public String ak;
    public String sk;
    public String instId;
    public String locale;
    public String loginCode;
    public List<String> params;

    public LSInstUserArgu(String ak, String sk, String instId, String locale) {
        this.ak = ak;
        this.sk = sk;
        this.instId = instId;
        this.locale = locale;
    }

    /**
     * loginCode comes before instId here; both are Strings, so swapped arguments still compile.
     */
    public LSInstUserArgu(String ak, String sk, String loginCode, String instId, List<String> params) {
        this.ak = ak;
        this.sk = sk;
        this.loginCode = loginCode;
        this.instId = instId;
        this.params = params;
    }
}
