package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Creation state of the school a registration code belongs to (CenterService.getInstCreateState).
 */
public class InstCreateState implements Serializable {

    /** false while the code's school is still to be created; true once it exists. */
    public boolean created;
    /** The school of the code, once created. */
    public String instId;
}
