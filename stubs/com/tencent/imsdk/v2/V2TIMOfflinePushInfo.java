// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMOfflinePushInfo, the offline push
// settings of a message (passed as null here).
package com.tencent.imsdk.v2;

/**
 * Empty here, unlike the SDK class, which holds the push title and description.
 */
public class V2TIMOfflinePushInfo {
}
