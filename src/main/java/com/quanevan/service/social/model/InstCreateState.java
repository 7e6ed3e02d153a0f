package com.quanevan.service.social.model;

import java.io.Serializable;

public class InstCreateState implements Serializable {
}
