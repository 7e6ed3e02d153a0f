/*
 * Wraps a list of integer ids in a nested argument object held in a private field.
 */
package com.quanevan.service.media.model.gson;

import java.util.List;

public class gson_WordBooksArgu {
    private _WordBooksArgu WordBookArgu = new _WordBooksArgu();

    /**
     * The initializer guarantees WordBookArgu is non-null here. The list reference is stored as
     * given.
     */
    public gson_WordBooksArgu(List<Integer> list) {
        WordBookArgu.ids = list;
    }

    public class _WordBooksArgu {
         public List<Integer> ids;
    }
}
