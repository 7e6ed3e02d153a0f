/*
 * Nests a DcpConversionArgu under a field with the same name as its type, set by the constructor.
 */
package com.quanevan.service.user.model;

public class gson_DcpConversionArgu {
    public DcpConversionArgu DcpConversionArgu;

    public gson_DcpConversionArgu(DcpConversionArgu DcpConversionArgu) {
        this.DcpConversionArgu = DcpConversionArgu;
    }
}
