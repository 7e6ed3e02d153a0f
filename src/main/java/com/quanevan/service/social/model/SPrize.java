/*
 * Plain serializable holder for one points-shop prize; every field is public and set directly,
 * with no checks on points or stock.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * A prize of the institution's points shop: what it costs in points and whether it is on the shelf
 * (students can exchange only prizes on the shelf).
 */
public class SPrize implements Serializable {
    public String id;
    public String name;
    public int points;
    public int stock;
    public boolean onShelf;
}
