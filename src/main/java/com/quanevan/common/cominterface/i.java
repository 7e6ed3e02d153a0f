package com.quanevan.common.cominterface;

/**
 * Short name of Identifiable, used by some models.
 */
public interface i extends Identifiable {
}
