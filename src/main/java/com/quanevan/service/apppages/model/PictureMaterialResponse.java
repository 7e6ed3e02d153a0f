/*
 * Response wrapping a single PictureMaterial; PictureMaterialsResponse carries the list form.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;

public class PictureMaterialResponse extends BaseResponse implements Serializable {

    public PictureMaterial pictureMaterial;
}
