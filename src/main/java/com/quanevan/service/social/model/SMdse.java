/*
 * A stored merchandise item: the SMdseArgu fields plus a sku and an inventory entry. getID returns
 * the inherited id.
 */
package com.quanevan.service.social.model;

import com.quanevan.common.cominterface.i;

import java.io.Serializable;

public class SMdse extends SMdseArgu implements i, Serializable {

    private String instId;

    public SSkuArgu sku;

    public SInvtArgu invt;

    @Override
    public String getID() {
        return id;
    }

}
