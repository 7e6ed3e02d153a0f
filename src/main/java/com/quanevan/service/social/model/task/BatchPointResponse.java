/*
 * Response listing the per-user outcomes of a batch reward operation.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

import java.util.List;

public class BatchPointResponse extends BaseResponse {


    public List<BatchAddRewardInfos> batchAddRewardInfos;

    /**
     * Outcome for one user; isSuccess is held as text rather than a boolean, while the flower,
     * thumb and star counts and the point totals are ints.
     */
    public static class BatchAddRewardInfos {
        public SUser user;
        public String remark;
        public String isSuccess;
        public int flower;
        public int thumb;
        public int star;
        public int totalPoints;
        public int consumedPoints;
    }
}
