/*
 * Gson writes each field under its own name, so the keys are eApplicantSourceType and
 * appDownloadSourse as spelled, and the grade goes out under age as an int.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.user.eAppDownloadSource;

/**
 * An application to join as a student or teacher. age carries the grade.
 */
public class SUserApplyInfoArgu {
    public String schoolName;
    public String userName;
    public String mobile;
    public int age;
    public String province;
    public String city;
    public String district;
    public eApplicantSourceType eApplicantSourceType;
    public eAppDownloadSource appDownloadSourse;
}
