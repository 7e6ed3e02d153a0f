/*
 * Response of string fields describing a word-learning share: user, dates, counts and two QR code
 * URLs.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class WordShareInfoResponse extends BaseResponse {
	public String wordDate;
	public String nickName;
	public String photourl;
	public String learnDays;
	public String title;
	public String shortTitle;
	public String wordNum;
	public String totalWordNum;
	public String adQrCodeUrl;
	public String wcProgAddQrCodeUrl;
}
