package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

public class ReportInfo implements Serializable {
}
