package com.quanevan.common.Utils;

/**
 * A CompletionGroup under the name its callers use.
 */
public class WaitGroup extends CompletionGroup {
    public WaitGroup(String name) {
        super(name);
    }
}
