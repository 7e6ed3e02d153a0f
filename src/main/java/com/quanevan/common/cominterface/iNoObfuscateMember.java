package com.quanevan.common.cominterface;

/**
 * Marks classes whose member names must be kept (they are serialised by name).
 */
public interface iNoObfuscateMember {
}
