/*
 * Response holding the banner list and the area list for the main screen.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MainManagerResponse extends BaseResponse {

    public List<MainBannerBean> bannerBeanList;
    public List<MainAreasBean> areasBeanList;

}
