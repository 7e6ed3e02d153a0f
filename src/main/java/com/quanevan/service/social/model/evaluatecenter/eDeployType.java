/*
 * Deploy section keys as String constants in an interface, so values are plain strings compared by
 * content.
 */
package com.quanevan.service.social.model.evaluatecenter;

public interface eDeployType {
    String cover = "cover";
    String baclCover = "baclCover";
    String studentInformation = "studentInformation";
    String basicTest = "basicTest";
    String physicalTest = "physicalTest";
    String testVerdict = "testVerdict";
    String appendix = "appendix";
}
