// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMElem, the base of every message
// element; a message's elements form a chain through getNextElem / appendElem.
package com.tencent.imsdk.v2;

public class V2TIMElem {

    /** Download progress: bytes done of the total. */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    private V2TIMElem nextElem;

    public V2TIMElem getNextElem() {
        return nextElem;
    }

    /** Adds elem at the end of the chain that starts here. */
    public void appendElem(V2TIMElem elem) {
        V2TIMElem last = this;
        while (last.nextElem != null) {
            last = last.nextElem;
        }
        last.nextElem = elem;
    }
}
