package com.quanevan.tyty.qpinst.activity.main.mode;

import com.quanevan.service.apppages.model.eMineItemActionType;

/**
 * One entry of the user centre ("mine") page: its name, icon drawable, the action it starts and
 * whether it shows a red dot.
 */
public class UserCenterItem {
    public String itemName;
    public int itemImage;
    public eMineItemActionType actionType;
    public boolean showRedDot;

    public UserCenterItem(String itemName, int itemImage, eMineItemActionType actionType) {
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.actionType = actionType;
    }
}
