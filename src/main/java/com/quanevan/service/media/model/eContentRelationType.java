/*
 * Two relation kinds, each with its meaning noted inline.
 */
package com.quanevan.service.media.model;

public enum eContentRelationType {
	nationalGeographicExplain,//国开百科解读
	nationalGeographicInterestingGuide //国开有趣导读
}
