/*
 * Serializable page holding its ordered list of SPageItem entries.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a created content, made of page items.
 */
public class SContentPage implements Serializable {

    public List<SPageItem> items;
}
