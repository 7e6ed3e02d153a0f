package com.quanevan.service.media.model;

//	0 - 创建中
//	1 - 已上传
//	2 - 发布中
//	3 - 已完成
public enum eMediaStatus {
	/**
	 * Order matches the numbering above, from creating as 0 to done as 3. Reordering breaks that
	 * match.
	 */
	creating,
	uploaded,
	publishing,
	done
}
